package app.discussion

import app.ui.common.DialogFactory

/** The discard dialog: its discard button leaves the screen without asking again. */
internal class DiscardDialogListener(private val fragment: DiscussionCommentFragment) :
    (DialogFactory.DialogHandle, Any) -> Unit {
    override fun invoke(dialog: DialogFactory.DialogHandle, item: Any) {
        if ((item as? DialogFactory.DialogBuilder.DialogButton)?.tag == "ButtonDiscard") {
            fragment.backPressedWithoutConfirm()
        }
    }
}
