// Stand-in for realm-android-library's field descriptor (io.realm.internal.fields), whose native
// engine does not load on this JVM, under the name that io/realm/p_2 and q0_2 import: a field path
// of a query ("owner.address.city") checked and split into its field names.
package fields;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public final class FieldPathDescriptor {
    /** Field names joined by dots; a name starts with a letter, '_' or '$'. */
    public static final Pattern PATH_PATTERN = Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    /** The schema the path is resolved against. */
    public interface SchemaAccess {
    }

    private final SchemaAccess schema;
    private final Table table;
    private final List<String> fieldNames;
    private final Set<RealmFieldType> validInternalTypes;
    private final Set<RealmFieldType> validFinalTypes;

    private FieldPathDescriptor(SchemaAccess schema, Table table, List<String> fieldNames,
                                Set<RealmFieldType> validInternalTypes, Set<RealmFieldType> validFinalTypes) {
        this.schema = schema;
        this.table = table;
        this.fieldNames = fieldNames;
        this.validInternalTypes = validInternalTypes;
        this.validFinalTypes = validFinalTypes;
    }

    /**
     * The descriptor of fieldPath on table; the types (null for any) are the column types allowed
     * on the way and at the end of the path.
     */
    public static FieldPathDescriptor create(SchemaAccess schema, Table table, String fieldPath,
                                             Set<RealmFieldType> validInternalTypes, Set<RealmFieldType> validFinalTypes) {
        if (fieldPath == null || !PATH_PATTERN.matcher(fieldPath).matches()) {
            throw new IllegalArgumentException("Invalid query: field path '" + fieldPath + "' is not valid.");
        }
        return new FieldPathDescriptor(schema, table, Collections.unmodifiableList(Arrays.asList(fieldPath.split("\\."))),
                validInternalTypes, validFinalTypes);
    }

    public Table getTable() {
        return table;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public Set<RealmFieldType> getValidFinalTypes() {
        return validFinalTypes;
    }
}
