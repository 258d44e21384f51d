/*
 * A suspending task that waits delayMillis, then clears the exit button's dragJob and starts
 * dragging it; if the coroutine is cancelled during the delay, neither step runs.
 */
package app.recorder

import com.ixnolor.android.core.application.util.view.DraggableExitButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class LongPressAfterSuspend(
    private val delayMillis: Long,
    private val exitButton: DraggableExitButton,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        exitButton.dragJob = null
        DraggableExitButton.startDragging(exitButton)
    }
}
