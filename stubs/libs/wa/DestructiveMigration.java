// Stand-in for the Instabug SDK's database migrations (R8 folded them into the app as wa.*, r6.* and
// app.util3.MigrationRunner); the SDK is an outside service that is not served here.
// The fallback migration: drops every table of the database, so the SDK starts from empty tables.
package wa;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DestructiveMigration extends MigrationStep {
    @Override
    protected void migrate(SQLiteDatabase database) {
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        for (String table : tables) {
            database.execSQL("DROP TABLE IF EXISTS `" + table.replace("`", "``") + "`");
        }
    }
}
