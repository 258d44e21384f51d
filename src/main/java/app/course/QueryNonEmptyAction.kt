/*
 * Realm action for containsAnyQuery: it emits true when an entry of the context matches at least
 * one query string and false otherwise. An empty query list always gives false.
 */
package app.course

import app.context.ContextRequest
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm

class QueryNonEmptyAction(private val repository: DiscussionRepository,
                          private val request: ContextRequest,
                          private val queries: List<String>,
                          private val emitter: ObservableEmitter<Boolean>)
    : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        val results = repository.buildQuery(realm, request, queries).findAll()
        if (results.isNotEmpty()) {
            androidx.lifecycle.CoreUtilsKt.releaseRealmObjects(results)
            emitter.onNext(true)
        } else {
            emitter.onNext(false)
        }
        // Completion follows either branch, so each subscriber gets exactly one value.
        emitter.onComplete()
    }
}
