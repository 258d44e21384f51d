/*
 * Provides a dismissable bottom-sheet header whose whole root view acts as a close control. The
 * layout is inflated at construction. The click listener is installed only in onDetach, where a
 * tap asks the sheet to dismiss and then calls onClose.
 */
package app.sheet.content

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.common.BottomSheet
import com.ixnolor.android.application.R
import java.lang.ref.WeakReference
import ui.binding.FrameOnlyBinding2

class QuestionHeader(
    context: Context,
    val onClose: () -> Unit
) : BottomSheet.SheetOwner {

    private val root: FrameLayout

    private val binding: FrameOnlyBinding2

    override fun canDismiss() = true

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.sheet_header_question, null, false)
            .run {
                if (this == null) {
                    throw NullPointerException("rootView")
                }

                root = this as FrameLayout
                binding = FrameOnlyBinding2(root)
            }
    }

    override fun onAttach(sheet: BottomSheet) {
        // no-op
    }

    override val view: View get() {
        return root
    }

    override fun onDetach(sheet: BottomSheet) {
        // Hold the sheet weakly so the click listener does not leak it
        val reference = WeakReference(sheet)

        binding
            .root
            .setOnClickListener {
                // onClose still runs when the sheet has already been collected and the reference
                // returns null.
                reference.get()?.tryDismiss()
                onClose()
            }
    }

    override fun onDismiss() {
        // no-op
    }
}
