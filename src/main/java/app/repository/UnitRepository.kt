/*
 * Implements the auth UnitRepository by delegating to a content downloader, the course and
 * download databases, CourseApi, a UserAccountStore and a PageRequester. Only some methods pick
 * schedulers. getUnitTotals and addUnitToCourse post-process on the serial background scheduler
 * and deliver on main, getUnitState stays on main, and getCourseUnit stays on the serial
 * background scheduler. The rest leave threading to their sources. addUnitToCourse chains into
 * getUnitTotals, so a download comes back as a state paired with the reloaded unit.
 */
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
import app.activity2.ActivityClassifier
import app.model.ExamModel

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

    /**
     * Mapping to Unit drops the payload, so callers only learn that an emission happened;
     * getUnitSummary does the same.
     */
    override fun getUnitProgress(unitId: Int): AssignmentObservable<Unit> {
        return unitContentDownloader.completeDownload(unitId).map { Unit }
    }

    /**
     * Emits at most one item, the first observed state, and only if getCurrentUser returns
     * non-null; with null it completes without emitting.
     */
    override fun getAnalytics(): AssignmentObservable<NetworkReachability> {
        return reachabilityManager.observeState()
            .zipWith(reachabilityManager.getCurrentUser())
    }

    override fun clearUnits() {
        unitContentDownloader.reset()
    }

    /**
     * Returns a new mutable list, so changes by the caller leave the database result as it was.
     */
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

    /**
     * Keeps the active downloads whose unitId is among the course's units, in the downloader's
     * order. Example: downloads for units 3, 5 and 9 with course units 5 and 9 give the downloads
     * for 5 and 9.
     */
    override fun getUnitSchedule(courseId: Int): MutableList<UnitItem> {
        val items = unitContentDownloader.currentDownloads()
        val unitIds = dbDownloads.getUnitsByGroup(courseId).map { it.unitId }
        return items.filter { it.unitId in unitIds }.toMutableList()
    }

    override fun getUnitCourses(unitId: Int): AssignmentObservable<MutableList<CourseEntry>> {
        return coursesRepository.getCourseTopics(unitId).map { it.toMutableList() }
    }

    override fun addUnitToCourse(course: CourseItem, unit: Lesson, download: Boolean): AssignmentObservable<Pair<DownloadState, Lesson>> {
        // Id is read once here for the getUnitTotals call made after the download.
        val lessonId = unit.id
        // getUnitTotals runs for each emission of downloadUnit after a hop to the serial
        // scheduler. Inner results are merged with no error delay and delivered on main.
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
        // UnitItemSource produces the pair on the concurrent background scheduler; the reload runs
        // on the serial background scheduler and results go to main.
        return ObservableCreate(UnitItemSource(this, unitId))
            .subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.backgroundSerial())
            .map { pair ->
                var exam: Lesson? = pair.second
                // Null content passes through unchanged. Only content that is non-empty and not
                // hidden is reloaded.
                if (exam != null && !ActivityClassifier.isEmptyQuiz(exam) && !ActivityClassifier.isEmptyActivity(exam) && !exam.isHidden) {
                    // After the reload, the stored unit replaces the incoming one, a Realm unit as a
                    // copy with cloned items. If no stored unit exists, the result becomes null.
                    exam = dbCourses.getUnits(unitId).firstOrNull()?.let { if (it is ExamModel) ActivityClassifier.copyWithClonedItems(it) else it }
                }
                // The cast changes only the static type: second is null when the incoming content
                // was null or no stored unit was found.
                @Suppress("UNCHECKED_CAST")
                (Pair(pair.first, exam) as Pair<DownloadState, Lesson>)
            }
            .observeOn(schedulers.main())
    }

    /**
     * Completion events are reduced to Unit, and both subscription and delivery use main.
     */
    override fun getUnitState(unitId: Int): Flowable<Unit> {
        return dbDownloads.observeUnitCompletion(unitId).map { Unit }
            .observeOn(schedulers.main())
            .subscribeOn(schedulers.main())
    }

    override fun getCourseUnit(unitId: Int, refresh: Boolean): AssignmentObservable<CourseItem> {
        // Subscribes and delivers on the serial background scheduler, so callers get results off
        // main.
        return coursesRepository.getAchievement(unitId, refresh, true)
            .subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.backgroundSerial())
    }

    override fun hasUnitLoaded(): Boolean {
        // Returns the account store's isActive flag as it is.
        return reachabilityManager.isActive()
    }

    override fun getUnitRating(courseId: Int, unitId: Int): AssignmentObservable<AccessState> {
        return unitAccessStatusProvider.loadPage(courseId, unitId)
    }
}

/** The current state as a one-item source (none while it is not known), zipped with the observed ones. */
private fun AssignmentObservable<NetworkReachability>.zipWith(current: NetworkReachability?): AssignmentObservable<NetworkReachability> =
    zipWith(listOfNotNull(current)) { state, _ -> state }
