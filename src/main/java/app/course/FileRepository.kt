/*
 * Reads and writes file rows of the TreeItemRealm table, grouped into folders by the _folder
 * field, and returns the results as RxJava observables. Every query is built through folderQuery,
 * so Folder.all means no folder filter anywhere. Reads go to action objects handed to
 * executeInRealm, and writes go to CallableWrapper blocks on a background serial scheduler.
 * changes() instead keeps its own Realm instance open until the subscriber cancels.
 */
package app.course

import androidx.lifecycle.CoreUtilsKt
import app.course.realm.TreeItemRealm
import app.db.executeInRealm
import app.mapping.toTreeItem
import app.message.Folder
import app.message.Message2
import app.db.DbMessages as FileRepositoryApi
import app.rx.CallableWrapper
import app.rx.schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.realm.Case
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmQuery

class FileRepository(
        private val schedulers: SchedulerProvider
) : FileRepositoryApi {
    override fun hasAttachment(id: Int): Observable<Boolean> {
        // This is the only read that moves work off the subscribing thread. The emitter gets
        // exactly one true or false and then completes.
        return Observable.create<Boolean> { emitter ->
            executeInRealm(TransactionAction(CheckExistsAction(this, id, emitter)))
        }.subscribeOn(schedulers.backgroundSerial())

    }

    override fun getFiles(folder: Folder): Observable<List<Message2>> {
        // A null id means no id filter, so every row of the folder is listed.
        return getFiles(folder, null)
    }

    override fun getFiles(folder: Folder, fileFolderId: Int?): Observable<List<Message2>> {
        // There is no subscribeOn here, so the query runs on whichever thread subscribes.
        return Observable.create<List<Message2>> { emitter ->
            executeInRealm(ListFilesAction(
                    this, fileFolderId, folder, emitter))
        }
    }

    /**
     * The folder's current rows go to CoreUtilsKt.releaseRealmObjects before the converted messages go to realm.R. The last
     * observeOn decides where downstream runs, so results arrive on main.
     */
    override fun insertFiles(messages: List<Message2>, inFolder: Folder): Observable<Unit> {
        val realmSchedulers = SchedulerHolder().schedulers
        return Observable.create<Unit>(CallableWrapper { realm ->
            CoreUtilsKt.releaseRealmObjects(folderQuery(realm = realm, folder = inFolder).findAll())
            realm.insertOrUpdate(messages.map {
                it.toTreeItem(null)
            })
        }).subscribeOn(realmSchedulers.backgroundSerial())
            .observeOn(realmSchedulers.backgroundSerial())
            .observeOn(schedulers.main())
    }

    /**
     * Unlike insertFiles, the folder's existing rows are kept, and only this message is inserted
     * or updated.
     */
    override fun insertFile(message: Message2): Observable<Unit> {
        val realmSchedulers = SchedulerHolder().schedulers
        return Observable.create<Unit>(CallableWrapper { realm ->
            realm.insertOrUpdate(message.toTreeItem(null))
        }).subscribeOn(realmSchedulers.backgroundSerial())
            .observeOn(realmSchedulers.backgroundSerial())
            .observeOn(schedulers.main())
    }

    override fun changes(): Observable<Unit> {
        return Observable.create<Set<Pair<Int, Boolean?>>> { source ->
            // Writes on other threads call the listener there.
            val emitter = source.serialize()
            val realm = Realm.getDefaultInstance()
            try {
                // Only inbox rows are watched.
                val rows = folderQuery(realm, Folder.inbox).findAll()
                // Each emission is a set of (id, completed) pairs, so row order and every other
                // field are ignored. Renaming row 3 leaves the set equal, and distinctUntilChanged
                // drops it; flipping row 3's completed flag emits.
                val emitRows = { emitter.onNext(rows.mapTo(HashSet()) { it.id to it.completed }) }
                // This emits once before the listener is registered, so a subscriber gets the
                // current state at once.
                emitRows()
                rows.addChangeListener(RealmChangeListener { emitRows() })
                // Cancelling removes the listener before it closes the instance that owns the
                // results.
                emitter.setCancellable {
                    rows.removeAllChangeListeners()
                    realm.close()
                }
            } catch (e: Throwable) {
                // setCancellable was never reached on this path, so without this close a failed
                // query would leave the instance open.
                realm.close()
                throw e
            }
        }.distinctUntilChanged().map { }
    }

    fun folderQuery(
            realm: Realm,
            folder: Folder): RealmQuery<TreeItemRealm> {
        val query = realm.where(TreeItemRealm::class.java)
        // Folder.all returns the bare query over every row.
        if (folder == Folder.all) {
            return query
        }
        // equalTo adds the condition to this same query object, so returning query afterwards
        // keeps the filter.
        query.equalTo("_folder", folder.toString(), Case.SENSITIVE)
        return query
    }
}
