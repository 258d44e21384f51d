// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// attributes of a field added by a migration.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
