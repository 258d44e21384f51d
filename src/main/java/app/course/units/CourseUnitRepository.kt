/*
 * Implements CourseApi by pairing ApiService calls with CoursesDatabase reads and writes, and
 * returns RxJava Observables that hop between SchedulerProvider schedulers. Several reads follow a
 * cache-then-network pattern. A database stream is emitted, and the server is called when the
 * cache is empty or a background refresh is asked for; server results are then saved back. Unit
 * reads go through fetchUnit, which may start a test attempt before loading questions and storing
 * the unit. Two boolean flags keep the attachment and settings status requests from overlapping
 * unless the caller forces them.
 */
package app.course.units

import app.common.BranchLookup
import app.course4.CourseEntry
import app.course4.CourseItem
import app.data.api.AttachmentsState
import app.data.api.CourseApi
import app.data.api.SettingsState
import app.db.CoursesDatabase
import app.analytics.AnalyticsTracker
import app.lms.model.Attachment
import app.lms.model.AttemptStatus
import app.lms.model.Lesson
import app.lms.model.Limits
import app.lms.model.LoginError
import app.lms.model.Notification2
import app.lms.model.QuestionResult
import app.lms.model.SessionEvent
import app.lms.model.SessionEventSource
import app.lms.model.Timing
import app.activity2.hasRandomizedItems
import app.activity2.setItems
import app.network.ApiService
import app.rx.schedulers.SchedulerProvider
import app.util2.LogSink
import com.ixnolor.android.core.platform.data.entities.generated.unit.CourseUnitJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.InitiateTestJson
import com.ixnolor.android.core.platform.data.entities.generated.unit.QuestionJson
import io.reactivex.rxjava3.core.Observable
import text.StringMapper

class CourseUnitRepository(private val log: LogSink, private val schedulers: SchedulerProvider, private val serverApi: ApiService, val dbCourses: CoursesDatabase, private val json: AnalyticsTracker, private val crypto: StringMapper) : CourseApi {
    /**
     * Set while a getLessonResult request runs and cleared in its doFinally; a non-forced call
     * made meanwhile returns an empty SettingsState without any request.
     */
    private var unitsInFlight: Boolean = false

    /**
     * Same guard for getCourseStatus, which returns an empty AttachmentsState instead.
     */
    private var testsInFlight: Boolean = false

    override fun submitAnswers(list: List<Attachment>): Observable<BranchLookup<LoginError>> {
        val attachments = list.map { item ->
            val labelText = item.labelText
            // Attachments with a non-empty label have it rewritten in place through formatName and
            // then encodeName, with a null formatName result replaced first; the same objects are
            // then sent.
            if (labelText != null && labelText.isNotEmpty()) {
                var formatName = crypto.formatName(labelText)
                if (formatName == null) formatName = ""
                item.setLabelText(crypto.encodeName(formatName))
            }
            item
        }

        // materialize turns the reply or error into an item and completion is dropped, so this
        // stream never errors. A successful reply gives a null value. A failed reply gives the
        // LoginError whose name matches reply.error.code.name, or LoginError.unknown when none
        // does. An error gives a null value plus the throwable.
        return serverApi.submitAnswers(attachments)
            .materialize()
            .filter { !it.isOnComplete }
            .map { BranchLookup(it.value?.takeIf { reply -> !reply.success }?.let { reply -> LoginError.values().firstOrNull { v -> v.name == reply.error?.code?.name } ?: LoginError.unknown }, it.error) }
    }

    /**
     * The caller sees the stored unit first and then the refreshed one, as traced in fetchUnit.
     */
    override fun getUnitProgress(units: Int, unit: Int, recoveryFetch: Boolean): Observable<BranchLookup<Lesson>> = fetchUnit(units, unit, lessonCompleted = false, recoveryFetch = recoveryFetch)

    override fun getCourseStatus(course: Int, force: Boolean): Observable<AttachmentsState> {
        val state = AttachmentsState()
        if (testsInFlight && !force) return Observable.just(state)
        testsInFlight = true

        // Only the first database snapshot is used. Its ids go to getAttachmentsState, and the
        // reply is written into the state object created above, which is emitted on the main
        // scheduler. doFinally clears the flag on completion, error or disposal.
        return dbCourses.observeAttachments().subscribeOn(schedulers.io()).observeOn(schedulers.io())
            .map { lessons -> lessons.map { it.id } }
            .take(1)
            .flatMap { ids -> serverApi.getAttachmentsState(course, ids).map { state.apply { attachments = it } } }
            .doFinally { testsInFlight = false }
            .observeOn(schedulers.main())
    }

