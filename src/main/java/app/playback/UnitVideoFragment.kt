/*
 * Plays a course unit's video in ExoPlayer and keeps the player, captions list, speed, overlay and
 * full-screen flags in the view model's playerState rather than in the fragment. initializePlayer
 * builds the player from the unit's media URI and merges in one side-loaded source per supported
 * caption file. A Player.Listener registered on that player starts autoplay, selects the first
 * caption track once, reports errors, and clamps seeks when unit completion is tied to watching.
 * Lifecycle calls attach and detach the player from the view. Full screen moves the player and
 * both controllers into an overlay container handed to MainActivity, and exitFullScreen moves them
 * back into binding.root.
 */
package app.playback

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import app.course3.UnitBottomBar
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.common.collect.ImmutableList
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitVideoAndAudioBinding
import com.ixnolor.android.application.databinding.ToolbarSyncVideoTimerBinding
import com.ixnolor.android.core.application.ui.MainActivity
import com.ixnolor.android.core.application.util.view.UniversalVideoPlayerView
import com.ixnolor.android.core.platform.data.entities.generated.unit.CaptionsEntryJson
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import common.toEntryList
import common.trackIdOf
import common.captionsEnabled
import app.ui.common.DialogFactory
import entities.CaptionsEntry
import app.lms.model.AttemptStatus as CompletionStatus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.unit2.UnitFragment
import app.util2.LogSink as Logger
import app.util2.matchGroup
import app.util.removeFromParent
import views.setDisplayed
import views.setHidden
import java.util.Locale
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.playback.PostLayoutTask as WindowedPostLayoutRunnable
import app.playback.ControlsVisibilityUpdater as PlayerControlsVisibilityListener
import app.playback.PlaybackSpeedLayoutUpdater as SpeedOptionsAnimationCallback

/**
 * Implements UniversalVideoPlayerView.PlayerControls, so callers load a URL, play, pause, release
 * and read the position through the fragment, which forwards each call to whatever player
 * playerState currently holds.
 */
class UnitVideoFragment : UnitFragment(R.layout.fragment_unit_video_and_audio), UniversalVideoPlayerView.PlayerControls {
    /**
     * Valid only while the view exists, so methods that can run without a view
     * (selectSubtitleTrack, unitTaskPause) check view != null before touching it.
     */
    val binding by viewBinding(FragmentUnitVideoAndAudioBinding::bind)
    /**
     * Inflated once on first countdown and reused; showCountdown attaches its root to the bottom
     * bar only while toolbarAttached is false.
     */
    private val toolbarBinding by lazy {
        ToolbarSyncVideoTimerBinding.inflate(layoutInflater)
    }
    val viewModel: PlayerViewModel by viewModel()
    override val unitState: PlayerViewModel get() = viewModel
    val logger: Logger by inject()
    private val dialogHandle: DialogFactory by inject()
    /**
     * Registered with the player view in onStart and cleared in onStop, so it only receives
     * callbacks while the fragment is started.
     */
    private val controlsListener = PlayerControlsVisibilityListener(this)
    /**
     * Added to the player in initializePlayer, or in onViewCreated when a kept player is reused,
     * and removed in onDestroyView so a destroyed view gets no callbacks.
     */
    private val unitFragmentListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Runs on every playback state change, but acts only while the view model's unitStatus
            // equals 2; the unit is then started, and playback begins through unitTaskPause when
            // autoplay applies.
            if (viewModel.unitStatus == 2) {
                viewModel.startUnit()
                if (isPlaybackSpeedAvailable()) {
                    unitTaskPause()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // A null errorListener means the error is only logged.
            errorListener?.invoke(error)
            logger.logException(error, "ExoPlayer error")
        }

        override fun onTracksChanged(tracks: Tracks) {
            // Runs at most once per newly built player: subtitleSelected is reset to false only
            // when onViewCreated creates a player, and set back to true after the first caption
            // entry (not the "off" option) is chosen.
            if (!subtitleSelected) {
                if (hasSubtitles() && !isSubtitlesEnabled()) {
                    selectSubtitleTrack(true, subtitleTracks()[0])
                    subtitleSelected = true
                }
            }
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
        ) {
            // Clamps seeks past the furthest watched second. Example: maxWatchedSeconds 30 and a
            // seek to 45_500 ms gives 45 > 30, so the player seeks to 30_000 and that is stored;
            // the resulting seek lands at 30 seconds, which is not above 30, and is stored through
            // the else branch.
            if (isSyncTimerRequired()) {
                val newPositionSeconds = (newPosition.positionMs / 1000).toInt()
                if (newPositionSeconds > viewModel.maxWatchedSeconds) {
                    val allowedPosition = viewModel.maxWatchedSeconds * 1000L
                    playerInfo()?.seekTo(allowedPosition)
                    viewModel.playerState.lastPlayerPosition = allowedPosition
                } else {
                    viewModel.playerState.lastPlayerPosition = newPosition.positionMs
                }
            }
        }
    }

