package io.realm;

import fields.FieldPathDescriptor;

/**
 * Holds the schema given at construction. Field a is final and never changes.
 */
public class q0_2 implements FieldPathDescriptor.SchemaAccess {
    public final p0_2 a;

    public q0_2(p0_2 schema) {
        this.a = schema;
    }
}
