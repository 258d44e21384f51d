// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// the settings handed to the engine when a file is opened.
package io.realm.internal;

import io.realm.RealmConfiguration;

public class OsRealmConfig {
    private final RealmConfiguration realmConfiguration;

    public OsRealmConfig(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public RealmConfiguration getRealmConfiguration() {
        return realmConfiguration;
    }

    /** The settings of a file to open, set field by field under the names the callers set. */
    public static class Builder {
        final RealmConfiguration configuration;
        /** Whether the instance is told of changes made by others (autoUpdateNotification). */
        public boolean e = true;
        /** The schema the file is opened with (schemaInfo). */
        public OsSchemaInfo b;
        /** Run when the file's schema version is older than the configuration's (migrationCallback). */
        public OsSharedRealm.MigrationCallback c;

        public Builder(RealmConfiguration configuration) {
            this.configuration = configuration;
        }

        public OsRealmConfig build() {
            return new OsRealmConfig(configuration);
        }
    }
}
