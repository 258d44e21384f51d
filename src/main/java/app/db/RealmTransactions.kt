package app.db

import app.course.TransactionWrapper
import io.realm.Realm

/**
 * Runs [block] in a write transaction on the default Realm, or inside the transaction already
 * open on this thread, and closes the instance afterwards.
 */
fun executeInTransaction(block: (Realm) -> Unit) {
    executeInRealm(TransactionWrapper(block))
}