    /**
     * lessonCompleted makes fetchUnit return just the server fetch that saves the unit, so nothing
     * cached comes first and server errors reach the caller.
     */
    override fun getUserGrade(units: Int, unit: Int): Observable<BranchLookup<Lesson>> = fetchUnit(units, unit, lessonCompleted = true, recoveryFetch = false)

    /**
     * Same flow as getCourseStatus, guarded by unitsInFlight and filling settings from
     * getSettingsState.
     */
    override fun getLessonResult(course: Int, force: Boolean): Observable<SettingsState> {
        val state = SettingsState()
        if (unitsInFlight && !force) return Observable.just(state)
        unitsInFlight = true

        return dbCourses.observeSettings().subscribeOn(schedulers.io()).observeOn(schedulers.io())
            .map { lessons -> lessons.map { it.id } }
            .take(1)
            .flatMap { ids -> serverApi.getSettingsState(course, ids).map { state.apply { settings = it } } }
            .doFinally { unitsInFlight = false }
            .observeOn(schedulers.main())
    }

    override fun getAchievement(course: Int, ignoreIfDisabled: Boolean, exclusive: Boolean): Observable<CourseItem> {
        // Last item seen from the database, kept for when the server call fails.
        var exclusiveFetch: CourseItem? = null
        val serverFetch = serverApi.getCourse(course).subscribeOn(schedulers.io()).observeOn(schedulers.io())
            .map { dbCourses.saveCourse(it) }
            .onErrorReturn { exclusiveFetch ?: throw it }
        val dbFetch = dbCourses.observeCourse(course, exclusive).observeOn(schedulers.backgroundConcurrent())
            .flatMap { items ->
                exclusiveFetch = items.firstOrNull()
                // A database emission falls through to the server only when it is empty; the
                // server copy is stored by saveCourse and its result emitted.
                if (items.isEmpty()) serverFetch else Observable.just(items.first())
            }
        // ignoreIfDisabled also runs the server fetch alongside the database stream, so a fresh
        // copy is saved even when the cache is filled.
        return if (ignoreIfDisabled) Observable.merge(dbFetch, serverFetch) else dbFetch
    }

