package app.session

import android.content.Context
import app.course.RealmManager
import app.db.DbManager
import app.di.KoinHolder

/**
 * Opens the app's local database at start: initialize() sets up the default Realm (RealmManager
 * sets the schema version and migrates it), after KoinHolder has been filled.
 */
class SessionManager(private val context: Context) {
    var database: DbManager? = null
        private set

    fun initialize() {
        if (database == null) {
            database = RealmManager(context, KoinHolder.userSession!!, KoinHolder.config)
        }
    }

    companion object {
        /** The one KoinHolder's container holds (AppModule's ClientDefinition). */
        val instance: SessionManager get() = KoinHolder.koinInstance.koin.get()
    }
}
