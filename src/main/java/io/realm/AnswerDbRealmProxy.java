/*
 * Binds the Answer model to rows of the "AnswerDb" table in an embedded Realm database.
 * AnswerDbColumnInfo resolves each field's column key from the schema once. A proxy gets that info
 * and its row through realm$injectObjectContext, which reads a thread-local context that
 * copyOrUpdate fills just before constructing the proxy and clears right after. The accessors read
 * and write the bound row directly, so values live in the database rather than in Java fields.
 * copyOrUpdate and insert copy a plain Answer into a fresh row, and the static block builds the
 * table schema that the column lookups resolve against.
 */
package io.realm;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.Answer;

/**
 * Managed view of one AnswerDb row: getters and setters go straight to the row, and equality and
 * hashing follow the row's identity, not its field values.
 */
public class AnswerDbRealmProxy extends Answer
    implements RealmObjectProxy {

    /**
     * Column keys for the five persisted properties, each resolved by property name from the
     * AnswerDb object schema.
     */
    public static final class AnswerDbColumnInfo extends ColumnInfo {
        public long keyIndex;
        public long valueIndex;
        public long typeIndex;
        public long textIndex;
        public long pointsIndex;

        public AnswerDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 matches the number of addColumnDetails calls below.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AnswerDb");
            this.keyIndex = addColumnDetails("key", "key", objectSchemaInfo);
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.pointsIndex = addColumnDetails("points", "points", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AnswerDbColumnInfo src = (AnswerDbColumnInfo) rawSrc;
            final AnswerDbColumnInfo dst = (AnswerDbColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.valueIndex = src.valueIndex;
            dst.typeIndex = src.typeIndex;
            dst.textIndex = src.textIndex;
            dst.pointsIndex = src.pointsIndex;
        }
    }

    public AnswerDbColumnInfo columnInfo;
    public ProxyState<Answer> proxyState;


    /**
     * proxyState must already be non-null when this body runs, otherwise this call throws
     * NullPointerException; it is filled by realm$injectObjectContext from the thread-local
     * context.
     */
    public AnswerDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binds at most once, so later calls keep the first row and column info.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local and copyOrUpdate fills it just before new
        // AnswerDbRealmProxy(), so injection only sees a row on that thread and before the context
        // is cleared.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (AnswerDbColumnInfo) context.columnInfo;

        this.proxyState = new ProxyState<Answer>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // With acceptDefaultValue false, as copyOrUpdate sets it, every setter returns early while
        // the object is still under construction.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.keyIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.textIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.textIndex);
            return;
        }
        proxyState.row.setString(columnInfo.textIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getKey2() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.textIndex);
    }

    @Override
    public void setKey(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            row.getTable().setString(columnInfo.keyIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setString(columnInfo.keyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getOrder() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.pointsIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.pointsIndex);
    }

    @Override
    public void setPosition(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.pointsIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.pointsIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.pointsIndex);
            return;
        }
        proxyState.row.setLong(columnInfo.pointsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getDescription() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.valueIndex);
    }

    @Override
    public void setValue2(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            row.getTable().setString(columnInfo.valueIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setString(columnInfo.valueIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean getFlag() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.typeIndex)) {
            return null;
        }
        return (boolean) proxyState.row.getBoolean(columnInfo.typeIndex);
    }

    @Override
    public void setEnabled(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.row.setBoolean(columnInfo.typeIndex, value);
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append("AnswerDb = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(getTitle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getDescription());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getFlag() != null ? getFlag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getKey2() != null ? getKey2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        stringBuilder.append(getOrder() != null ? getOrder() : "null");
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
        if (o == null || AnswerDbRealmProxy.class != o.getClass()) return false;

        AnswerDbRealmProxy aAnswerDb = (AnswerDbRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aAnswerDb.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.realm.isFrozen() != aAnswerDb.proxyState.realm.isFrozen()) return false;
        if (!proxyState.realm.sharedRealm.getVersionID().equals(aAnswerDb.proxyState.realm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aAnswerDb.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.row.getObjectKey() != aAnswerDb.proxyState.row.getObjectKey()) return false;

        return true;
    }

    /**
     * Returns a managed Answer for object. An object already managed by a live Realm at the same
     * path is returned as is, one managed by another thread's Realm is rejected, and one already
     * copied in this operation comes back from the cache. Otherwise all five fields go through
     * OsObjectBuilder into a new row and a proxy is built over it.
     */
    public static Answer copyOrUpdate(Realm realm, AnswerDbColumnInfo columnInfo, Answer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied.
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
        final BaseRealm.RealmObjectContext localObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same copy, so an object
        // reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (Answer) cachedRealmObject;
        }

        // AnswerDb has no primary key, so a new row is always created
        Answer realmObject;
        RealmObjectProxy cachedRealmObject2 = cache.get(object);
        if (cachedRealmObject2 != null) {
            realmObject = (Answer) cachedRealmObject2;
        } else {
            Table table = realm.schema.getTable(Answer.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.addString(columnInfo.keyIndex, object.getTitle());
            builder.addString(columnInfo.valueIndex, object.getDescription());
            builder.addBoolean(columnInfo.typeIndex, object.getFlag());
            builder.addString(columnInfo.textIndex, object.getKey2());
            builder.addInteger(columnInfo.pointsIndex, object.getOrder());

            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(Answer.class);
            List<String> excludeFields = Collections.emptyList();
            // Fills the thread-local context that realm$injectObjectContext reads during
            // construction; acceptDefaultValue false makes setter calls during construction do
            // nothing.
            newObjectContext.realm = realm;
            newObjectContext.row = row;
            newObjectContext.columnInfo = rowColumnInfo;
            newObjectContext.acceptDefaultValue = false;
            newObjectContext.excludeFields = excludeFields;
            realmObject = new AnswerDbRealmProxy();
            // Cleared right after construction so the next proxy built on this thread does not
            // pick up this row.
            newObjectContext.clear();
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Copies object into a new row without creating a proxy and returns that row's object key; an
     * object already managed by a Realm at the same path is not copied and its existing key is
     * returned. Each field is written with the matching native setter, or nativeSetNull when the
     * value is null, with the default flag false.
     */
    public static long insert(Realm realm, Answer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(Answer.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkIndices();
        AnswerDbColumnInfo columnInfo = (AnswerDbColumnInfo) schema.columnIndices.getColumnInfo(Answer.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are written, so callers sharing the cache can map this object
        // to its row.
        cache.put(object, rowIndex);

        String realmGet$key = ((Answer) object).getTitle();
        if (realmGet$key != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        String realmGet$value = ((Answer) object).getDescription();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        Boolean realmGet$flag = ((Answer) object).getFlag();
        if (realmGet$flag != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$flag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$2 = ((Answer) object).getKey2();
        if (realmGet$2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        // Read as Number so longValue widens the Integer for nativeSetLong.
        Number realmGet$order = ((Answer) object).getOrder();
        if (realmGet$order != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, realmGet$order.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pointsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static final OsObjectSchemaInfo schemaInfo;

    // Schema of the AnswerDb table: required strings "key" and "value", optional "type", "text" and "points"
    static {
        // Five persisted properties in the same order as the column info, and no computed ones.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // The two trailing false flags mark the column as neither primary key nor indexed.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("key", "", Property.convertFromRealmFieldType(stringType, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("value", "", Property.convertFromRealmFieldType(stringType, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("type", "", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, false), false,
                false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("text", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("points", "", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, false), false,
                false);
        // Registers the properties under the class name "AnswerDb", the same name
        // AnswerDbColumnInfo looks up.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "AnswerDb", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.nativePtr, persistedProperties, computedProperties);
        schemaInfo = info;
    }
}
