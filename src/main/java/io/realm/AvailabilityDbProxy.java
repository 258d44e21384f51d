/*
 * Binds ScoreRecord objects to rows of a Realm table named AvailabilityDb. Its from_timestamp and
 * to_timestamp columns hold integers and retain_when_completed holds a boolean. The static schema
 * built at class load and the per-schema AvailabilityDbColumnInfo supply the column indices that
 * every read and write uses. Instances read their row through proxyState, which r6 fills from the
 * thread-local object context in BaseRealm.r, and copyOrUpdate writes that context just before
 * constructing a proxy. insert and insertList write plain objects straight into native rows and
 * record each object's row in a caller-supplied cache, while equals and hashCode identify a proxy
 * by realm path, table name and row value.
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

import app.course.model.ScoreRecord;

public class AvailabilityDbProxy extends ScoreRecord
        implements RealmObjectProxy {

    /**
     * Built once when the class loads, so the expected schema exists before any instance or static
     * helper runs.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    public AvailabilityDbColumnInfo columnInfo;
    public ProxyState<ScoreRecord> proxyState;

    /**
     * Holds the column indices of the AvailabilityDb table as resolved against a given schema; the
     * getters, insert and insertList all take their indices from here.
     */
    public static final class AvailabilityDbColumnInfo extends ColumnInfo {

        public long fromTimestampIndex;
        public long toTimestampIndex;
        public long retainWhenCompletedIndex;

        /**
         * Each index is looked up by column name in the AvailabilityDb object schema, and the
         * Java-side and internal names passed are identical for all three columns.
         */
        public AvailabilityDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AvailabilityDb");
            this.fromTimestampIndex = addColumnDetails("from_timestamp", "from_timestamp", objectSchemaInfo);
            this.toTimestampIndex = addColumnDetails("to_timestamp", "to_timestamp", objectSchemaInfo);
            this.retainWhenCompletedIndex = addColumnDetails("retain_when_completed", "retain_when_completed", objectSchemaInfo);
        }

        /**
         * Copies all three indices from src into dst; both arguments must be
         * AvailabilityDbColumnInfo instances or the casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AvailabilityDbColumnInfo src = (AvailabilityDbColumnInfo) rawSrc;
            final AvailabilityDbColumnInfo dst = (AvailabilityDbColumnInfo) rawDst;
            dst.fromTimestampIndex = src.fromTimestampIndex;
            dst.toTimestampIndex = src.toTimestampIndex;
            dst.retainWhenCompletedIndex = src.retainWhenCompletedIndex;
        }
    }

    public AvailabilityDbProxy() {
        proxyState.b();
    }

    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Native handles of the three persisted columns of the AvailabilityDb table
        long[] persistedProperties = new long[3];
        // The table has no computed properties, so an empty array is passed alongside the
        // persisted ones.
        long[] computedProperties = new long[0];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("from_timestamp", "", Property.a(integerType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("to_timestamp", "", Property.a(integerType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("retain_when_completed", "",
                Property.a(RealmFieldType.BOOLEAN, false), false, false);
        // The table name here must match the one AvailabilityDbColumnInfo looks up, since both
        // describe the same table.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "AvailabilityDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        return info;
    }

    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    /**
     * Runs at most once per instance: a non-null proxyState returns early, so a second call keeps
     * the first binding. It copies columnInfo and the context's a, b, d and e fields into this
     * proxy, so those must already be set on the current thread, as copyOrUpdate does.
     */
    @Override
    public void r6() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        columnInfo = (AvailabilityDbColumnInfo) context.c;
        proxyState = new ProxyState<ScoreRecord>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Reads the from_timestamp column despite the getter name. It gives null in the u branch;
     * otherwise the stored long is cast to int and keeps only its low 32 bits, so a stored
     * 4294967297 comes back as 1.
     */
    @Override
    public Integer getStartHour() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.fromTimestampIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.fromTimestampIndex);
    }

    /**
     * Same as getStartHour but for to_timestamp, with the same narrowing to int.
     */
    @Override
    public Integer getEndHour() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.toTimestampIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.toTimestampIndex);
    }

    /**
     * Reads retain_when_completed as a Boolean, giving null in the u branch instead of false.
     */
    @Override
    public Boolean getFlag() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.retainWhenCompletedIndex)) {
            return null;
        }
        return proxyState.c.o(columnInfo.retainWhenCompletedIndex);
    }

    /**
     * Returns a managed ScoreRecord for object. A proxy whose realm has the same k and path is
     * returned as it is, and one whose realm k differs raises IllegalArgumentException. Otherwise
     * an object already in cache returns its earlier copy, so each source object is copied at most
     * once per cache.
     */
    public static ScoreRecord copyOrUpdate(Realm realm, AvailabilityDbColumnInfo columnInfo,
                                           ScoreRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null) {
                final BaseRealm otherRealm = proxy.j9().d;
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        final ThreadLocal objectContexts = BaseRealm.r;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContexts.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScoreRecord) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        ScoreRecord realmObject;
        if (cachedCopy != null) {
            realmObject = (ScoreRecord) cachedCopy;
        } else {
            // A new row is built from the three getter values, and null Integers or Booleans are
            // handed to the builder unchanged.
            Table table = realm.s.i(ScoreRecord.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.g(columnInfo.fromTimestampIndex, object.getStartHour());
            builder.g(columnInfo.toTimestampIndex, object.getEndHour());
            builder.d(columnInfo.retainWhenCompletedIndex, object.getFlag());

            // Create the row and bind a new proxy to it through the thread's object context
            UncheckedRow row = builder.H();
            // r6 reads exactly these five context fields: the realm, the new row, the schema's
            // column info, false and an empty exclusion list. They are set before the constructor,
            // and rowContext.a() is called only once the proxy exists.
            BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) objectContexts.get();
            RealmSchema schema = realm.s;
            schema.a();
            ColumnInfo schemaColumnInfo = schema.f.a(ScoreRecord.class);
            List<String> excludeFields = Collections.<String> emptyList();
            rowContext.a = realm;
            rowContext.b = row;
            rowContext.c = schemaColumnInfo;
            rowContext.d = false;
            rowContext.e = excludeFields;
            realmObject = new AvailabilityDbProxy();
            rowContext.a();
            ((Map) cache).put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Writes object into a new row and returns its row value. A proxy whose realm path equals this
     * realm's path is not copied, and the value from its own H() is returned instead. The cache
     * entry is made before the columns are filled, and nulls are stored as explicit nulls rather
     * than skipped.
     */
    public static long insert(Realm realm, ScoreRecord object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        Table table = realm.s.i(ScoreRecord.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        AvailabilityDbColumnInfo columnInfo = (AvailabilityDbColumnInfo) schema.f.a(ScoreRecord.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // For example, a getStartHour of 9 stores 9L in from_timestamp, while null calls
        // nativeSetNull on that cell.
        Integer realmGetStartHour = ((ScoreRecord) object).getStartHour();
        if (realmGetStartHour != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.fromTimestampIndex, rowIndex, realmGetStartHour.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromTimestampIndex, rowIndex, false);
        }
        Integer realmGetEndHour = ((ScoreRecord) object).getEndHour();
        if (realmGetEndHour != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.toTimestampIndex, rowIndex, realmGetEndHour.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toTimestampIndex, rowIndex, false);
        }
        Boolean realmGetFlag = ((ScoreRecord) object).getFlag();
        if (realmGetFlag != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.retainWhenCompletedIndex, rowIndex, realmGetFlag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retainWhenCompletedIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table and column info once for the whole iterator. An
     * object already in cache is skipped, so one appearing twice yields a single row. A proxy from
     * a realm with the same path is cached under its existing row without any write.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s.i(ScoreRecord.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        AvailabilityDbColumnInfo columnInfo = (AvailabilityDbColumnInfo) schema.f.a(ScoreRecord.class);
        ScoreRecord object = null;
        while (objects.hasNext()) {
            object = (ScoreRecord) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                    cache.put(object, proxy.j9().c.H());
                    continue;
                }
            }
            // From here each column is written exactly as in insert, nulls included.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Integer realmGetStartHour = ((ScoreRecord) object).getStartHour();
            if (realmGetStartHour != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.fromTimestampIndex, rowIndex, realmGetStartHour.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fromTimestampIndex, rowIndex, false);
            }
            Integer realmGetEndHour = ((ScoreRecord) object).getEndHour();
            if (realmGetEndHour != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.toTimestampIndex, rowIndex, realmGetEndHour.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.toTimestampIndex, rowIndex, false);
            }
            Boolean realmGetFlag = ((ScoreRecord) object).getFlag();
            if (realmGetFlag != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.retainWhenCompletedIndex, rowIndex, realmGetFlag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.retainWhenCompletedIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns "Invalid object" when isValid fails. Otherwise it produces, for example,
     * AvailabilityDb = proxy[{from_timestamp:8},{to_timestamp:null},{retain_when_completed:true}],
     * calling each getter up to twice.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AvailabilityDb = proxy[");
        {
            stringBuilder.append("{from_timestamp:");
            stringBuilder.append(getStartHour() != null ? getStartHour() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{to_timestamp:");
            stringBuilder.append(getEndHour() != null ? getEndHour() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{retain_when_completed:");
            stringBuilder.append(getFlag() != null ? getFlag() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and row value with the 17/31 scheme, and a null string adds
     * 0. The long row value is folded by XOR of its high and low halves, so row 5 contributes 5
     * while row 4294967297 (0x100000001) folds to 0.
     */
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

    /**
     * Two proxies are equal only when both are exactly this class and share realm path, r()
     * result, version ID, table name and row value. Proxies of one row whose realms report
     * different version IDs are therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AvailabilityDbProxy.class != o.getClass()) return false;
        AvailabilityDbProxy aAvailabilityDb = (AvailabilityDbProxy) o;
        BaseRealm realm = this.proxyState.d;
        BaseRealm otherRealm = aAvailabilityDb.proxyState.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.r() != otherRealm.r()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.k().o();
        String otherTableName = aAvailabilityDb.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return this.proxyState.c.H() == aAvailabilityDb.proxyState.c.H();
    }
}
