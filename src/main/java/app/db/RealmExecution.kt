package app.db

import io.realm.Realm

/**
 * Opens the default Realm, runs [block] on it and closes the instance again, also when the block
 * throws. The block's result is returned, so rows must be copied out inside it.
 */
fun <T> executeInRealm(block: (Realm) -> T): T {
    val realm = Realm.getDefaultInstance()
    try {
        return block(realm)
    } finally {
        // A failing close must not hide the block's result or error.
        try {
            realm.close()
        } catch (e: Throwable) {
            // Ignored.
        }
    }
}

/**
 * Runs once a write on [realm] has been committed or cancelled. Outside a transaction the
 * instance is refreshed, so its later reads see the committed rows; inside a caller's transaction
 * nothing is done, because the caller commits.
 */
fun afterTransaction(realm: Realm) {
    if (!realm.isClosed && !realm.isInTransaction) {
        try {
            realm.refresh()
        } catch (e: Throwable) {
            // Ignored.
        }
    }
}
