package app.repository

import app.course.units.UnitItemSource
import app.course4.CourseEntry
import app.course4.CourseItem
import app.data.api.CourseApi
import app.db.CourseDatabase
import app.db.DownloadDatabase
import contracts.ContentDownloader as UnitContentDownloader
import app.lms.model.AccessState
import app.lms.model.DownloadState
import app.lms.model.Lesson
import state.NetworkReachability
import app.network.UserAccountStore
import downloads.DownloadEvent as QuestionEvent
import app.download.model.ActiveDownload as UnitItem
import app.common.functional.Pair
import app.common.functional.Unit
import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import app.rx.schedulers.SchedulerProvider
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
        unitContentDownloader.refreshUnit(unitId)
    }

    override fun getUnitProgress(unitId: Int): AssignmentObservable<Unit> {
        return unitContentDownloader.completeDownload(unitId).map { Unit }
    }

    override fun getAnalytics(): AssignmentObservable<NetworkReachability> {
        return reachabilityManager.observeState()
    }

    override fun clearUnits() {
        unitContentDownloader.reset()
    }

    override fun getUnitItems(unitId: Int): MutableList<DownloadState> {
        return dbDownloads.getUnits(unitId).toMutableList()
    }

    override fun refreshUnits() {
        unitContentDownloader.refresh()
    }

    override fun reorderUnits(courseId: Int, unitIds: List<Int>) {
        unitContentDownloader.enqueue(courseId, unitIds)
    }

    override fun getUnitSummary(unitId: Int): AssignmentObservable<Unit> {
        return unitContentDownloader.retryDownload(unitId).map { Unit }
    }

    override fun getUnitSchedule(courseId: Int): MutableList<UnitItem> {
        val items = unitContentDownloader.currentDownloads()
        // Filters in memory over every item; a course with no units gives an empty list.
        val unitIds = dbDownloads.getUnitsByGroup(courseId).map { it.unitId }
        return items.filter { it.unitId in unitIds }.toMutableList()
    }

    override fun getUnitCourses(unitId: Int): AssignmentObservable<MutableList<CourseEntry>> {
        return coursesRepository.getCourseTopics(unitId).map { it.toMutableList() }
    }

    override fun addUnitToCourse(course: CourseItem, unit: Lesson, download: Boolean): AssignmentObservable<Pair<DownloadState, Lesson>> {
        // Id is read once here for the getUnitTotals call made after the download.
        val lessonId = unit.id
        // The enqueue result is mapped on the serial background scheduler; errors are not delayed,
        // inner concurrency is unbounded, and the pair is delivered on main.
        return unitContentDownloader.downloadUnit(course, unit, download)
            .observeOn(schedulers.backgroundSerial())
            .flatMap(
                { getUnitTotals(lessonId) },
                false,
                Int.MAX_VALUE
            )
            .observeOn(schedulers.main())
    }

    override fun observeUnits(): Flowable<QuestionEvent> {
        return unitContentDownloader.observeDownloadEvents()
    }

    override fun getUnit(unitId: Int): UnitItem? {
        return unitContentDownloader.getActiveDownload(unitId)
    }

    override fun getUnitTotals(unitId: Int): AssignmentObservable<Pair<DownloadState, Lesson>> {
        // Source work runs on the concurrent pool, and results are delivered on main.
        return ObservableCreate(UnitItemSource(this, unitId))
            .subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.main())
    }

    override fun getUnitState(unitId: Int): Flowable<Unit> {
        return dbDownloads.observeUnitCompletion(unitId).map { Unit }
            .observeOn(schedulers.main())
            .subscribeOn(schedulers.main())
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
