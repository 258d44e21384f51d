package app.course

import app.course.DiscussionMapper as n_2
import androidx.lifecycle.CoreUtilsKt
import app.course.model2.TreeItem
import app.course.model2.TreeNode
import app.db.DiscussionDataSource
import app.util2.LogSink
import discussion.DiscussionDb
import discussion.DiscussionReplyDb
import app.reply.ReplyUtils
import app.rx.RealmWriteSource
import app.rx.schedulers.SchedulerProvider
import app.util3.MiscUtils
import app.utils.AppUtils
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Realm based [DiscussionDataSource].
 */
class DiscussionStore(
    private val log: LogSink,
    private val schedulers: SchedulerProvider
) : DiscussionDataSource {

    /**
     * This method builds a query for the DiscussionDb table of Realm.
     *  @param realm object that lets us access the Realm db
     *  @param discussionId to filter results by discussion id
     */
    internal fun buildDiscussionQuery(
        realm: Realm,
        discussionId: Int?
    ): RealmQuery<DiscussionDb> {
        val query = realm.where(DiscussionDb::class.java)
        // A null id leaves the query unfiltered, so every row matches.
        if (discussionId != null) {
            query.equalTo("id", discussionId)
        }
        return query
    }

    private fun buildReplyQuery(
        realm: Realm,
        replyId: Int?
    ): RealmQuery<DiscussionReplyDb> {
        val query = realm.where(DiscussionReplyDb::class.java)
        if (replyId != null) {
            query.equalTo("id", replyId)
        }
        return query
    }

    /**
     * This method updates whether a reply is liked/disliked in the database.
     *
     * @param id of the item to be updated
     * @param liked whether the item has been liked or not
     * @return an observable of the write
     */
    override fun updateLike(id: Int, liked: Boolean): Observable<Unit> {
        val block: (Realm) -> Unit = { realm: Realm ->
            val discussion: DiscussionReplyDb? = buildReplyQuery(realm, id).findFirst()
            if (discussion != null && discussion.liked != liked) {
                discussion.liked = liked
                // A null count is set to 0 first, so the non-null assertions below cannot fail.
                discussion.likeCount = if (discussion.likeCount == null) 0 else discussion.likeCount
                // Unliking with a positive count removes one, so 3 becomes 2.
                if (!liked) {
                    if (discussion.likeCount!! > 0) {
                        discussion.likeCount = discussion.likeCount!! - 1
                    } else {
                        discussion.likeCount = 0
                    }
                } else {
                    // Liking adds one, so 3 becomes 4.
                    discussion.likeCount = discussion.likeCount!! + 1
                }
            }
        }
        val provider = KoinAccess().schedulers
        // The write runs on the db scheduler and its result is observed there too.
        return Observable.create(RealmWriteSource(block))
            .subscribeOn(provider.db())
            .observeOn(provider.db())
    }


    /**
     * This method queries the database to fetch a list of all discussions.
     * It returns an Observable that wraps the list of discussions.
     *
     * @return an Observable of the list of discussions.
     */
    override fun getDiscussions(): Observable<List<TreeItem>> =
        Observable.create { emitter ->
            MiscUtils.executeInRealm(DiscussionListEmitter(this, null, emitter))
        }

    /**
     * This method queries the database to fetch a list of discussions based on the given discussionId.
     * It returns an Observable that wraps the list of discussions.
     *
     * @param discussionId The id of the discussion to fetch.
     * @return an Observable of the list of discussions.
     */
    override fun getDiscussionsFor(discussionId: Int?): Observable<List<TreeItem>> =
        Observable.create { emitter ->
            MiscUtils.executeInRealm(DiscussionListEmitter(this, discussionId, emitter))
        }

    /**
     * This method synchronizes the local database with the given list of discussions.
     * Local discussions missing from the list are deleted, new ones are inserted
     * and the ones found in both are updated with the given data.
     * It returns an Observable that emits a Unit when the operation is completed.
     *
     * @param items A list of discussions from the server.
     * @return an Observable that emits a Unit when the operation is completed.
     */
    override fun syncDiscussions(items: List<TreeItem>): Observable<Unit> {
        val block: (Realm) -> Unit = { realm: Realm ->
            val localOld = buildDiscussionQuery(realm, null).findAll()
            if (localOld.isValid) {
                // A separate mutable copy lets matched entries be removed while localOld stays
                // whole for the update pass.
                val locCopy = localOld.toMutableList()

                // Here we take every discussion of the list off the local copy
                // and collect the ones not stored yet
                val toInsert = ArrayList<DiscussionDb>()
                // With stored ids {1, 2, 3} and incoming ids {2, 4}, locCopy ends as {1, 3} and
                // toInsert holds 4.
                for (item in items) {
                    var found = false
                    for (disc in locCopy) {
                        if (disc.id != item.id) {
                            continue
                        }
                        // Removing and then breaking at once keeps the loop from iterating a list
                        // it has just modified.
                        val indOf = locCopy.indexOf(disc)
                        if (indOf > -1) {
                            locCopy.removeAt(indOf)
                            found = true
                            break
                        }
                        log.error("Could not delete discussion with id: " + disc.id)
                    }
                    if (!found) {
                        toInsert.add(n_2.m0(item, null, 1))
                    }
                }

                // Only items that are still valid in the local Realm are updated with the fresh data
                for (item in items) {
                    // Only valid stored rows with the same id as an incoming item receive its
                    // fields.
                    for (disc in localOld) {
                        if (RealmObject.isValid(disc)) {
                            val itemDb = item as? DiscussionDb
                            if ((itemDb != null && !RealmObject.isValid(itemDb)) || disc.id != item.id) {
                                continue
                            }
                            RealmDbMigration.copyDiscussionFields(disc, item)
                        }
                    }
                }

                realm.insertOrUpdate(toInsert)
                // At this point locCopy holds only the stored discussions whose ids are absent
                // from items.
                CoreUtilsKt.releaseRealmObjects(locCopy)
            }
        }
        val provider = KoinAccess().schedulers
        // The later observeOn wins for downstream, so subscribers get the result on the UI
        // scheduler.
        return Observable.create(RealmWriteSource(block))
            .subscribeOn(provider.db())
            .observeOn(provider.db())
            .observeOn(schedulers.ui())
    }


    /**
     * This method upserts the given discussion into the database.
     * If no discussion with the same id is stored, it is inserted.
     * Otherwise the stored discussion and its replies are updated with the given data.
     *
     * @param item the discussion to upsert into the database.
     */
    override fun upsertDiscussion(item: TreeItem)
    {
        val block: (Realm) -> Unit = { realm: Realm ->
            val loc = buildDiscussionQuery(realm, item.id).findFirst()
            if (loc == null) {
                // No stored discussion has this id, so the item is written as a new row.
                realm.insertOrUpdate(n_2.m0(item, null, 1))
            } else if (RealmObject.isValid(loc)) {
                val itemDb = item as? DiscussionDb
                // Both the stored row and its replies list must still be valid before either is
                // read.
                if ((itemDb == null || RealmObject.isValid(itemDb)) && loc.dbReplies.isValid) {
                    val itemRepliesDb = item as? DiscussionDb
                    if (itemRepliesDb?.dbReplies?.isValid != false) {
                        val localReplies = loc.dbReplies
                        // With no stored replies, every given reply is prepared, written and
                        // appended, and null replies count as an empty list.
                        if (localReplies.isEmpty()) {
                            for (reply in item.replies ?: emptyList()) {
                                ReplyUtils.prepare(reply)
                                realm.insertOrUpdate(n_2.n0(reply, null, 1))
                                (loc.replies as ArrayList<TreeNode>).add(reply)
                            }
                            if (RealmObject.isValid(loc)) {
                                val sameDb = item as? DiscussionDb
                                if (sameDb == null || RealmObject.isValid(sameDb)) {
                                    RealmDbMigration.copyLocalFields(item, loc)
                                    RealmDbMigration.copyDiscussionFields(loc, item)
                                }
                            }
                        } else {
                            // Each given reply paired with the stored one of the same id, if any
                            val pairs = ArrayList<Pair<DiscussionReplyDb?, TreeNode>>()
                            // With stored reply ids {1, 2} and given ids {2, 3}, pairs become
                            // (stored 2, 2) and (null, 3), and removed gets 1.
                            for (reply in item.replies ?: emptyList()) {
                                pairs.add(Pair(localReplies.firstOrNull { it.id == reply.id }, reply))
                            }
                            // Stored replies that are no longer part of the discussion
                            val removed = ArrayList<DiscussionReplyDb>()
                            for (localReply in localReplies) {
                                val replies = item.replies ?: emptyList()
                                if (replies.none { localReply.id == it.id }) {
                                    removed.add(localReply)
                                }
                            }
                            if (RealmObject.isValid(loc)) {
                                val sameDb = item as? DiscussionDb
                                if (sameDb == null || RealmObject.isValid(sameDb)) {
                                    val merged = ArrayList<TreeNode>()
                                    for ((localReply, reply) in pairs) {
                                        val current: TreeNode
                                        if (localReply != null) {
                                            // A stored reply that has become invalid is left out
                                            // of the merged list.
                                            if (!RealmObject.isValid(localReply)) {
                                                continue
                                            }
                                            // Only these fields are taken from the given reply,
                                            // and any other stored field keeps its local value.
                                            localReply.text = reply.text
                                            localReply.timestamp = reply.timestamp
                                            localReply.userName = reply.userName
                                            localReply.userId = reply.userId
                                            localReply.avatarUrl = reply.avatarUrl
                                            localReply.edited = reply.edited
                                            current = localReply
                                        } else {
                                            realm.insertOrUpdate(n_2.n0(reply, null, 1))
                                            current = reply
                                        }
                                        val currentDb = current as? DiscussionReplyDb
                                        if (currentDb == null || RealmObject.isValid(currentDb)) {
                                            ReplyUtils.prepare(current)
                                            merged.add(current)
                                        }
                                    }
                                    RealmDbMigration.copyLocalFields(item, loc)
                                    loc.replies = null
                                    CoreUtilsKt.releaseRealmObjectConditionally(realm, loc, true)
                                    // The item is written with the merged replies in the given
                                    // order.
                                    item.replies = merged.toMutableList()
                                    realm.insertOrUpdate(n_2.m0(item, null, 1))
                                    CoreUtilsKt.releaseRealmObjects(removed)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This path opens and closes its own default instance, and a failing close is ignored.
        AppUtils.reportMainThreadCall("Tried to perform Realm write on the Main Thread!")
        val realm = Realm.getDefaultInstance()
        try {
            TransactionWrapper(block).invoke(realm)
        } finally {
            try {
                realm.close()
            } catch (t: Throwable) {
            }
        }
    }


}
