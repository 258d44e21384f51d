/*
 * Maps rows of the UnitDownloadStatusDb table onto the Lesson model. Each getter and setter reads
 * or writes one column of the bound row, using the column keys held in columnInfo, and the getter
 * names do not follow the column names: getCode reads url, and getPositionValue reads unitId. r6
 * must bind proxyState and columnInfo from the current object context before any accessor, equals,
 * hashCode or toString runs, because all of them dereference those fields. The static block
 * declares the expected 18-column schema. insert and insertList search the unitId column before
 * creating a row, then overwrite every other column from the Lesson they are given.
 * UnitDownloadStatusDbColumnInfo resolves the column keys by name from the live schema.
 */
package io.realm;

import app.model.Lesson;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * Extends Lesson so that code holding a Lesson gets table-backed accessors. Every override reads
 * or writes through proxyState.c, which the setters treat as a Row, paired with a column key from
 * columnInfo.
 */
public class UnitDownloadStatusDbRealmProxy extends Lesson implements io.realm.internal.RealmObjectProxy {

    /**
     * Column keys for this table. It is null until r6 copies it from the object context, so every
     * getter, setter and toString depends on r6 having run first.
     */
    public UnitDownloadStatusDbColumnInfo columnInfo;
    /**
     * Holds the BaseRealm in d, the Row in c, and the flags b and e that choose the setter path.
     * It is assigned only in r6, which leaves it unchanged once it is non-null.
     */
    public ProxyState<Lesson> proxyState;

    public UnitDownloadStatusDbRealmProxy() {
        proxyState.b();
    }

    /**
     * Returns the url column as a String. Every getter in this class calls proxyState.d.d() before
     * touching the row, so a new getter should keep that call ahead of the row access.
     */
    @SuppressWarnings("cast")
    @Override
    public String getCode() {
        proxyState.d.d();
        return (String) proxyState.c.E(columnInfo.urlIndex);
    }

    /**
     * Returns the contentMetadataJson column, which setUrlValue writes, so these two stay paired
     * even though neither name matches the column.
     */
    @SuppressWarnings("cast")
    @Override
    public String getUrlValue() {
        proxyState.d.d();
        return (String) proxyState.c.E(columnInfo.contentMetadataJsonIndex);
    }

