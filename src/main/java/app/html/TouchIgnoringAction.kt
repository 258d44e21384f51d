/*
 * A touch handler that accepts any MotionEvent and does nothing with it.
 */
package app.html

import android.view.MotionEvent

object TouchIgnoringAction : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) = Unit
}
