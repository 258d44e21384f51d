// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the marker interface of model classes.
package io.realm;

public interface RealmModel {
}
