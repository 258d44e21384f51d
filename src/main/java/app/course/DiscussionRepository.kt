/*
 * Stores and queries RecentSearchDb entries, imported as AttachmentDbProxy, that are keyed by a
 * context and a query string. Each public method wraps one action object in Observable.create and
 * passes it to QueryWriteCallback. The action receives a Realm, builds its filter through
 * buildQuery and, except for saves, emits its own result and completion on the emitter it was
 * given. Work is subscribed on the serial background scheduler, except in getDiscussions, which
 * sets no scheduler and so runs on whatever thread subscribes.
 */
package app.course

import app.db.executeInTransaction as QueryWriteCallback
import app.context.ContextMessage
import app.context.ContextRequest
import app.db.DbRecentSearches as DiscussionRepositoryInterface
import qj.RecentSearchDb as AttachmentDbProxy
import app.rx.schedulers.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery

class DiscussionRepository(private val schedulers: SchedulerProvider) : DiscussionRepositoryInterface {

    override fun containsAnyQuery(list: List<String>, n: ContextRequest): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            QueryWriteCallback(QueryNonEmptyAction(this, n, list, emitter))
        }.subscribeOn(schedulers.backgroundSerial()).observeOn(schedulers.backgroundSerial())
    }

    /**
     * Here the emitter is fed directly: Unit and completion follow once QueryWriteCallback
     * returns. Subscription uses the provider of a new SchedulersHolder rather than the injected
     * one, and results are delivered on the injected io scheduler.
     */
    override fun saveDiscussion(m: ContextMessage): Observable<Unit> {
        val action = SetContextAction(m)
        val schedulerProvider = SchedulersHolder().schedulers
        return Observable.create<Unit> { emitter ->
            QueryWriteCallback(action)
            emitter.onNext(Unit)
            emitter.onComplete()
        }
            .subscribeOn(schedulerProvider.backgroundSerial())
            .observeOn(schedulerProvider.backgroundSerial())
            .observeOn(schedulers.io())
    }

    /**
     * Emits whether the stored entries for the context exceeded the limit i. Results arrive on the
     * io scheduler.
     */
    override fun trimToLimit(n: ContextRequest, i: Int): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            QueryWriteCallback(TrimOldestAction(this, n, i, emitter))
        }.subscribeOn(schedulers.backgroundSerial())
            .observeOn(schedulers.io())
    }

    override fun hasDiscussionsFor(n: ContextRequest): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            QueryWriteCallback(QueryExistsAction(this, n, emitter))
        }.subscribeOn(schedulers.backgroundSerial()).observeOn(schedulers.backgroundSerial())
    }

    /**
     * No subscribeOn or observeOn is set, so the Realm work and the emissions happen on the
     * subscribing thread.
     */
    override fun getDiscussions(n: ContextRequest): Observable<List<AttachmentDbProxy>> {
        return Observable.create<List<AttachmentDbProxy>> { emitter ->
            QueryWriteCallback(QueryAllDescendingAction(this, n, emitter))
        }
    }

    // Matches entries of the given context and, if given, any of the queries.
    fun buildQuery(
        realm: Realm,
        n: ContextRequest? = null,
        list: List<String>? = null
    ): RealmQuery<AttachmentDbProxy> {
        // checkIfValid throws when this Realm is closed or is used from another thread, before any
        // query is built.
        realm.checkIfValid()
        val query = realm.where(AttachmentDbProxy::class.java)
        if (n != null) {
            // The context is matched through toString() and ignores case, while the query values
            // below must match exactly.
            query.equalTo("_context", n.toString(), Case.INSENSITIVE)
        }
        if (list != null) {
            val values = list.toTypedArray()
            val casing = Case.SENSITIVE
            realm.checkIfValid()
            // An empty list matches nothing, whereas a null list adds no query filter: [] yields
            // no rows, but null yields every entry of the context.
            if (values.isEmpty()) {
                realm.checkIfValid()
                query.alwaysFalse()
            } else {
                // Each value adds one "query" match. The first comes before the loop and each
                // later one follows or(), all inside beginGroup() and endGroup().
                query.beginGroup()
                query.equalTo("query", values[0], casing)
                for (i in 1 until values.size) {
                    query.or()
                    query.equalTo("query", values[i], casing)
                }
                query.endGroup()
            }
        }
        return query
    }

}
