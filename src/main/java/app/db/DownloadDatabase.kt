package app.db

import app.model.Lesson
import entities.UnitDownloadStatus
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * The stored download record of each unit (Realm table UnitDownloadStatusDb:
 * app.course.UnitDownloadRepository). Writes must not run on the main thread.
 */
interface DownloadDatabase {
    fun getUnitsByIds(unitIds: List<Int>): List<Lesson>
    fun observeUnitsByIds(unitIds: List<Int>): Observable<List<Lesson>>
    /**
     * Hands the stored record of status.unitId to [callback] inside a write transaction.
     */
    fun updateStatus(status: UnitDownloadStatus, callback: (UnitDownloadStatus) -> Unit)
    fun saveStatus(status: UnitDownloadStatus)
    fun deleteUnit(unitId: Int)
    /**
     * Every record not completed, not_downloaded or paused_with_error_will_not_retry, highest
     * priority first.
     */
    fun getPendingStatuses(): List<Lesson>
    fun observeClearAll(): Observable<Unit>
    /**
     * Hands the stored records of the statuses' units to [callback] inside a write transaction.
     */
    fun updateStatuses(statuses: List<UnitDownloadStatus>, callback: (List<UnitDownloadStatus>) -> Unit)
    fun getUnitsByGroup(groupId: Int): List<Lesson>
    /**
     * Signals on every change to the group's records.
     */
    fun observeUnitCompletion(groupId: Int): Flowable<Unit>
    fun observeUnitsByGroup(groupId: Int): Observable<List<Lesson>>
    fun resetDownloads()
    fun saveUnits(units: List<Lesson>)
    fun getUnits(unitId: Int): List<Lesson>
    /**
     * Gives the units positions from [startPosition] on, queues the ones waiting, and returns the
     * next free position.
     */
    fun markQueued(unitIds: List<Int>, startPosition: Int, preferOffline: Boolean): Int

    /**
     * The names UnitContentDownloader calls these by.
     */
    fun getStatuses(unitIds: List<Int>): List<UnitDownloadStatus> = getUnitsByIds(unitIds).map(::StatusRow)
    fun getAllStatuses(): List<Lesson> = getPendingStatuses()
    fun queueUnits(unitIds: List<Int>, startPosition: Int, preferOffline: Boolean): Int =
        markQueued(unitIds, startPosition, preferOffline)
    fun loadStatuses(unitIds: List<Int>): Observable<List<UnitDownloadStatus>> =
        observeUnitsByIds(unitIds).map { rows -> rows.map(::StatusRow) }
    fun findStatuses(unitId: Int): Observable<List<UnitDownloadStatus>> = loadStatuses(listOf(unitId))
    fun findAllFor(unitId: Int): List<UnitDownloadStatus> = getUnits(unitId).map(::StatusRow)
    fun findByUnit(unitId: Int): List<UnitDownloadStatus> = getUnitsByIds(listOf(unitId)).map(::StatusRow)
    fun deleteByUnit(unitId: Int) = deleteUnit(unitId)
    /** The waiting records, highest priority first. */
    fun getAll(): List<UnitDownloadStatus> = getPendingStatuses().map(::StatusRow)
    /** Deletes every record and signals once when done. */
    fun observeAll(): Observable<Unit> = observeClearAll()
}
