// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// one property of a schema, and the type codes of the property types.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the property records that the schema code asks for and maps field types to type codes;
 * the codes match the library, but the records live in a static list, and the long that stands for
 * a native pointer is the list index plus one, so 1 is the first property ever made. Entries are
 * never removed.
 */
public class Property {
    public static final int TYPE_INT = 0;
    public static final int TYPE_BOOL = 1;
    public static final int TYPE_STRING = 2;
    public static final int TYPE_DATA = 3;
    public static final int TYPE_DATE = 4;
    public static final int TYPE_FLOAT = 5;
    public static final int TYPE_DOUBLE = 6;
    public static final int TYPE_OBJECT = 7;
    public static final int TYPE_LINKING_OBJECTS = 8;
    public static final int TYPE_REQUIRED = 0;
    public static final int TYPE_NULLABLE = 64;
    public static final int TYPE_ARRAY = 128;

    /** The properties made so far; a "native pointer" is an index into this list plus one. */
    private static final List<Property> CREATED = new ArrayList<>();

    private final String name;
    private final String publicName;
    private final int type;
    private final boolean isPrimaryKey;
    private final boolean isIndexed;

    /**
     * linkedClassName is dropped here, so the stub keeps no link target for object and list
     * properties, while the library's Property keeps the linked class name.
     */
    Property(String name, String publicName, int type, boolean isPrimaryKey, boolean isIndexed, String linkedClassName) {
        this.name = name;
        this.publicName = publicName;
        this.type = type;
        this.isPrimaryKey = isPrimaryKey;
        this.isIndexed = isIndexed;
    }

    /**
     * The returned key counts from 1, so a key of 0 never names a property, and get subtracts one
     * to find the list slot.
     */
    static long register(Property property) {
        synchronized (CREATED) {
            CREATED.add(property);
            return CREATED.size();
        }
    }

    static Property get(long nativePtr) {
        synchronized (CREATED) {
            return CREATED.get((int) nativePtr - 1);
        }
    }

    public static int convertFromRealmFieldType(RealmFieldType fieldType, boolean isRequired) {
        int type;
        switch (fieldType) {
            case OBJECT:
                return TYPE_OBJECT | TYPE_NULLABLE;
            case LIST:
                return TYPE_OBJECT | TYPE_ARRAY;
            case LINKING_OBJECTS:
                return TYPE_LINKING_OBJECTS | TYPE_ARRAY;
            case INTEGER:
                type = TYPE_INT;
                break;
            case BOOLEAN:
                type = TYPE_BOOL;
                break;
            case STRING:
                type = TYPE_STRING;
                break;
            case BINARY:
                type = TYPE_DATA;
                break;
            case DATE:
                type = TYPE_DATE;
                break;
            case FLOAT:
                type = TYPE_FLOAT;
                break;
            case DOUBLE:
                type = TYPE_DOUBLE;
                break;
            case INTEGER_LIST:
                type = TYPE_INT | TYPE_ARRAY;
                break;
            case BOOLEAN_LIST:
                type = TYPE_BOOL | TYPE_ARRAY;
                break;
            case STRING_LIST:
                type = TYPE_STRING | TYPE_ARRAY;
                break;
            case BINARY_LIST:
                type = TYPE_DATA | TYPE_ARRAY;
                break;
            case DATE_LIST:
                type = TYPE_DATE | TYPE_ARRAY;
                break;
            case FLOAT_LIST:
                type = TYPE_FLOAT | TYPE_ARRAY;
                break;
            case DOUBLE_LIST:
                type = TYPE_DOUBLE | TYPE_ARRAY;
                break;
            default:
                throw new IllegalArgumentException("Unsupported field type: '" + fieldType + "'.");
        }
        return type | (isRequired ? TYPE_REQUIRED : TYPE_NULLABLE);
    }

    public static long nativeCreatePersistedProperty(String name, String publicName, int type, boolean isPrimary, boolean isIndexed) {
        return register(new Property(name, publicName, type, isPrimary, isIndexed, null));
    }

    public static long nativeCreatePersistedLinkProperty(String name, String publicName, int type, String linkedToName) {
        return register(new Property(name, publicName, type, false, false, linkedToName));
    }

    public String getName() {
        return name;
    }

    public String getPublicName() {
        return publicName;
    }

    public int getType() {
        return type;
    }

    public boolean isPrimaryKey() {
        return isPrimaryKey;
    }

    public boolean isIndexed() {
        return isIndexed;
    }

    /** convertFromRealmFieldType under the name the generated proxies call. */
    public static int a(RealmFieldType fieldType, boolean isRequired) {
        return convertFromRealmFieldType(fieldType, isRequired);
    }
}
