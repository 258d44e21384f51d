/*
 * Calls tick on the timer repeatedly, stopping as soon as its tickJob is null or no longer active.
 */
package app.recorder

internal class SpinnerTimerStartJob(private val timer: TickingPresenter.TickState) {

    suspend fun run() {
        tick@ do {
            if (timer.tickJob == null || timer.tickJob?.isActive != true) {
                break@tick
            }
            timer.tick()
        } while (true)
    }
}
