/*
 * Sets up the default Realm with schema version 29 when constructed and checks the stored file's
 * version. An older file is migrated. If migration fails, debug builds throw and other builds
 * delete the file. clear deletes all stored data in a write transaction.
 */
package app.course

import android.content.Context
import app.config.AppConfig
import app.db.DbManager
import app.util2.LogSink
import app.util3.MiscUtils
import app.utils.AppUtils
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Sets up the default Realm and clears its stored data.
 */
class RealmManager(
    context: Context,
    private val log: LogSink,
    private val config: AppConfig
) : DbManager {
    init {
        Realm.init(context)
        val realmConfig = RealmConfiguration.Builder()
            .schemaVersion(29L)
            .initialData { }
            .build()
        Realm.setDefaultConfiguration(realmConfig)

        val debugMode = config.isDebug
        // The stored version is read through a DynamicRealm, and that instance is closed on both
        // branches before anything else touches the file.
        val dynamicRealm = DynamicRealm.getInstance(realmConfig)
        // An older schema is migrated explicitly; when that fails outside debug builds the file is deleted.
        if (dynamicRealm.version < 29L) {
            try {
                dynamicRealm.close()
                // Example: a file at version 27 is below 29, so RealmDbMigration runs; a file
                // already at 29 only has the dynamic instance closed.
                Realm.migrateRealm(realmConfig, RealmDbMigration())
            } catch (t: Throwable) {
                if (debugMode) {
                    // The thrown exception carries the cause's text, and the file is left as it
                    // is.
                    throw IllegalStateException(
                        "$t\n\n********* Realm migration has not been properly prepared. Check RealmDbMigration.kt! *********\n\n"
                    )
                }
                // Outside debug builds a failed migration deletes the file, so all stored data is
                // lost.
                Realm.deleteRealm(realmConfig)
            }
        } else {
            dynamicRealm.close()
        }
    }

    override fun clear() {
        AppUtils.reportMainThreadCall("Tried to perform Realm write on the Main Thread!")
        MiscUtils.executeInRealm(TransactionWrapper { realm: Realm ->
            try {
                realm.deleteAll()
            } catch (t: Throwable) {
                // A failure in deleteAll is logged and swallowed, so the transaction still commits
                // and clear returns normally.
                log.exception(t)
            }
        })
    }

}
