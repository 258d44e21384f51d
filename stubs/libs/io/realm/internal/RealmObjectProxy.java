// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// the interface that generated proxies implement.
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    // Each proxy implements one of the two names of each call: the generated proxies use the
    // short names r6 and j9.
    default void realm$injectObjectContext() {
        r6();
    }

    default ProxyState<?> realmGet$proxyState() {
        return j9();
    }

    default void r6() {
        realm$injectObjectContext();
    }

    default ProxyState<?> j9() {
        return realmGet$proxyState();
    }
}
