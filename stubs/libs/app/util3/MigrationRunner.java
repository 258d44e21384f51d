// Stand-in for the Instabug SDK's database migrations (R8 folded them into the app as wa.*, r6.* and
// app.util3.MigrationRunner); the SDK is an outside service that is not served here.
// Runs migration steps in order on one database.
package app.util3;

import android.database.sqlite.SQLiteDatabase;

import wa.MigrationStep;

public class MigrationRunner {
    private final MigrationStep[] steps;

    public MigrationRunner(MigrationStep[] steps) {
        this.steps = steps;
    }

    public void run(SQLiteDatabase database) {
        for (MigrationStep step : steps) {
            step.run(database);
        }
    }
}
