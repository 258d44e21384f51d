// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// sort order of queries and results.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING;

    public boolean getValue() {
        return this == ASCENDING;
    }
}
