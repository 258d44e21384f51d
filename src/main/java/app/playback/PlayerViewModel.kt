package app.playback

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.lms.model.Lesson
import app.ui.common.MediaRecorder2
import app.unit2.UnitStateViewModel
import com.google.android.exoplayer2.ExoPlayer
import entities.CaptionsEntry

/**
 * The state of a video or audio unit page: the unit to play, the player and what the user chose
 * (full screen, captions, speed), kept across view recreation.
 */
class PlayerViewModel(private val audioService: MediaRecorder2) : UnitStateViewModel() {

    data class PlayerState(
        var unitInfo: CoursePlayer.UnitInfo? = null,
        var exoPlayer: ExoPlayer? = null,
        var isFullScreen: Boolean = false,
        var isAudioPaused: Boolean = false,
        var autoplayDisabled: Boolean = false,
        var areSubtitlesEnabled: Boolean = false,
        var captionsOptions: MutableList<CaptionsEntry> = mutableListOf(),
        var lastCaptionsOption: Int = 0,
        var lastPlayerPosition: Long = 0,
        var selectedPlaybackSpeed: Float = 1f,
        var isPlaybackSpeedOverlayMaximized: Boolean = false,
        var wasPlaying: Boolean = false,
    )

    val playerState = PlayerState()

    /** The furthest point of the media watched so far, in seconds; forward seeks stop there. */
    var maxWatchedSeconds = 0

    /** The position whose progress counts towards completion, in milliseconds. */
    var syncedPosition = 0L

    val unitEntity: Lesson? get() = unit

    val unitStatus: Int get() = displayState

    /** While the video drives completion, its own timer replaces the bottom bar's. */
    val hidesBottomBarTimer: Boolean get() = playerState.unitInfo?.syncVideoWithUnitCompletion == true

    fun hasSyncedProgress(): Boolean = syncedPosition > 0

    /** Stores the synced position as the watched mark. */
    fun saveProgress() {
        maxWatchedSeconds = (syncedPosition / 1000).toInt()
    }

    /** Marks the unit started once it is shown. */
    fun startUnit() {
        if (!started) {
            started = true
            updateCountdown()
        }
    }

    /**
     * While the app is in the background, an audio-only unit that was playing goes on in the audio
     * service (from the player's position, with the unit's name and course image); when the app
     * comes back, the page's player takes over again from the service's position.
     */
    private val backgroundAudio = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            val info = playerState.unitInfo ?: return
            val player = playerState.exoPlayer ?: return
            if (!info.hasAudioOnly || !player.playWhenReady) return
            playerState.wasPlaying = true
            player.pause()
            audioService.play(info.mediaUri, player.currentPosition, info.name, info.courseImage)
        }

        override fun onStart(owner: LifecycleOwner) {
            if (!playerState.wasPlaying) return
            playerState.wasPlaying = false
            if (audioService.getCurrentTrack() == playerState.unitInfo?.mediaUri) {
                playerState.exoPlayer?.seekTo(audioService.getPosition())
            }
            audioService.stop()
            playerState.exoPlayer?.play()
        }
    }

    /** The process lifecycle outlives this object, so the observer is removed again in onCleared(). */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(backgroundAudio)
    }

    override fun onCleared() {
        super.onCleared()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(backgroundAudio)
        playerState.exoPlayer?.release()
        playerState.exoPlayer = null
        audioService.stop()
    }
}

/** Whether the speed menu is offered. */
val CoursePlayer.UnitInfo.playbackSpeedEnabled: Boolean get() = showPlaybackSpeedOptions