    /**
     * In full screen, back only leaves full screen and consumes the press; otherwise UnitFragment
     * decides.
     */
    override fun handleBackPress(): Boolean {
        // In full screen, back only leaves full screen and reports the press handled instead of delegating.
        return if (isFullScreen()) {
            exitFullScreen(true)
            true
        } else super.handleBackPress()
    }

    fun isFullScreen(): Boolean = viewModel.playerState.isFullScreen
    fun subtitleTracks(): List<CaptionsEntry> =
        viewModel.playerState.unitInfo?.captions?.toEntryList() ?: emptyList()

    /**
     * Requires both the unit's captions flag and at least one caption entry, so an enabled flag
     * with an empty list still hides the subtitle controls.
     */
    fun hasSubtitles(): Boolean = viewModel.playerState.unitInfo?.captions?.captionsEnabled() == true &&
            subtitleTracks().isNotEmpty()

    /**
     * Resumes only when setPaused recorded that the player had been playing, so a pause the user
     * chose is not undone.
     */
    override fun play() {
        if (viewModel.playerState.isAudioPaused) {
            playerInfo()?.play()
        }
    }

    override fun setPaused(paused: Boolean) {
        // The flag is true only if the player was playing and no pause was asked for, so play()
        // restarts playback only in that case. The player is paused either way.
        viewModel.playerState.isAudioPaused = playerInfo()?.isPlaying == true && !paused
        playerInfo()?.pause()
    }

    /**
     * Backed by playerState, so it outlives the view. After onViewCreated it holds an "off" entry
     * at index 0 followed by the caption entries, so each caption's index here is one greater than
     * in subtitleTracks.
     */
    fun subtitleOptions(): MutableList<CaptionsEntry> = viewModel.playerState.captionsOptions
    fun playerInfo(): ExoPlayer? = viewModel.playerState.exoPlayer

    // Autoplay is requested by the unit and has not been switched off for this session
    fun isPlaybackSpeedAvailable(): Boolean =
        viewModel.playerState.unitInfo?.autoplay == true && !viewModel.playerState.autoplayDisabled

    fun isSpeedControllerEnabled(): Boolean {
        return viewModel.playerState.unitInfo?.playbackSpeedEnabled ?: false
    }

    /**
     * A null status counts as not completed, so syncing applies until the status is known to be
     * completed.
     */
    fun isSyncTimerRequired(): Boolean {
        val status = viewModel.unitEntity?.statusValue
        return status != CompletionStatus.completed &&
                viewModel.playerState.unitInfo?.syncVideoWithUnitCompletion == true
    }

    fun showControllerInFullScreen() {
        if (isFullScreen()) {
            binding.playerView.showController()
        }
    }

