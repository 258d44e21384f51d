/*
 * Returns the object already stored in KoinHolder.fileHelper instead of creating one, and throws
 * NullPointerException while it is still null.
 */
package app.koin

import app.di.KoinHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FileUtilDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return KoinHolder.fileHelper!!
    }
}
