/*
 * Backs MessageRecipientsDb with a Realm table row that holds six string-list columns, and
 * provides static routines that copy or insert plain objects into a Realm. The static block
 * describes the six columns in q, and the nested a_2 resolves their column keys from a schema. A
 * proxy picks up its realm, row, column keys and field filter from the thread-local BaseRealm.r
 * context in r6, so that context must be filled before r6 runs, as Za does before it creates a
 * proxy. Getters wrap each column once in a cached RealmList, and setters rewrite a whole column
 * from the given list. ab and bb write one row per object and record each object's row index in
 * the caller's map.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.MessageRecipientsDb;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for {@link MessageRecipientsDb}, backed by a row of the Realm table.
 */
public class t1_2 extends MessageRecipientsDb
        implements RealmObjectProxy {

    /**
     * Schema description built once in the static block and shared by every instance, since it is
     * static and final.
     */
    public static final OsObjectSchemaInfo q;

    /**
     * Column keys for the six lists, taken from the thread-local context in r6; getters and
     * setters read only e through j from it.
     */
    public a_2 i;
    /**
     * Null until r6 binds it; r6 checks this field first, so the binding happens only once per
     * proxy.
     */
    public ProxyState<MessageRecipientsDb> j;
    /**
     * Cached wrapper for column i.e, made on the first la() call; l through p cache columns i.f
     * through i.j in the same way for the other five getters.
     */
    public RealmList<String> k;
    public RealmList<String> l;
    public RealmList<String> m;
    public RealmList<String> n;
    public RealmList<String> o;
    public RealmList<String> p;

    static {
        // The count 6 matches the six c() calls below, and each name pair here is the same pair
        // that a_2 passes to addColumnDetails, so the column lookups line up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MessageRecipientsDb", false, 6, 0);
            builder.c("_users", "users", RealmFieldType.STRING_LIST, false);
            builder.c("_courses", "courses", RealmFieldType.STRING_LIST, false);
            builder.c("_courses_instructors", "courses_instructors", RealmFieldType.STRING_LIST, false);
            builder.c("_groups", "groups", RealmFieldType.STRING_LIST, false);
            builder.c("_branches", "branches", RealmFieldType.STRING_LIST, false);
            builder.c("_custom_reports", "custom_reports", RealmFieldType.STRING_LIST, false);
        q = builder.d();
    }

    public t1_2() {
        j.b();
    }

    /**
     * Safe to call more than once: once j is set, later calls return at once and keep the first
     * binding.
     */
    @Override
    public void r6() {
        if (j != null) {
            return;
        }

        // The context's c is cast to a_2, so the context must hold this class's column info or the
        // cast throws ClassCastException.
        BaseRealm.RealmObjectContext context = BaseRealm.r.get();
        i = (a_2) context.c;

        // Bind the proxy state to the realm, row and column info held by the thread-local context.
        j = new ProxyState<MessageRecipientsDb>(this);
        // j.d gets the realm and j.c the row; j.e and j.f, which the setters test before writing,
        // come from context.d and context.e, and Za sets these to false and an empty list.
        j.d = context.a;
        j.c = context.b;
        j.e = context.d;
        j.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<String> la() {
        // j.d.d() runs on every call, even when the list is already cached, before anything is
        // returned.
        j.d.d();
        if (k != null) {
            return k;
        }
        // F takes the column key for the users column and the expected type STRING_LIST; the
        // wrapper is stored in k, so later callers share one RealmList instance.
        OsList osList = j.c.F(i.e, RealmFieldType.STRING_LIST);
        k = new RealmList<String>(String.class, osList, j.d);
        return k;
    }

    /**
     * Same steps as la() for column i.f, cached in l.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> w0() {
        j.d.d();
        if (l != null) {
            return l;
        }
        OsList osList = j.c.F(i.f, RealmFieldType.STRING_LIST);
        l = new RealmList<String>(String.class, osList, j.d);
        return l;
    }

    /**
     * Same steps as la() for column i.g, cached in m.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> S4() {
        j.d.d();
        if (m != null) {
            return m;
        }
        OsList osList = j.c.F(i.g, RealmFieldType.STRING_LIST);
        m = new RealmList<String>(String.class, osList, j.d);
        return m;
    }

    /**
     * Same steps as la() for column i.h, cached in n.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> j1() {
        j.d.d();
        if (n != null) {
            return n;
        }
        OsList osList = j.c.F(i.h, RealmFieldType.STRING_LIST);
        n = new RealmList<String>(String.class, osList, j.d);
        return n;
    }

    /**
     * Same steps as la() for column i.i, cached in o.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> E2() {
        j.d.d();
        if (o != null) {
            return o;
        }
        OsList osList = j.c.F(i.i, RealmFieldType.STRING_LIST);
        o = new RealmList<String>(String.class, osList, j.d);
        return o;
    }

    /**
     * Same steps as la() for column i.j, cached in p.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<String> L7() {
        j.d.d();
        if (p != null) {
            return p;
        }
        OsList osList = j.c.F(i.j, RealmFieldType.STRING_LIST);
        p = new RealmList<String>(String.class, osList, j.d);
        return p;
    }

    @Override
    public void Ya(RealmList<String> value) {
        // When j.b is set, the write goes ahead only if j.e is true and "_users" is not in j.f;
        // with j.e false, or with j.f = ["_users"], the method returns and writes nothing.
        if (j.b) {
            if (!j.e || j.f.contains("_users")) {
                return;
            }
        }
        j.d.d();
        OsList osList = j.c.F(i.e, RealmFieldType.STRING_LIST);
        // D() runs before the null check, so a null value still reaches D() and then has nothing
        // appended; for ["a", null], k("a") and then h() are called in that order.
        osList.D();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.k(linkedObject);
            }
        }
    }

    /**
     * Same steps as Ya for column i.f, with "_courses" as the name tested against j.f.
     */
    @Override
    public void Ua(RealmList<String> value) {
        if (j.b) {
            if (!j.e || j.f.contains("_courses")) {
                return;
            }
        }
        j.d.d();
        OsList osList = j.c.F(i.f, RealmFieldType.STRING_LIST);
        osList.D();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.k(linkedObject);
            }
        }
    }

    /**
     * Same steps as Ya for column i.g, with "_courses_instructors" as the name tested against j.f.
     */
    @Override
    public void Va(RealmList<String> value) {
        if (j.b) {
            if (!j.e || j.f.contains("_courses_instructors")) {
                return;
            }
        }
        j.d.d();
        OsList osList = j.c.F(i.g, RealmFieldType.STRING_LIST);
        osList.D();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.k(linkedObject);
            }
        }
    }

    /**
     * Same steps as Ya for column i.h, with "_groups" as the name tested against j.f.
     */
    @Override
    public void Xa(RealmList<String> value) {
        if (j.b) {
            if (!j.e || j.f.contains("_groups")) {
                return;
            }
        }
        j.d.d();
        OsList osList = j.c.F(i.h, RealmFieldType.STRING_LIST);
        osList.D();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.k(linkedObject);
            }
        }
    }

    /**
     * Same steps as Ya for column i.i, with "_branches" as the name tested against j.f.
     */
    @Override
    public void Ta(RealmList<String> value) {
        if (j.b) {
            if (!j.e || j.f.contains("_branches")) {
                return;
            }
        }
        j.d.d();
        OsList osList = j.c.F(i.i, RealmFieldType.STRING_LIST);
        osList.D();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.k(linkedObject);
            }
        }
    }

    /**
     * Same steps as Ya for column i.j, with "_custom_reports" as the name tested against j.f.
     */
    @Override
    public void Wa(RealmList<String> value) {
        if (j.b) {
            if (!j.e || j.f.contains("_custom_reports")) {
                return;
            }
        }
        j.d.d();
        OsList osList = j.c.F(i.j, RealmFieldType.STRING_LIST);
        osList.D();
        if (value == null) {
            return;
        }
        for (String linkedObject : value) {
            if (linkedObject == null) {
                osList.h();
            } else {
                osList.k(linkedObject);
            }
        }
    }

    /**
     * Copies object into realm and returns a proxy for the new row. Proxies already in this realm
     * and objects already in cache are returned without a new row. The update argument is not read
     * here.
     */
    @SuppressWarnings("cast")
    public static MessageRecipientsDb Za(Realm realm, a_2 columnInfo, MessageRecipientsDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies for which Ra returns false are checked against the target realm; any other
        // object goes on to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.j9().d != null) {
                final BaseRealm otherRealm = realmObjectProxy.j9().d;
                // Realms whose k fields differ are rejected with an exception before any row is
                // written.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // If the object's realm has the same path as realm, it is returned itself and no
                // copy is made.
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.r.get();
        // A cache hit returns the proxy made earlier for this object, so within one cache map each
        // object gets at most one new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageRecipientsDb) cachedRealmObject;
        }

        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (MessageRecipientsDb) realmObjectProxy;
        } else {
            Table table = realm.s.i(MessageRecipientsDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Each list is read through the object's own getter and passed to G with its column
            // key; H() then turns the builder into the new row.
            builder.G(columnInfo.e, object.la());
            builder.G(columnInfo.f, object.w0());
            builder.G(columnInfo.g, object.S4());
            builder.G(columnInfo.h, object.j1());
            builder.G(columnInfo.i, object.E2());
            builder.G(columnInfo.j, object.L7());
            UncheckedRow row = builder.H();
            BaseRealm.RealmObjectContext objectContextExisting = BaseRealm.r.get();
            RealmSchema realmSchema = realm.s;
            realmSchema.a();
            ColumnInfo newColumnInfo = realmSchema.f.a(MessageRecipientsDb.class);
            List<String> constraints = Collections.emptyList();
            // The context is filled before the proxy is constructed, and a() is called on it only
            // after the constructor has run.
            objectContextExisting.a = realm;
            objectContextExisting.b = row;
            objectContextExisting.c = newColumnInfo;
            objectContextExisting.d = false;
            objectContextExisting.e = constraints;
            t1_2 realmObjectContext = new t1_2();
            objectContextExisting.a();
            // The new proxy is cached under the source object so that later lookups in the same
            // map find it.
            cache.put(object, realmObjectContext);
            return realmObjectContext;
        }
    }

    /**
     * Inserts object as a new row and returns its row index; a proxy already in this realm returns
     * its own row's index and writes nothing.
     */
    public static long ab(Realm realm, MessageRecipientsDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Path equality decides reuse: a proxy from a realm at the same path yields j9().c.H()
            // and is not added to cache.
            if (realmObjectProxy.j9().d != null && realmObjectProxy.j9().d.l.c.equals(realm.l.c)) {
                return realmObjectProxy.j9().c.H();
            }
        }
        Table table = realm.s.i(MessageRecipientsDb.class);
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        a_2 columnInfo = (a_2) realmSchema.f.a(MessageRecipientsDb.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached right after the row is created, before any list is filled.
        cache.put(object, rowIndex);
        // Each column is written the same way: an OsList over row table.q(rowIndex) and the column
        // key, D() first, then k for each non-null item and h for each null one; a null list
        // leaves the column after D() with nothing appended.
        OsList usersOsList = new OsList(table.q(rowIndex), columnInfo.e);
        usersOsList.D();
        RealmList<String> usersList = object.la();
        if (usersList != null) {
            for (String usersItem : usersList) {
                if (usersItem == null) {
                    usersOsList.h();
                } else {
                    usersOsList.k(usersItem);
                }
            }
        }
        OsList coursesOsList = new OsList(table.q(rowIndex), columnInfo.f);
        coursesOsList.D();
        RealmList<String> coursesList = object.w0();
        if (coursesList != null) {
            for (String coursesItem : coursesList) {
                if (coursesItem == null) {
                    coursesOsList.h();
                } else {
                    coursesOsList.k(coursesItem);
                }
            }
        }
        OsList coursesInstructorsOsList = new OsList(table.q(rowIndex), columnInfo.g);
        coursesInstructorsOsList.D();
        RealmList<String> coursesInstructorsList = object.S4();
        if (coursesInstructorsList != null) {
            for (String coursesInstructorsItem : coursesInstructorsList) {
                if (coursesInstructorsItem == null) {
                    coursesInstructorsOsList.h();
                } else {
                    coursesInstructorsOsList.k(coursesInstructorsItem);
                }
            }
        }
        OsList groupsOsList = new OsList(table.q(rowIndex), columnInfo.h);
        groupsOsList.D();
        RealmList<String> groupsList = object.j1();
        if (groupsList != null) {
            for (String groupsItem : groupsList) {
                if (groupsItem == null) {
                    groupsOsList.h();
                } else {
                    groupsOsList.k(groupsItem);
                }
            }
        }
        OsList branchesOsList = new OsList(table.q(rowIndex), columnInfo.i);
        branchesOsList.D();
        RealmList<String> branchesList = object.E2();
        if (branchesList != null) {
            for (String branchesItem : branchesList) {
                if (branchesItem == null) {
                    branchesOsList.h();
                } else {
                    branchesOsList.k(branchesItem);
                }
            }
        }
        OsList customReportsOsList = new OsList(table.q(rowIndex), columnInfo.j);
        customReportsOsList.D();
        RealmList<String> customReportsList = object.L7();
        if (customReportsList != null) {
            for (String customReportsItem : customReportsList) {
                if (customReportsItem == null) {
                    customReportsOsList.h();
                } else {
                    customReportsOsList.k(customReportsItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of ab: column info is resolved once for the whole iterator, and every element must
     * be a MessageRecipientsDb or the cast throws.
     */
    public static void bb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.s.i(MessageRecipientsDb.class);
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        a_2 columnInfo = (a_2) realmSchema.f.a(MessageRecipientsDb.class);
        MessageRecipientsDb object = null;
        while (objects.hasNext()) {
            object = (MessageRecipientsDb) objects.next();
            // Objects already in cache are skipped, so an object that appears twice in the
            // iterator is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.j9().d != null && realmObjectProxy.j9().d.l.c.equals(realm.l.c)) {
                        // Proxies from a realm at the same path are recorded with their existing
                        // row index and get no new row.
                        cache.put(object, realmObjectProxy.j9().c.H());
                        continue;
                    }
                }
                // From here the steps match ab: the row is created, its index cached, then the six
                // lists are written in the same order.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList usersOsList = new OsList(table.q(rowIndex), columnInfo.e);
                usersOsList.D();
                RealmList<String> usersList = object.la();
                if (usersList != null) {
                    for (String usersItem : usersList) {
                        if (usersItem == null) {
                            usersOsList.h();
                        } else {
                            usersOsList.k(usersItem);
                        }
                    }
                }
                OsList coursesOsList = new OsList(table.q(rowIndex), columnInfo.f);
                coursesOsList.D();
                RealmList<String> coursesList = object.w0();
                if (coursesList != null) {
                    for (String coursesItem : coursesList) {
                        if (coursesItem == null) {
                            coursesOsList.h();
                        } else {
                            coursesOsList.k(coursesItem);
                        }
                    }
                }
                OsList coursesInstructorsOsList = new OsList(table.q(rowIndex), columnInfo.g);
                coursesInstructorsOsList.D();
                RealmList<String> coursesInstructorsList = object.S4();
                if (coursesInstructorsList != null) {
                    for (String coursesInstructorsItem : coursesInstructorsList) {
                        if (coursesInstructorsItem == null) {
                            coursesInstructorsOsList.h();
                        } else {
                            coursesInstructorsOsList.k(coursesInstructorsItem);
                        }
                    }
                }
                OsList groupsOsList = new OsList(table.q(rowIndex), columnInfo.h);
                groupsOsList.D();
                RealmList<String> groupsList = object.j1();
                if (groupsList != null) {
                    for (String groupsItem : groupsList) {
                        if (groupsItem == null) {
                            groupsOsList.h();
                        } else {
                            groupsOsList.k(groupsItem);
                        }
                    }
                }
                OsList branchesOsList = new OsList(table.q(rowIndex), columnInfo.i);
                branchesOsList.D();
                RealmList<String> branchesList = object.E2();
                if (branchesList != null) {
                    for (String branchesItem : branchesList) {
                        if (branchesItem == null) {
                            branchesOsList.h();
                        } else {
                            branchesOsList.k(branchesItem);
                        }
                    }
                }
                OsList customReportsOsList = new OsList(table.q(rowIndex), columnInfo.j);
                customReportsOsList.D();
                RealmList<String> customReportsList = object.L7();
                if (customReportsList != null) {
                    for (String customReportsItem : customReportsList) {
                        if (customReportsItem == null) {
                            customReportsOsList.h();
                        } else {
                            customReportsOsList.k(customReportsItem);
                        }
                    }
                }
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public ProxyState<?> j9() {
        return j;
    }

    /**
     * Combines realm path, table name and row index, the same three values that equals compares.
     * With null path and name and row 5: 17, then 527, then 16337, then 16337*31+5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = j.d.l.c;
        String tableName = j.c.k().o();
        long rowIndex = j.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its high and low halves; for index 5 this
        // gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for two t1_2 proxies with the same realm path, the same r() result, the same
     * version ID, the same table name and the same row index; each check returns false on the
     * first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (t1_2.class != o.getClass()) {
            return false;
        }
        t1_2 aMessageRecipientsDb = (t1_2)o;

        BaseRealm realm = j.d;
        BaseRealm otherRealm = aMessageRecipientsDb.j.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (realm.r() != otherRealm.r()) {
            return false;
        }

        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = j.c.k().o();
        String otherTableName = aMessageRecipientsDb.j.c.k().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        if (j.c.H() != aMessageRecipientsDb.j.c.H()) {
            return false;
        }

        return true;
    }

    /**
     * Reports only the size of each list, not its contents: a users list of two entries prints as
     * {_users:RealmList<String>[2]}. The getters it calls create and cache their wrappers.
     */
    @Override
    public String toString() {
        // When Sa returns false, the fixed text is returned and no list getter is called.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageRecipientsDb = proxy[");
        stringBuilder.append("{_users:");
        stringBuilder.append("RealmList<String>[").append(la().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_courses:");
        stringBuilder.append("RealmList<String>[").append(w0().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_courses_instructors:");
        stringBuilder.append("RealmList<String>[").append(S4().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_groups:");
        stringBuilder.append("RealmList<String>[").append(j1().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_branches:");
        stringBuilder.append("RealmList<String>[").append(E2().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_custom_reports:");
        stringBuilder.append("RealmList<String>[").append(L7().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column keys for the six list columns, e through j in the same order as the static
     * schema block.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;

        @SuppressWarnings("cast")
        public a_2(OsSchemaInfo schemaInfo) {
            // Six columns are declared, matching the six addColumnDetails calls below.
            super(6, true);
            // Looks up the class by the same name the static block registers, then resolves each
            // column by its name pair.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MessageRecipientsDb");
            this.e = addColumnDetails("_users", "users", objectSchemaInfo);
            this.f = addColumnDetails("_courses", "courses", objectSchemaInfo);
            this.g = addColumnDetails("_courses_instructors", "courses_instructors", objectSchemaInfo);
            this.h = addColumnDetails("_groups", "groups", objectSchemaInfo);
            this.i = addColumnDetails("_branches", "branches", objectSchemaInfo);
            this.j = addColumnDetails("_custom_reports", "custom_reports", objectSchemaInfo);
        }

        /**
         * Copies all six keys, so dst resolves the same columns as src; both arguments must be a_2
         * or the casts throw.
         */
        @Override
        @SuppressWarnings("cast")
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
        }
    }
}
