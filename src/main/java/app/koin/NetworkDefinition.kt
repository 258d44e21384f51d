/*
 * Supplies a new FragmentNavigator built without arguments; neither the scope nor params is
 * consulted.
 */
package app.koin

import app.router.FragmentNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkDefinition : Function2<Scope, ParametersHolder, FragmentNavigator> {
  override fun invoke(scope: Scope, params: ParametersHolder): FragmentNavigator = FragmentNavigator()
}
