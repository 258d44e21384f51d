/*
 * Hosts a fragment inside a bottom sheet through a FrameLayout container created in code. The
 * container exists from construction. In onDetach the fragment is looked up by a fixed tag or
 * produced on demand, then either added through a transaction or, if it is already added, its view
 * is moved into the container.
 */
package app.sheet.content

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.common.BottomSheet
import app.util.findActivity
import app.util.removeFromParent
import com.ixnolor.android.application.R

class FragmentSheetContent(
    private val context: Context,
    private val fragmentProducer: () -> Fragment?
) : BottomSheet.SheetContent {

    companion object {
        /**
         * The fixed tag lets a later onDetach find the fragment added by an earlier one instead of
         * producing a new one.
         */
        private const val TAG = "FragmentContentTag"
    }

    private val container: FrameLayout

    init {
        container = FrameLayout(context)
        // The transaction in onDetach targets this ID, so both must stay the same.
        container.id = R.id.programmatically_generated_sheet_fragment_container
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onAttach(sheet: BottomSheet) {
        // no-op
    }

    override val view: View get() {
        return container
    }

    override fun onDetach(sheet: BottomSheet) {
        // The bare return inside the inline run exits onDetach entirely when the found activity is
        // not a FragmentActivity, so nothing is added.
        val manager = context.findActivity().run fragmentManager@{
            if (this !is FragmentActivity) {
                // Cannot retrieve the support fragment manager
                return
            }

            return@fragmentManager supportFragmentManager
        }

        // The producer is called only when no fragment with TAG exists. If it returns null,
        // nothing is shown.
        val fragment = manager.findFragmentByTag(TAG) ?: fragmentProducer()

        if (fragment != null) {
            if (!fragment.isAdded) {
                // Add the fragment to parent
                manager.run {
                    beginTransaction()
                        .add(
                            R.id.programmatically_generated_sheet_fragment_container,
                            fragment,
                            TAG
                        )
                        .commit()
                }

            } else {
                // Remove and then add to parent
                fragment.view?.let {
                    it.removeFromParent()

                    container.addView(it)
                }
            }
        }
    }
}