    /**
     * Records the button state, chosen index and enabled flag before touching the player, so the
     * UI and state update even when a later check returns early. It finds the first text renderer,
     * then searches its track groups for a format whose id equals the id from trackIdOf;
     * initializePlayer gives each caption source that same id. If nothing matches, group 0 and
     * track 0 are used.
     */
    fun selectSubtitleTrack(enable: Boolean, language: CaptionsEntry?) {
        if (view == null) return
        binding.subtitleController.buttonSubtitle.isChecked = enable
        // indexOf gives -1 for a null or absent entry, which coerceAtLeast turns into 0, the "off"
        // option's index.
        val index = subtitleOptions().indexOf(language).coerceAtLeast(0)
        viewModel.playerState.lastCaptionsOption = index
        viewModel.playerState.areSubtitlesEnabled = enable
        val languageLabel = language?.let { trackIdOf(subtitleOptions(), it) }
        val trackSelector = playerInfo()?.trackSelector as? DefaultTrackSelector ?: return
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        if (mappedTrackInfo == null) {
            logger.logError("Subtitles error -> Current mapped track info is null!")
            return
        }
        // -1 marks "no text renderer"; the first renderer of text type wins when there are
        // several.
        val rendererIndex = (0 until mappedTrackInfo.rendererCount)
            .firstOrNull { mappedTrackInfo.getRendererType(it) == C.TRACK_TYPE_TEXT } ?: -1
        if (rendererIndex < 0) {
            logger.logError("Subtitles error -> Subtitles (text) renderer not found!")
            return
        }
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        if (trackGroups.length == 0) {
            logger.logError("Subtitles error -> Subtitles track group not found!")
            return
        }
        var groupIndex = 0
        var trackIndex = 0
        // The labeled break stops at the first matching format across all groups.
        groups@ for (group in 0 until trackGroups.length) {
            val trackGroup = trackGroups[group]
            for (trackIdx in 0 until trackGroup.length) {
                if (trackGroup.getFormat(trackIdx).id == languageLabel) {
                    groupIndex = group
                    trackIndex = trackIdx
                    break@groups
                }
            }
        }
        // clearOverrides drops every earlier override, so only this call's choice is applied.
        // Enabling replaces any override of the same type; disabling adds an override with no
        // track indices, which in ExoPlayer plays no track from that group.
        val overrides = trackSelector.parameters.buildUpon().clearOverrides()
        if (enable) {
            val selectionOverride =
                TrackSelectionOverride(trackGroups[groupIndex], ImmutableList.of(trackIndex))
            overrides.setOverrideForType(selectionOverride)
        } else {
            val override = TrackSelectionOverride(trackGroups[groupIndex], ImmutableList.of())
            overrides.addOverride(override)
        }

        trackSelector.setParameters(overrides.build())

        logger.logInfo("Subtitles -> Subtitles track ${if (enable) "enabled" else "disabled"}! - Group index: $groupIndex, Track Index: $trackIndex, Track ID: $languageLabel")
    }

