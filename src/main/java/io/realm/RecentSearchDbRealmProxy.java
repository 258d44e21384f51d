/*
 * Maps RecentSearchDb objects onto a Realm table with four columns: query, context (stored under
 * the internal name _context), timestamp and the string primary key id. The static block builds
 * the table's schema, and RecentSearchDbColumnInfo resolves each column's index from a live
 * schema. copyOrUpdate, insert and insertList write unmanaged objects into the table, while the
 * getters and setters read and write the row a proxy is bound to. A proxy gets its realm, row and
 * column info from the thread-local BaseRealm.r context, so callers fill that context right before
 * constructing a proxy.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import qj.RecentSearchDb;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A class that changes Java fields to database column, and vise versa. */
public class RecentSearchDbRealmProxy extends RecentSearchDb
        implements RealmObjectProxy {

    /**
     * Built once in the static block and describes the RecentSearchDb table.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column indices that the getters and setters use; r6 copies them from the thread-local
     * context.
     */
    public RecentSearchDbColumnInfo columnInfo;

    static {
        // Four persisted columns and no computed ones; the order here is the order passed to the
        // schema.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("query", "", Property.a(stringType, true), false, false);
        // The Java field context is stored under the internal column name _context, which is why
        // the column info looks it up with both names.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("context", "_context", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("timestamp", "", Property.a(RealmFieldType.INTEGER, true), false,
                false);
        // id is the only property passed true in this argument position, and it is the column that
        // copyOrUpdate and insert search as the primary key.
        persistedProperties[3] = Property.nativeCreatePersistedProperty("id", "", Property.a(stringType, true), true, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RecentSearchDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    @Override
    public void r6() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (RecentSearchDbColumnInfo) context.c;
        this.proxyState = new ProxyState<RecentSearchDb>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    public ProxyState<RecentSearchDb> proxyState;

    /**
     * Holds the position of each column in the table so that the accessors do not look columns up
     * by name on every call.
     */
    public static final class RecentSearchDbColumnInfo extends io.realm.internal.ColumnInfo {
        public long queryIndex;
        public long contextIndex;
        public long timestampIndex;
        public long idIndex;

        public RecentSearchDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the number of columns resolved below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RecentSearchDb");
            this.queryIndex = a("query", "query", objectSchemaInfo);
            this.contextIndex = a("_context", "context", objectSchemaInfo);
            this.timestampIndex = a("timestamp", "timestamp", objectSchemaInfo);
            this.idIndex = a("id", "id", objectSchemaInfo);
        }

        @Override
        public final void b(
                io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final RecentSearchDbColumnInfo sourceInfo = (RecentSearchDbColumnInfo) src;
            final RecentSearchDbColumnInfo targetInfo = (RecentSearchDbColumnInfo) dst;
            targetInfo.queryIndex = sourceInfo.queryIndex;
            targetInfo.contextIndex = sourceInfo.contextIndex;
            targetInfo.timestampIndex = sourceInfo.timestampIndex;
            targetInfo.idIndex = sourceInfo.idIndex;
        }
    }

    /**
     * copyOrUpdate sets every field of the thread-local context before each construction, and the
     * accessors depend on the state that context supplies.
     */
    public RecentSearchDbRealmProxy() {
        proxyState.b();
    }

    /**
     * Returns a managed object for the given one. An object already managed by a Realm at the same
     * path is returned unchanged, and one that belongs to a Realm on another thread is rejected.
     * When update is true and a row with the same id exists, that row is overwritten; otherwise a
     * new row is created. cache maps each source object to its proxy so that repeated objects
     * reuse one proxy.
     */
    public static RecentSearchDb copyOrUpdate(Realm realm, RecentSearchDbColumnInfo columnInfo,
            RecentSearchDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null) {
                final BaseRealm otherRealm = proxy.j9().d;
                // The k values differ when the two Realm instances come from different threads, so
                // copying across threads fails here instead of later.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContexts = BaseRealm.r;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        // An object that was already copied in this pass returns its earlier proxy, so no second
        // row is made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecentSearchDb) cachedRealmObject;
        }

        RecentSearchDb realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.s.i(RecentSearchDb.class);
            final long pkColumnIndex = columnInfo.idIndex;
            String value = object.getId();
            // In update mode the id is needed to find the existing row, so a null id fails here.
            if (value == null) {
                throw new IllegalArgumentException("null is not supported");
            }
            long rowIndex = Table.nativeFindFirstString(table.j, pkColumnIndex, value);
            // No row has this id, so the call falls through to the insert branch below.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The finally block runs the context's a() even if building the proxy throws, so
                // the shared thread-local context is not left holding this row.
                try {
                    UncheckedRow row = table.q(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new RecentSearchDbRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // canUpdate is still true only when an existing row was found, and all four fields are
        // written onto it.
        if (canUpdate) {
            Table table = realm.s.i(RecentSearchDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.z(columnInfo.queryIndex, object.getQuery());
            builder.z(columnInfo.contextIndex, object.getContext());
            builder.g(columnInfo.timestampIndex, object.getTimestamp());
            builder.z(columnInfo.idIndex, object.getId());
            builder.M();
        } else {
            RealmObjectProxy proxy = cache.get(object);
            if (proxy != null) {
                realmObject = (RecentSearchDb) proxy;
            } else {
                Table table = realm.s.i(RecentSearchDb.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.z(columnInfo.queryIndex, object.getQuery());
                builder.z(columnInfo.contextIndex, object.getContext());
                builder.g(columnInfo.timestampIndex, object.getTimestamp());
                builder.z(columnInfo.idIndex, object.getId());

                // The new row is created from the builder's values, and a proxy is then bound to
                // it through the same thread-local context steps as above.
                UncheckedRow row = builder.H();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
                RealmSchema schema = realm.s;
                schema.a();
                // Uses the column info registered in the schema instead of the columnInfo
                // argument.
                io.realm.internal.ColumnInfo schemaColumnInfo = schema.f.a(RecentSearchDb.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = schemaColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new RecentSearchDbRealmProxy();
                newObjectContext.a();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Writes one object into the table without creating a proxy and returns its row index. A
     * managed object from the same Realm path returns its current row index and writes nothing.
     */
    public static long insert(Realm realm, RecentSearchDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        Table table = realm.s.i(RecentSearchDb.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        RecentSearchDbColumnInfo columnInfo = (RecentSearchDbColumnInfo) schema.f.a(RecentSearchDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        String primaryKeyValue = object.getId();
        long rowIndex = -1L;
        // A null id skips the lookup, so rowIndex stays -1 and a row is created with a null
        // primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Recording the row index lets insertList skip this object if it appears again.
        cache.put(object, rowIndex);
        String realmGet$query = object.getQuery();
        // Null strings are written as explicit nulls, so upserting onto an existing row clears old
        // values instead of keeping them.
        if (realmGet$query != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryIndex, rowIndex, realmGet$query, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.queryIndex, rowIndex, false);
        }
        String realmGet$context = object.getContext();
        if (realmGet$context != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$context, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contextIndex, rowIndex, false);
        }
        // The int timestamp is stored through the long setter, so every int value fits.
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, object.getTimestamp(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as insert, run for every object in the iterator. The table and column
     * info are looked up once before the loop. An object already in the cache is skipped, so an
     * object that appears twice in the iterator is written only once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s.i(RecentSearchDb.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        RecentSearchDbColumnInfo columnInfo = (RecentSearchDbColumnInfo) schema.f.a(RecentSearchDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        RecentSearchDb object = null;
        while (objects.hasNext()) {
            object = (RecentSearchDb) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A managed object from the same Realm path records its existing row index and
                // writes nothing.
                if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                    cache.put(object, proxy.j9().c.H());
                    continue;
                }
            }
            String primaryKeyValue = object.getId();
            long rowIndex = -1L;
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$query = object.getQuery();
            if (realmGet$query != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.queryIndex, rowIndex, realmGet$query, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.queryIndex, rowIndex, false);
            }
            String realmGet$context = object.getContext();
            if (realmGet$context != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contextIndex, rowIndex, realmGet$context, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contextIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, object.getTimestamp(), false);
        }
    }

    @Override
    public void setId(String value) {
        // The primary key can only be set while the object is being constructed.
        if (!proxyState.b) {
            proxyState.d.d();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String getContext() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.contextIndex);
    }

    @Override
    public void setQuery(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            row.k().E(columnInfo.queryIndex, row.H(), value, true);
            return;
        }
        proxyState.d.d();
        proxyState.c.h(columnInfo.queryIndex, value);
    }

    @Override
    public String getId() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.idIndex);
    }

    @Override
    public String getQuery() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.queryIndex);
    }

    @Override
    public int getTimestamp() {
        proxyState.d.d();
        // The column is read as a long and cast to int, so a stored value outside the int range
        // wraps; for example, 2147483648 would read back as -2147483648.
        return (int) proxyState.c.p(columnInfo.timestampIndex);
    }

    /**
     * Exposes the state that copyOrUpdate, insert and insertList read to tell whether an object is
     * already managed and by which realm and row.
     */
    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    @Override
    public String toString() {
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecentSearchDb = proxy[");
        stringBuilder.append("{query:");
        stringBuilder.append(getQuery());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_context:");
        // context is printed under its internal column name _context.
        stringBuilder.append(getContext() != null ? getContext() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RecentSearchDbRealmProxy.class != o.getClass()) return false;

        RecentSearchDbRealmProxy aRecentSearchDb = (RecentSearchDbRealmProxy)o;

        String path = proxyState.d.l.c;
        String otherPath = aRecentSearchDb.proxyState.d.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.d.r() != aRecentSearchDb.proxyState.d.r()) {
            return false;
        }

        // Proxies for the same row taken at different versions compare unequal.
        if (!proxyState.d.n.getVersionID().equals(aRecentSearchDb.proxyState.d.n.getVersionID())) return false;

        String tableName = proxyState.c.k().o();
        String otherTableName = aRecentSearchDb.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.H() != aRecentSearchDb.proxyState.c.H()) {
            return false;
        }
        return true;
    }
}
