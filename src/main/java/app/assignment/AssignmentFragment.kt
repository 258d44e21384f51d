/*
 * Runs an assignment unit screen where the learner reads the question as HTML, picks an answer
 * mode (text, file, camera photo or video, or audio recording), submits it from a bottom toolbar,
 * and then sees the attempt's outcome and the instructor's reply. onViewCreated wires button
 * clicks, text changes and recorder modes into driver streams that become EditingState values; the
 * view model turns these into the editing state, whether submit is allowed, and the submission
 * results, which feed back into the toolbar and the answer panels. Bottom sheets record what they
 * show in the view model's activeSheetContent. onPause saves the open sheet's state and onResume
 * reopens the matching sheet from it. Switching panels can play a circular reveal drawn over
 * screenshots in previewLayout.
 */
package app.assignment

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.assignment.AssignmentContentViewModel.AudioFileAndState
import app.assignment.AssignmentContentViewModel.EditingState
import app.driver.Driver
import app.driver.asDriver
import app.driver.asDriverOrDefault
import app.lms.model.AnswerType
import app.lms.model.AttemptStatus
import app.recorder.LabelProvider
import app.sheet.content.HtmlSheetContent
import app.sheet.content.SheetHeaderText
import app.sheet.content.SimpleSheetHeader as ViewSheetContent
import app.ui.common.ApiClient
import app.ui.common.AssignmentViewModelState
import app.ui.common.BottomSheet
import app.ui.common.FileChooser
import app.ui.common.WebViewOptions
import app.unit2.UnitFragment
import app.util2.TextUtils2
import app.util.captureView
import app.util.removeFromParent
import attachments.UploadFactory
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentUnitAssignmentBinding
import com.ixnolor.android.application.databinding.LayoutCameraMenuBinding
import com.ixnolor.android.application.databinding.ToolbarBottomAssignmentButtonsBinding
import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class AssignmentFragment :
    UnitFragment(R.layout.fragment_unit_assignment) {

    private val popupBuilder by inject<BottomSheet.BottomSheetFactory>()

    val captureController by inject<FileChooser>()

    val binding by viewBinding(FragmentUnitAssignmentBinding::bind)

    private var bottomSheet: BottomSheet? = null

    private var replySheet: ReplySheet? = null

    private val htmlFormatter by inject<LabelProvider>()

    override val unitState by viewModel<AssignmentContentViewModel>()

    val viewModel: AssignmentContentViewModel get() = unitState

    private val webViewController by inject<ApiClient>()

    private val cameraPermissionSubject =
        PublishSubject.create<Unit>()

    private val retrySubject =
        PublishSubject.create<Unit>()

    private val viewWillAppearSubject =
        BehaviorSubject.create<Unit>()

    val audioFileAndStateSubject =
        PublishSubject.create<AudioFileAndState>()

    val pendingClickSubject =
        PublishSubject.create<Unit>()

    private val uploadState by inject<UploadFactory>()

    /**
     * Delegating to the property reference reads uploadState.isUploading on every access, so
     * checks such as canGoBackNow and the reply filter see the current upload flag, not a copy.
     */
    private val uploading by uploadState::isUploading

    /**
     * The completion status is read once, on first access, and cached for the fragment's lifetime.
     * isPending, isCompleted and isFailed are derived from this cached value, so a status change
     * after first use is not reflected in them.
     */
    private val answerStatus by lazy {

        unitState.state.unitInfo?.completionStatus ?: AttemptStatus.unknown
    }

    private var recordingEnabled =
        false

    private val isPending by lazy {
        answerStatus == AttemptStatus.pending
    }
    private val isCompleted by lazy {
        answerStatus == AttemptStatus.completed
    }

    private val isFailed by lazy {
        answerStatus == AttemptStatus.failed
    }

    /**
     * Builds the HTML body of the instructor-reply sheet once: a bold grade line made by
     * formatting the ilt_grade string with the assignment rank, then a bold comments label
     * followed by the assignment code passed through TextUtils2.base64Decode. A missing rank or
     * code becomes an empty string.
     */
    private val commentsText by lazy {
        val title = getString(R.string.ilt_grade)
        "<b>" + String.format(title, unitState.state.unitInfo?.assignment?.rank ?: "") +
                "</b><br><b>${getString(R.string.ilt_comments)}</b> ${unitState.state.unitInfo?.assignment?.code?.let { TextUtils2.base64Decode(it) } ?: ""}"
    }

    /**
     * Inflated with no parent; setBottomToolbarVisible hands its root to the unit's bottom bar as
     * an alternative toolbar.
     */
    private val bottomToolbar by lazy {
        ToolbarBottomAssignmentButtonsBinding.inflate(
            layoutInflater,
            null,
            false
        )
    }

    // The toolbar is inflated lazily and may fail when the fragment is not attached
    val cancelButton: Button?
        get() = try {
            bottomToolbar.buttonCancel
        } catch (e: Throwable) {
            null
        }

    val replyButton: Button?
        get() = try {
            bottomToolbar.buttonReply
        } catch (e: Throwable) {
            null
        }

    val loadingIndicator: AppCompatImageView?
        get() = try {
            bottomToolbar.loadingIndicatorView
        } catch (e: Throwable) {
            null
        }

    /**
     * If the camera helper is not ready, the tap goes to toggleRecording instead of the camera.
     * Otherwise the helper is replaced by one for photos only when the requested media type
     * changes, and observeCameraResults subscribes to the new helper before capture starts.
     * Repeated photo taps reuse the existing helper and subscription.
     */
    fun onPhotoButtonClick() {
        if (!unitState.cameraAttachmentHelper.isReady) {
            toggleRecording()
            return
        }
        unitState.apply {
            if (state.cameraRequestedMediaType != FileChooser.MediaType.PHOTO) {
                cameraAttachmentHelper = cameraAttachmentHelperFactory.create(FileChooser.MediaType.PHOTO)
                state.cameraRequestedMediaType = FileChooser.MediaType.PHOTO
                observeCameraResults()
            }
            startCameraCapture()
        }
    }

    /**
     * Same flow as onPhotoButtonClick, but for video. Going from photo to video or back creates a
     * fresh helper and adds one more result subscription each time.
     */
    fun onVideoButtonClick() {
        if (!unitState.cameraAttachmentHelper.isReady) {
            toggleRecording()
            return
        }
        unitState.apply {
            if (state.cameraRequestedMediaType != FileChooser.MediaType.VIDEO) {
                cameraAttachmentHelper = cameraAttachmentHelperFactory.create(FileChooser.MediaType.VIDEO)
                state.cameraRequestedMediaType = FileChooser.MediaType.VIDEO
                observeCameraResults()
            }
            startCameraCapture()
        }
    }

    /**
     * Each call adds a new subscription to disposables for the helper that is current at the time
     * of the call. Every camera result goes through onCameraResult and then shows the submit
     * buttons with the reveal animation.
     */
    private fun observeCameraResults() {
        val viewModel = unitState
        val fragmentRef = WeakReference(this)
        disposables.add(
            viewModel.cameraAttachmentHelper.attachments()
                .map { viewModel.onCameraResult(it) }
                .drive { fragmentRef.get()?.showSubmitButtons(true) }
        )
    }

    /**
     * Registered as a field initializer because AndroidX requires activity-result registration
     * before the fragment is created. Whether the permission is granted or denied, the callback
     * re-emits viewWillAppear, which makes the editing-state stream re-read the view model's
     * current state.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            viewWillAppearSubject.onNext(Unit)
        }

    /**
     * Exactly one of these four panels is visible at a time; highlightView shows one and hides the
     * other three.
     */
    private val viewsToToggle by lazy {
        listOf<View>(
            binding.editTextYourAnswer,
            binding.groupPlayerRecorder,
            binding.buttonsModifyAnswer,
            binding.buttonsSubmitAnswer
        )
    }

    /**
     * @param view view that must be in viewsToToggle List
     */
    private fun highlightView(view: View) {

        for (itemView in viewsToToggle) {

            // A view that is not in the list leaves all four panels hidden.
            itemView.isVisible = view == itemView
        }
    }

    /**
     * When the helper reports that it can still request permission, it is stopped and nothing else
     * changes on screen. Otherwise the permission-denied panel replaces the bottom controls.
     */
    private fun toggleRecording() {

        if (unitState.cameraAttachmentHelper.canRequestPermission) {
            unitState.cameraAttachmentHelper.stop()
            return
        }

        showPermissionsDenied()
    }

    /** With the microphone permission the recorder is made ready to record; without it the permission is asked for. */
    private fun prepareRecorder() {
        if (captureController.isPermissionGranted(android.Manifest.permission.RECORD_AUDIO)) PlayerRecorderView.configure(binding.playerRecorderView)
        else permissionLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The bottom bar comes from unitBottomBar(), which may be null; in that case showing or hiding
     * does nothing.
     */
    fun setBottomToolbarVisible(isVisible: Boolean) {
        if (isVisible) {
            unitBottomBar()?.showAlternativeToolbar(bottomToolbar.root)
            return
        }
        unitBottomBar()?.hideAlternativeToolbar()
    }

    /**
     * Stores CAMERA_MENU in activeSheetContent before creating the sheet, so onResume can rebuild
     * the menu with the saved attachmentContext. A null attachmentContext opens a fresh sheet.
     */
    private fun showCameraMenu(
        attachmentContext: BottomSheet.SheetState?
    ) {
        unitState.state.activeSheetContent =
            AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_CAMERA_MENU

        val onPhotoClick: () -> Unit = {

            bottomSheet?.tryDismiss {
                onPhotoButtonClick()
            }
        }

        val onVideoClick: () -> Unit = {

            bottomSheet?.tryDismiss {

                onVideoButtonClick()
            }
        }

        val onCancelClick: () -> Unit = {
            bottomSheet
                ?.tryDismiss()
        }

        val menuBinding = LayoutCameraMenuBinding.inflate(layoutInflater, null, false)
        menuBinding.buttonPhoto.setOnClickListener { onPhotoClick() }
        menuBinding.buttonVideo.setOnClickListener { onVideoClick() }
        menuBinding.buttonCancel.setOnClickListener { onCancelClick() }

        popupBuilder.create(
            content = ViewSheetContent(menuBinding.root),
            footer = null,
            footerBottom = ContextCompat.getDrawable(
                binding.root.context,
                android.R.color.transparent
            ),
            cornerRadius = 0f,
            attachmentContext = attachmentContext,
        ).also { d ->
            bottomSheet = d
            // On dismissal, activeSheetContent goes back to NOTHING. The listener then replaces
            // itself with an empty one so the reset runs only once for this sheet.
            d?.setOnDismissListener { sheet ->
                unitState.state.activeSheetContent =
                    AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_NOTHING
                sheet.setOnDismissListener { }
            }
        }
    }

    private fun showInstructorReply(
        attachmentContext: BottomSheet.SheetState?
    ) {

        // Uses the cached commentsText as HTML content and records REPLY as the active sheet so
        // onResume can reopen it.
        showTextPopup(
            header = getString(R.string.assignments_instructor_reply),
            content = commentsText,
            modeRequested = AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_REPLY,
            attachmentContext = attachmentContext
        )
    }

    /**
     * Picks the status text as follows: success gives completed; failure with the view model
     * reporting a pending status gives pending; anything else gives failed. For example, isSuccess
     * false with status failed shows assignments_status_failed.
     */
    private fun showCompletedState(isSuccess: Boolean) {

        binding.groupPermissions.isGone =
            true
        binding.groupBottomControls.isVisible =
            true

        binding.apply {
            textAnswerStatus.text =
                getString(

                    if (isSuccess)
                        R.string.assignments_status_completed
                    else if (unitState.state.unitInfo?.completionStatus == AttemptStatus.pending)
                        R.string.assignments_status_pending
                    else
                        R.string.assignments_status_failed
                )

            // The instructor reply button is shown for every outcome. The modify button is offered
            // only after a failed or pending attempt.
            groupButtonInstructorReply.isVisible =
                true

            buttonInstructorReply.setOnClickListener {
                showInstructorReply(null)
            }

            // Only a failed or pending attempt may be modified. A completed one keeps the modify
            // group hidden.
            groupButtonModifyAnswer.isVisible =
                !isSuccess

            buttonYourAnswer.setOnClickListener {
                showAnswerPopup(null)
            }

            // Called with only a target, so the default attachmentContext is false and the modify
            // panel is switched to immediately, without the reveal.
            animateAnswerSubmit(
                buttonsModifyAnswer
            )
        }
    }

    /**
     * Does nothing when the fragment has no context. activeSheetContent is set before the sheet is
     * built. Dismissing only clears the bottomSheet reference and leaves activeSheetContent as it
     * was.
     */
    private fun showTextPopup(
        header: String,
        content: String,
        modeRequested: AssignmentViewModelState,
        attachmentContext: BottomSheet.SheetState?
    ) {
        context
            ?.let { context ->
                unitState.state.activeSheetContent =
                    modeRequested
                popupBuilder.create(
                    content =

                    HtmlSheetContent(content, context),
                    header = SheetHeaderText(
                        text = header,
                        context = context
                    ),
                    attachmentContext = attachmentContext,
                    expanded = true
                ).also { d ->

                    bottomSheet = d
                    d?.setOnDismissListener {
                        bottomSheet = null
                    }
                }
            }
    }

    /**
     * The Boolean parameter chooses whether to play the reveal starting from buttonModifyAnswer;
     * false switches to the submit panel directly.
     */
    private fun showSubmitButtons(
        attachmentContext: Boolean
    ) {

        binding.apply {
            groupPermissions.isGone = true
            groupBottomControls.isVisible =
                true

            animateAnswerSubmit(
                buttonsSubmitAnswer, attachmentContext, buttonModifyAnswer
            )
        }
    }

    private fun showAnswerPopup(
        attachmentContext: BottomSheet.SheetState?
    ) {


        // Only textbox and file answers open a sheet; any other type, or a missing description,
        // leaves the screen unchanged.
        when (unitState.state.unitInfo?.assignment?.description?.type) {

            AnswerType.textbox -> {
                val title = getString(
                    R.string.assignments_your_answer_title
                )
                // The answer label is passed through TextUtils2.base64Decode before it is shown as
                // HTML; a missing label shows an empty body.
                val text =
                    unitState.state.unitInfo?.assignment?.description?.label?.let { TextUtils2.base64Decode(it) } ?: ""

                showTextPopup(
                    header = title,
                    content = text,
                    modeRequested = AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_ANSWER,
                    attachmentContext = attachmentContext
                )
            }

            AnswerType.file -> {
                // The settings key is used as the URL only for a fresh open. When the sheet is
                // rebuilt from a saved attachmentContext, ReplySheet gets a null URL.
                val url = if (attachmentContext == null)
                    unitState.state.unitInfo?.assignment?.description?.settings?.key
                else
                    null

                // Needs both a context and the view model's WebView; if either is missing, no
                // sheet is opened and activeSheetContent is left unchanged.
                val openSheet =
                    {
                        context?.let { context ->

                            unitState.state.webView?.also { webView ->

                                webViewController.open(
                                    webView,
                                    WebViewOptions(
                                        scrollbarsEnabled = false,
                                        useInlineOrBuiltInZoomControls = true,
                                        cacheEnabled = true
                                    ),
                                    {},
                                    onError = {}
                                )
                                replySheet = ReplySheet(
                                    context,
                                    webView,
                                    url,
                                    width = null, height = (binding.root.height * 0.9).roundToInt()
                                )

                                unitState.state.activeSheetContent =
                                    AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_ANSWER
                                // replySheet is non-null here because it is assigned just above in
                                // the same block.
                                popupBuilder.create(
                                    replySheet!!,
                                    cornerRadius = 0f,
                                    attachmentContext = attachmentContext,
                                    expanded = true

                                ).also { d ->

                                    bottomSheet = d
                                    // Only replySheet is cleared on dismissal; bottomSheet and
                                    // activeSheetContent keep their values.
                                    d?.setOnDismissListener {
                                        replySheet = null
                                    }
                                }
                            }
                        }
                    }

                // When restoring after resume, the open is deferred to the root's next pre-draw so
                // binding.root.height has been measured for the 90% sheet height.
                when (attachmentContext) {

                    null -> openSheet()

                    else -> binding.root.doOnPreDraw {
                        openSheet()
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Switches the visible answer panel to targetView, optionally with a circular reveal that
     * grows from imageTint. Without the reveal flag or a source view, it switches at once and
     * calls onEnd. If the fragment has lost its context, it returns before switching panels or
     * calling onEnd.
     */
    private fun animateAnswerSubmit(

        targetView: View,
        attachmentContext: Boolean = false,
        imageTint: View? = null,
        onEnd: (() -> Unit)? = null
    ) {
        if (!attachmentContext || imageTint == null) {
            highlightView(targetView)
            onEnd?.invoke()
            return
        }

        val context = context ?: return

        // Sizes a screenshot to the bottom container's current pixel width and height, anchored to
        // the bottom, so it covers the old panels exactly.
        fun ImageView.fullScreen() =
            FrameLayout.LayoutParams(
                binding.bottomContainer.width,
                binding.bottomContainer.height,
            )
                .apply {

                    gravity = Gravity.BOTTOM
                }
                .let { layoutParams = it }
        // The overlay frame matches the container's width and wraps its height, and is anchored to
        // the bottom of previewLayout.
        fun matchWidthLayoutParams() =
            FrameLayout.LayoutParams(
                binding.bottomContainer.width,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            ).apply {

                gravity = Gravity.BOTTOM
            }

        // A bitmap of the whole bottom container before the switch; it stays behind the growing
        // circle so the old panels remain visible until the reveal ends.
        val screenshotEl2 = ImageView(context).also { screenshot2 ->

            val captureView = binding.bottomContainer.captureView()
            screenshot2.setImageBitmap(
                captureView
            )
            screenshot2.fullScreen()
        }

        val outerEl = FrameLayout(context).apply {
            layoutParams = matchWidthLayoutParams()
        }
        // These are layout-param values, not measured sizes, and are reused as the size of the
        // button screenshot and of the starting circle.
        val width =
            imageTint.layoutParams.width
        val height =
            imageTint.layoutParams.height

        val rect = Rect()
        // The button's drawing rect is converted into bottom-container coordinates so that, as
        // margins inside the container-wide overlay, the screenshot and circle sit over the real
        // button.
        imageTint.getDrawingRect(rect)
        binding.bottomContainer.offsetDescendantRectToMyCoords(imageTint, rect)

        val imageX =
            rect.left
        val imageY =
            rect.top

        val screenshotEl = ImageView(context).also { screenshot ->
            imageTint.isPressed = false
            screenshot.setImageBitmap(
                imageTint.captureView()
            )

            val layoutParams =
                FrameLayout.LayoutParams(
                    width,
                    height,
                )
                    .apply {

                        gravity = Gravity.LEFT
                        leftMargin = imageX
                        topMargin = imageY
                    }

            screenshot.layoutParams = layoutParams
        }

        // The circle starts with the button's size and position, tinted with the assignment button
        // colour, so the reveal appears to grow out of the button.
        val radialEl =
            View(context).also { radial ->
                radial.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_circle, context.theme)
                radial.backgroundTintList =

                    ContextCompat.getColorStateList(
                        context,
                        R.color.assignment_button
                    )

                val layoutParams =
                    FrameLayout.LayoutParams(
                        width,
                        height,
                    )
                        .apply {

                            gravity = Gravity.LEFT
                            leftMargin = imageX
                            topMargin = imageY
                        }

                radial.layoutParams = layoutParams
            }

        // Add order sets stacking: the container screenshot is at the bottom, the circle is above
        // it, and the button screenshot is on top.
        outerEl.apply {

            addView(screenshotEl2)
            addView(radialEl)
            addView(screenshotEl)
        }

        binding.run {

            previewLayout.addView(
                outerEl
            )
            previewLayout.alpha = 1f
            previewLayout.visibility =
                View.VISIBLE

            // Uses the overlay's layout-param sizes. For a 1080 px-wide container and a
            // WRAP_CONTENT height (-2), this is max(1080, -2) * 2 = 2160 px for the final circle
            // size.
            val maxDim =
                Math.max(
                    outerEl.layoutParams.width, outerEl.layoutParams.height
                ) * 2

            // Once the circle has grown, the real target panel is shown beneath the overlay, onEnd
            // runs, and the overlay fades out over 300 ms before hidePreview clears it.
            val onRevealEnd: () -> Unit = {
                highlightView(targetView)
                onEnd?.invoke()
                previewLayout.animate().setDuration(300).alpha(0f).also { a ->

                    a.withEndAction {

                        hidePreview()
                    }.start()
                }
            }

            val layoutParams =
                radialEl.layoutParams as? FrameLayout.LayoutParams
            // If the circle's params are not FrameLayout params, the growth is skipped and the end
            // steps run immediately.
            if (layoutParams == null) {
                onRevealEnd()
            } else {
                val w = radialEl.layoutParams.width
                // The circle's centre is the button's top-left margin plus half its measured size,
                // so the growth is centred on the button's midpoint.
                val x = layoutParams.leftMargin + rect.width() / 2
                val y =
                    layoutParams.topMargin + rect.height() / 2
                // Animates the circle's side length from its starting width to maxDim over 200 ms,
                // speeding up as it goes.
                ValueAnimator.ofInt(

                    w, maxDim
                ).also { a ->

                    a.interpolator =
                        AccelerateInterpolator()
                    a.duration = 200L
                    a.addUpdateListener {

                        // Non-Int animated values are ignored for that frame.
                        val size =
                            a.animatedValue.let {
                                it as? Int
                                    ?: return@addUpdateListener
                            }
                        // grow the circle around its original center
                        radialEl.layoutParams =
                            layoutParams.apply {

                                this.width = size
                                this.height = size
                                // The margins are moved back by half the size so the centre stays
                                // fixed. For example, with x = 140 and size 2160, leftMargin
                                // becomes 140 - 1080 = -940.
                                this.leftMargin = x - size / 2
                                this.topMargin = y - size / 2
                            }
                    }

                    a.addListener(
                        AnimatorEndListener(
                            callback = onRevealEnd
                        )
                    )
                    a.start()
                }
            }
        }
    }

    /**
     * Only onAnimationEnd runs the callback; a cancelled or repeated animation does not trigger
     * it.
     */
    private class AnimatorEndListener(private val callback: () -> Unit) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationEnd(animation: Animator) = callback()
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit
    }

    /**
     * Sets alpha to 0 and removes the overlay views, but previewLayout keeps VISIBLE;
     * animateAnswerSubmit sets alpha back to 1 before the next reveal.
     */
    private fun hidePreview() {

        binding.previewLayout.alpha = 0f
        binding.previewLayout.removeAllViews()
    }

    /**
     * NONE hides the toolbar. FILE and CAMERA show it only for a pending or failed attempt, so a
     * completed or unknown attempt in FILE mode keeps it hidden. All other states show it.
     */
    private fun updateBottomToolbar(editingState: EditingState) {

        when (editingState) {

            EditingState.NONE -> setBottomToolbarVisible(false)

            EditingState.FILE, EditingState.CAMERA -> setBottomToolbarVisible(
                (isPending || isFailed)
            )

            else -> setBottomToolbarVisible(true)
        }
    }

    /**
     * Replaces the bottom controls with the permission message; tapping the message goes through
     * onPhotoButtonClick again.
     */
    fun showPermissionsDenied() {

        binding.apply {
            groupPermissions.isVisible =
                true
            groupBottomControls.isGone = true

            textPermissions.text =
                getString(R.string.assignment_camera_permissions_denied)

            textPermissions.setOnClickListener {
                onPhotoButtonClick()
            }
        }
    }

    /**
     * Reading this property has a side effect: while an upload runs, back is blocked. Otherwise a
     * visible sheet is dismissed and back is consumed. Only when neither applies may the screen go
     * back.
     */
    val canGoBackNow: Boolean
        get() {

            if (uploading) {
                return false
            }
            bottomSheet?.also { bottomSheet ->
                if (bottomSheet.isShowing) {
                    bottomSheet.tryDismiss(true)
                    return false
                }
            }
            return true
        }

    /**
     * Returns true, meaning the press is handled here, whenever canGoBackNow is false; otherwise
     * the press is left to the base class.
     */
    override fun handleBackPress(): Boolean = !canGoBackNow || super.handleBackPress()

    override fun reset() = Unit

    fun setupBottomButtons() {
        // runCatching makes the label null instead of throwing when the string cannot be resolved,
        // for example when the fragment is detached.
        cancelButton?.text = runCatching { getString(R.string.assignments_cancel_button) }.getOrNull()
        replyButton?.text =
            runCatching { getString(R.string.assignments_reply_button) }.getOrNull()
        cancelButton?.setOnClickListener { showCameraMenu(null) }
        // A reply tap is pushed into retrySubject, which becomes a submission in onViewCreated
        // only while no upload is running.
        replyButton?.setOnClickListener {
            retrySubject.onNext(Unit)
        }
        // Applies the toolbar visibility for the view model's current editing state right away,
        // before any stream emits.
        updateBottomToolbar(unitState.state.editingState)
    }

    override fun onPause() {
        super.onPause()
        // The sheet's current state is kept in the view model so onResume can tell whether a sheet
        // was visible and rebuild it.
        unitState.attachmentRequest = bottomSheet?.currentState
//      remove listener in order to
//      1.not override the active sheet content
//      2.not destroy the current ReplySheet
        bottomSheet?.setOnDismissListener { }
        (bottomSheet?.content as? ReplySheet)?.let { it.webView.removeFromParent() }
    }

    override fun onResume() {
        super.onResume()
        // Re-emitting viewWillAppear makes the editing-state stream replay the view model's stored
        // state each time the screen resumes.
        viewWillAppearSubject.onNext(Unit)
        val attachmentContext = unitState.attachmentRequest
        // A sheet is reopened only if the saved state was visible, based on which content was
        // active. The saved state is then cleared so a later resume does not reopen the sheet
        // again.
        if (attachmentContext?.visibility == true) {
            when (unitState.state.activeSheetContent) {

                AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_REPLY -> showInstructorReply(attachmentContext)
                AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_ANSWER -> showAnswerPopup(attachmentContext)
                AssignmentViewModelState.ASSIGNMENT_SHEET_CONTENT_CAMERA_MENU -> showCameraMenu(attachmentContext)
                else -> {}
            }

            unitState.attachmentRequest = null
        }
    }

    /**
     * Builds the screen's stream graph. Clicks and permission results each map to an EditingState,
     * which the view model normalizes. Submit eligibility combines that state with the answer text
     * and the audio state. Submissions, from either the view model or the reply button, run
     * through unitInfoSubject, which also drives the loading indicator.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webViewQuestion.setHtml(
            htmlFormatter.wrapText(

                unitState.state.unitInfo?.assignmentText ?: ""
            )
        )
        // Mode changes are handled only while the fragment is resumed. Each one records whether
        // the recorder is recording and publishes the current recording file, flagged as playable
        // when the view is in player mode.
        disposables.add(
            binding.playerRecorderView.modeDriver
                .filter { isResumed }
                .drive { mode ->
                    recordingEnabled = mode == PlayerRecorderView.Mode.RECORDER
                    audioFileAndStateSubject.onNext(AudioFileAndState(binding.playerRecorderView.currentRecordingFile, mode == PlayerRecorderView.Mode.PLAYER))
                },
        )

        // While the audio reply shows, the start hint follows the recorder's mode; while recording the screen stays on and the hint is hidden.
        disposables.add(binding.playerRecorderView.modeDriver.filter { binding.groupPlayerRecorder.isVisible }.switchMap(StartTextVisibilityUpdater(this)).drive(RecordingStateHandler(this)))

        val permissionResults = cameraPermissionSubject.map { unitState.cameraAttachmentHelper.isReady }
        // Modify taps play the reveal from the modify button into the submit panel.
        val modifyAnswerClicks = binding.buttonModifyAnswer.clicks().map { showSubmitButtons(true) }
        val textClicks = binding.buttonText.clicks().map { highlightView(binding.editTextYourAnswer) }
        // The picked file comes back under the view model's content key, which uploads and sends it.
        val fileClicks = binding.buttonFile.clicks().map {
            highlightView(binding.buttonsSubmitAnswer)
            captureController.chooseFile(unitState.contentSelectedKey, "*/*")
        }
        // flatMap with a single Unit makes each camera tap emit once, after the camera menu has
        // been opened.
        val cameraClicks = binding.buttonCamera.clicks().flatMap {
            showCameraMenu(null)
            Observable.just(Unit)
        }
        val audioClicks = binding.buttonAudio.clicks().map { highlightView(binding.groupPlayerRecorder); prepareRecorder() }
        // The text is read at the moment of the reply tap, not taken from the textChanges stream.
        val replyClicks = retrySubject
            .filter { !uploading }
            .map { binding.editTextYourAnswer.text.toString() }
        val answerChanges = binding.editTextYourAnswer.textChanges()

        val viewWillAppear = viewWillAppearSubject.asDriver()
        val permissions = permissionResults.asDriver()
        val modifyAnswer = modifyAnswerClicks.asDriver()
        val text = textClicks.asDriver()
        val file = fileClicks.asDriver()
        val camera = cameraClicks.asDriver()
        val audio = audioClicks.asDriver()
        val replies = replyClicks.asDriver()
        val answerText = answerChanges.asDriverOrDefault("")
        val audioFileAndState = audioFileAndStateSubject.asDriverOrDefault(AudioFileAndState(null, false))

        val viewModel = unitState
        val cameraResults = viewModel.cameraAttachmentHelper.attachments()
            .map { viewModel.onCameraResult(it) }
        val permissionStates = permissions.map { viewModel.onPermissionResult(it) }
        // Every source is mapped to a fixed EditingState, except viewWillAppear, which replays the
        // stored one. All of them pass through onEditingStateChanged, so the view model sees every
        // change.
        val editingStates = Driver.merge(
            listOf(
                viewWillAppear.map { viewModel.state.editingState },
                permissionStates.map { EditingState.CAMERA },
                modifyAnswer.map { EditingState.PENDING },
                text.map { EditingState.TEXT },
                file.map { EditingState.FILE },
                camera.map { EditingState.CAMERA },
                audio.map { EditingState.AUDIO }
            )
        ).map { viewModel.onEditingStateChanged(it) }
        val canSubmit = Driver.combineLatest(
            editingStates,
            answerText.map { viewModel.onAnswerChanged(it) },
            audioFileAndState.map { viewModel.onAudioChanged(it) }
        ).map { viewModel.canSubmit(it) }
        // A submission can come either from the view model's own submitRequests or from a reply
        // tap whose text prepareSubmission turns into a request.
        val submission = Driver.merge(listOf(
            viewModel.submitRequests.asDriver(),
            replies.flatMap { viewModel.prepareSubmission(it) }
        ))
        // submit runs through bindTrigger on unitInfoSubject, whose runningFlag below drives the
        // loading indicator while it runs.
        val submissionResults = viewModel.unitInfoSubject.bindTrigger(submission)
            .flatMap { viewModel.submit(it) }
            .asDriver()
        val isLoading = viewModel.unitInfoSubject.runningFlag

        // observers hold the fragment weakly so the streams do not leak it
        val fragmentRef = WeakReference(this)
        disposables.add(isLoading.drive { loading -> fragmentRef.get()?.loadingIndicator?.isVisible = loading })
        // Every editing-state change updates the bottom toolbar's visibility through
        // updateBottomToolbar.
        disposables.add(editingStates.drive { state -> fragmentRef.get()?.updateBottomToolbar(state) })
        // A unit replied to before opens on its outcome, as pending/'s EditingStateHandler shows it:
        // a pending one without the instructor reply.
        disposables.add(editingStates.drive { state -> fragmentRef.get()?.run { if (state == EditingState.NONE && (isCompleted || isFailed || isPending)) { showCompletedState(isCompleted); binding.groupButtonInstructorReply.isGone = isPending } } })
        // The reply button is enabled only while the view model's canSubmit returns true for the
        // latest combined inputs.
        disposables.add(canSubmit.drive { enabled -> fragmentRef.get()?.replyButton?.isEnabled = enabled })
        // A finished submission switches to the outcome panel; the Boolean chooses between the
        // completed text and the pending or failed text.
        disposables.add(submissionResults.drive { completed -> fragmentRef.get()?.showCompletedState(completed) })
        disposables.add(cameraResults.drive { fragmentRef.get()?.showSubmitButtons(true) })
        // Runs last so the toolbar labels, listeners and initial visibility are set after every
        // stream has been subscribed.
        setupBottomButtons()
    }
}
