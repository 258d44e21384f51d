// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the proxy marker interface under the name that the generated proxies b4_2 and p4_2 implement.
package io.realm.internal;

public interface n_2 extends RealmObjectProxy {
}