    /**
     * With no arguments it toggles the stored overlay state. The new state is written first so
     * click handlers and restoreSpeedControllerState read it. animated = false sets the shared
     * duration to 0, so every option jumps straight to its end margin and alpha.
     */
    fun animateSpeedOptions(
        maximized: Boolean = !viewModel.playerState.isPlaybackSpeedOverlayMaximized,
        animated: Boolean = true,
    ) {
        viewModel.playerState.isPlaybackSpeedOverlayMaximized = maximized
        speedControllerLazy.duration = if (animated) {
            resources.getInteger(R.integer.playback_speed_controller_options_appearance_duration)
        } else {
            0
        }
        val animationRequest = if (maximized) {
            AnimationRequest.ShowController
        } else {
            AnimationRequest.HideController
        }
        // Each option animates its margin and alpha together. Showing goes from half the margin to
        // the full margin with an interpolator whose last control point is 1.3, so it overshoots
        // before settling; hiding goes to 0. Example: a 40 px margin animates 20 to 40 when shown
        // and 40 to 0 when hidden.
        for (speedOption in playbackSpeedOptions) {
            val speedControllerUpdateTask = speedControllerLazy
            val optionView = binding.playbackSpeedController.root.findViewById<View>(speedOption.buttonResId)
            val marginDp = resources.getDimensionPixelSize(speedOption.marginResId)
            // Options whose button is missing from the layout are skipped; their dimension is
            // still read first.
            if (optionView == null) continue
            val startingMargin: Int
            val endingMargin: Int
            val pathInterpolator: PathInterpolator
            when (animationRequest) {
                AnimationRequest.ShowController -> {
                    startingMargin = marginDp / 2
                    endingMargin = marginDp
                    pathInterpolator = PathInterpolator(0.4f, 0.2f, 0f, 1.3f)
                }

                else -> {
                    startingMargin = marginDp
                    endingMargin = 0
                    pathInterpolator = PathInterpolator(0.4f, 0.2f, 0f, 1.0f)
                }
            }
            val animator = ValueAnimator.ofInt(startingMargin, endingMargin).apply {
                setInterpolator(pathInterpolator)
                setDuration(speedControllerUpdateTask.duration.toLong())
                addUpdateListener(
                    SpeedOptionAnimationUpdater(
                        speedControllerUpdateTask, optionView
                    )
                )
                addListener(ShowOnAnimationStart(animationRequest, optionView))
                addListener(HideOnAnimationEnd(animationRequest, optionView))
            }

            // Alpha goes 0 to 1 when showing and 1 to 0 when hiding, over the same duration as the
            // margin.
            val alphaAnimator = ValueAnimator.ofFloat(
                when (animationRequest) {
                    AnimationRequest.ShowController -> {
                        0f
                    }

                    else -> {
                        1f
                    }
                },
                when (animationRequest) {
                    AnimationRequest.ShowController -> {
                        1f
                    }

                    else -> {
                        0f
                    }
                },
            ).apply {
                setDuration(speedControllerUpdateTask.duration.toLong())
                addUpdateListener { optionView.alpha = it.animatedValue as Float }
            }

            // Each option gets its own set, started in the same loop pass, so all options move at
            // the same time.
            AnimatorSet().apply {
                playTogether(
                    animator, alphaAnimator
                )
            }.start()
        }
    }

    // Restores the speed controller to the state kept in the view model once it has been laid out
    fun restoreSpeedControllerState() {
        animateSpeedOptions(viewModel.playerState.isPlaybackSpeedOverlayMaximized, false)
        updateSpeedLabel(viewModel.playerState.selectedPlaybackSpeed)
    }

    @SuppressLint("SetTextI18n")
    fun updateSpeedLabel(speed: Float) {
        val speedController = binding.playbackSpeedController
        if (speed == 1f) {
            speedController.selectedSpeedTextView.setHidden(200L)
            speedController.defaultSpeedImageView.setDisplayed(200L)
        } else {
            speedController.selectedSpeedTextView.text = "x $speed"
            speedController.selectedSpeedTextView.setDisplayed(200L)
            speedController.defaultSpeedImageView.setHidden(200L)
        }

    }

    /**
     * Stores the new URI, then releases the current player and builds a new one from that URI.
     */
    override fun loadUrl(url: String) {
        viewModel.playerState.unitInfo?.let { it.mediaUri = Uri.parse(url) }
        release()
        initializePlayer()
    }

    /**
     * Stop comes before release; a released player cannot be prepared again, so loadUrl builds a
     * new one right after.
     */
    override fun release() {
        playerInfo()?.stop()
        playerInfo()?.release()
    }

    override fun isPlaying(): Boolean {
        return playerInfo()?.isPlaying == true
    }

    /**
     * currentPosition is in milliseconds and is narrowed to Int; with no player the result is 0.
     */
    override fun getPosition(): Int = (playerInfo()?.currentPosition ?: 0L).toInt()

    override fun reset() = Unit

    /**
     * Clearing toolbarAttached makes the next showCountdown attach the toolbar again.
     */
    fun onTimerStopped() {
        unitBottomBar()?.hideAlternativeToolbar()
        toolbarAttached = false
    }

    fun playerType(): Int {
        return type
    }

