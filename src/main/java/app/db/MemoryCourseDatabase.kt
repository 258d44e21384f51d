package app.db

import app.course4.CourseItem
import app.lms.model.Lesson
import app.lms.model.Limits
import app.lms.model.Notification2
import app.lms.model.QuestionResult
import app.lms.model.SessionEventSource
import app.lms.model.Timing
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.ConcurrentHashMap

/**
 * A CourseDatabase kept in memory for the life of the process: the courses, their units, the
 * notifications by key and the unit views not yet sent. Nothing is written to disk.
 */
class MemoryCourseDatabase : CourseDatabase {
    private val courses = ConcurrentHashMap<Int, CourseItem>()
    private val units = ConcurrentHashMap<Int, Lesson>()
    private val notifications = ConcurrentHashMap<String, Notification2>()
    private val viewedUnits = mutableListOf<Timing>()

    /**
     * The stored units whose views wait to be sent; reading them takes them from the queue.
     */
    override fun observeAttachments(): Observable<List<Lesson>> = Observable.fromCallable {
        val unitIds = synchronized(viewedUnits) { viewedUnits.map { it.offset }.also { viewedUnits.clear() } }
        unitIds.distinct().mapNotNull { units[it] }
    }

    /**
     * No unit update is ever queued here, so there is none to send.
     */
    override fun observeSettings(): Observable<List<Lesson>> = Observable.just(emptyList())

    /** Deletes the courses, units and notifications; the unit views not yet sent stay queued. */
    fun clear() {
        courses.clear()
        units.clear()
        notifications.clear()
    }

    override fun saveCourse(course: CourseItem): CourseItem {
        courses[course.id] = course
        course.children?.forEach { units[it.id] = it }
        return course
    }

    override fun observeCourse(courseId: Int, exclusive: Boolean): Observable<List<CourseItem>> =
        Observable.fromCallable { listOfNotNull(courses[courseId]) }

    /**
     * The given courses replace the stored ones.
     */
    override fun saveCategories(categories: List<CourseItem>): Observable<List<CourseItem>> = Observable.fromCallable {
        courses.clear()
        categories.forEach { saveCourse(it) }
        categories
    }

    override fun observeCategories(): Observable<List<CourseItem>> = Observable.fromCallable { courses.values.toList() }

    override fun saveUnit(courseId: Int, unit: Lesson) {
        units[unit.id] = unit
    }

    override fun getUnit(unitId: Int): Lesson? = units[unitId]

    override fun getUnits(unitId: Int): List<Lesson> = listOfNotNull(units[unitId])

    override fun search(query: String): Observable<List<app.auth.UnifiedSearchUnitResult>> = Observable.fromCallable {
        courses.values.flatMap { course ->
            course.children.orEmpty().filter { it.name.contains(query, true) }.map { app.auth.UnifiedSearchUnitResult(it, course) }
        }
    }

    override fun saveSessionEventSources(sources: List<SessionEventSource>): Observable<List<SessionEventSource>> = Observable.just(sources)

    /**
     * The stored notifications of the results' units (keyed by unit id).
     */
    override fun observeNotifications(results: List<QuestionResult>): Observable<List<Notification2>> =
        Observable.fromCallable { results.mapNotNull { notifications[it.id.toString()] } }

    override fun saveNotifications(results: List<QuestionResult>, notifications: List<Notification2>): Observable<List<Notification2>> =
        Observable.fromCallable {
            notifications.forEach { reply ->
                this.notifications[reply.key] = reply
                // The reply's status, score and attempts so far become the stored unit's, so the
                // unit shows its result and the attempts left.
                reply.key.toIntOrNull()?.let(units::get)?.let { unit ->
                    reply.action?.let(unit::setStatus)
                    reply.scale?.let { unit.ratio = it }
                    reply.severity?.let { unit.count = it }
                }
            }
            notifications
        }

    override fun queueViewedUnits(timings: List<Timing>): Observable<List<Limits>> = Observable.fromCallable {
        synchronized(viewedUnits) { viewedUnits.addAll(timings) }
        emptyList<Limits>()
    }
}
