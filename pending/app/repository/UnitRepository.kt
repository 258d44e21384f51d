package app.repository

import app.course.units.UnitItemSource
import app.course4.CourseEntry
import app.course4.CourseItem
import app.data.api.CourseApi
import app.db.CourseDatabase
import app.db.DownloadDatabase
import app.dispatch2.MappingAdapter
import app.download.UnitContentDownloader
import app.lms.model.AccessState
import app.lms.model.DownloadState
import app.lms.model.Lesson
import state.NetworkReachability
import app.network.UserAccountStore
import app.question.QuestionEvent
import app.question.UnitItem
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import app.rx.schedulers.SchedulerProvider
import app.tabs.UnitEnrollmentMapper
import app.unit.PageRequester

/**
 * Mostly forwards each call to one collaborator; the methods returning streams are the ones that
 * choose threads.
 */
open class UnitRepository(
    val schedulers: SchedulerProvider,
    val reachabilityManager: UserAccountStore,
    val coursesRepository: CourseApi,
    val unitContentDownloader: UnitContentDownloader,
    val dbCourses: CourseDatabase,
    val dbDownloads: DownloadDatabase,
    val unitAccessStatusProvider: PageRequester
) : app.auth.UnitRepository {

    override fun setActiveUnit(unitId: Int) {
        unitContentDownloader.activate(unitId)
    }

    override fun getUnitProgress(unitId: Int): AssignmentObservable<Unit> {
        return unitContentDownloader.observeProgress(unitId)
    }

    override fun getAnalytics(): AssignmentObservable<NetworkReachability> {
        // Emits once both the state and the current user have arrived, combining the two into one
        // result.
        return reachabilityManager.observeState()
            .zipWith(reachabilityManager.getCurrentUser())
    }

    override fun clearUnits() {
        unitContentDownloader.clear()
    }

    override fun getUnitItems(unitId: Int): List<DownloadState> {
        return dbDownloads.loadForUnit(unitId)
    }

    override fun refreshUnits() {
        unitContentDownloader.refresh()
    }

    override fun reorderUnits(courseId: Int, unitIds: List<Int>?) {
        unitContentDownloader.reorder(courseId, unitIds)
    }

    override fun getUnitSummary(unitId: Int): AssignmentObservable<Unit> {
        return unitContentDownloader.getSummary(unitId)
    }

    override fun getUnitSchedule(courseId: Int): List<UnitItem> {
        val items = unitContentDownloader.getItems()
        // Filters in memory over every item; a course with no units gives an empty list.
        return items.filter { it.courseId == courseId }
    }

    override fun getUnitCourses(unitId: Int): AssignmentObservable<List<CourseEntry>> {
        return coursesRepository.getCourseTopics(unitId)
    }

    override fun addUnitToCourse(course: CourseItem, unit: Lesson, download: Boolean): AssignmentObservable<Pair<DownloadState, Lesson>> {
        // Id is read once here so the mapper receives it alongside this repository.
        val lessonId = unit.getId()
        // The enqueue result is mapped on the serial background scheduler; errors are not delayed,
        // inner concurrency is unbounded, and the pair is delivered on main.
        return unitContentDownloader.enqueue(course, unit, download)
            .observeOn(schedulers.backgroundSerial())
            .flatMap(
                UnitEnrollmentMapper(this, lessonId),
                false,
                Int.MAX_VALUE
            )
            .observeOn(schedulers.main())
    }

    override fun observeUnits(): Flowable<QuestionEvent> {
        return unitContentDownloader.observeEvents()
    }

    override fun getUnit(unitId: Int): UnitItem? {
        return unitContentDownloader.getUnit(unitId)
    }

    override fun getUnitTotals(unitId: Int): AssignmentObservable<Pair<DownloadState, Lesson>> {
        // Source work runs on the concurrent pool, mapping then moves to the serial scheduler, and
        // results are delivered on main.
        return ObservableCreate(UnitItemSource(this, unitId))
            .subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.backgroundSerial())
            .map(MappingAdapter(this, unitId, 2))
            .observeOn(schedulers.main())
    }

    override fun getUnitState(unitId: Int): Flowable<Unit> {
        return dbDownloads.observeStatus(unitId)
            .observeOn(schedulers.main())
            .switchOn(schedulers.main())
    }

    override fun getCourseUnit(unitId: Int, refresh: Boolean): AssignmentObservable<CourseItem> {
        // Subscription and delivery both stay on the serial background scheduler, so callers
        // receive the result off the main thread.
        return coursesRepository.getAchievement(unitId, refresh, true)
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
    }

    override fun hasUnitLoaded(): Boolean {
        return reachabilityManager.isActive()
    }

    override fun getUnitRating(courseId: Int, unitId: Int): AssignmentObservable<AccessState> {
        return unitAccessStatusProvider.loadPage(courseId, unitId)
    }
}
