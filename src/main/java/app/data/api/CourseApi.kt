/*
 * Course data requests, each returned as an RxJava Observable. They cover topic and category
 * lists, search, unit and grade progress, and module status. They also cover achievements and
 * batch calls that take a list of items and return results for them.
 */
package app.data.api

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.course4.CourseEntry
import app.course4.CourseItem
import app.lms.model.Attachment
import app.lms.model.Lesson
import app.lms.model.LoginError
import app.lms.model.Limits
import app.lms.model.Notification2
import app.lms.model.QuestionResult
import app.lms.model.SessionEvent
import app.lms.model.SessionEventSource
import app.lms.model.Timing
import app.common.BranchLookup

interface CourseApi {

    fun getCourseTopics(courseId: Int): AssignmentObservable<List<CourseEntry>>

    fun getCategories(forceRefresh: Boolean): AssignmentObservable<List<CourseItem>>

    fun searchCourses(query: String): AssignmentObservable<List<CourseEntry>>

    fun getUnitProgress(courseId: Int, unitId: Int, includeDetails: Boolean): AssignmentObservable<BranchLookup<Lesson>>

    fun getUserGrade(courseId: Int, userId: Int): AssignmentObservable<BranchLookup<Lesson>>

    /**
     * Unlike most reads here, this returns a SettingsState holder, whose success, errorCode and
     * error fields report failure alongside the settings map.
     */
    fun getLessonResult(moduleId: Int, checkCache: Boolean): AssignmentObservable<SettingsState>

    /**
     * Follows the same pattern with AttachmentsState, whose payload is a list of Limits.
     */
    fun getCourseStatus(moduleId: Int, checkCache: Boolean): AssignmentObservable<AttachmentsState>

    fun getAchievement(achievementId: Int, isDiploma: Boolean, createIfMissing: Boolean): AssignmentObservable<CourseItem>

    fun submitAnswers(answers: List<Attachment>): AssignmentObservable<BranchLookup<LoginError>>

    /**
     * Takes a list of SessionEvent items and emits a list of SessionEventSource results.
     */
    fun fetchMembers(questionIds: List<SessionEvent>): AssignmentObservable<List<SessionEventSource>>

    fun getAttachments(rows: List<Timing>): AssignmentObservable<List<Limits>>

    /**
     * Results come back as a map keyed by String, with one Notification2 per key.
     */
    fun getSettingsByKey(results: List<QuestionResult>): AssignmentObservable<Map<String, Notification2>>
}
