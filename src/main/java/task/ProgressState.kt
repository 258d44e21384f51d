package task

/**
 * The state of a unit download as it runs: the [status] code of the step it is at (the download
 * task sets it as it goes) and the [progress] of the current step, in whole percent.
 */
class ProgressState {

    var status: Int = 0

    var progress: Int = 0

    /** The progress, under the name the byte counter reads. */
    val percent: Int
        get() = progress

    fun updatePercent(percent: Int) {
        progress = percent
    }

    /** Sets the [status] code, under the name the unpack step uses. */
    fun setStage(stage: Int) {
        status = stage
    }
}
