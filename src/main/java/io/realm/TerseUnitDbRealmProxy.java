/*
 * Maps Category objects to rows of the TerseUnitDb table, which holds a nullable integer id and a
 * nullable string name and links to nothing. TerseUnitDbColumnInfo resolves both column keys from
 * the schema. copyOrUpdate writes a new row through OsObjectBuilder and returns a proxy bound to
 * it, while insert writes the row through native setters and returns its key. A per-call cache
 * maps each unmanaged Category already written to its proxy or key, so none is written twice in
 * one call.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.Category;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a Category with one row of the TerseUnitDb table (UnitRulesDb's complete_units and score_units lists). The proxies that link
 * to it call copyOrUpdate to copy a Category into a Realm and insert to insert one.
 */
public class TerseUnitDbRealmProxy extends Category implements RealmObjectProxy {

    public static final class TerseUnitDbColumnInfo extends ColumnInfo {
        public long id;
        public long name;

        public TerseUnitDbColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the two columns, id and name.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TerseUnitDb");
            // Each key is found by column name in the TerseUnitDb schema and is what the native
            // setters in insert take.
            this.id = addColumnDetails("id", "id", objectSchemaInfo);
            this.name = addColumnDetails("name", "name", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Overwrites dst's keys with src's; both must be TerseUnitDbColumnInfo, or the casts
            // throw ClassCastException.
            final TerseUnitDbColumnInfo srcInfo = (TerseUnitDbColumnInfo) src;
            final TerseUnitDbColumnInfo dstInfo = (TerseUnitDbColumnInfo) dst;
            dstInfo.id = srcInfo.id;
            dstInfo.name = srcInfo.name;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TerseUnitDb", false, 2, 0);
        // Not primary key, not indexed, not required: id may be null, and two Categories with
        // equal ids still get separate rows.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    private TerseUnitDbColumnInfo columnInfo;
    private ProxyState<Category> proxyState;

    /**
     * copyOrUpdate calls this right after setting the thread's object context to the new row, from
     * which realm$injectObjectContext fills columnInfo and proxyState.
     */
    public TerseUnitDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a repeat call leaves the proxy on its original row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TerseUnitDbColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Category>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the object itself when it already belongs to this Realm, the copy made earlier in this
     * call when the cache has one, and otherwise a new managed copy.
     */
    public static Category copyOrUpdate(Realm realm, TerseUnitDbColumnInfo columnInfo, Category object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A Category managed by this Realm comes back as is; one that is unmanaged, or managed by
        // another Realm instance, is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return object;
        }
        // A hit returns the proxy made for this same object earlier in the call, so a Category
        // listed twice becomes one row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (Category) cached;
        }
        // flags go to the builder, which collects id and name and creates the row in one step at
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Category.class), flags);
        builder.addInteger(columnInfo.id, object.getId());
        builder.addString(columnInfo.name, object.getName());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs and cleared after it, so that only
        // this proxy is bound to row.
        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
        TerseUnitDbRealmProxy proxy = new TerseUnitDbRealmProxy();
        objectContext.clear();
        // Caching the proxy makes a later appearance of the same Category in this call reuse it.
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes the object to a new row and returns the row key; an object met before in this call
     * returns the key it was given then.
     */
    public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) {
        // A Category already stored in this Realm returns its existing key with no write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        TerseUnitDbColumnInfo columnInfo = (TerseUnitDbColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        // Every uncached object gets a new row, since there is no primary key to look one up by.
        long objKey = OsObject.createRow(table);
        // Cached before the columns are written; the key is fixed once createRow returns.
        cache.put(object, objKey);
        // id is boxed: a Category with id 12 and name null stores 12 as a long and a null name,
        // while a null id stores null rather than 0.
        Integer idValue = object.getId();
        if (idValue != null) {
            // The trailing false marks the write as an explicit value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.id, objKey, idValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.id, objKey, false);
        }
        String nameValue = object.getName();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.name, objKey, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.name, objKey, false);
        }
        // Callers store this key as a list entry or link pointing at the row.
        return objKey;
    }
}
