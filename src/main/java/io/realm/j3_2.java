/*
 * Backs the Question2 model with one row of the QuestionDb table: each getter reads a column of
 * the row held in p, and each setter writes one. Column keys come from a_2, and a new proxy gets
 * them, together with its realm and row, through the shared RealmObjectContext that Va fills and
 * r6 copies into p. Va copies an object in through OsObjectBuilder, either onto the row with the
 * same id or into a new row, recursing into the linked answers, options and child entries. Wa does
 * the same by writing native cells directly and returns the row key. Both keep an identity cache,
 * so an object reached twice, or through a cycle, maps to one row.
 */
package io.realm;

import app.model.QuestionModel;
import app.model.Question2;
import app.model.ResultModel;
import app.model.UnitModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy subclass of Question2 whose accessors go through the row in p. Changing a property means
 * keeping a_2, the static schema, the accessors, Va, Wa and toString in step.
 */
public class j3_2 extends Question2 implements RealmObjectProxy {

    /**
     * Holds one native column key per QuestionDb property. The accessors index the row with these
     * keys.
     */
    public static final class a_2 extends ColumnInfo {

        /**
         * e is id, f text, g text_simplified, h _type, i _answers, j _correct_answers, k
         * _user_answers, l user_score, m feedback, n _options, o weight and p _child_questions.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;
        public long o;
        public long p;


        /**
         * Looks up the QuestionDb entry in the given schema and fills one key per property. The 12
         * passed to super equals the number of columns registered below and in the static block.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(12, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("QuestionDb");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("text", "text", objectSchemaInfo);
            this.g = a("text_simplified", "text_simplified", objectSchemaInfo);
            // Some properties pass two different names, for example "_type" and "type". toString
            // labels always use the first of the two.
            this.h = a("_type", "type", objectSchemaInfo);
            this.i = a("_answers", "answers", objectSchemaInfo);
            this.j = a("_correct_answers", "correct_answers", objectSchemaInfo);
            this.k = a("_user_answers", "user_answers", objectSchemaInfo);
            this.l = a("user_score", "user_score", objectSchemaInfo);
            this.m = a("feedback", "feedback", objectSchemaInfo);
            this.n = a("_options", "options", objectSchemaInfo);
            this.o = a("weight", "weight", objectSchemaInfo);
            this.p = a("_child_questions", "child_questions", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
            dstInfo.o = srcInfo.o;
            dstInfo.p = srcInfo.p;
        }
    }

    /**
     * Schema description of QuestionDb, built once in the static block below.
     */
    public static final OsObjectSchemaInfo r;
    /**
     * Column keys for the row in p. a_2 also has a field named o (weight), which the accessors
     * reach as o.o.
     */
    public a_2 o;
    /**
     * Filled by r6 from the context: p.d holds the realm, p.c the row, p.e the boolean flag and
     * p.f the list of excluded field names.
     */
    public ProxyState<Question2> p;
    /**
     * Wrapper around the child_questions list, created on first use and then reused by getEntries.
     */
    public RealmList<ResultModel> q;

    // Schema of the QuestionDb table as this proxy expects it
    static {
        // Declares the QuestionDb table with 12 properties, the same count a_2 passes to its super
        // constructor.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "QuestionDb", false, 12, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, false);
        builder.b("", "text", RealmFieldType.STRING, false, false, false);
        builder.b("", "text_simplified", RealmFieldType.STRING, false, false, false);
        builder.b("_type", "type", RealmFieldType.STRING, false, false, false);
        // Scalar columns are added with b and links with a, naming the target table: three
        // AnswersDb links, one UnitOptionsDb link, and a ChildQuestionDb list.
        builder.a("_answers", "answers", RealmFieldType.OBJECT, "AnswersDb");
        builder.a("_correct_answers", "correct_answers", RealmFieldType.OBJECT, "AnswersDb");
        builder.a("_user_answers", "user_answers", RealmFieldType.OBJECT, "AnswersDb");
        builder.b("", "user_score", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "feedback", RealmFieldType.STRING, false, false, false);
        builder.a("_options", "options", RealmFieldType.OBJECT, "UnitOptionsDb");
        builder.b("", "weight", RealmFieldType.INTEGER, false, false, false);
        builder.a("_child_questions", "child_questions", RealmFieldType.LIST, "ChildQuestionDb");
        // The finished description stays in r for the lifetime of the class.
        r = builder.d();
    }

