// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the column types of the schema.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    BINARY,
    DATE,
    FLOAT,
    DOUBLE,
    DECIMAL128,
    OBJECT_ID,
    UUID,
    MIXED,
    OBJECT,
    LIST,
    LINKING_OBJECTS,
    INTEGER_LIST,
    BOOLEAN_LIST,
    STRING_LIST,
    BINARY_LIST,
    DATE_LIST,
    FLOAT_LIST,
    DOUBLE_LIST
}
