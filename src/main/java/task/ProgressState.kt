package task

/**
 * The state of a unit download as it runs: the [status] code of the step it is at (the download
 * task sets it as it goes) and the [progress] of the current step, in whole percent.
 */
class ProgressState {

    var status: Int = 0

    var progress: Int = 0

    /** Where the content is fetched from, once the task has found it; the one before is kept in [previousUrl]. */
    @JvmField
    var url: String? = null

    @JvmField
    var previousUrl: String? = null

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
