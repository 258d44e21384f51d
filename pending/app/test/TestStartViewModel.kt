package app.test

import actions.Actions
import actions.createAction
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson
import app.lms.model.ContentType as UnitType
import helpers.CameraAttachmentHelper
import app.ui.common.FileChooser
import helpers.SheetHelper
import logging.Log
import app.router.ScreenCommand as Destination
import app.router.Router
import app.screens.Screen
import app.screens.CourseUnitScreenFactory as TestScreenArgs
import tests.InitiateTestError
import tests.unitType
import usecases.UseCaseInitiateTest
import viewmodels.UnitViewModel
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
    override fun release() {
        disposables.dispose()

        cameraAttachmentHelper.dispose()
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
                        hostReference?.reference?.get()?.let { it.flags.isTestStarted = true }

                        state.shouldAnimate = true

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
     * survey, or when initiation fails. Emits ObservableEmpty.INSTANCE when unit or course is missing.
     */
    val passwordGate: Actions.Action<Unit, Boolean> = createAction { _: Unit ->
        val currentUnit = unit
        val currentCourse = course
        if (currentUnit == null || currentCourse == null) {
            ObservableEmpty.INSTANCE
        } else if (unitType(currentUnit) != UnitType.test && unitType(currentUnit) != UnitType.survey) {
            // Only tests and surveys can be started.
            log.error("Attempted to start non-test unit.")

            Observable.just(false)
        } else {
            // Password-protected or evidence-requiring units go through useCase first, and the
            // test starts only after it succeeds.
            if (currentUnit.isPasswordProtected == true || currentUnit.testSettings?.requiresEvidence == true) {
                val initiateTest = InitiateTestJson().apply {
                    id = currentUnit.id

                    // The unit's suffix is appended to the typed password; e.g. "abc" with suffix
                    // "_9" sends "abc_9".
                    password = state.password + currentUnit.testSettings?.passwordSuffix.orEmpty()

                    // Null when no photo has been taken.
                    attachment_id = cameraAttachmentHelper.currentAttachment()?.id
                }

                useCase.execute(initiateTest, currentCourse.id)
                    .doOnNext { startTest(this@TestStartViewModel) }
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

    /**
     * State of the test start screen.
     *
     * @property password Password typed by the user.
     */
    data class State(
        var shouldAnimate: Boolean = true,
        var hasPressedRetry: Boolean = false,

        var descriptionSheet: SheetHelper.Sheet? = null,
        var feedbackSheet: SheetHelper.Sheet? = null,

        var password: String = ""
    )
}
