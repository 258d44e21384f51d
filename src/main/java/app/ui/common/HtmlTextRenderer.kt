package app.ui.common

import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope

interface HtmlTextRenderer {
    /**
     * A lifecycle coroutine scope is required on every call. Both callbacks default to null: the
     * first runs once the text is set, the second when an image in it has loaded.
     */
    fun renderHtml(html: String, textView: TextView, clickable: Boolean, lifecycleOwner: LifecycleCoroutineScope, onRendered: (() -> Unit)? = null, onImageLoaded: (() -> Unit)? = null)
}
