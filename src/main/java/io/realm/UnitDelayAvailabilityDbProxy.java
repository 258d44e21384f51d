/*
 * Maps an app.model.Completion onto one row of the UnitDelayAvailabilityDb table.
 * realmGet$available reads the boolean column available, and realmGet$availableOn reads the
 * integer column available_on. The static block declares the expected two-column schema, and the
 * nested column info holds the keys read by both getters and by the static copy and insert paths.
 * An instance works only after realm$injectObjectContext has filled columnInfo and proxyState from
 * the thread's object context, which copyOrUpdate sets just before constructing and clears right
 * after. The insert methods write columns directly and record row indices in a caller-supplied
 * cache.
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
import java.util.Map;
import java.util.Set;

public class UnitDelayAvailabilityDbProxy extends app.model.Completion
    implements RealmObjectProxy {

    /**
     * Two column keys, resolved by name from the opened schema; the count of 2 passed to the base
     * class matches them.
     */
    public static final class UnitDelayAvailabilityDbColumnInfo extends ColumnInfo {
        public long availableIndex;
        public long availableOnIndex;

        public UnitDelayAvailabilityDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UnitDelayAvailabilityDb");
            this.availableIndex = a("available", "available", objectSchemaInfo);
            this.availableOnIndex = a("available_on", "available_on", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UnitDelayAvailabilityDbColumnInfo src = (UnitDelayAvailabilityDbColumnInfo) rawSrc;
            final UnitDelayAvailabilityDbColumnInfo dst = (UnitDelayAvailabilityDbColumnInfo) rawDst;
            dst.availableIndex = src.availableIndex;
            dst.availableOnIndex = src.availableOnIndex;
        }
    }

    /**
     * Built once at class load to describe the table this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Null until the context is injected, so calling an accessor earlier throws
     * NullPointerException.
     */
    public UnitDelayAvailabilityDbColumnInfo columnInfo;
    public ProxyState<app.model.Completion> proxyState;

    // Expected schema of the UnitDelayAvailabilityDb table
    static {
        // The persisted slots follow the column-info order: available as BOOLEAN, then
        // available_on as INTEGER. No computed properties are declared.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("available", "", Property.a(RealmFieldType.BOOLEAN, false),
                false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("available_on", "", Property.a(RealmFieldType.INTEGER, false),
                false, false);
        // The class name must match the name the column info looks up.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "UnitDelayAvailabilityDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public UnitDelayAvailabilityDbProxy() {
        // proxyState must already be injected here; after this call the proxy counts as fully
        // constructed.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // An early return keeps the first injected realm and row if this is called again.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (UnitDelayAvailabilityDbColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<app.model.Completion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$available() {
        proxyState.getRealm$realm().checkIfValid();
        // A true result from the first row check gives null, so callers get three states: null,
        // true and false. Otherwise the read value is cast to boolean and autoboxed.
        if (proxyState.getRow$realm().u(columnInfo.availableIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().o(columnInfo.availableIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$availableOn() {
        proxyState.getRealm$realm().checkIfValid();
        // The int cast keeps only the low 32 bits of a long, so 4294967296 would come back as 0.
        if (proxyState.getRow$realm().u(columnInfo.availableOnIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().p(columnInfo.availableOnIndex);
    }

    @SuppressWarnings("cast")
    public static app.model.Completion copyOrUpdate(Realm realm, UnitDelayAvailabilityDbColumnInfo columnInfo, app.model.Completion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs first, so an object on another thread throws even when its
                // realm path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied in this operation returns its earlier proxy, so it never gets
        // two rows.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (app.model.Completion) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        app.model.Completion realmObject;
        if (cachedCopy != null) {
            realmObject = (app.model.Completion) cachedCopy;
        } else {
            Table table = realm.getTable(app.model.Completion.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addBoolean(columnInfo.availableIndex, object.realmGet$available());
            builder.addInteger(columnInfo.availableOnIndex, object.realmGet$availableOn());
            UncheckedRow row = builder.createNewObject();

            final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(app.model.Completion.class), false, Collections.<String>emptyList());
            // The constructor reads the context set just above; clearing it afterwards stops a
            // later proxy on this thread from inheriting this row.
            realmObject = new io.realm.UnitDelayAvailabilityDbProxy();
            newObjectContext.clear();
            cache.put(object, (RealmObjectProxy) realmObject);
        }
        return realmObject;
    }

    /**
     * Returns the existing row index of a live same-path proxy without writing. Otherwise it
     * writes both columns into a new row and returns that row's index.
     */
    public static long insertOrUpdate(Realm realm, app.model.Completion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().H();
        }
        Table table = realm.getTable(app.model.Completion.class);
        long tableNativePtr = table.j;
        UnitDelayAvailabilityDbColumnInfo columnInfo = (UnitDelayAvailabilityDbColumnInfo) realm.getSchema().getColumnInfo(app.model.Completion.class);
        long rowIndex = OsObject.createRow(table);
        // The new index is cached before the column writes.
        cache.put(object, rowIndex);
        app.model.Completion realmObjectSource = (app.model.Completion) object;
        Boolean availableValue = realmObjectSource.realmGet$available();
        // Null values are written as null, not false or 0. A source with available null and
        // availableOn 12 stores null and the long 12.
        if (availableValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.availableIndex, rowIndex, availableValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availableIndex, rowIndex, false);
        }
        Number availableOnValue = realmObjectSource.realmGet$availableOn();
        if (availableOnValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.availableOnIndex, rowIndex, availableOnValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.availableOnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table and column info are looked up once and reused for every object in the batch.
        Table table = realm.getTable(app.model.Completion.class);
        long tableNativePtr = table.j;
        UnitDelayAvailabilityDbColumnInfo columnInfo = (UnitDelayAvailabilityDbColumnInfo) realm.getSchema().getColumnInfo(app.model.Completion.class);
        app.model.Completion object = null;
        while (objects.hasNext()) {
            object = (app.model.Completion) objects.next();
            // Cached objects are skipped, so an iterator yielding x, y, x writes only two rows.
            if(cache.containsKey(object)) {
                continue;
            }

            // A live same-path proxy is recorded under its own row index, and no copy is made.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().H());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            app.model.Completion realmObjectSource = (app.model.Completion) object;
            Boolean availableValue = realmObjectSource.realmGet$available();
            if (availableValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.availableIndex, rowIndex, availableValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.availableIndex, rowIndex, false);
            }
            Number availableOnValue = realmObjectSource.realmGet$availableOn();
            if (availableOnValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.availableOnIndex, rowIndex, availableOnValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.availableOnIndex, rowIndex, false);
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gets a fixed string, and none of the getters are called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: UnitDelayAvailabilityDb = proxy[{available:true},{available_on:null}].
        StringBuilder stringBuilder = new StringBuilder("UnitDelayAvailabilityDb = proxy[");
        stringBuilder.append("{available:");
        stringBuilder.append(realmGet$available() != null ? realmGet$available() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{available_on:");
        stringBuilder.append(realmGet$availableOn() != null ? realmGet$availableOn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes realm path, table name and folded row index, which all match for equal objects,
        // so equal objects hash alike.
        final String realmName = proxyState.getRealm$realm().getPath();
        final String tableName = proxyState.getRow$realm().k().o();
        final long rowIndex = proxyState.getRow$realm().H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Requires the same class, path, frozen state, version, table name and row index.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UnitDelayAvailabilityDbProxy aUnitDelayAvailabilityDb = (UnitDelayAvailabilityDbProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aUnitDelayAvailabilityDb.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Differing versions make two views of one row unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().k().o();
        String otherTableName = aUnitDelayAvailabilityDb.proxyState.getRow$realm().k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().H() != aUnitDelayAvailabilityDb.proxyState.getRow$realm().H()) {
            return false;
        }

        return true;
    }
}
