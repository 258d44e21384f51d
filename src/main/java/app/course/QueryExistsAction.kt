/*
 * Realm action for hasDiscussionsFor: it emits whether the context has any entry at all, with no
 * query filter, and then completes.
 */
package app.course

import app.context.ContextRequest
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm

class QueryExistsAction(private val repository: DiscussionRepository,
                        private val request: ContextRequest,
                        private val emitter: ObservableEmitter<Boolean>
): Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        val results = repository.buildQuery(realm, request).findAll()
        androidx.lifecycle.CoreUtilsKt.releaseRealmObjects(results)
        emitter.onNext(results.isNotEmpty())
        emitter.onComplete()
    }
}
