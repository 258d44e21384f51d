package app.koin

import app.router.FragmentNavigator
import org.koin.core.scope.Scope

object NetworkDefinition : Function2<Scope, ur.a_2, FragmentNavigator> {
  /**
   * Builds a FragmentNavigator with no dependencies; params is ignored.
   */
  override fun invoke(scope: Scope, params: ur.a_2): FragmentNavigator = FragmentNavigator()
}
