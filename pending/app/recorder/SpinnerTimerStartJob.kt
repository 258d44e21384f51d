package app.recorder

class SpinnerTimerStartJob(private val timer: SpinnerViewModel.Timer) {

    suspend fun run() {
        tick@ do {
            // Checked before every tick, so a null or finished job stops the loop with no further
            // tick.
            if (timer.job == null || timer.job?.isActive != true) {
                break@tick
            }
            SpinnerViewModel.Timer.tick(timer)
        } while (true)
    }
}
