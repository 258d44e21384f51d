/*
 * After the HTML finishes rendering, adjusts the fragment's scroll offset, or does nothing if the
 * fragment has been collected.
 */
package app.question2

import android.webkit.WebView
import java.lang.ref.WeakReference

internal class HtmlRenderedListener(
    private val presenterRef: WeakReference<FillTheGapsQuestionFragment>
) : Function1<WebView, Unit> {

    override fun invoke(webView: WebView) = presenterRef.get()?.adjustScrollOffset() ?: Unit
}
