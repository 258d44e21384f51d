/*
 * Read-only RealmSchema: c always throws, while d and e build p_2 object schemas from tables the
 * realm already holds.
 */
package io.realm;

import io.realm.internal.Table;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable version of {@link p0_2}.
 */
public class q_2 extends RealmSchema {

    public q_2(BaseRealm realm, io.realm.internal.ColumnIndices columnIndices) {
        super(realm, columnIndices);
    }

    /**
     * @throws UnsupportedOperationException always, as this schema is immutable.
     */
    @Override
    public RealmObjectSchema c(String className) {
        throw new UnsupportedOperationException(
                "This 'RealmSchema' is immutable. " +
                        "Please use 'DynamicRealm.getSchema() to get a mutable instance.");
    }

    @Override
    public RealmObjectSchema d(String className) {
        // Checks className through b, with the message used for null or empty names.
        b(className, "Null or empty class names are not allowed");
        String internalTableName = Table.p(className);
        // A class without a table yields null rather than an exception.
        if (!e.n.hasTable(internalTableName)) {
            return null;
        }
        Table table = e.n.getTable(internalTableName);
        // Column info comes from f(className), so the p_2 reuses it instead of reading the table.
        return new p_2(e, this, table, f(className));
    }

    /**
     * Returns one schema per model class known to the realm's mediator, in the mediator's order;
     * classes lacking a table contribute null, which the set holds once.
     */
    @Override
    public Set<RealmObjectSchema> e() {
        io.realm.internal.RealmProxyMediator mediator = e.l.j;
        Set<Class<? extends RealmModel>> modelClasses = mediator.e();
        Set<RealmObjectSchema> realmObjectSchemas = new LinkedHashSet<>(modelClasses.size());
        for (Class<? extends RealmModel> modelClass : modelClasses) {
            realmObjectSchemas.add(d(mediator.g(modelClass)));
        }
        return realmObjectSchemas;
    }

}
