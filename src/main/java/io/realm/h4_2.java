/*
 * Realm proxy for NestedHolder, stored in the table "UnitVideoDb" with two optional links, "_low"
 * (column key e) and "_high" (column key f), each pointing to a LabelHolder row of class
 * "UnitVideoSourceDb". The static block builds the schema once, and a_2 resolves the two column
 * keys for a given Realm. realm$injectObjectContext binds a proxy to its Realm and row by reading
 * the thread-local context. The link getters and setters then go through that ProxyState. Ua and
 * Va write unmanaged objects straight into tables, Ta copies them as proxies, and equals/hashCode
 * compare the Realm path, table and row key.
 */
package io.realm;

import app.model.LabelHolder;
import app.model.NestedHolder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class h4_2 extends NestedHolder
        implements RealmObjectProxy {

    /**
     * Schema description shared by all instances; it is built once in the static block and is not
     * tied to any open Realm.
     */
    public static final OsObjectSchemaInfo g;

    // Schema of UnitVideoDb: two optional links to UnitVideoSourceDb
    static {
        long[] propertyPtrs = new long[2];
        long[] computedPropertyPtrs = new long[0];
        RealmFieldType type = RealmFieldType.OBJECT;
        propertyPtrs[0] = Property.nativeCreatePersistedLinkProperty("low", "_low", Property.a(type, false), "UnitVideoSourceDb");
        propertyPtrs[1] = Property.nativeCreatePersistedLinkProperty("high", "_high", Property.a(type, false),
                "UnitVideoSourceDb");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "UnitVideoDb", false, null);
        OsObjectSchemaInfo.a(info.j, propertyPtrs, computedPropertyPtrs);
        g = info;
    }

    /**
     * Column keys for the Realm this proxy is bound to; e is the "_low" column and f is the
     * "_high" column.
     */
    public a_2 e;
    /**
     * Binding to the Realm (d), the row (c), a flag (e) and excluded field names (f); it stays
     * null until realm$injectObjectContext runs.
     */
    public ProxyState<NestedHolder> f;

    /**
     * Holds the two column keys resolved by public name through addColumnDetails; the first
     * argument to super is the column count, 2.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UnitVideoDb");
            this.e = addColumnDetails("_low", "low", objectSchemaInfo);
            this.f = addColumnDetails("_high", "high", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be a_2, or the cast throws ClassCastException; only the two
            // column keys are copied.
            final h4_2.a_2 src = (h4_2.a_2) rawSrc;
            final h4_2.a_2 dst = (h4_2.a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    public h4_2() {
        f.b();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returning when already bound keeps the first ProxyState, so calling this a second time
        // cannot rebind the proxy to another row.
        if (f != null) {
            return;
        }
        // The context must be filled by the caller beforehand, as Ta does; its Realm, row, column
        // info, flag and exclusion list are copied into a new ProxyState.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.e = (a_2) context.c;
        ProxyState<NestedHolder> state = new ProxyState<NestedHolder>(this);
        this.f = state;
        state.d = context.a;
        state.c = context.b;
        state.e = context.d;
        state.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public LabelHolder O8() {
        f.d.d();
        // A null "_high" link gives null without looking up any target row.
        if (f.c.y(e.f)) {
            return null;
        }
        // C reads the target row key, and the Realm builds a LabelHolder accessor for that key
        // with no excluded fields.
        return f.d.e(LabelHolder.class, f.c.C(e.f), false, Collections.<String>emptyList());
    }

    /**
     * Sets the "_high" link, and clears it when value is null.
     */
    public void Wa(LabelHolder value) {
        if (f.b) {
            // default value of the field
            if (!f.e || f.f.contains("_high")) {
                return;
            }
            final Realm realm = (Realm) f.d;
            // An unmanaged value is first passed through realm.H, so it has a row key before the
            // link is written.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }

            final Row row = f.c;
            if (value == null) {
                row.w(e.f);
                return;
            }
            f.a(value);
            // The link is set on the table by row key, because the row accessor is used here
            // directly and not through the q setter.
            row.k().B(e.f, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().c.H(), true);
            return;
        }

        // The normal path calls the Realm's d() before touching the row.
        f.d.d();

        if (value == null) {
            f.c.w(e.f);
            return;
        }
        // f.a(value) runs before the link is written, so a rejected value leaves the column
        // unchanged.
        f.a(value);
        f.c.q(e.f, ((RealmObjectProxy) value).realmGet$proxyState().c.H());
    }

    @Override
    @SuppressWarnings("cast")
    public LabelHolder U9() {
        // Reads the "_low" link (column e) the same way O8 reads "_high".
        f.d.d();
        if (f.c.y(e.e)) {
            return null;
        }
        return f.d.e(LabelHolder.class, f.c.C(e.e), false, Collections.<String>emptyList());
    }

    /**
     * Sets the "_low" link; the logic mirrors Wa but uses column e and the field name "_low".
     */
    public void Xa(LabelHolder value) {
        if (f.b) {
            // default value of the field
            if (!f.e || f.f.contains("_low")) {
                return;
            }
            final Realm realm = (Realm) f.d;
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }

            final Row row = f.c;
            if (value == null) {
                row.w(e.e);
                return;
            }
            f.a(value);
            row.k().B(e.e, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().c.H(), true);
            return;
        }

        f.d.d();

        if (value == null) {
            f.c.w(e.e);
            return;
        }
        f.a(value);
        f.c.q(e.e, ((RealmObjectProxy) value).realmGet$proxyState().c.H());
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return f;
    }

    /**
     * Inserts one object without creating proxies and returns its row key, or the key it already
     * has when it is managed by a Realm with the same path.
     */
    public static long Ua(Realm realm, NestedHolder object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.Ra(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().d != null
                && ((RealmObjectProxy) object).realmGet$proxyState().d.l.c.equals(realm.l.c)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().c.H();
        }
        final Table table = realm.s.i(NestedHolder.class);
        final long tableNativePtr = table.j;
        final RealmSchema schema = realm.s;
        schema.a();
        final h4_2.a_2 columnInfo = (h4_2.a_2) schema.f.a(NestedHolder.class);
        long objKey = OsObject.createRow(table);
        // The new key goes into the cache before the links are followed, so a cycle that reaches
        // this object again reuses the key instead of inserting a duplicate.
        cache.put(object, objKey);
        LabelHolder realmObjectSourceFirst = object.U9();
        if (realmObjectSourceFirst != null) {
            Long cacheFirst = cache.get(realmObjectSourceFirst);
            // A target that is not in the cache yet is inserted recursively, sharing the same
            // cache, which then supplies its key.
            if (cacheFirst == null) {
                cacheFirst = UnitVideoSourceDbRealmProxy.insert(realm, realmObjectSourceFirst, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.e, objKey, cacheFirst, false);
        } else {
            // A null source link is written as an explicit nullified link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.e, objKey);
        }
        LabelHolder realmObjectSourceSecond = object.O8();
        if (realmObjectSourceSecond != null) {
            Long cacheSecond = cache.get(realmObjectSourceSecond);
            if (cacheSecond == null) {
                cacheSecond = UnitVideoSourceDbRealmProxy.insert(realm, realmObjectSourceSecond, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheSecond, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
        }
        return objKey;
    }

    /**
     * Batch form of Ua. Objects already in the cache are skipped, and managed objects from a Realm
     * with the same path are only recorded with their existing key, with nothing written.
     */
    public static void Va(Realm realm, Iterator<? extends RealmModel> rows, Map<RealmModel, Long> cache) {
        Table table = realm.s.i(NestedHolder.class);
        final long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        h4_2.a_2 columnInfo = (h4_2.a_2) schema.f.a(NestedHolder.class);
        NestedHolder object = null;
        while (rows.hasNext()) {
            object = (NestedHolder) rows.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && !RealmObject.Ra(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().d != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().d.l.c.equals(realm.l.c)) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().c.H());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            LabelHolder realmObjectSourceFirst = object.U9();
            if (realmObjectSourceFirst != null) {
                Long cacheFirst = cache.get(realmObjectSourceFirst);
                if (cacheFirst == null) {
                    cacheFirst = UnitVideoSourceDbRealmProxy.insert(realm, realmObjectSourceFirst, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.e, objKey, cacheFirst, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.e, objKey);
            }
            LabelHolder realmObjectSourceSecond = object.O8();
            if (realmObjectSourceSecond != null) {
                Long cacheSecond = cache.get(realmObjectSourceSecond);
                if (cacheSecond == null) {
                    cacheSecond = UnitVideoSourceDbRealmProxy.insert(realm, realmObjectSourceSecond, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.f, objKey, cacheSecond, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.f, objKey);
            }
        }
    }

    // Copies an object into the given Realm, reusing copies already recorded in the cache
    public static NestedHolder Ta(Realm realm, h4_2.a_2 columnInfo, NestedHolder object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.Ra(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().d != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().d;
            if (otherRealm.k != realm.k) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.l.c.equals(realm.l.c)) {
                return object;
            }
        }
        final ThreadLocal objectContexts = BaseRealm.r;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (NestedHolder) realmObject;
        }

        NestedHolder realmObjectCopy;
        realmObject = cache.get(object);
        if (realmObject != null) {
            realmObjectCopy = (NestedHolder) realmObject;
        } else {
            Table table = realm.s.i(NestedHolder.class);
            // An empty row is created first; both links are filled only after the proxy exists.
            UncheckedRow row = new OsObjectBuilder(table, flags).H();
            final BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmSchema schema = realm.s;
            schema.a();
            ColumnInfo rowColumnInfo = schema.f.a(NestedHolder.class);
            List<String> excludeFields = Collections.emptyList();
            // These context fields are set before construction, so the new proxy picks them up
            // through realm$injectObjectContext, which reads the same thread-local.
            rowContext.a = realm;
            rowContext.b = row;
            rowContext.c = rowColumnInfo;
            rowContext.d = false;
            rowContext.e = excludeFields;
            h4_2 proxy = new h4_2();
            realmObjectCopy = proxy;
            rowContext.a();
            // The proxy is cached before its links are copied, so the recursive copyOrUpdate calls
            // resolve back-references to this same proxy.
            cache.put(object, proxy);

            LabelHolder realmObjectSourceLow = object.U9();
            if (realmObjectSourceLow != null) {
                LabelHolder realmObjectSourceCopy = (LabelHolder) cache.get(realmObjectSourceLow);
                if (realmObjectSourceCopy != null) {
                    proxy.Xa(realmObjectSourceCopy);
                } else {
                    RealmSchema lowSchema = realm.s;
                    lowSchema.a();
                    // Uncached targets are copied through UnitVideoSourceDbRealmProxy.copyOrUpdate
                    // with the same update flag and cache, and the result is then linked.
                    proxy.Xa(UnitVideoSourceDbRealmProxy.copyOrUpdate(realm, (UnitVideoSourceDbRealmProxy.UnitVideoSourceDbColumnInfo) lowSchema.columnIndices.a(LabelHolder.class), realmObjectSourceLow, update, cache, flags));
                }
            } else {
                proxy.Xa(null);
            }
            LabelHolder realmObjectSourceHigh = object.O8();
            if (realmObjectSourceHigh != null) {
                LabelHolder realmObjectSourceCopy = (LabelHolder) cache.get(realmObjectSourceHigh);
                if (realmObjectSourceCopy != null) {
                    proxy.Wa(realmObjectSourceCopy);
                } else {
                    RealmSchema highSchema = realm.s;
                    highSchema.a();
                    proxy.Wa(UnitVideoSourceDbRealmProxy.copyOrUpdate(realm, (UnitVideoSourceDbRealmProxy.UnitVideoSourceDbColumnInfo) highSchema.columnIndices.a(LabelHolder.class), realmObjectSourceHigh, update, cache, flags));
                }
            } else {
                proxy.Wa(null);
            }
        }
        return realmObjectCopy;
    }

    @Override
    public String toString() {
        // An invalid object prints only "Invalid object". A valid one prints, for example,
        // "UnitVideoDb = proxy[{_low:UnitVideoSourceDb},{_high:null}]", with linked values shown
        // by class name only.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnitVideoDb = proxy[");
        stringBuilder.append("{_low:");
        stringBuilder.append(U9() != null ? "UnitVideoSourceDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_high:");
        stringBuilder.append(O8() != null ? "UnitVideoSourceDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash mixes the Realm path, the table name and the row key. It starts from 17, and
        // each part is added after multiplying by 31.
        String realmName = f.d.l.c;
        String tableName = f.c.k().o();
        long rowIndex = f.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high and low halves; for example,
        // key 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality requires exactly h4_2, so other NestedHolder implementations are never equal to
        // it.
        if (o == null || h4_2.class != o.getClass()) return false;
        h4_2 aUnitVideoDb = (h4_2)o;

        BaseRealm currentRealm = f.d;
        BaseRealm otherRealm = aUnitVideoDb.f.d;
        String path1 = currentRealm.l.c;
        String path2 = otherRealm.l.c;
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // The objects must also agree on r() and on the version ID, so the same row seen at two
        // different versions is not equal.
        if (currentRealm.r() != otherRealm.r()) return false;
        if (!currentRealm.n.getVersionID().equals(otherRealm.n.getVersionID())) { return false; }

        String tableName = f.c.k().o();
        String otherTableName = aUnitVideoDb.f.c.k().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Besides the table name, the row key is the last part that must match for two proxies to
        // be equal.
        if (f.c.H() != aUnitVideoDb.f.c.H()) return false;

        return true;
    }

}
