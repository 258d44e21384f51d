// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// a schema migration step run on a DynamicRealm.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
