/*
 * Backs a Label with a row of the UnitCompatibilityDb table, whose only column holds a nullable
 * String under "url". The static block declares the schema, a_2 resolves the column key, and r6
 * binds the proxy to the realm, row and column info left in the thread-local context BaseRealm.r.
 * The getter f reads that cell through the proxy state e, Ta copies an outside Label into a realm
 * through OsObjectBuilder, and Ua writes one row through native table calls. equals and hashCode
 * identify a proxy by realm, table and row key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Label;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class v3_2 extends Label
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo f;

    // Schema of the UnitCompatibilityDb table: a single nullable string column
    static {
        // One persisted property and no computed ones; the array length must equal the number of
        // properties filled in.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("url", "",
                Property.a(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "UnitCompatibilityDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        f = info;
    }

    /**
     * Calls e.d.d() before reading, then returns whatever E reads from the "url" column, with no
     * separate null test.
     */
    @Override
    public String f() {
        e.d.d();
        return e.c.E(d.e);
    }

    /**
     * Column key holder, set from the context in r6.
     */
    public a_2 d;
    /**
     * Proxy state, null until r6 builds it from the context; f and the other members reach the row
     * through it.
     */
    public ProxyState<Label> e;

    /**
     * Holds the single key e of the "url" column, resolved by name from the UnitCompatibilityDb
     * schema; the 1 given to super is that column count.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;

        public a_2(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UnitCompatibilityDb");
            this.e = a("url", "url", objectSchemaInfo);
        }

        /**
         * Copies the one key across; both arguments must be a_2 instances or the cast throws.
         */
        @Override
        public final void b(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
        }
    }

    public v3_2() {
        e.b();
    }

    /**
     * Binds the proxy once: a non-null e means it is already bound, so the context in BaseRealm.r
     * is read only on the first call.
     */
    @Override
    public void r6() {
        if (e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        d = (a_2) context.c;

        e = new ProxyState<Label>(this);
        e.d = context.a;
        e.c = context.b;
        e.e = context.d;
        e.f = context.e;
    }

    /**
     * Returns the object itself when it is a proxy of a realm with the same l.c, throws
     * IllegalArgumentException when the realms' k values differ, returns the proxy already in
     * product_cache for it if there is one, and otherwise creates a row holding its url and caches
     * the new proxy.
     */
    public static Label Ta(Realm realm, a_2 columnInfo, Label object, boolean update, Map<RealmModel, RealmObjectProxy> product_cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null) {
                final BaseRealm realm2 = proxy.j9().d;
                if (realm2.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm2.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.r;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        RealmObjectProxy cachedRealmObject = product_cache.get(object);
        if (cachedRealmObject != null) {
            return (Label) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = product_cache.get(object);
        Label realmObject;
        if (cachedCopy != null) {
            realmObject = (Label) cachedCopy;
        } else {
            Table table = realm.s.i(Label.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.z(columnInfo.e, object.f());

            final UncheckedRow row = builder.H();
            // Context values are set before the new proxy is built so r6 picks up this row and
            // column info; a() follows construction.
            final BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            RealmSchema schema = realm.s;
            schema.a();
            ColumnInfo rowColumnInfo = schema.f.a(Label.class);
            List<String> excludeFields = Collections.emptyList();
            newContext.a = realm;
            newContext.b = row;
            newContext.c = rowColumnInfo;
            newContext.d = false;
            newContext.e = excludeFields;
            realmObject = new v3_2();
            newContext.a();
            ((Map) product_cache).put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Returns the existing row key for a same-realm proxy; otherwise creates a row, caches its key
     * before setting the cell, and writes either null or the url string.
     */
    public static long Ua(Realm realm, Label object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.Ra(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null
                    && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        final Table table = realm.s.i(Label.class);
        final long nativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        final a_2 columnInfo = (a_2) schema.f.a(Label.class);
        long realmObjectNativePtr = OsObject.createRow(table);
        cache.put(object, realmObjectNativePtr);

        String unit_compatibilityUrlObj = object.f();
        if (unit_compatibilityUrlObj != null) {
            Table.nativeSetString(nativePtr, columnInfo.e, realmObjectNativePtr, unit_compatibilityUrlObj, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.e, realmObjectNativePtr, false);
        }

        return realmObjectNativePtr;
    }

    @Override
    public ProxyState<?> j9() {
        return e;
    }

    @Override
    public String toString() {
        // A valid row with url "x" prints UnitCompatibilityDb = proxy[{url:x}], while an object
        // that Sa rejects prints "Invalid object".
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnitCompatibilityDb = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Uses the same 17 and 31 scheme over realm l.c, table name and row key that equals also
     * compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = e.d.l.c;
        String tableName = e.c.k().o();
        long rowIndex = e.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality needs the same class, realm l.c (null matching null), r() result, version ID, table
     * name and row key, checked in that order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || v3_2.class != o.getClass()) return false;

        v3_2 aUnit_compatibility = (v3_2) o;

        String path = e.d.l.c;
        String otherPath = aUnit_compatibility.e.d.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (e.d.r() != aUnit_compatibility.e.d.r()) return false;
        if (!e.d.n.getVersionID().equals(aUnit_compatibility.e.d.n.getVersionID())) return false;

        String tableName = e.c.k().o();
        String otherTableName = aUnit_compatibility.e.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (e.c.H() != aUnit_compatibility.e.c.H()) return false;

        return true;
    }
}
