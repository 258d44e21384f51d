/*
 * Fetches ErrorMessageMapper from the component's Koin container, without qualifier or parameters,
 * anew on every call.
 */
package sso

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.ui.common.ErrorMessageMapper

class ErrorMapperLazy(private val callbacks: ComponentCallbacks) : () -> ErrorMessageMapper {
    override fun invoke(): ErrorMessageMapper =
        callbacks.getKoin().get(ErrorMessageMapper::class, null, null)
}