    /**
     * p must be non-null when this body runs, since p.b() is called on it. r6 is the method in
     * this class that assigns p.
     */
    public j3_2() {
        p.b();
    }

    @Override
    public void r6() {
        if (this.p != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.o = (a_2) context.c;
        this.p = new ProxyState<Question2>(this);
        p.d = context.a;
        p.c = context.b;
        p.e = context.d;
        p.f = context.e;
    }

    @Override
    public ProxyState<?> j9() {
        return p;
    }

    @Override
    public Integer getId5() {
        p.d.d();
        if (p.c.u(o.e)) {
            return null;
        }
        return (int) p.c.p(o.e);
    }

    @Override
    public String getText() {
        p.d.d();
        return p.c.E(o.f);
    }

    @Override
    public String getTextSimplified() {
        p.d.d();
        return p.c.E(o.g);
    }

    @Override
    public String getType() {
        p.d.d();
        return p.c.E(o.h);
    }

    @Override
    public QuestionModel getAnswers2() {
        p.d.d();
        if (p.c.y(o.i)) {
            return null;
        }
        return p.d.e(QuestionModel.class, p.c.C(o.i), false, Collections.<String>emptyList());
    }

    @Override
    public QuestionModel getCorrectAnswers2() {
        p.d.d();
        if (p.c.y(o.j)) {
            return null;
        }
        return p.d.e(QuestionModel.class, p.c.C(o.j), false, Collections.<String>emptyList());
    }

    @Override
    public QuestionModel getUserAnswers() {
        p.d.d();
        if (p.c.y(o.k)) {
            return null;
        }
        return p.d.e(QuestionModel.class, p.c.C(o.k), false, Collections.<String>emptyList());
    }

    @Override
    public Integer getUserScore() {
        p.d.d();
        if (p.c.u(o.l)) {
            return null;
        }
        return (int) p.c.p(o.l);
    }

    @Override
    public String getDetail() {
        p.d.d();
        return p.c.E(o.m);
    }

    @Override
    public UnitModel getOptions() {
        p.d.d();
        if (p.c.y(o.n)) {
            return null;
        }
        return p.d.e(UnitModel.class, p.c.C(o.n), false, Collections.<String>emptyList());
    }

    @Override
    public Integer getWeight() {
        p.d.d();
        if (p.c.u(o.o)) {
            return null;
        }
        return (int) p.c.p(o.o);
    }

    @Override
    public RealmList<ResultModel> getEntries() {
        p.d.d();
        // use the cached value if available
        if (q != null) {
            return q;
        } else {
            OsList osList = p.c.r(o.p);
            q = new RealmList<ResultModel>(ResultModel.class, osList, p.d);
            return q;
        }
    }

    /**
     * Sets the _answers link. When p.b is true, nothing is written unless p.e is true and _answers
     * is absent from p.f; the link is then set through the table with the row keys of both sides.
     * Otherwise p.d.d() runs first and the link is written on the row with q. In both branches
     * null clears the link with w, and a non-null value must end up a RealmObjectProxy, since its
     * row key is read through j9().
     */
    public void Xa(QuestionModel value) {
        final BaseRealm baseRealm = p.d;
        Realm realm = (Realm) baseRealm;
        if (p.b) {
            if (!p.e) {
                return;
            }
            if (p.f.contains("_answers")) {
                return;
            }
            // Replaces a value that is not a proxy with what realm.H returns, because the code
            // below casts it to RealmObjectProxy to get its row key.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }
            final Row row = p.c;
            if (value == null) {
                row.w(o.i);
                return;
            }
            p.a(value);
            row.k().B(o.i, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
        } else {
            baseRealm.d();
            if (value == null) {
                p.c.w(o.i);
                return;
            }
            p.a(value);
            p.c.q(o.i, ((RealmObjectProxy) value).j9().c.H());
        }
    }

    /**
     * Same steps as Xa, applied to the _correct_answers link in column j.
     */
    public void Ya(QuestionModel value) {
        final BaseRealm baseRealm = p.d;
        Realm realm = (Realm) baseRealm;
        if (p.b) {
            if (!p.e) {
                return;
            }
            if (p.f.contains("_correct_answers")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }
            final Row row = p.c;
            if (value == null) {
                row.w(o.j);
                return;
            }
            p.a(value);
            row.k().B(o.j, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
        } else {
            baseRealm.d();
            if (value == null) {
                p.c.w(o.j);
                return;
            }
            p.a(value);
            p.c.q(o.j, ((RealmObjectProxy) value).j9().c.H());
        }
    }

    @Override
    public void setDefaultNext(QuestionModel value) {
        final BaseRealm baseRealm = p.d;
        Realm realm = (Realm) baseRealm;
        if (p.b) {
            if (!p.e) {
                return;
            }
            if (p.f.contains("_user_answers")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }
            final Row row = p.c;
            if (value == null) {
                row.w(o.k);
                return;
            }
            p.a(value);
            row.k().B(o.k, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
        } else {
            baseRealm.d();
            if (value == null) {
                p.c.w(o.k);
                return;
            }
            p.a(value);
            p.c.q(o.k, ((RealmObjectProxy) value).j9().c.H());
        }
    }

    /**
     * Same steps as Xa for the _options link in column n, taking a UnitModel value.
     */
    public void Za(UnitModel value) {
        final BaseRealm baseRealm = p.d;
        Realm realm = (Realm) baseRealm;
        if (p.b) {
            if (!p.e) {
                return;
            }
            if (p.f.contains("_options")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }
            final Row row = p.c;
            if (value == null) {
                row.w(o.n);
                return;
            }
            p.a(value);
            row.k().B(o.n, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
        } else {
            baseRealm.d();
            if (value == null) {
                p.c.w(o.n);
                return;
            }
            p.a(value);
            p.c.q(o.n, ((RealmObjectProxy) value).j9().c.H());
        }
    }

    @Override
    public void setChildren(RealmList<ResultModel> value) {
        if (p.b) {
            if (!p.e) {
                return;
            }
            if (p.f.contains("_child_questions")) {
                return;
            }
            if (!value.r()) {
                Realm realm = (Realm) p.d;
                RealmList<ResultModel> original = value;
                value = new RealmList<ResultModel>();
                for (ResultModel item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.M(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }
        // From here on every item must be a proxy, since its row key is read through j9().
        p.d.d();
        OsList osList = p.c.r(o.p);
        int objects = value.size();
        // Equal sizes overwrite the list slot by slot, keeping its length; any other size clears
        // the list and refills it. For example, 3 new items over 3 stored ones take the first
        // path, while 2 over 3 clear the list and append 2 keys.
        if (objects == osList.P()) {
            // Update Mode
            for (int i = 0; i < objects; i++) {
                ResultModel child = value.get(i);
                p.a(child);
                osList.w(i, ((RealmObjectProxy) child).j9().c.H());
            }
        } else {
            // Clear and update
            osList.D();
            for (int i = 0; i < objects; i++) {
                ResultModel child = value.get(i);
                p.a(child);
                osList.j(((RealmObjectProxy) child).j9().c.H());
            }
        }
    }

    // Copies the object into the Realm; with update set, an existing row with the same id is updated instead
    public static Question2 Va(Realm realm, a_2 columnInfo, Question2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Handles an existing proxy first, when RealmObject.Ra returns false for it and its state
        // has a realm. If that realm's k differs from this realm's, an IllegalArgumentException is
        // thrown. If its path l.c equals this realm's, the object is returned unchanged and
        // nothing is copied. Any other proxy falls through and is copied like a plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.j9().d != null) {
                final BaseRealm otherRealm = objectProxy.j9().d;
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        // cache maps each source object to the proxy already made for it during this copy, so an
        // object reached twice resolves to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Question2) cachedRealmObject;
        }

        Question2 realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by id: a null id with g, any other id with f on
        // its long value. A result of -1 means no row was found and switches to the insert path.
        // For example, update with id 42 and no row 42 inserts a new row, while the links are
        // still copied with update true.
        if (canUpdate) {
            Table table = realm.s.i(Question2.class);
            long pkColumnKey = columnInfo.e;
            Number primaryKeyValue = object.getId5();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = table.g(pkColumnKey);
            } else {
                rowIndex = table.f(pkColumnKey, primaryKeyValue.longValue());
            }
            if (rowIndex != -1L) {
                j3_2 existingProxy;
                // The context is filled just before new j3_2() because r6 reads it.
                // objectContext.a() sits in finally, so it runs even if construction or caching
                // throws.
                try {
                    UncheckedRow row = table.q(rowIndex);
                    List<String> excludeFields = Collections.<String>emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    existingProxy = new j3_2();
                    // Cached before any field is written, so nested copies that point back to this
                    // object reuse this proxy.
                    cache.put(object, existingProxy);
                } finally {
                    objectContext.a();
                }
                realmObject = existingProxy;
            } else {
                canUpdate = false;
            }
        }

        // Update path: every column, including the links and the list, is written into the builder
        // and then applied to the found row with M. realmObject already holds the existing proxy.
        if (canUpdate) {
            Table table = realm.s.i(Question2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            RealmSchema schema = realm.s;

            builder.g(columnInfo.e, object.getId5());
            builder.z(columnInfo.f, object.getText());
            builder.z(columnInfo.g, object.getTextSimplified());
            builder.z(columnInfo.h, object.getType());

            QuestionModel answersObj = object.getAnswers2();
            if (answersObj == null) {
                // A null link is written with j. A target already in cache is reused; otherwise
                // schema.a() is called and the target is copied with update true through
                // x1_2.copyOrUpdate.
                builder.j(columnInfo.i);
            } else {
                QuestionModel cache2 = (QuestionModel) cache.get(answersObj);
                if (cache2 != null) {
                    builder.r(columnInfo.i, cache2);
                } else {
                    schema.a();
                    builder.r(columnInfo.i, x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), answersObj, true, cache, flags));
                }
            }

            QuestionModel correctAnswersObj = object.getCorrectAnswers2();
            if (correctAnswersObj == null) {
                builder.j(columnInfo.j);
            } else {
                QuestionModel cache3 = (QuestionModel) cache.get(correctAnswersObj);
                if (cache3 != null) {
                    builder.r(columnInfo.j, cache3);
                } else {
                    schema.a();
                    builder.r(columnInfo.j, x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), correctAnswersObj, true, cache, flags));
                }
            }

            QuestionModel userAnswersObj = object.getUserAnswers();
            if (userAnswersObj == null) {
                builder.j(columnInfo.k);
            } else {
                QuestionModel cache4 = (QuestionModel) cache.get(userAnswersObj);
                if (cache4 != null) {
                    builder.r(columnInfo.k, cache4);
                } else {
                    schema.a();
                    builder.r(columnInfo.k, x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), userAnswersObj, true, cache, flags));
                }
            }

            builder.g(columnInfo.l, object.getUserScore());
            builder.z(columnInfo.m, object.getDetail());

            UnitModel optionsObj = object.getOptions();
            if (optionsObj == null) {
                builder.j(columnInfo.n);
            } else {
                UnitModel cache5 = (UnitModel) cache.get(optionsObj);
                if (cache5 != null) {
                    builder.r(columnInfo.n, cache5);
                } else {
                    schema.a();
                    builder.r(columnInfo.n, b4_2.copyOrUpdate(realm, (b4_2.a_2) schema.columnIndices.a(UnitModel.class), optionsObj, true, cache, flags));
                }
            }

            builder.g(columnInfo.o, object.getWeight());

            // Children are taken from cache or copied with update true, in source order. A null
            // source list writes an empty list, so the stored list ends up empty.
            RealmList<ResultModel> entriesList = object.getEntries();
            if (entriesList != null) {
                RealmList<ResultModel> entriesManagedCopy = new RealmList<ResultModel>();
                for (int i = 0; i < entriesList.size(); i++) {
                    ResultModel entriesItem = entriesList.get(i);
                    ResultModel cacheitem = (ResultModel) cache.get(entriesItem);
                    if (cacheitem != null) {
                        entriesManagedCopy.add(cacheitem);
                    } else {
                        schema.a();
                        entriesManagedCopy.add(ChildQuestionRealmProxy.copyOrUpdate(realm, (ChildQuestionRealmProxy.ChildQuestionColumnInfo) schema.columnIndices.a(ResultModel.class), entriesItem, true, cache, flags));
                    }
                }
                builder.v(columnInfo.p, entriesManagedCopy);
            } else {
                builder.v(columnInfo.p, new RealmList<ResultModel>());
            }

            builder.M();
        } else {
            // Insert path, taken when update is false or when the id lookup found no row.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Question2) cachedCopy;
            } else {
                Table table = realm.s.i(Question2.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.g(columnInfo.e, object.getId5());
                builder.z(columnInfo.f, object.getText());
                builder.z(columnInfo.g, object.getTextSimplified());
                builder.z(columnInfo.h, object.getType());
                builder.g(columnInfo.l, object.getUserScore());
                builder.z(columnInfo.m, object.getDetail());
                builder.g(columnInfo.o, object.getWeight());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.H();
                // Same context handoff as in the update path, but the column info comes from
                // schema.f instead of the columnInfo argument.
                BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
                RealmSchema schema = realm.s;
                schema.a();
                ColumnInfo realmObjectColumnInfo = schema.f.a(Question2.class);
                final List<String> excludeFields = Collections.<String>emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = realmObjectColumnInfo;
                copyContext.d = false;
                copyContext.e = excludeFields;
                j3_2 realmObjectCopy = new j3_2();
                realmObject = realmObjectCopy;
                // copyContext.a() runs right after construction, before any setter is called on
                // the new proxy.
                copyContext.a();
                cache.put(object, realmObjectCopy);

                // Finally add all fields that reference other Realm Objects, either directly or through a list
                QuestionModel answersObj = object.getAnswers2();
                // Links are set through the proxy's own setters. Nested copies receive the
                // caller's update flag, not canUpdate, so they may still update rows that match by
                // key.
                if (answersObj == null) {
                    realmObjectCopy.Xa(null);
                } else {
                    QuestionModel cache2 = (QuestionModel) cache.get(answersObj);
                    if (cache2 != null) {
                        realmObjectCopy.Xa(cache2);
                    } else {
                        schema.a();
                        realmObjectCopy.Xa(x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), answersObj, update, cache, flags));
                    }
                }

                QuestionModel correct_answersObj = object.getCorrectAnswers2();
                if (correct_answersObj == null) {
                    realmObjectCopy.Ya(null);
                } else {
                    QuestionModel cache2 = (QuestionModel) cache.get(correct_answersObj);
                    if (cache2 != null) {
                        realmObjectCopy.Ya(cache2);
                    } else {
                        schema.a();
                        realmObjectCopy.Ya(x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), correct_answersObj, update, cache, flags));
                    }
                }

