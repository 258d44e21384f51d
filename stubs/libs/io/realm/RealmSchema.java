// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the schema of a Realm: the table and the column keys of each model class, and the class schemas
// that migrations change. The in-memory store keeps no columns, so class schemas only keep names.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmSchema extends p0_2 {
    final BaseRealm realm;
    public final ColumnIndices columnIndices;
    // realm under the name the callers read.
    public final BaseRealm e;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices != null ? columnIndices : new ColumnIndices(realm.configuration.j, null);
        this.f = this.columnIndices; // p0_2's name for it
        this.e = realm;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return getTable(clazz.getSimpleName());
    }

    public Table getTable(String className) {
        return realm.sharedRealm.createTable(Table.getTableNameForClass(className));
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return columnIndices.getColumnInfo(clazz);
    }

    public void checkIndices() {
        // the column keys are made on first use
    }

    public void checkColumnInfo() {
        // the column keys are made on first use
    }

    /** The schema of the class, or null when no migration has created it. */
    public synchronized RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public synchronized RealmObjectSchema create(String className) {
        return classes.computeIfAbsent(className, RealmObjectSchema::new);
    }

    public synchronized boolean contains(String className) {
        return classes.containsKey(className);
    }

    public synchronized void remove(String className) {
        classes.remove(className);
    }

    public synchronized Set<RealmObjectSchema> getAll() {
        return new LinkedHashSet<>(classes.values());
    }

    /** getTable under the name the generated proxies call. */
    public Table i(Class<? extends RealmModel> clazz) {
        return getTable(clazz);
    }

    // checkIndices under the name the generated proxies call.
    @Override
    public void a() {
        checkIndices();
    }

    /** The column keys of the model class of that name. */
    public ColumnInfo getColumnInfo(String className) {
        io.realm.internal.RealmProxyMediator mediator = realm.configuration.j;
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            if (mediator.getSimpleClassName(clazz).equals(className)) {
                return getColumnInfo(clazz);
            }
        }
        throw new IllegalArgumentException("No validated schema information found for " + className);
    }

    // The class-name check, create, get, getAll and getColumnInfo under the names the callers use.
    void b(String className, String message) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }

    public RealmObjectSchema c(String className) {
        return create(className);
    }

    public RealmObjectSchema d(String className) {
        return get(className);
    }

    public Set<RealmObjectSchema> e() {
        return getAll();
    }

    public ColumnInfo f(String className) {
        return getColumnInfo(className);
    }
}
