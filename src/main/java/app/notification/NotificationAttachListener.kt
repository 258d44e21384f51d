/*
 * Saves a notification's state into its presenter when the view leaves the window and restores it
 * on reattach, so a showing notification keeps its content across detach and attach.
 */
package app.notification

import android.view.View
import com.ixnolor.android.core.application.util.impl.floating_notification.DefaultFloatingNotificationPresenter

public class NotificationAttachListener(
    private val presenter: DefaultFloatingNotificationPresenter,
    private val view: NotificationView
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        val state = presenter.state
        if (state.showing) {
            // this.view is needed because the parameter named view shadows the NotificationView
            // field.
            this.view.id = state.id
            this.view.message = state.message
            this.view.iconResId = state.iconResId
            this.view.setDismissable(state.dismissable)
            this.view.setShowing(state.showing)
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Runs on every detach, so the presenter holds the latest content before the next attach
        // reads it.
        presenter.captureState(this.view)
    }
}
