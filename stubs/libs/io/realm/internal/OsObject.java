// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// creates rows in a table.
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) {
        return table.newRow();
    }

    public static long createRowWithPrimaryKey(Table table, long primaryKeyColumnKey, Object primaryKeyValue) {
        long existing = table.findFirst(primaryKeyColumnKey, primaryKeyValue instanceof Integer ? Long.valueOf((Integer) primaryKeyValue) : primaryKeyValue);
        if (existing != Table.NO_MATCH) {
            // A duplicate primary key throws IllegalArgumentException in this stub, while Realm
            // throws its RealmPrimaryKeyConstraintException.
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
        }
        long key = table.newRow();
        table.set(primaryKeyColumnKey, key, primaryKeyValue instanceof Integer ? Long.valueOf((Integer) primaryKeyValue) : primaryKeyValue);
        return key;
    }

    public static UncheckedRow create(Table table) {
        return table.getUncheckedRow(createRow(table));
    }
}
