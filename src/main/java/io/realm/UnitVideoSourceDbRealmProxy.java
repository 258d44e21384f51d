/*
 * Maps LabelHolder objects onto a Realm table named UnitVideoSourceDb with one string column, url.
 * The static block builds the table schema, and the nested column-info class resolves the url
 * column index. copyOrUpdate returns a managed proxy for an object, while insert and insertAll
 * write rows directly and return or record object keys. Both paths record results in a
 * caller-supplied cache keyed by source object. A new proxy takes its realm, row and column info
 * from the thread's object context, which copyOrUpdate fills before construction and clears
 * afterwards. Equality and hashing rest on realm path, table name and object key.
 */
package io.realm;

import app.model.LabelHolder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UnitVideoSourceDbRealmProxy extends LabelHolder
  implements RealmObjectProxy {

    /**
     * Built once by the static block below; it describes the table, not any single object.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    /**
     * Holds the realm, row and default-value settings that every accessor reads; it is set once by
     * realm$injectObjectContext.
     */
    public ProxyState<LabelHolder> proxyState;
    public UnitVideoSourceDbColumnInfo columnInfo;

    static {
        // The schema has exactly one persisted property, url, and no computed properties.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("url", "",
                Property.a(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "UnitVideoSourceDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        schemaInfo = info;
    }


    /**
     * Holds the url column index as resolved from a schema; copy lets an existing instance take
     * the index from another one.
     */
    public static final class UnitVideoSourceDbColumnInfo extends ColumnInfo {
        public long urlColumnIndex;

        public UnitVideoSourceDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The superclass is told to expect a single column, matching the one property declared
            // in the static block.
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UnitVideoSourceDb");
            this.urlColumnIndex = addColumnDetails("url", "url", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dest) {
            final UnitVideoSourceDbColumnInfo srcInfo = (UnitVideoSourceDbColumnInfo) src;
            final UnitVideoSourceDbColumnInfo dstInfo = (UnitVideoSourceDbColumnInfo) dest;
            dstInfo.urlColumnIndex = srcInfo.urlColumnIndex;
        }
    }

    /**
     * proxyState must already be set when this body runs, because it is dereferenced here without
     * a null check.
     */
    public UnitVideoSourceDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public static LabelHolder copyOrUpdate(Realm realm, UnitVideoSourceDbColumnInfo columnInfo, LabelHolder object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live object already managed by a realm on this thread with the same canonical path is
        // returned unchanged. One from another thread's realm is rejected. Frozen objects,
        // unmanaged objects and objects from other files fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObjectHelper.isFrozen(object)) {
            RealmObjectProxy proxiedObject = (RealmObjectProxy) object;
            if (proxiedObject.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxiedObject.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal<BaseRealm.RealmObjectContext> contextHolder = BaseRealm.objectContext;
        contextHolder.get();
        // An object already copied during this call returns its existing proxy, so repeated
        // references map to one row.
        RealmObjectProxy objectProxy = cache.get(object);
        if (objectProxy != null) {
            return (LabelHolder) objectProxy;
        }

        LabelHolder realmObject;
        objectProxy = cache.get(object);
        if (objectProxy != null) {
            realmObject = (LabelHolder) objectProxy;
        } else {
            Table table = realm.schema.getTable(LabelHolder.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.urlColumnIndex, object.getUrl());

            // The row is created with the url value collected above, before any proxy exists for
            // it.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext objectContext = contextHolder.get();
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            // Column info is read after checkIndices, and it is what the new proxy uses to locate
            // its url column.
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(LabelHolder.class);
            List<String> excludeFields = Collections.emptyList();
            // The new proxy takes its realm, row and column info from the thread's object context
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = rowColumnInfo;
            objectContext.acceptDefaultValue = false;
            objectContext.excludedFields = excludeFields;
            UnitVideoSourceDbRealmProxy obj = new UnitVideoSourceDbRealmProxy();
            // Clearing straight after construction stops these values from reaching the next proxy
            // built on this thread.
            objectContext.clear();
            cache.put(object, obj);
            realmObject = obj;
        }
        return realmObject;
    }

    /**
     * Runs at most once per proxy, because the early return keeps the state captured at
     * construction. It reads the values that copyOrUpdate sets before constructing the proxy and
     * clears afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (UnitVideoSourceDbColumnInfo) objectContext.columnInfo;

        // Creates a new ProxyState object and assigns itself as the proxy
        proxyState = new ProxyState<LabelHolder>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludedFields;
    }

    @Override
    public String getUrl() {
        // Validity is checked before every read, so a read on an unusable realm throws instead of
        // touching the row.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.urlColumnIndex);
    }


    /**
     * Two proxies are equal only when their canonical path, frozen state, snapshot version, table
     * name and object key all match. For example, the same row seen through a frozen instance and
     * a live one compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UnitVideoSourceDbRealmProxy.class != o.getClass()) return false;
        UnitVideoSourceDbRealmProxy object = (UnitVideoSourceDbRealmProxy) o;
        BaseRealm otherRealm = object.proxyState.realm;
        String pathOfImport = otherRealm.configuration.canonicalPath;
        String pathOfThis = proxyState.realm.configuration.canonicalPath;

        if (pathOfThis != null ? !pathOfThis.equals(pathOfImport) : pathOfImport != null) {
            return false;
        }
        if (otherRealm.isFrozen() != proxyState.realm.isFrozen()) {
            return false;
        }

        // Comparing version IDs keeps objects from different snapshots of the same file apart.
        if (!proxyState.realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String nameThis = proxyState.row.getTable().getName();
        String nameOther = object.proxyState.row.getTable().getName();
        if (nameThis != null ? !nameThis.equals(nameOther) : nameOther != null) {
            return false;
        }
        long index = proxyState.row.getObjectKey();
        if (index != object.proxyState.row.getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Hashes only the path, the table name and the object key. equals checks all of these and
     * more, so equal objects always hash alike. The key is folded to an int by xoring its high and
     * low halves: key 5 gives 5, and key 2^32 gives 1.
     */
    @Override
    public int hashCode() {
        String path = proxyState.realm.configuration.canonicalPath;
        String realmName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns the object key for the object. An already-managed, non-frozen object in the same
     * file yields its existing key and nothing is written. Otherwise a new row is created, cached,
     * and its url is set.
     */
    public static long insert(Realm realm, LabelHolder object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObjectHelper.isFrozen(object)) {
            RealmObjectProxy proxiedObject = (RealmObjectProxy) object;
            if (proxiedObject.realmGet$proxyState().realm != null && proxiedObject.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxiedObject.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(LabelHolder.class);
        long nativePtr = table.j;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        UnitVideoSourceDbColumnInfo columnInfo = (UnitVideoSourceDbColumnInfo) schema.columnIndices.getColumnInfo(LabelHolder.class);

        long rowKey = OsObject.createRow(table);
        // The key is cached before the url is written, so the mapping exists even if that write
        // fails.
        cache.put(object, rowKey);

        String urlTemp = object.getUrl();
        // A null url is written as an explicit null instead of leaving the column untouched.
        if (urlTemp != null) {
            Table.nativeSetString(nativePtr, columnInfo.urlColumnIndex, rowKey, urlTemp, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.urlColumnIndex, rowKey, false);
        }

        return rowKey;
    }

    /**
     * Performs the same write as insert for each element, but it resolves the table and column
     * info once for the whole batch and skips elements that are already cached. Each element must
     * be a LabelHolder, or the cast throws ClassCastException.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> object_next, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(LabelHolder.class);
        long nativePtr = table.j;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        UnitVideoSourceDbColumnInfo columnInfo = (UnitVideoSourceDbColumnInfo) schema.columnIndices.getColumnInfo(LabelHolder.class);

        LabelHolder object = null;
        while (object_next.hasNext()) {
            object = (LabelHolder) object_next.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObjectHelper.isFrozen(object)) {
                RealmObjectProxy proxiedObject = (RealmObjectProxy) object;
                if (proxiedObject.realmGet$proxyState().realm != null && proxiedObject.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    // A managed object in the same file is cached under its existing key, and no
                    // new row is created.
                    cache.put(object, proxiedObject.realmGet$proxyState().row.getObjectKey());
                    continue;
                }
            }

            long rowKey = OsObject.createRow(table);
            cache.put(object, rowKey);

            String urlTemp = object.getUrl();
            if (urlTemp != null) {
                Table.nativeSetString(nativePtr, columnInfo.urlColumnIndex, rowKey, urlTemp, false);
                // continue skips the null write below; it does the job of the else branch in
                // insert.
                continue;
            }
            Table.nativeSetNull(nativePtr, columnInfo.urlColumnIndex, rowKey, false);
        }
    }

    /**
     * A row holding url "a" prints UnitVideoSourceDb = proxy[{url:a}], a null url prints the word
     * null, and an invalid object prints Invalid object.
     */
    @Override
    public String toString() {
        if (!RealmObjectHelper.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnitVideoSourceDb = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * RealmObjectHelper, copyOrUpdate and insert read this to find an object's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
