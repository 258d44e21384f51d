/*
 * Returns a new ActivityKoinHolder with no arguments each time it is invoked; scope and params are
 * not read.
 */
package app.koin

import app.navigation.ActivityKoinHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataStoreDefinition :
  Function2<Scope, ParametersHolder, ActivityKoinHolder> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): ActivityKoinHolder = ActivityKoinHolder()
}
