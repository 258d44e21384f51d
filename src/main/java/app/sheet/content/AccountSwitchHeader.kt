/*
 * Builds a bottom sheet header from a layout and titles it with a select or switch string,
 * optionally tinted light. The add button is shown only when a click callback is given. The sheet
 * reads view and canDismiss from it.
 */
package app.sheet.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.common.BottomSheet
import com.ixnolor.android.application.R

/**
 * Creates a view for a Switch Account header.
 */
class AccountSwitchHeader(
    context: Context,
    onSwitchClick: (() -> Unit)? = null,
    selectAccount: Boolean = false,
    lightText: Boolean = false
) : BottomSheet.DismissAwareContent {
    private val root: FrameLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.sheet_header_switch_account, null, false)
        // Both child views are required, and a missing ID throws NullPointerException naming the
        // resource, so the layout must keep both IDs.
        val buttonAddAccount = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button_add_account)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button_add_account)
            )
        val textTitle: TextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.text_title)
            )
        // Throws ClassCastException if the layout's root view is not a FrameLayout.
        root = view as FrameLayout
        buttonAddAccount.apply {
            textTitle.text = when (selectAccount){
                true -> context.getString(R.string.select_account)
                else -> context.getString(R.string.switch_account)
            }
            if (lightText) textTitle.setTextColor(ContextCompat.getColorStateList(context, R.color.light_sheet_text_color))
            // A null callback makes the button GONE, so it takes no space; the listener still
            // checks for null.
            visibility = onSwitchClick?.let { View.VISIBLE } ?: View.GONE
            setOnClickListener { onSwitchClick?.invoke() }
        }
    }

    /**
     * Returns false for every call, regardless of state.
     */
    override fun canDismiss(): Boolean {
        return false
    }

    override val view: View get() {
        return root
    }
}
