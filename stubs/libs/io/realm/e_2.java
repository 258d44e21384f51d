// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the migration callback handed to the engine when a file is opened, under the name that
// io/realm/d_2 uses: it runs the RealmMigration on a DynamicRealm of the file.
package io.realm;

import io.realm.internal.OsSharedRealm;

public class e_2 implements OsSharedRealm.MigrationCallback {
    private final RealmMigration migration;

    public e_2(RealmMigration migration) {
        this.migration = migration;
    }

    @Override
    public void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion) {
        DynamicRealm realm = DynamicRealm.getInstance(sharedRealm.getConfiguration());
        try {
            migration.migrate(realm, oldVersion, newVersion);
        } finally {
            realm.close();
        }
    }
}
