/*
 * Contract for a dismissible notification. DialogBuilder creates one from text, icon and timing
 * options, takes a dismiss listener and shows it in an activity. From then on, the instance
 * reports whether it is visible and can be dismissed.
 */
package app.ui.common

import androidx.appcompat.app.AppCompatActivity
import java.util.UUID

interface Dismissible {

    fun dismiss()

    /** What a floating notification shows, and how long it stays (null: until dismissed). */
    var id: String
    var message: CharSequence
    var iconResId: Int?
    var duration: Long?

    fun isVisible(): Boolean

    fun setDismissable(dismissable: Boolean)

    fun setShowing(showing: Boolean)

    interface DialogBuilder {

        // Each call that passes no id gets a new random UUID string, so separate notifications
        // have distinct ids by default.
        fun create(
            text: CharSequence,
            iconRes: Int? = null,
            cancelable: Boolean = false,
            timeout: Long? = 5,
            id: String = UUID.randomUUID().toString(),
            parent: Dismissible? = null,
            dismissOnTouch: Boolean = true,
            persistent: Boolean = false
        ): Dismissible?

        fun setOnDismissListener(listener: (Dismissible) -> Unit)

        fun show(activity: AppCompatActivity, dismissible: Dismissible?)

    }

}
