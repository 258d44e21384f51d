package app.koin

import app.navigation.ActivityKoinHolder
import org.koin.core.scope.Scope

object DataStoreDefinition :
  Function2<Scope, ur.a_2, ActivityKoinHolder> {
  /**
   * Creates a new ActivityKoinHolder with no arguments on every call.
   */
  override fun invoke(
    scope: Scope,
    params: ur.a_2
  ): ActivityKoinHolder = ActivityKoinHolder()
}
