/*
 * Maps a ChoiceModel onto a row of the "ChildAnswerDb" table, whose columns are an integer id and
 * a single link to an "AnswersDb" object. Va copies a plain object into a Realm. It builds the row
 * with OsObjectBuilder, fills the thread-local object context, constructs a proxy, and then copies
 * the linked target recursively through x1_2. Wa writes a row directly with native table calls and
 * returns its row key. The instance accessors read and write through the ProxyState f, using the
 * column keys held in e, which realm$injectObjectContext fills from that same context.
 */
package io.realm;

import app.model.ChoiceModel;
import app.model.QuestionModel;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class h2_2 extends ChoiceModel implements io.realm.internal.RealmObjectProxy {

    /**
     * Built once by the static block below; the id property comes first and the link property
     * second.
     */
    public static final OsObjectSchemaInfo g;

    // Schema of the "ChildAnswerDb" table: an integer id and a link to "AnswersDb".
    static {
        long[] properties = new long[2];
        long[] linkProperties = new long[0];

        properties[0] = Property.nativeCreatePersistedProperty("id","",Property.a(RealmFieldType.INTEGER,true),false,false);
        // The link is stored as "_answers" and exposed as "answers"; a_2 and setTarget both refer
        // to the "_answers" name.
        properties[1] = Property.nativeCreatePersistedLinkProperty("answers","_answers",Property.a(RealmFieldType.OBJECT,false),"AnswersDb");

        OsObjectSchemaInfo info = new OsObjectSchemaInfo("","ChildAnswerDb",false,null);
        OsObjectSchemaInfo.a(info.j,properties,linkProperties);
        g = info;
    }

    /**
     * Column keys for this table: e.e is the id column and e.f is the link column.
     */
    public a_2 e;
    /**
     * Carries the Realm in f.d and the row in f.c, plus the flag and the excluded-field list
     * copied from the object context.
     */
    public ProxyState<ChoiceModel> f;

    public h2_2() {
        f.b();
    }

    /**
     * Returns obj unchanged when it is already a non-frozen proxy of a Realm with the same path.
     * It throws when that Realm's k differs from this one's. A cache hit returns the earlier copy,
     * so an object reached twice is copied only once.
     */
    public static ChoiceModel Va(Realm realm,a_2 columnInfo, ChoiceModel obj,
        boolean update, Map<RealmModel,io.realm.internal.RealmObjectProxy> cache,Set<ImportFlag> set) {
        if (obj instanceof io.realm.internal.RealmObjectProxy &&
        !RealmObject.isFrozen(obj) &&
        ((io.realm.internal.RealmObjectProxy)obj).realmGet$proxyState().d != null) {
            BaseRealm baseRealm = ((io.realm.internal.RealmObjectProxy)obj).realmGet$proxyState().d;
            if (baseRealm.k != realm.k) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (baseRealm.l.c.equals(realm.l.c)) {
                return obj;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.r.get();
        Object object = cache.get(obj);
        if (object != null) {
            return (ChoiceModel)object;
        }
        object = cache.get(obj);
        if (object != null) {
            return (ChoiceModel)object;
        }
        // The new row gets only the id; the link is set later, through the proxy.
        Table table = realm.s.i(ChoiceModel.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table,set);
        osObjectBuilder.g(columnInfo.e,obj.getIdValue());
        UncheckedRow row = osObjectBuilder.H();
        objectContext = (BaseRealm.RealmObjectContext)BaseRealm.r.get();
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        io.realm.internal.ColumnInfo proxyColumnInfo = realmSchema.f.a(ChoiceModel.class);
        List<String> excludeFields = Collections.emptyList();
        // The context must be filled before the proxy is constructed, so that injection sees this
        // Realm, the row and the column info, with the flag false and no excluded fields.
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = proxyColumnInfo;
        objectContext.d = false;
        objectContext.e = excludeFields;
        h2_2 proxy = new h2_2();
        objectContext.a();
        // The proxy is cached before the link is followed, so a target that links back to obj
        // resolves to this proxy instead of recursing without end.
        cache.put(obj,proxy);
        QuestionModel target = obj.getTarget();
        if (target == null) {
            proxy.setTarget(null);
        } else {
            QuestionModel answer = (QuestionModel)cache.get(target);
            if (answer != null) {
                proxy.setTarget(answer);
            } else {
                RealmSchema schema = realm.s;
                schema.a();
                // An uncached target is copied with the same update flag, cache and import flags,
                // and its result is stored as the link.
                proxy.setTarget(x1_2.copyOrUpdate(realm,(x1_2.a_2)schema.columnIndices.a(QuestionModel.class),target,update,cache,set));
            }
        }
        return proxy;
    }

    /**
     * Inserts without creating a proxy. A non-frozen proxy that already belongs to a Realm at the
     * same path just reports its existing row key.
     */
    public static long Wa(Realm realm,ChoiceModel obj,Map<RealmModel,Long> cache) {
        if (obj instanceof io.realm.internal.RealmObjectProxy && !RealmObject.isFrozen(obj) && ((io.realm.internal.RealmObjectProxy)obj).realmGet$proxyState().d != null && ((io.realm.internal.RealmObjectProxy)obj).realmGet$proxyState().d.l.c.equals(realm.l.c)) {
            return ((io.realm.internal.RealmObjectProxy)obj).realmGet$proxyState().c.H();
        }
        Table table = realm.s.i(ChoiceModel.class);
        long j = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        a_2 columnInfo = (a_2)realmSchema.f.a(ChoiceModel.class);
        long rowIndex = OsObject.createRow(table);
        // The row key is cached before the link is followed, so a cycle back to obj reuses this
        // row.
        cache.put(obj,rowIndex);
        Table.nativeSetLong(j,columnInfo.e,rowIndex,obj.getIdValue(),false);
        QuestionModel target = obj.getTarget();
        if (null != target) {
            Long rowIndex_2 = cache.get(target);
            if (null == rowIndex_2) {
                // A target that has not been inserted yet is inserted now, and its new row key
                // becomes the link value.
                rowIndex_2 = x1_2.insert(realm,target,cache);
            }
            Table.nativeSetLink(j,columnInfo.f,rowIndex,rowIndex_2,false);
        } else {
            Table.nativeNullifyLink(j,columnInfo.f,rowIndex);
        }
        return rowIndex;
    }

    @Override
    public void setTarget(QuestionModel target) {
        if (f.b) {
            if (f.e && !f.f.contains("_answers")) {
                Realm realm = (Realm) f.d;
                if (target != null && !(target instanceof io.realm.internal.RealmObjectProxy)) {
                    // A target that is not a proxy is replaced by the result of realm.H, because
                    // the write below reads the row key from the target's proxy state.
                    target = realm.H(target);
                }
                io.realm.internal.Row row = f.c;
                if (target == null) {
                    row.w(e.f);
                } else {
                    f.a(target);
                    row.k().B(e.f, row.H(), ((io.realm.internal.RealmObjectProxy) target).realmGet$proxyState().c.H(), true);
                }
            }
        } else {
            f.d.d();
            if (target == null) {
                f.c.w(e.f);
            } else {
                f.a(target);
                f.c.q(e.f, ((io.realm.internal.RealmObjectProxy) target).realmGet$proxyState().c.H());
            }
        }
    }

    @Override
    public void setId(int value) {
        if (f.b) {
            if (f.e) {
                io.realm.internal.Row row = f.c;
                row.k().C(e.e,row.H(),(long)value,true);
            }
        } else {
            f.d.d();
            f.c.s(e.e,(long)value);
        }
    }

    @Override
    public int getIdValue() {
        f.d.d();
        // setId only stores int values, so narrowing the stored long back to int returns them
        // unchanged.
        return (int)f.c.p(e.e);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (h2_2.class != obj.getClass()) {
            return false;
        }
        obj = (h2_2)obj;
        BaseRealm realm = f.d;
        BaseRealm otherRealm = ((h2_2)obj).f.d;
        String path = realm.l.c;
        String str = otherRealm.l.c;
        if (path == null) {
            if (str != null) {
                return false;
            }
        } else if (!path.equals(str)) {
            return false;
        }
        if (realm.r() != otherRealm.r()) {
            return false;
        }
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }
        path = f.c.k().o();
        str = ((h2_2)obj).f.c.k().o();
        if (path == null) {
            if (str != null) {
                return false;
            }
        } else if (!path.equals(str)) {
            return false;
        }
        if (f.c.H() != ((h2_2)obj).f.c.H()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String path = f.d.l.c;
        int tableNameHash = 0;
        int hashCode = path != null ? path.hashCode() : 0;
        String tableName = f.c.k().o();
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }
        long rowKey = f.c.H();
        return (((hashCode + 527) * 31 + tableNameHash) * 31) + ((int)(rowKey ^ rowKey >>> 32));
    }

    @Override
    public QuestionModel getTarget() {
        // Returns null when f.c.y(e.f) is true; otherwise it builds the QuestionModel from
        // f.c.C(e.f) with no excluded fields.
        f.d.d();
        if (f.c.y(e.f)) {
            return null;
        }
        return f.d.e(QuestionModel.class,f.c.C(e.f),false,Collections.emptyList());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return f;
    }

    @Override
    public void realm$injectObjectContext() {
        if (f != null) {
            return;
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.r.get();
        e = (a_2)objectContext.c;
        f = new ProxyState<ChoiceModel>(this);
        f.d = objectContext.a;
        f.c = objectContext.b;
        f.e = objectContext.d;
        f.f = objectContext.e;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder b = new StringBuilder("ChildAnswerDb = proxy[");
        b.append("{id:");
        b.append(getIdValue());
        b.append("}");
        b.append(",");
        b.append("{_answers:");
        b.append(getTarget() != null ? "AnswersDb" : "null");
        b.append("}");
        b.append("]");
        return b.toString();
    }

    /**
     * Holds the two column keys for "ChildAnswerDb", each looked up by name in the schema.
     */
    public static final class a_2 extends io.realm.internal.ColumnInfo 
    {
        public long f;
        public long e;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo cl = schemaInfo.a("ChildAnswerDb");
            e = a("id", "id", cl);
            // Looked up by the internal name "_answers" together with the public name "answers".
            f = a("_answers", "answers", cl);
        }

        @Override
        public final void copy(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dest) {
            a_2 source = (a_2) src;
            a_2 target = (a_2) dest;
            target.e = source.e;
            target.f = source.f;
        }
    }

}
