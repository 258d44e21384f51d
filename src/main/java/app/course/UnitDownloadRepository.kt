/*
 * Stores download state for Lesson rows in Realm and returns it as detached copies, plain lists or
 * Rx streams. Reads go through queryUnits, which first refreshes the thread's instance unless a
 * write is open. Rows are copied out of Realm so callers can still use them after the instance
 * closes. Writes must run off the main thread: they go through TransactionAction, or in saveStatus
 * and saveUnits they join a write already open or open their own. Updating statuses runs
 * finalizeStatus on refreshing units.
 */
package app.course

import app.db.StatusRow
import androidx.lifecycle.CoreUtilsKt
import app.db.afterTransaction
import app.db.executeInRealm
import app.lms.model.DownloadStatus
import app.model.Lesson
import entities.UnitDownloadStatus
import app.db.DownloadDatabase as UnitRepository
import app.rx.CallableWrapper
import app.rx.schedulers.SchedulerProvider
import app.utils.AppUtils.reportMainThreadCall as ensureBackgroundThread
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import io.realm.RealmObject

class UnitDownloadRepository(
        private val schedulers: SchedulerProvider
) : UnitRepository {
    /**
     * Holds the results of the most recent observeUnitCompletion subscription; each new
     * subscription overwrites it.
     */
    var unitResults: RealmResults<Lesson>? = null

    override fun getUnitsByIds(unitIds: List<Int>): List<Lesson> {
        val realm = Realm.getDefaultInstance()
        // Rows are copied while realm is still open, so closing it below leaves the returned list
        // usable.
        val units = filterByUnitIds(realm, unitIds)
                .findAll().map { it.copyFromRealm() }
        // Errors from closing are swallowed, so the copied list is still returned.
        try {
            realm.close()
        } catch (e: Throwable) {
            // Ignored.
        }
        return units
    }

    override fun observeUnitsByIds(unitIds: List<Int>): Observable<List<Lesson>> {
        return Observable.create { emitter ->
            emitter.onNext(getUnitsByIds(unitIds))
            emitter.onComplete()
        }
    }

    override fun updateStatus(status: UnitDownloadStatus, callback: (UnitDownloadStatus) -> Unit) {
        ensureBackgroundThread("Tried to perform Realm write on the Main Thread!")
        executeInRealm(TransactionAction { realm ->
            realm.queryUnits()
                    .equalTo("unitId", status.unitId)
                    .findFirst()
                    ?.let {
                        // Rows that were deleted, or whose instance is closed, are skipped, and
                        // the callback is not called for them.
                        if (RealmObject.isValid(it)) {
                            // The callback runs before finalizeStatus changes the row.
                            callback(StatusRow(it))
                            it.finalizeStatus()
                            // This is checked after finalizeStatus, so a refreshing paused unit
                            // promoted to completed is also flagged downloaded.
                            if (it.status == DownloadStatus.completed) {
                                it.isComplete = true
                            }
                        }
                    }
        })
    }

    override fun saveStatus(status: UnitDownloadStatus) {
        ensureBackgroundThread("Tried to perform Realm write on the Main Thread!")
        val realm = Realm.getDefaultInstance()
        // This is true when this thread already has a write open. The row then joins that write,
        // and whoever opened it commits it, not this method.
        if (realm.isInTransaction) {
            try {
                realm.insertOrUpdate(status.toRealmModel())
            } catch (e: Throwable) {
                realm.close()
                throw e
            }
            afterTransaction(realm)
        } else {
            realm.beginTransaction()
            try {
                realm.insertOrUpdate(status.toRealmModel())
                // A failed commit is handled by the outer catch.
                realm.commitTransaction()
                afterTransaction(realm)
            } catch (e: Throwable) {
                // A failed commit may already have ended the write, so this cancels only if the
                // write is still open. Errors from cancelling are dropped, so the original error
                // is the one rethrown.
                if (realm.isInTransaction) {
                    try {
                        realm.cancelTransaction()
                    } catch (e: Throwable) {
                        // Ignored.
                    }
                    afterTransaction(realm)
                }
                realm.close()
                throw e
            }
        }
        // Both paths reach this close, because each getDefaultInstance call needs its own close.
        try {
            realm.close()
        } catch (e: Throwable) {
            // Ignored.
        }
    }

    /**
     * Only the first matching row is passed to CoreUtilsKt.releaseRealmModel. An id with no row does nothing.
     */
    override fun deleteUnit(unitId: Int) {
        ensureBackgroundThread("Tried to perform Realm write on the Main Thread!")
        executeInRealm(TransactionAction { realm ->
            realm.queryUnits()
                    .equalTo("unitId", unitId)
                    .findAll()
                    .firstOrNull()?.let { CoreUtilsKt.releaseRealmModel(it) }
        })
    }

    override fun getPendingStatuses(): List<Lesson> {
        return executeInRealm { realm ->
            val query = realm.queryUnits()
            query.apply {
                // Pending means any status except these three. Queued or paused rows are returned;
                // a completed row is not.
                notEqualTo("_status", DownloadStatus.completed.toString())
                notEqualTo("_status", DownloadStatus.not_downloaded.toString())
                notEqualTo("_status", DownloadStatus.paused_with_error_will_not_retry.toString())
                sort("priority", Sort.DESCENDING)
            }.findAll().map { it.copyFromRealm() }
        }
    }

    override fun observeClearAll(): Observable<Unit> {
        val realmSchedulers = SchedulerHolder().schedulers
        return Observable.create<Unit>(CallableWrapper { realm ->
            CoreUtilsKt.releaseRealmObjects(realm.queryUnits().findAll()).let { }
        }).subscribeOn(realmSchedulers.backgroundSerial())
            .observeOn(realmSchedulers.backgroundSerial())
    }

    override fun updateStatuses(statuses: List<UnitDownloadStatus>, callback: (List<UnitDownloadStatus>) -> Unit) {
        ensureBackgroundThread("Tried to perform Realm write on the Main Thread!")
        executeInRealm(TransactionAction { realm ->
            val units = filterByUnitIds(realm, statuses.map { it.unitId }).findAll()
            // The callback sees all matched rows before any of them is finalized.
            callback(units.map { StatusRow(it) })
            units.forEach { it.finalizeStatus() }
        })
    }

    override fun getUnitsByGroup(groupId: Int): List<Lesson> {
        return executeInRealm {
            it.queryUnits()
                    .equalTo("groupId", groupId)
                    .findAll()
                    .map { it.copyFromRealm() }
        }

    }

    override fun observeUnitCompletion(groupId: Int): Flowable<Unit> {
        // Nothing is emitted on subscribe; only changes to the group's units after the listener is
        // registered produce a Unit.
        return Flowable.create<Unit>({ emitter ->
            val realm = Realm.getDefaultInstance()
            try {
                val results = realm.queryUnits()
                        .equalTo("groupId", groupId)
                        .findAll()
                unitResults = results
                results.addChangeListener(RealmChangeListener { emitter.onNext(Unit) })
                // Through unsubscribeOn this runs on downloadsWatcher, the thread that opened
                // realm. This matters because Realm instances and their results are bound to the
                // thread that created them.
                emitter.setCancellable {
                    results.removeAllChangeListeners()
                    realm.close()
                }
            } catch (e: Throwable) {
                realm.close()
                throw e
            }
        }, BackpressureStrategy.LATEST)
            .subscribeOn(schedulers.downloadsWatcher())
            .observeOn(schedulers.downloadsWatcher())
            .unsubscribeOn(schedulers.downloadsWatcher())
    }

    override fun observeUnitsByGroup(groupId: Int): Observable<List<Lesson>> {
        return Observable.create { emitter ->
            emitter.onNext(getUnitsByGroup(groupId))
            emitter.onComplete()
        }
    }

    override fun resetDownloads() {
        ensureBackgroundThread("Tried to perform Realm write on the Main Thread!")
        executeInRealm(TransactionAction {
            // This uses where directly instead of queryUnits, so the instance is not refreshed
            // first.
            val allUnits = it.where(Lesson::class.java)
                    .notEqualTo("_status", DownloadStatus.completed.toString())
                    .notEqualTo("_status", DownloadStatus.not_downloaded.toString())
                    .findAll()
            // Any status other than completed or not_downloaded, such as queued or paused, goes
            // back to not_downloaded.
            allUnits.forEach { unit ->
                unit.state = DownloadStatus.not_downloaded
            }
        })
    }

    override fun saveUnits(units: List<Lesson>) {
        ensureBackgroundThread("Tried to perform Realm write on the Main Thread!")
        val realm = Realm.getDefaultInstance()
        // Transactions are handled the same way as in saveStatus: join a write already open on
        // this thread, or else begin, commit, and cancel on failure.
        if (realm.isInTransaction) {
            try {
                realm.insertOrUpdate(units)
            } catch (e: Throwable) {
                realm.close()
                throw e
            }
            afterTransaction(realm)
        } else {
            realm.beginTransaction()
            try {
                realm.insertOrUpdate(units)
                realm.commitTransaction()
                afterTransaction(realm)
            } catch (e: Throwable) {
                if (realm.isInTransaction) {
                    try {
                        realm.cancelTransaction()
                    } catch (e: Throwable) {
                        // Ignored.
                    }
                    afterTransaction(realm)
                }
                realm.close()
                throw e
            }
        }
        try {
            realm.close()
        } catch (e: Throwable) {
            // Ignored.
        }
    }

    override fun getUnits(unitId: Int): List<Lesson> {
        return executeInRealm {
            it.queryUnits()
                    .equalTo("unitId", unitId)
                    .findAll()
                    .map { it.copyFromRealm() }
        }
    }

    override fun markQueued(unitIds: List<Int>, startPosition: Int, preferOffline: Boolean): Int {
        // The write block captures and advances this value, and the method returns whatever the
        // block left in it.
        var newPosition = startPosition
        ensureBackgroundThread("Tried to perform Realm write on the Main Thread!")
        executeInRealm(TransactionAction {
            // Ranks are handed out in the order of the orderWithinCourse sort on the next line.
            val units = filterByUnitIds(it, unitIds).sort("supportsDownloadableContent", Sort.DESCENDING).findAll()
            units.where().sort("orderWithinCourse", Sort.DESCENDING).findAll().forEach {
                // Every matched unit gets a rank, whatever its status. With startPosition 5 and
                // three units, they get 5, 6 and 7, and the method returns 8.
                it.setRankValue(newPosition)
                val status = it.status
                // A unit is queued only when its status is not_downloaded,
                // paused_with_error_will_retry, or completed_metadata_only with preferOffline
                // false. Any other status is left as it is, including completed_metadata_only with
                // preferOffline true.
                if (!(status != DownloadStatus.not_downloaded &&
                    status != DownloadStatus.paused_with_error_will_retry &&
                    (status != DownloadStatus.completed_metadata_only || preferOffline)))
                        it.state = DownloadStatus.queued
                newPosition++
            }
        })
        return newPosition
    }


    private fun filterByUnitIds(realm: Realm, unitIds: List<Int>): RealmQuery<Lesson> {
        return realm.queryUnits().apply {
            // An empty list adds no condition, so the query matches every unit rather than none.
            if (unitIds.isNotEmpty()) {
                `in`("unitId", unitIds.toTypedArray())
            }
        }
    }

    /**
     * Acts only on refreshing units. Any paused state becomes completed and no longer
     * refreshing. A completed unit gets a fresh lastRefreshTimeStamp and stops refreshing.
     */
    private fun Lesson.finalizeStatus() {
        val unit = this
        val status = unit.status
        when {
            unit.isRefreshing -> {
                when (status) {
                    DownloadStatus.paused,
                    DownloadStatus.paused_with_error_will_retry,
                    DownloadStatus.paused_with_error_will_not_retry -> {
                        unit.state = DownloadStatus.completed
                        unit.setHiddenValue(false)
                    }
                    DownloadStatus.completed -> {
                        // The time is taken in seconds since the epoch and cast to Int; for
                        // example, 5_000 ms gives 5.
                        unit.setLevelValue((System.currentTimeMillis() / 1000).toInt())
                        unit.setHiddenValue(false)
                    }
                    else -> Unit // DO NOTHING
                }
            }
        }
    }

    private fun Realm.queryUnits(): RealmQuery<Lesson> {
        try {
            // Realm does not allow a refresh inside a write transaction, so refresh happens only
            // outside one. A refresh error is dropped, and the query still runs on the current
            // version.
            if (!isInTransaction) {
                refresh()
            }
        } catch (e: Throwable) {
            // Ignored.
        }
        return where(Lesson::class.java)
    }

    private fun Lesson.copyFromRealm(): Lesson =
        Realm.getDefaultInstance().let { realm -> realm.copyFromRealm(this).also { realm.close() } }

    /** A new row from a record that is not a stored row already. */
    private fun UnitDownloadStatus.toRealmModel(): Lesson = (this as? StatusRow)?.unit ?: Lesson().also {
        it.position = unitId; it.groupLevel = groupId; it.code = url; it.summary = filePath
        // A null state is stored as the name of not_downloaded.
        it.percent = progress; it.kind = (state ?: DownloadStatus.not_downloaded).name
        it.hidden = isRefreshing; it.rank = sequence
    }
}
