/*
 * Returns a freshly constructed ServiceLocator with no arguments; scope and params are ignored.
 */
package app.koin

import app.locator.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceDefinition : Function2<Scope, ParametersHolder, ServiceLocator> {
  override fun invoke(scope: Scope, params: ParametersHolder): ServiceLocator = ServiceLocator()
}
