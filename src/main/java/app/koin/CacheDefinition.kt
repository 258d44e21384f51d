package app.koin

import app.navigation.AccessErrorProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AccessErrorProvider around the scope's context from androidContext; params is ignored.
 */
object CacheDefinition : Function2<Scope, ParametersHolder, AccessErrorProvider> {
  override fun invoke(scope: Scope, params: ParametersHolder): AccessErrorProvider = AccessErrorProvider(scope.androidContext())
}