    /**
     * Only the listener is removed; the player stays in playerState for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playerInfo()?.removeListener(unitFragmentListener)
    }

    /**
     * When autoplay applies, a player that is ready or ended starts at once; any other state is
     * prepared, and the later state change reaches unitFragmentListener.
     */
    override fun displayUnit() {
        super.displayUnit()
        if (isPlaybackSpeedAvailable()) {
            val playbackState = playerInfo()?.playbackState
            if (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED) {
                unitTaskPause()
            } else {
                playerInfo()?.prepare()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.hidesBottomBarTimer) {
            // The bar's own countdown stays hidden; the video's toolbar shows the time instead.
            unitBottomBar()?.actionButton?.visibility = View.GONE
        }
    }

    /**
     * Rebinds the player kept in playerState. A full-screen flag left true by onStop's
     * exitFullScreen(false) puts the player back into full screen here.
     */
    override fun onStart() {
        super.onStart()
        binding.playerView.player = playerInfo()
        binding.playerView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { controlsListener(it) })
        if (isFullScreen()) {
            enterFullScreen()
        }
    }

    /**
     * Passing false keeps isFullScreen set, so onStart restores full screen after the fragment
     * comes back.
     */
    override fun onStop() {
        super.onStop()
        if (isFullScreen()) {
            exitFullScreen(false)
        }
        // The cast selects the ControllerVisibilityListener overload of
        // setControllerVisibilityListener.
        binding.playerView.setControllerVisibilityListener(null as StyledPlayerView.ControllerVisibilityListener?)
        binding.playerView.player = null
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        // The list is cleared before refilling, so a recreated view does not add the captions or
        // the "off" entry twice.
        if (hasSubtitles()) {
            subtitleOptions().clear()
            subtitleOptions().addAll(subtitleTracks())
            subtitleOptions().apply {
                val offOption = CaptionsEntryJson().apply {
                    name = getString(R.string.captions_off_option)
                    id = 0
                    url = ""
                    language = ""
                }
                add(0, offOption)
            }
        }
        // The player lives in the view model state and survives view recreation. A new one is
        // built only when none exists; a kept one gets back the listener onDestroyView removed.
        if (playerInfo() == null) {
            subtitleSelected = false
            initializePlayer()
        } else playerInfo()?.addListener(unitFragmentListener)
        // The full-screen button is shown only while the unit is not completed.
        val fullScreenButton: ImageButton = binding.playerView.findViewById(R.id.custom_fullscreen_button)
        fullScreenButton.apply {
            visibility = if (!unitIsCompleted()) View.VISIBLE else View.GONE
            setOnClickListener {
                if (isFullScreen()) exitFullScreen(true) else enterFullScreen()
            }
        }

        // With subtitles shown, a separate end margin leaves room for the subtitle controller;
        // otherwise spacing_xlarge is used.
        binding.playbackSpeedController.root.apply {
            visibility = if (isSpeedControllerEnabled()) View.VISIBLE else View.GONE
            (layoutParams as? ConstraintLayout.LayoutParams)?.marginEnd = resources.getDimensionPixelSize(
                if (hasSubtitles()) {
                    R.dimen.playback_speed_controller_margin_end
                } else {
                    R.dimen.spacing_xlarge
                }
            )
        }
        if (isSpeedControllerEnabled()) {
            binding.playbackSpeedController.mainButton.setOnClickListener { animateSpeedOptions() }
            // Each option sets the speed, updates the label and collapses the overlay without a
            // toggle.
            for (speedOption in playbackSpeedOptions) {
                binding.playbackSpeedController.root
                    .findViewById<View>(speedOption.buttonResId)
                    .setOnClickListener {
                        setPlaybackSpeed(speedOption.speed)
                        updateSpeedLabel(speedOption.speed)
                        animateSpeedOptions(false)
                    }
            }
        }
        binding.subtitleController.root.visibility = if (hasSubtitles()) View.VISIBLE else View.GONE
        if (hasSubtitles()) {
            // The toggle flips the enabled flag and always uses the first caption entry, whatever
            // was picked before.
            binding.subtitleController.buttonSubtitle.setOnClickListener {
                selectSubtitleTrack(!isSubtitlesEnabled(), subtitleTracks().firstOrNull())
            }
        }
        (binding.playerView.subtitleView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
            resources.getDimensionPixelSize(R.dimen.spacing_large)
        // Waits for the first draw so animations run on laid-out views; in full screen,
        // enterFullScreen adds its own pre-draw task to the controller instead.
        if (!isFullScreen()) {
            val rootView = binding.playbackSpeedController.root
            rootView.doOnPreDraw { restoreSpeedControllerState() }
        }
        // A tap anywhere on the root collapses a maximized speed overlay.
        binding.root.setOnClickListener {
            if (viewModel.playerState.isPlaybackSpeedOverlayMaximized) {
                animateSpeedOptions(false)
            }
        }
    }

    /**
     * Puts the unit back to a fresh start: autoplay re-enabled, playback rewound and stopped,
     * controller shown, any synced progress zeroed and saved, countdown toolbar removed and speed
     * back to 1x.
     */
    override fun destroyUnit() {
        super.destroyUnit()
        viewModel.playerState.autoplayDisabled = false
        playerInfo()?.seekTo(0L)
        playerInfo()?.stop()
        binding.playerView.showController()
        viewModel.run {
            if (hasSyncedProgress()) {
                syncedPosition = 0L
                playerState.lastPlayerPosition = 0L
                saveProgress()
            }
        }
        unitBottomBar()?.hideAlternativeToolbar()
        toolbarAttached = false
        setPlaybackSpeed(1f)
        updateSpeedLabel(1f)
    }

    /**
     * When watching is synced to completion, the action button is hidden and the video toolbar
     * shows the countdown. Progress is 100 - currentTime * 100 / total with integer division, e.g.
     * 30 of 120 gives 100 - 25 = 75, and 7 of 30 gives 100 - 23 = 77; a total below 1 is treated
     * as 1.
     */
    override fun showCountdown(bottomBar: UnitBottomBar, currentTime: Int, totalSeconds: Int) {
        if (!isSyncTimerRequired()) {
            super.showCountdown(bottomBar, currentTime, totalSeconds)
        } else {
            bottomBar.actionButton.visibility = View.GONE
            if (!toolbarAttached) {
                bottomBar.showAlternativeToolbar(toolbarBinding.root)
                toolbarAttached = true
            }
            toolbarBinding.textCompletes.text = String.format(getString(R.string.test_time_completes_in), formatTime(currentTime))
            toolbarBinding.progressCompletes.progress = 100 - currentTime * 100 / if (totalSeconds < 1) 1 else totalSeconds
        }
    }

    fun isSubtitlesEnabled(): Boolean = viewModel.playerState.areSubtitlesEnabled

    companion object {
        fun create(unitInfo: CoursePlayer.UnitInfo): UnitVideoFragment = newInstance(unitInfo)

        /**
         * onCreateAction runs once the fragment is created, so the unit reaches playerState only
         * after the view model is available.
         */
        fun newInstance(aUnit: CoursePlayer.UnitInfo): UnitVideoFragment {
            return UnitVideoFragment().apply {
                // The unit is passed through onCreateAction, so the view model is not
                // touched inside newInstance.
                onCreateAction = { viewModel.playerState.unitInfo = aUnit }
            }
        }
    }

    override fun getUrl(): String? {
        return viewModel.playerState.unitInfo?.mediaUri?.toString()
    }

    /**
     * Returns without building a player when the unit has no media URI or the fragment has no
     * context. Passing true to setAudioAttributes lets ExoPlayer manage audio focus. The player
     * goes into playerState before it is bound, so playerInfo() returns it from then on.
     */
    fun initializePlayer() {
        val mediaUri = viewModel.playerState.unitInfo?.mediaUri ?: return
        val context = context ?: return
        val coursePlayer = ExoPlayer.Builder(context).build()
        coursePlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build(),
            true
        )
        viewModel.playerState.exoPlayer = coursePlayer
        playerInfo()?.addListener(unitFragmentListener)
        binding.playerView.player = playerInfo()
        binding.playerView.setControllerAutoShow(true)
        binding.playerView.setControllerHideOnTouch(!unitIsCompleted())
        // A completed unit gets a timeout of 0, which StyledPlayerView treats as never
        // auto-hiding, and touch no longer hides the controller.
        binding.playerView.setControllerShowTimeoutMs(if (!unitIsCompleted()) 4_000 else 0)

        val subtitles = subtitleTracks()
        val dataSourceFactory = DefaultDataSource.Factory(context)
        val mediaItem: MediaItem = MediaItem.fromUri(mediaUri)
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        // Each caption becomes its own source: entries without a URL are skipped, and the
        // extension after the last dot picks the MIME type. Example: a path ending captions.en.VTT
        // gives "vtt" and then text/vtt; any other extension skips the entry.
        val mediaSource = if (subtitles.isNotEmpty()) {
            val subtitleSources = ArrayList<SingleSampleMediaSource>()
            for (entry in subtitles) {
                val url = entry.url() ?: continue
                val extension = matchGroup(
                    url,
                    "\\.(?=[^.]*\$)([A-Za-z0-9]+)",
                    1,
                    setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
                )?.lowercase(Locale.ROOT)
                logger.logDebug("Subtitles file extension -> $extension", null)
                val mimeType = when (extension) {
                    "srt" -> "application/x-subrip"
                    "vtt" -> "text/vtt"
                    else -> null
                } ?: continue
                val language = entry.language()
                val label = entry.label()
                val subtitleBuilder = MediaItem.SubtitleConfiguration.Builder(Uri.parse(url))
                    .setMimeType(mimeType)
                if (language != null) {
                    subtitleBuilder.setLanguage(language)
                }
                if (label != null) {
                    subtitleBuilder.setLabel(label)
                }
                // This id is what selectSubtitleTrack matches against format ids. Treating load
                // errors as end of stream keeps a failing caption file from failing video
                // playback.
                val trackId = trackIdOf(subtitleOptions(), entry)
                subtitleSources.add(
                    SingleSampleMediaSource.Factory(dataSourceFactory)
                        .setTrackId(trackId)
                        .setTreatLoadErrorsAsEndOfStream(true)
                        .createMediaSource(subtitleBuilder.build(), C.TIME_UNSET)
                )
            }
            // Merging happens only when at least one caption source was built; otherwise the plain
            // video source is used.
            if (subtitleSources.size != 0) {
                MergingMediaSource(videoSource, *subtitleSources.toTypedArray())
            } else {
                videoSource
            }
        } else {
            videoSource
        }
        coursePlayer.setMediaSource(mediaSource)
        coursePlayer.prepare()
    }

