/*
 * Maps ProgressRecord objects to rows of the CourseProgressDb table, which holds four nullable
 * integer counts and no links. The column-info class a_2 resolves the four column keys by name.
 * copyOrUpdate creates a row through OsObjectBuilder and returns a b1_2 proxy bound to it, while
 * insertOrUpdate writes a row through native setters and returns only its key. Both consult a
 * per-call cache first, so each unmanaged ProgressRecord becomes at most one row per call, and
 * both return an object already managed by the same Realm without writing.
 */
package io.realm;

import app.course.model.ProgressRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a ProgressRecord with one row of the CourseProgressDb table (UserProfileDb's courseProgress link). The proxies that link
 * to it call copyOrUpdate to copy a ProgressRecord into a Realm and insertOrUpdate to insert one.
 */
public class b1_2 extends ProgressRecord implements RealmObjectProxy {

    public static final class a_2 extends ColumnInfo {
        public long completedCount;
        public long totalCount;
        public long startedCount;
        public long remainingCount;

        public a_2(OsSchemaInfo schemaInfo) {
            // The first argument is the number of columns held: the four counts.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseProgressDb");
            // Each lookup finds the column by name in CourseProgressDb's schema and returns its
            // key; insertOrUpdate's native setters take these keys, not names.
            this.completedCount = addColumnDetails("completedCount", "completedCount", objectSchemaInfo);
            this.totalCount = addColumnDetails("totalCount", "totalCount", objectSchemaInfo);
            this.startedCount = addColumnDetails("startedCount", "startedCount", objectSchemaInfo);
            this.remainingCount = addColumnDetails("remainingCount", "remainingCount", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2, or the casts throw ClassCastException; each of the four
            // keys is copied from src to dst.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.completedCount = srcInfo.completedCount;
            dstInfo.totalCount = srcInfo.totalCount;
            dstInfo.startedCount = srcInfo.startedCount;
            dstInfo.remainingCount = srcInfo.remainingCount;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CourseProgressDb", false, 4, 0);
        // Every count is an INTEGER column that is neither primary key, nor indexed, nor required,
        // so each may be null independently of the others.
        builder.addPersistedProperty("", "completedCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "totalCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "startedCount", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "remainingCount", RealmFieldType.INTEGER, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    private a_2 columnInfo;
    private ProxyState<ProgressRecord> proxyState;

    /**
     * copyOrUpdate builds this proxy right after pointing the thread's object context at the new
     * row; realm$injectObjectContext reads that context into columnInfo and proxyState.
     */
    public b1_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once bound, later calls return at once, so the proxy never moves to another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<ProgressRecord>(this);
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
    public static ProgressRecord copyOrUpdate(Realm realm, a_2 columnInfo, ProgressRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A record already managed by this same Realm is returned as is; an unmanaged one, or one
        // from another Realm instance, is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return object;
        }
        // A hit returns the proxy made earlier for this same object, so a record reached twice
        // through different parents yields one row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (ProgressRecord) cached;
        }
        // flags go to the builder; the four counts are collected here and written together when
        // createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(ProgressRecord.class), flags);
        // Each count is written as given, with no check against the others: completed 3, total 10
        // and started and remaining null give a row of 3, 10, null, null.
        builder.addInteger(columnInfo.completedCount, object.getCompletedCount());
        builder.addInteger(columnInfo.totalCount, object.getTotalCount());
        builder.addInteger(columnInfo.startedCount, object.getStartedCount());
        builder.addInteger(columnInfo.remainingCount, object.getRemainingCount());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false and the empty list: no default values accepted, no fields excluded for the proxy
        // built next.
        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
        b1_2 proxy = new b1_2();
        // Cleared right after construction so no later proxy on this thread binds to this row.
        objectContext.clear();
        // Later lookups of this record in the cache during the same call return this proxy.
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes the object to a new row and returns the row key; an object met before in this call
     * returns the key it was given then.
     */
    public static long insertOrUpdate(Realm realm, ProgressRecord object, Map<RealmModel, Long> cache) {
        // The record already lives in this Realm, so its existing row key is returned and nothing
        // is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        Table table = realm.getTable(ProgressRecord.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the Realm's schema here, not from a parameter, so callers pass
        // only the Realm, the record and the cache.
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(ProgressRecord.class);
        // A fresh row every time: the table has no primary key by which an existing row could be
        // found.
        long objKey = OsObject.createRow(table);
        // The key is cached before the counts are written, so the same record seen again in this
        // call returns it without another row.
        cache.put(object, objKey);
        // For example, completedCount 4 is stored as 4L, while a null count stores null, not 0;
        // the same holds for the three counts that follow.
        Integer completedCountValue = object.getCompletedCount();
        if (completedCountValue != null) {
            // The trailing false marks the value as explicitly set, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.completedCount, objKey, completedCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completedCount, objKey, false);
        }
        Integer totalCountValue = object.getTotalCount();
        if (totalCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalCount, objKey, totalCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalCount, objKey, false);
        }
        Integer startedCountValue = object.getStartedCount();
        if (startedCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.startedCount, objKey, startedCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startedCount, objKey, false);
        }
        Integer remainingCountValue = object.getRemainingCount();
        if (remainingCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.remainingCount, objKey, remainingCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remainingCount, objKey, false);
        }
        // Callers use this key to store a link to the new row.
        return objKey;
    }
}
