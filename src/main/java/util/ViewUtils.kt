package util

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    /** Takes [view] out of its parent, if it has one, so it can be placed in another. */
    fun detach(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
