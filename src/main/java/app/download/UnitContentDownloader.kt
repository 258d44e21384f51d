/*
 * Runs a pool of concurrent unit downloads: stored statuses in dbDownloads decide which units run,
 * and activeDownloads holds the running ActiveDownload objects. updateDownloads is the central
 * pass, which stops the surplus above maxConcurrent or starts stored statuses until the limit is
 * reached. Each started download's stream feeds updateStatus, handleError or handleSuccess; the
 * last two write the status, drop the entry and call updateDownloads again. Most ContentDownloader
 * overrides hand their work to schedulers.downloader(), so activeDownloads, sequence and failures
 * are mostly changed on that scheduler. The paused, suspended and stopping flags gate what
 * updateDownloads may do.
 */
package app.download

import com.ixnolor.android.core.platform.data.entities.generated.unit.UnitDownloadStatusJson

import app.network.UserAccountStore as ReachabilityManager

import contracts.ActiveDownloadFactory
import contracts.ContentDownloader

import app.util.CommonUtils.Companion.currentTimeSeconds

import app.course4.CourseItem

import app.db.CourseDatabase
import app.db.DownloadDatabase
import app.db.StatusRow

import app.download.model.ActiveDownload
import downloads.DownloadEvent

import io.reactivex.rxjava3.internal.functions.Functions

import model.CourseUnit
import model.hasLinkedContent
import model.skipsDownload
import app.lms.model.DownloadStatus as DownloadState
import entities.UnitDownloadStatus

import app.util.countEnabled

import io.realm.RealmObject

import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

import org.json.JSONObject

import app.rx.schedulers.SchedulerProvider

import app.analytics.AnalyticsTracker as JsonSerialization

import app.course.AppHelper

import io.reactivex.rxjava3.subjects.PublishSubject

import units.UnitHelper

import app.util2.FileHelper as FileUtil
import app.util2.LogSink as Logger

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.Observable

import java.util.Collections
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate

