/*
 * View model for a course unit that keeps its player, selected speed, subtitle choices and saved
 * position in one State object. On creation it hooks an observer into the process lifecycle that
 * pauses and releases the player when the app stops. onCleared unhooks that observer and frees the
 * player and the audio service. When the unit's syncVideoWithUnitCompletion flag is set, elapsed
 * and total seconds come from the player instead of the base class.
 */
package app.playback

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.lms.model.Group2
import app.lms.model.Option
import app.ui.common.MediaRecorder2
import app.unit2.UnitStateViewModel
import com.google.android.exoplayer2.ExoPlayer

class CoursePlayer(private val audioService: MediaRecorder2) : UnitStateViewModel() {

    data class UnitInfo(
        var mediaUri: Uri,
        var html: String?,
        var autoplay: Boolean,
        var captions: Group2?,
        var unitIsCompleted: Boolean?,
        var syncVideoWithUnitCompletion: Boolean,

        var showPlaybackSpeedOptions: Boolean,
        var hasAudioOnly: Boolean,
        var name: String,
        var courseImage: String?,
    )

    companion object {
        /** The unit info under the names the unit factory gives. */
        fun UnitInfo(url: Uri, description: String?, autoPlay: Boolean, captions: Group2?, isCompleted: Boolean?, syncProgress: Boolean,
                     enableSpeed: Boolean, isAudioOnly: Boolean, title: String, logoUrl: String?) = CoursePlayer.UnitInfo(
            mediaUri = url, html = description, autoplay = autoPlay, captions = captions, unitIsCompleted = isCompleted,
            syncVideoWithUnitCompletion = syncProgress, showPlaybackSpeedOptions = enableSpeed, hasAudioOnly = isAudioOnly,
            name = title, courseImage = logoUrl)
    }

    /**
     * Internal state. All [CoursePlayer] required data.
     */
    private data class State(
        var unitInfo: UnitInfo? = null,
        var isPausedByUser: Boolean = false,
        var player: ExoPlayer? = null,
        var selectedPlaybackSpeed: Float = 1.0f,
        var arePlaybackSpeedOptionsVisible: Boolean = false,
        var isShowingInFullScreen: Boolean = false,
        var areSubtitlesEnabled: Boolean = false,
        var selectedSubtitlesPosition: Int = 0,
        var subtitleOptions: List<Option> = ArrayList(),
        var lastPlayerPosition: Long = 0,
        var wasPlaying: Boolean = false,
    )

    /**
     * One shared instance: the lifecycle observer, the time computations and onCleared all read
     * the player and positions from it.
     */
    private var state = State()

    private val playerListener = CourseLifecycleObserver()

    /**
     * The process lifecycle outlives this object, so the observer is removed again in onCleared().
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(playerListener)
    }

    /** @inheritDoc */
    override fun onCleared() {
        disposables.dispose()

        // The observer is removed before the release below, so a later app stop cannot reach a
        // released player through this object.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(playerListener)
        state.player?.release()
        audioService.stop()
    }

    /**
     * Played time in milliseconds.
     */
    private var playedMillis: Long = 0

    /**
     * @inheritDoc
     */
    override fun computeElapsedSeconds(): Int {
        if (!hasAudioOnly()) {
            return super.computeElapsedSeconds()
        }
        // Time grows only while the player reports playing or playback state 4; a null player adds
        // nothing.
        if (state.player?.isPlaying() == true || state.player?.getPlaybackState() == 4) {
            val playerPosition = state.player?.getCurrentPosition() ?: 0L
            // Only forward movement counts: going from a last position of 2000 to 3500 adds 1500.
            // After a seek back to 1000 the delta is 0, and the last position stays at 2000 until
            // playback passes it.
            val incrementPlayedTime = (playerPosition - state.lastPlayerPosition).coerceAtLeast(0)

            if (incrementPlayedTime > 0) {
                playedMillis += incrementPlayedTime
                state.lastPlayerPosition = playerPosition
            }
        }
        // Whole seconds, truncated: 2999 ms gives 2.
        return (playedMillis / 1000).toInt()
    }

    /**
     * @inheritDoc
     */
    override fun computeTotalSeconds(): Int {
        if (!hasAudioOnly()) {
            return super.computeTotalSeconds()
        }

        // A negative duration and a missing player both give 0 total seconds.
        val totalMillis = (state.player?.getDuration() ?: 0L).coerceAtLeast(0)

        return (totalMillis / 1000).toInt()
    }

    /**
     * Listen on specific lifecycle events.
     */
    private inner class CourseLifecycleObserver : LifecycleObserver {
        /**
         * Runs on the process-wide stop, when the whole app leaves the foreground; the released
         * player stays referenced in state afterwards.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onBackground() {
            // Going to the background pauses before release is called on the player.
            pause()

            state.player?.release()
        }
    }

    /** @inheritDoc */
    override fun pause() {
        super.pause()

    }

    /**
     * @return true if the unit completion is synced with the video.
     */
    private fun hasAudioOnly(): Boolean = state.unitInfo?.syncVideoWithUnitCompletion ?: false
}
