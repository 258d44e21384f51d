/*
 * Backs ItemModel with a stored CaptionsEntryDb row that has an integer file_id column and a
 * string url column. The static block declares that schema, CaptionsEntryDbColumnInfo resolves the
 * column indexes, and the getters read through proxyState using those indexes. copyOrUpdate and
 * insert move an ItemModel into a Realm. copyOrUpdate fills the shared object context before
 * constructing a proxy, so that realm$injectObjectContext can pick it up; insert writes the values
 * straight into a new row and returns its key. equals and hashCode identify a proxy by Realm path,
 * table name and row key, never by field values.
 */
package io.realm;

import app.model.ItemModel;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The type Captions entry db realm proxy.
 */
@SuppressWarnings("all")
public class CaptionsEntryDbRealmProxy extends ItemModel implements RealmObjectProxy {

    /**
     * Schema for the CaptionsEntryDb class, built once when the class loads. Its property order,
     * file_id then url, matches the order in which CaptionsEntryDbColumnInfo registers its
     * columns.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        long[] persistedProperties = new long[2];
        // No computed properties exist, so an empty array is passed next to the two persisted
        // ones.
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("file_id", "", Property.a(RealmFieldType.INTEGER, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("url", "", Property.a(RealmFieldType.STRING, false), false, false);
        // The class is registered under the name CaptionsEntryDb, the same string
        // CaptionsEntryDbColumnInfo uses to look up its column indexes.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "CaptionsEntryDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Returns the file_id column as an Integer. It returns null when the null check on that column
     * succeeds, and otherwise casts the value read to int.
     */
    @Override
    public Integer getRankValue(){
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.fileIdIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.fileIdIndex);
    }

    /**
     * The type Captions entry db column info.
     */
    @SuppressWarnings("unused")
    public static final class CaptionsEntryDbColumnInfo extends ColumnInfo {
        /** The File id index. */
        public long fileIdIndex;
        /** The Url index. */
        public long urlIndex;

        /**
         * Takes both indexes from the CaptionsEntryDb entry of the given schema. The column count
         * of 2 passed to super matches the two addColumnDetails calls.
         */
        public CaptionsEntryDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CaptionsEntryDb");
            this.fileIdIndex = addColumnDetails("file_id", "file_id", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
        }

        /**
         * Copies both column indexes from other into to. Both arguments must be
         * CaptionsEntryDbColumnInfo instances, or the casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo other, ColumnInfo to) {
            final CaptionsEntryDbColumnInfo src = (CaptionsEntryDbColumnInfo) other;
            final CaptionsEntryDbColumnInfo dst = (CaptionsEntryDbColumnInfo) to;
            dst.fileIdIndex = src.fileIdIndex;
            dst.urlIndex = src.urlIndex;
        }
    }

    /**
     * Column indexes and per-object state. Both are set by realm$injectObjectContext, and every
     * getter dereferences them.
     */
    public CaptionsEntryDbColumnInfo columnInfo;
    public ProxyState<ItemModel> proxyState;

    /**
     * Instantiates a new Captions entry db realm proxy.
     */
    public CaptionsEntryDbRealmProxy() {
        proxyState.b();
    }

    /**
     * Only the first call sets state; later calls keep the existing proxyState. The column info,
     * realm, row and the two remaining settings all come from the context object in BaseRealm.r,
     * so that context must be filled before the proxy is created, as copyOrUpdate does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (CaptionsEntryDbColumnInfo) context.c;
        this.proxyState = new ProxyState<ItemModel>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Returns the string stored in the url column, read through the row held in proxyState.c.
     */
    @Override
    public String getName(){
        proxyState.d.d();
        return proxyState.c.E(columnInfo.urlIndex);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns object itself when it is a proxy already attached to a Realm with the same path. It
     * throws IllegalArgumentException when that Realm's k differs from this one's. Otherwise it
     * returns a copy held in cache, or a new proxy over a freshly built row.
     */
    @SuppressWarnings("cast")
    public static ItemModel copyOrUpdate(Realm realm, CaptionsEntryDbColumnInfo columnInfo, ItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().d;
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();

        // Looking the source up in cache first means the same ItemModel met twice while sharing
        // one cache maps to a single copy.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ItemModel) cachedRealmObject;
        }
        ItemModel realmObject;
        final RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (ItemModel) cachedCopy;
        } else {
            Table table = realm.s.i(ItemModel.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.g(columnInfo.fileIdIndex, object.getRankValue());
            // getRankValue fills the file_id column and getName fills the url column, the same
            // pairing the proxy getters read back.
            builder.z(columnInfo.urlIndex, object.getName());

            // Create the underlying object and cache it
            UncheckedRow row = builder.H();
            // The context is filled just before the constructor, and a() is called on it right
            // after, so the proxy created in between sees this realm, row and column info. The
            // column info comes from the realm's schema, not from the columnInfo parameter.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
            RealmSchema schema = realm.s;
            schema.a();
            ColumnInfo columnInfo1 = schema.f.a(ItemModel.class);
            List<String> excludeFields = Collections.<String>emptyList();
            context.a = realm;
            context.b = row;
            context.c = columnInfo1;
            context.d = false;
            context.e = excludeFields;
            realmObject = new CaptionsEntryDbRealmProxy();
            context.a();
            // Caches the new proxy under the source object so later lookups with the same cache
            // reuse it.
            cache.put(object, (RealmObjectProxy) realmObject);
        }

        return realmObject;
    }

    /**
     * Insert realm object.
     *
     * @param realm  realm
     * @param object object
     * @param cache  cache
     * @return long <object row key>
     */
    public static long insert(Realm realm, ItemModel object, Map<RealmModel, Long> cache) {
        // An object already attached to a Realm at the same path is not inserted again; its
        // existing row key is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.l.c.equals(realm.l.c)) {
                return proxy.realmGet$proxyState().c.H();
            }
        }
        Table table = realm.s.i(ItemModel.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        CaptionsEntryDbColumnInfo columnInfo = (CaptionsEntryDbColumnInfo) schema.f.a(ItemModel.class);
        // The new key is cached before any field is written, so callers sharing this cache can map
        // object to the new row.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // A null getter result is written as an explicit null in the row rather than being
        // skipped; the same holds for url below.
        Number looproot_rankValue = object.getRankValue();
        if (looproot_rankValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fileIdIndex, objKey, looproot_rankValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, objKey, false);
        }
        String looproot_name = object.getName();
        if (looproot_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, objKey, looproot_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, objKey, false);
        }

        return objKey;
    }

    @Override
    public String toString() {
        // Output looks like CaptionsEntryDb = proxy[{file_id:7},{url:null}], with getRankValue
        // printed under file_id and getName under url.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CaptionsEntryDb = proxy[");

        stringBuilder.append("{file_id:");
        stringBuilder.append(getRankValue() != null ? getRankValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when they share the exact class, Realm path, result of r(),
        // version ID, table name and row key. Field values are never compared, so two distinct
        // rows holding the same data are unequal.
        if (this == o) return true;
        if (o == null || CaptionsEntryDbRealmProxy.class != o.getClass()) return false;

        CaptionsEntryDbRealmProxy a_CaptionsEntryDbRealmProxy = (CaptionsEntryDbRealmProxy)o;

        final BaseRealm realm = this.proxyState.d;
        final BaseRealm otherRealm = a_CaptionsEntryDbRealmProxy.proxyState.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.r() != otherRealm.r()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.c.k().o();
        String otherTableName = a_CaptionsEntryDbRealmProxy.proxyState.c.k().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.H() != a_CaptionsEntryDbRealmProxy.proxyState.c.H()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the path, table name and row key that equals also checks, so equal proxies hash
        // alike. Example: a null path and table name with key 5 give 17, then 527, then 16337,
        // then 506447 + 5 = 506452. The shift and xor fold the upper 32 bits of the key in, so key
        // 4294967297 becomes 0 before it is added.
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