class UnitContentDownloader(
    @JvmField val folderName: String,
    @JvmField val courseId: Int,
    private val retryLimit: Int,
    @JvmField val log: Logger,
    @JvmField val fileUtil: FileUtil,
    @JvmField val schedulers: SchedulerProvider,
    private val reachabilityManager: ReachabilityManager,
    private val dbCourses: CourseDatabase,
    @JvmField val dbDownloads: DownloadDatabase,
    private val activeDownloadFactory: ActiveDownloadFactory,
    @JvmField val jsonSerialization: JsonSerialization
) : ContentDownloader {
    /**
     * Stays null until assigned; notifyListener and updateStatus use ?. and so send nothing while
     * it is null.
     */
    var activeDownloadsSubject: FlowableEmitter<List<ActiveDownload>>? = null
    var unitStatusSubject: FlowableEmitter<DownloadEvent>? = null
    /**
     * observeDownloadEvents applies !! to this, so it throws while the field is still null.
     */
    var courseStatusSubject: Flowable<DownloadEvent>? = null
    /**
     * Starts at 0 and is changed only by setMaxConcurrent; with 0 enabled downloads and a limit of
     * 0, updateDownloads returns at its equality check and starts nothing.
     */
    private var maxConcurrent = 0
    /**
     * Next sequence value for created statuses; updateDownloads resets it to 0 when no status is
     * stored, and queueUnits returns the value that follows.
     */
    @JvmField var sequence = 0
    /**
     * removeFinishedDownloads and removeActiveDownload replace this with a new synchronized list,
     * so a reference returned earlier by currentDownloads keeps the old list.
     */
    @JvmField var activeDownloads: MutableList<ActiveDownload>
    private var paused = false
    private var suspended = false
    private var stopping = false
    /** Failed tries per unit since its last success, counted on the downloader scheduler. */
    private val failures = mutableMapOf<Int, Int>()

    /**
     * A single Throwable instance is shared by every general error that is thrown or emitted.
     */
    enum class DownloadErrorType(val rawValue: Throwable) {
        GENERAL(Throwable("general"))
    }

    /**
     * The event sent through unitStatusSubject each time a download's stream emits.
     */
    class UnitStatusPair(val unitDownloadStatus: UnitDownloadStatus, override val activeDownload: ActiveDownload) : DownloadEvent

    init {
        // The !! makes construction throw if fileUtil returns null for the download folder.
        fileUtil.getFile(folderName)!!
        activeDownloads = Collections.synchronizedList(mutableListOf())
        schedulers.downloader().scheduleDirect(DownloadRunnable(this, 0))
    }

    /**
     * Cancels up to n active downloads in DownloadComparator order and sets their stored states to
     * status. Statuses already in that state or completed are left alone. For example, with n = 2
     * and three active downloads, only the first two in sorted order are stopped.
     */
    fun stopDownloads(n: Int, status: DownloadState) {
        if (n < 1) return
        // Held true until the end so that updateDownloads, reached from elsewhere meanwhile,
        // returns without starting anything.
        stopping = true
        if (activeDownloads.size < 1) {
            stopping = false
            return
        }

        // get list of all units currently downloading
        val activeMap = activeDownloads.mapNotNull { it.unitId }
        // using each unit, get the associated download status
        val ds: List<UnitDownloadStatus> = dbDownloads.getStatuses(activeMap)
        val skipped: MutableList<UnitDownloadStatus> = ArrayList()
        log.warn("⚠️ HAVE TO STOP $n DOWNLOADS AND SET STATUS TO $status", "UnitContentDownloader")
        var stopped = 0
        // A sorted copy is iterated, because stopDownload removes entries from activeDownloads
        // during the loop.
        val downloads: List<ActiveDownload> = activeDownloads.sortedWith(DownloadComparator.INSTANCE)

        loop@ for (active in downloads) {
            log.warn("⏸️ REQUESTED STOP -> $active", "UnitContentDownloader")
            stopDownload(active)
            ds.forEach {
                if (it.unitId == active.unitId && it.state != status && it.state != DownloadState.completed && it.state != DownloadState.completed_metadata_only) {
                    skipped.add(it)
                }
            }
            stopped++
            if (stopped == n) break@loop
        }

        notifyListener()
        // The statuses are written in one batch after every selected download has been cancelled.
        dbDownloads.updateStatuses(skipped) { statusesToPause ->
            statusesToPause.forEach {
                if (it.state != DownloadState.completed) it.state = status
            }
        }
        updateDownloads()
        stopping = false
    }

    /**
     * Moves the active download of the unit to the head of activeDownloads by swapping it with the
     * first entry. For example, [A, B, C] with C promoted becomes [C, B, A]. Returns null when the
     * unit has no entry or its download is not active.
     */
    fun promoteDownload(id: Int): ActiveDownload? {
        val i = activeDownloads.listIterator()
        while (i.hasNext()) {
            val active = i.next()
            if (active.unitId == id) {
                if (!active.isActive) return null
                i.set(activeDownloads[0])
                activeDownloads[0] = active
                return active
            }
        }
        return null
    }

    /**
     * Builds folderName/groupId/unitId; for example, "dl", group 5 and unit 42 give "dl/5/42".
     */
    fun unitFilePath(status: UnitDownloadStatus): String {
        return unitDirectory(status) + "/" + status.unitId
    }

    /**
     * Only acts after hold has set paused: it clears the flag and refills the slots on the
     * downloader scheduler.
     */
    override fun pause() {
        if (!paused) return
        paused = false
        schedulers.downloader().scheduleDirect { updateDownloads() }
    }

    /**
     * Passes the current suspended flag to every download, then keeps only the running ones in a
     * new list and publishes it.
     */
    fun removeFinishedDownloads() {
        activeDownloads.forEach { it.setSuspended(suspended) }
        log.warn("ActiveDownloads BEFORE CLEANUP: ${activeDownloads.size}", "UnitContentDownloader")
        activeDownloads = Collections.synchronizedList(activeDownloads.filter { it.isRunning })
        notifyListener()
        log.warn("ActiveDownloads AFTER CLEANUP: ${activeDownloads.size}", "UnitContentDownloader")
    }

    /**
     * Brings the number of enabled downloads to maxConcurrent. It returns when offline, paused or
     * stopping, stops the surplus as queued, or otherwise walks all stored statuses and starts
     * those without an active download until the limit is reached.
     */
    fun updateDownloads() {
        //check to ensure we are online
        if (!reachabilityManager.isActive() || paused || stopping) return
        //if we have the exact amount do nothing
        if (activeDownloads.countEnabled() == maxConcurrent) return

        val enabled = activeDownloads.countEnabled()
        //if we have some extra downloads, stop some
        if (enabled > maxConcurrent) {
            // For example, 5 enabled with a limit of 3 stops 2, and their statuses become queued.
            val n = enabled - maxConcurrent
            log.warn("UpdateDownloads TOO MANY DOWNLOADS: $enabled, MAX: $maxConcurrent, STOPPING: $n", "UnitContentDownloader")
            stopDownloads(n, DownloadState.queued)
            return
        }

        val mUnitStatusesToStop: MutableList<UnitDownloadStatus> = ArrayList()
        //start new downloads
        val mUnitStatuses = dbDownloads.getAllStatuses()
        // With no stored statuses, numbering starts again from 0.
        if (mUnitStatuses.isEmpty()) sequence = 0

        for (it in mUnitStatuses) {
            // Invalid Realm rows and completed units are never started.
            if (!RealmObject.isValid(it) || AppHelper.isCompleted(it)) continue
            if (it.state == DownloadState.completed_metadata_only && suspended) continue
            //statuses that are not queued or in progress get marked as queued, and so do metadata-only ones when not suspended
            val state = it.state
            if (state != DownloadState.queued && state != DownloadState.downloading && state != DownloadState.post_processing && state != DownloadState.completed_metadata_only || state == DownloadState.completed_metadata_only && !suspended) {
                mUnitStatusesToStop.add(StatusRow(it))
            }
            //check if this download already has started, and set next download if not already started
            if (getActiveDownload(it.unitId) != null) continue
            try {
                // A failure to start is logged and the walk goes on with the next status.
                startDownload(StatusRow(it))
            } catch (e: Throwable) {
                log.debug("⛔ Error starting download: $e", "UnitContentDownloader")
            }
            //check if we have reached our max downloads, and if so, stop here
            if (activeDownloads.countEnabled() >= maxConcurrent) break
        }

        // After the collected rows are stored as queued, the pass runs once more; those rows are
        // then queued, so the condition above does not collect them again.
        if (!mUnitStatusesToStop.isEmpty()) {
            dbDownloads.updateStatuses(mUnitStatusesToStop) { statusesToUpdate -> statusesToUpdate.forEach { it.state = DownloadState.queued } }
            updateDownloads()
        }
    }

    /**
     * Treats statuses as the wanted set. It queues the units in it that are not completed and not
     * running, and stops active downloads whose unit is not in it. When nothing needs queueing it
     * only runs updateDownloads and stops nothing.
     */
    fun syncDownloads(statuses: List<UnitDownloadStatus>) {
        val unitsQueued: MutableList<Int> = ArrayList()
        statuses.forEach {
            if (it.state != DownloadState.completed && getActiveDownload(it.unitId) == null) unitsQueued.add(it.unitId)
        }

        if (unitsQueued.isEmpty()) {
            updateDownloads()
            return
        }

        if (!activeDownloads.isEmpty()) {
            val toStop: MutableList<ActiveDownload> = mutableListOf()
            var foundMatch: Boolean
            activeDownloads.forEach { activeDownload: ActiveDownload ->
                foundMatch = false
                loop@ for (status in statuses) {
                    if (status.unitId == activeDownload.unitId) {
                        foundMatch = true
                        break@loop
                    }
                }
                if (!foundMatch) toStop.add(activeDownload)
            }
            // The listener is told after each single stop.
            toStop.forEach { f: ActiveDownload ->
                stopDownload(f)
                notifyListener()
            }
        }

        // queueUnits is given the current sequence and returns the next one.
        sequence = dbDownloads.queueUnits(unitsQueued, sequence, suspended)
        updateDownloads()
    }

    /**
     * Sets paused and, on the downloader scheduler, cancels every active download and marks its
     * status as queued; updateDownloads returns early until pause clears the flag.
     */
    override fun hold() {
        if (paused) return
        paused = true
        schedulers.downloader().scheduleDirect { stopDownloads(activeDownloads.size, DownloadState.queued) }
    }

    override fun reset() {
        schedulers.downloader().scheduleDirect(DownloadRunnable(this, 1))
    }

    /**
     * Offline, or for a unit that is not live, not remote and has no linked content, only cached
     * types need a refresh, and only when updatedAt is over 600 seconds old. A missing updatedAt
     * counts as 0 and so is always old. Otherwise a refresh is due once checkedAt is more than 6
     * seconds old.
     */
    override fun needsRefresh(unit: CourseUnit, status: UnitDownloadStatus): Boolean {
        val isLive = UnitHelper.liveTypes.contains(UnitHelper.typeOf(unit))
        var outdated = false
        if (!isLive && !UnitHelper.isRemote(unit) && !unit.hasLinkedContent() || !reachabilityManager.isActive()) {
            if (UnitHelper.cachedTypes.contains(UnitHelper.typeOf(unit))) {
                if (currentTimeSeconds() - (status.updatedAt ?: 0L) > 600L) outdated = true
            }
            return outdated
        }
        return currentTimeSeconds() - (status.checkedAt ?: 0) > 6
    }

    /**
     * The subject is handed to the runnable on the downloader scheduler, and only its hidden view
     * is returned.
     */
    override fun completeDownload(unitId: Int): Observable<Unit> {
        val s = PublishSubject.create<Unit>()
        schedulers.downloader().scheduleDirect(CompleteDownloadRunnable(this, unitId, s))
        return s.hide()
    }

    override fun unsuspendDownloads() {
        if (!suspended) return
        suspended = false
        schedulers.downloader().scheduleDirect { removeFinishedDownloads() }
    }

    /**
     * Loads the statuses of the given units, syncs the pool to them, then moves currentUnitId's
     * download to the front; an empty list does nothing.
     */
    override fun enqueue(currentUnitId: Int, unitsIds: List<Int>) {
        if (unitsIds.isEmpty()) return
        log.warn("*** ENQUEUEING -> $unitsIds", "UnitContentDownloader")
        dbDownloads
                .loadStatuses(unitsIds)
                .subscribeOn(schedulers.downloader())
                .subscribe({ statuses ->
                    syncDownloads(statuses)
                    promoteDownload(currentUnitId)
                }, { throwable -> log.debug("Error enqueuing unit: $throwable", "UnitContentDownloader") }, Functions.EMPTY_ACTION)
    }

    override fun refresh() {
        schedulers.downloader().scheduleDirect { notifyListener() }
    }

    /**
     * Returns the live list itself, not a copy.
     */
    override fun currentDownloads(): List<ActiveDownload> = activeDownloads

    override fun refreshUnit(unitId: Int) {
        schedulers.downloader().scheduleDirect(UnitRefreshRunnable(this, unitId))
    }

    override fun suspendDownloads() {
        if (suspended) return
        suspended = true
        schedulers.downloader().scheduleDirect { removeFinishedDownloads() }
    }

    override fun reload() {
        schedulers.downloader().scheduleDirect { updateDownloads() }
    }

    /**
     * A unit marked to skip download emits Unit at once. Otherwise work runs on the downloader
     * scheduler and results arrive on the main scheduler.
     */
    override fun downloadUnit(course: CourseItem, unit: CourseUnit, forceRefresh: Boolean): Observable<Unit> {
        return if (unit.skipsDownload == true) {
            ObservableJust(Unit)
        } else ObservableCreate<Unit> { emitter ->
            // A stored status is looked up or created for the unit; its download is then promoted
            // or started in realtime, and one value is emitted.
            log.warn("⏰ Requesting download in realtime for: ${unit.id}. ${unit.name}", "UnitContentDownloader")
            // createUnitStatus also advances sequence, and the status is read back from the store
            // after saving.
            if (dbDownloads.findByUnit(unit.id).isEmpty()) dbDownloads.saveStatus(createUnitStatus(course, unit))
            val status = dbDownloads.findByUnit(unit.id).firstOrNull()
            // Only completed counts here; completed_metadata_only goes down the download path.
            val completed = status?.state == DownloadState.completed
            val refresh = status != null && needsRefresh(unit, status)
            // With no status an error is emitted; a completed download that needs no refresh emits
            // at once.
            if (status == null || (completed && !refresh)) {
                updateDownloads()
                if (status != null) emitter.onNext(Unit) else emitter.tryOnError(DownloadErrorType.GENERAL.rawValue)
            } else {
                // A completed unit that needs a refresh is first marked as refreshing, then
                // downloaded again.
                if (completed) dbDownloads.updateStatus(status, MarkRefreshingAction)
                val promoted = promoteDownload(unit.id)
                // An already active download is reused; otherwise a new one is started, and a
                // start failure is emitted as the error.
                val started = promoted ?: try { startDownload(status) } catch (e: Throwable) { emitter.tryOnError(e); null }
                started?.isRealtime = true
                updateDownloads()
                if (started != null) emitter.onNext(Unit)
            }
        }
                .subscribeOn(schedulers.downloader())
                .observeOn(schedulers.main())
    }

    override fun observeDownloadEvents(): Flowable<DownloadEvent> = courseStatusSubject!!.observeOn(schedulers.main())

    // Searches a copy (taken under the list's lock), as the downloader thread adds and removes entries.
    override fun getActiveDownload(unitId: Int): ActiveDownload? = ArrayList(activeDownloads).firstOrNull { it.unitId == unitId }

    /**
     * Emits true while at least one status is stored for the unit id.
     */
    override fun hasDownload(unit: CourseUnit): Observable<Boolean> {
        return ObservableMap(dbDownloads.findStatuses(unit.id)) { statuses -> statuses.isNotEmpty() }
    }

    override fun retryDownload(unitId: Int): Observable<Unit> {
        // The running download is cancelled at once on the calling thread; the rest waits for the
        // downloader scheduler.
        activeDownloads.firstOrNull { f: ActiveDownload -> f.unitId == unitId }?.cancel(true)
        val s = PublishSubject.create<Unit>()
        schedulers.downloader().scheduleDirect {
            // The unit's records are queued again, its slot freed and the free slots refilled.
            dbDownloads.updateStatuses(dbDownloads.findAllFor(unitId)) { statuses -> statuses.forEach { it.state = DownloadState.queued } }
            removeActiveDownload(unitId)
            updateDownloads()
            // The subject is a PublishSubject, so only subscribers present when this block runs
            // get the value and completion.
            s.onNext(Unit)
            s.onComplete()
        }
        return s.hide()
    }

    /**
     * The stored download state of the lesson's unit; not_downloaded while none is stored.
     */
    fun downloadStatus(lesson: app.lms.model.Lesson): Observable<DownloadState> =
        dbDownloads.findStatuses(lesson.id).map { it.firstOrNull()?.state ?: DownloadState.not_downloaded }

    /**
     * Sends the current list object itself to the active-downloads emitter.
     */
    fun notifyListener() {
        activeDownloadsSubject?.onNext(activeDownloads)
    }

    /**
     * Drops every entry for the unit by building a new synchronized list, then publishes it.
     */
    fun removeActiveDownload(id: Int) {
        log.warn("ActiveDownloads BEFORE REMOVING $id: ${activeDownloads.size}", "UnitContentDownloader")
        val removeDownloads = activeDownloads.filter { it.unitId != id }
        activeDownloads = Collections.synchronizedList(removeDownloads.toMutableList())
        notifyListener()
        log.warn("ActiveDownloads AFTER REMOVING $id: ${activeDownloads.size}", "UnitContentDownloader")
    }

    /**
     * The per-group folder under folderName, for example "dl/5" for group 5.
     */
    fun unitDirectory(status: UnitDownloadStatus): String {
        return folderName + "/" + status.groupId
    }

    /**
     * Writes a one-entry JSON object built from the course name, with null taken as an empty
     * string, to id.json in filePath. Failures are only logged.
     */
    fun writeCourseInfo(filePath: String, courseItem: CourseItem) {
        val courseInfo = mapOf(Pair(courseItem.name ?: "", "name"))
        try {
            val courseInfoJson = JSONObject(courseInfo).toString()
            fileUtil.getFile("$filePath/id.json")?.let {
                try {
                    it.writeText(courseInfoJson)
                } catch (e: Throwable) {
                    log.debug("⛔ **** ERROR: Could not create id.json file for course: ${courseItem.name
                            ?: ""}", "UnitContentDownloader")
                }
            }
        } catch (e: Throwable) {
            log.debug("⛔ **** ERROR: Could not generate json for id.json file for course: ${courseItem.name
                    ?: ""}", "UnitContentDownloader")
        }
    }

    /**
     * Creates only the parent folders of the unit path, that is folderName/groupId; an empty path
     * throws the shared general error.
     */
    @Throws(Throwable::class)
    fun createUnitDirectory(status: UnitDownloadStatus) {
        val directory = unitFilePath(status)
        if (directory.isEmpty()) {
            log.debug("⛔ **** ERROR: Could not create directory for unit: ${status.unitId}. No unit filePath provided.)", "UnitContentDownloader")
            throw DownloadErrorType.GENERAL.rawValue
        }
        fileUtil.getFile(directory).parentFile?.mkdirs()
    }

    /**
     * Builds a new not_downloaded status for the unit, numbered with the current sequence, and
     * creates its folder and id.json. The status is returned but not saved here.
     */
    fun createUnitStatus(course: CourseItem, unit: CourseUnit): UnitDownloadStatus {
        val currentSequence = sequence
        val json = UnitDownloadStatusJson()
        json.unitId = unit.id
        json.title = UnitHelper.titleOf(unit)
        json.typeName = UnitHelper.typeNameOf(unit)
        json.courseId = course.id
        json.version = UnitHelper.versionOf(unit)
        json.state = DownloadState.not_downloaded
        val index = course.children?.indexOfFirst { it.id == unit.id } ?: 0
        json.position = index
        if (index < 0) json.position = 0
        json.sequence = currentSequence
        json.detailsId = unit.details?.details?.code2
        json.isHidden = false
        // the position is counted again over all units; a missing unit ends up after the last one
        val iterator = (course.children ?: emptyList()).iterator()
        var position = 0
        while (iterator.hasNext() && iterator.next().id != unit.id) {
            position++
        }
        json.position = position
        val status = StatusRow.from(json)
        // The path depends on the groupId held by the built status, so it can only be set after
        // StatusRow.from.
        json.localPath = unitFilePath(status)
        status.filePath = json.localPath
        sequence++
        try {
            createUnitDirectory(status)
            writeCourseInfo(unitDirectory(status), course)
        } catch (e: Throwable) {
            log.debug("⛔ **** ERROR: Could not create directory for course: ${course.name ?: ""} - unit: ${json.unitId}", "UnitContentDownloader")
        }
        return status
    }

    /**
     * Creates a download for the status, adds it to activeDownloads and publishes the list. It
     * subscribes to the download's stream on the downloader scheduler before calling start, and
     * returns the same object.
     */
    fun startDownload(status: UnitDownloadStatus): ActiveDownload {
        val realmStatus = status
        val download = activeDownloadFactory.create(realmStatus, unitFilePath(realmStatus))
        activeDownloads.add(download)
        notifyListener()
        download.setSuspended(suspended)
        download.setRefreshing(realmStatus.state == DownloadState.completed_but_refreshing)
        try {
            // Folder creation errors are ignored, so the download starts even if the folder is
            // missing.
            createUnitDirectory(realmStatus)
        } catch (ignored: Throwable) {
        }
        log.warn("▶️ STARTING -> $download", "UnitContentDownloader")
        download
                .observe()
                .subscribeOn(schedulers.downloader())
                .observeOn(schedulers.downloader())
                .subscribe({ updateStatus(realmStatus, download) }, { tError -> handleError(tError, download, realmStatus) }, { handleSuccess(download, realmStatus) })
        download.start()
        return download
    }

    /**
     * Forwards each progress emission as a UnitStatusPair and republishes the list.
     */
    private fun updateStatus(status: UnitDownloadStatus, download: ActiveDownload) {
        unitStatusSubject?.onNext(UnitStatusPair(status, download))
        notifyListener()
    }

    private fun handleError(tError: Throwable, download: ActiveDownload, status: UnitDownloadStatus) {
        log.debug("⛔ DOWNLOAD FAILED -> $download -> $tError", "UnitContentDownloader")
        // Marks the unit to be retried while it has failed no more than retryLimit times, frees its
        // slot, then refills the free slots.
        val retry = failures.merge(status.unitId, 1, Int::plus)!! <= retryLimit
        dbDownloads.updateStatuses(listOf(status)) { statusesToUpdate -> statusesToUpdate.forEach(if (retry) PauseWithRetryAction else PauseWithoutRetryAction) }
        removeActiveDownload(status.unitId)
        updateDownloads()
    }

    /**
     * Clears the unit's failure count, so a later error counts from one again, then stores the
     * finished state and refills the slots.
     */
    private fun handleSuccess(download: ActiveDownload, status: UnitDownloadStatus) {
        failures.remove(status.unitId)
        dbDownloads.updateStatuses(listOf(status)) { statusesToUpdate -> statusesToUpdate.forEach(MarkFinishedAction(download)) }
        removeActiveDownload(status.unitId)
        updateDownloads()
    }

    /**
     * Sets the limit; a pass runs only when update is true.
     */
    fun setMaxConcurrent(max: Int, update: Boolean) {
        maxConcurrent = max
        if (update) updateDownloads()
    }

    /**
     * Cancels the download and removes it from activeDownloads by equality; its stored status is
     * left for the caller to update.
     */
    fun stopDownload(download: ActiveDownload) {
        download.cancel(false)

        val stop: ActiveDownload? = activeDownloads.firstOrNull { f: ActiveDownload -> f == download }
        if (stop != null) activeDownloads.remove(download)
        log.warn("⏹ STOPPED -> $download -> Active downloads remaining: ${activeDownloads.size}", "UnitContentDownloader")
    }

}
