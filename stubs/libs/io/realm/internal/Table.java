// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// one table of rows, here a map in memory. The in-memory store does not use tables (it keeps the
// model objects); they exist for the generated proxies, whose "native" calls land here.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stands in for an engine table with a map from row key to a map from column key to value, with no
 * schema behind it. Each table gets a counter value starting at 1 in place of a native pointer and
 * is entered in a static registry that never removes it. The static native calls look the table up
 * there and then write to or search its maps.
 */
public class Table {
    public static final long NO_MATCH = -1;
    public static final int CLASS_NAME_MAX_LENGTH = 57;
    private static final String CLASS_PREFIX = "class_";
    private static final Map<Long, Table> TABLES = new HashMap<>();
    private static long nextPtr = 1;

    public final long nativeTableRefPtr;
    private final String name;
    /**
     * Row keys come from nextKey and start at 0; a key is never reused, even after clear.
     */
    final Map<Long, Map<Long, Object>> rows = new LinkedHashMap<>();
    private long nextKey;

    public Table(String name) {
        this.name = name;
        synchronized (TABLES) {
            this.nativeTableRefPtr = nextPtr++;
            TABLES.put(nativeTableRefPtr, this);
        }
        this.j = nativeTableRefPtr;
    }

    static Table of(long nativePtr) {
        synchronized (TABLES) {
            Table table = TABLES.get(nativePtr);
            if (table == null) {
                throw new IllegalStateException("No table " + nativePtr);
            }
            return table;
        }
    }

    public static String getClassNameForTable(String tableName) {
        return tableName != null && tableName.startsWith(CLASS_PREFIX) ? tableName.substring(CLASS_PREFIX.length()) : tableName;
    }

    public static String getTableNameForClass(String className) {
        return className == null ? null : CLASS_PREFIX + className;
    }

    public long getNativePtr() {
        return nativeTableRefPtr;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return getClassNameForTable(name);
    }

    /**
     * Always true here, unlike the library, where a table that is no longer attached reports
     * false.
     */
    public boolean isValid() {
        return true;
    }

    public synchronized long size() {
        return rows.size();
    }

    synchronized long newRow() {
        long key = nextKey++;
        rows.put(key, new HashMap<>());
        return key;
    }

    /**
     * Any column key is accepted, because no schema is checked; only a missing row key throws.
     */
    synchronized Map<Long, Object> row(long rowKey) {
        Map<Long, Object> row = rows.get(rowKey);
        if (row == null) {
            throw new IllegalStateException("No row " + rowKey + " in " + name);
        }
        return row;
    }

    synchronized Object get(long columnKey, long rowKey) {
        return row(rowKey).get(columnKey);
    }

    synchronized void set(long columnKey, long rowKey, Object value) {
        row(rowKey).put(columnKey, value);
    }

    public synchronized void clear() {
        rows.clear();
    }

    public UncheckedRow getUncheckedRow(long rowKey) {
        return new UncheckedRow(this, rowKey);
    }

    /**
     * The match uses Objects.equals on boxed values, so a search for the long 5 finds a stored
     * Long 5 but not an Integer 5. OsObjectBuilder turns Integer, Short and Byte into Long before
     * storing them, which keeps such searches working.
     */
    synchronized long findFirst(long columnKey, Object value) {
        for (Map.Entry<Long, Map<Long, Object>> entry : rows.entrySet()) {
            if (Objects.equals(entry.getValue().get(columnKey), value)) {
                return entry.getKey();
            }
        }
        return NO_MATCH;
    }

    public long findFirstLong(long columnKey, long value) {
        return findFirst(columnKey, value);
    }

    public long findFirstString(long columnKey, String value) {
        return findFirst(columnKey, value);
    }

    public long findFirstNull(long columnKey) {
        return findFirst(columnKey, null);
    }

    synchronized List<Long> keys() {
        return new ArrayList<>(rows.keySet());
    }

    /**
     * The isDefault flag is ignored by every setter in this stub, while the library passes it on
     * to the engine.
     */
    public void setNull(long columnKey, long rowKey, boolean isDefault) {
        set(columnKey, rowKey, null);
    }

    public void setString(long columnKey, long rowKey, String value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void setLong(long columnKey, long rowKey, long value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void setBoolean(long columnKey, long rowKey, boolean value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void setFloat(long columnKey, long rowKey, float value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void setDouble(long columnKey, long rowKey, double value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    public void setLink(long columnKey, long rowKey, long value, boolean isDefault) {
        set(columnKey, rowKey, value);
    }

    // The proxies' "native" entry points, keyed by the table pointer.

    public static void nativeSetNull(long nativeTablePtr, long columnKey, long rowKey, boolean isDefault) {
        of(nativeTablePtr).set(columnKey, rowKey, null);
    }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long rowKey, String value, boolean isDefault) {
        of(nativeTablePtr).set(columnKey, rowKey, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        of(nativeTablePtr).set(columnKey, rowKey, value);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long rowKey, boolean value, boolean isDefault) {
        of(nativeTablePtr).set(columnKey, rowKey, value);
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnKey, long rowKey, float value, boolean isDefault) {
        of(nativeTablePtr).set(columnKey, rowKey, value);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        of(nativeTablePtr).set(columnKey, rowKey, value);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnKey, long rowKey) {
        of(nativeTablePtr).set(columnKey, rowKey, null);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) {
        return of(nativeTablePtr).findFirst(columnKey, value);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) {
        return of(nativeTablePtr).findFirst(columnKey, value);
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnKey) {
        return of(nativeTablePtr).findFirst(columnKey, null);
    }

    // getName and findFirstLong under the names the generated proxies call.
    public String o() {
        return getName();
    }

    public long f(long columnKey, long value) {
        return findFirstLong(columnKey, value);
    }

    // nativeTableRefPtr, getUncheckedRow, findFirstNull and the setters under the names the
    // generated proxies use.
    public final long j;

    public UncheckedRow q(long rowKey) {
        return getUncheckedRow(rowKey);
    }

    public long g(long columnKey) {
        return findFirstNull(columnKey);
    }

    public void D(long columnKey, long rowKey, boolean isDefault) {
        setNull(columnKey, rowKey, isDefault);
    }

    public void E(long columnKey, long rowKey, String value, boolean isDefault) {
        setString(columnKey, rowKey, value, isDefault);
    }

    public void C(long columnKey, long rowKey, long value, boolean isDefault) {
        setLong(columnKey, rowKey, value, isDefault);
    }

    public void z(long columnKey, long rowKey, boolean value, boolean isDefault) {
        setBoolean(columnKey, rowKey, value, isDefault);
    }

    public void A(long columnKey, long rowKey, float value, boolean isDefault) {
        setFloat(columnKey, rowKey, value, isDefault);
    }

    public void B(long columnKey, long rowKey, long value, boolean isDefault) {
        setLink(columnKey, rowKey, value, isDefault);
    }

    // CLASS_NAME_MAX_LENGTH, getTableNameForClass and getClassNameForTable under the names the
    // callers use.
    public static final int n = CLASS_NAME_MAX_LENGTH;

    public static String p(String className) {
        return getTableNameForClass(className);
    }

    public static String i(String tableName) {
        return getClassNameForTable(tableName);
    }
}
