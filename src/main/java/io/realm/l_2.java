/*
 * A BaseRealm whose schema is a v_2 built over itself. One constructor works over a RealmCache and
 * registers a reference-count callback; the other wraps an existing OsSharedRealm.
 */
package io.realm;

import io.realm.internal.OsObjectStore;
import io.realm.internal.OsSharedRealm;

public class l_2 extends BaseRealm {
    public static final int t;

    static {
        t = 0;
    }

    public l_2(final RealmCache holder, OsSharedRealm.VersionID sharedRealmListener) {
        super(holder, null, sharedRealmListener);

        RealmCache.g(holder.c, new RealmCache.Callback() {
            @Override
            public void a(int refCount) {
                // At a count of zero or below, and unless holder.c.m is set, OsObjectStore.c is
                // checked again inside a transaction, so OsObjectStore.e runs only if the value
                // still matches once the transaction is held.
                if (refCount <= 0) {
                    if (holder.c.m) {
                        // Nothing to do.
                        return;
                    }
                    if (OsObjectStore.c(l_2.this.n) == -1L) {
                        l_2.this.n.beginTransaction();
                        if (OsObjectStore.c(l_2.this.n) == -1L) {
                            OsObjectStore.e(l_2.this.n, -1L);
                        }
                        l_2.this.n.commitTransaction();
                    }
                }
            }
        });
        s = new v_2(this);
    }

    public final RealmSchema s;

    @Override
    public RealmSchema h() {
        return s;
    }

    public l_2(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        s = new v_2(this);
    }
}
