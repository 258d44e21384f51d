/*
 * A Runnable that makes the given read-more view visible when run; the parent argument is ignored.
 */
package app.recorder

import android.view.View
import com.ixnolor.android.core.application.util.view.ReadMoreTextView

internal class ReadMoreShowTask(
    @Suppress("UNUSED_PARAMETER") parent: View?,
    private val view: ReadMoreTextView,
) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
