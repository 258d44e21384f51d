/*
 * Base for dialog fragments that fill the screen, ignore outside touches and cancel requests, and
 * close on back only when the subclass's shouldDismiss() allows it. onCreate sets a no-title
 * style, onCreateDialog wraps the back key, and onViewCreated runs onReady before it sets the
 * window size and attaches the show and dismiss listeners. A dismiss() that throws marks the
 * controller's isPendingDismiss flag, and onResume clears the flag and retries. The retry relies
 * on getController() returning a controller that keeps that flag between those calls.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.common.DialogFactory
import com.ixnolor.android.application.R

abstract class BaseDialogFragment(
    layoutId: Int
) : DialogFragment(layoutId),
    DialogFactory.DialogHandle {

    /**
     * Runs on every onViewCreated, before the dialog's flags and listeners are set.
     */
    var onReady: (() -> Unit)? = null
    var pickerSpec: PickerSpec? = null

    abstract fun shouldDismiss(): Boolean

    open fun onShown() = Unit

    abstract override fun getController(): DialogController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Without a context the default dialog from super is kept, so its back key is not filtered
        // through shouldDismiss().
        val requireContext = context ?: return dialog
        return object : Dialog(requireContext, theme) {
            override fun onBackPressed() {
                if (shouldDismiss()) this@BaseDialogFragment.dismiss()
            }
        }
    }

    override fun dismiss() {
        // If dismissing fails now, it is retried in onResume.
        runCatching {
            super.dismiss()
        }.onFailure {
            getController().isPendingDismiss = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = R.style.IxnoLorTheme2_Dialog
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onResume() {
        super.onResume()
        if (getController().isPendingDismiss) {
            // The flag is cleared before the retry; if dismiss() throws again it sets the flag
            // back, so the next resume tries again.
            getController().isPendingDismiss = false
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onReady?.invoke()
        dialog?.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            setOnDismissListener(DismissListener(this@BaseDialogFragment))
            setOnShowListener(ShowListener(this@BaseDialogFragment))
        }
    }
}
