/*
 * Realm action for saveDiscussion: it turns a ContextMessage into a RecentSearchDb entry and
 * writes it with insertOrUpdate.
 */
package app.course

import app.context.ContextMessage
import io.realm.Realm

class SetContextAction(private val newRequest: ContextMessage) : Function1<Realm, Unit> {
    override fun invoke(realm: Realm) {
        val entry = qj.RecentSearchDb().apply { query = newRequest.query; context = newRequest.type; timestamp = newRequest.createdAt }
        // The id joins context and query, e.g. context course and query math give course_math, so
        // the same pair always produces the same id.
        entry.id = "${entry.context}_${entry.query}"
        realm.insertOrUpdate(entry)
    }
}
