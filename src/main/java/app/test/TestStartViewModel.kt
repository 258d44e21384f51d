package app.test

import ui.bindings.TaskViewModel as Actions
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson
import app.lms.model.ContentType as UnitType
import helpers.CameraAttachmentHelper
import app.ui.common.FileChooser
import app.ui.common.BottomSheet as SheetHelper
import app.util2.LogSink as Log
import app.router.ScreenCommand as Destination
import app.router.Router
import app.screens.Screen
import app.screens.CourseUnitScreenFactory as TestScreenArgs
import tests.InitiateTestError
import app.activity2.ActivityClassifier.getActivityType as unitType
import app.auth.UnitSyncRepository as UseCaseInitiateTest
import app.unit2.UnitStateViewModel as UnitViewModel
import android.Manifest
import android.net.Uri
import app.activity.ActivityKind
import app.common.BranchLookup
import app.course4.CourseItem
import app.lms.model.CourseSettings
import app.lms.model.Lesson
import app.lms.model.LoginError
import app.activity2.hasRandomizedItems
import app.lms.model.Question
import app.migration.MigrationEngine
import attachments.AttachedFileInfo
import com.ixnolor.android.core.platform.util.EventBus
import hi.SharedSource
import app.activity2.ActivityClassifier
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import stream.asSource
import java.util.UUID
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * View model of the screen that starts a test.
 *
 * @param log [Log] to log events.
 * @param router [Router] to navigate to the test and to the test report.
 * @param cameraAttachmentHelperFactory [CameraAttachmentHelper.Factory] to create the helper that
 * takes the photo attached to the test.
 * @param useCase [UseCaseInitiateTest] to initiate the test.
 */
