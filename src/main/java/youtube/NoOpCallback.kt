/*
 * Ignores every WebViewEvent; the YouTube fragment passes it as its load error callback.
 */
package youtube

import app.ui.common.WebViewEvent

object NoOpCallback : (WebViewEvent) -> Unit {
    override fun invoke(p0: WebViewEvent) {}
}
