package app.dialog

import app.ui.common.DialogFactory

/**
 * Holds dialog state kept outside the fragment, such as the id returned by getId().
 */
interface DialogController {
    val model: DialogFactory?
    var isPendingDismiss: Boolean
    val id: String
}