class TestStartViewModel(
    val log: Log,
    val router: Router,
    cameraAttachmentHelperFactory: CameraAttachmentHelper.Factory,
    val useCase: UseCaseInitiateTest
) : UnitViewModel() {

    /**
     * Disposes the subscriptions first, then the camera helper.
     */
    override fun onCleared() {
        disposables.dispose()

        cameraAttachmentHelper.dispose()
        snapshotHelper.dispose()
    }

    companion object {
        /**
         * Marks the test as started on the host and navigates to the test screen.
         */
        @JvmStatic
        fun startTest(viewModel: TestStartViewModel) {
            // Does nothing unless both course and unit are set. The host's test-started flag is
            // set only while its reference still resolves.
            viewModel.apply {
                course?.let { course ->
                    unit?.let { unit ->
                        resultState?.viewModel?.get()?.let { it.state.shouldRefreshUnit = true }

                        state.shouldAnimate = true
                        state.hasPressedRetry = false

                        router.navigate(Destination(Screen.TEST, TestScreenArgs(course.id, unit.id, viewModel)))
                    }
                }
            }
        }
    }

    val state = State()

    val cameraAttachmentHelper = cameraAttachmentHelperFactory.create(
        FileChooser.MediaType.PHOTO
    )
    /**
     * Emits true when the test starts directly. Emits false for a unit that is neither test nor
     * survey, or when initiation fails. Emits nothing when unit or course is missing.
     */
    val passwordGate: Actions.ObservableTask<Unit, Boolean> = createTask { _: Unit ->
        val currentUnit = unit
        val currentCourse = course
        if (currentUnit == null || currentCourse == null) {
            Observable.empty()
        } else if (unitType(currentUnit) != UnitType.test && unitType(currentUnit) != UnitType.survey) {
            // Only tests and surveys can be started.
            log.warn("Attempted to start non-test unit.")

            Observable.just(false)
        } else {
            // Password-protected or evidence-requiring units go through useCase first, and the
            // test starts only after it succeeds.
            if (currentUnit.isPasswordProtected == true || currentUnit.testSettings?.requiresEvidence == true) {
                val initiateTest = InitiateTestJson().apply {
                    id = currentUnit.id

                    password = state.password

                    // Null when no photo has been taken.
                    attachment_id = cameraAttachmentHelper.currentAttachment()?.id
                }

                useCase.getUnitCounts(initiateTest, currentCourse.id)
                    .map { result ->
                        // A refusal comes back in the result, not as an error. A result without
                        // the unit, or whose unit still has randomized questions, cannot start.
                        val startedUnit = result.unit
                        when {
                            result.error == LoginError.invalid_password_error -> {
                                events.onNext(InitiateTestError.WrongPassword)
                                false
                            }
                            result.error != null -> {
                                events.onNext(InitiateTestError.Failure(IllegalStateException("Test initiation refused: ${result.error}")))
                                false
                            }
                            startedUnit == null || hasRandomizedItems(startedUnit) -> {
                                log.warn("Test initiation gave no unit, or one with randomized questions.")
                                events.onNext(InitiateTestError.Failure(IllegalStateException("Test was not initiated")))
                                false
                            }
                            else -> true
                        }
                    }
                    .doOnNext { started -> if (started) startTest(this@TestStartViewModel) }
                    .onErrorReturn { error ->
                        events.onNext(InitiateTestError.Failure(error))
                        // The failure is published on events and becomes false instead of an
                        // error.
                        false
                    }
            } else {
                startTest(this@TestStartViewModel)
                Observable.just(true)
            }
        }
    }
    /**
     * Initiation failures from passwordGate and TestErrorHandler are sent here.
     */
    val events = PublishSubject.create<InitiateTestError>()

    /** The course of the unit, from the container that shows it. */
    val course: CourseItem? get() = navigator

    /** The evidence snapshot of the test; see [SnapshotHelper]. */
    val snapshotHelper = SnapshotHelper()

    /** The current unit, for the screen's first load. */
    fun loadUnit(): SharedSource<MigrationEngine, Lesson?> = SharedSource.just(unit)

    /** Stores the typed password (see [PasswordUpdater]); emits false. */
    fun checkPassword(text: CharSequence): SharedSource<MigrationEngine, Boolean> =
        SharedSource.just(PasswordUpdater(this).invoke(text.toString()))

    /** Loads [unit] again with its questions; nothing without a course. */
    fun loadQuestions(unit: Lesson, groups: List<Question>): Observable<BranchLookup<Lesson>> =
        course?.let { useCase.getUnitSegments(it.id, unit.id, true) } ?: Observable.empty()

    /**
     * The report of the last attempt: the unit loaded again from the API, whose questions carry the
     * answers that attempt gave, becomes [unit]; then the report opens (ShowTestReportHandler). Without
     * a course, or when the load fails, the report opens on the unit as it is.
     */
    fun showAnswers(): SharedSource<MigrationEngine, kotlin.Unit> =
        (unit?.let { loadQuestions(it, ActivityClassifier.getItemGroups(it)) } ?: Observable.empty())
            .map { loaded -> loaded.value?.let { unit = it }; kotlin.Unit }
            .onErrorReturnItem(kotlin.Unit)
            .switchIfEmpty(Observable.just(kotlin.Unit))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ShowTestReportHandler(this)::invoke)
            .asSource()

    /**
     * The photo taken as test evidence: the front camera through [cameraAttachmentHelper], the
     * camera permission through [FileChooser]. [snapshot] is the last uploaded photo.
     */
    inner class SnapshotHelper : KoinComponent {
        private val fileChooser: FileChooser by inject()
        private val eventBus: EventBus by inject()
        private val permissionEvent = "TestSnapshotPermission" + UUID.randomUUID()
        private val permissionResults = PublishSubject.create<Boolean>()
        private var permissionToken: UUID? = null
        private var snapshot: AttachedFileInfo? = null

        /** Each photo once it is uploaded. */
        fun snapshotEvents(): Observable<AttachedFileInfo> =
            cameraAttachmentHelper.attachments().asObservable().doOnNext { snapshot = it }

        /** Each answer to the permission request; a grant opens the front camera at once. */
        fun permissionEvents(): Observable<Boolean> = permissionResults.doOnNext { granted ->
            if (granted) takePicture(FileChooser.CameraFacing.FRONT, ActivityKind.testevidence)
        }

        fun requestCameraPermission() {
            if (permissionToken == null) {
                permissionToken = eventBus.register(permissionEvent) { result ->
                    permissionResults.onNext(result?.get("granted") == "true")
                }
            }
            fileChooser.requestPermission(permissionEvent, Manifest.permission.CAMERA)
        }

        fun takePicture(facing: FileChooser.CameraFacing, kind: ActivityKind) =
            cameraAttachmentHelper.takePhoto(facing, kind)

        fun snapshot(): AttachedFileInfo? = snapshot

        fun setSnapshot(file: AttachedFileInfo?) {
            snapshot = file
        }

        fun snapshotUri(): Uri? = snapshot?.uri

        fun dispose() {
            permissionToken?.let(eventBus::unregister)
            permissionToken = null
        }
    }

    /**
     * State of the test start screen.
     *
     * @property password Password typed by the user.
     */
    data class State(
        var shouldAnimate: Boolean = true,
        var hasPressedRetry: Boolean = false,

        var descriptionSheetState: SheetHelper.SheetState? = null,
        var feedbackSheetState: SheetHelper.SheetState? = null,

        var descriptionText: String = "",
        var hasError: Boolean = false,
        var hideUI: Boolean = false,

        var password: String = ""
    )
}

/** A password-protected test: its settings' isSuspended flag. */
private val Lesson.isPasswordProtected: Boolean? get() = settings?.isSuspended

private val Lesson.testSettings: CourseSettings? get() = settings

/** A certified test needs a snapshot as evidence. */
private val CourseSettings.requiresEvidence: Boolean? get() = isCertified
