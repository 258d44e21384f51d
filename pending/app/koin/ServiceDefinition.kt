package app.koin

import app.locator.ServiceLocator
import org.koin.core.scope.Scope

object ServiceDefinition : Function2<Scope, ur.a_2, ServiceLocator> {
  /**
   * Creates a fresh ServiceLocator on every call; nothing is read from scope.
   */
  override fun invoke(scope: Scope, params: ur.a_2): ServiceLocator = ServiceLocator()
}
