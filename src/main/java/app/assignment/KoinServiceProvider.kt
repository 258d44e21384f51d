/*
 * Resolves the ApiClient from Koin each time it is invoked, serving as the initializer of a lazy
 * property.
 */
package app.assignment

import app.ui.common.ApiClient
import kotlin.jvm.internal.Lambda
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier

class KoinServiceProvider(
    private val koin: KoinComponent,
    qualifier: Qualifier?,
    parameters: Function0<*>?
) : Lambda<ApiClient>(0), Function0<ApiClient> {

    override fun invoke(): ApiClient {
        // A scope component resolves from its own scope; any other component falls back to its
        // Koin root scope.
        val scope = if (this.koin is KoinScopeComponent) this.koin.scope else this.koin.getKoin().scopeRegistry.rootScope
        return scope.get(ApiClient::class, null, null)
    }
}
