// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// BaseRealm under the name that the generated proxies b4_2 and p4_2 use: what they read of a Realm
// (l configuration, n sharedRealm, k threadId, s schema; d() checkIfValid, r() isFrozen, e() get),
// the per-thread object context r and its class b_2.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.util.List;

public abstract class a_2 {
    /** BaseRealm.objectContext: the values a generated proxy reads while it is built. */
    public static final ThreadLocal<BaseRealm.RealmObjectContext> r = ThreadLocal.withInitial(BaseRealm.RealmObjectContext::new);

    // Set by BaseRealm's constructor.
    public RealmConfiguration l;
    public OsSharedRealm n;
    public long k;
    public RealmSchema s;

    public abstract void d();

    public abstract boolean r();

    public abstract <E extends RealmModel> E e(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields);

    /**
     * BaseRealm.ObjectContext's values under the names the generated proxies write and read
     * (a realm, b row, c columnInfo, d acceptDefaultValue, e and excludedFields excludeFields),
     * and its clear() as a().
     */
    public abstract static class b_2 {
        public BaseRealm a;
        public Row b;
        public ColumnInfo c;
        public boolean d;
        public List<String> e;
        public List<String> excludedFields;

        public abstract void clear();

        public void a() {
            clear();
        }
    }
}
