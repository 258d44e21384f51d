/*
 * Builds MutableRealmObjectSchema objects over tables that e.n creates, finds or lists,
 * translating class names to table names with Table.p and back with Table.i.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class v_2 extends RealmSchema {

    public v_2(BaseRealm realm) {
        super(realm, null);
    }

    @Override
    public RealmObjectSchema c(String className) {
        // Null or empty names are rejected by b, and names longer than Table.n characters throw
        // before any table is created.
        b(className, "Null or empty class names are not allowed");

        String internalClassName = Table.p(className);
        if (className.length() > Table.n) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Class name is too long. Limit is %1$d characters: %2$s",
                    Table.n,
                    className.length()));
        }
        return new MutableRealmObjectSchema(e, this, e.n.createTable(internalClassName));
    }

    @Override
    public RealmObjectSchema d(String className) {
        b(className, "Null or empty class names are not allowed");

        String internalClassName = Table.p(className);
        // An unknown class yields null rather than an exception.
        if (!e.n.hasTable(internalClassName)) {
            return null;
        }
        Table table = e.n.getTable(internalClassName);
        return new MutableRealmObjectSchema(e, this, table);
    }

    @Override
    public Set<RealmObjectSchema> e() {
        String[] tableNames = e.n.getTablesNames();
        Set<RealmObjectSchema> objectSchemas = new LinkedHashSet<>(tableNames.length);
        // Each table name is turned back into a class name with Table.i and looked up through d;
        // null results are dropped, and the LinkedHashSet keeps the store's table order.
        for (int i = 0; i < tableNames.length; i++) {
            RealmObjectSchema objectSchema = d(Table.i(tableNames[i]));
            if (objectSchema != null) {
                objectSchemas.add(objectSchema);
            }
        }

        return objectSchemas;
    }
}
