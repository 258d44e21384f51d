/*
 * Realm callback that loads discussions through DiscussionStore's query, newest timestamp first,
 * maps each through n_2.i0 and emits the whole list once before completing.
 */
package app.course

import app.course.DiscussionMapper as n_2
import app.course.model2.TreeItem
import io.reactivex.rxjava3.core.ObservableEmitter
import io.realm.Realm
import io.realm.Sort

internal class DiscussionListEmitter(
    private val store: DiscussionStore,
    private val discussionId: Int?,
    private val emitter: ObservableEmitter<List<TreeItem>>
) : Function1<Realm, Unit>
{
    override fun invoke(realm: Realm): Unit {
        // A null discussionId leaves the query unfiltered, so every stored discussion is emitted.
        val list = store.buildDiscussionQuery(realm, discussionId)
            .sort("timestamp", Sort.DESCENDING).findAll()
            .map { n_2.i0(it, null) }
        emitter.onNext(list)
        emitter.onComplete()
    }
}
