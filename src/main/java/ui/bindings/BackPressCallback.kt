/*
 * Passes each system back press, enabled from creation, to the fragment's handleBackPress.
 */
package ui.bindings

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: BaseFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBackPress()
    }
}
