/*
 * Extends UnitRepository, so any implementation must also provide every UnitRepository member. The
 * added methods each return an RxJava Observable. UnitContext is app.lms.model.Unit.
 */
package app.auth

import app.lms.model.Attachment
import app.lms.model.Lesson
import app.lms.model.Limits
import app.lms.model.Notification2
import app.lms.model.Question
import app.lms.model.QuestionResult
import app.lms.model.RegistrationAction
import app.lms.model.Unit as UnitContext
import app.common.BranchLookup
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.config.QuestionContext

interface UnitSyncRepository : UnitRepository {
    /**
     * context may be null, but question and questionContext are required.
     */
    fun enrollUnit(question: Question, context: UnitContext?, questionContext: QuestionContext): AssignmentObservable<Boolean>
    /**
     * Both the lesson and the list may be null, and the result is emitted as a Float.
     */
    fun calculateProgress(unit: Lesson?, progressList: List<Question>?): AssignmentObservable<Float>
    /**
     * Has the same shape as calculateProgress and takes a nullable list of segments.
     */
    fun estimateProgress(unit: Lesson?, segments: List<Question>?): AssignmentObservable<Float>
    fun getUnitBadges(courseId: Int, lessonId: Int): AssignmentObservable<List<Limits>>
    fun getUnitSegments(unitId: Int, bitmap: Int, hydrated: Boolean): AssignmentObservable<BranchLookup<Lesson>>
    /**
     * Emits an InitiateTestResult, whose error and lesson may both be null.
     */
    fun getUnitCounts(unit: Attachment?, action: Int): AssignmentObservable<InitiateTestResult>
    fun getUnitMetrics(unitId: Int, durationMs: Int, action: RegistrationAction): AssignmentObservable<TestState>
    /**
     * answers may be null, and the result is a map keyed by string.
     */
    fun mapUnitNames(answers: List<QuestionResult>?): AssignmentObservable<Map<String, Notification2>>
}