    /**
     * A missing unit counts as not completed.
     */
    fun unitIsCompleted(): Boolean = viewModel.playerState.unitInfo?.unitIsCompleted ?: false

    /**
     * Starts playback. When a view exists, the controller is shown for completed units and hidden
     * otherwise.
     */
    fun unitTaskPause() {
        playerInfo()?.play()
        if (view != null) {
            binding.playerView.run {
                if (unitIsCompleted()) {
                    showController()
                } else hideController()
            }
        }
    }

    /**
     * The speed is stored even without a player, so restoreSpeedControllerState can show the right
     * label later. withSpeed leaves pitch unchanged.
     */
    fun setPlaybackSpeed(speed: Float) {
        viewModel.playerState.selectedPlaybackSpeed = speed
        playerInfo()?.run {
            playbackParameters = playbackParameters.withSpeed(speed)
        }
    }

    /**
     * Sets the flag first, then moves the player view and both controllers into a new
     * ConstraintLayout that fills its parent. The player view is added first, so the controllers
     * are drawn above it. The container is then handed to MainActivity as an overlay.
     */
    fun enterFullScreen() {
        viewModel.playerState.isFullScreen = true
        val rootView = context?.let {
            val rootView = ConstraintLayout(it).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }

            binding.playerView.apply {
                removeFromParent()
                (layoutParams as? ConstraintLayout.LayoutParams)?.width = ViewGroup.LayoutParams.MATCH_PARENT
                (layoutParams as? ConstraintLayout.LayoutParams)?.height = ViewGroup.LayoutParams.MATCH_PARENT
                findViewById<ImageButton>(R.id.custom_fullscreen_button)?.setImageResource(R.drawable.ic_fullscreen_exit)
                rootView.addView(this)
            }

            binding.playbackSpeedController.root.apply {
                removeFromParent()
                rootView.addView(this)
                (layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.playback_speed_controller_full_screen_bottom_margin)
                OneShotPreDrawListener.add(this, PostLayoutRunnable(this, this@UnitVideoFragment))
            }
            binding.subtitleController.root.apply {
                removeFromParent()
                rootView.addView(this)
                (layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                    resources.getDimensionPixelSize(R.dimen.playback_speed_controller_full_screen_bottom_margin)
            }
            rootView
        }


        (activity as? MainActivity)?.showOverlay(rootView, true)
    }

