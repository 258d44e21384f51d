package contracts

import app.course4.CourseItem
import app.download.model.ActiveDownload
import downloads.DownloadEvent
import model.CourseUnit
import entities.UnitDownloadStatus
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * Downloads the content of course units for offline use: keeps the queue of unit downloads,
 * starts, suspends and retries them, and reports their progress.
 */
interface ContentDownloader {
    fun pause()
    fun hold()
    fun reset()

    /** Whether the stored content of [unit] is stale and must be fetched again. */
    fun needsRefresh(unit: CourseUnit, status: UnitDownloadStatus): Boolean

    fun completeDownload(unitId: Int): Observable<Unit>
    fun unsuspendDownloads()

    /** Queues [unitsIds], the unit [currentUnitId] first. */
    fun enqueue(currentUnitId: Int, unitsIds: List<Int>)

    fun refresh()
    fun currentDownloads(): List<ActiveDownload>
    fun refreshUnit(unitId: Int)
    fun suspendDownloads()
    fun reload()
    fun downloadUnit(course: CourseItem, unit: CourseUnit, forceRefresh: Boolean): Observable<Unit>
    fun observeDownloadEvents(): Flowable<DownloadEvent>

    /** The download of the unit, or null when none is active. */
    fun getActiveDownload(unitId: Int): ActiveDownload?

    fun hasDownload(unit: CourseUnit): Observable<Boolean>
    fun retryDownload(unitId: Int): Observable<Unit>
}
