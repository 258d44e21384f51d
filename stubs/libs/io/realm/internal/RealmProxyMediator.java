// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// what generated code tells about the model classes: their schemas, column infos and names.
package io.realm.internal;

import io.realm.RealmModel;

import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {
    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap();

    public abstract ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo osSchemaInfo);

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    public String getSimpleClassName(Class<? extends RealmModel> clazz) {
        return clazz.getSimpleName();
    }

    // getExpectedObjectSchemaInfoMap, getModelClasses and getSimpleClassName under the names the
    // callers use.
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> c() {
        return getExpectedObjectSchemaInfoMap();
    }

    public Set<Class<? extends RealmModel>> e() {
        return getModelClasses();
    }

    public String g(Class<? extends RealmModel> clazz) {
        return getSimpleClassName(clazz);
    }
}
