/*
 * Binds the InstructorDb model to a stored table with an int id and four nullable string columns.
 * The nested column info resolves each column's key by name from the schema that the static block
 * describes. copy builds a new row through OsObjectBuilder and wraps it in a proxy: it fills the
 * thread-local object context, and the proxy takes its row from there when it is injected. insert
 * and insertList write rows directly through the native table setters and record each source
 * object in a cache so it maps to a single row. The getters, toString, equals and hashCode all
 * read from the bound row rather than from fields of the superclass.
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
import model.InstructorDb;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InstructorDbProxy extends InstructorDb
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the five properties, looked up by name in the "InstructorDb"
     * object schema so that accessors can address columns without passing names.
     */
    public static final class InstructorDbColumnInfo extends ColumnInfo {
        public long idIndex;
        public long nameIndex;
        public long surnameIndex;
        public long nameFormattedIndex;
        public long avatarUrlIndex;

        public InstructorDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 5 matches the five addColumnDetails calls below.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InstructorDb");
            // Each call passes the Java-side name and the stored name; here both are the same
            // string, e.g. "name_formatted" twice.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.surnameIndex = addColumnDetails("surname", "surname", objectSchemaInfo);
            this.nameFormattedIndex = addColumnDetails("name_formatted", "name_formatted", objectSchemaInfo);
            this.avatarUrlIndex = addColumnDetails("avatar_url", "avatar_url", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final InstructorDbColumnInfo srcInfo = (InstructorDbColumnInfo) src;
            final InstructorDbColumnInfo dstInfo = (InstructorDbColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.surnameIndex = srcInfo.surnameIndex;
            dstInfo.nameFormattedIndex = srcInfo.nameFormattedIndex;
            dstInfo.avatarUrlIndex = srcInfo.avatarUrlIndex;
        }
    }

    /**
     * Built once in the static block below and shared by all instances.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Both instance fields stay null until realm$injectObjectContext fills them.
     */
    public InstructorDbColumnInfo columnInfo;
    public ProxyState<InstructorDb> proxyState;

    // Expected schema of the "InstructorDb" table: five persisted properties, no computed ones
    static {
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        // id passes true to convertFromRealmFieldType while the four strings pass false, in line
        // with a primitive int id and String fields that insert may set to null.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[1] = Property.nativeCreatePersistedProperty("name", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("surname", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("name_formatted", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("avatar_url", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        // The property handles are attached to this schema object; the column info constructor
        // later looks it up by the same class name "InstructorDb".
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "InstructorDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    public InstructorDbProxy() {
        // setConstructionFinished dereferences proxyState, so the injection must already have run
        // by this point.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The caller must fill this context first, as copy does just before it calls new
        // InstructorDbProxy().
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (InstructorDbColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * If newObject is already managed by a realm at the same path, it is returned unchanged, and a
     * managed object from another thread throws. Otherwise an earlier copy found in the cache is
     * returned, or a new row is created from all five getters and wrapped in a proxy. For example,
     * an unmanaged object with id 7 yields a new row with id 7, and the cache then maps the
     * original object to that proxy.
     */
    public static InstructorDb copy(Realm realm, InstructorDbColumnInfo columnInfo, InstructorDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.realmGet$proxyState().realm != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // The thread check comes before the path check, so an object from another thread
                // throws even when both realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return newObject;
                }
            }
        }
        BaseRealm.objectContext.get();

        // The cache makes an unmanaged object that is reached twice in one operation map to the
        // single row created the first time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InstructorDb) cachedRealmObject;
        }

        InstructorDb realmObject;
        RealmObjectProxy cachedRealmObject1 = cache.get(newObject);
        if (cachedRealmObject1 != null) {
            realmObject = (InstructorDb) cachedRealmObject1;
        } else {
            Table table = realm.schema.getTable(InstructorDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idIndex, newObject.getId());
            builder.addString(columnInfo.nameIndex, newObject.getName());
            builder.addString(columnInfo.surnameIndex, newObject.getSurname());
            builder.addString(columnInfo.nameFormattedIndex, newObject.getNameFormatted());
            builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());

            // The row is created with all five values at once rather than being filled column by
            // column afterwards.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmSchema schema = realm.schema;
            schema.a();
            ColumnInfo rowColumnInfo = schema.f.getColumnInfo(InstructorDb.class);
            List<String> excludeFields = Collections.emptyList();
            // The context is filled immediately before the constructor so that the proxy's
            // injection binds to this row, and clear afterwards stops the next proxy built on this
            // thread from picking up the same row.
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = rowColumnInfo;
            objectContext.acceptDefaultValue = false;
            objectContext.excludeFields = excludeFields;
            realmObject = new InstructorDbProxy();
            objectContext.clear();
            cache.put(newObject, (RealmObjectProxy) realmObject);
        }

        return realmObject;
    }

    /**
     * Returns a long rather than a proxy. An object already managed by a realm at the same path is
     * not written again, and the value is taken from its existing row. Unlike copy, this method
     * has no thread check.
     */
    public static long insert(Realm realm, InstructorDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.getPath().equals(realm.configuration.getPath())) {
                return proxy.realmGet$proxyState().row.H();
            }
        }
        Table table = realm.schema.getTable(InstructorDb.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.schema;
        schema.a();
        InstructorDbColumnInfo columnInfo = (InstructorDbColumnInfo) schema.f.getColumnInfo(InstructorDb.class);
        long rowIndex = OsObject.createRow(table);
        // The cache entry is recorded before any column is written, right after the empty row is
        // created.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
        // Null strings are written as explicit nulls: an object whose avatarUrl is null gets null
        // in avatar_url rather than a skipped column.
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$surname = object.getSurname();
        if (realmGet$surname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.surnameIndex, rowIndex, realmGet$surname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.surnameIndex, rowIndex, false);
        }
        String realmGet$nameFormatted = object.getNameFormatted();
        if (realmGet$nameFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, realmGet$nameFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, false);
        }
        String realmGet$avatarUrl = object.getAvatarUrl();
        if (realmGet$avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same per-object steps as insert, but looks up the table and column info once for
     * the whole iterator. Objects already in the cache are skipped, so an object that appears
     * twice yields one row. Every element must be an InstructorDb or the cast throws, and an empty
     * iterator creates no rows.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(InstructorDb.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.schema;
        schema.a();
        InstructorDbColumnInfo columnInfo = (InstructorDbColumnInfo) schema.f.getColumnInfo(InstructorDb.class);
        InstructorDb object = null;
        while (objects.hasNext()) {
            object = (InstructorDb) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.getPath().equals(realm.configuration.getPath())) {
                    // An object already managed by this realm only gets a cache entry pointing at
                    // its existing row; nothing is written.
                    cache.put(object, proxy.realmGet$proxyState().row.H());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, object.getId(), false);
            String realmGet$name = object.getName();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String realmGet$surname = object.getSurname();
            if (realmGet$surname != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.surnameIndex, rowIndex, realmGet$surname, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.surnameIndex, rowIndex, false);
            }
            String realmGet$nameFormatted = object.getNameFormatted();
            if (realmGet$nameFormatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, realmGet$nameFormatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedIndex, rowIndex, false);
            }
            String realmGet$avatarUrl = object.getAvatarUrl();
            if (realmGet$avatarUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, realmGet$avatarUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, rowIndex, false);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int getId() {
        // checkIfValid runs before every read, in this getter and in the four below.
        proxyState.realm.checkIfValid();
        // The stored integer is narrowed to int to match the model's getter.
        return (int) proxyState.row.p(columnInfo.idIndex);
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.E(columnInfo.nameIndex);
    }

    @Override
    public String getSurname() {
        proxyState.realm.checkIfValid();
        return proxyState.row.E(columnInfo.surnameIndex);
    }

    @Override
    public String getNameFormatted() {
        proxyState.realm.checkIfValid();
        return proxyState.row.E(columnInfo.nameFormattedIndex);
    }

    @Override
    public String getAvatarUrl() {
        proxyState.realm.checkIfValid();
        return proxyState.row.E(columnInfo.avatarUrlIndex);
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InstructorDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{surname:");
        stringBuilder.append(getSurname() != null ? getSurname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name_formatted:");
        stringBuilder.append(getNameFormatted() != null ? getNameFormatted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar_url:");
        stringBuilder.append(getAvatarUrl() != null ? getAvatarUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String proxyState$realm = proxyState.realm.configuration.getPath();
        String nameRow$table = proxyState.row.k().o();
        long rowIndex = proxyState.row.H();

        int result = 17;
        result = 31 * result + ((proxyState$realm != null) ? proxyState$realm.hashCode() : 0);
        result = 31 * result + ((nameRow$table != null) ? nameRow$table.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InstructorDbProxy aInstructorDb = (InstructorDbProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aInstructorDb.proxyState.realm;
        String path = realm.configuration.getPath();
        String otherPath = otherRealm.configuration.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies over the same file at different versions compare unequal even when they point at
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.k().o();
        String otherTableName = aInstructorDb.proxyState.row.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.H() != aInstructorDb.proxyState.row.H()) return false;

        return true;
    }

}
