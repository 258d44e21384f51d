/*
 * Builds a SessionManager for Koin, handing it the Android context from the scope.
 */
package app.di2

import app.session.SessionManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Koin single definition of [SessionManager].
 */
object ClientDefinition : Function2<Scope, ParametersHolder, Any?> {
    /**
     * Needs Koin started with androidContext, otherwise resolving this throws.
     */
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SessionManager(
            scope.androidContext()
        )
}
