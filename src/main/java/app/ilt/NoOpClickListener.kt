package app.ilt

import android.view.View

/**
 * Click handler that does nothing.
 */
object NoOpClickListener : (View) -> Unit {
    /**
     * Being an object, one instance serves every view.
     */
    override fun invoke(p1: View) = Unit
}
