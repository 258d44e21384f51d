package app.content.sync

import app.activity2.ActivityClassifier
import app.unit.PageRequester
import app.data.api.CourseApi
import app.db.CourseDatabase as DbCourses
import app.lms.model.DownloadStatus
import app.download.UnitContentDownloader
import app.lms.model.AccessState
import app.lms.model.AccessState.AccessCompleted
import app.lms.model.AccessState.AccessLocked
import app.lms.model.AccessState.AccessOpen
import app.lms.model.AccessState.AccessUnpublished
import app.lms.model.Lesson
import app.migration.MigrationEngine
import app.network.UserAccountStore
import app.rx.schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.internal.Ref

/**
 * Resolves the [AccessState] of a [Lesson] from its kind, the reachability state
 * and its download status.
 *
 * Availability logic (in priority order):
 *  1. Not an empty quiz, a scorable activity or a valid URL → locked
 *  2. Online → open
 *  3. Offline + empty quiz or empty activity → unpublished
 *  4. Offline + unsupported or valid URL → completed
 *  5. Offline + not trackable → open
 *  6. Otherwise → the downloader's status for the lesson
 */
class UnitContentProvider(
    val schedulers: SchedulerProvider,
    val reachabilityManager: UserAccountStore,
    val dbCourses: DbCourses,
    @JvmField val coursesRepository: CourseApi,
    val unitContentDownloader: UnitContentDownloader
) : PageRequester {

    /**
     * Loads [courseId] from the courses repository in the background, resolves the
     * access state for [unitId] through chained Rx operators and observes the result
     * on the main thread.
     */
    override fun loadPage(courseId: Int, unitId: Int): Observable<AccessState> {
        // These fresh holders for each call carry unit and content from earlier flatMap steps to
        // later ones, so the steps must stay in this order.
        val unitRef = Ref.ObjectRef<Any?>()
        val contentRef = Ref.ObjectRef<Any?>()
        return coursesRepository.getAchievement(courseId, false, false)
            .subscribeOn(schedulers.backgroundConcurrent())
            .flatMap(
                { course: app.course4.CourseItem ->
                    // The course goes to unitRef and the unit to contentRef for the later steps.
                    unitRef.element = course
                    val lesson = course.children?.firstOrNull { it.id == unitId } ?: dbCourses.getUnit(unitId)
                    contentRef.element = lesson
                    if (lesson == null) Observable.just<AccessState>(AccessState.AccessDeniedUnavailable)
                    else resolveAvailability(lesson)
                },
                false,
                Int.MAX_VALUE
            )
            .flatMap(
                UnitContentMapper(contentRef, this@UnitContentProvider, unitRef)
                        as io.reactivex.rxjava3.functions.Function<AccessState, Observable<AccessState>>,
                false,
                Int.MAX_VALUE
            )
            .flatMap(
                { status: AccessState ->
                    // An open unit that the course locks or hides is closed.
                    val lesson = contentRef.element as? Lesson
                    Observable.just(when {
                        status != AccessOpen || lesson == null -> status
                        lesson.isLocked == true -> AccessState.AccessDeniedLocked
                        lesson.isHidden -> AccessState.AccessDeniedHidden
                        else -> status
                    })
                },
                false,
                Int.MAX_VALUE
            )
            .flatMap(
                { status: AccessState ->
                    // The course schedule narrows an open status: before its start the unit is
                    // pending, after its end expired. Any other status, or no schedule, passes.
                    val limits = (unitRef.element as? app.course4.CourseItem)?.limits
                    val now = app.util.CommonUtils.currentTimeSeconds()
                    val endTime = limits?.endTime
                    Observable.just(when {
                        status != AccessOpen || limits == null -> status
                        (limits?.startTime ?: 0) > now -> AccessState.CourseAccessPendingStart(limits)
                        endTime != null && endTime < now -> AccessState.CourseAccessExpired(limits)
                        else -> status
                    })
                },
                false,
                Int.MAX_VALUE
            )
            .observeOn(schedulers.main())
    }

    fun resolveAvailability(lesson: Lesson): Observable<AccessState> {
        // This is checked before reachability, so such a lesson is locked even when online.
        if (!ActivityClassifier.isEmptyQuiz(lesson) && !ActivityClassifier.isScorableActivity(lesson) && !MigrationEngine.isValidUrl(lesson)) {
            return Observable.just<AccessState>(AccessLocked)
        }
        // When online, every lesson that gets past the first check is open without asking the
        // downloader.
        if (reachabilityManager.isActive()) {
            return Observable.just<AccessState>(AccessOpen)
        }
        return when {
            // An empty quiz passes the first check. Offline it becomes unpublished before the
            // supported and URL checks are reached.
            ActivityClassifier.isEmptyQuiz(lesson)
                    || ActivityClassifier.isEmptyActivity(lesson) ->
                Observable.just<AccessState>(AccessUnpublished)

            !ActivityClassifier.isSupportedInCourse(lesson)
                    || MigrationEngine.isValidUrl(lesson) ->
                Observable.just<AccessState>(AccessCompleted)

            // Only supported, trackable, non-empty lessons reach the downloader's status.
            !ActivityClassifier.isTrackable(lesson) ->
                Observable.just<AccessState>(AccessOpen)

            else ->
                this@UnitContentProvider.unitContentDownloader.downloadStatus(lesson)
                    .map { state: DownloadStatus ->
                        // Offline, only stored content opens; other content is not available offline right now.
                        when (state) {
                            DownloadStatus.completed, DownloadStatus.completed_but_refreshing -> AccessOpen
                            else -> AccessUnpublished
                        }
                    }
        }
    }
}
