// Stand-in for realm-android-library (io.realm.internal), whose native engine does not load on this JVM:
// the ColumnInfo of each model class, made once from the schema by the mediator.
package io.realm.internal;

import io.realm.RealmModel;

import java.util.HashMap;
import java.util.Map;

public final class ColumnIndices {
    private final Map<Class<? extends RealmModel>, ColumnInfo> classToColumnInfoMap = new HashMap<>();
    private final RealmProxyMediator mediator;
    private final OsSchemaInfo osSchemaInfo;

    public ColumnIndices(RealmProxyMediator mediator, OsSchemaInfo osSchemaInfo) {
        this.mediator = mediator;
        this.osSchemaInfo = osSchemaInfo;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = classToColumnInfoMap.get(clazz);
        if (info == null && mediator != null) {
            info = mediator.createColumnInfo(clazz, osSchemaInfo);
            classToColumnInfoMap.put(clazz, info);
        }
        return info;
    }

    public void put(Class<? extends RealmModel> clazz, ColumnInfo info) {
        classToColumnInfoMap.put(clazz, info);
    }

    /** getColumnInfo under the name the generated proxies call. */
    public ColumnInfo a(Class<? extends RealmModel> clazz) {
        return getColumnInfo(clazz);
    }
}
