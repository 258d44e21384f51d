// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the settings of one database (name, schema version, migration, initial data). Here the name only
// picks the in-memory store.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    public final String canonicalPath;
    // canonicalPath under the name the generated proxies read.
    public final String c;
    // the migration, the schema mediator and the read-only flag under the names the callers read.
    public final RealmMigration g;
    public final io.realm.internal.RealmProxyMediator j;
    public final boolean m;
    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final Realm.Transaction initialDataTransaction;

    RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
        this.canonicalPath = new File(builder.directory, builder.name).getAbsolutePath();
        this.c = canonicalPath;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.initialDataTransaction = builder.initialData;
        this.g = migration;
        this.j = new StoreMediator(canonicalPath);
        this.m = builder.readOnly;
    }

    public boolean isReadOnly() {
        return m;
    }

    public String getPath() {
        return canonicalPath;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public Realm.Transaction getInitialDataTransaction() {
        return initialDataTransaction;
    }

    public static class Builder {
        private File directory = new File(System.getProperty("java.io.tmpdir"), "realm");
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private RealmMigration migration;
        private Realm.Transaction initialData;
        private boolean readOnly;

        /**
         * Without an application context the directory falls back to a realm folder under the JVM
         * temp directory, while Realm's Builder throws IllegalStateException when Realm.init was
         * not called first.
         */
        public Builder() {
            if (Realm.applicationContext != null) {
                directory = Realm.applicationContext.getFilesDir();
            }
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        /**
         * Null and empty names are accepted here, unlike Realm, which rejects them with
         * IllegalArgumentException.
         */
        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        /**
         * Negative versions are kept as given here, while Realm throws IllegalArgumentException
         * for them.
         */
        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder initialData(Realm.Transaction transaction) {
            this.initialData = transaction;
            return this;
        }

        public Builder readOnly() {
            this.readOnly = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
