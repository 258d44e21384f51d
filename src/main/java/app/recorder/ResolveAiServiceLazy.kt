/*
 * Looks up FeatureFlags in Koin on every call, from the component's own scope when it is a
 * KoinScopeComponent and from the root scope otherwise. The qualifier and parameters it receives
 * are ignored, and the lookup passes none.
 */
package app.recorder

import app.ui.common.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ResolveAiServiceLazy(
    private val koinScope: KoinComponent,
    @Suppress("UNUSED_PARAMETER") qualifier: Qualifier?,
    @Suppress("UNUSED_PARAMETER") parametersProvider: (() -> ParametersHolder)?,
) : Function0<FeatureFlags?> {
	override operator fun invoke(): FeatureFlags? =
			((koinScope as? KoinScopeComponent)?.scope ?: koinScope.getKoin().scopeRegistry.rootScope)
					.get(FeatureFlags::class, null, null)
}
