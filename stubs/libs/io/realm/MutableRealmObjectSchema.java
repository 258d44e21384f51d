// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the schema of a class over its table, as a DynamicRealm's schema gives it; it shares its fields
// with the other schema objects of the class (see RealmObjectSchema).
package io.realm;

import io.realm.internal.Table;

public class MutableRealmObjectSchema extends RealmObjectSchema {
    MutableRealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table) {
        super(realm, schema, table, new DynamicColumnIndices(table));
    }
}
