// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// a row of a Table, read and written through the table's map.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stands for one row by holding its table and object key; each read and write goes through the
 * table's synchronized map calls.
 */
public class UncheckedRow implements Row {
    final Table table;
    final long objectKey;

    UncheckedRow(Table table, long objectKey) {
        this.table = table;
        this.objectKey = objectKey;
    }

    @Override
    public long getColumnCount() {
        // This counts only the columns that have been set in this row's map, unlike the library,
        // where the count is the number of the table's columns.
        return table.row(objectKey).size();
    }

    @Override
    public long getObjectKey() {
        return objectKey;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public boolean isValid() {
        synchronized (table) {
            return table.rows.containsKey(objectKey);
        }
    }

    private Object value(long columnKey) {
        return table.get(columnKey, objectKey);
    }

    @Override
    public boolean isNull(long columnKey) {
        return value(columnKey) == null;
    }

    @Override
    public long getLong(long columnKey) {
        Object value = value(columnKey);
        // An unset column reads as 0, false or null rather than failing.
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override
    public boolean getBoolean(long columnKey) {
        return Boolean.TRUE.equals(value(columnKey));
    }

    @Override
    public float getFloat(long columnKey) {
        Object value = value(columnKey);
        return value == null ? 0 : ((Number) value).floatValue();
    }

    @Override
    public double getDouble(long columnKey) {
        Object value = value(columnKey);
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    @Override
    public String getString(long columnKey) {
        return (String) value(columnKey);
    }

    @Override
    public long getLink(long columnKey) {
        Object value = value(columnKey);
        // An unset link reads as Table.NO_MATCH, which is -1.
        return value == null ? Table.NO_MATCH : (Long) value;
    }

    @Override
    public boolean isNullLink(long columnKey) {
        return value(columnKey) == null;
    }

    @Override
    public OsList getModelList(long columnKey) {
        return new OsList(this, columnKey);
    }

    @Override
    public OsList getValueList(long columnKey, RealmFieldType fieldType) {
        return new OsList(this, columnKey);
    }

    @Override
    public void setLong(long columnKey, long value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void setBoolean(long columnKey, boolean value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void setFloat(long columnKey, float value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void setDouble(long columnKey, double value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void setString(long columnKey, String value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void setLink(long columnKey, long value) {
        table.set(columnKey, objectKey, value);
    }

    @Override
    public void nullifyLink(long columnKey) {
        table.set(columnKey, objectKey, null);
    }

    @Override
    public void setNull(long columnKey) {
        table.set(columnKey, objectKey, null);
    }
}
