// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// case sensitivity of string conditions.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE;

    public boolean getValue() {
        return this == SENSITIVE;
    }
}
