package app.db

import app.course4.CourseItem
import app.lms.model.Lesson
import app.lms.model.Limits
import app.lms.model.Notification2
import app.lms.model.QuestionResult
import app.lms.model.SessionEventSource
import app.lms.model.Timing
import io.reactivex.rxjava3.core.Observable

/**
 * The stored courses, their categories and units, and what is kept of them offline (unit
 * attachments and settings, notifications, session event sources, views not yet sent).
 * Save methods return what they stored, so the caller can pass it on.
 */
interface CourseDatabase {
    fun observeAttachments(): Observable<List<Lesson>>
    fun observeSettings(): Observable<List<Lesson>>
    fun saveCourse(course: CourseItem): CourseItem
    /**
     * The stored course with [courseId]: a list of one, or empty when it is not stored.
     */
    fun observeCourse(courseId: Int, exclusive: Boolean): Observable<List<CourseItem>>
    fun saveCategories(categories: List<CourseItem>): Observable<List<CourseItem>>
    fun observeCategories(): Observable<List<CourseItem>>
    fun saveUnit(courseId: Int, unit: Lesson)
    fun getUnit(unitId: Int): Lesson?
    fun getUnits(unitId: Int): List<Lesson>
    /** The stored units whose name contains [query], ignoring case, each with its course. */
    fun search(query: String): Observable<List<app.auth.UnifiedSearchUnitResult>>
    fun saveSessionEventSources(sources: List<SessionEventSource>): Observable<List<SessionEventSource>>
    fun observeNotifications(results: List<QuestionResult>): Observable<List<Notification2>>
    fun saveNotifications(results: List<QuestionResult>, notifications: List<Notification2>): Observable<List<Notification2>>
    /**
     * Keeps the views to send later, when sending them failed.
     */
    fun queueViewedUnits(timings: List<Timing>): Observable<List<Limits>>

    /** Unit updates not yet sent, which a session clear keeps; a store without them has none. */
    fun getAll(): List<app.model.UnitUpdate> = emptyList()
    fun saveAll(updates: List<app.model.UnitUpdate>) = Unit
}

/**
 * The names the session, the downloads and the course repository give the same course store.
 */
typealias DbCourses = CourseDatabase
typealias CoursesDatabase = CourseDatabase
