// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// ProxyState under the name that the generated proxies b4_2 and p4_2 keep their state in.
package io.realm;

public final class b0_2<E extends RealmModel> extends ProxyState<E> {
    public b0_2(E model) {
        super(model);
    }
}
