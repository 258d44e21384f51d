/*
 * Lists one folder's rows, optionally narrowed to a single id, with the newest timestamp first. It
 * converts them to Message2, emits the list once and then completes.
 */
package app.course

import app.mapping.toMessage
import app.message.Folder
import app.message.Message2
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm
import io.realm.Sort

class ListFilesAction(
        private val repository: FileRepository,
        private val id: Int?,
        private val folder: Folder,
        private val resultEmitter: ObservableEmitter<List<Message2>>
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val query = repository.folderQuery(realm, folder)
        // A null id lists the whole folder.
        if (id != null) {
            query.equalTo("id", id)
        }
        resultEmitter
            .onNext(query
                .sort("timestamp", Sort.DESCENDING)
                .findAll().map { it.toMessage(null) }
            )

        resultEmitter.onComplete()
    }
}
