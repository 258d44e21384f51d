/*
 * Extends UnitRepository with the UnitSyncRepository calls, each forwarding to the course API, the
 * answer validator or the score calculator and then reshaping the reply. Calls that need a JSON
 * body fill it and send it as a single-item batch; the replies are mapped into TestState,
 * InitiateTestResult, maps or lists.
 */
package app.repository

import app.auth.InitiateTestResult
import app.auth.TestState
import app.auth.UnitSyncRepository
import app.common.BranchLookup
import app.data.api.CourseApi
import app.db.CourseDatabase
import app.db.DownloadDatabase
import contracts.ContentDownloader as UnitContentDownloader
import app.lms.model.Attachment
import app.lms.model.Lesson
import app.lms.model.Limits
import app.lms.model.Notification2
import app.lms.model.Question
import app.lms.model.QuestionResult
import app.lms.model.RegistrationAction
import app.lms.model.Unit
import app.network.UserAccountStore
import app.config.QuestionContext
import app.question.QuestionHandler
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.rx.schedulers.SchedulerProvider
import app.unit.PageRequester
import app.util.CommonUtils
import app.util2.ThumbnailProvider
import com.ixnolor.android.core.platform.data.entities.generated.unit.ILTRegistrationRequestJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitViewedUpdateJson

class TestUnitRepository(
    schedulers: SchedulerProvider,
    reachabilityManager: UserAccountStore,
    coursesRepository: CourseApi,
    unitContentDownloader: UnitContentDownloader,
    dbCourses: CourseDatabase,
    dbDownloads: DownloadDatabase,
    unitAccessStatusProvider: PageRequester,
    val testScoreCalculator: ThumbnailProvider,
    val questionAnswersValidator: QuestionHandler
) : UnitRepository(schedulers, reachabilityManager, coursesRepository, unitContentDownloader, dbCourses, dbDownloads, unitAccessStatusProvider), UnitSyncRepository {
    /**
     * The same object the base class keeps as coursesRepository.
     */
    val coursesRepository2 = coursesRepository

    /**
     * Forwards the arguments reordered as unit, context, answers.
     */
    override fun enrollUnit(answers: Question, unit: Unit?, context: QuestionContext): AssignmentObservable<Boolean> {
        return questionAnswersValidator.validate(unit, context, answers)
    }

    override fun getUnitMetrics(courseId: Int, unitId: Int, action: RegistrationAction): AssignmentObservable<TestState> {
        val json = ILTRegistrationRequestJson()
        json.courseId = courseId
        json.unitId = unitId
        json.action = action
        // The registration goes out as a one-element batch.
        val single = coursesRepository2.fetchMembers(listOf(json))
        // Only the first reply counts; a reply that is not an explicit failure is a success.
        return single.map { sources ->
            val first = sources.firstOrNull()
            // Example: no replies or isSuccessful null gives Idle; false with no payload error
            // gives Error with SessionError.unknown.
            if (first == null || first.isSuccessful != false) TestState.Idle
            else TestState.Error(first.payload?.error ?: app.lms.model.SessionError.unknown)
        }
    }

    override fun mapUnitNames(list: List<QuestionResult>?): AssignmentObservable<Map<String, Notification2>> {
        // A null list is sent as empty, and the reply map is copied into a LinkedHashMap that
        // keeps its iteration order.
        val single = coursesRepository2.getSettingsByKey(list.orEmpty())
        return single.map<Map<String, Notification2>> { LinkedHashMap(it) }
    }

    override fun getUnitCounts(attachment: Attachment?, unitId: Int): AssignmentObservable<InitiateTestResult> {
        // A null attachment sends an empty batch. A lookup with a value fills the first field of
        // the result. Otherwise getUserGrade for the attachment's id fills the second field, which
        // needs a non-null attachment. Each lookup is flat-mapped with no error delay and no
        // concurrency limit.
        val single = coursesRepository2.submitAnswers(listOfNotNull(attachment))
        return single.flatMap({ lookup -> if (lookup.value != null) AssignmentObservable.just(InitiateTestResult(lookup.value, null)) else coursesRepository2.getUserGrade(unitId, attachment!!.id).map { InitiateTestResult(null, it.value) } }, false, Int.MAX_VALUE)
    }

    /**
     * calculateProgress and estimateProgress differ only in which calculator method they call.
     */
    override fun calculateProgress(lesson: Lesson?, list: List<Question>?): AssignmentObservable<Float> {
        return testScoreCalculator.calculateScore(lesson, list)
    }

    override fun estimateProgress(lesson: Lesson?, list: List<Question>?): AssignmentObservable<Float> {
        return testScoreCalculator.estimateScore(lesson, list)
    }

    override fun getUnitSegments(courseId: Int, unitId: Int, refresh: Boolean): AssignmentObservable<BranchLookup<Lesson>> {
        return coursesRepository2.getUnitProgress(courseId, unitId, refresh)
    }

    override fun getUnitBadges(unitId: Int, courseId: Int): AssignmentObservable<List<Limits>> {
        val json = UnitViewedUpdateJson()
        json.courseId = courseId
        json.unitId = unitId
        // The viewed timestamp is the current time in seconds, widened to Long, and the reply is
        // copied into a List.
        json.viewedTimestamp = CommonUtils.currentTimeSeconds().toLong()
        val single = coursesRepository2.getAttachments(listOf(json))
        return single.map { it.toList() }
    }
}
