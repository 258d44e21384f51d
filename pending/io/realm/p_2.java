package io.realm;

import fields.FieldPathDescriptor;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * An immutable version of {@link n0_2}.
 */
public class p_2 extends n0_2 {

    /**
     * Builds the column info from table. The second constructor takes column info as given.
     */
    public p_2(io.realm.a_2 realm, p0_2 schema, Table table) {
        super(realm, schema, table, new n0_2.a_2(table));
    }

    public p_2(io.realm.a_2 realm, p0_2 schema, Table table, io.realm.internal.c_2 columnInfo) {
        super(realm, schema, table, columnInfo);
    }

    /**
     * @throws UnsupportedOperationException always, as this schema is immutable.
     */
    @Override
    public n0_2 a(String fieldName, Class<?> fieldType, n_2... attributes) {
        throw new UnsupportedOperationException(
                "This 'RealmObjectSchema' is immutable. " +
                        "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    /**
     * @throws UnsupportedOperationException always, as this schema is immutable.
     */
    @Override
    public n0_2 b(String fieldName, n0_2 objectSchema) {
        throw new UnsupportedOperationException(
                "This 'RealmObjectSchema' is immutable. " +
                        "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    /**
     * Resolves fieldPath against this table. validColumnTypes is copied into a set, so repeated
     * types collapse and passing no types gives an empty set.
     */
    @Override
    public FieldPathDescriptor g(String fieldPath, RealmFieldType... validColumnTypes) {
        q0_2 schemaAccess = new q0_2(a_5);
        Table table = this.c;
        Pattern pathPattern = FieldPathDescriptor.PATH_PATTERN;
        return FieldPathDescriptor.create(schemaAccess, table, fieldPath, null, new HashSet<>(Arrays.asList(validColumnTypes)));
    }
}
