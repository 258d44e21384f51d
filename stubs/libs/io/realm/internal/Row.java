// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// access to one row of a table by column key.
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Reads and writes one row's values by column key; each single-letter default forwards to one of
 * the named calls with the same arguments and adds no behaviour.
 */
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

    // The same calls under the names the generated proxies use.
    default boolean u(long columnKey) {
        return isNull(columnKey);
    }

    default long p(long columnKey) {
        return getLong(columnKey);
    }

    default String E(long columnKey) {
        return getString(columnKey);
    }

    default boolean o(long columnKey) {
        return getBoolean(columnKey);
    }

    default float D(long columnKey) {
        return getFloat(columnKey);
    }

    default boolean y(long columnKey) {
        return isNullLink(columnKey);
    }

    default long C(long columnKey) {
        return getLink(columnKey);
    }

    default OsList r(long columnKey) {
        return getModelList(columnKey);
    }

    default OsList F(long columnKey, RealmFieldType fieldType) {
        return getValueList(columnKey, fieldType);
    }

    default Table k() {
        return getTable();
    }

    default long H() {
        return getObjectKey();
    }

    default void s(long columnKey, long value) {
        setLong(columnKey, value);
    }

    default void l(long columnKey, boolean value) {
        setBoolean(columnKey, value);
    }

    default void j(long columnKey, float value) {
        setFloat(columnKey, value);
    }

    default void h(long columnKey, String value) {
        setString(columnKey, value);
    }

    default void q(long columnKey, long value) {
        setLink(columnKey, value);
    }

    default void w(long columnKey) {
        nullifyLink(columnKey);
    }

    default void z(long columnKey) {
        setNull(columnKey);
    }
}
