package app.ui.common

import androidx.appcompat.app.AppCompatActivity
import java.util.UUID

interface Dismissible {

    fun dismiss()

    interface DialogBuilder {

        // Each call without an explicit id gets a fresh random UUID. The timeout defaults to 5,
        // and its unit is set by the implementation.
        fun create(
            text: CharSequence,
            iconRes: Int? = null,
            cancelable: Boolean = false,
            timeout: Long? = 5,
            id: String = UUID.randomUUID().toString(),
            parent: Dismissible? = null,
            dismissOnTouch: Boolean = true,
            persistent: Boolean = false
        ): Dismissible

        fun setOnDismissListener(listener: ((Dismissible) -> Unit)?)

        fun show(activity: AppCompatActivity, dismissible: Dismissible?)

    }

}
