// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// listener told when observed data changes.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
