package app.course

import app.util3.MiscUtils
import io.realm.Realm

/**
 * Runs [block] inside a write transaction, or directly when the Realm is already in one.
 * @param block code which executes in write mode
 */
class TransactionWrapper(private val block: (Realm) -> Unit) :
    (Realm) -> Unit
{
    override fun invoke(realm: Realm) {
        // Inside an existing transaction the block joins it and the outer caller commits. Errors
        // from the block reach the caller.
        if (realm.isInTransaction) {
            block(realm)
            MiscUtils.onTransactionEnd(realm)
        } else {
            // Otherwise this opens its own transaction, and a failure in the block cancels it so
            // no partial write is kept.
            realm.beginTransaction()
            try {
                block(realm)
                // A failing commit reaches the cancel path below.
                realm.commitTransaction()
                MiscUtils.onTransactionEnd(realm)
            } catch (ex: Throwable) {
                // The cancel runs only while the transaction is still open.
                if (realm.isInTransaction) {
                    try {
                        realm.cancelTransaction()
                    } catch (t: Throwable) {

                    }
                    MiscUtils.onTransactionEnd(realm)
                }
                throw ex
            }
        }
    }
}
