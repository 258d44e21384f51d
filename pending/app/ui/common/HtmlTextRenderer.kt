package app.ui.common

import android.widget.TextView
import androidx.lifecycle.l_2

interface HtmlTextRenderer {
    /**
     * A lifecycle owner is required on every call. Both callbacks default to null.
     */
    fun renderHtml(html: String, textView: TextView, clickable: Boolean, lifecycleOwner: l_2, onLinkClick: (() -> Unit)? = null, onRendered: (() -> Unit)? = null)
}
