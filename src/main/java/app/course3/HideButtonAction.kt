/*
 * Hides the bar's action button, then resets it to the custom style.
 */
package app.course3

import android.view.View

internal class HideButtonAction(private val container: UnitBottomBar) : (() -> Unit) {
    override fun invoke() {
        container.actionButton.visibility = View.GONE
        // Done without animation, since the button is already gone.
        container.actionButton.morph(
            ButtonStyles.customButtonStyle,
            animate = false)

    }
}
