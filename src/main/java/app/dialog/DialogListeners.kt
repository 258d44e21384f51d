package app.dialog

import android.content.DialogInterface

/** The dialog's dismissal goes to its fragment, which removes itself as a dialog fragment does. */
class DismissListener(private val fragment: BaseDialogFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.onDismiss(dialog)
    }
}

/** Once the dialog shows, its fragment lays it out (onShown). */
class ShowListener(private val fragment: BaseDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        fragment.onShown()
    }
}

/** The picked option goes to the factory that showed the picker; the picker then closes. */
fun <OPTION> OptionPickerDialog<OPTION>.onSelect(option: OPTION) {
    getController().model?.onItemSelected(this, option)
    dismiss()
}

/** A tap outside the dialog's card closes it. */
fun BaseDialogFragment.onClickCancel() = dismiss()

/** Renders [html] into the text view [into]; [presentAsHtml] makes its links clickable. */
fun app.ui.common.HtmlTextRenderer.renderHtml(
    html: String,
    presentAsHtml: Boolean,
    into: android.widget.TextView,
    rendererOptions: androidx.lifecycle.LifecycleCoroutineScope
) = renderHtml(html, into, presentAsHtml, rendererOptions)