                QuestionModel user_answersObj = object.getUserAnswers();
                if (user_answersObj == null) {
                    realmObjectCopy.setDefaultNext(null);
                } else {
                    QuestionModel cache2 = (QuestionModel) cache.get(user_answersObj);
                    if (cache2 != null) {
                        realmObjectCopy.setDefaultNext(cache2);
                    } else {
                        schema.a();
                        realmObjectCopy.setDefaultNext(x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), user_answersObj, update, cache, flags));
                    }
                }

                UnitModel optionsObj = object.getOptions();
                if (optionsObj == null) {
                    realmObjectCopy.Za(null);
                } else {
                    UnitModel cache2 = (UnitModel) cache.get(optionsObj);
                    if (cache2 != null) {
                        realmObjectCopy.Za(cache2);
                    } else {
                        schema.a();
                        realmObjectCopy.Za(b4_2.copyOrUpdate(realm, (b4_2.a_2) schema.columnIndices.a(UnitModel.class), optionsObj, update, cache, flags));
                    }
                }

                // The copy's list is cleared and then filled in source order. When the source list
                // is null, the list is left untouched.
                RealmList<ResultModel> entriesList = object.getEntries();
                if (entriesList != null) {
                    RealmList<ResultModel> entriesRealmList = realmObjectCopy.getEntries();
                    entriesRealmList.clear();
                    for (int i = 0; i < entriesList.size(); i++) {
                        final ResultModel entriesItem = entriesList.get(i);
                        final ResultModel cachecached = (ResultModel) cache.get(entriesItem);
                        if (cachecached != null) {
                            entriesRealmList.add(cachecached);
                        } else {
                            schema.a();
                            entriesRealmList.add(ChildQuestionRealmProxy.copyOrUpdate(realm, (ChildQuestionRealmProxy.ChildQuestionColumnInfo) schema.columnIndices.a(ResultModel.class), entriesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        // Holds the existing proxy on the update path, or the new or cached one on the insert
        // path.
        return realmObject;
    }

    // Writes the object straight into its table row, found or created by id, and returns the row key
    public static long Wa(Realm realm, Question2 object, Map<RealmModel, Long> cache) {
        // A proxy whose realm path matches this realm's is not rewritten, and its row key is
        // returned. Otherwise the row is found by id, and a row with that id is created only when
        // none exists, so inserting the same id twice overwrites one row.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.j9().d != null && objectProxy.j9().d.l.c.equals(realm.l.c)) {
                return objectProxy.j9().c.H();
            }
        }
        Table table = realm.s.i(Question2.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(Question2.class);
        long pkColumnKey = columnInfo.e;
        long rowIndex;
        // A null id is searched with nativeFindFirstNull, and any other id by its int value. For
        // example, id 7 gives the key of a row holding 7, or -1.
        if (object.getId5() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId5().intValue());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId5());
        }
        // The row key is cached before the links are written, so a linked object that refers back
        // to this one resolves to this row instead of being inserted again.
        cache.put(object, rowIndex);
        // Each nullable string is either set or explicitly nulled, so a null in the source
        // overwrites an old value in a reused row.
        String realmGet$text = object.getText();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }
        String realmGet$textSimplified = object.getTextSimplified();
        if (realmGet$textSimplified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$textSimplified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }
        String realmGet$type = object.getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        // Each link reuses a cached row key or inserts its target with x1_2.insert, then points
        // the cell at that key. A null source link nullifies the cell.
        QuestionModel answersObj = object.getAnswers2();
        if (answersObj != null) {
            Long cacheanswers = cache.get(answersObj);
            if (cacheanswers == null) {
                cacheanswers = x1_2.insert(realm, answersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.i, rowIndex, cacheanswers, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.i, rowIndex);
        }

        QuestionModel correct_answersObj = object.getCorrectAnswers2();
        if (correct_answersObj != null) {
            Long cachecorrect_answers = cache.get(correct_answersObj);
            if (cachecorrect_answers == null) {
                cachecorrect_answers = x1_2.insert(realm, correct_answersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.j, rowIndex, cachecorrect_answers, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.j, rowIndex);
        }

        QuestionModel user_answersObj = object.getUserAnswers();
        if (user_answersObj != null) {
            Long cacheuser_answers = cache.get(user_answersObj);
            if (cacheuser_answers == null) {
                cacheuser_answers = x1_2.insert(realm, user_answersObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.k, rowIndex, cacheuser_answers, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.k, rowIndex);
        }

        // user_score and weight are widened to long for storage, and a null value writes a null
        // cell.
        Number realmGet$userScore = object.getUserScore();
        if (realmGet$userScore != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.l, rowIndex, realmGet$userScore.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.l, rowIndex, false);
        }
        String realmGet$detail = object.getDetail();
        if (realmGet$detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.m, rowIndex, realmGet$detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.m, rowIndex, false);
        }

        UnitModel optionsObj = object.getOptions();
        if (optionsObj != null) {
            Long cacheoptions = cache.get(optionsObj);
            if (cacheoptions == null) {
                cacheoptions = b4_2.insert(realm, optionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.n, rowIndex, cacheoptions, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.n, rowIndex);
        }

        Number realmGet$weight = object.getWeight();
        if (realmGet$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.o, rowIndex, realmGet$weight.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.o, rowIndex, false);
        }

        // The list is opened on the row just found or created.
        OsList childQuestionsOsList = new OsList(table.q(rowIndex), columnInfo.p);
        RealmList<ResultModel> entriesList = object.getEntries();
        // Equal sizes overwrite the keys in place. In any other case, including a null source
        // list, the list is cleared and then appended to, so a null list leaves it empty. For
        // example, 2 entries over 2 stored keys are overwritten, while 2 over 5 leave 2.
        if (entriesList != null && entriesList.size() == childQuestionsOsList.P()) {
            // Update Mode
            int objectCount = entriesList.size();
            for (int i = 0; i < objectCount; i++) {
                ResultModel entriesItem = entriesList.get(i);
                Long cacheItemIndexentries = cache.get(entriesItem);
                if (cacheItemIndexentries == null) {
                    cacheItemIndexentries = ChildQuestionRealmProxy.insert(realm, entriesItem, cache);
                }
                childQuestionsOsList.w(i, cacheItemIndexentries);
            }
        } else {
            // Remove original and repopulate all
            childQuestionsOsList.D();
            if (entriesList != null) {
                for (ResultModel entriesItem : entriesList) {
                    Long cacheItemIndexentries = cache.get(entriesItem);
                    if (cacheItemIndexentries == null) {
                        cacheItemIndexentries = ChildQuestionRealmProxy.insert(realm, entriesItem, cache);
                    }
                    childQuestionsOsList.j(cacheItemIndexentries);
                }
            }
        }

        // This is the same key stored in cache for the object.
        return rowIndex;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.Sa(this) is false, before any getter runs.
        // Otherwise each property is written as {name:value} using the first name registered in
        // a_2. Links show only their target table name or null, and the list shows its size, for
        // example {_child_questions:RealmList<ChildQuestionDb>[3]}.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QuestionDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId5() != null ? getId5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getText() != null ? getText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text_simplified:");
        stringBuilder.append(getTextSimplified() != null ? getTextSimplified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_answers:");
        stringBuilder.append(getAnswers2() != null ? "AnswersDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_correct_answers:");
        stringBuilder.append(getCorrectAnswers2() != null ? "AnswersDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_user_answers:");
        stringBuilder.append(getUserAnswers() != null ? "AnswersDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_score:");
        stringBuilder.append(getUserScore() != null ? getUserScore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedback:");
        stringBuilder.append(getDetail() != null ? getDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_options:");
        stringBuilder.append(getOptions() != null ? "UnitOptionsDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(getWeight() != null ? getWeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_child_questions:");
        stringBuilder.append("RealmList<ChildQuestionDb>[").append(getEntries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row key using 17 and 31. The key's high and low
        // halves are XORed into an int: key 5 contributes 5, while 4294967297 contributes 0
        // because both halves are 1. equals checks the path, table name and key, so equal proxies
        // hash alike.
        String realmName = p.d.l.c;
        String tableName = p.c.k().o();
        long rowIndex = p.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only when both are exactly j3_2 and they share the realm path, the
        // r() result, the version id of n, the table name and the row key. Column values are never
        // compared, so two different rows with identical data are not equal.
        if (this == o) return true;
        if (o == null) return false;
        if (j3_2.class != o.getClass()) return false;

        j3_2 aQuestionDb = (j3_2) o;

        final BaseRealm realm = p.d;
        final BaseRealm otherRealm = aQuestionDb.p.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        // Null-safe comparison of the paths: two null paths count as equal, while one null path
        // does not match a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.r() != otherRealm.r()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = p.c.k().o();
        String otherTableName = aQuestionDb.p.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (p.c.H() != aQuestionDb.p.c.H()) return false;

        return true;
    }

}
