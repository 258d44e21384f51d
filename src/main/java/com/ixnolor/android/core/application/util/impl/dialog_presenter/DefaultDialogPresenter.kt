/*
 * Shows MessageDialog and OptionPickerDialog fragments in a weakly held activity, using tags built
 * from a fixed prefix plus the caller's id. anchorTo records a screen position per id in
 * pendingDialogs. showDialog applies that position when a dialog opens, and anchorTo reapplies it
 * to a dialog that is already open. Button, item and dismiss callbacks are stored here and
 * forwarded when a dialog reports a choice. attach must come first, because until then every show
 * or lookup returns false or null.
 */
package com.ixnolor.android.core.application.util.impl.dialog_presenter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialogFragment
import app.dialog.DialogStateUpdate
import app.dialog.MessageDialog
import app.dialog.OptionPickerDialog
import app.dialog.PickerConfig
import app.dialog.PickerSpec
import app.dialog.ViewModelStateUpdater
import app.ui.common.DialogFactory
import app.ui.common.ErrorMessageMapper
import java.lang.ref.WeakReference

/**
 * Dialog factory for showing [AppCompatActivity] dialogs.
 */
class DefaultDialogPresenter(
    private val errorMessages: ErrorMessageMapper
) : DialogFactory {

    /**
     * The reference is weak so that the presenter does not keep a destroyed activity alive. Every
     * access must handle get() returning null.
     */
    private var activityRef: WeakReference<AppCompatActivity>? = null

    private var buttonCallback: ((dialog: DialogFactory.DialogHandle, button: DialogFactory.DialogBuilder.DialogButton) -> Unit)? = null
    private var itemCallback: ((dialog: DialogFactory.DialogHandle, index: Any?) -> Unit)? = null
    private var dismissCallback: ((dialog: DialogFactory.DialogHandle) -> Unit)? = null

    /**
     * A single observer is shared by all dialogs. Each showDialog call points it at the newest
     * dialog.
     */
    private val lifeCycleObserver = DialogLifeCycleObserver()

    /** Anchor positions of dialogs, looked up by dialog id. */
    private val pendingDialogs = arrayListOf<PickerSpec>()

    override fun attach(activity: AppCompatActivity?) {
        // Passing null creates an empty reference, which has the same effect as never attaching.
        activityRef = WeakReference(activity)
    }

    override fun errorDialog(error: Throwable): DialogFactory.DialogBuilder? {
        val errorMessage = errorMessages.toErrorMessage(error)
        // The mapped error keeps all other message dialog parameters at their defaults.
        return this.messageDialog(errorMessage.message, errorMessage.title)
    }

    override fun messageDialog(
        message: CharSequence,
        title: CharSequence?,
        cancelable: Boolean,
        id: String,
        backgroundTag: String?,
        backgroundCancelable: Boolean,
        iconId: Int?,
        imageId: Int?,
        buttons: List<DialogFactory.DialogBuilder.DialogButton>,
    ): DialogFactory.DialogBuilder? {

        val dialog = MessageDialog()
        // onReady is assigned before showing, so the dialog has its content when it becomes ready.
        dialog.onReady = DialogStateUpdate(dialog, this, id, cancelable, iconId, imageId, backgroundTag, backgroundCancelable, message, buttons, title)

        if(showDialog(dialog, id))
            return dialog
        return null
    }

    override fun <OPTION> optionDialog(
        items: List<OPTION>,
        titleForItem: (item: OPTION, position: Int) -> String?,
        checked: Int?,
        id: String,
        view: View?,
        backgroundCancelable: Boolean
    ): DialogFactory.OptionDialog<OPTION>? {
        val dialog = OptionPickerDialog<OPTION>()
        // Unchecked casts let one updater type serve any OPTION type. titleForItem is treated as
        // never returning null.
        dialog.onReady = ViewModelStateUpdater(dialog as OptionPickerDialog<Any?>, this, id, items, titleForItem as (Any?, Int) -> String, checked, backgroundCancelable)
        if(showDialog(dialog, id))
            return dialog
        return null
    }

    override fun anchorTo(tag: String, view: View) {

        val container = activityRef?.get()?.findViewById<View>(android.R.id.content) ?: return

        val locationOnScreen = intArrayOf(0, 0)
        // getLocationInWindow fills in the view's window coordinates, despite the variable's name.
        view.getLocationInWindow(locationOnScreen)

        // Position of the view relative to the content container
        val zeroByZeroWindow = intArrayOf(0, 0)
        container.getLocationInWindow(zeroByZeroWindow)

        // This converts the position to coordinates relative to the content container. For
        // example, a view at (120, 300) with the container at (0, 80) gives (120, 220).
        val x = locationOnScreen[0] - zeroByZeroWindow[0]
        val y = locationOnScreen[1] - zeroByZeroWindow[1]

        val pickerX = PickerConfig(x = x, y = y, refWidth = view.width)

        // An existing entry for the tag is updated in place, so each tag keeps at most one spec.
        // Entries are never removed here.
        val pendingDialog = findPendingDialog(tag)
        if(pendingDialog == null)
            pendingDialogs.add(PickerSpec(tag, pickerX))
        else
            pendingDialog.margins = pickerX

        //Check if dialog exists and if so, reposition it.
        activityRef?.get()?.supportFragmentManager?.findFragmentByTag(buildDialogTag(tag)).run {
            when (this) {
                is BaseDialogFragment -> {
                    pickerSpec = findPendingDialog(tag)
                    onShown()
                }
            }
        }
    }

    override fun hasAlertDialog(): Boolean {
        val fm = activityRef?.get()?.supportFragmentManager ?: return false
        // This is true for any fragment shown through this presenter, since they all share the
        // prefix, not only for message dialogs.
        return fm.fragments.any { it.tag?.startsWith(DEFAULT_ALERT_TAG_PREFIX) == true }
    }

    override fun activity(): AppCompatActivity? = activityRef?.get()

    override fun setButtonCallback(callback: (dialog: DialogFactory.DialogHandle, button: DialogFactory.DialogBuilder.DialogButton) -> Unit) {
        buttonCallback = callback
    }

    override fun setItemCallback(callback: (dialog: DialogFactory.DialogHandle, index: Any?) -> Unit) {
        itemCallback = callback
    }

    override fun setDismissCallback(callback: (dialog: DialogFactory.DialogHandle) -> Unit) {
        dismissCallback = callback
    }

    override fun onItemSelected(dialog: DialogFactory.DialogHandle, item: Any?) { itemCallback?.invoke(dialog, item) }

    override fun onButtonSelected(dialog: DialogFactory.DialogHandle, button: DialogFactory.DialogBuilder.DialogButton) {
        buttonCallback?.invoke(dialog, button)
    }

    override fun findDialog(tag: String): DialogFactory.DialogHandle? {
        val fragmentManager = activityRef?.get()?.supportFragmentManager ?: return null
        // This yields null when the activity is gone, no fragment has the tag, or the fragment is
        // not a DialogHandle.
        return fragmentManager.findFragmentByTag(buildDialogTag(tag)) as? DialogFactory.DialogHandle
    }

    private fun findPendingDialog(tag: String) = pendingDialogs.firstOrNull { it.key == tag }

    /**
     * Util function to generate [BaseDialogFragment.tag]s.
     */
    private fun buildDialogTag(tag: String): String {
        return DEFAULT_ALERT_TAG_PREFIX + tag
    }

    /**
     * Shows the given dialog with the given tag if the activity is alive, otherwise returns false.
     */
    private fun showDialog(dialog: BaseDialogFragment, tag: String): Boolean {

        val activity = activityRef?.get() ?: return false
        val fm = activity.supportFragmentManager ?: return false

        // A position recorded earlier by anchorTo is applied before the dialog is shown.
        dialog.pickerSpec = findPendingDialog(tag)
        dialog.onShown()
        lifeCycleObserver.fragmentRef = WeakReference(dialog)
        dialog.lifecycle.addObserver(lifeCycleObserver)

        try {
            // Any failure from show, such as showing after the activity's state has been saved, is
            // swallowed and reported as false.
            dialog.show(fm, buildDialogTag(tag))
        } catch (ex: Throwable) {
            return false
        }
        return true
    }

    companion object {
        private const val DEFAULT_ALERT_TAG_PREFIX = "DefaultAlertDialog-"
    }
}
