/*
 * A WebView that passes each size change, after the base handling, to an optional listener with
 * the new and old width and height.
 */
package app.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class SizeAwareWebView: WebView {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        onSizeChangedListener?.invoke(w, h, ow, oh)
    }

    var onSizeChangedListener: ((w: Int, h: Int, ow: Int, oh: Int) -> Unit)? = null
}
