/*
 * Object schema whose two mutating methods here always throw UnsupportedOperationException,
 * pointing callers to a dynamic realm's schema. g resolves a field path against this schema's
 * table by wrapping the owning RealmSchema in a q0_2 and passing the allowed column types as a
 * set.
 */
package io.realm;

import fields.FieldPathDescriptor;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * An immutable version of {@link n0_2}.
 */
public class p_2 extends RealmObjectSchema {

    /**
     * Column info is built from the table itself through DynamicColumnIndices.
     */
    public p_2(BaseRealm realm, RealmSchema schema, Table table) {
        super(realm, schema, table, new DynamicColumnIndices(table));
    }

    /**
     * Uses column info supplied by the caller, as q_2.d does.
     */
    public p_2(BaseRealm realm, RealmSchema schema, Table table, io.realm.internal.ColumnInfo columnInfo) {
        super(realm, schema, table, columnInfo);
    }

    /**
     * @throws UnsupportedOperationException always, as this schema is immutable.
     */
    @Override
    public RealmObjectSchema a(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        throw new UnsupportedOperationException(
                "This 'RealmObjectSchema' is immutable. " +
                        "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    /**
     * @throws UnsupportedOperationException always, as this schema is immutable.
     */
    @Override
    public RealmObjectSchema b(String fieldName, RealmObjectSchema objectSchema) {
        throw new UnsupportedOperationException(
                "This 'RealmObjectSchema' is immutable. " +
                        "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public FieldPathDescriptor g(String fieldPath, RealmFieldType... validColumnTypes) {
        q0_2 schemaAccess = new q0_2(a_5);
        Table table = this.c;
        Pattern pathPattern = FieldPathDescriptor.PATH_PATTERN;
        // null goes in the fourth argument; duplicate entries in validColumnTypes collapse in the
        // HashSet.
        return FieldPathDescriptor.create(schemaAccess, table, fieldPath, null, new HashSet<>(Arrays.asList(validColumnTypes)));
    }
}