    /**
     * This is the only getter returning a boxed Boolean, because hasDeterminedUrl is declared
     * nullable. proxyState.c.u is tested first and null comes back when it is true; otherwise the
     * value from o is cast to boolean and autoboxed, giving one of three results: true, false or
     * null.
     */
    @SuppressWarnings("cast")
    @Override
    public Boolean isFlaggedValue() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.hasDeterminedUrlIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.hasDeterminedUrlIndex);
    }

    /**
     * Reads supportsDownloadableContent as a primitive boolean with no null branch, which matches
     * the true final flag this column has in the schema builder.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isDownloadedValue() {
        proxyState.d.d();
        return (boolean) proxyState.c.o(columnInfo.supportsDownloadableContentIndex);
    }

    /**
     * Reads supportsUrlCaching, a primitive boolean column with no null branch.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isPinnedValue() {
        proxyState.d.d();
        return (boolean) proxyState.c.o(columnInfo.supportsUrlCachingIndex);
    }

    /**
     * Reads requiresPostProcessing, a primitive boolean column with no null branch.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isFavoriteValue() {
        proxyState.d.d();
        return (boolean) proxyState.c.o(columnInfo.requiresPostProcessingIndex);
    }

    /**
     * Reads groupId through p with an int cast. No setter in this class writes groupId; only
     * insert and insertList fill it.
     */
    @SuppressWarnings("cast")
    @Override
    public int getGroupIdValue() {
        proxyState.d.d();
        return (int) proxyState.c.p(columnInfo.groupIdIndex);
    }

    /**
     * Reads contentAlreadyDownloaded, the column setLockedValue writes.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isLockedValue() {
        proxyState.d.d();
        return (boolean) proxyState.c.o(columnInfo.contentAlreadyDownloadedIndex);
    }

    /**
     * Reads fileId, the column setDescriptionValue writes. A null stored value comes back as null
     * String.
     */
    @SuppressWarnings("cast")
    @Override
    public String getDescriptionValue() {
        proxyState.d.d();
        return (String) proxyState.c.E(columnInfo.fileIdIndex);
    }

    /**
     * Reads filePath, the column setSummaryValue writes.
     */
    @SuppressWarnings("cast")
    @Override
    public String getSummaryValue() {
        proxyState.d.d();
        return (String) proxyState.c.E(columnInfo.filePathIndex);
    }

    /**
     * Nullable Integer read of downloadPercent, using the same u-first test as isFlaggedValue. An
     * empty column gives null, and a stored 40 gives Integer 40.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer getCountValue() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.downloadPercentIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.downloadPercentIndex);
    }

    /**
     * Reads the status column, whose key was resolved from the "_status"/"status" name pair in
     * UnitDownloadStatusDbColumnInfo.
     */
    @SuppressWarnings("cast")
    @Override
    public String getKindValue() {
        proxyState.d.d();
        return (String) proxyState.c.E(columnInfo.statusIndex);
    }

    /**
     * Reads orderWithinCourse. No setter here writes it; only insert and insertList do.
     */
    @SuppressWarnings("cast")
    @Override
    public int getSortOrderValue() {
        proxyState.d.d();
        return (int) proxyState.c.p(columnInfo.orderWithinCourseIndex);
    }

    /**
     * Reads unitId, the column insert and insertList search to find or create a row. No setter
     * writes it, so a bound row's unitId is fixed from this proxy's side.
     */
    @SuppressWarnings("cast")
    @Override
    public int getPositionValue() {
        proxyState.d.d();
        return (int) proxyState.c.p(columnInfo.unitIdIndex);
    }

    /**
     * Reads priority, the column setRankValue writes.
     */
    @SuppressWarnings("cast")
    @Override
    public int getRankValue() {
        proxyState.d.d();
        return (int) proxyState.c.p(columnInfo.priorityIndex);
    }

    /**
     * Reads isRefreshing, the column setHiddenValue writes.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean isHiddenValue() {
        proxyState.d.d();
        return (boolean) proxyState.c.o(columnInfo.isRefreshingIndex);
    }

    /**
     * Nullable read of lastRefreshTimeStamp, cast to int and boxed as Integer, unlike
     * urlDeterminedTimeStamp, which is read through a long cast.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer getLevelValue() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.lastRefreshTimeStampIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.lastRefreshTimeStampIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public Long getUpdatedAtValue() {
        // Nullable read of urlDeterminedTimeStamp, cast to long and boxed as Long. It is null when
        // u is true for the column.
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.urlDeterminedTimeStampIndex)) {
            return null;
        }
        return (long) proxyState.c.p(columnInfo.urlDeterminedTimeStampIndex);
    }

    /**
     * Writes the url column. When proxyState.b is true, the setter returns with no write if
     * proxyState.e is false; otherwise it writes through the row's table (row.k()) at row key
     * row.H() with a final true argument. When b is false, proxyState.d.d() runs first and the row
     * itself is written. A null value takes the null calls (D on the table, z on the row) instead
     * of the string calls. Every setter below keeps this two-path shape.
     */
    @Override
    public void setCodeValue(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().D(columnInfo.urlIndex, row.H(), true);
            } else {
                row.k().E(columnInfo.urlIndex, row.H(), value, true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.urlIndex);
        }
        
        else {
            proxyState.c.h(columnInfo.urlIndex, value);
        }
        
    }

    /**
     * Writes contentMetadataJson, the column getUrlValue reads, so a value set here round-trips
     * through that getter.
     */
    @Override
    public void setUrlValue(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().D(columnInfo.contentMetadataJsonIndex, row.H(), true);
            } else {
                row.k().E(columnInfo.contentMetadataJsonIndex, row.H(), value, true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.contentMetadataJsonIndex);
        }
        
        else {
            proxyState.c.h(columnInfo.contentMetadataJsonIndex, value);
        }
        
    }

    /**
     * Boolean counterpart of the string setters: a value goes through z on the table path and l on
     * the row path, and null falls back to the null calls. This keeps all three states that
     * isFlaggedValue can return.
     */
    @Override
    public void setFlaggedValue(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().D(columnInfo.hasDeterminedUrlIndex, row.H(), true);
            } else {
                row.k().z(columnInfo.hasDeterminedUrlIndex, row.H(), value, true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.hasDeterminedUrlIndex);
        }
        
        else {
            proxyState.c.l(columnInfo.hasDeterminedUrlIndex, value);
        }
        
    }

    /**
     * The parameter is a primitive, so there is no null branch and contentAlreadyDownloaded always
     * receives true or false.
     */
    @Override
    public void setLockedValue(boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            row.k().z(columnInfo.contentAlreadyDownloadedIndex, row.H(), value, true);
            return;
        }

        proxyState.d.d();
        proxyState.c.l(columnInfo.contentAlreadyDownloadedIndex, value);
    }

    /**
     * Writes fileId, using the same null handling as the other String setters.
     */
    @Override
    public void setDescriptionValue(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().D(columnInfo.fileIdIndex, row.H(), true);
            } else {
                row.k().E(columnInfo.fileIdIndex, row.H(), value, true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.fileIdIndex);
        }
        
        else {
            proxyState.c.h(columnInfo.fileIdIndex, value);
        }
        
    }

    /**
     * Writes filePath, the column getSummaryValue reads.
     */
    @Override
    public void setSummaryValue(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().D(columnInfo.filePathIndex, row.H(), true);
            } else {
                row.k().E(columnInfo.filePathIndex, row.H(), value, true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.filePathIndex);
        }
        
        else {
            proxyState.c.h(columnInfo.filePathIndex, value);
        }
        
    }

    /**
     * intValue() is called only after the null test, so a null Integer clears downloadPercent
     * through the null calls instead of throwing during unboxing.
     */
    @Override
    public void setCountValue(Integer value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().D(columnInfo.downloadPercentIndex, row.H(), true);
            } else {
                row.k().C(columnInfo.downloadPercentIndex, row.H(), value.intValue(), true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.downloadPercentIndex);
        }
        
        else {
            proxyState.c.s(columnInfo.downloadPercentIndex, value.intValue());
        }
        
    }

    /**
     * Unlike the other String setters there is no null branch: value is passed straight to E or h
     * even when it is null, whereas insert routes a null status through nativeSetNull.
     */
    @Override
    public void setKindValue(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            row.k().E(columnInfo.statusIndex, row.H(), value, true);
            return;
        }

        proxyState.d.d();
        proxyState.c.h(columnInfo.statusIndex, value);
    }

    /**
     * Writes priority, the column getRankValue reads. It is a primitive int, so there is no null
     * branch.
     */
    @Override
    public void setRankValue(int value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            row.k().C(columnInfo.priorityIndex, row.H(), value, true);
            return;
        }

        proxyState.d.d();
        proxyState.c.s(columnInfo.priorityIndex, value);
    }

    /**
     * Writes isRefreshing, the column isHiddenValue reads.
     */
    @Override
    public void setHiddenValue(boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            row.k().z(columnInfo.isRefreshingIndex, row.H(), value, true);
            return;
        }

        proxyState.d.d();
        proxyState.c.l(columnInfo.isRefreshingIndex, value);
    }

    /**
     * Writes lastRefreshTimeStamp. The Integer is unboxed with intValue() only after the null
     * test.
     */
    @Override
    public void setLevelValue(Integer value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().D(columnInfo.lastRefreshTimeStampIndex, row.H(), true);
            } else {
                row.k().C(columnInfo.lastRefreshTimeStampIndex, row.H(), value.intValue(), true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.lastRefreshTimeStampIndex);
        }
        
        else {
            proxyState.c.s(columnInfo.lastRefreshTimeStampIndex, value.intValue());
        }
        
    }

    /**
     * The Long goes to C and s without being narrowed, so the full long reaches
     * urlDeterminedTimeStamp. For example, 3000000000 is stored as is, although it would not fit
     * through the Integer-based setters.
     */
    @Override
    public void setUpdatedAtValue(Long value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.k().D(columnInfo.urlDeterminedTimeStampIndex, row.H(), true);
            } else {
                row.k().C(columnInfo.urlDeterminedTimeStampIndex, row.H(), value, true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.urlDeterminedTimeStampIndex);
        }
        
        else {
            proxyState.c.s(columnInfo.urlDeterminedTimeStampIndex, value);
        }
        
    }

    /**
     * Returns proxyState so that insert and insertList can read d and c from another proxy when
     * deciding whether its existing row can be reused.
     */
    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    /**
     * Built once when the class loads, from the property lines in the static block below. It
     * describes the table shape this proxy expects.
     */
    public static final io.realm.internal.OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder;
        // The table name here matches the one UnitDownloadStatusDbColumnInfo looks up. The count
        // 18 equals the number of property lines that follow and the count passed to ColumnInfo's
        // super call, so adding a column means changing all three.
        builder = new OsObjectSchemaInfo.Builder("", "UnitDownloadStatusDb", false, 18, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        RealmFieldType stringType = RealmFieldType.STRING;
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        // unitId is the only property whose first flag is true, and it is the column insert
        // searches by. Across all 18 lines, the last flag is true exactly for columns read through
        // primitive int or boolean accessors, and false for those read as String, Boolean, Integer
        // or Long.
        builder.b("", "unitId", integerType, true, false, true);
        builder.b("", "url", stringType, false, false, false);
        builder.b("", "contentMetadataJson", stringType, false, false, false);
        builder.b("", "hasDeterminedUrl", booleanType, false, false, false);
        builder.b("", "urlDeterminedTimeStamp", integerType, false, false, false);
        builder.b("", "supportsDownloadableContent", booleanType, false, false, true);
        builder.b("", "supportsUrlCaching", booleanType, false, false, true);
        builder.b("", "requiresPostProcessing", booleanType, false, false, true);
        builder.b("", "groupId", integerType, false, false, true);
        builder.b("", "contentAlreadyDownloaded", booleanType, false, false, true);
        builder.b("", "fileId", stringType, false, false, false);
        builder.b("", "filePath", stringType, false, false, false);
        builder.b("", "downloadPercent", integerType, false, false, false);
        // status is the only property with two different names. UnitDownloadStatusDbColumnInfo
        // resolves it by the same pair and toString prints "_status", so renaming it in one place
        // means renaming it in the others.
        builder.b("_status", "status", stringType, false, false, false);
        builder.b("", "orderWithinCourse", integerType, false, false, true);
        builder.b("", "priority", integerType, false, false, true);
        builder.b("", "isRefreshing", booleanType, false, false, true);
        builder.b("", "lastRefreshTimeStamp", integerType, false, false, false);
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * Writes one Lesson into realm and returns its row key. A proxy for which RealmObject.Ra is
     * false, whose realm's l.c string equals realm.l.c, returns its current row key with no writes
     * and no cache entry. Any other object is matched by unitId or given a new row, recorded in
     * cache, and then has all 17 other columns overwritten from its getters.
     */
    public static long insert(Realm realm, Lesson object, Map<RealmModel,Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.Ra(object)) {
            io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
            if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        // The cast requires the schema to return this class's column info for Lesson; anything
        // else throws ClassCastException. tableNativePtr is the long handed to every static
        // Table.native call below.
        Table table = realm.s.i(Lesson.class);
        long tableNativePtr = table.j;
        RealmSchema schema2 = realm.s;
        schema2.a();
        io.realm.UnitDownloadStatusDbRealmProxy.UnitDownloadStatusDbColumnInfo columnInfo = (io.realm.UnitDownloadStatusDbRealmProxy.UnitDownloadStatusDbColumnInfo) schema2.f.a(Lesson.class);
        // For example, a Lesson whose getPositionValue is 7 first searches unitId for 7. An
        // existing row is reused and overwritten; only on NO_MATCH is a new row created with key
        // 7.
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = object.getPositionValue();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.unitIdIndex, object.getPositionValue());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.unitIdIndex, (Object) object.getPositionValue());
        }
        // The cache entry is made before the column writes and maps the object to the row key the
        // caller gets back.
        cache.put(object, rowIndex);
        // Each nullable column gets nativeSetNull when its getter returns null, so a reused row
        // loses its earlier value instead of keeping it.
        String realmGet$code = object.getCode();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$code, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$url = object.getUrlValue();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentMetadataJsonIndex, rowIndex, realmGet$url, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentMetadataJsonIndex, rowIndex, false);
        }
        Boolean realmGet$hasDeterminedUrl = object.isFlaggedValue();
        if (realmGet$hasDeterminedUrl != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDeterminedUrlIndex, rowIndex, realmGet$hasDeterminedUrl, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hasDeterminedUrlIndex, rowIndex, false);
        }
        // Boxed numbers go through Number.longValue, so the Integer-typed columns and the Long
        // timestamp share nativeSetLong.
        Number realmGet$urlDeterminedTimeStamp = object.getUpdatedAtValue();
        if (realmGet$urlDeterminedTimeStamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.urlDeterminedTimeStampIndex, rowIndex, realmGet$urlDeterminedTimeStamp.longValue(), false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlDeterminedTimeStampIndex, rowIndex, false);
        }
        // Columns read through primitive getters are written directly, with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsDownloadableContentIndex, rowIndex, object.isDownloadedValue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsUrlCachingIndex, rowIndex, object.isPinnedValue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresPostProcessingIndex, rowIndex, object.isFavoriteValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, object.getGroupIdValue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.contentAlreadyDownloadedIndex, rowIndex, object.isLockedValue(), false);
        String realmGet$fileId = object.getDescriptionValue();
        if (realmGet$fileId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, realmGet$fileId, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, rowIndex, false);
        }
        String realmGet$filePath = object.getSummaryValue();
        if (realmGet$filePath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
        }
        Number realmGet$downloadPercent = object.getCountValue();
        if (realmGet$downloadPercent != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.downloadPercentIndex, rowIndex, realmGet$downloadPercent.longValue(), false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.downloadPercentIndex, rowIndex, false);
        }
        // status is filled from getKindValue, the same getter that toString prints under
        // "_status".
        String realmGet$storage_status = object.getKindValue();
        if (realmGet$storage_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$storage_status, false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderWithinCourseIndex, rowIndex, object.getSortOrderValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object.getRankValue(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRefreshingIndex, rowIndex, object.isHiddenValue(), false);
        Number realmGet$lastRefreshTimeStamp = object.getLevelValue();
        if (realmGet$lastRefreshTimeStamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastRefreshTimeStampIndex, rowIndex, realmGet$lastRefreshTimeStamp.longValue(), false);
        }
        else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastRefreshTimeStampIndex, rowIndex, false);
        }
        // This is the key found or created above, and it is also the value just stored in cache
        // for this object.
        return rowIndex;
    }

    /**
     * Runs the same column writes as insert for each object, but looks up the table,
     * tableNativePtr and column info once. Objects already in cache are skipped, and reusable
     * proxies are recorded in cache with their row key. Nothing is returned; callers read the row
     * keys from cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.s.i(Lesson.class);
        long tableNativePtr = table.j;
        RealmSchema schema2 = realm.s;
        schema2.a();
        io.realm.UnitDownloadStatusDbRealmProxy.UnitDownloadStatusDbColumnInfo columnInfo = (io.realm.UnitDownloadStatusDbRealmProxy.UnitDownloadStatusDbColumnInfo) schema2.f.a(Lesson.class);
        Lesson object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields a model that is not a
            // Lesson.
            object = (Lesson) objects.next();
            // This skips duplicates within one iterator and also any object an earlier call placed
            // in the same map.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof io.realm.internal.RealmObjectProxy && !RealmObject.Ra(object)) {
                io.realm.internal.RealmObjectProxy proxy = (io.realm.internal.RealmObjectProxy) object;
                if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                    // Unlike insert, this early path does record the proxy's existing row key in
                    // cache.
                    cache.put(object, proxy.j9().c.H());
                    continue;
                }
            }
            // Same unitId search-then-create as insert: a Lesson with getPositionValue 7 reuses
            // the row holding unitId 7 if one exists.
            long rowIndex = Table.NO_MATCH;
            Integer primaryKeyValue = object.getPositionValue();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, columnInfo.unitIdIndex, object.getPositionValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, columnInfo.unitIdIndex, (Object) object.getPositionValue());
            }
            cache.put(object, rowIndex);
            // The column order and null handling mirror insert line for line, so a new column has
            // to be written in both methods.
            String realmGet$code = object.getCode();
            if (realmGet$code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$code, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }
            String realmGet$url = object.getUrlValue();
            if (realmGet$url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contentMetadataJsonIndex, rowIndex, realmGet$url, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contentMetadataJsonIndex, rowIndex, false);
            }
            Boolean realmGet$hasDeterminedUrl = object.isFlaggedValue();
            if (realmGet$hasDeterminedUrl != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDeterminedUrlIndex, rowIndex, realmGet$hasDeterminedUrl, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hasDeterminedUrlIndex, rowIndex, false);
            }
            Number realmGet$urlDeterminedTimeStamp = object.getUpdatedAtValue();
            if (realmGet$urlDeterminedTimeStamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.urlDeterminedTimeStampIndex, rowIndex, realmGet$urlDeterminedTimeStamp.longValue(), false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.urlDeterminedTimeStampIndex, rowIndex, false);
            }
            // Columns read through primitive getters are written directly, as in insert.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsDownloadableContentIndex, rowIndex, object.isDownloadedValue(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.supportsUrlCachingIndex, rowIndex, object.isPinnedValue(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresPostProcessingIndex, rowIndex, object.isFavoriteValue(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdIndex, rowIndex, object.getGroupIdValue(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.contentAlreadyDownloadedIndex, rowIndex, object.isLockedValue(), false);
            String realmGet$fileId = object.getDescriptionValue();
            if (realmGet$fileId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileIdIndex, rowIndex, realmGet$fileId, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileIdIndex, rowIndex, false);
            }
            String realmGet$filePath = object.getSummaryValue();
            if (realmGet$filePath != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.filePathIndex, rowIndex, realmGet$filePath, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.filePathIndex, rowIndex, false);
            }
            Number realmGet$downloadPercent = object.getCountValue();
            if (realmGet$downloadPercent != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.downloadPercentIndex, rowIndex, realmGet$downloadPercent.longValue(), false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.downloadPercentIndex, rowIndex, false);
            }
            String realmGet$storage_status = object.getKindValue();
            if (realmGet$storage_status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$storage_status, false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.orderWithinCourseIndex, rowIndex, object.getSortOrderValue(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object.getRankValue(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isRefreshingIndex, rowIndex, object.isHiddenValue(), false);
            // lastRefreshTimeStamp is the last column written; an object whose getters all return
            // null still ends up with a row holding its unitId and nulls elsewhere.
            Number realmGet$lastRefreshTimeStamp = object.getLevelValue();
            if (realmGet$lastRefreshTimeStamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lastRefreshTimeStampIndex, rowIndex, realmGet$lastRefreshTimeStamp.longValue(), false);
            }
            else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastRefreshTimeStampIndex, rowIndex, false);
            }
        }
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void r6() {
        // Makes binding one-shot: a second call keeps the state from the first.
        if (proxyState != null) {
            return;
        }
        // The context's c becomes columnInfo, and its a, b, d and e become proxyState's d, c, e
        // and f. Both casts throw if the context holds other types.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (io.realm.UnitDownloadStatusDbRealmProxy.UnitDownloadStatusDbColumnInfo) context.c;
        proxyState = new ProxyState<Lesson>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Two proxies are equal only when they have the exact same runtime class, the same realm l.c
     * string (null matching null), equal r() results, equal version IDs from n, the same table
     * name and the same row key. A plain Lesson is therefore never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Read before the class check, but used only after the cast succeeds.
        BaseRealm realm = proxyState.d;
        Class<?> thisClazz = UnitDownloadStatusDbRealmProxy.class;
        Class<?> otherClazz = o.getClass();
        if (!(thisClazz.equals(otherClazz))) {
            return false;
        }

        UnitDownloadStatusDbRealmProxy aUnitDownloadStatusDb = (UnitDownloadStatusDbRealmProxy)o;

        BaseRealm otherRealm = aUnitDownloadStatusDb.proxyState.d;
        
        
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        // The null-aware comparison treats two null strings as equal and a null against a non-null
        // string as unequal; the table-name check below does the same.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.r() != otherRealm.r()) {
            return false;
        }
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.k().o();
        String otherTableName = aUnitDownloadStatusDb.proxyState.c.k().o();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.H() == aUnitDownloadStatusDb.proxyState.c.H();
    }

    /**
     * Combines only the realm name, table name and row key, all of which equals also compares, so
     * equal proxies always produce equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        // Starting at 17 and multiplying by 31 per part. A null realm name or table name adds 0 in
        // place of its hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int: key 5 gives 5, while key 2^32+1 xors to 2^32,
        // which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }
    

    /**
     * Returns "Invalid object" when RealmObject.Sa is false. Otherwise every column is listed
     * under its schema name rather than its getter name, for example "UnitDownloadStatusDb =
     * proxy[{unitId:7},{url:null},...]", with null written as the text null.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnitDownloadStatusDb = proxy[");
                       stringBuilder.append("{unitId:");
                                    stringBuilder.append(getPositionValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{url:");
                                    stringBuilder.append(getCode() != null ? getCode() : "null");
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{contentMetadataJson:");
                                    stringBuilder.append(getUrlValue() != null ? getUrlValue() : "null");
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{hasDeterminedUrl:");
                                    stringBuilder.append(isFlaggedValue() != null ? isFlaggedValue() : "null");
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{urlDeterminedTimeStamp:");
                                    stringBuilder.append(getUpdatedAtValue() != null ? getUpdatedAtValue() : "null");
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{supportsDownloadableContent:");
                                    stringBuilder.append(isDownloadedValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{supportsUrlCaching:");
                                    stringBuilder.append(isPinnedValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{requiresPostProcessing:");
                                    stringBuilder.append(isFavoriteValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{groupId:");
                                    stringBuilder.append(getGroupIdValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{contentAlreadyDownloaded:");
                                    stringBuilder.append(isLockedValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{fileId:");
                                    stringBuilder.append(getDescriptionValue() != null ? getDescriptionValue() : "null");
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{filePath:");
                                    stringBuilder.append(getSummaryValue() != null ? getSummaryValue() : "null");
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{downloadPercent:");
                                    stringBuilder.append(getCountValue() != null ? getCountValue() : "null");
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{_status:");
                                    stringBuilder.append(getKindValue() != null ? getKindValue() : "null");
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{orderWithinCourse:");
                                    stringBuilder.append(getSortOrderValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{priority:");
                                    stringBuilder.append(getRankValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{isRefreshing:");
                                    stringBuilder.append(isHiddenValue());
                                    stringBuilder.append("}");
                                stringBuilder.append(",");
                            stringBuilder.append("{lastRefreshTimeStamp:");
                                    stringBuilder.append(getLevelValue() != null ? getLevelValue() : "null");
                                    stringBuilder.append("}");
                            // Closes the bracket opened with the type label; the last column has
                            // no trailing comma.
                            stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one long column key per schema property, looked up by name in the live schema, so
     * accessors never depend on column order.
     */
    public static final class UnitDownloadStatusDbColumnInfo extends io.realm.internal.ColumnInfo {

        /**
         * Each key is set in the constructor and replaced only by b. The getters, setters and
         * insert pass these keys straight to row or native calls.
         */
        public long unitIdIndex;
        public long urlIndex;
        public long contentMetadataJsonIndex;
        public long hasDeterminedUrlIndex;
        public long urlDeterminedTimeStampIndex;
        public long supportsDownloadableContentIndex;
        public long supportsUrlCachingIndex;
        public long requiresPostProcessingIndex;
        public long groupIdIndex;
        public long contentAlreadyDownloadedIndex;
        public long fileIdIndex;
        public long filePathIndex;
        public long downloadPercentIndex;
        public long statusIndex;
        public long orderWithinCourseIndex;
        public long priorityIndex;
        public long isRefreshingIndex;
        public long lastRefreshTimeStampIndex;

        /**
         * super(18, true) must agree with the 18 keys assigned here. The object schema is fetched
         * by the same table name that the static builder declares.
         */
        public UnitDownloadStatusDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(18, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UnitDownloadStatusDb");
            unitIdIndex = a("unitId", "unitId", objectSchemaInfo);
            urlIndex = a("url", "url", objectSchemaInfo);
            contentMetadataJsonIndex = a("contentMetadataJson", "contentMetadataJson", objectSchemaInfo);
            hasDeterminedUrlIndex = a("hasDeterminedUrl", "hasDeterminedUrl", objectSchemaInfo);
            urlDeterminedTimeStampIndex = a("urlDeterminedTimeStamp", "urlDeterminedTimeStamp", objectSchemaInfo);
            supportsDownloadableContentIndex = a("supportsDownloadableContent", "supportsDownloadableContent", objectSchemaInfo);
            supportsUrlCachingIndex = a("supportsUrlCaching", "supportsUrlCaching", objectSchemaInfo);
            requiresPostProcessingIndex = a("requiresPostProcessing", "requiresPostProcessing", objectSchemaInfo);
            groupIdIndex = a("groupId", "groupId", objectSchemaInfo);
            contentAlreadyDownloadedIndex = a("contentAlreadyDownloaded", "contentAlreadyDownloaded", objectSchemaInfo);
            fileIdIndex = a("fileId", "fileId", objectSchemaInfo);
            filePathIndex = a("filePath", "filePath", objectSchemaInfo);
            downloadPercentIndex = a("downloadPercent", "downloadPercent", objectSchemaInfo);
            // This is the only call whose two names differ, matching the builder's
            // "_status"/"status" line.
            statusIndex = a("_status", "status", objectSchemaInfo);
            orderWithinCourseIndex = a("orderWithinCourse", "orderWithinCourse", objectSchemaInfo);
            priorityIndex = a("priority", "priority", objectSchemaInfo);
            isRefreshingIndex = a("isRefreshing", "isRefreshing", objectSchemaInfo);
            lastRefreshTimeStampIndex = a("lastRefreshTimeStamp", "lastRefreshTimeStamp", objectSchemaInfo);
        }

        // Copies every column key from src into dst.
        @Override
        public final void b(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
            final UnitDownloadStatusDbColumnInfo srcInfo = (UnitDownloadStatusDbColumnInfo) src;
            final UnitDownloadStatusDbColumnInfo dstInfo = (UnitDownloadStatusDbColumnInfo) dst;
            // Every key field must appear here; a field left out would keep its previous key in
            // dst after a copy.
            dstInfo.unitIdIndex = srcInfo.unitIdIndex;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.contentMetadataJsonIndex = srcInfo.contentMetadataJsonIndex;
            dstInfo.hasDeterminedUrlIndex = srcInfo.hasDeterminedUrlIndex;
            dstInfo.urlDeterminedTimeStampIndex = srcInfo.urlDeterminedTimeStampIndex;
            dstInfo.supportsDownloadableContentIndex = srcInfo.supportsDownloadableContentIndex;
            dstInfo.supportsUrlCachingIndex = srcInfo.supportsUrlCachingIndex;
            dstInfo.requiresPostProcessingIndex = srcInfo.requiresPostProcessingIndex;
            dstInfo.groupIdIndex = srcInfo.groupIdIndex;
            dstInfo.contentAlreadyDownloadedIndex = srcInfo.contentAlreadyDownloadedIndex;
            dstInfo.fileIdIndex = srcInfo.fileIdIndex;
            dstInfo.filePathIndex = srcInfo.filePathIndex;
            dstInfo.downloadPercentIndex = srcInfo.downloadPercentIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.orderWithinCourseIndex = srcInfo.orderWithinCourseIndex;
            dstInfo.priorityIndex = srcInfo.priorityIndex;
            dstInfo.isRefreshingIndex = srcInfo.isRefreshingIndex;
            dstInfo.lastRefreshTimeStampIndex = srcInfo.lastRefreshTimeStampIndex;
        }
    }

    
}
