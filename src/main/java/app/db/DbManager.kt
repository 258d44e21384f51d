package app.db

/**
 * The local database as a whole.
 */
interface DbManager {
    /**
     * Deletes every stored row.
     */
    fun clear()
}
