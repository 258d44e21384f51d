/*
 * Backs the "ExtraDb" Realm schema with a proxy subclass of UnitRef whose one property is a link
 * to a Lesson2 object, stored in the column "_scorm_extra". The static block declares that schema
 * and ColumnInfo holds its column key. r6 fills columnInfo and proxyState from the ObjectContext
 * in BaseRealm.r, so it has to run before the accessors read the row. copyOrUpdate, insert and
 * insertList copy plain UnitRef graphs into a Realm. They share a cache map from source objects to
 * proxies or row keys, so linked objects already written are reused rather than copied again.
 * equals and hashCode identify a proxy by realm path, table name and row key.
 */
package io.realm;

import app.model.Lesson2;
import app.model.UnitRef;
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
import java.util.Map;
import java.util.Set;

public class ExtraDbRealmProxy extends UnitRef
    implements RealmObjectProxy {

    /**
     * Schema this class expects for "ExtraDb", built once in the static block below with exactly
     * one persisted link property.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this object's table; null until r6 copies them from the ObjectContext.
     */
    public ColumnInfo columnInfo;
    /**
     * Realm, row and flags for this proxy, created in r6; j9 exposes it, and the accessors reach
     * the row through it.
     */
    public ProxyState<UnitRef> proxyState;

    // Schema "ExtraDb": a single link property to "ScormExtraDb", no computed properties.
    static {
        // Sized to hold the single link property, which is stored at index 0.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("scorm_extra", "_scorm_extra",
                Property.a(RealmFieldType.OBJECT, false), "ScormExtraDb");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ExtraDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    @SuppressWarnings("all")
    public static final class ColumnInfo extends io.realm.internal.ColumnInfo {

        /**
         * Key of the "_scorm_extra" link column, resolved against the "ExtraDb" schema in the
         * constructor and read by the accessors, insert and insertList.
         */
        public long scormExtraColKey;

        public ColumnInfo(OsSchemaInfo schemaInfo) {
            // The 1 matches the single column this class tracks.
            super(1, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ExtraDb");
            this.scormExtraColKey = a("_scorm_extra", "scorm_extra", objectSchemaInfo);
        }

        @Override
        public final void b(io.realm.internal.ColumnInfo other, io.realm.internal.ColumnInfo dst) {
            final ColumnInfo src = (ColumnInfo) other;
            ColumnInfo dstColumnInfo = (ColumnInfo) dst;
            dstColumnInfo.scormExtraColKey = src.scormExtraColKey;
        }
    }

    public ExtraDbRealmProxy() {
        proxyState.b();
    }

    /**
     * Returns null when the row's y check on the link column is true, meaning no Lesson2 is
     * linked; otherwise the realm in proxyState.d builds a Lesson2 for the target row key read by
     * C.
     */
    @Override
    @SuppressWarnings("cast")
    public Lesson2 getLevelValue() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.scormExtraColKey)) {
            return null;
        }
        return proxyState.d.e(Lesson2.class,
            proxyState.c.C(columnInfo.scormExtraColKey), false, Collections.<String>emptyList());
    }

    /**
     * A null value clears the "_scorm_extra" link through w; any other value stores the target's
     * row key, which is taken from the target's own proxy state via j9.
     */
    @SuppressWarnings("cast")
    public void setLevelValue(Lesson2 value) {
        // When proxyState.b is set, the write goes through the row's table, and it is skipped
        // entirely if proxyState.e is false or proxyState.f lists the column; copyOrUpdate binds
        // proxies with e false and an empty f.
        if (proxyState.b) {
            if (!proxyState.e) return;
            if ((proxyState.f.contains("_scorm_extra"))) {
                return;
            }
            Realm realm = (Realm) proxyState.d;
            // A Lesson2 that is not a proxy is first passed to realm.H, so the cast to
            // RealmObjectProxy below can read a row key from it.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.w(columnInfo.scormExtraColKey);
            } else {
                proxyState.a(value);
                row.k().B(columnInfo.scormExtraColKey, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
            }
        } else {
            // Otherwise the link is written straight onto the row with q.
            proxyState.d.d();
            if (value == null) {
                proxyState.c.w(columnInfo.scormExtraColKey);
            } else {
                proxyState.a(value);
                proxyState.c.q(columnInfo.scormExtraColKey, ((RealmObjectProxy) value).j9().c.H());
            }
        }
    }

    /**
     * Returns a proxy in realm for newObject: the object itself if it already belongs to a realm
     * at the same path, a cached proxy if this call tree has already copied it, or a new row whose
     * link is copied recursively. update is only forwarded to the Lesson2 copy.
     */
    @SuppressWarnings("cast")
    public static UnitRef copyOrUpdate(Realm realm, ColumnInfo columnInfo, UnitRef newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy
        && !RealmObject.Ra(newObject)
        && ((RealmObjectProxy) newObject).j9().d != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) newObject).j9().d;
            // Throws IllegalArgumentException when the source realm's k differs from this realm's,
            // the case the message describes as objects from other threads.
            if (otherRealm.k != realm.k) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                                                   + " threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object already lives in this realm, so it is returned
            // without copying.
            if (otherRealm.l.c.equals(realm.l.c)) {
                return newObject;
            }
        }
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.r.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UnitRef) cachedRealmObject;
        }

        UnitRef realmObject = null;
        RealmObjectProxy cachedRealmObject1 = cache.get(newObject);
        if (cachedRealmObject1 != null) {
            realmObject = (UnitRef) cachedRealmObject1;
        } else {
            Table table = realm.s.i(UnitRef.class);
            UncheckedRow row = new OsObjectBuilder(table, flags).H();
            RealmSchema schema = realm.s;
            schema.a();
            // r6 reads these fields: a becomes proxyState.d, b becomes the row, c becomes
            // columnInfo, d becomes proxyState.e and e becomes proxyState.f.
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = schema.f.a(UnitRef.class);
            objectContext.d = false;
            objectContext.e = Collections.<String>emptyList();
            ExtraDbRealmProxy proxy = new ExtraDbRealmProxy();
            realmObject = proxy;
            objectContext.a();
            // The proxy is cached before the link is followed, so any later lookup of newObject in
            // the shared cache, including one made during the Lesson2 copy, returns this proxy.
            cache.put(newObject, proxy);
            Lesson2 levelObj = newObject.getLevelValue();
            if (levelObj == null) {
                proxy.setLevelValue(null);
            } else {
                // A Lesson2 already copied in this call tree is reused instead of being copied
                // again.
                Lesson2 cachelevel = (Lesson2) cache.get(levelObj);
                if (cachelevel != null) {
                    proxy.setLevelValue(cachelevel);
                } else {
                    RealmSchema linkSchema = realm.s;
                    linkSchema.a();
                    proxy.setLevelValue(r3_2.ab(realm, (r3_2.a_2) linkSchema.columnIndices.a(Lesson2.class), levelObj, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes object as a new row without building a proxy and returns the new row key; an object
     * already managed by a realm at the same path returns its existing row key instead.
     */
    public static long insert(Realm realm, UnitRef object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
            && !RealmObject.Ra(object)
            && ((RealmObjectProxy) object).j9().d != null
            && ((RealmObjectProxy) object).j9().d.l.c.equals(realm.l.c)) {
            return ((RealmObjectProxy) object).j9().c.H();
        }
        Table table = realm.s.i(UnitRef.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        ColumnInfo columnInfo = (ColumnInfo) schema.f.a(UnitRef.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the link is resolved, so lookups of object in the shared cache during the
        // Lesson2 insert get this row key.
        cache.put(object, rowIndex);

        Lesson2 levelObj = object.getLevelValue();
        if (levelObj != null) {
            Long cachelevel = cache.get(levelObj);
            if (cachelevel == null) {
                // A Lesson2 not yet in the cache is inserted by r3_2.bb, which returns the row key
                // used for the link.
                cachelevel = r3_2.bb(realm, levelObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.scormExtraColKey, rowIndex, cachelevel, false);
        } else {
            // With no Lesson2, the link column of the new row is explicitly nullified.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.scormExtraColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Follows the same per-object steps as insert but returns nothing: each object's row key is
     * left in cache, and objects already in cache are skipped.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.s.i(UnitRef.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        ColumnInfo columnInfo = (ColumnInfo) schema.f.a(UnitRef.class);
        UnitRef object = null;
        while (objects.hasNext()) {
            object = (UnitRef) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                && !RealmObject.Ra(object)
                && ((RealmObjectProxy) object).j9().d != null
                && ((RealmObjectProxy) object).j9().d.l.c.equals(realm.l.c)) {
                // A managed object of this realm gets no new row; its current row key is recorded
                // so later links to it resolve.
                cache.put(object, ((RealmObjectProxy) object).j9().c.H());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            Lesson2 levelObj = object.getLevelValue();
            if (levelObj != null) {
                Long cachelevel = cache.get(levelObj);
                if (cachelevel == null) {
                    cachelevel = r3_2.bb(realm, levelObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.scormExtraColKey, rowIndex, cachelevel, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.scormExtraColKey, rowIndex);
            }
        }
    }

    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    /**
     * The early return makes repeat calls do nothing, so a proxy stays bound to the realm and row
     * from its first call.
     */
    @Override
    @SuppressWarnings("all")
    public void r6() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.r.get();
        this.columnInfo = (ColumnInfo) context.c;

        this.proxyState = new ProxyState<UnitRef>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Proxies are equal only when realm path, r() result, version ID, table name and row key all
     * match, so two proxies of the same row read at different versions compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ExtraDbRealmProxy.class != o.getClass()) return false;

        ExtraDbRealmProxy aExtraDb = (ExtraDbRealmProxy)o;

        final BaseRealm realm = proxyState.d;
        final BaseRealm otherRealm = aExtraDb.proxyState.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.r() != otherRealm.r()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.c.k().o();
        String otherTableName = aExtraDb.proxyState.c.k().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.H() != aExtraDb.proxyState.c.H()) return false;

        return true;
    }

    /**
     * Hashes only path, table name and row key, all of which equals also compares, so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int: key 5 gives 5, while key 4294967297 (2^32 + 1) has
        // halves 1 and 1 that cancel to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Prints "Invalid object" when the Sa check fails; otherwise it reports only whether the link
     * is set, showing the type name "ScormExtraDb" rather than the linked object's fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ExtraDb = proxy[");
        stringBuilder.append("{_scorm_extra:");
        stringBuilder.append(getLevelValue() != null ? "ScormExtraDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
