/*
 * Realm action for trimToLimit: it orders one context's entries oldest first and, when there are
 * more than the limit, releases that many from the front. It then emits whether any excess
 * existed.
 */
package app.course

import app.context.ContextRequest
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm
import io.realm.Sort

class TrimOldestAction(private val repository: DiscussionRepository,
                       private val request: ContextRequest,
                       private val limit: Int,
                       private val emitter: ObservableEmitter<Boolean>
) : Function1<Realm, Unit> {

    override fun invoke(realm: Realm) {
        val query = repository.buildQuery(realm, request)
        query.sort("timestamp", Sort.ASCENDING)
        val results = query.findAll()
        // For 12 entries and a limit of 10, excess is 2 and the loop runs twice. A count at or
        // below the limit skips the loop and emits false.
        val excess = results.size - limit
        if (excess > 0) {
            var removed = 0
            do {
                removed++
                val oldest = results[0]
                if (oldest != null) {
                    androidx.lifecycle.CoreUtilsKt.releaseRealmModel(oldest)
                }
            } while (removed < excess)
        }
        emitter.onNext(excess > 0)
        emitter.onComplete()
    }
}
