// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the schema of one class as a migration changes it. The in-memory store holds model objects, so
// only the field names and types are kept here.
package io.realm;

import fields.FieldPathDescriptor;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    /** What a class schema holds; the schema objects of one class share it. */
    static final class State {
        String className;
        final Map<String, Object> fields = new LinkedHashMap<>();
        String primaryKey;
    }

    final State state;
    final Map<String, Object> fields;
    // For a schema over a table: its realm, the schema it belongs to (a_5, the name the callers
    // read), its table (c) and the column keys.
    final BaseRealm realm;
    public final RealmSchema a_5;
    public final Table c;
    final ColumnInfo columnInfo;

    RealmObjectSchema(String className) {
        this.state = new State();
        this.state.className = className;
        this.fields = state.fields;
        this.realm = null;
        this.a_5 = null;
        this.c = null;
        this.columnInfo = null;
    }

    /** The schema of the table's class, sharing its fields with the schema's entry of that class. */
    RealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        this.state = schema.create(table.getClassName()).state;
        this.fields = state.fields;
        this.realm = realm;
        this.a_5 = schema;
        this.c = table;
        this.columnInfo = columnInfo;
    }

    public String getClassName() {
        return state.className;
    }

    public RealmObjectSchema setClassName(String className) {
        state.className = className;
        return this;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.put(fieldName, fieldType);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                state.primaryKey = fieldName;
            }
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema);
        return this;
    }

    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    public String getPrimaryKey() {
        return state.primaryKey;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return this;
    }

    /** Runs the function once for each object of the class; the in-memory store has none to give. */
    public RealmObjectSchema transform(Function function) {
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    /** The path of fields from this class, the column types allowed at its end given. */
    public FieldPathDescriptor getFieldDescriptors(String fieldPath, RealmFieldType... validColumnTypes) {
        return FieldPathDescriptor.create(new FieldPathDescriptor.SchemaAccess() {
        }, c, fieldPath, null, new HashSet<>(Arrays.asList(validColumnTypes)));
    }

    // addField, addRealmObjectField and getFieldDescriptors under the names the callers use.
    public RealmObjectSchema a(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return addField(fieldName, fieldType, attributes);
    }

    public RealmObjectSchema b(String fieldName, RealmObjectSchema objectSchema) {
        return addRealmObjectField(fieldName, objectSchema);
    }

    public FieldPathDescriptor g(String fieldPath, RealmFieldType... validColumnTypes) {
        return getFieldDescriptors(fieldPath, validColumnTypes);
    }

    /** The column keys of a table: a field gets its key when first asked for. */
    static final class DynamicColumnIndices extends ColumnInfo {
        final Table table;

        DynamicColumnIndices(Table table) {
            super(0, false);
            this.table = table;
        }

        @Override
        public synchronized long getColumnKey(String fieldName) {
            long key = super.getColumnKey(fieldName);
            return key >= 0 ? key : addColumnDetails(fieldName, fieldName, null);
        }
    }
}
