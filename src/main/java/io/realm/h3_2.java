/*
 * Maps a Milestone onto a row of the "PrerequisiteDb" table, whose three columns are course_id,
 * course_name and rule_set; there are no links. Ta copies one plain object into a Realm through
 * OsObjectBuilder and binds a new proxy to it using the thread-local object context. Ua inserts
 * one object with native setters and returns its row key, and Va does the same for every object
 * from an iterator. Getters read through the ProxyState g, using the column keys in f, which
 * realm$injectObjectContext copies from the context that Ta fills.
 */
package io.realm;

import app.model.Milestone;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class h3_2 extends Milestone implements io.realm.internal.RealmObjectProxy {

    /**
     * Built once by the static block below, holding the three properties in column order.
     */
    public static final OsObjectSchemaInfo h;

    // Schema of the "PrerequisiteDb" table: nullable course id, course name and rule set.
    static {
        long[] properties = new long[3];
        // Stays empty because the table has no link properties.
        long[] linkProperties = new long[0];

        properties[0] = Property.nativeCreatePersistedProperty("course_id","",Property.a(RealmFieldType.INTEGER,false),false,false);
        properties[1] = Property.nativeCreatePersistedProperty("course_name","",Property.a(RealmFieldType.STRING,false),false,false);
        properties[2] = Property.nativeCreatePersistedProperty("rule_set","",Property.a(RealmFieldType.INTEGER,false),false,false);

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("","PrerequisiteDb",false,null);
        OsObjectSchemaInfo.a(info.j,properties,linkProperties);
        h = info;
    }

    /**
     * Column keys: f.e is course_id, f.f is course_name and f.g is rule_set.
     */
    public a_2 f;
    /**
     * Holds the Realm in g.d and the row in g.c, plus the flag and the excluded-field list from
     * the context.
     */
    public ProxyState<Milestone> g;

    public h3_2() {
        g.b();
    }

    /**
     * Returns obj unchanged when it is a non-frozen proxy of a Realm with the same path. It throws
     * when that Realm's k differs from this one's. A cached copy is reused.
     */
    public static Milestone Ta(Realm realm, a_2 columnInfo, Milestone obj, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache, Set<ImportFlag> set) {
        if (obj instanceof io.realm.internal.RealmObjectProxy &&
                !RealmObject.isFrozen(obj) &&
                ((io.realm.internal.RealmObjectProxy) obj).realmGet$proxyState().d != null) {
            BaseRealm baseRealm = ((io.realm.internal.RealmObjectProxy) obj).realmGet$proxyState().d;
            if (baseRealm.k != realm.k) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (baseRealm.l.c.equals(realm.l.c)) {
                return obj;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        Object object = cache.get(obj);
        if (object != null) {
            return (Milestone) object;
        }
        object = cache.get(obj);
        if (object != null) {
            return (Milestone) object;
        }
        Table table = realm.s.i(Milestone.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        // All three values go into the builder before the row is created, so the row is written in
        // a single step.
        osObjectBuilder.g(columnInfo.e, obj.getCourseId());
        osObjectBuilder.z(columnInfo.f, obj.getCourseName());
        osObjectBuilder.g(columnInfo.g, obj.getRuleSet());
        UncheckedRow row = osObjectBuilder.H();
        objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        io.realm.internal.ColumnInfo proxyColumnInfo = realmSchema.f.a(Milestone.class);
        List<String> excludeFields = Collections.emptyList();
        // These context fields must be set before the proxy is constructed, so that injection
        // binds it to this row and column info.
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = proxyColumnInfo;
        objectContext.d = false;
        objectContext.e = excludeFields;
        h3_2 proxy = new h3_2();
        objectContext.a();
        // There are no links to follow, so caching the proxy is the last step.
        cache.put(obj, proxy);
        return proxy;
    }

    /**
     * A proxy that already belongs to a Realm at the same path keeps its row, and its existing key
     * is returned.
     */
    public static long Ua(Realm realm, Milestone obj, Map<RealmModel, Long> cache) {
        if (obj instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(obj) && ((io.realm.internal.RealmObjectProxy) obj).realmGet$proxyState().d != null && ((io.realm.internal.RealmObjectProxy) obj).realmGet$proxyState().d.l.c.equals(realm.l.c)) {
            return ((io.realm.internal.RealmObjectProxy) obj).realmGet$proxyState().c.H();
        }
        Table table = realm.s.i(Milestone.class);
        long j = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        a_2 columnInfo = (a_2) realmSchema.f.a(Milestone.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is cached right after the row is created, before any column is written.
        cache.put(obj, rowIndex);
        // Each nullable column gets either its value or an explicit null. For example, course id
        // null, name "Intro" and rule set 2 give a null cell, a string cell and a long cell of 2.
        Number number = obj.getCourseId();
        if (null != number) {
            Table.nativeSetLong(j, columnInfo.e, rowIndex, number.longValue(), false);
        } else {
            Table.nativeSetNull(j, columnInfo.e, rowIndex, false);
        }
        String str = obj.getCourseName();
        if (null != str) {
            Table.nativeSetString(j, columnInfo.f, rowIndex, str, false);
        } else {
            Table.nativeSetNull(j, columnInfo.f, rowIndex, false);
        }
        number = obj.getRuleSet();
        if (null != number) {
            Table.nativeSetLong(j, columnInfo.g, rowIndex, number.longValue(), false);
        } else {
            Table.nativeSetNull(j, columnInfo.g, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table and the column info once for the whole batch. With an empty iterator, no
     * rows are created.
     */
    public static void Va(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> cache) {
        Table table = realm.s.i(Milestone.class);
        long j = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        a_2 columnInfo = (a_2) realmSchema.f.a(Milestone.class);
        while (it.hasNext()) {
            Milestone realmModel = (Milestone) it.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator gets only one row.
            if (!cache.containsKey(realmModel)) {
                if (realmModel instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(realmModel) && ((io.realm.internal.RealmObjectProxy) realmModel).realmGet$proxyState().d != null && ((io.realm.internal.RealmObjectProxy) realmModel).realmGet$proxyState().d.l.c.equals(realm.l.c)) {
                    // A managed object of the same Realm path only records its row key, and
                    // nothing is written.
                    cache.put(realmModel, ((io.realm.internal.RealmObjectProxy) realmModel).realmGet$proxyState().c.H());
                } else {
                    // Creates and fills each new row the same way Ua does, including explicit
                    // nulls for missing values.
                    long rowIndex = OsObject.createRow(table);
                    cache.put(realmModel, rowIndex);
                    Number number = realmModel.getCourseId();
                    if (null != number) {
                        Table.nativeSetLong(j, columnInfo.e, rowIndex, number.longValue(), false);
                    } else {
                        Table.nativeSetNull(j, columnInfo.e, rowIndex, false);
                    }
                    String str = realmModel.getCourseName();
                    if (null != str) {
                        Table.nativeSetString(j, columnInfo.f, rowIndex, str, false);
                    } else {
                        Table.nativeSetNull(j, columnInfo.f, rowIndex, false);
                    }
                    number = realmModel.getRuleSet();
                    if (null != number) {
                        Table.nativeSetLong(j, columnInfo.g, rowIndex, number.longValue(), false);
                    } else {
                        Table.nativeSetNull(j, columnInfo.g, rowIndex, false);
                    }
                }
            }
        }
    }

    @Override
    public Integer getCourseId() {
        g.d.d();
        if (g.c.u(f.e)) {
            return null;
        }
        return (int) g.c.p(f.e);
    }

    @Override
    public Integer getRuleSet() {
        g.d.d();
        if (g.c.u(f.g)) {
            return null;
        }
        return (int) g.c.p(f.g);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (h3_2.class != obj.getClass()) {
            return false;
        }
        obj = (h3_2) obj;
        BaseRealm realm = g.d;
        BaseRealm otherRealm = ((h3_2) obj).g.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path == null) {
            if (otherPath != null) {
                return false;
            }
        } else if (!path.equals(otherPath)) {
            return false;
        }
        if (realm.r() != otherRealm.r()) {
            return false;
        }
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }
        String tableName = g.c.k().o();
        String otherTableName = ((h3_2) obj).g.c.k().o();
        if (tableName == null) {
            if (otherTableName != null) {
                return false;
            }
        } else if (!tableName.equals(otherTableName)) {
            return false;
        }
        if (g.c.H() != ((h3_2) obj).g.c.H()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String path = g.d.l.c;
        int tableNameHash = 0;
        int hashCode = path != null ? path.hashCode() : 0;
        String tableName = g.c.k().o();
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }
        long rowKey = g.c.H();
        return (((hashCode + 527) * 31 + tableNameHash) * 31) + ((int) (rowKey ^ (rowKey >>> 32)));
    }


    @Override
    public String getCourseName() {
        g.d.d();
        return g.c.E(f.f);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return g;
    }

    @Override
    public void realm$injectObjectContext() {
        if (g != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        f = (a_2) objectContext.c;
        g = new ProxyState<Milestone>(this);
        g.d = objectContext.a;
        g.c = objectContext.b;
        g.e = objectContext.d;
        g.f = objectContext.e;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder b = new StringBuilder("PrerequisiteDb = proxy[");
        b.append("{course_id:");
        b.append(getCourseId() != null ? getCourseId() : "null");
        b.append("}");
        b.append(",");
        b.append("{course_name:");
        b.append(getCourseName() != null ? getCourseName() : "null");
        b.append("}");
        b.append(",");
        b.append("{rule_set:");
        b.append(getRuleSet() != null ? getRuleSet() : "null");
        b.append("}");
        b.append("]");
        return b.toString();
    }


    /**
     * Holds the column keys for "PrerequisiteDb", looked up by name, with public and internal
     * names the same.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo

    {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo cl = schemaInfo.a("PrerequisiteDb");
            e = a("course_id", "course_id", cl);
            f = a("course_name", "course_name", cl);
            g = a("rule_set", "rule_set", cl);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dest) {
            a_2 source = (a_2) src;
            a_2 target = (a_2) dest;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
        }
    }

}
