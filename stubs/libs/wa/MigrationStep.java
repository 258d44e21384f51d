// Stand-in for the Instabug SDK's database migrations (R8 folded them into the app as wa.*, r6.* and
// app.util3.MigrationRunner); the SDK is an outside service that is not served here.
// One step that brings the SDK's SQLite database from one version to the next.
package wa;

import android.database.sqlite.SQLiteDatabase;

public abstract class MigrationStep {
    /** Runs the step in a transaction of the given database. */
    public void run(SQLiteDatabase database) {
        database.beginTransaction();
        try {
            migrate(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    protected abstract void migrate(SQLiteDatabase database);
}