    override fun getCategories(background: Boolean): Observable<List<CourseItem>> {
        // Set once the server call fails, so later empty emissions are passed on instead of
        // fetching again.
        var serverFailed = false
        // onErrorComplete swallows any error, so a failed fetch just emits nothing.
        val serverFetch = serverApi.getCategories().subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.backgroundConcurrent())
            .flatMap { dbCourses.saveCategories(it) }
            .onErrorComplete {
                serverFailed = true
                true
            }
        // In the foreground an empty cache starts the server fetch unless it already failed, in
        // which case the empty list is emitted.
        val dbFetch = dbCourses.observeCategories().flatMap { items ->
            if (items.isEmpty() && !background && !serverFailed) serverFetch else Observable.just(items)
        }
        // background merges both streams, so the server refresh runs whatever the cache holds.
        return if (background) Observable.merge(dbFetch, serverFetch) else dbFetch
    }

    private fun fetchUnit(units: Int, unit: Int, lessonCompleted: Boolean, recoveryFetch: Boolean): Observable<BranchLookup<Lesson>> {
        var serverFetch: Observable<BranchLookup<Lesson>>? = null
        // Server path: load the unit, then possibly start a test attempt and reload it.
        val serverFetchDelayed = serverApi.getCourseUnit(units, unit).subscribeOn(schedulers.backgroundConcurrent())
            .observeOn(schedulers.backgroundConcurrent())
            .flatMap { initiateTestIfNeeded(it, units) }

        val mappedFetch = serverFetchDelayed.map { BranchLookup(it, null) }.observeOn(schedulers.io())
        // Questions are loaded and the unit saved on the io scheduler, then the result passes on
        // unchanged; a null value skips both steps.
        val dbFetch = mappedFetch.map { result ->
            result.value?.let { lesson ->
                loadQuestions(lesson)
                dbCourses.saveUnit(units, lesson)
            }
            result
        }.observeOn(schedulers.backgroundConcurrent())
        serverFetch = dbFetch
        // For getUserGrade: the server result alone, errors included.
        if (lessonCompleted) return dbFetch

        val onNext: (BranchLookup<Lesson>) -> Observable<Unit> = { Observable.just(Unit) }
        val onError: (Throwable) -> Observable<Unit> = { Observable.just(Unit) }
        // Each outcome of the server fetch, value or error, becomes a Unit, and then the unit is
        // reread from the database. A failed refresh therefore still emits the stored copy, and
        // the stream completes instead of erroring.
        val serverFetchHandlingUnacredited = dbFetch.materialize()
            .filter { !it.isOnComplete }
            .flatMap { notification ->
                if (notification.isOnNext) onNext(notification.value!!) else onError(notification.error!!)
            }
            .observeOn(schedulers.backgroundConcurrent())
            .map { BranchLookup(dbCourses.getUnit(unit), null) }
        serverFetch = serverFetchHandlingUnacredited

        // recoveryFetch skips the first cached emission.
        if (recoveryFetch) return serverFetchHandlingUnacredited

        // Otherwise the stored unit is read and emitted first, then the server chain follows.
        // Example: a stored unit 7 gives two items, the stored copy and then the copy reread after
        // the server version is saved. If the server call fails, the stored copy appears twice.
        return Observable.defer { Observable.just(BranchLookup(dbCourses.getUnit(unit), null)) }
            .subscribeOn(schedulers.backgroundConcurrent())
            .flatMap { local -> Observable.just(local).concatWith(serverFetch!!) }
    }

    /**
     * The lesson must be a CourseUnitJson or the cast throws. Nothing changes when the subtitle is
     * null or resolveUrl returns null. Otherwise the result is parsed as one QuestionJson, and the
     * items become that single question, or an empty list if parsing returns null.
     */
    private fun loadQuestions(course: Lesson) {
        val subtitle = (course as CourseUnitJson).subtitle
        if (subtitle == null) return

        val cdnUrl = crypto.resolveUrl(subtitle) ?: return
        course.setItems(listOfNotNull(json.fromJson(cdnUrl, QuestionJson::class.java)))
    }

    /**
     * A test attempt starts only for a not_attempted unit that has randomized items or requires a
     * Test, and whose settings are neither certified nor suspended; missing settings count as
     * neither. The request is an InitiateTestJson carrying the unit id, and the unit is fetched
     * again whatever outcome submitAnswers reports. Any other unit is returned as is.
     */
    private fun initiateTestIfNeeded(course: Lesson, units: Int): Observable<Lesson> {
        if (course.statusValue == AttemptStatus.not_attempted && (course.hasRandomizedItems() || course.requirements == app.lms.model.UnitType.Test)) {
            val settings = course.settings
            if (settings == null || settings.isCertified != true) {
                val settings1 = course.settings
                if (settings1 == null || settings1.isSuspended != true) {
                    val id = course.id
                    val initiateTest = InitiateTestJson()
                    initiateTest.id = id
                    return submitAnswers(listOf(initiateTest)).flatMap {
                        serverApi.getCourseUnit(units, id)
                    }
                }
            }
        }
        return Observable.just(course)
    }

    /**
     * Registration results are stored, and what the save emits is returned.
     */
    override fun fetchMembers(events: List<SessionEvent>): Observable<List<SessionEventSource>> = serverApi.registerIlt(events).subscribeOn(schedulers.io()).observeOn(schedulers.io())
        .flatMap { dbCourses.saveSessionEventSources(it) }

    /**
     * A null sharedFiles becomes an empty list.
     */
    override fun getCourseTopics(courseId: Int): Observable<List<CourseEntry>> = serverApi.getCourseSharedFiles(courseId).subscribeOn(schedulers.io()).observeOn(schedulers.io())
        .concatMap { Observable.just(it.sharedFiles.orEmpty()) }

    override fun searchCourses(query: String): Observable<List<CourseEntry>> = serverApi.getSharedFiles(query)
        .map<List<CourseEntry>> { it }
        .subscribeOn(schedulers.io()).observeOn(schedulers.io())

    override fun getSettingsByKey(results: List<QuestionResult>): Observable<Map<String, Notification2>> {
        // Stored notifications are concatenated with the server's, duplicates kept, and the
        // combined list is saved.
        val localFetch = dbCourses.observeNotifications(results).subscribeOn(schedulers.io()).observeOn(schedulers.io())
            .flatMap { cached -> serverApi.getNotifications(results).map { cached + it } }
            .flatMap { merged -> dbCourses.saveNotifications(results, merged) }
        // On any error in that chain, the stored notifications are emitted instead.
        val fallback: (Throwable) -> Observable<List<Notification2>> = { dbCourses.observeNotifications(results) }
        // associateBy keeps the last entry per key, so where a key repeats, the later element
        // wins.
        return localFetch.onErrorResumeNext(fallback)
            .flatMap { notifications -> Observable.just(notifications.associateBy { it.key }) }
            .observeOn(schedulers.main())
    }

    /**
     * If marking units as viewed fails, the timings are queued in the database and that stream's
     * result is emitted instead.
     */
    override fun getAttachments(timings: List<Timing>): Observable<List<Limits>> = serverApi.markUnitsViewed(timings).subscribeOn(schedulers.io()).observeOn(schedulers.io())
        .map<List<Limits>> { it }
        .onErrorResumeNext { dbCourses.queueViewedUnits(timings) }
        .observeOn(schedulers.main())
}
