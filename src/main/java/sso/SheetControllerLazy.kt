/*
 * Each call fetches ApiClient, imported here as WebViewController, from the component's Koin
 * container with no qualifier or parameters.
 */
package sso

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.ui.common.ApiClient as WebViewController

class SheetControllerLazy(private val callbacks: ComponentCallbacks) : () -> WebViewController {
    override fun invoke(): WebViewController =
        callbacks.getKoin().get(WebViewController::class, null, null)
}
