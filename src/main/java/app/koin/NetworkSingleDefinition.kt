/*
 * Creates a RelativeTimeFormatter bound to Koin's Android context; androidContext() throws if Koin
 * was started without one.
 */
package app.koin

import app.html.RelativeTimeFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkSingleDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return RelativeTimeFormatter(scope.androidContext())
    }
}
