/*
 * Realm action for getDiscussions: it loads every entry of one context, newest timestamp first,
 * and emits the list once before completing.
 */
package app.course

import app.context.ContextRequest
import qj.RecentSearchDb as AttachmentDbProxy
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm
import io.realm.Sort

class QueryAllDescendingAction(private val repository: DiscussionRepository,
                               private val request: ContextRequest,
                               private val emitter: ObservableEmitter<List<AttachmentDbProxy>>)
    : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        val query = repository.buildQuery(realm, request)
        query.sort("timestamp", Sort.DESCENDING)
        // copyFromRealm gives unmanaged copies, so the emitted list stays readable after the Realm
        // instance closes.
        query.findAll()
                .map { realm.copyFromRealm(it) }
                .also {
                    emitter.onNext(it)
                    emitter.onComplete()
                }
    }
}
