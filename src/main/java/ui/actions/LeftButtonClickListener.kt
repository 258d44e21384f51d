package ui.actions

import android.view.View
import ui.bindings.BaseFragment

/** A toolbar's left (back) button: the screen handles it as a back press. */
class LeftButtonClickListener(private val fragment: BaseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.handleBackPress()
    }
}
