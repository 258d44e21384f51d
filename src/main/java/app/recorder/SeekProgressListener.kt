package app.recorder

import kotlin.math.roundToLong

/**
 *  Seek listener of the seek view in player mode. Takes
 *  the seek progress, multiplies it by the duration of
 *  the current player and seeks there. Does nothing when
 *  no player is set.
 *
 *  @param viewModel The [RecorderViewModel] used to seek
 *  to the given position.
 */
internal class SeekProgressListener(private val viewModel: RecorderViewModel) :
    Function1<Float, Unit> {
    override operator fun invoke(progress: Float) {
        // A null player means no player is set, so no seek happens.
        viewModel.playbackState.player?.let {
            val durationMillis = it.duration
            // Progress is a fraction of the duration: 0.25 of 80000 ms gives 20000 ms.
            val msec = progress * durationMillis
            val seekTimeMsec = msec.roundToLong()

            viewModel.seekTo(seekTimeMsec)
        }
    }
}
