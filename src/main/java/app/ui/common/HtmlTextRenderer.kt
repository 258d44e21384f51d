package app.ui.common

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope

interface HtmlTextRenderer {
    /**
     * A lifecycle coroutine scope is required on every call. Both callbacks default to null.
     */
    fun renderHtml(html: String, textView: TextView, clickable: Boolean, lifecycleOwner: LifecycleCoroutineScope, onLinkClick: (() -> Unit)? = null, onRendered: (() -> Unit)? = null)
}
