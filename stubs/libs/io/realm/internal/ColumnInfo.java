// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// the column keys of one model class, looked up by field name in its schema.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public abstract class ColumnInfo {
    private final Map<String, Long> keysByName;
    private final boolean mutable;
    private long nextKey;

    protected ColumnInfo(int mapSize) {
        this(mapSize, true);
    }

    protected ColumnInfo(int mapSize, boolean mutable) {
        this.keysByName = new HashMap<>(mapSize);
        this.mutable = mutable;
    }

    protected ColumnInfo(ColumnInfo src, boolean mutable) {
        this.keysByName = new HashMap<>(src.keysByName);
        this.mutable = mutable;
        this.nextKey = src.nextKey;
    }

    public final boolean isMutable() {
        return mutable;
    }

    public long getColumnKey(String fieldName) {
        Long key = keysByName.get(fieldName);
        return key == null ? -1 : key;
    }

    /** Gives the column of a field its key (its position in the class's schema). */
    protected final long addColumnDetails(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        Long known = keysByName.get(javaName);
        if (known != null) {
            return known;
        }
        long key = nextKey++;
        keysByName.put(javaName, key);
        return key;
    }

    // addColumnDetails under the name some generated proxies use.
    protected final long a(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, realmName, objectSchemaInfo);
    }

    // Each class of column info implements one of the two: the generated proxies name it b.
    protected void copy(ColumnInfo src, ColumnInfo dst) {
        b(src, dst);
    }

    protected void b(ColumnInfo src, ColumnInfo dst) {
        throw new UnsupportedOperationException(getClass().getName() + " copies no column keys");
    }
}
