/*
 * Wraps a RealmSchema so it can serve as FieldPathDescriptor's schema access.
 */
package io.realm;

import fields.FieldPathDescriptor;

public class q0_2 implements FieldPathDescriptor.SchemaAccess {
    public final RealmSchema a;

    public q0_2(RealmSchema schema) {
        this.a = schema;
    }
}
