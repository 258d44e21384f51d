package app.koin

import app.navigation.AccessErrorProvider
import app.nullability.jsr305.contextOf
import org.koin.core.scope.Scope

/**
 * Builds AccessErrorProvider around the scope's context from contextOf; params is ignored.
 */
object CacheDefinition : Function2<Scope, ur.a_2, AccessErrorProvider> {
  override fun invoke(scope: Scope, params: ur.a_2): AccessErrorProvider = AccessErrorProvider(scope.contextOf())
}
