/*
 * Lazy initializer that resolves the ApiClient web view helper from the component's Koin
 * container, with no qualifier or parameters.
 */
package app.terms

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.ui.common.ApiClient

class TermsWebViewHelperProvider(private val fragment: ComponentCallbacks): Function0<ApiClient> {
  override fun invoke(): ApiClient {
    return fragment.getKoin().get(ApiClient::class, null, null)
  }
}
