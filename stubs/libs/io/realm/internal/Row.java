// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// access to one row of a table by column key.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface Row {
    long getColumnCount();

    long getObjectKey();

    Table getTable();

    boolean isValid();

    boolean isNull(long columnKey);

    long getLong(long columnKey);

    boolean getBoolean(long columnKey);

    float getFloat(long columnKey);

    double getDouble(long columnKey);

    String getString(long columnKey);

    long getLink(long columnKey);

    boolean isNullLink(long columnKey);

    OsList getModelList(long columnKey);

    OsList getValueList(long columnKey, RealmFieldType fieldType);

    void setLong(long columnKey, long value);

    void setBoolean(long columnKey, boolean value);

    void setFloat(long columnKey, float value);

    void setDouble(long columnKey, double value);

    void setString(long columnKey, String value);

    void setLink(long columnKey, long value);

    void nullifyLink(long columnKey);

    void setNull(long columnKey);
}
