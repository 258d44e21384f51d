package app.dialog

import app.ui.common.DialogFactory

/**
 * Holds dialog state kept outside the fragment, such as the id returned by getId().
 *
 * The dialogs name the factory that showed the dialog two ways, [model] and [item]: both read and
 * write one value, so a controller overrides one of the two with a stored property.
 */
interface DialogController {
    var model: DialogFactory?
        get() = item
        set(value) {
            item = value
        }
    var item: DialogFactory?
        get() = model
        set(value) {
            model = value
        }
    /** A dismissal failed and is retried when the dialog resumes. */
    var isPendingDismiss: Boolean
    /** A button of the dialog closed it. */
    var selected: Boolean
    val id: String
}
