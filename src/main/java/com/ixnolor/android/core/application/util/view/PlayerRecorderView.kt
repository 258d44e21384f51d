/*
 * Plays and records audio in one compound view, while the actual state lives in a
 * RecorderViewModel resolved lazily for this view. The length, period and mode properties read and
 * write that view model's state and fall back to fixed defaults when there is none. On attach, the
 * view keeps one ExoPlayer in the view model state and subscribes renderers and actions to the
 * view model's observables. It also lets the action button launch PlayerRecorderAttachJob in the
 * lifecycle scope. On detach, every subscription is disposed and the loader drawable is stopped.
 * Callers register listeners, set a track URL or call configure to set the lengths and default the
 * mode to RECORDER.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import ui.VisualUserStepsPresenter
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ExoPlayer
import app.migration.MigrationEngine
import app.recorder.ActivityViewModelProvider
import app.recorder.DeleteButtonVisibilityAction
import app.recorder.PlayerEventListener
import app.recorder.PlayerRecorderStateMapper
import app.recorder.PlayerSeekStateRenderer
import app.recorder.PlayerStateRenderer
import app.recorder.PlayerRecorderAttachJob
import app.recorder.RecorderModeAction
import app.recorder.RecorderViewModel
import app.recorder.WaveformStateRenderer
import com.ixnolor.android.application.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import hi.SharedSource
import java.io.File
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.launch
import ui.VisualUserStepsPresenter as ViewScaleUtils
import com.ixnolor.android.application.databinding.LayoutPlayerRecorderViewBinding as PlayerRecorderViewBinding

class PlayerRecorderView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, DEFAULT_FLAGS), KoinComponent {

    /**
     * A disposed CompositeDisposable disposes anything added to it later. For that reason
     * onAttachedToWindow swaps in a new instance before subscribing, and onDetachedFromWindow
     * disposes the current one.
     */
    var disposables: CompositeDisposable = CompositeDisposable()
    val binding: PlayerRecorderViewBinding
    var startTime: Long = 0L
    var isWaveformLoaded: Boolean = false
    var isRecordingStarted: Boolean = false
    var isRecording: Boolean = false
    var isPaused: Boolean = false
    var isPlaying: Boolean = false
    /**
     * Computed by ActivityViewModelProvider on first access and then cached. While this is null,
     * every state-backed property below returns its default and ignores writes.
     */
    private val viewModel: RecorderViewModel? by lazy(ActivityViewModelProvider(this))

    val currentRecordingFile: File?
        get() = viewModel?.state?.recordingFile

    val loaderDrawable: Drawable?

    var maxRecordingLength: Long
        get() = viewModel?.state?.maxDurationMs ?: 2 * 60 * 60_000L
        set(value) {
            // Without a view model the write is dropped, and the getter keeps returning 2 * 60 *
            // 60_000 = 7,200,000 ms, which is two hours.
            viewModel?.state?.maxDurationMs = value
        }

    var minRecordingLength: Long
        get() = viewModel?.state?.seekIntervalMs ?: 5000L
        set(value) {
            // The minimum length is stored in state.seekIntervalMs and reads back as 5000 ms when
            // there is no view model.
            viewModel?.state?.seekIntervalMs = value
        }

    var mode: Mode
        get() = viewModel?.modeSubject?.value ?: Mode.NOT_SET
        set(value) {
            // Only a switch to RECORDER needs the RECORD_AUDIO permission. Without it the status
            // text shows an error and the mode stays as it was. PLAYER and NOT_SET go straight to
            // the view model.
            if (value == Mode.RECORDER &&
                ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED
            ) {
                binding.textViewStatus.text = context.getString(R.string.assignments_error_audio_permission)
                return
            }
            viewModel?.setMode(value)
        }

    var minLengthReachedListener: (() -> Unit)? = null

    var playerUpdatePeriod: Long
        get() = viewModel?.state?.progressIntervalMs ?: 100L
        set(value) {
            // Both update periods read back as 100 ms without a view model. configure sets only
            // recorderUpdatePeriod.
            viewModel?.state?.progressIntervalMs = value
        }

    var recorderUpdatePeriod: Long
        get() = viewModel?.state?.amplitudeIntervalMs ?: 100L
        set(value) {
            viewModel?.state?.amplitudeIntervalMs = value
        }

    var recordingCompleteListener: ((File) -> Unit)? = null

    var recordingDeletedListener: (() -> Unit)? = null

    var recordingStartedListener: (() -> Unit)? = null

    init {
        // Each of the eight required children is looked up in order. missingId tracks the one
        // being searched, so the exception names the first ID that is absent.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_player_recorder_view, this, false)
        addView(view)
        binding = run {
            var missingId = R.id.button_action
            val buttonAction = ViewBindings.findChildViewById<CardView>(view, missingId)
            if (buttonAction != null) {
                missingId = R.id.button_delete
                val buttonDelete = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                if (buttonDelete != null) {
                    missingId = R.id.image_view_helper
                    val imageViewHelper = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                    if (imageViewHelper != null) {
                        missingId = R.id.image_view_primary
                        val imageViewPrimary = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        if (imageViewPrimary != null) {
                            missingId = R.id.seek_view
                            val seekView = ViewBindings.findChildViewById<SeekView>(view, missingId)
                            if (seekView != null) {
                                missingId = R.id.text_view_status
                                val textViewStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                                if (textViewStatus != null) {
                                    missingId = R.id.text_view_waveform_loading
                                    val textViewWaveformLoading =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, missingId)
                                    if (textViewWaveformLoading != null) {
                                        missingId = R.id.waveform_view
                                        val waveformView = ViewBindings.findChildViewById<WaveformView>(view, missingId)
                                        if (waveformView != null) {
                                            return@run PlayerRecorderViewBinding(
                                                view as ConstraintLayout,
                                                buttonAction,
                                                buttonDelete,
                                                imageViewHelper,
                                                imageViewPrimary,
                                                seekView,
                                                textViewStatus,
                                                textViewWaveformLoading,
                                                waveformView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Loaded once here and handed to stopLoader when the view is detached.
        loaderDrawable = ContextCompat.getDrawable(context, R.drawable.loader_on_light)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null when the view tree has no lifecycle owner; in that case clicks on the action button
        // launch nothing.
        val lifecycle = findViewTreeLifecycleOwner()?.lifecycleScope

        disposables.clear()
        disposables = CompositeDisposable()

        viewModel?.also { model ->
            val context = context
            // create the player once and keep it in the view model state
            model.state.run {
                // The player lives on in the view model state across attaches. The event listener
                // is added only to a newly built player, so reattaching never registers it twice.
                val player = player ?: ExoPlayer.Builder(context).build().apply {
                    addListener(PlayerEventListener(this, model))
                }
                this.player = player
            }

            // Every subscription goes into disposables, so detaching ends all of them together.
            disposables.add(model.modeObservable.switchMap(PlayerStateRenderer(this, model)).subscribe())
            disposables.add(model.modeStateObservable.subscribeNext(PlayerSeekStateRenderer(this)))
            disposables.add(
                model.modeObservable
                    .switchMap(PlayerRecorderStateMapper(model, this))
                    .subscribeNext(DeleteButtonVisibilityAction(this)),
            )
            disposables.add(model.modeObservable.subscribeNext(RecorderModeAction(this, model)))
            disposables.add(model.amplitudesObservable.subscribeNext(WaveformStateRenderer(this)))
        }

        // Each click starts a new coroutine in the owner's lifecycleScope, which is cancelled when
        // that lifecycle is destroyed.
        binding.buttonAction.setOnClickListener { lifecycle?.launch { PlayerRecorderAttachJob(this@PlayerRecorderView).run() } }
    }

    override fun onDetachedFromWindow() {
        // Subscriptions end before the superclass detach runs.
        disposables.dispose()
        loaderDrawable?.let { VisualUserStepsPresenter.stopLoader(it) }
        super.onDetachedFromWindow()
    }

    fun setOnMinLengthReachedListener(minLengthReachedListener: () -> Unit) {
        this.minLengthReachedListener = minLengthReachedListener
    }

    fun setOnRecordingCompleteListener(listener: (File) -> Unit) {
        this.recordingCompleteListener = listener
    }

    fun setOnRecordingDeletedListener(recordingDeletedListener: () -> Unit) {
        this.recordingDeletedListener = recordingDeletedListener
    }

    fun setOnRecordingStartedListener(recordingStartedListener: () -> Unit) {
        this.recordingStartedListener = recordingStartedListener
    }

    fun setTrack(url: String) {
        // The track is wrapped as a UriTrack with no start position.
        val track = Track.UriTrack(url)
        viewModel?.setSource(track)
    }

    fun animateIcon(@DrawableRes resId: Int, scale: Float) {
        // The old drawable moves to the helper image, which turns 180 degrees and shrinks to
        // nothing. Meanwhile the primary image, set to scale 0 and given resId, grows to scale.
        // Both animations last ANIMATION_DURATION, 300 ms.
        val currentDrawable = binding.imageViewPrimary.drawable
        binding.imageViewHelper.setImageDrawable(currentDrawable)
        binding.imageViewHelper.isVisible = true
        ViewScaleUtils.setScale(binding.imageViewPrimary, 0f)
        binding.imageViewPrimary.setImageResource(resId)
        binding.imageViewHelper.animate()
            .rotation(180f)
            .scaleY(0f)
            .scaleX(0f)
            .setDuration(ANIMATION_DURATION)
            .withEndAction {
                // Hides the helper and resets it, so the next icon change starts from the old icon at full size.
                binding.imageViewHelper.isVisible = false
                binding.imageViewHelper.rotation = 0f
                ViewScaleUtils.setScale(binding.imageViewHelper, 1f)
            }
        binding.imageViewPrimary.animate().scaleY(scale).scaleX(scale).setDuration(ANIMATION_DURATION)
    }

    fun deleteRecording() {
        // Does nothing without a view model or a recording file. Otherwise it returns to RECORDER
        // mode and clears the source and file from state before removing the file from disk.
        // setMode is called on the view model directly, so the permission check in the mode setter
        // does not apply here.
        viewModel?.let {
            val file = it.state.recordingFile ?: return
            it.setMode(Mode.RECORDER)
            it.state.source = null
            it.state.recordingFile = null
            file.delete()
        }
    }

    fun getRecordingAllowedDriver(): SharedSource<MigrationEngine, Boolean> {
        // Without a view model, callers get SharedSource.empty() instead of null, as do
        // trackDriver and modeDriver.
        return viewModel?.isRecordingObservable ?: SharedSource.empty()
    }

    fun getRecordingFile(): File? {
        return viewModel?.getRecordingFile()
    }

    val trackDriver: SharedSource<MigrationEngine, Track>
        get() = viewModel?.playerStateObservable ?: SharedSource.empty()

    val modeDriver: SharedSource<MigrationEngine, Mode>
        get() = viewModel?.modeObservable ?: SharedSource.empty()

    /**
     * startMs is a mutable property of the base class, not a constructor parameter of the data
     * classes, so their equals and hashCode ignore it. NoTrack is a single object, so every use
     * shares its startMs.
     */
    sealed class Track(var startMs: Long? = null) {
        object NoTrack : Track()
        data class FileTrack(val file: File) : Track()
        data class UriTrack(val url: String) : Track()
    }

    enum class Mode {
        PLAYER,
        RECORDER,
        /**
         * NOT_SET is what mode reports when there is no view model or the mode subject holds no
         * value.
         */
        NOT_SET
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
        private const val DEFAULT_FLAGS = 0

        /** The view's RecorderViewModel, null when there is none. */
        fun viewModelOf(view: PlayerRecorderView): RecorderViewModel? = view.viewModel

        fun formatDuration(view: PlayerRecorderView, time: Long): String {
            // Example: 83,456 ms gives minutes 1 as "01", seconds 83 % 60 = 23 as "23", and 456 /
            // 10 = 45 hundredths as "45". Minutes do not wrap, so 125 minutes stays "125".
            val minutes = formatTwoDigits(time / 60_000)
            val seconds = formatTwoDigits(time / 1_000 % 60)
            val millis = formatTwoDigits(time % 1_000 / 10)
            return view.context.getString(R.string.player_recorder_recorder_position, minutes, seconds, millis)
        }

        fun formatTwoDigits(value: Long): String {
            // Only values below 10 get a leading zero: 7 becomes "07", while 45 and 123 are
            // unchanged.
            return if (value < 10L) {
                "0$value"
            } else {
                "$value"
            }
        }

        fun configure(
            view: PlayerRecorderView,
            updatePeriod: Long = 100L,
            minLength: Long = 5 * 1000L,
            maxLength: Long = 2 * 60 * 60_000L,
        ) {
            // The defaults are a 100 ms recorder update period, a 5 s minimum and a 2 h maximum;
            // playerUpdatePeriod is left alone.
            view.minRecordingLength = minLength
            view.maxRecordingLength = maxLength
            view.recorderUpdatePeriod = updatePeriod
            // currentMode is null when there is no view model, so no mode is set. An existing
            // PLAYER or RECORDER mode is kept, and only an unset one becomes RECORDER. This path
            // also skips the permission check that the mode setter applies.
            val currentMode = view.viewModel?.let { it.modeSubject.value ?: Mode.NOT_SET }
            if (currentMode == Mode.NOT_SET) {
                view.viewModel?.setMode(Mode.RECORDER)
            }
        }
    }
}
