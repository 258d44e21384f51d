package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** Looks up the views a hand-written binding needs. */
object ViewFinder {
    /** The descendant of [view] (or [view] itself) with [id], or null when there is none. */
    @JvmStatic
    fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}
