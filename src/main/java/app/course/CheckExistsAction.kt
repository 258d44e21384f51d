package app.course

import androidx.lifecycle.CoreUtilsKt
import app.message.Folder
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm

/**
 * Looks in every folder. If a row with this id exists, it is passed to CoreUtilsKt.releaseRealmModel and true is emitted.
 * Otherwise false is emitted. Completes either way.
 */
class CheckExistsAction(
        private val repository: FileRepository,
        private val id: Int,
        private val resultEmitter: ObservableEmitter<Boolean>
) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        val existing = repository
            .folderQuery(realm, Folder.all)
            .equalTo("id", id)
            .findFirst()
        if (existing?.let {
                    CoreUtilsKt.releaseRealmModel(it)
                    true
                } == true) {
            resultEmitter.onNext(true)
        } else {
            resultEmitter.onNext(false)
        }
        resultEmitter.onComplete()
    }
}
