// Stand-in for the Instabug SDK's database migrations (R8 folded them into the app as wa.*, r6.* and
// app.util3.MigrationRunner); the SDK is an outside service that is not served here.
// The step for data of the SDK's older storage. There is no older storage in this build, so the step
// leaves the tables as they are.
package r6;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import wa.MigrationStep;

public class LegacyMigration extends MigrationStep {
    private final Context context;

    public LegacyMigration(Context context) {
        this.context = context;
    }

    @Override
    protected void migrate(SQLiteDatabase database) {
    }
}
