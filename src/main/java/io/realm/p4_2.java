/*
 * Backs a UserProfilePermissionsDb object with a row in a Realm table of thirteen boolean
 * permission columns. The nested a_2 resolves each column's key from the schema, and the static r
 * describes the same thirteen columns in the same order. A proxy takes its realm, row and column
 * keys in r6 from the thread-local context in io.realm.a_2.r, which Ta fills just before it
 * constructs a proxy; each getter then reads straight from that row. Ta copies an object through
 * an object builder, while Ua and Va write rows directly and record each source object's row key
 * in the caller's cache.
 */
package io.realm;

import db.UserProfilePermissionsDb;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class p4_2 extends UserProfilePermissionsDb
    implements io.realm.internal.n_2 {

    // Column keys of the UserProfilePermissionsDb table.
    public static final class a_2 extends io.realm.internal.c_2 {
        /**
         * e through q hold the keys of the thirteen columns in schema order, e for message_view up
         * to q for user_events_view; the constructor fills them and b overwrites them.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;
        public long q;

        /**
         * Looks up each column by name in the UserProfilePermissionsDb object schema and keeps the
         * returned key; the 13 passed to super matches the thirteen lookups below.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(13, true);
            // All lookups resolve against this one object schema, so a renamed column must be
            // changed both here and in the static schema r.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UserProfilePermissionsDb");
            this.e = a("message_view", "message_view", objectSchemaInfo);
            this.f = a("message_send_admin", "message_send_admin", objectSchemaInfo);
            this.g = a("message_send_instructors", "message_send_instructors", objectSchemaInfo);
            this.h = a("message_send_cgb", "message_send_cgb", objectSchemaInfo);
            this.i = a("message_send_all", "message_send_all", objectSchemaInfo);
            this.j = a("discussion_view", "discussion_view", objectSchemaInfo);
            this.k = a("discussion_create", "discussion_create", objectSchemaInfo);
            this.l = a("discussion_comment", "discussion_comment", objectSchemaInfo);
            this.m = a("course_complete", "course_complete", objectSchemaInfo);
            this.n = a("domain_user_view", "domain_user_view", objectSchemaInfo);
            this.o = a("domain_users_view", "domain_users_view", objectSchemaInfo);
            this.p = a("domain_statistics_view", "domain_statistics_view", objectSchemaInfo);
            this.q = a("user_events_view", "user_events_view", objectSchemaInfo);
        }

        @Override
        public final void b(io.realm.internal.c_2 rawSrc, io.realm.internal.c_2 rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
            dst.l = src.l;
            dst.m = src.m;
            dst.n = src.n;
            dst.o = src.o;
            dst.p = src.p;
            dst.q = src.q;
        }
    }

    /**
     * Schema description for the table, built once when the class loads, with thirteen BOOLEAN
     * properties named exactly as the lookups in a_2.
     */
    public static final OsObjectSchemaInfo r;

    static {
        // The 13 here is the property count and must match the thirteen b calls below.
        OsObjectSchemaInfo.b_2 builder = new OsObjectSchemaInfo.b_2("", "UserProfilePermissionsDb", false, 13, 0);
        RealmFieldType type = RealmFieldType.BOOLEAN;
        builder.b("", "message_view", type, false, false, false);
        builder.b("", "message_send_admin", type, false, false, false);
        builder.b("", "message_send_instructors", type, false, false, false);
        builder.b("", "message_send_cgb", type, false, false, false);
        builder.b("", "message_send_all", type, false, false, false);
        builder.b("", "discussion_view", type, false, false, false);
        builder.b("", "discussion_create", type, false, false, false);
        builder.b("", "discussion_comment", type, false, false, false);
        builder.b("", "course_complete", type, false, false, false);
        builder.b("", "domain_user_view", type, false, false, false);
        builder.b("", "domain_users_view", type, false, false, false);
        builder.b("", "domain_statistics_view", type, false, false, false);
        builder.b("", "user_events_view", type, false, false, false);
        r = builder.d();
    }

    /**
     * Column keys this proxy reads through; set in r6 from the thread-local context.
     */
    public a_2 p;
    /**
     * Proxy state: d is the owning realm and c the backing row; it stays null until r6 runs, and
     * r6 uses that null as its not-yet-initialized test.
     */
    public b0_2<UserProfilePermissionsDb> q;

    public p4_2() {
        q.b();
    }

    /**
     * Initializes the proxy state once: if q is already set it returns at once, otherwise it
     * copies the realm, row, column info and two further values from the thread-local context. Ta
     * fills that context before it creates a proxy, so the context must describe this object when
     * r6 runs.
     */
    @Override
    public void r6() {
        if (this.q != null) {
            return;
        }
        // The context is held per thread, so r6 reads whatever the current thread last stored
        // there.
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) io.realm.a_2.r.get();
        this.p = (a_2) context.c;
        this.q = new b0_2<UserProfilePermissionsDb>(this);
        q.d = context.a;
        q.c = context.b;
        q.e = context.d;
        q.f = context.e;
    }

    /**
     * Reads message_view (key e): after the realm's d() call, a null cell gives null, otherwise
     * the stored boolean. The twelve getters below follow this pattern, each with its own key.
     */
    @Override
    public Boolean V1() {
        q.d.d();
        if (q.c.u(p.e)) {
            return null;
        }
        return q.c.o(p.e);
    }

    /**
     * message_send_admin, key f; null when the cell is null.
     */
    @Override
    public Boolean M5() {
        q.d.d();
        if (q.c.u(p.f)) {
            return null;
        }
        return q.c.o(p.f);
    }

    /**
     * message_send_instructors, key g; null when the cell is null.
     */
    @Override
    public Boolean Y4() {
        q.d.d();
        if (q.c.u(p.g)) {
            return null;
        }
        return q.c.o(p.g);
    }

    /**
     * message_send_cgb, key h; null when the cell is null.
     */
    @Override
    public Boolean W3() {
        q.d.d();
        if (q.c.u(p.h)) {
            return null;
        }
        return q.c.o(p.h);
    }

    /**
     * message_send_all, key i; null when the cell is null.
     */
    @Override
    public Boolean o9() {
        q.d.d();
        if (q.c.u(p.i)) {
            return null;
        }
        return q.c.o(p.i);
    }

    /**
     * discussion_view, key j; null when the cell is null.
     */
    @Override
    public Boolean Z8() {
        q.d.d();
        if (q.c.u(p.j)) {
            return null;
        }
        return q.c.o(p.j);
    }

    /**
     * discussion_create, key k; null when the cell is null.
     */
    @Override
    public Boolean Z9() {
        q.d.d();
        if (q.c.u(p.k)) {
            return null;
        }
        return q.c.o(p.k);
    }

    /**
     * discussion_comment, key l; null when the cell is null.
     */
    @Override
    public Boolean n4() {
        q.d.d();
        if (q.c.u(p.l)) {
            return null;
        }
        return q.c.o(p.l);
    }

    /**
     * course_complete, key m; null when the cell is null.
     */
    @Override
    public Boolean h8() {
        q.d.d();
        if (q.c.u(p.m)) {
            return null;
        }
        return q.c.o(p.m);
    }

    /**
     * domain_user_view, key n; null when the cell is null.
     */
    @Override
    public Boolean G2() {
        q.d.d();
        if (q.c.u(p.n)) {
            return null;
        }
        return q.c.o(p.n);
    }

    /**
     * domain_users_view, key o; null when the cell is null.
     */
    @Override
    public Boolean n6() {
        q.d.d();
        if (q.c.u(p.o)) {
            return null;
        }
        return q.c.o(p.o);
    }

    /**
     * domain_statistics_view, key p; null when the cell is null.
     */
    @Override
    public Boolean r7() {
        q.d.d();
        if (q.c.u(p.p)) {
            return null;
        }
        return q.c.o(p.p);
    }

    /**
     * user_events_view, key q; null when the cell is null.
     */
    @Override
    public Boolean v8() {
        q.d.d();
        if (q.c.u(p.q)) {
            return null;
        }
        return q.c.o(p.q);
    }

    /**
     * Returns "Invalid object" when l0_2.Sa rejects this object; otherwise lists each column as
     * {name:value}, comma-separated inside "UserProfilePermissionsDb = proxy[" and "]", for
     * example {message_view:true},{message_send_admin:null}. A non-null value is read twice, once
     * for the test and once to append.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!l0_2.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserProfilePermissionsDb = proxy[");
        stringBuilder.append("{message_view:");
        stringBuilder.append(V1() != null ? V1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_send_admin:");
        stringBuilder.append(M5() != null ? M5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_send_instructors:");
        stringBuilder.append(Y4() != null ? Y4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_send_cgb:");
        stringBuilder.append(W3() != null ? W3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message_send_all:");
        stringBuilder.append(o9() != null ? o9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussion_view:");
        stringBuilder.append(Z8() != null ? Z8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussion_create:");
        stringBuilder.append(Z9() != null ? Z9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discussion_comment:");
        stringBuilder.append(n4() != null ? n4() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{course_complete:");
        stringBuilder.append(h8() != null ? h8() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain_user_view:");
        stringBuilder.append(G2() != null ? G2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain_users_view:");
        stringBuilder.append(n6() != null ? n6() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{domain_statistics_view:");
        stringBuilder.append(r7() != null ? r7() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_events_view:");
        stringBuilder.append(v8() != null ? v8() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so static helpers such as Ta, Ua and Va can reach another object's
     * realm and row.
     */
    @Override
    public b0_2<?> j9() {
        return q;
    }

    /**
     * Combines realm path, table name and row key with the 17/31 scheme, so two proxies on the
     * same row of the same realm file hash alike. The row key is folded to an int by XORing its
     * high and low 32 bits; for row key 5 the high half is 0 and the last term adds 5.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        String realmName = q.d.l.c;
        String tableName = q.c.k().o();
        long rowIndex = q.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both are this class and share the realm path, the value of r(), the realm's
     * version ID, the table name and the row key; field values are never compared, so two rows
     * holding identical flags are unequal.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        p4_2 aUserProfilePermissionsDb = (p4_2)o;

        io.realm.a_2 realm = q.d;
        io.realm.a_2 otherRealm = aUserProfilePermissionsDb.q.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.r() != otherRealm.r()) return false;
        // Proxies read from realms at different version IDs are unequal even when they point at
        // the same row.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = q.c.k().o();
        String otherTableName = aUserProfilePermissionsDb.q.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (q.c.H() != aUserProfilePermissionsDb.q.c.H()) return false;

        return true;
    }

    /**
     * Copies an object into realm and returns the proxy. An object already managed by a realm at
     * the same path is returned as is, and one whose realm has a different k is rejected with
     * IllegalArgumentException. Otherwise a cached copy is reused, or a new row is built from all
     * thirteen getter values and wrapped in a new proxy, which is then cached under the source
     * object.
     */
    public static UserProfilePermissionsDb Ta(Realm realm, a_2 columnInfo, UserProfilePermissionsDb object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies for which l0_2.Ra returns false go through the ownership checks below.
        if (object instanceof io.realm.internal.n_2 && !l0_2.Ra(object)) {
            io.realm.internal.n_2 realmObjectProxy = (io.realm.internal.n_2) object;
            if (realmObjectProxy.j9().d != null) {
                final io.realm.a_2 otherRealm = realmObjectProxy.j9().d;
                // The k check runs before the path check, so an object with a different k is
                // rejected even when the paths match.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so no copy is
                // made.
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = io.realm.a_2.r;
        final io.realm.a_2.b_2 context = (io.realm.a_2.b_2) objectContext.get();
        // The cache maps source objects to copies made in this operation, so an object met twice
        // yields a single row.
        io.realm.internal.RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserProfilePermissionsDb) cachedRealmObject;
        }

        UserProfilePermissionsDb realmObject;
        io.realm.internal.RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (UserProfilePermissionsDb) cachedCopy;
        } else {
            // Each getter's value, null included, goes to the builder together with its column
            // key, in column order.
            OsObjectBuilder builder = new OsObjectBuilder(realm.s.i(UserProfilePermissionsDb.class), flags);
            builder.d(columnInfo.e, object.V1());
            builder.d(columnInfo.f, object.M5());
            builder.d(columnInfo.g, object.Y4());
            builder.d(columnInfo.h, object.W3());
            builder.d(columnInfo.i, object.o9());
            builder.d(columnInfo.j, object.Z8());
            builder.d(columnInfo.k, object.Z9());
            builder.d(columnInfo.l, object.n4());
            builder.d(columnInfo.m, object.h8());
            builder.d(columnInfo.n, object.G2());
            builder.d(columnInfo.o, object.n6());
            builder.d(columnInfo.p, object.r7());
            builder.d(columnInfo.q, object.v8());

            // H() creates the row from the collected values; the row is then handed to the new
            // proxy through the context.
            UncheckedRow uncheckedRow = builder.H();
            final io.realm.a_2.b_2 copyContext = (io.realm.a_2.b_2) objectContext.get();
            p0_2 realmSchema = realm.s;
            realmSchema.a();
            io.realm.internal.ColumnInfo objectColumnInfo = realmSchema.f.a(UserProfilePermissionsDb.class);
            List<String> excludeFields = Collections.emptyList();
            // Prepare the context the new proxy reads in its constructor
            copyContext.a = realm;
            copyContext.b = uncheckedRow;
            copyContext.c = objectColumnInfo;
            copyContext.d = false;
            copyContext.e = excludeFields;
            realmObject = new p4_2();
            copyContext.a();
            ((Map) cache).put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Inserts one object and returns its row key. A managed object from a realm at the same path
     * is not written and its existing row key is returned. Otherwise a new row is created and each
     * column is set to the getter's boolean, or to null when the getter returns null.
     */
    public static long Ua(Realm realm, UserProfilePermissionsDb object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.n_2
            && !l0_2.Ra(object)
            && ((io.realm.internal.n_2) object).j9().d != null
            && ((io.realm.internal.n_2) object).j9().d.l.c.equals(realm.l.c)) {
            return ((io.realm.internal.n_2) object).j9().c.H();
        }
        // Column keys come from the realm's schema, so they match the table the row is created in.
        Table table = realm.s.i(UserProfilePermissionsDb.class);
        long tableNativePtr = table.j;
        p0_2 realmSchema = realm.s;
        realmSchema.a();
        a_2 columnInfo = (a_2) realmSchema.f.a(UserProfilePermissionsDb.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is cached under the source object before any column is written.
        cache.put(object, rowIndex);

        // Each of the thirteen columns repeats this null test, so a null in the object stays null
        // in the row rather than becoming false.
        Boolean realmGet$messageView = object.V1();
        if (realmGet$messageView != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, realmGet$messageView, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        Boolean realmGet$messageSendAdmin = object.M5();
        if (realmGet$messageSendAdmin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, realmGet$messageSendAdmin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }

        Boolean realmGet$messageSendInstructors = object.Y4();
        if (realmGet$messageSendInstructors != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGet$messageSendInstructors, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        Boolean realmGet$messageSendCgb = object.W3();
        if (realmGet$messageSendCgb != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, realmGet$messageSendCgb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        Boolean realmGet$messageSendAll = object.o9();
        if (realmGet$messageSendAll != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, realmGet$messageSendAll, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }

        Boolean realmGet$discussionView = object.Z8();
        if (realmGet$discussionView != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, realmGet$discussionView, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
        }

        Boolean realmGet$discussionCreate = object.Z9();
        if (realmGet$discussionCreate != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, realmGet$discussionCreate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
        }

        Boolean realmGet$discussionComment = object.n4();
        if (realmGet$discussionComment != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, realmGet$discussionComment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }

        Boolean realmGet$courseComplete = object.h8();
        if (realmGet$courseComplete != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, realmGet$courseComplete, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }

        Boolean realmGet$domainUserView = object.G2();
        if (realmGet$domainUserView != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, realmGet$domainUserView, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
        }

        Boolean realmGet$domainUsersView = object.n6();
        if (realmGet$domainUsersView != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, realmGet$domainUsersView, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }

        Boolean realmGet$domainStatisticsView = object.r7();
        if (realmGet$domainStatisticsView != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, realmGet$domainStatisticsView, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
        }

        Boolean realmGet$userEventsView = object.v8();
        if (realmGet$userEventsView != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, realmGet$userEventsView, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of Ua over an iterator: objects already in cache are skipped, managed objects of
     * a same-path realm are cached with their existing row key, and every other object gets a new
     * row filled as in Ua. Nothing is returned; callers read row keys from cache.
     */
    public static void Va(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s.i(UserProfilePermissionsDb.class);
        long tableNativePtr = table.j;
        p0_2 realmSchema = realm.s;
        realmSchema.a();
        // Table, schema and column keys are resolved once for the whole batch, not per object.
        a_2 columnInfo = (a_2) realmSchema.f.a(UserProfilePermissionsDb.class);
        UserProfilePermissionsDb object = null;
        while (objects.hasNext()) {
            object = (UserProfilePermissionsDb) objects.next();
            // An object that appears twice in the iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.n_2
                        && !l0_2.Ra(object)
                        && ((io.realm.internal.n_2) object).j9().d != null
                        && ((io.realm.internal.n_2) object).j9().d.l.c.equals(realm.l.c)) {
                    // continue skips the column writes, since this row already exists.
                    cache.put(object, ((io.realm.internal.n_2) object).j9().c.H());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                Boolean realmGet$messageView = object.V1();
                if (realmGet$messageView != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.e, rowIndex, realmGet$messageView, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
                }

                Boolean realmGet$messageSendAdmin = object.M5();
                if (realmGet$messageSendAdmin != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, realmGet$messageSendAdmin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
                }

                Boolean realmGet$messageSendInstructors = object.Y4();
                if (realmGet$messageSendInstructors != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.g, rowIndex, realmGet$messageSendInstructors, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
                }

                Boolean realmGet$messageSendCgb = object.W3();
                if (realmGet$messageSendCgb != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.h, rowIndex, realmGet$messageSendCgb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
                }

                Boolean realmGet$messageSendAll = object.o9();
                if (realmGet$messageSendAll != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.i, rowIndex, realmGet$messageSendAll, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
                }

                Boolean realmGet$discussionView = object.Z8();
                if (realmGet$discussionView != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.j, rowIndex, realmGet$discussionView, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.j, rowIndex, false);
                }

                Boolean realmGet$discussionCreate = object.Z9();
                if (realmGet$discussionCreate != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.k, rowIndex, realmGet$discussionCreate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.k, rowIndex, false);
                }

                Boolean realmGet$discussionComment = object.n4();
                if (realmGet$discussionComment != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.l, rowIndex, realmGet$discussionComment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
                }

                Boolean realmGet$courseComplete = object.h8();
                if (realmGet$courseComplete != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.m, rowIndex, realmGet$courseComplete, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
                }

                Boolean realmGet$domainUserView = object.G2();
                if (realmGet$domainUserView != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.n, rowIndex, realmGet$domainUserView, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.n, rowIndex, false);
                }

                Boolean realmGet$domainUsersView = object.n6();
                if (realmGet$domainUsersView != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.o, rowIndex, realmGet$domainUsersView, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
                }

                Boolean realmGet$domainStatisticsView = object.r7();
                if (realmGet$domainStatisticsView != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.p, rowIndex, realmGet$domainStatisticsView, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.p, rowIndex, false);
                }

                Boolean realmGet$userEventsView = object.v8();
                if (realmGet$userEventsView != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.q, rowIndex, realmGet$userEventsView, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.q, rowIndex, false);
                }
            }
        }
    }

}
