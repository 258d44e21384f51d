/*
 * Builds a non-dismissable text header for a bottom sheet, with an optional leading icon and an
 * optional divider. All setup happens in the constructor; the attach, detach and dismiss callbacks
 * do nothing.
 */
package app.sheet.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import app.ui.common.BottomSheet
import com.ixnolor.android.application.R

/**
 * A resId of 0 means no start drawable, since setCompoundDrawablesRelativeWithIntrinsicBounds
 * treats 0 as none.
 */
class SheetHeaderText(
    text: String,
    private val context: Context,
    showDivider: Boolean = true,
    @DrawableRes resId: Int = 0
) : BottomSheet.SheetOwner {

    private val root: FrameLayout

    override fun canDismiss(): Boolean =
        false

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.sheet_header_text, null, false)
            .run {
                val divider = findViewById<View>(R.id.divider)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.divider))
                    )
                val titleView = findViewById<AppCompatTextView>(R.id.text_title)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(resources.getResourceName(R.id.text_title))
                    )

                // The inflated root must be a FrameLayout, or this cast throws.
                root = this as FrameLayout

                // Apply settings
                titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
                titleView.text = text
                divider.visibility = if (showDivider) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Only the bottom padding changes, replacing whatever the layout set:
                // spacing_large with the divider and 0 without it. Left, top and right are kept.
                // If the dimension lookup throws, 0 is used.
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    root.paddingRight,
                    if (showDivider) {
                        runCatching { context.resources.getDimension(R.dimen.spacing_large).toInt() }.getOrDefault(0)
                    } else {
                        0
                    }
                )
            }
    }

    override fun onAttach(sheet: BottomSheet) {
        // no-op
    }

    override val view: View get() {
        return root
    }

    override fun onDetach(sheet: BottomSheet) {
        // no-op
    }

    override fun onDismiss() {
        // no-op
    }
}
