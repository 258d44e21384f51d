// Stand-in for the Instabug SDK's database migrations (R8 folded them into the app as wa.*, r6.* and
// app.util3.MigrationRunner); the SDK is an outside service that is not served here.
// Migration step G. The SDK's own table changes are not known here and the SDK stores nothing in
// this build, so the step leaves the tables as they are.
package wa;

import android.database.sqlite.SQLiteDatabase;

public class MigrationG extends MigrationStep {
    @Override
    protected void migrate(SQLiteDatabase database) {
    }
}
