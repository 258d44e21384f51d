/*
 * Drives a combined recorder and player screen from a few behavior subjects: setMode pushes a
 * Mode, and switchMap on that mode picks which source feeds the recorder-state and waveform
 * streams. setSource loads a Track into the ExoPlayer in playbackState and, once the player is
 * ready, publishes the track to stateSubject, which the player-mode branches switch on. The player
 * field starts null and is not assigned in this class; every access uses ?., so without a player
 * those calls do nothing.
 */
package app.recorder

import android.net.Uri
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.recorder.MediaLifecycleObserver
import app.rx.schedulers.SchedulerProvider
import app.ui.common.FileUploadService
import app.ui.common.OfflineFileStore
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.ixnolor.android.core.application.util.view.PlayerRecorderView.Mode
import com.ixnolor.android.core.application.util.view.PlayerRecorderView.Track
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File
import app.migration.MigrationEngine.defaultHelper as None
import app.recorder.PlayerStateMapper as PlayerAmplitudesMapper
import app.recorder.RecordingPrereqCheck as RecorderAmplitudesMapper
import app.recorder.RecordingStateMapper as RecorderStateMapper
import app.stream.SharedStream as SharedSource
import streams.withDefault
import ui.bindings.TaskViewModel

class RecorderViewModel(
    val recorderService: OfflineFileStore,
    val amplitudeExtractor: FileUploadService,
    val schedulers: SchedulerProvider
) : TaskViewModel() {

    // Data holder for the current playback state
    class PlaybackState(
        var progressIntervalMs: Long = 100L,
        var amplitudeIntervalMs: Long = 100L,
        var player: ExoPlayer? = null,
        var seekIntervalMs: Long = 5000L,
        var maxDurationMs: Long = 7200000L,  // 2 hours in milliseconds
        var recordingFile: File? = null,
        var source: Track? = null
    ) {
        /** The amplitude sampling interval of a recording. */
        val interval: Long get() = amplitudeIntervalMs

        /** The interval of the recording state updates. */
        val intervalMillis: Long get() = progressIntervalMs
    }

    /** Waveform samples per second, one per amplitude interval. */
    fun samplesPerSecond(): Int = (1000L / playbackState.amplitudeIntervalMs).toInt()
    /**
     * One mutable instance, also exposed as state, that the mappers read for intervals and the
     * player; a changed field takes effect the next time they read it.
     */
    val playbackState = PlaybackState()
    val state: PlaybackState get() = playbackState
    /**
     * Readiness listener from the latest setSource, kept so the next load can detach it if it has
     * not yet removed itself.
     */
    private var readyListener: Player.Listener? = null

    sealed class RecorderState(mode: Mode) {
        object IdleState : RecorderState(Mode.NOT_SET)
        data class RecordingState(val isRecording: Boolean, val timeElapsed: Long) : RecorderState(Mode.RECORDER)
        data class Player(val isPlaying: Boolean, val position: Long, val duration: Long) : RecorderState(Mode.PLAYER)
    }

    sealed class AmplitudeState {
        object EmptyState : AmplitudeState()
        object LoadingState : AmplitudeState()
        data class Ready(val amplitudes: List<Int>) : AmplitudeState()
    }
    /**
     * Callers push into the subjects; consumers get the hidden, deduplicated streams, so calling
     * setMode(PLAYER) twice emits PLAYER once and does not restart the switchMap branches below.
     */
    val modeSubject: BehaviorSubject<Mode> = BehaviorSubject.createDefault(Mode.NOT_SET)
    val stateSubject: BehaviorSubject<Track> = BehaviorSubject.createDefault(Track.NoTrack)
    val modeObservable: SharedSource<Mode> = modeSubject.hide().distinctUntilChanged().withDefault(Mode.NOT_SET)
    val playerStateObservable: SharedSource<Track> = stateSubject.hide().distinctUntilChanged().withDefault(Track.NoTrack)

    /**
     * Properties initialise top to bottom and modeStateObservable is declared further down; it is
     * read only inside the RECORDER branch, which the initial NOT_SET value never enters. Each
     * branch starts with Ready(emptyList()), so the waveform clears on a mode switch.
     */
    val amplitudesObservable: SharedSource<AmplitudeState> = modeObservable.switchMap { mode ->
        when (mode) {
            Mode.PLAYER -> playerStateObservable.switchMap(PlayerAmplitudesMapper(this))
                .startWithItem(AmplitudeState.Ready(emptyList()))

            Mode.RECORDER -> modeStateObservable.map(RecorderAmplitudesMapper(this))
                .startWithItem(AmplitudeState.Ready(emptyList()))

            Mode.NOT_SET, null -> SharedSource(Observable.just<AmplitudeState>(AmplitudeState.Ready(emptyList())), None)
        }
    }

    val isPlayingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val isPlayingObservable: SharedSource<Boolean> = isPlayingSubject.hide().distinctUntilChanged().withDefault(false)

    val isRecordingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val isRecordingObservable: SharedSource<Boolean> = isRecordingSubject.hide().distinctUntilChanged().withDefault(false)

    val modeStateObservable: SharedSource<RecorderState> = modeObservable.switchMap { mode ->
        when (mode) {
            Mode.PLAYER -> playerStateObservable.switchMap(RecorderEventHandler(this))

            Mode.RECORDER -> isRecordingObservable.switchMap(RecorderStateMapper(this))

            Mode.NOT_SET -> SharedSource(Observable.just<RecorderState>(RecorderState.IdleState), None)

            // A null mode emits no recorder state at all, whereas the amplitude stream treats null
            // like NOT_SET.
            null -> SharedSource(Observable.empty<RecorderState>(), None)
        }
    }

    // Snapshot of the player's position and duration; an unset duration counts as 0
    fun currentState(isPlaying: Boolean): RecorderState {
        // With no player at all, both position and duration fall back to 0, so the snapshot reads
        // Player(isPlaying, 0, 0).
        val position = playbackState.player?.currentPosition ?: 0L
        val duration = playbackState.player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L
        return RecorderState.Player(
            isPlaying = isPlaying,
            position = position,
            duration = duration
        )
    }

    val lifecycleObserver: LifecycleObserver = MediaLifecycleObserver(this)

    init {
        // The process lifecycle outlives this view model, so this observer must be removed in
        // onCleared.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCleared() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        // stop precedes release, and the final false on isRecordingSubject is pushed before
        // disposables are disposed, so subscribers still attached receive it.
        playbackState.player?.stop()
        playbackState.player?.release()
        recorderService.delete()
        isRecordingSubject.onNext(false)
        disposables.dispose()
    }

    /**
     * Runs a mode's preparation before announcing it: RECORDER pauses a playing player, PLAYER
     * calls getRecordingFile (pushing isRecording false and dropping the file), NOT_SET does both;
     * modeSubject is updated last.
     */
    fun setMode(mode: Mode) {
        when (mode) {
            Mode.RECORDER -> {  // Recording mode
                stopRecording()
            }
            Mode.PLAYER -> {  // Playback mode
                getRecordingFile()
            }
            Mode.NOT_SET -> {
                stopRecording()
                getRecordingFile()
            }
        }
        modeSubject.onNext(mode)
    }

    fun setSource(media: Track) {
        val trackSource = when (media) {
            is Track.FileTrack -> MediaItem.fromUri(Uri.fromFile(media.file))
            is Track.UriTrack -> MediaItem.fromUri(media.url)
            Track.NoTrack -> null
        }
        val mediaItem = playbackState.player?.currentMediaItem
        // Same item that has not played to its end: nothing to reload
        if (trackSource == mediaItem && playbackState.player?.currentPosition != playbackState.player?.duration) {
            return
        }
        // Detaching the listener from an earlier load leaves at most one readiness listener
        // attached to the player.
        readyListener?.let { playbackState.player?.removeListener(it) }
        if (trackSource == null) {
            playbackState.player?.clearMediaItems()
            playbackState.source = null
            stateSubject.onNext(Track.NoTrack)
            return
        }
        playbackState.player?.setMediaItem(trackSource)
        playbackState.source = media
        seekTo(0L)
        // One-shot listener: on READY it copies the player's duration into the track's startMs and
        // publishes the track; it removes itself on READY or IDLE, the latter also reached when
        // loading fails.
        readyListener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    playbackState.source?.let {
                        it.startMs = playbackState.player?.duration
                        stateSubject.onNext(it)
                    }
                }
                if (state == Player.STATE_READY || state == Player.STATE_IDLE) {
                    playbackState.player?.removeListener(this)
                }
            }
        }.also { playbackState.player?.addListener(it) }
        // prepare comes after addListener so the READY transition cannot be missed.
        playbackState.player?.prepare()
    }

    fun stopRecording() {
        if (playbackState.player?.isPlaying == true) {
            playbackState.player?.pause()
        }
    }

    fun seekTo(position: Long) {
        playbackState.player?.seekTo(position)
    }


    fun getRecordingFile(): File? {
        val file = recorderService.getFile()
        isRecordingSubject.onNext(false)
        return file
    }
}
