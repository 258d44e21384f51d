// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the schema mediator of a configuration. Written for this project, not a Realm class: the model
// classes are those whose objects the in-memory store of the configuration's path holds, and the
// column keys of a class are its stored fields in order.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class StoreMediator extends RealmProxyMediator {
    private final String path;

    StoreMediator(String path) {
        this.path = path;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MemoryStore.forPath(path).classes();
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infos = new LinkedHashMap<>();
        for (Class<? extends RealmModel> clazz : getModelClasses()) {
            infos.put(clazz, new OsObjectSchemaInfo(getSimpleClassName(clazz), "", false, null));
        }
        return infos;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo) {
        return new FieldColumns(clazz);
    }

    /** The column keys of a model class: its stored fields, numbered in order. */
    static final class FieldColumns extends ColumnInfo {
        FieldColumns(Class<?> clazz) {
            super(MemoryStore.fields(clazz).size());
            for (Field field : MemoryStore.fields(clazz)) {
                addColumnDetails(field.getName(), field.getName(), null);
            }
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
            // The copying constructor has taken the keys already; there is nothing else to copy.
        }
    }
}
