/*
 * Runs ShowRetryAction for the given unit on the main thread 700 ms after being invoked.
 */
package app.course3

import android.os.Handler
import android.os.Looper

internal class DelayedRetryAction(
    private val container: UnitBottomBar,
    private val unitId: Int
) : (() -> Unit) {
    override fun invoke() {
        // Built before posting, so the delayed call keeps this container and unit id.
        val retryAction = ShowRetryAction(container, unitId)
        Handler(Looper.getMainLooper()).postDelayed(
            { retryAction() },
            700L
        )
    }

}