    /**
     * Only a user-driven exit clears the flag; onStop passes false so onStart can re-enter. Width
     * and height 0 let ConstraintLayout size the player from its constraints again, and the
     * controllers are re-added after the player so they stay on top.
     */
    fun exitFullScreen(withUserConsent: Boolean) {
        if (withUserConsent) {
            viewModel.playerState.isFullScreen = false
        }
        (activity as? MainActivity)?.showOverlay(null, false)
        binding.playerView.apply {
            removeFromParent()
            (layoutParams as? ConstraintLayout.LayoutParams)?.width = 0
            (layoutParams as? ConstraintLayout.LayoutParams)?.height = 0
            findViewById<ImageButton>(R.id.custom_fullscreen_button)?.setImageResource(R.drawable.ic_exo_custom_fullscreen_enter)
        }
        binding.root.addView(binding.playerView)
        binding.playbackSpeedController.root.apply {
            removeFromParent()
            binding.root.addView(this)
            (layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.spacing_xlarge)
            OneShotPreDrawListener.add(this, WindowedPostLayoutRunnable(this, this@UnitVideoFragment))
        }
        binding.subtitleController.root.apply {
            removeFromParent()
            binding.root.addView(this)
            (layoutParams as? ConstraintLayout.LayoutParams)?.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.spacing_xlarge)
        }
    }

    fun onDetached() {
    }

    /**
     * Starts true so a kept player never repeats the automatic caption selection; onViewCreated
     * sets it false only when it builds a new player.
     */
    private var subtitleSelected = true
    /**
     * True while the countdown toolbar is in the bottom bar; cleared by onTimerStopped and
     * destroyUnit.
     */
    private var toolbarAttached = false
    var subtitleTrackSelectionCallback: DialogFactory.SelectionCallback<CaptionsEntry>? = null
    /**
     * Each entry pairs an option button with its margin dimension and speed; animateSpeedOptions
     * starts the options in this order.
     */
    private val playbackSpeedOptions = listOf(
        PlaybackSpeedOption(R.id.speed_option_0_50, R.dimen.speed_option_0_50_margin, 0.5f),
        PlaybackSpeedOption(R.id.speed_option_1_00, R.dimen.speed_option_1_00_margin, 1.0f),
        PlaybackSpeedOption(R.id.speed_option_1_25, R.dimen.speed_option_1_25_margin, 1.25f),
        PlaybackSpeedOption(R.id.speed_option_1_50, R.dimen.speed_option_1_50_margin, 1.5f),
        PlaybackSpeedOption(R.id.speed_option_2_00, R.dimen.speed_option_2_00_margin, 2.0f),
    )
    /**
     * Created on first use, when resources are available; animateSpeedOptions overwrites its
     * duration before each run, and every animator reads it.
     */
    private val speedControllerLazy by lazy {
        SpeedOptionsAnimator(
            resources.getInteger(R.integer.playback_speed_controller_options_appearance_duration),
            SpeedOptionsAnimationCallback(this)
        )
    }
    private val progressSubject = BehaviorSubject.create<Int>()
    /**
     * Called with each player error before it is logged.
     */
    var errorListener: ((t: PlaybackException) -> Unit)? = null
    private val eventLogger = EventLogger(null)
    private val type = 2

    /**
     * One speed button: its view id, the dimension for its open margin, and the speed it applies.
     */
    data class PlaybackSpeedOption(
        val buttonResId: Int,
        val marginResId: Int,
        val speed: Float,
    )
}
