/*
 * Provides a UnitUpdateSubmitter.Factory rather than a submitter, built from the LogSink resolved
 * from the Koin scope and the user preferences read from the AppHolder mapper.
 */
package app.koin

import app.mapping.ModelMapper
import app.util2.LogSink
import app.html.UnitUpdateSubmitter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SyncSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val logSink: LogSink = scope.get()
        val mapper = AppHolder.mapper as ModelMapper
        val preferences = mapper.getUserPreferences()
        return UnitUpdateSubmitter.Factory(
            logSink,
            preferences,
        )
    }
}
