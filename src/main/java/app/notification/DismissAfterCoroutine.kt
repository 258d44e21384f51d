/*
 * Counts a notification down second by second, publishing the elapsed seconds to the presenter,
 * then dismisses the view.
 */
package app.notification

import app.util3.MiscUtils
import com.ixnolor.android.core.application.util.impl.floating_notification.DefaultFloatingNotificationPresenter

public suspend fun dismissAfterCoroutine(durationSeconds: Long, presenter: DefaultFloatingNotificationPresenter, view: NotificationView) {
    // For 3, timeOffset becomes 1, 2, 3; a value of 0 or less skips the loop and dismisses at
    // once.
    repeat(durationSeconds.toInt()) { second ->
        MiscUtils.delay(1000)
        presenter.timeOffset = second + 1
    }
    // Cleared first so that dismiss() does not cancel the job that is running this code.
    presenter.dismissJob = null
    view.dismiss()
}
