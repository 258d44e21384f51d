/*
 * Binds the AttachmentDb model to rows of the "AttachmentDb" table, keyed by an integer primary
 * key "id". AttachmentDbColumnInfo resolves the three column keys, and realm$injectObjectContext
 * attaches a proxy to a row taken from a thread-local context that copyOrUpdate fills just before
 * constructing it. The proxy's getters read the bound row. copyOrUpdate, insert and insertList
 * copy plain objects in, and because id is a primary key they can find an existing row with the
 * same id and overwrite it instead of adding another.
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

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import attachment.AttachmentDb;

/**
 * Managed view of one AttachmentDb row; getters read the row, and equality follows Realm path,
 * table and object key.
 */
public class AttachmentDbRealmProxy extends AttachmentDb
    implements RealmObjectProxy {

    /**
     * Column keys for id, title and url, resolved by name from the AttachmentDb object schema; the
     * 3 passed to super matches the three lookups.
     */
    public static final class AttachmentDbColumnInfo extends ColumnInfo {
        public long idIndex;
        public long titleIndex;
        public long urlIndex;

        public AttachmentDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AttachmentDb");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AttachmentDbColumnInfo src = (AttachmentDbColumnInfo) rawSrc;
            final AttachmentDbColumnInfo dst = (AttachmentDbColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.urlIndex = src.urlIndex;
        }
    }

    public AttachmentDbColumnInfo columnInfo;
    public ProxyState<AttachmentDb> proxyState;


    /**
     * proxyState must already be non-null here, filled by realm$injectObjectContext from the
     * thread-local context, or this call throws NullPointerException.
     */
    public AttachmentDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call binds; the context must have been filled on this thread just before
        // construction.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (AttachmentDbColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<AttachmentDb>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        // Optional string column, so null comes back when the column is null.
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getId() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.idIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.urlIndex);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append("AttachmentDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AttachmentDbRealmProxy.class != o.getClass()) return false;

        AttachmentDbRealmProxy aAttachmentDb = (AttachmentDbRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aAttachmentDb.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.realm.isFrozen() != aAttachmentDb.proxyState.realm.isFrozen()) return false;
        if (!proxyState.realm.sharedRealm.getVersionID().equals(aAttachmentDb.proxyState.realm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aAttachmentDb.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.getObjectKey() != aAttachmentDb.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Returns a managed AttachmentDb for object. With update true it first looks for a row whose
     * id matches; if one exists a proxy over that row is cached and the row's fields are
     * overwritten from object, otherwise update drops to false. With update false a new row is
     * built from all three fields and a fresh proxy is returned.
     */
    public static AttachmentDb copyOrUpdate(Realm realm, AttachmentDbColumnInfo columnInfo, AttachmentDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.realmGet$proxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        // Used by the update branch to hand the found row to the new proxy.
        final BaseRealm.RealmObjectContext localObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (AttachmentDb) cachedRealmObject;
        }

        AttachmentDb realmObject = null;
        if (update) {
            Table table = realm.schema.getTable(AttachmentDb.class);
            long pkColumnIndex = columnInfo.idIndex;
            Number value = object.getId();
            // A null id is matched against rows whose id is null, so a null key is looked up like
            // any other value.
            long rowIndex = (value == null) ? table.findFirstNull(pkColumnIndex) : table.findFirstLong(pkColumnIndex, value.longValue());
            if (rowIndex != Table.NO_MATCH) {
                // The finally clears the context even if construction throws, so a stale row is
                // never injected into a later proxy on this thread.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    localObjectContext.realm = realm;
                    localObjectContext.row = row;
                    localObjectContext.columnInfo = columnInfo;
                    localObjectContext.acceptDefaultValue = false;
                    localObjectContext.excludeFields = excludeFields;
                    realmObject = new AttachmentDbRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    localObjectContext.clear();
                }
            } else {
                // No row has this id, so control falls through to the create branch.
                update = false;
            }
        }

        if (update) {
            // Overwrite the existing row that has the same primary key
            Table table = realm.schema.getTable(AttachmentDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.addInteger(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.titleIndex, object.getTitle());
            builder.addString(columnInfo.urlIndex, object.getUrl());

            // Writes all three fields into the row matched by id; the returned proxy is the one
            // made above, already bound to that row.
            builder.updateExistingTopLevelObject();
        } else {
            RealmObjectProxy cachedRealmObject2 = cache.get(object);
            if (cachedRealmObject2 != null) {
                realmObject = (AttachmentDb) cachedRealmObject2;
            } else {
                Table table = realm.schema.getTable(AttachmentDb.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                builder.addInteger(columnInfo.idIndex, object.getId());
                builder.addString(columnInfo.titleIndex, object.getTitle());
                builder.addString(columnInfo.urlIndex, object.getUrl());

                // createNewObject inserts the row with every value added to the builder, including
                // id.
                UncheckedRow row = builder.createNewObject();
                final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkIndices();
                ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(AttachmentDb.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = rowColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludeFields = excludeFields;
                realmObject = new AttachmentDbRealmProxy();
                // Cleared right after construction so the next proxy built on this thread does not
                // see this row.
                newObjectContext.clear();
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Upserts without creating a proxy: reuses the row with the same id if one exists, otherwise
     * creates one with that id, then overwrites title and url and returns the object key. Objects
     * already managed at the same path return their existing key and are not written.
     */
    public static long insert(Realm realm, AttachmentDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(AttachmentDb.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        AttachmentDbColumnInfo columnInfo = (AttachmentDbColumnInfo) schema.columnIndices.getColumnInfo(AttachmentDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex;
        Object primaryKeyValue = object.getId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            // getId returns Integer, so intValue passes the id through unchanged.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AttachmentDb) object).getId().intValue());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey sets id when the row is made, which is why only title and
            // url are written below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((AttachmentDb) object).getId());
        }
        // Recorded before the field writes so later objects sharing the cache map to this row.
        cache.put(object, rowIndex);

        String realmGet$title = ((AttachmentDb) object).getTitle();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$url = ((AttachmentDb) object).getUrl();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: resolves the table and column info once, then for each object not yet
     * in the cache either records the key of an object already managed at the same path or upserts
     * it by id and writes title and url. An object met twice is written only the first time, and
     * every element must be an AttachmentDb or the cast throws ClassCastException.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(AttachmentDb.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        AttachmentDbColumnInfo columnInfo = (AttachmentDbColumnInfo) schema.columnIndices.getColumnInfo(AttachmentDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            AttachmentDb realmObject = (AttachmentDb) objects.next();
            // Skips objects already handled in this batch or in an earlier call sharing the cache.
            if(!(cache.containsKey(realmObject))) {
                if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
                    if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                        cache.put(realmObject, proxy.realmGet$proxyState().row.getObjectKey());
                        continue;
                    }
                }
                long rowIndex;
                Object primaryKeyValue = realmObject.getId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, realmObject.getId().intValue());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmObject.getId());
                }
                cache.put(realmObject, rowIndex);
                String realmGet$title = realmObject.getTitle();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$url = realmObject.getUrl();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
            }
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;

    // Schema of the AttachmentDb table: integer primary key "id", optional strings "title" and "url"
    static {
        // Three persisted properties in column-info order, and no computed ones.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // The true fourth argument makes id the primary key that the lookups by id rely on; the
        // false required flag lets id be null.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, false), true, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[1] = Property.nativeCreatePersistedProperty("title", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("url", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        // Registers the properties under the class name "AttachmentDb", which
        // AttachmentDbColumnInfo looks up.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "AttachmentDb", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        schemaInfo = info;
    }
}
