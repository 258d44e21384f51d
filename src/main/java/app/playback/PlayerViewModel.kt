package app.playback

import app.lms.model.Lesson
import app.unit2.UnitStateViewModel
import com.google.android.exoplayer2.ExoPlayer
import entities.CaptionsEntry

/**
 * The state of a video or audio unit page: the unit to play, the player and what the user chose
 * (full screen, captions, speed), kept across view recreation.
 */
class PlayerViewModel : UnitStateViewModel() {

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

    override fun onCleared() {
        super.onCleared()
        playerState.exoPlayer?.release()
        playerState.exoPlayer = null
    }
}

/** Whether the speed menu is offered. */
val CoursePlayer.UnitInfo.playbackSpeedEnabled: Boolean get() = showPlaybackSpeedOptions
