/*
 * Assembles a SharedFilesViewModel from a LogSink and Router resolved from the Koin scope and the
 * session store held by the AppHolder mapper.
 */
package app.koin

import app.mapping.ModelMapper
import app.router.Router
import app.util2.LogSink
import course.sharedfiles.SharedFilesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CertificateViewModelDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logSink: LogSink = scope.get()
        val mapper = AppHolder.mapper as ModelMapper
        // Taken from the mapper rather than resolved through the scope.
        val repository = mapper.getSessionStore()
        val router: Router = scope.get()
        return SharedFilesViewModel(
            logSink,
            repository,
            router,
        )
    }
}
