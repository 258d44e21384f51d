package app.ui.common

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.DialogController

/**
 * Shows message and option dialogs over the attached activity and reports their buttons, picked
 * items and dismissals to the callbacks set here. Dialogs are found again by their id (tag).
 */
interface DialogFactory {

    fun attach(activity: AppCompatActivity?)

    fun activity(): AppCompatActivity?

    fun errorDialog(error: Throwable): DialogBuilder?

    fun messageDialog(
        message: CharSequence,
        title: CharSequence? = null,
        cancelable: Boolean = false,
        id: String = "",
        backgroundTag: String? = null,
        backgroundCancelable: Boolean = false,
        iconId: Int? = null,
        imageId: Int? = null,
        buttons: List<DialogBuilder.DialogButton> = listOf(),
    ): DialogBuilder?

    fun <OPTION> optionDialog(
        items: List<OPTION>,
        titleForItem: (item: OPTION, position: Int) -> String?,
        checked: Int? = null,
        id: String = "",
        view: View? = null,
        backgroundCancelable: Boolean = true
    ): OptionDialog<OPTION>?

    fun anchorTo(tag: String, view: View)

    fun hasAlertDialog(): Boolean

    fun setButtonCallback(callback: (dialog: DialogHandle, button: DialogBuilder.DialogButton) -> Unit)

    fun setItemCallback(callback: (dialog: DialogHandle, index: Any?) -> Unit)

    fun setDismissCallback(callback: (dialog: DialogHandle) -> Unit)

    fun findDialog(tag: String): DialogHandle?

    /** A picker reports the option the user picked; the factory hands it to its item callback. */
    fun onItemSelected(dialog: DialogHandle, item: Any?) = Unit

    /** A message dialog reports the button the user tapped; the factory hands it to its button callback. */
    fun onButtonSelected(dialog: DialogHandle, button: DialogBuilder.DialogButton) = Unit

    // The names the screens call.

    // Screens name the arguments differently: the message may come as content, the id as
    // requestKey or action, the buttons as buttonList.
    fun show(
        message: CharSequence? = null,
        title: CharSequence? = null,
        tag: String = "",
        buttons: List<DialogBuilder.DialogButton> = listOf(),
        iconId: Int? = null,
        content: CharSequence? = null,
        requestKey: String? = null,
        action: String? = null,
        buttonList: List<DialogBuilder.DialogButton>? = null
    ): DialogBuilder? = messageDialog(
        message ?: content ?: "",
        title,
        id = requestKey ?: action ?: tag,
        iconId = iconId,
        buttons = buttonList ?: buttons
    )

    fun showError(error: Throwable): DialogBuilder? = errorDialog(error)

    fun showMessage(message: CharSequence): DialogBuilder? = messageDialog(message)

    fun showDialog(
        title: CharSequence? = null,
        contentText: CharSequence? = null,
        tag: String = "",
        buttons: List<DialogBuilder.DialogButton> = listOf()
    ): DialogBuilder? = messageDialog(contentText ?: "", title, id = tag, buttons = buttons)

    fun onButtonClick(callback: (dialog: DialogHandle, button: DialogBuilder.DialogButton) -> Unit) = setButtonCallback(callback)

    fun setOnButtonClick(callback: (dialog: DialogHandle, button: DialogBuilder.DialogButton) -> Unit) = setButtonCallback(callback)

    fun setResultListener(callback: (dialog: DialogHandle, item: Any) -> Unit) =
        setItemCallback { dialog, item -> if (item != null) callback(dialog, item) }

    fun <OPTION> createOptionDialog(
        options: List<OPTION>,
        mapper: (item: OPTION, position: Int) -> String?,
        selectedId: Int? = null,
        id: String = ""
    ): OptionDialog<OPTION>? = optionDialog(options, mapper, selectedId, id)

    /** A dialog on screen; its controller holds the id it was shown with. */
    interface DialogHandle {
        fun dismiss()
        fun getController(): DialogController
    }

    /** A message dialog. */
    interface DialogBuilder : DialogHandle {
        val isCheckBoxChecked: Boolean
        val shouldDismiss: Boolean
        /** Whether the dialog may come back later: its "remind me again" box is ticked. */
        val isDismissible: Boolean get() = isCheckBoxChecked
        fun setProgress(value: Int)

        /** A button of a message dialog; the primary one is drawn bold. */
        open class DialogButton(
            val text: CharSequence,
            val tag: String? = null,
            val primaryColor: Boolean = false,
            val action: (() -> Unit)? = null,
            val isDefault: Boolean = false
        ) {
            val bold: Boolean get() = primaryColor || isDefault
            val id: String? get() = tag
            val name: String? get() = tag
        }
    }

    /** A dialog listing options to pick one from. */
    interface OptionDialog<OPTION> : DialogHandle

    fun interface SelectionCallback<OPTION> {
        fun onSelected(dialog: DialogHandle, option: OPTION)
    }

    // The same button under the names and flags other screens use.

    object Item {
        class Button(text: CharSequence, tag: String? = null, isNegative: Boolean = false) :
            DialogBuilder.DialogButton(text, tag, isNegative)
    }

    object Options {
        class DialogButton(text: CharSequence, tag: String? = null, isViewOnly: Boolean = false) :
            DialogBuilder.DialogButton(text, tag, isViewOnly)
    }

    object Content {
        class DialogButton(text: CharSequence, tag: String? = null, isCancel: Boolean = false, nonCancelable: Boolean = false) :
            DialogBuilder.DialogButton(text, tag, isCancel || nonCancelable)
    }

    object DialogContent {
        class DialogButton(text: CharSequence, tag: String? = null, isNegative: Boolean = false) :
            DialogBuilder.DialogButton(text, tag, isNegative)
    }

    object DialogEvent {
        class DialogButton(text: CharSequence, tag: String? = null, primaryColor: Boolean = false) :
            DialogBuilder.DialogButton(text, tag, primaryColor)
    }

    /** messageDialog for Java callers: bit n of mask leaves the n-th argument at its default. */
    object Defaults {
        @JvmStatic
        fun showDialog(
            factory: DialogFactory,
            message: CharSequence,
            title: CharSequence?,
            cancelable: Boolean,
            id: String?,
            backgroundTag: String?,
            backgroundCancelable: Boolean,
            iconId: Int?,
            imageId: Int?,
            buttons: List<DialogBuilder.DialogButton>?,
            mask: Int,
            marker: Any?
        ): DialogBuilder? = factory.messageDialog(
            message,
            if (mask and 2 != 0) null else title,
            if (mask and 4 != 0) false else cancelable,
            if (mask and 8 != 0 || id == null) "" else id,
            if (mask and 16 != 0) null else backgroundTag,
            if (mask and 32 != 0) false else backgroundCancelable,
            if (mask and 64 != 0) null else iconId,
            if (mask and 128 != 0) null else imageId,
            if (mask and 256 != 0 || buttons == null) listOf() else buttons
        )
    }
}

/** The id a dialog was shown with (its fragment tag); the button callbacks tell dialogs apart by it. */
val DialogFactory.DialogHandle.tag: String get() = getController().id
