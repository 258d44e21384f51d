// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// the engine-side open file: its tables and versions. Tables are kept by name in memory.
package io.realm.internal;

import io.realm.RealmConfiguration;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OsSharedRealm {
    private final RealmConfiguration configuration;
    private final Map<String, Table> tables = new LinkedHashMap<>();
    private long version;
    private boolean closed;
    private boolean inTransaction;

    public OsSharedRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static OsSharedRealm getInstance(RealmConfiguration configuration) {
        return new OsSharedRealm(configuration);
    }

    public static OsSharedRealm getInstance(OsRealmConfig config) {
        return new OsSharedRealm(config.getRealmConfiguration());
    }

    /**
     * Opens the file of the settings at the live version. A versioned file older than the
     * configuration is migrated by the builder's migration callback; the file then has the
     * configuration's schema version.
     */
    public static OsSharedRealm getInstance(OsRealmConfig.Builder builder, VersionID version) {
        OsSharedRealm sharedRealm = new OsSharedRealm(builder.configuration);
        long oldVersion = OsObjectStore.getSchemaVersion(sharedRealm);
        long newVersion = builder.configuration.getSchemaVersion();
        if (oldVersion != OsObjectStore.SCHEMA_NOT_VERSIONED && oldVersion > newVersion) {
            throw new IllegalArgumentException("The schema version " + newVersion + " is older than the file's " + oldVersion);
        }
        if (oldVersion != OsObjectStore.SCHEMA_NOT_VERSIONED && oldVersion < newVersion && builder.c != null) {
            builder.c.onMigrationNeeded(sharedRealm, oldVersion, newVersion);
        }
        OsObjectStore.setSchemaVersion(sharedRealm, newVersion);
        return sharedRealm;
    }

    /** Runs the migration of a file from its old schema version to the new one. */
    public interface MigrationCallback {
        void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public synchronized boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public synchronized Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            throw new IllegalArgumentException("The class '" + name + "' doesn't exist in this Realm.");
        }
        return table;
    }

    public synchronized Table createTable(String name) {
        return tables.computeIfAbsent(name, Table::new);
    }

    public synchronized String[] getTablesNames() {
        return tables.keySet().toArray(new String[0]);
    }

    public void beginTransaction() {
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        version++;
    }

    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public VersionID getVersionID() {
        return new VersionID(version, 0);
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    /** The version of the data that a reader sees. */
    public static final class VersionID implements Comparable<VersionID> {
        /** The latest version (LIVE), also under the name the callers read. */
        public static final VersionID LIVE = new VersionID(0, 0);
        public static final VersionID l = LIVE;

        public final long version;
        public final long index;

        VersionID(long version, long index) {
            this.version = version;
            this.index = index;
        }

        @Override
        public int compareTo(VersionID another) {
            return Long.compare(version, another.version);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof VersionID && ((VersionID) o).version == version && ((VersionID) o).index == index;
        }

        @Override
        public int hashCode() {
            return (int) (31 * version + index);
        }

        @Override
        public String toString() {
            return "VersionID{version=" + version + ", index=" + index + '}';
        }
    }
}
