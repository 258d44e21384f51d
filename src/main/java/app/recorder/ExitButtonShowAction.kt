/*
 * A no-argument callback that turns on the arrow animation of the given draggable exit button.
 */
package app.recorder

import com.ixnolor.android.core.application.util.view.DraggableExitButton

internal class ExitButtonShowAction(private val exitButton: DraggableExitButton) :
    Function0<Unit> {
    override fun invoke(): Unit = DraggableExitButton.setArrowsAnimating(exitButton, true)
}
