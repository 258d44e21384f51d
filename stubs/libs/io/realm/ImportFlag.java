// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// flags of copy and insert calls.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
