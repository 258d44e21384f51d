/*
 * Backs a UnitProgress with a row of the ILTRegistrationDb table, whose two columns hold a
 * nullable Boolean under "registered" and a nullable Integer under "registered_timestamp". The
 * static block declares that table's schema, a_2 resolves the two column keys, and r6 binds a
 * proxy to the realm, row and column info left in the thread-local context BaseRealm.r. The
 * accessors then read and write cells of that row through the proxy state f. Va copies an outside
 * object into a realm through OsObjectBuilder, while Wa and Xa write rows straight through native
 * table calls and record each object's row key in a cache the caller supplies.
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
import app.model.UnitProgress;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class v2_2 extends UnitProgress
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo g;

    // Schema of the ILTRegistrationDb table: two nullable persisted columns
    static {
        // The array length must match the number of persisted properties filled in below, and the
        // computed array stays empty because the table declares none.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("registered", "",
                Property.a(RealmFieldType.BOOLEAN, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("registered_timestamp", "",
                Property.a(RealmFieldType.INTEGER, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ILTRegistrationDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        g = info;
    }

    /**
     * Column keys for this proxy's table, taken from the context in r6 and null until r6 has run.
     */
    public a_2 e;
    /**
     * Proxy state: r6 sets its d to the context's realm, c to the row, and e and f to the
     * context's d and e values, and every accessor reaches the row through it.
     */
    public ProxyState<UnitProgress> f;

    /**
     * Column keys of ILTRegistrationDb, with e for "registered" and f for "registered_timestamp",
     * each looked up by name in the schema passed in; the 2 given to super matches those two
     * columns.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ILTRegistrationDb");
            this.e = a("registered", "registered", objectSchemaInfo);
            this.f = a("registered_timestamp",
                    "registered_timestamp", objectSchemaInfo);
        }

        /**
         * Copies both column keys from one instance to another; an argument that is not an a_2
         * throws ClassCastException at the cast.
         */
        @Override
        public final void b(final ColumnInfo rawSrc, final ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
        }
    }

    public v2_2() {
        f.b();
    }

    /**
     * Once f exists this returns at once, so later calls never rebind the proxy to whatever
     * context BaseRealm.r holds at that time.
     */
    @Override
    public void r6() {
        if (f != null) {
            return;
        }
        // The thread-local context must already hold this object's realm, row and column info, as
        // Va arranges before constructing a proxy; column info for another table would fail at the
        // a_2 cast.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        e = (a_2) context.c;

        f = new ProxyState<UnitProgress>(this);
        f.d = context.a;
        f.c = context.b;
        f.e = context.d;
        f.f = context.e;
    }

    /**
     * Calls f.d.d() before touching the row, then returns null when the row's u check holds for
     * column e.e, and otherwise the Boolean that o reads.
     */
    @Override
    public Boolean va() {
        f.d.d();
        if (f.c.u(e.e)) {
            return null;
        }
        return f.c.o(e.e);
    }

    @Override
    public void Ta(Boolean completed) {
        // With f.b set, nothing is written unless f.e (copied from the context in r6) is also set,
        // and the write goes through the row's table using the row's own key H(); the other path
        // calls f.d.d() first and writes the row directly, with null clearing the cell through z.
        if (f.b) {
            if (!f.e) {
                return;
            }
            final Row row = f.c;
            if (completed == null) {
                row.k().D(
                        e.e, row.H(), true);
            } else {
                row.k().z(
                        e.e, row.H(), completed, true);
            }
        } else {
            f.d.d();
            if (completed == null) {
                f.c.z(e.e);
            } else {
                f.c.l(e.e, completed);
            }

        }
    }

    /**
     * Reads the integer cell the same way va reads its Boolean; the long from p is narrowed by the
     * cast, so a stored 2147483648 comes back as -2147483648.
     */
    @Override
    public Integer x2() {
        f.d.d();
        if (f.c.u(e.f)) {
            return null;
        }
        return (int) f.c.p(e.f);
    }

    @Override
    public void Ua(Integer score) {
        if (f.b) {
            if (!f.e) {
                return;
            }
            final Row row = f.c;
            if (score == null) {
                row.k().D(
                        e.f, row.H(), true);
            } else {
                row.k().C(
                        e.f, row.H(), score.intValue(), true);
            }
        } else {
            f.d.d();
            if (score == null) {
                f.c.z(e.f);
            } else {
                f.c.s(e.f, score.intValue());
            }
        }
    }

    /**
     * Returns the same object when it is already a proxy whose realm has the same l.c as the
     * target, and throws IllegalArgumentException when the two realms' k values differ. Otherwise
     * product_cache maps each source object to the proxy made for it, so a source seen before
     * yields that proxy instead of a second row, and a new source gets one new row filled from its
     * two values.
     */
    public static UnitProgress Va(Realm realm, a_2 columnInfo, UnitProgress object, boolean update, Map<RealmModel, RealmObjectProxy> product_cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null) {
                final BaseRealm realm2 = proxy.j9().d;
                if (realm2.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm2.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.r;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        RealmObjectProxy cachedRealmObject = product_cache.get(object);
        if (cachedRealmObject != null) {
            return (UnitProgress) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = product_cache.get(object);
        UnitProgress realmObject;
        if (cachedCopy != null) {
            realmObject = (UnitProgress) cachedCopy;
        } else {
            Table table = realm.s.i(UnitProgress.class);

            // The builder collects both values so that H() creates the row already holding them.
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            builder.d(columnInfo.e, object.va());
            builder.g(columnInfo.f, object.x2());

            final UncheckedRow row = builder.H();
            // The context is filled with the realm, the new row and its column info before the
            // proxy is constructed, because r6 takes its state from there; a() is called right
            // after construction.
            final BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            RealmSchema schema = realm.s;
            schema.a();
            ColumnInfo rowColumnInfo = schema.f.a(UnitProgress.class);
            List<String> excludeFields = Collections.emptyList();
            newContext.a = realm;
            newContext.b = row;
            newContext.c = rowColumnInfo;
            newContext.d = false;
            newContext.e = excludeFields;
            realmObject = new v2_2();
            newContext.a();
            ((Map) product_cache).put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Writes one object as a new row through native calls and returns its row key, except that a
     * proxy whose realm has the same l.c returns its existing key with nothing written. The key is
     * cached before the cells are set, and a null value is stored as a null cell rather than
     * skipped.
     */
    public static long Wa(Realm realm, UnitProgress object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.Ra(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null
                    && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        final Table table = realm.s.i(UnitProgress.class);
        final long nativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        final a_2 columnInfo = (a_2) schema.f.a(UnitProgress.class);
        long realmObjectNativePtr = OsObject.createRow(table);
        cache.put(object, realmObjectNativePtr);

        Boolean ilt_registraionRegisteredObj = object.va();
        if (ilt_registraionRegisteredObj != null) {
            Table.nativeSetBoolean(nativePtr, columnInfo.e, realmObjectNativePtr, ilt_registraionRegisteredObj, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.e, realmObjectNativePtr, false);
        }

        Number ilt_registraionRegisteredTimestampObj = object.x2();
        if (ilt_registraionRegisteredTimestampObj != null) {
            // The value is stored through longValue, so the Integer read from x2 keeps its full
            // value.
            Table.nativeSetLong(nativePtr, columnInfo.f, realmObjectNativePtr, ilt_registraionRegisteredTimestampObj.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.f, realmObjectNativePtr, false);
        }

        return realmObjectNativePtr;
    }

    /**
     * Bulk form of Wa: the table, its native pointer and the column info are fetched once, then
     * each object not yet in the cache gets a new row; same-realm proxies only have their existing
     * key cached, and an empty iterator writes nothing.
     */
    public static void Xa(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.s.i(UnitProgress.class);
        final long nativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        final a_2 columnInfo = (a_2) schema.f.a(UnitProgress.class);
        while (objects.hasNext()) {
            UnitProgress object = (UnitProgress) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator yields one row.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && !RealmObject.Ra(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.j9().d != null
                            && proxy.j9().d.l.c.equals(realm.l.c)) {
                        cache.put(object, proxy.j9().c.H());
                        continue;
                    }
                }
                long realmObjectNativePtr = OsObject.createRow(table);
                cache.put(object, realmObjectNativePtr);

                Boolean ilt_registraionRegisteredObj = object.va();
                if (ilt_registraionRegisteredObj != null) {
                    Table.nativeSetBoolean(nativePtr, columnInfo.e, realmObjectNativePtr, ilt_registraionRegisteredObj, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.e, realmObjectNativePtr, false);
                }

                Number ilt_registraionRegisteredTimestampObj = object.x2();
                if (ilt_registraionRegisteredTimestampObj != null) {
                    Table.nativeSetLong(nativePtr, columnInfo.f, realmObjectNativePtr, ilt_registraionRegisteredTimestampObj.longValue(), false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.f, realmObjectNativePtr, false);
                }
            }
        }
    }


    @Override
    public ProxyState<?> j9() {
        return f;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.Sa reports false; otherwise a row holding true
        // and 5 prints ILTRegistrationDb = proxy[{registered:true},{registered_timestamp:5}].
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ILTRegistrationDb = proxy[");
        stringBuilder.append("{registered:");
        stringBuilder.append(va() != null ? va() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registered_timestamp:");
        stringBuilder.append(x2() != null ? x2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's l.c string, the table name and the row key with the usual 17 and 31
     * multipliers; these are three of the values equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = f.d.l.c;
        String tableName = f.c.k().o();
        long rowIndex = f.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 4294967298 gives 4294967298 ^ 1 = 4294967299,
        // whose low 32 bits are 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share class, realm l.c string (null matching null), realm
     * r() result, version ID, table name and row key, so proxies of the same row read at different
     * version IDs are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || v2_2.class != o.getClass()) return false;

        v2_2 aRegistration = (v2_2) o;

        String path = f.d.l.c;
        String otherPath = aRegistration.f.d.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (f.d.r() != aRegistration.f.d.r()) return false;
        if (!f.d.n.getVersionID().equals(aRegistration.f.d.n.getVersionID())) return false;

        String tableName = f.c.k().o();
        String otherTableName = aRegistration.f.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (f.c.H() != aRegistration.f.c.H()) return false;

        return true;
    }
}
