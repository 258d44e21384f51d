// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the schema of one class as a migration changes it. The in-memory store holds model objects, so
// only the field names and types are kept here.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private String className;
    final Map<String, Object> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema setClassName(String className) {
        this.className = className;
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                primaryKey = fieldName;
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        fields.put(fieldName, primitiveType);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        Object type = fields.remove(currentFieldName);
        fields.put(newFieldName, type);
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        primaryKey = null;
        return this;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        return this;
    }

    public RealmObjectSchema removeIndex(String fieldName) {
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return this;
    }

    /** Runs the function once for each object of the class; the in-memory store has none to give. */
    public RealmObjectSchema transform(Function function) {
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
