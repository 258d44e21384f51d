/*
 * Maps the stored type named "CourseUnitDb" onto ExamModel. a_2 resolves the 38 column indices
 * once per schema, the static block declares the schema this proxy expects, and each accessor
 * reads or writes one column of the row bound to the instance. r6 binds a new instance to the
 * realm, row and column info left in the thread-local object context, and copyOrUpdate fills that
 * context just before each construction. copyOrUpdate yields a managed copy of any ExamModel,
 * while both insertOrUpdate methods write straight into the table by row key; all three reuse work
 * through a cache keyed by the source object.
 */
package io.realm;

import app.model.Completion;
import app.model.ExamModel;
import app.model.Label;
import app.model.NestedHolder;
import app.model.Question2;
import app.model.Resource;
import app.model.SectionRef;
import app.model.SessionList;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy for CourseUnitDb objects stored in a Realm.
 * Every getter and setter reads or writes the backing row of the object.
 */
@SuppressWarnings("all")
public class l2_2 extends app.model.ExamModel
    implements RealmObjectProxy {

    /**
     * Holds the column index of every stored property so that accessors, copy paths and insert
     * paths can address columns by number through columnInfo. A column added to the type needs a
     * field here, its lookup in the constructor, its line in b and its entry in the static schema
     * block. A field left unassigned stays at the Java default of 0, so its accessors would
     * address column index 0.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Primary key column: both insert paths search it for the object's id and create missing
         * rows keyed by it, and copyOrUpdate looks up existing rows with it.
         */
        public long idColumnIndex;
        public long nameColumnIndex;
        public long typeInternalColumnIndex;
        public long typeActualColumnIndex;
        /**
         * List column of question links behind getItemsValue and setItemsValue; the excluded-field
         * check in setItemsValue looks for its stored name "__questionsDecrypted", not the
         * property name.
         */
        public long questionsDecryptedColumnIndex;
        /**
         * Read and written as a primitive boolean by isActiveValue and setActiveValue, so these
         * accessors never yield null for this column.
         */
        public long hasBeenShuffledColumnIndex;
        /**
         * Link column; the accessors read and write it as UnitModel, while the schema names its
         * target type "UnitOptionsDb".
         */
        public long optionsColumnIndex;
        public long sequentalColumnIndex;
        public long completionColumnIndex;
        public long mobileCompatibleColumnIndex;
        public long offlineCompatibleColumnIndex;
        public long statusColumnIndex;
        public long compatibilityColumnIndex;
        public long maxTimeAllowedColumnIndex;
        public long timeLimitActionColumnIndex;
        public long completionThresholdColumnIndex;
        public long unitContentIdColumnIndex;
        public long temporaryColumnIndex;
        public long dividerColumnIndex;
        public long dividerIdColumnIndex;
        public long delayAvailabilityColumnIndex;
        public long sampleColumnIndex;
        public long dataInternalColumnIndex;
        public long completionStatusColumnIndex;
        public long completionDateColumnIndex;
        public long completionTimestampColumnIndex;
        public long completionScoreColumnIndex;
        public long attemptsSoFarColumnIndex;
        /**
         * Plain string column, separate from the two question list columns; only getSubtitleRaw
         * reads it among the getters.
         */
        public long questionsColumnIndex;
        public long marketplaceCourseColumnIndex;
        public long fileColumnIndex;
        public long videoColumnIndex;
        /**
         * Second list of question links, behind getAnswersValue and setAnswersValue; its exclusion
         * check uses the stored name "_questions_plaintext".
         */
        public long questionsPlaintextColumnIndex;
        public long extraParamsColumnIndex;
        public long assignmentColumnIndex;
        public long iltColumnIndex;
        public long requiresInitializationColumnIndex;
        public long alwaysRequiresInitializationColumnIndex;

        /**
         * Resolves every index from the "CourseUnitDb" entry of the schema. Each lookup gets the
         * stored column name first and a second name; the two differ only where the stored name
         * carries one extra leading underscore, as with "_typeInternal" and "typeInternal" or
         * "__questionsDecrypted" and "_questionsDecrypted".
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // 38 equals the number of index fields declared above and the property count given to
            // the schema builder in the static block, so keep all three in step when a column is
            // added or removed.
            super(38, true);
            // All lookups below run against this one object schema, so the indices belong to the
            // "CourseUnitDb" table and are only meaningful for rows of that table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CourseUnitDb");
            this.idColumnIndex = a("id", "id", objectSchemaInfo);
            this.nameColumnIndex = a("name", "name", objectSchemaInfo);
            this.typeInternalColumnIndex = a("_typeInternal", "typeInternal", objectSchemaInfo);
            this.typeActualColumnIndex = a("_typeActual", "typeActual", objectSchemaInfo);
            // The stored name has two underscores and the second name one; setItemsValue tests the
            // excluded fields against the two-underscore form.
            this.questionsDecryptedColumnIndex = a("__questionsDecrypted", "_questionsDecrypted", objectSchemaInfo);
            this.hasBeenShuffledColumnIndex = a("hasBeenShuffled", "hasBeenShuffled", objectSchemaInfo);
            // The accessors expose this link as UnitModel; the setter's exclusion check uses
            // "_options", the first of the two names.
            this.optionsColumnIndex = a("_options", "options", objectSchemaInfo);
            this.sequentalColumnIndex = a("sequental", "sequental", objectSchemaInfo);
            this.completionColumnIndex = a("_completion", "completion", objectSchemaInfo);
            this.mobileCompatibleColumnIndex = a("mobile_compatible", "mobile_compatible", objectSchemaInfo);
            this.offlineCompatibleColumnIndex = a("offline_compatible", "offline_compatible", objectSchemaInfo);
            this.statusColumnIndex = a("status", "status", objectSchemaInfo);
            this.compatibilityColumnIndex = a("_compatibility", "compatibility", objectSchemaInfo);
            this.maxTimeAllowedColumnIndex = a("maxtimeallowed", "maxtimeallowed", objectSchemaInfo);
            this.timeLimitActionColumnIndex = a("timelimitaction", "timelimitaction", objectSchemaInfo);
            this.completionThresholdColumnIndex = a("completion_threshold", "completion_threshold", objectSchemaInfo);
            this.unitContentIdColumnIndex = a("unit_content_id", "unit_content_id", objectSchemaInfo);
            this.temporaryColumnIndex = a("temporary", "temporary", objectSchemaInfo);
            this.dividerColumnIndex = a("divider", "divider", objectSchemaInfo);
            this.dividerIdColumnIndex = a("divider_id", "divider_id", objectSchemaInfo);
            this.delayAvailabilityColumnIndex = a("_delay_availability", "delay_availability", objectSchemaInfo);
            this.sampleColumnIndex = a("sample", "sample", objectSchemaInfo);
            this.dataInternalColumnIndex = a("dataInternal", "dataInternal", objectSchemaInfo);
            this.completionStatusColumnIndex = a("_completion_status", "completion_status", objectSchemaInfo);
            this.completionDateColumnIndex = a("completion_date", "completion_date", objectSchemaInfo);
            this.completionTimestampColumnIndex = a("completion_timestamp", "completion_timestamp", objectSchemaInfo);
            this.completionScoreColumnIndex = a("completion_score", "completion_score", objectSchemaInfo);
            this.attemptsSoFarColumnIndex = a("attempts_so_far", "attempts_so_far", objectSchemaInfo);
            this.questionsColumnIndex = a("questions", "questions", objectSchemaInfo);
            this.marketplaceCourseColumnIndex = a("marketplace_course", "marketplace_course", objectSchemaInfo);
            this.fileColumnIndex = a("file", "file", objectSchemaInfo);
            this.videoColumnIndex = a("_video", "video", objectSchemaInfo);
            this.questionsPlaintextColumnIndex = a("_questions_plaintext", "questions_plaintext", objectSchemaInfo);
            this.extraParamsColumnIndex = a("_extra_params", "extra_params", objectSchemaInfo);
            this.assignmentColumnIndex = a("_assignment", "assignment", objectSchemaInfo);
            this.iltColumnIndex = a("_ilt", "ilt", objectSchemaInfo);
            this.requiresInitializationColumnIndex = a("requires_initialization", "requires_initialization", objectSchemaInfo);
            this.alwaysRequiresInitializationColumnIndex = a("always_requires_initialization", "always_requires_initialization", objectSchemaInfo);
        }

        /**
         * Copies all 38 indices from src to dst field by field. Both arguments are cast to a_2
         * before any assignment, so passing another ColumnInfo subtype throws ClassCastException
         * and leaves dst unchanged.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.idColumnIndex = src1.idColumnIndex;
            dst1.nameColumnIndex = src1.nameColumnIndex;
            dst1.typeInternalColumnIndex = src1.typeInternalColumnIndex;
            dst1.typeActualColumnIndex = src1.typeActualColumnIndex;
            dst1.questionsDecryptedColumnIndex = src1.questionsDecryptedColumnIndex;
            dst1.hasBeenShuffledColumnIndex = src1.hasBeenShuffledColumnIndex;
            dst1.optionsColumnIndex = src1.optionsColumnIndex;
            dst1.sequentalColumnIndex = src1.sequentalColumnIndex;
            dst1.completionColumnIndex = src1.completionColumnIndex;
            dst1.mobileCompatibleColumnIndex = src1.mobileCompatibleColumnIndex;
            dst1.offlineCompatibleColumnIndex = src1.offlineCompatibleColumnIndex;
            dst1.statusColumnIndex = src1.statusColumnIndex;
            dst1.compatibilityColumnIndex = src1.compatibilityColumnIndex;
            dst1.maxTimeAllowedColumnIndex = src1.maxTimeAllowedColumnIndex;
            dst1.timeLimitActionColumnIndex = src1.timeLimitActionColumnIndex;
            dst1.completionThresholdColumnIndex = src1.completionThresholdColumnIndex;
            dst1.unitContentIdColumnIndex = src1.unitContentIdColumnIndex;
            dst1.temporaryColumnIndex = src1.temporaryColumnIndex;
            dst1.dividerColumnIndex = src1.dividerColumnIndex;
            dst1.dividerIdColumnIndex = src1.dividerIdColumnIndex;
            dst1.delayAvailabilityColumnIndex = src1.delayAvailabilityColumnIndex;
            dst1.sampleColumnIndex = src1.sampleColumnIndex;
            dst1.dataInternalColumnIndex = src1.dataInternalColumnIndex;
            dst1.completionStatusColumnIndex = src1.completionStatusColumnIndex;
            dst1.completionDateColumnIndex = src1.completionDateColumnIndex;
            dst1.completionTimestampColumnIndex = src1.completionTimestampColumnIndex;
            dst1.completionScoreColumnIndex = src1.completionScoreColumnIndex;
            dst1.attemptsSoFarColumnIndex = src1.attemptsSoFarColumnIndex;
            dst1.questionsColumnIndex = src1.questionsColumnIndex;
            dst1.marketplaceCourseColumnIndex = src1.marketplaceCourseColumnIndex;
            dst1.fileColumnIndex = src1.fileColumnIndex;
            dst1.videoColumnIndex = src1.videoColumnIndex;
            dst1.questionsPlaintextColumnIndex = src1.questionsPlaintextColumnIndex;
            dst1.extraParamsColumnIndex = src1.extraParamsColumnIndex;
            dst1.assignmentColumnIndex = src1.assignmentColumnIndex;
            dst1.iltColumnIndex = src1.iltColumnIndex;
            dst1.requiresInitializationColumnIndex = src1.requiresInitializationColumnIndex;
            dst1.alwaysRequiresInitializationColumnIndex = src1.alwaysRequiresInitializationColumnIndex;
        }
    }

    /**
     * Schema this proxy expects for "CourseUnitDb"; the static initializer builds it once when the
     * class loads and it is never reassigned.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indices used by every accessor; r6 sets it from the object context, and nothing in
     * the constructor body assigns it.
     */
    public a_2 columnInfo;
    /**
     * Binding to the realm and row. r6 creates it, and j9 hands it out; the link setters and copy
     * paths in this class read other proxies' rows through their own j9 in the same way.
     */
    public ProxyState<ExamModel> proxyState;
    /**
     * Wrapper for the questionsDecrypted list, built on the first getItemsValue call and then
     * returned as the same instance; nothing in this class resets it, so it stays tied to the row
     * proxyState held when it was built.
     */
    public RealmList<Question2> questionsDecryptedList;
    /**
     * Same caching for the questionsPlaintext list, filled by the first getAnswersValue call and
     * reused afterwards.
     */
    public RealmList<Question2> answersList;

    /**
     * Binds this proxy to the thread-local BaseRealm.r context: context.c becomes columnInfo, and
     * context.a, b, d and e go to the d, c, e and f members of a new ProxyState. copyOrUpdate
     * fills exactly these five context fields with the realm, the row, the column info, false and
     * an empty list before each new l2_2(), so a proxy made there starts with e false and no
     * excluded fields.
     */
    @Override
    public void r6() {
        // Later calls keep the first binding; without this guard a repeated call would rebind the
        // proxy to whatever the context holds at that moment, possibly another row.
        if (this.proxyState != null) {
            return;
        }

        // Take realm, row and column info prepared for the object being created
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        // The cast requires the context to carry an a_2; column info of another proxy type fails
        // here with ClassCastException.
        this.columnInfo = (a_2) context.c;
        this.proxyState = new ProxyState<ExamModel>(this);
        // Order matters only in that all four fields come from the same context read above, so
        // realm, row, e and f describe one object.
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    static {
        // Declares the 38 properties in the same order as the index fields. The first argument is
        // the stored name where it differs from the property name and empty otherwise, matching
        // the name pairs used by the a_2 constructor.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CourseUnitDb", false, 38, 0);
        // id is the one property whose first flag is true and, with hasBeenShuffled, one of the
        // two whose last flag is true; these two are also the only columns read as primitives, by
        // getIdValue and isActiveValue.
        builder.b("", "id", io.realm.RealmFieldType.INTEGER, true, false, true);
        builder.b("", "name", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("_typeInternal", "typeInternal", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("_typeActual", "typeActual", io.realm.RealmFieldType.STRING, false, false, false);
        // List and link properties go through the other builder method with the target type name;
        // both question lists name "QuestionDb", which the accessors expose as Question2.
        builder.a("__questionsDecrypted", "_questionsDecrypted", io.realm.RealmFieldType.LIST, "QuestionDb");
        builder.b("", "hasBeenShuffled", io.realm.RealmFieldType.BOOLEAN, false, false, true);
        builder.a("_options", "options", io.realm.RealmFieldType.OBJECT, "UnitOptionsDb");
        builder.b("", "sequental", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.b("_completion", "completion", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "mobile_compatible", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "offline_compatible", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "status", io.realm.RealmFieldType.STRING, false, false, false);
        builder.a("_compatibility", "compatibility", io.realm.RealmFieldType.OBJECT, "UnitCompatibilityDb");
        builder.b("", "maxtimeallowed", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "timelimitaction", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "completion_threshold", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "unit_content_id", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "temporary", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "divider", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "divider_id", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.a("_delay_availability", "delay_availability", io.realm.RealmFieldType.OBJECT, "UnitDelayAvailabilityDb");
        builder.b("", "sample", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "dataInternal", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("_completion_status", "completion_status", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "completion_date", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "completion_timestamp", io.realm.RealmFieldType.INTEGER, false, false, false);
        // completion_score is the only FLOAT column; getRatioValue, setRatioValue and the insert
        // paths handle it as Float.
        builder.b("", "completion_score", io.realm.RealmFieldType.FLOAT, false, false, false);
        builder.b("", "attempts_so_far", io.realm.RealmFieldType.INTEGER, false, false, false);
        builder.b("", "questions", io.realm.RealmFieldType.STRING, false, false, false);
        builder.b("", "marketplace_course", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "file", io.realm.RealmFieldType.STRING, false, false, false);
        builder.a("_video", "video", io.realm.RealmFieldType.OBJECT, "UnitVideoDb");
        builder.a("_questions_plaintext", "questions_plaintext", io.realm.RealmFieldType.LIST, "QuestionDb");
        builder.a("_extra_params", "extra_params", io.realm.RealmFieldType.OBJECT, "ExtraParamsDb");
        builder.a("_assignment", "assignment", io.realm.RealmFieldType.OBJECT, "AssignmentDb");
        builder.a("_ilt", "ilt", io.realm.RealmFieldType.OBJECT, "ILTDb");
        builder.b("", "requires_initialization", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "always_requires_initialization", io.realm.RealmFieldType.BOOLEAN, false, false, false);
        // The finished schema is stored once in expectedObjectSchemaInfo during class
        // initialization.
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * The body dereferences proxyState, a field with no initializer, so r6 must already have bound
     * it before this body runs; if it has not, the call throws NullPointerException.
     */
    public l2_2() {
        proxyState.b();
    }

    /**
     * Reads the "name" column as a String, not a title column. Every getter in this class calls
     * proxyState.d.d() first and only then touches the row through proxyState.c.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTitleValue() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.nameColumnIndex);
    }

    /**
     * Writes the "name" column by one of two routes. When proxyState.b is set, the write goes
     * through row.k() with the row key from H() and a final true, and is dropped when proxyState.e
     * is false; otherwise proxyState.d.d() runs and the row is written directly. A null value
     * picks the null-writing call on either route instead of the string one.
     */
    @Override
    public void setTitleRaw(String value) {
        if (proxyState.b) {
            
            // Returning here writes nothing and raises no error, so a caller on this route cannot
            // tell from the call that the value was not stored.
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
                if (value == null) {
                    row.k().D(columnInfo.nameColumnIndex, row.H(), true);
                } else {
                    row.k().E(columnInfo.nameColumnIndex, row.H(), value, true);
                }
            } else {
                proxyState.d.d();
                if (value == null) {
                    proxyState.c.z(columnInfo.nameColumnIndex);
                } else {
                    proxyState.c.h(columnInfo.nameColumnIndex, value);
                }
            }
    }

    /**
     * Despite its name this writes the typeInternal column, the same one getCodeValue reads, using
     * the same two routes as setTitleRaw; the value is passed to the string-writing call as given
     * on both routes.
     */
    @Override
    public void setNoteRaw(String value) {
        if (proxyState.b) {
            
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
                row.k().E(columnInfo.typeInternalColumnIndex, row.H(), value, true);
            } else {
                proxyState.d.d();
                proxyState.c.h(columnInfo.typeInternalColumnIndex, value);
            }
    }

    /**
     * Reads the typeActual column. No setter in this class writes it; within this class only
     * copyOrUpdate and the insert paths do.
     */
    @Override
    @SuppressWarnings("cast")
    public String getStatusRaw() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.typeActualColumnIndex);
    }

    /**
     * Reads the questionsDecrypted list column. The first call wraps the row's list in a RealmList
     * of Question2 bound to proxyState.d and stores it; later calls return that same instance, so
     * all callers share one list object.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Question2> getItemsValue() {
        proxyState.d.d();
        // use the cached value if available
        if (questionsDecryptedList != null) {
            return questionsDecryptedList;
        } else {
            OsList osList = proxyState.c.r(columnInfo.questionsDecryptedColumnIndex);
            questionsDecryptedList = new RealmList<Question2>(Question2.class, osList, proxyState.d);
            return questionsDecryptedList;
        }
    }

    /**
     * Replaces the whole questionsDecrypted list. On the proxyState.b route it returns without
     * writing when e is false or "__questionsDecrypted" is among the excluded fields, and when
     * value.r() is false it builds a fresh list where null entries and existing proxies are kept
     * and every other item becomes realm.M(item). Every call that passes those checks falls
     * through to the common write below.
     */
    @Override
    public void setItemsValue(RealmList<Question2> value) {
        if(proxyState.b) {
            if(!proxyState.e || proxyState.f.contains("__questionsDecrypted")) {
                return;
            }
            // value must not be null: it is dereferenced here and again by value.size() in the
            // common path.
            if(!value.r()) {
                // This route requires proxyState.d to be a Realm; the cast fails with
                // ClassCastException for any other BaseRealm.
                Realm realm = (Realm) proxyState.d;
                RealmList<Question2> original = value;
                value = new RealmList<Question2>();
                for (Question2 item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.M((Question2) item));
                    }
                }
            }
        }

        proxyState.d.d();
        OsList osList = proxyState.c.r(columnInfo.questionsDecryptedColumnIndex);
        // The stored list's P() is compared with the new size: equal sizes rewrite each position
        // with setRow, any other size first calls D() and then appends every item with addRow.
        // Example: stored 3 and new 3 gives three setRow calls; stored 3 and new 2 gives D() and
        // then two addRow calls.
        if (value.size() == osList.P()) {
            int objects = value.size();
            Question2 linkedObject;
            // The write sits in the update clause, which runs after the body, so item i is fetched
            // and passed to proxyState.a before its key is stored at position i. Every element
            // must be a RealmObjectProxy by then; a plain object fails the cast, and a null
            // element ends in NullPointerException at the latest when its proxy state is read.
            for (int i = 0; i < objects; osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey()), i++) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        } else {
            osList.D();
            int objects = value.size();
            Question2 linkedObject;
            for (int i = 0; i < objects; osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey()), i++) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        }
    }

    /**
     * Reads hasBeenShuffled as a primitive boolean with no null test, unlike the boxed Boolean
     * getters further down.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean isActiveValue() {
        proxyState.d.d();
        return (boolean) proxyState.c.o(columnInfo.hasBeenShuffledColumnIndex);
    }

    /**
     * Writes hasBeenShuffled. A primitive argument means there is no null branch, and the table
     * route ends with an explicit return instead of an else.
     */
    @Override
    public void setActiveValue(boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            row.k().z(columnInfo.hasBeenShuffledColumnIndex, row.H(), value, true);
            return;
        }
        proxyState.d.d();
        proxyState.c.l(columnInfo.hasBeenShuffledColumnIndex, value);
    }

    /**
     * Reads the typeInternal column, which setNoteRaw writes.
     */
    @Override
    @SuppressWarnings("cast")
    public String getCodeValue() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.typeInternalColumnIndex);
    }

    /**
     * Returns the object linked through the options column as UnitModel. When y reports true for
     * the column the method returns null without a lookup; otherwise C gives the link value, which
     * proxyState.d.e resolves to a UnitModel with false and an empty exclusion list. The other six
     * link getters follow these steps with their own column and class.
     */
    @Override
    public UnitModel getKindValue() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.optionsColumnIndex)) {
            return null;
        }
        return (UnitModel) proxyState.d.e(UnitModel.class, proxyState.c.C(columnInfo.optionsColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Reads the sequental column as a boxed Boolean: true from u on the column gives null,
     * otherwise the primitive from o is boxed. Every Boolean, Integer and Float getter here uses
     * this u-then-read shape, so these getters can return null, whereas isActiveValue and
     * getIdValue cannot.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFlagOneRef() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.sequentalColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.sequentalColumnIndex);
    }

    /**
     * Reads the string column stored as "_completion", which is distinct from the
     * completion_status and completion_date columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String getKindRaw() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.completionColumnIndex);
    }

    /**
     * Reads the mobile_compatible column through the same null test as the other Boolean getters.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFlagOneRaw2() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.mobileCompatibleColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.mobileCompatibleColumnIndex);
    }

    /**
     * Reads offline_compatible; getFlagThreeRef, despite the similar name, reads
     * requires_initialization.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFlagThreeRaw() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.offlineCompatibleColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.offlineCompatibleColumnIndex);
    }

    /**
     * Reads the status column, the same column setDescriptionValue writes.
     */
    @Override
    @SuppressWarnings("cast")
    public String getDescriptionValue() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.statusColumnIndex);
    }

    /**
     * Writes the status column with the same two routes and the same null handling as setTitleRaw.
     */
    @Override
    public void setDescriptionValue(String value) {
        if (proxyState.b) {
            
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
                if (value == null) {
                    row.k().D(columnInfo.statusColumnIndex, row.H(), true);
                } else {
                    row.k().E(columnInfo.statusColumnIndex, row.H(), value, true);
                }
            } else {
                proxyState.d.d();
                if (value == null) {
                    proxyState.c.z(columnInfo.statusColumnIndex);
                } else {
                    proxyState.c.h(columnInfo.statusColumnIndex, value);
                }
            }
    }

    /**
     * Resolves the compatibility link, whose schema target is "UnitCompatibilityDb", as a Label;
     * returns null when y reports true for the column.
     */
    @Override
    public Label getSectionAlias() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.compatibilityColumnIndex)) {
            return null;
        }
        return (Label) proxyState.d.e(Label.class, proxyState.c.C(columnInfo.compatibilityColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Reads the maxtimeallowed column, narrowing the value from p with an int cast.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getMaxScoreRaw() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.maxTimeAllowedColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.maxTimeAllowedColumnIndex);
    }

    /**
     * Reads timelimitaction; getSubtitleRaw reads a different column, questions.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSubtitleValue() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.timeLimitActionColumnIndex);
    }

    /**
     * Reads the completion_threshold column as a nullable Integer.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getAttemptsRef() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.completionThresholdColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.completionThresholdColumnIndex);
    }

    /**
     * Reads the unit_content_id column as a nullable Integer.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getMinScoreRaw() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.unitContentIdColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.unitContentIdColumnIndex);
    }

    /**
     * Reads the temporary column; the attempts_so_far column is read by getRankRaw2 instead.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getAttemptsRaw() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.temporaryColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.temporaryColumnIndex);
    }

    /**
     * Reads divider; getFlagTwoRef reads marketplace_course.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFlagTwoRaw() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.dividerColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.dividerColumnIndex);
    }

    /**
     * Reads the divider_id column as a nullable Integer.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getScoreRaw() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.dividerIdColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.dividerIdColumnIndex);
    }

    /**
     * Resolves the delay availability link, schema target "UnitDelayAvailabilityDb", as a
     * Completion, or null when y reports true.
     */
    @Override
    public Completion getKindRef() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.delayAvailabilityColumnIndex)) {
            return null;
        }
        return (Completion) proxyState.d.e(Completion.class, proxyState.c.C(columnInfo.delayAvailabilityColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Reads sample; getFlagFourRef reads always_requires_initialization.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFlagFourRaw() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.sampleColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.sampleColumnIndex);
    }

    /**
     * Reads the dataInternal column; no setter in this class writes it.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLabelRaw() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.dataInternalColumnIndex);
    }

    /**
     * Reads the column stored as "_completion_status", the one setTokenRaw writes.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTokenRaw() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.completionStatusColumnIndex);
    }

    /**
     * Writes completion_status through the two routes of setTitleRaw; the value goes to the
     * string-writing call as given on both routes.
     */
    @Override
    public void setTokenRaw(String value) {
        if (proxyState.b) {
            
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
                row.k().E(columnInfo.completionStatusColumnIndex, row.H(), value, true);
            } else {
                proxyState.d.d();
                proxyState.c.h(columnInfo.completionStatusColumnIndex, value);
            }
    }

    /**
     * Reads the completion_date column, which setBodyRaw writes.
     */
    @Override
    @SuppressWarnings("cast")
    public String getBodyRaw() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.completionDateColumnIndex);
    }

    /**
     * Writes completion_date with the same two routes and null handling as setTitleRaw.
     */
    @Override
    public void setBodyRaw(String value) {
        if (proxyState.b) {
            
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
                if (value == null) {
                    row.k().D(columnInfo.completionDateColumnIndex, row.H(), true);
                } else {
                    row.k().E(columnInfo.completionDateColumnIndex, row.H(), value, true);
                }
            } else {
                proxyState.d.d();
                if (value == null) {
                    proxyState.c.z(columnInfo.completionDateColumnIndex);
                } else {
                    proxyState.c.h(columnInfo.completionDateColumnIndex, value);
                }
            }
    }

    /**
     * Reads completion_timestamp as a nullable Integer, narrowing the value from p with an int
     * cast.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getOrderRaw() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.completionTimestampColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.completionTimestampColumnIndex);
    }

    /**
     * Writes completion_timestamp. A non-null value is unboxed with intValue() and passed to C on
     * the table route or s on the direct route; null picks the null-writing call on either route.
     */
    @Override
    public void setOrderRaw(Integer value) {
        if (proxyState.b) {
            
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
                if (value == null) {
                    row.k().D(columnInfo.completionTimestampColumnIndex, row.H(), true);
                } else {
                    row.k().C(columnInfo.completionTimestampColumnIndex, row.H(), value.intValue(), true);
                }
            } else {
                proxyState.d.d();
                if (value == null) {
                    proxyState.c.z(columnInfo.completionTimestampColumnIndex);
                } else {
                    proxyState.c.s(columnInfo.completionTimestampColumnIndex, value.intValue());
                }
            }
    }

    /**
     * Reads completion_score through D and returns it boxed, or null when u reports true.
     */
    @Override
    @SuppressWarnings("cast")
    public Float getRatioValue() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.completionScoreColumnIndex)) {
            return null;
        }
        return (float) proxyState.c.D(columnInfo.completionScoreColumnIndex);
    }

    /**
     * Writes completion_score: floatValue() goes to A on the table route or to j on the direct
     * route, and null picks the null-writing call.
     */
    @Override
    public void setRatioValue(Float value) {
        if (proxyState.b) {
            
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
                if (value == null) {
                    row.k().D(columnInfo.completionScoreColumnIndex, row.H(), true);
                } else {
                    row.k().A(columnInfo.completionScoreColumnIndex, row.H(), value.floatValue(), true);
                }
            } else {
                proxyState.d.d();
                if (value == null) {
                    proxyState.c.z(columnInfo.completionScoreColumnIndex);
                } else {
                    proxyState.c.j(columnInfo.completionScoreColumnIndex, value.floatValue());
                }
            }
    }

    /**
     * Reads attempts_so_far as a nullable Integer.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer getRankRaw2() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.attemptsSoFarColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.attemptsSoFarColumnIndex);
    }

    /**
     * Writes attempts_so_far with the same unboxing and null handling as setOrderRaw.
     */
    @Override
    public void setRankRaw2(Integer value) {
        if (proxyState.b) {
            
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
                if (value == null) {
                    row.k().D(columnInfo.attemptsSoFarColumnIndex, row.H(), true);
                } else {
                    row.k().C(columnInfo.attemptsSoFarColumnIndex, row.H(), value.intValue(), true);
                }
            } else {
                proxyState.d.d();
                if (value == null) {
                    proxyState.c.z(columnInfo.attemptsSoFarColumnIndex);
                } else {
                    proxyState.c.s(columnInfo.attemptsSoFarColumnIndex, value.intValue());
                }
            }
    }

    /**
     * Reads the questions string column, which is separate from both question lists.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSubtitleRaw() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.questionsColumnIndex);
    }

    /**
     * Reads the marketplace_course column as a nullable Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFlagTwoRef() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.marketplaceCourseColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.marketplaceCourseColumnIndex);
    }

    /**
     * Reads the file column as a String.
     */
    @Override
    @SuppressWarnings("cast")
    public String getUrlRaw() {
        proxyState.d.d();
        return (java.lang.String) proxyState.c.E(columnInfo.fileColumnIndex);
    }

    /**
     * Resolves the video link, schema target "UnitVideoDb", as a NestedHolder, or null when y
     * reports true.
     */
    @Override
    public NestedHolder getSectionValue() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.videoColumnIndex)) {
            return null;
        }
        return (NestedHolder) proxyState.d.e(NestedHolder.class, proxyState.c.C(columnInfo.videoColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same caching as getItemsValue, but for the questionsPlaintext list held in answersList.
     */
    @Override
    public RealmList<Question2> getAnswersValue() {
        proxyState.d.d();
        // use the cached value if available
        if (answersList != null) {
            return answersList;
        } else {
            OsList osList = proxyState.c.r(columnInfo.questionsPlaintextColumnIndex);
            answersList = new RealmList<Question2>(Question2.class, osList, proxyState.d);
            return answersList;
        }
    }

    /**
     * Mirror of setItemsValue for the questionsPlaintext list: the exclusion check uses
     * "_questions_plaintext", items that are neither null nor proxies go through realm.M on the
     * proxyState.b route, and the same size rule picks between rewriting positions and D()
     * followed by appends.
     */
    @Override
    public void setAnswersValue(RealmList<Question2> value) {
        if(proxyState.b) {
            if(!proxyState.e || proxyState.f.contains("_questions_plaintext")) {
                return;
            }
            if(!value.r()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<Question2> original = value;
                value = new RealmList<Question2>();
                for (Question2 item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.M((Question2) item));
                    }
                }
            }
        }

        proxyState.d.d();
        OsList osList = proxyState.c.r(columnInfo.questionsPlaintextColumnIndex);
        // Example: an empty stored list and an empty value have equal size, so the rewrite loop
        // runs zero times and nothing is written.
        if (value.size() == osList.P()) {
            int objects = value.size();
            Question2 linkedObject;
            for (int i = 0; i < objects; osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey()), i++) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        } else {
            osList.D();
            int objects = value.size();
            Question2 linkedObject;
            for (int i = 0; i < objects; osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey()), i++) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        }
    }

    /**
     * Reads the primary key as a primitive int with no null test; the insert paths find rows by
     * this same value.
     */
    @Override
    @SuppressWarnings("cast")
    public int getIdValue() {
        proxyState.d.d();
        return (int) proxyState.c.p(columnInfo.idColumnIndex);
    }

    /**
     * Resolves the extra params link, schema target "ExtraParamsDb", as a SectionRef.
     */
    @Override
    public SectionRef getUnitRefValue() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.extraParamsColumnIndex)) {
            return null;
        }
        return (SectionRef) proxyState.d.e(SectionRef.class, proxyState.c.C(columnInfo.extraParamsColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Resolves the assignment link, schema target "AssignmentDb", as a Resource.
     */
    @Override
    public Resource getLevelValue() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.assignmentColumnIndex)) {
            return null;
        }
        return (Resource) proxyState.d.e(Resource.class, proxyState.c.C(columnInfo.assignmentColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Resolves the ilt link, schema target "ILTDb", as a SessionList.
     */
    @Override
    public SessionList getLevelRef() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.iltColumnIndex)) {
            return null;
        }
        return (SessionList) proxyState.d.e(SessionList.class, proxyState.c.C(columnInfo.iltColumnIndex), false, Collections.<String>emptyList());
    }

    /**
     * Reads requires_initialization as a nullable Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFlagThreeRef() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.requiresInitializationColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.requiresInitializationColumnIndex);
    }

    /**
     * Reads always_requires_initialization as a nullable Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFlagFourRef() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.alwaysRequiresInitializationColumnIndex)) {
            return null;
        }
        return (boolean) proxyState.c.o(columnInfo.alwaysRequiresInitializationColumnIndex);
    }

    /**
     * Sets or clears the options link. The cast of proxyState.d to Realm runs before any check, so
     * both routes require this proxy's realm to be a Realm. The proxyState.b route returns when e
     * is false or "_options" is excluded, passes a non-proxy argument through realm.H, clears with
     * w for null, or stores the target row's H() through row.k() with a final true. The direct
     * route calls d(), clears with w for null, or stores the target's H() with q.
     */
    public void setOptions(UnitModel  options){
        ProxyState<ExamModel> proxyState = this.proxyState;
        BaseRealm realm$realm = proxyState.d;
        
        final Realm realm = (Realm) realm$realm;

        if(this.proxyState.b) {
            
            if(!this.proxyState.e) return;

            if (this.proxyState.f.contains("_options"))
                return;

            // Only non-proxy objects go through realm.H; an argument that is already a proxy is
            // linked as given.
            if (options != null && !(options instanceof RealmObjectProxy))
                options = (UnitModel) realm.H(options);

            ProxyState<ExamModel> proxyState2 = this.proxyState;
            final Row row = proxyState2.c;

            if (options == null) {
                row.w(columnInfo.optionsColumnIndex);
                return;
            }
            // proxyState.a sees the target before its row key is read and stored.
            proxyState2.a(options);

            row.k().B(columnInfo.optionsColumnIndex, row.H(), ((RealmObjectProxy) options).j9().c.H(), true);

            return;

        }

        realm$realm.d();

        if (options == null) {
            proxyState.c.w(columnInfo.optionsColumnIndex);
            return;
        }

        UnitModel itemOptions = (UnitModel) options;
        proxyState.a(itemOptions);

        // On this route a non-proxy argument is not converted, so the cast fails with
        // ClassCastException unless proxyState.a throws first.
        proxyState.c.q(columnInfo.optionsColumnIndex, ((RealmObjectProxy) itemOptions).j9().c.H());
    }

    /**
     * Same steps as setOptions, for the compatibility link; the exclusion name checked is
     * "_compatibility".
     */
    public void setSectionAlias(Label sectionAlias){
        ProxyState<ExamModel> proxyState = this.proxyState;
        BaseRealm realm$realm = proxyState.d;
        
        final Realm realm = (Realm) realm$realm;

        if(this.proxyState.b) {
            
            if(!this.proxyState.e) return;

            if (this.proxyState.f.contains("_compatibility"))
                return;

            if (sectionAlias != null && !(sectionAlias instanceof RealmObjectProxy))
                sectionAlias = (Label) realm.H(sectionAlias);

            ProxyState<ExamModel> proxyState2 = this.proxyState;
            final Row row = proxyState2.c;

            if (sectionAlias == null) {
                row.w(columnInfo.compatibilityColumnIndex);
                return;
            }
            proxyState2.a(sectionAlias);

            row.k().B(columnInfo.compatibilityColumnIndex, row.H(), ((RealmObjectProxy) sectionAlias).j9().c.H(), true);

            return;

        }

        realm$realm.d();

        if (sectionAlias == null) {
            proxyState.c.w(columnInfo.compatibilityColumnIndex);
            return;
        }

        Label itemSectionAlias = (Label) sectionAlias;
        proxyState.a(itemSectionAlias);

        proxyState.c.q(columnInfo.compatibilityColumnIndex, ((RealmObjectProxy) itemSectionAlias).j9().c.H());
    }

    /**
     * Same steps as setOptions, for the delay availability link; the exclusion name checked is
     * "_delay_availability".
     */
    public void setDelayAvailability(Completion  delayAvailability){
        ProxyState<ExamModel> proxyState = this.proxyState;
        BaseRealm realm$realm = proxyState.d;
        
        final Realm realm = (Realm) realm$realm;

        if(this.proxyState.b) {
            
            if(!this.proxyState.e) return;

            if (this.proxyState.f.contains("_delay_availability"))
                return;

            if (delayAvailability != null && !(delayAvailability instanceof RealmObjectProxy))
                delayAvailability = (Completion) realm.H(delayAvailability);

            ProxyState<ExamModel> proxyState2 = this.proxyState;
            final Row row = proxyState2.c;

            if (delayAvailability == null) {
                row.w(columnInfo.delayAvailabilityColumnIndex);
                return;
            }
            proxyState2.a(delayAvailability);

            row.k().B(columnInfo.delayAvailabilityColumnIndex, row.H(), ((RealmObjectProxy) delayAvailability).j9().c.H(), true);

            return;

        }

        realm$realm.d();

        if (delayAvailability == null) {
            proxyState.c.w(columnInfo.delayAvailabilityColumnIndex);
            return;
        }

        Completion itemDelayAvailability = delayAvailability;
        proxyState.a(itemDelayAvailability);

        proxyState.c.q(columnInfo.delayAvailabilityColumnIndex, ((RealmObjectProxy) itemDelayAvailability).j9().c.H());
    }

    /**
     * Same steps as setOptions, for the video link; the exclusion name checked is "_video".
     */
    public void setVideo(NestedHolder  video){
        ProxyState<ExamModel> proxyState = this.proxyState;
        BaseRealm realm$realm = proxyState.d;
        
        final Realm realm = (Realm) realm$realm;

        if(this.proxyState.b) {
            
            if(!this.proxyState.e) return;

            if (this.proxyState.f.contains("_video"))
                return;

            if (video != null && !(video instanceof RealmObjectProxy))
                video = (NestedHolder) realm.H(video);

            ProxyState<ExamModel> proxyState2 = this.proxyState;
            final Row row = proxyState2.c;

            if (video == null) {
                row.w(columnInfo.videoColumnIndex);
                return;
            }
            proxyState2.a(video);

            row.k().B(columnInfo.videoColumnIndex, row.H(), ((RealmObjectProxy) video).j9().c.H(), true);

            return;

        }

        realm$realm.d();

        if (video == null) {
            proxyState.c.w(columnInfo.videoColumnIndex);
            return;
        }

        NestedHolder itemVideo = video;
        proxyState.a(itemVideo);

        proxyState.c.q(columnInfo.videoColumnIndex, ((RealmObjectProxy) itemVideo).j9().c.H());
    }

    /**
     * Same steps as setOptions, for the extra params link; the exclusion name checked is
     * "_extra_params".
     */
    public void setExtraParams(SectionRef  extraParams){
        ProxyState<ExamModel> proxyState = this.proxyState;
        BaseRealm realm$realm = proxyState.d;
        
        final Realm realm = (Realm) realm$realm;

        if(this.proxyState.b) {
            
            if(!this.proxyState.e) return;

            if (this.proxyState.f.contains("_extra_params"))
                return;

            if (extraParams != null && !(extraParams instanceof RealmObjectProxy))
                extraParams = (SectionRef) realm.H(extraParams);

            ProxyState<ExamModel> proxyState2 = this.proxyState;
            final Row row = proxyState2.c;

            if (extraParams == null) {
                row.w(columnInfo.extraParamsColumnIndex);
                return;
            }
            proxyState2.a(extraParams);

            row.k().B(columnInfo.extraParamsColumnIndex, row.H(), ((RealmObjectProxy) extraParams).j9().c.H(), true);

            return;

        }

        realm$realm.d();

        if (extraParams == null) {
            proxyState.c.w(columnInfo.extraParamsColumnIndex);
            return;
        }

        SectionRef itemExtraParams = extraParams;
        proxyState.a(itemExtraParams);

        proxyState.c.q(columnInfo.extraParamsColumnIndex, ((RealmObjectProxy) itemExtraParams).j9().c.H());
    }

    /**
     * Same steps as setOptions, for the assignment link; the exclusion name checked is
     * "_assignment".
     */
    public void setAssignment(Resource  assignment){
        ProxyState<ExamModel> proxyState = this.proxyState;
        BaseRealm realm$realm = proxyState.d;
        
        final Realm realm = (Realm) realm$realm;

        if(this.proxyState.b) {
            
            if(!this.proxyState.e) return;

            if (this.proxyState.f.contains("_assignment"))
                return;

            if (assignment != null && !(assignment instanceof RealmObjectProxy))
                assignment = (Resource) realm.H(assignment);

            ProxyState<ExamModel> proxyState2 = this.proxyState;
            final Row row = proxyState2.c;

            if (assignment == null) {
                row.w(columnInfo.assignmentColumnIndex);
                return;
            }
            proxyState2.a(assignment);

            row.k().B(columnInfo.assignmentColumnIndex, row.H(), ((RealmObjectProxy) assignment).j9().c.H(), true);

            return;

        }

        realm$realm.d();

        if (assignment == null) {
            proxyState.c.w(columnInfo.assignmentColumnIndex);
            return;
        }

        Resource itemAssignment = assignment;
        proxyState.a(itemAssignment);

        proxyState.c.q(columnInfo.assignmentColumnIndex, ((RealmObjectProxy) itemAssignment).j9().c.H());
    }

    /**
     * Same steps as setOptions, for the ilt link; the exclusion name checked is "_ilt".
     */
    public void setIlt(SessionList  ilt){
        ProxyState<ExamModel> proxyState = this.proxyState;
        BaseRealm realm$realm = proxyState.d;
        
        final Realm realm = (Realm) realm$realm;

        if(this.proxyState.b) {
            
            if(!this.proxyState.e) return;

            if (this.proxyState.f.contains("_ilt"))
                return;

            if (ilt != null && !(ilt instanceof RealmObjectProxy))
                ilt = (SessionList) realm.H(ilt);

            ProxyState<ExamModel> proxyState2 = this.proxyState;
            final Row row = proxyState2.c;

            if (ilt == null) {
                row.w(columnInfo.iltColumnIndex);
                return;
            }
            proxyState2.a(ilt);

            row.k().B(columnInfo.iltColumnIndex, row.H(), ((RealmObjectProxy) ilt).j9().c.H(), true);

            return;

        }

        realm$realm.d();

        if (ilt == null) {
            proxyState.c.w(columnInfo.iltColumnIndex);
            return;
        }

        SessionList itemIlt = ilt;
        proxyState.a(itemIlt);

        proxyState.c.q(columnInfo.iltColumnIndex, ((RealmObjectProxy) itemIlt).j9().c.H());
    }

    /**
     * Returns the binding r6 created; the link setters and the copy and insert paths reach another
     * proxy's row through this method, as in j9().c.H().
     */
    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    /**
     * Builds a one-line dump in column order with the stored names as labels. Plain values print
     * as read, with "null" for null; links print only their schema type name, such as
     * "UnitOptionsDb", or "null"; lists print their size, e.g.
     * "{__questionsDecrypted:RealmList<QuestionDb>[2]}" for two linked questions. Each non-null
     * scalar getter runs twice, once for the test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.Sa(this) is false the fixed text is returned before any getter touches
        // the row.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CourseUnitDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getIdValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getTitleValue() != null ? getTitleValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_typeInternal:");
        stringBuilder.append(getCodeValue() != null ? getCodeValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_typeActual:");
        stringBuilder.append(getStatusRaw() != null ? getStatusRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{__questionsDecrypted:");
        // Calling getItemsValue here also builds and caches questionsDecryptedList if no earlier
        // call has.
        stringBuilder.append("RealmList<QuestionDb>[").append(getItemsValue().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasBeenShuffled:");
        stringBuilder.append(isActiveValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_options:");
        stringBuilder.append(getKindValue() != null ? "UnitOptionsDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequental:");
        stringBuilder.append(getFlagOneRef() != null ? getFlagOneRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_completion:");
        stringBuilder.append(getKindRaw() != null ? getKindRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile_compatible:");
        stringBuilder.append(getFlagOneRaw2() != null ? getFlagOneRaw2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{offline_compatible:");
        stringBuilder.append(getFlagThreeRaw() != null ? getFlagThreeRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getDescriptionValue() != null ? getDescriptionValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_compatibility:");
        stringBuilder.append(getSectionAlias() != null ? "UnitCompatibilityDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxtimeallowed:");
        stringBuilder.append(getMaxScoreRaw() != null ? getMaxScoreRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timelimitaction:");
        stringBuilder.append(getSubtitleValue() != null ? getSubtitleValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completion_threshold:");
        stringBuilder.append(getAttemptsRef() != null ? getAttemptsRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit_content_id:");
        stringBuilder.append(getMinScoreRaw() != null ? getMinScoreRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temporary:");
        stringBuilder.append(getAttemptsRaw() != null ? getAttemptsRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{divider:");
        stringBuilder.append(getFlagTwoRaw() != null ? getFlagTwoRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{divider_id:");
        stringBuilder.append(getScoreRaw() != null ? getScoreRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_delay_availability:");
        stringBuilder.append(getKindRef() != null ? "UnitDelayAvailabilityDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sample:");
        stringBuilder.append(getFlagFourRaw() != null ? getFlagFourRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataInternal:");
        stringBuilder.append(getLabelRaw() != null ? getLabelRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_completion_status:");
        stringBuilder.append(getTokenRaw() != null ? getTokenRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completion_date:");
        stringBuilder.append(getBodyRaw() != null ? getBodyRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completion_timestamp:");
        stringBuilder.append(getOrderRaw() != null ? getOrderRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completion_score:");
        stringBuilder.append(getRatioValue() != null ? getRatioValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attempts_so_far:");
        stringBuilder.append(getRankRaw2() != null ? getRankRaw2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questions:");
        stringBuilder.append(getSubtitleRaw() != null ? getSubtitleRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketplace_course:");
        stringBuilder.append(getFlagTwoRef() != null ? getFlagTwoRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{file:");
        stringBuilder.append(getUrlRaw() != null ? getUrlRaw() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_video:");
        stringBuilder.append(getSectionValue() != null ? "UnitVideoDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_questions_plaintext:");
        // Likewise, this call fills answersList if it was still empty.
        stringBuilder.append("RealmList<QuestionDb>[").append(getAnswersValue().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_extra_params:");
        stringBuilder.append(getUnitRefValue() != null ? "ExtraParamsDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_assignment:");
        stringBuilder.append(getLevelValue() != null ? "AssignmentDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_ilt:");
        stringBuilder.append(getLevelRef() != null ? "ILTDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requires_initialization:");
        stringBuilder.append(getFlagThreeRef() != null ? getFlagThreeRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{always_requires_initialization:");
        stringBuilder.append(getFlagFourRef() != null ? getFlagFourRef() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the l.c string of the realm, the table name from k().o() and the row's H() with the
     * 17 and 31 steps; a null string adds 0. The key is folded by XOR of its halves: 5 stays 5,
     * while 4294967297 becomes 4294967296, whose int cast is 0. Example with both strings null and
     * key 5: 17, 527, 16337, then 31 * 16337 + 5 = 506452. Column values play no part, so editing
     * a column keeps the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only with exactly this class, the same l.c string (two nulls count as
     * equal), the same r() result, the same version ID from n, the same table name and the same
     * H() row value. Column contents are never compared, so two rows with identical values differ,
     * and one row seen through realms at different versions differs too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // getClass is compared exactly, so a subclass instance never equals an l2_2 here.
        if (l2_2.class != o.getClass()) return false;

        l2_2 aCourseUnitDb = (l2_2)o;

        BaseRealm otherRealm = aCourseUnitDb.proxyState.d;

        String path = proxyState.d.l.c;
        String otherPath = otherRealm.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.d.r() != otherRealm.r()) return false;
        if (!proxyState.d.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.k().o();
        String otherTableName = aCourseUnitDb.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.H() != aCourseUnitDb.proxyState.c.H()) return false;

        return true;
    }

    /**
     * Returns a managed ExamModel for object in realm. A proxy whose realm has the same l.c comes
     * back as is, one from a realm with a different k throws, and a source already in cache
     * returns its earlier copy. With update true and a row holding the same id, that row is
     * overwritten through an OsObjectBuilder; otherwise a new row is built from the plain columns
     * and lists and links are attached afterwards. Nested objects go through the other proxies'
     * own copy methods with the same cache and flags.
     */
    public static ExamModel copyOrUpdate(Realm realm, a_2 columnInfo, ExamModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The early exits apply only when RealmObject.Ra returns false; a proxy for which it is
        // true is copied like a plain object.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null) {
                BaseRealm otherRealm = proxy.j9().d;
                // The k comparison comes before the l.c test, so an object whose realm has a
                // different k throws even when its l.c matches.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.r;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        // A source met earlier in the same copy, for instance through a link from a nested object,
        // gets back the copy made for it instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ExamModel) cachedRealmObject;
        }
        boolean canUpdate;
        l2_2 realmObject;
        // canUpdate ends up true only when update is true and the id lookup found a row; a result
        // of -1 falls back to creating a new row even with update true.
        if (update) {
            Table table = realm.s.i(ExamModel.class);
            // Searches the id column for the source's id; -1 means no row holds it.
            long rowIndex = table.f(columnInfo.idColumnIndex, object.getIdValue());
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.q(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // These five fields are what r6 copies into the proxy built next: realm, the
                    // found row, this columnInfo, false for e and an empty exclusion list. The
                    // proxy is cached before any column is written, and objectContext.a() sits in
                    // finally so it runs even if construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new l2_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            } else {
                canUpdate = false;
                realmObject = null;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }
        ExamModel result;
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.s.i(ExamModel.class);
            // Each call names a column index and the value read from the source; the builder is
            // finished by builder.M() only after the last column, list and link value has been
            // added.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.g(columnInfo.idColumnIndex, object.getIdValue());
            builder.z(columnInfo.nameColumnIndex, object.getTitleValue());
            builder.z(columnInfo.typeInternalColumnIndex, object.getCodeValue());
            builder.z(columnInfo.typeActualColumnIndex, object.getStatusRaw());
            // A null source list is written as a new empty RealmList instead of being skipped.
            RealmList<Question2> decryptedQuestions = object.getItemsValue();
            if (decryptedQuestions != null) {
                // Each element becomes its cached copy or the result of j3_2.Va with update true,
                // keeping source order; the plain RealmList built here only collects those results
                // for the builder.
                RealmList<Question2> decryptedManagedCopy = new RealmList<Question2>();
                for (int i = 0; i < decryptedQuestions.size(); i++) {
                    Question2 item = decryptedQuestions.get(i);
                    Question2 cachedItem = (Question2) cache.get(item);
                    if (cachedItem != null) {
                        decryptedManagedCopy.add(cachedItem);
                    } else {
                        RealmSchema schema = realm.s;
                        schema.a();
                        decryptedManagedCopy.add(j3_2.Va(realm, (j3_2.a_2) schema.f.a(Question2.class), item, true, cache, flags));
                    }
                }
                builder.v(columnInfo.questionsDecryptedColumnIndex, decryptedManagedCopy);
            } else {
                builder.v(columnInfo.questionsDecryptedColumnIndex, new RealmList<Question2>());
            }
            builder.d(columnInfo.hasBeenShuffledColumnIndex, object.isActiveValue());
            // A null link is written with j on the column; a non-null one is written with r using
            // its cached copy or the copy returned by b4_2.copyOrUpdate with update true. The six
            // other links below follow the same pattern, each with its own copy method.
            UnitModel options = object.getKindValue();
            if (options == null) {
                builder.j(columnInfo.optionsColumnIndex);
            } else {
                UnitModel cachedOptions = (UnitModel) cache.get(options);
                if (cachedOptions != null) {
                    builder.r(columnInfo.optionsColumnIndex, cachedOptions);
                } else {
                    long columnIndex = columnInfo.optionsColumnIndex;
                    RealmSchema schema = realm.s;
                    schema.a();
                    builder.r(columnIndex, b4_2.copyOrUpdate(realm, (b4_2.a_2) schema.columnIndices.a(UnitModel.class), options, true, cache, flags));
                }
            }
            // Boxed getters pass through unchanged, so a null Boolean, Integer or Float from the
            // source reaches the builder as null for that column.
            builder.d(columnInfo.sequentalColumnIndex, object.getFlagOneRef());
            builder.z(columnInfo.completionColumnIndex, object.getKindRaw());
            builder.d(columnInfo.mobileCompatibleColumnIndex, object.getFlagOneRaw2());
            builder.d(columnInfo.offlineCompatibleColumnIndex, object.getFlagThreeRaw());
            builder.z(columnInfo.statusColumnIndex, object.getDescriptionValue());
            Label compatibility = object.getSectionAlias();
            if (compatibility == null) {
                builder.j(columnInfo.compatibilityColumnIndex);
            } else {
                Label cachedCompatibility = (Label) cache.get(compatibility);
                if (cachedCompatibility != null) {
                    builder.r(columnInfo.compatibilityColumnIndex, cachedCompatibility);
                } else {
                    long columnIndex = columnInfo.compatibilityColumnIndex;
                    RealmSchema schema = realm.s;
                    schema.a();
                    builder.r(columnIndex, v3_2.Ta(realm, (v3_2.a_2) schema.f.a(Label.class), compatibility, true, cache, flags));
                }
            }
            builder.g(columnInfo.maxTimeAllowedColumnIndex, object.getMaxScoreRaw());
            builder.z(columnInfo.timeLimitActionColumnIndex, object.getSubtitleValue());
            builder.g(columnInfo.completionThresholdColumnIndex, object.getAttemptsRef());
            builder.g(columnInfo.unitContentIdColumnIndex, object.getMinScoreRaw());
            builder.g(columnInfo.temporaryColumnIndex, object.getAttemptsRaw());
            builder.d(columnInfo.dividerColumnIndex, object.getFlagTwoRaw());
            builder.g(columnInfo.dividerIdColumnIndex, object.getScoreRaw());
            Completion delayAvailability = object.getKindRef();
            if (delayAvailability == null) {
                builder.j(columnInfo.delayAvailabilityColumnIndex);
            } else {
                Completion cachedDelayAvailability = (Completion) cache.get(delayAvailability);
                if (cachedDelayAvailability != null) {
                    builder.r(columnInfo.delayAvailabilityColumnIndex, cachedDelayAvailability);
                } else {
                    long columnIndex = columnInfo.delayAvailabilityColumnIndex;
                    RealmSchema schema = realm.s;
                    schema.a();
                    builder.r(columnIndex, UnitDelayAvailabilityDbProxy.copyOrUpdate(realm, (UnitDelayAvailabilityDbProxy.UnitDelayAvailabilityDbColumnInfo) schema.columnIndices.a(Completion.class), delayAvailability, true, cache, flags));
                }
            }
            builder.d(columnInfo.sampleColumnIndex, object.getFlagFourRaw());
            builder.z(columnInfo.dataInternalColumnIndex, object.getLabelRaw());
            builder.z(columnInfo.completionStatusColumnIndex, object.getTokenRaw());
            builder.z(columnInfo.completionDateColumnIndex, object.getBodyRaw());
            builder.g(columnInfo.completionTimestampColumnIndex, object.getOrderRaw());
            builder.e(columnInfo.completionScoreColumnIndex, object.getRatioValue());
            builder.g(columnInfo.attemptsSoFarColumnIndex, object.getRankRaw2());
            builder.z(columnInfo.questionsColumnIndex, object.getSubtitleRaw());
            builder.d(columnInfo.marketplaceCourseColumnIndex, object.getFlagTwoRef());
            builder.z(columnInfo.fileColumnIndex, object.getUrlRaw());
            NestedHolder video = object.getSectionValue();
            if (video == null) {
                builder.j(columnInfo.videoColumnIndex);
            } else {
                NestedHolder cachedVideo = (NestedHolder) cache.get(video);
                if (cachedVideo != null) {
                    builder.r(columnInfo.videoColumnIndex, cachedVideo);
                } else {
                    long columnIndex = columnInfo.videoColumnIndex;
                    RealmSchema schema = realm.s;
                    schema.a();
                    builder.r(columnIndex, h4_2.Ta(realm, (h4_2.a_2) schema.f.a(NestedHolder.class), video, true, cache, flags));
                }
            }
            RealmList<Question2> plaintextQuestions = object.getAnswersValue();
            if (plaintextQuestions != null) {
                RealmList<Question2> plaintextManagedCopy = new RealmList<Question2>();
                for (int i = 0; i < plaintextQuestions.size(); i++) {
                    Question2 item = plaintextQuestions.get(i);
                    Question2 cachedItem = (Question2) cache.get(item);
                    if (cachedItem != null) {
                        plaintextManagedCopy.add(cachedItem);
                    } else {
                        RealmSchema schema = realm.s;
                        schema.a();
                        plaintextManagedCopy.add(j3_2.Va(realm, (j3_2.a_2) schema.f.a(Question2.class), item, true, cache, flags));
                    }
                }
                builder.v(columnInfo.questionsPlaintextColumnIndex, plaintextManagedCopy);
            } else {
                builder.v(columnInfo.questionsPlaintextColumnIndex, new RealmList<Question2>());
            }
            SectionRef extraParams = object.getUnitRefValue();
            if (extraParams == null) {
                builder.j(columnInfo.extraParamsColumnIndex);
            } else {
                SectionRef cachedExtraParams = (SectionRef) cache.get(extraParams);
                if (cachedExtraParams != null) {
                    builder.r(columnInfo.extraParamsColumnIndex, cachedExtraParams);
                } else {
                    long columnIndex = columnInfo.extraParamsColumnIndex;
                    RealmSchema schema = realm.s;
                    schema.a();
                    builder.r(columnIndex, ExtraParamsDbRealmProxy.copyOrUpdate(realm, (ExtraParamsDbRealmProxy.ExtraParamsDbColumnInfo) schema.columnIndices.a(SectionRef.class), extraParams, true, cache, flags));
                }
            }
            Resource assignment = object.getLevelValue();
            if (assignment == null) {
                builder.j(columnInfo.assignmentColumnIndex);
            } else {
                Resource cachedAssignment = (Resource) cache.get(assignment);
                if (cachedAssignment != null) {
                    builder.r(columnInfo.assignmentColumnIndex, cachedAssignment);
                } else {
                    long columnIndex = columnInfo.assignmentColumnIndex;
                    RealmSchema schema = realm.s;
                    schema.a();
                    builder.r(columnIndex, AssignmentDbProxy.copyOrUpdate(realm, (AssignmentDbProxy.AssignmentDbColumnInfo) schema.columnIndices.a(Resource.class), assignment, true, cache, flags));
                }
            }
            SessionList ilt = object.getLevelRef();
            if (ilt == null) {
                builder.j(columnInfo.iltColumnIndex);
            } else {
                SessionList cachedIlt = (SessionList) cache.get(ilt);
                if (cachedIlt != null) {
                    builder.r(columnInfo.iltColumnIndex, cachedIlt);
                } else {
                    long columnIndex = columnInfo.iltColumnIndex;
                    RealmSchema schema = realm.s;
                    schema.a();
                    builder.r(columnIndex, r2_2.copyOrUpdate(realm, (r2_2.a_2) schema.columnIndices.a(SessionList.class), ilt, true, cache, flags));
                }
            }
            builder.d(columnInfo.requiresInitializationColumnIndex, object.getFlagThreeRef());
            builder.d(columnInfo.alwaysRequiresInitializationColumnIndex, object.getFlagFourRef());
            // result is the proxy made for the existing row before any of these writes, so it
            // already points at the row the builder updates.
            builder.M();
            result = realmObject;
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (ExamModel) cachedCopy;
            } else {
                // Create a new row from the plain fields, then attach lists and links
                Table table = realm.s.i(ExamModel.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Only scalar columns go into the builder here; the two lists and seven links are
                // attached once the row exists, through newObject's accessors.
                builder.g(columnInfo.idColumnIndex, object.getIdValue());
                builder.z(columnInfo.nameColumnIndex, object.getTitleValue());
                builder.z(columnInfo.typeInternalColumnIndex, object.getCodeValue());
                builder.z(columnInfo.typeActualColumnIndex, object.getStatusRaw());
                builder.d(columnInfo.hasBeenShuffledColumnIndex, object.isActiveValue());
                builder.d(columnInfo.sequentalColumnIndex, object.getFlagOneRef());
                builder.z(columnInfo.completionColumnIndex, object.getKindRaw());
                builder.d(columnInfo.mobileCompatibleColumnIndex, object.getFlagOneRaw2());
                builder.d(columnInfo.offlineCompatibleColumnIndex, object.getFlagThreeRaw());
                builder.z(columnInfo.statusColumnIndex, object.getDescriptionValue());
                builder.g(columnInfo.maxTimeAllowedColumnIndex, object.getMaxScoreRaw());
                builder.z(columnInfo.timeLimitActionColumnIndex, object.getSubtitleValue());
                builder.g(columnInfo.completionThresholdColumnIndex, object.getAttemptsRef());
                builder.g(columnInfo.unitContentIdColumnIndex, object.getMinScoreRaw());
                builder.g(columnInfo.temporaryColumnIndex, object.getAttemptsRaw());
                builder.d(columnInfo.dividerColumnIndex, object.getFlagTwoRaw());
                builder.g(columnInfo.dividerIdColumnIndex, object.getScoreRaw());
                builder.d(columnInfo.sampleColumnIndex, object.getFlagFourRaw());
                builder.z(columnInfo.dataInternalColumnIndex, object.getLabelRaw());
                builder.z(columnInfo.completionStatusColumnIndex, object.getTokenRaw());
                builder.z(columnInfo.completionDateColumnIndex, object.getBodyRaw());
                builder.g(columnInfo.completionTimestampColumnIndex, object.getOrderRaw());
                builder.e(columnInfo.completionScoreColumnIndex, object.getRatioValue());
                builder.g(columnInfo.attemptsSoFarColumnIndex, object.getRankRaw2());
                builder.z(columnInfo.questionsColumnIndex, object.getSubtitleRaw());
                builder.d(columnInfo.marketplaceCourseColumnIndex, object.getFlagTwoRef());
                builder.z(columnInfo.fileColumnIndex, object.getUrlRaw());
                builder.d(columnInfo.requiresInitializationColumnIndex, object.getFlagThreeRef());
                builder.d(columnInfo.alwaysRequiresInitializationColumnIndex, object.getFlagFourRef());
                // builder.H() yields the new row, which becomes newObject's row through the
                // thread-local context as in the update branch, with column info fetched from the
                // schema rather than taken from the columnInfo argument.
                UncheckedRow row = builder.H();
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                RealmSchema schema = realm.s;
                schema.a();
                ColumnInfo newColumnInfo = schema.f.a(ExamModel.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                l2_2 newObject = new l2_2();
                newObjectContext.a();
                // Caching before lists and links are copied lets a nested copy that leads back to
                // this source through this method receive newObject instead of building another
                // row.
                cache.put(object, newObject);
                // newObject's managed list comes from getItemsValue, which also caches it on
                // newObject; clear() runs first, then each element is added as its cached copy or
                // the result of j3_2.Va with the caller's update flag. A null source list leaves
                // the new row's list untouched.
                RealmList<Question2> decryptedQuestions = object.getItemsValue();
                if (decryptedQuestions != null) {
                    RealmList<Question2> managedDecryptedQuestions = newObject.getItemsValue();
                    managedDecryptedQuestions.clear();
                    for (int i = 0; i < decryptedQuestions.size(); i++) {
                        Question2 item = decryptedQuestions.get(i);
                        Question2 cachedItem = (Question2) cache.get(item);
                        if (cachedItem != null) {
                            managedDecryptedQuestions.add(cachedItem);
                        } else {
                            RealmSchema itemSchema = realm.s;
                            itemSchema.a();
                            managedDecryptedQuestions.add(j3_2.Va(realm, (j3_2.a_2) itemSchema.f.a(Question2.class), item, update, cache, flags));
                        }
                    }
                }
                // Links are attached through newObject's setters, which cast its realm to Realm
                // and pick their route from newObject's proxyState.b; a null source link calls the
                // setter with null.
                UnitModel options = object.getKindValue();
                if (options == null) {
                    newObject.setOptions(null);
                } else {
                    UnitModel cachedOptions = (UnitModel) cache.get(options);
                    if (cachedOptions != null) {
                        newObject.setOptions(cachedOptions);
                    } else {
                        RealmSchema linkSchema = realm.s;
                        linkSchema.a();
                        newObject.setOptions(b4_2.copyOrUpdate(realm, (b4_2.a_2) linkSchema.columnIndices.a(UnitModel.class), options, update, cache, flags));
                    }
                }
                Label compatibility = object.getSectionAlias();
                if (compatibility == null) {
                    newObject.setSectionAlias(null);
                } else {
                    Label cachedCompatibility = (Label) cache.get(compatibility);
                    if (cachedCompatibility != null) {
                        newObject.setSectionAlias(cachedCompatibility);
                    } else {
                        RealmSchema linkSchema = realm.s;
                        linkSchema.a();
                        newObject.setSectionAlias(v3_2.Ta(realm, (v3_2.a_2) linkSchema.f.a(Label.class), compatibility, update, cache, flags));
                    }
                }
                Completion delayAvailability = object.getKindRef();
                if (delayAvailability == null) {
                    newObject.setDelayAvailability(null);
                } else {
                    Completion cachedDelayAvailability = (Completion) cache.get(delayAvailability);
                    if (cachedDelayAvailability != null) {
                        newObject.setDelayAvailability(cachedDelayAvailability);
                    } else {
                        RealmSchema linkSchema = realm.s;
                        linkSchema.a();
                        newObject.setDelayAvailability(UnitDelayAvailabilityDbProxy.copyOrUpdate(realm, (UnitDelayAvailabilityDbProxy.UnitDelayAvailabilityDbColumnInfo) linkSchema.columnIndices.a(Completion.class), delayAvailability, update, cache, flags));
                    }
                }
                NestedHolder video = object.getSectionValue();
                if (video == null) {
                    newObject.setVideo(null);
                } else {
                    NestedHolder cachedVideo = (NestedHolder) cache.get(video);
                    if (cachedVideo != null) {
                        newObject.setVideo(cachedVideo);
                    } else {
                        RealmSchema linkSchema = realm.s;
                        linkSchema.a();
                        newObject.setVideo(h4_2.Ta(realm, (h4_2.a_2) linkSchema.f.a(NestedHolder.class), video, update, cache, flags));
                    }
                }
                // Same steps as the first list, using newObject's questionsPlaintext list from
                // getAnswersValue.
                RealmList<Question2> plaintextQuestions = object.getAnswersValue();
                if (plaintextQuestions != null) {
                    RealmList<Question2> managedPlaintextQuestions = newObject.getAnswersValue();
                    managedPlaintextQuestions.clear();
                    for (int i = 0; i < plaintextQuestions.size(); i++) {
                        Question2 item = plaintextQuestions.get(i);
                        Question2 cachedItem = (Question2) cache.get(item);
                        if (cachedItem != null) {
                            managedPlaintextQuestions.add(cachedItem);
                        } else {
                            RealmSchema itemSchema = realm.s;
                            itemSchema.a();
                            managedPlaintextQuestions.add(j3_2.Va(realm, (j3_2.a_2) itemSchema.f.a(Question2.class), item, update, cache, flags));
                        }
                    }
                }
                SectionRef extraParams = object.getUnitRefValue();
                if (extraParams == null) {
                    newObject.setExtraParams(null);
                } else {
                    SectionRef cachedExtraParams = (SectionRef) cache.get(extraParams);
                    if (cachedExtraParams != null) {
                        newObject.setExtraParams(cachedExtraParams);
                    } else {
                        RealmSchema linkSchema = realm.s;
                        linkSchema.a();
                        newObject.setExtraParams(ExtraParamsDbRealmProxy.copyOrUpdate(realm, (ExtraParamsDbRealmProxy.ExtraParamsDbColumnInfo) linkSchema.columnIndices.a(SectionRef.class), extraParams, update, cache, flags));
                    }
                }
                Resource assignment = object.getLevelValue();
                if (assignment == null) {
                    newObject.setAssignment(null);
                } else {
                    Resource cachedAssignment = (Resource) cache.get(assignment);
                    if (cachedAssignment != null) {
                        newObject.setAssignment(cachedAssignment);
                    } else {
                        RealmSchema linkSchema = realm.s;
                        linkSchema.a();
                        newObject.setAssignment(AssignmentDbProxy.copyOrUpdate(realm, (AssignmentDbProxy.AssignmentDbColumnInfo) linkSchema.columnIndices.a(Resource.class), assignment, update, cache, flags));
                    }
                }
                SessionList ilt = object.getLevelRef();
                if (ilt == null) {
                    newObject.setIlt(null);
                } else {
                    SessionList cachedIlt = (SessionList) cache.get(ilt);
                    if (cachedIlt != null) {
                        newObject.setIlt(cachedIlt);
                    } else {
                        RealmSchema linkSchema = realm.s;
                        linkSchema.a();
                        newObject.setIlt(r2_2.copyOrUpdate(realm, (r2_2.a_2) linkSchema.columnIndices.a(SessionList.class), ilt, update, cache, flags));
                    }
                }
                result = newObject;
            }
        }
        return result;
    }

    /**
     * Writes object into realm's table by row key and returns that key without building a proxy. A
     * proxy whose realm has the same l.c returns its own H() at once; otherwise the row with the
     * same id is reused or created with createRowWithPrimaryKey, and every column is set on the
     * native table, nulls through nativeSetNull and absent links through nativeNullifyLink.
     */
    public static long insertOrUpdate(Realm realm, ExamModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike copyOrUpdate there is no k comparison here: a proxy whose realm has another
            // l.c falls through and is written as a new or updated row.
            if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        Table table = realm.s.i(ExamModel.class);
        // table.j is the first argument of every native call below, and objKey is the row
        // argument.
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(ExamModel.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex;
        if (Integer.valueOf(object.getIdValue()) != null) {
            // Searches the id column for the object's id; -1 means absent.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getIdValue());
        } else {
            rowIndex = -1L;
        }
        // Example: id 7 found at key 12 reuses key 12 and overwrites its columns; id 7 absent
        // creates a row with primary key 7 and uses the key returned for it.
        long objKey = rowIndex == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.getIdValue()))
                : rowIndex;
        // Recorded before any nested write, so the cache-aware list and link code below gets this
        // key back for the object instead of inserting it again.
        cache.put(object, objKey);
        String name = object.getTitleValue();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, objKey, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, objKey, false);
        }
        String typeInternal = object.getCodeValue();
        if (typeInternal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeInternalColumnIndex, objKey, typeInternal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeInternalColumnIndex, objKey, false);
        }
        String typeActual = object.getStatusRaw();
        if (typeActual != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeActualColumnIndex, objKey, typeActual, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeActualColumnIndex, objKey, false);
        }
        // Wraps the questionsDecrypted list of the row just found or created. Equal sizes keep the
        // list and overwrite each position; otherwise D() runs and every item is appended with j.
        // A null source list takes the second path, so D() runs and nothing is appended.
        OsList decryptedOsList = new OsList(table.q(objKey), columnInfo.questionsDecryptedColumnIndex);
        RealmList<Question2> decryptedQuestions = object.getItemsValue();
        if (decryptedQuestions != null && decryptedQuestions.size() == decryptedOsList.P()) {
            int size = decryptedQuestions.size();
            Question2 item;
            Long cacheItemIndex;
            // The key for item i is written in the update clause after the body looks it up: the
            // cached key when present, else the key returned by j3_2.Wa for that item.
            for (int i = 0; i < size; decryptedOsList.setRow(i, cacheItemIndex == null
                    ? Long.valueOf(j3_2.Wa(realm, item, cache)) : cacheItemIndex), i++) {
                item = decryptedQuestions.get(i);
                cacheItemIndex = cache.get(item);
            }
        } else {
            decryptedOsList.D();
            if (decryptedQuestions != null) {
                for (Question2 item : decryptedQuestions) {
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = j3_2.Wa(realm, item, cache);
                    }
                    decryptedOsList.j(cacheItemIndex);
                }
            }
        }
        // hasBeenShuffled is primitive, so it is written on every call with no null branch.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenShuffledColumnIndex, objKey, object.isActiveValue(), false);
        // A link reuses the key already in cache or takes the one returned by the nested write,
        // here b4_2.insert; compatibility and video use Ua, delay availability and assignment use
        // their proxies' insertOrUpdate, and extra params and ilt use insert. A null link is
        // cleared with nativeNullifyLink.
        UnitModel options = object.getKindValue();
        if (options != null) {
            Long cacheOptions = cache.get(options);
            Long optionsKey = cacheOptions == null ? Long.valueOf(b4_2.insert(realm, options, cache)) : cacheOptions;
            Table.nativeSetLink(tableNativePtr, columnInfo.optionsColumnIndex, objKey, optionsKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.optionsColumnIndex, objKey);
        }
        // Nullable Boolean columns go through nativeSetBoolean only when non-null and through
        // nativeSetNull otherwise; the string, integer and float columns below follow the same
        // rule.
        Boolean sequental = object.getFlagOneRef();
        if (sequental != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sequentalColumnIndex, objKey, sequental, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sequentalColumnIndex, objKey, false);
        }
        String completion = object.getKindRaw();
        if (completion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completionColumnIndex, objKey, completion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionColumnIndex, objKey, false);
        }
        Boolean mobileCompatible = object.getFlagOneRaw2();
        if (mobileCompatible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.mobileCompatibleColumnIndex, objKey, mobileCompatible, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mobileCompatibleColumnIndex, objKey, false);
        }
        Boolean offlineCompatible = object.getFlagThreeRaw();
        if (offlineCompatible != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineCompatibleColumnIndex, objKey, offlineCompatible, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.offlineCompatibleColumnIndex, objKey, false);
        }
        String status = object.getDescriptionValue();
        if (status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusColumnIndex, objKey, status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusColumnIndex, objKey, false);
        }
        Label compatibility = object.getSectionAlias();
        if (compatibility != null) {
            Long cacheCompatibility = cache.get(compatibility);
            Long compatibilityKey = cacheCompatibility == null ? Long.valueOf(v3_2.Ua(realm, compatibility, cache)) : cacheCompatibility;
            Table.nativeSetLink(tableNativePtr, columnInfo.compatibilityColumnIndex, objKey, compatibilityKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.compatibilityColumnIndex, objKey);
        }
        // Integer getters are read through Number and widened with longValue(), so a value such as
        // -3 reaches nativeSetLong as -3L with its sign kept.
        Number maxTimeAllowed = object.getMaxScoreRaw();
        if (maxTimeAllowed != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.maxTimeAllowedColumnIndex, objKey, maxTimeAllowed.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.maxTimeAllowedColumnIndex, objKey, false);
        }
        String timeLimitAction = object.getSubtitleValue();
        if (timeLimitAction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeLimitActionColumnIndex, objKey, timeLimitAction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitActionColumnIndex, objKey, false);
        }
        Number completionThreshold = object.getAttemptsRef();
        if (completionThreshold != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.completionThresholdColumnIndex, objKey, completionThreshold.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionThresholdColumnIndex, objKey, false);
        }
        Number unitContentId = object.getMinScoreRaw();
        if (unitContentId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.unitContentIdColumnIndex, objKey, unitContentId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitContentIdColumnIndex, objKey, false);
        }
        Number temporary = object.getAttemptsRaw();
        if (temporary != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.temporaryColumnIndex, objKey, temporary.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.temporaryColumnIndex, objKey, false);
        }
        Boolean divider = object.getFlagTwoRaw();
        if (divider != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.dividerColumnIndex, objKey, divider, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dividerColumnIndex, objKey, false);
        }
        Number dividerId = object.getScoreRaw();
        if (dividerId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dividerIdColumnIndex, objKey, dividerId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dividerIdColumnIndex, objKey, false);
        }
        Completion delayAvailability = object.getKindRef();
        if (delayAvailability != null) {
            Long cacheDelayAvailability = cache.get(delayAvailability);
            Long delayAvailabilityKey = cacheDelayAvailability == null ? Long.valueOf(UnitDelayAvailabilityDbProxy.insertOrUpdate(realm, delayAvailability, cache)) : cacheDelayAvailability;
            Table.nativeSetLink(tableNativePtr, columnInfo.delayAvailabilityColumnIndex, objKey, delayAvailabilityKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.delayAvailabilityColumnIndex, objKey);
        }
        Boolean sample = object.getFlagFourRaw();
        if (sample != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sampleColumnIndex, objKey, sample, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sampleColumnIndex, objKey, false);
        }
        String dataInternal = object.getLabelRaw();
        if (dataInternal != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataInternalColumnIndex, objKey, dataInternal, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataInternalColumnIndex, objKey, false);
        }
        String completionStatus = object.getTokenRaw();
        if (completionStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completionStatusColumnIndex, objKey, completionStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionStatusColumnIndex, objKey, false);
        }
        String completionDate = object.getBodyRaw();
        if (completionDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completionDateColumnIndex, objKey, completionDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionDateColumnIndex, objKey, false);
        }
        Number completionTimestamp = object.getOrderRaw();
        if (completionTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.completionTimestampColumnIndex, objKey, completionTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionTimestampColumnIndex, objKey, false);
        }
        // completion_score is the only column written with nativeSetFloat; the boxed Float is
        // unboxed for the call.
        Float completionScore = object.getRatioValue();
        if (completionScore != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.completionScoreColumnIndex, objKey, completionScore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completionScoreColumnIndex, objKey, false);
        }
        Number attemptsSoFar = object.getRankRaw2();
        if (attemptsSoFar != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attemptsSoFarColumnIndex, objKey, attemptsSoFar.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attemptsSoFarColumnIndex, objKey, false);
        }
        String questions = object.getSubtitleRaw();
        if (questions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.questionsColumnIndex, objKey, questions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.questionsColumnIndex, objKey, false);
        }
        Boolean marketplaceCourse = object.getFlagTwoRef();
        if (marketplaceCourse != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.marketplaceCourseColumnIndex, objKey, marketplaceCourse, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.marketplaceCourseColumnIndex, objKey, false);
        }
        String file = object.getUrlRaw();
        if (file != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileColumnIndex, objKey, file, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileColumnIndex, objKey, false);
        }
        NestedHolder video = object.getSectionValue();
        if (video != null) {
            Long cacheVideo = cache.get(video);
            Long videoKey = cacheVideo == null ? Long.valueOf(h4_2.Ua(realm, video, cache)) : cacheVideo;
            Table.nativeSetLink(tableNativePtr, columnInfo.videoColumnIndex, objKey, videoKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.videoColumnIndex, objKey);
        }
        // Same size rule as the first list, applied to questionsPlaintext: equal sizes overwrite
        // positions, any other size runs D() and appends.
        OsList plaintextOsList = new OsList(table.q(objKey), columnInfo.questionsPlaintextColumnIndex);
        RealmList<Question2> plaintextQuestions = object.getAnswersValue();
        if (plaintextQuestions != null && plaintextQuestions.size() == plaintextOsList.P()) {
            int size = plaintextQuestions.size();
            Question2 item;
            Long cacheItemIndex;
            for (int i = 0; i < size; plaintextOsList.setRow(i, cacheItemIndex == null
                    ? Long.valueOf(j3_2.Wa(realm, item, cache)) : cacheItemIndex), i++) {
                item = plaintextQuestions.get(i);
                cacheItemIndex = cache.get(item);
            }
        } else {
            plaintextOsList.D();
            if (plaintextQuestions != null) {
                for (Question2 item : plaintextQuestions) {
                    Long cacheItemIndex = cache.get(item);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = j3_2.Wa(realm, item, cache);
                    }
                    plaintextOsList.j(cacheItemIndex);
                }
            }
        }
        // When not cached, the extra params key comes from ExtraParamsDbRealmProxy.insert.
        SectionRef extraParams = object.getUnitRefValue();
        if (extraParams != null) {
            Long cacheExtraParams = cache.get(extraParams);
            Long extraParamsKey = cacheExtraParams == null ? Long.valueOf(ExtraParamsDbRealmProxy.insert(realm, extraParams, cache)) : cacheExtraParams;
            Table.nativeSetLink(tableNativePtr, columnInfo.extraParamsColumnIndex, objKey, extraParamsKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.extraParamsColumnIndex, objKey);
        }
        Resource assignment = object.getLevelValue();
        if (assignment != null) {
            Long cacheAssignment = cache.get(assignment);
            Long assignmentKey = cacheAssignment == null ? Long.valueOf(AssignmentDbProxy.insertOrUpdate(realm, assignment, cache)) : cacheAssignment;
            Table.nativeSetLink(tableNativePtr, columnInfo.assignmentColumnIndex, objKey, assignmentKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.assignmentColumnIndex, objKey);
        }
        SessionList ilt = object.getLevelRef();
        if (ilt != null) {
            Long cacheIlt = cache.get(ilt);
            Long iltKey = cacheIlt == null ? Long.valueOf(r2_2.insert(realm, ilt, cache)) : cacheIlt;
            Table.nativeSetLink(tableNativePtr, columnInfo.iltColumnIndex, objKey, iltKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.iltColumnIndex, objKey);
        }
        Boolean requiresInitialization = object.getFlagThreeRef();
        if (requiresInitialization != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresInitializationColumnIndex, objKey, requiresInitialization, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requiresInitializationColumnIndex, objKey, false);
        }
        Boolean alwaysRequiresInitialization = object.getFlagFourRef();
        if (alwaysRequiresInitialization != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.alwaysRequiresInitializationColumnIndex, objKey, alwaysRequiresInitialization, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.alwaysRequiresInitializationColumnIndex, objKey, false);
        }
        // Returns the key of the row written, found or newly created; the same key is stored in
        // cache under object.
        return objKey;
    }

    /**
     * Writes every object from the iterator with the same column rules as the single-object
     * insertOrUpdate, resolving the table, its native handle and the column info once before the
     * loop. Objects already in cache are skipped, so one appearing twice in the iterator is
     * written once; a proxy whose realm has the same l.c is recorded in cache under its own H()
     * and skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s.i(ExamModel.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(ExamModel.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        while (objects.hasNext()) {
            // Each element is cast to ExamModel, so an element of another model type throws
            // ClassCastException after the earlier elements were already written.
            ExamModel object = (ExamModel) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                    cache.put(object, proxy.j9().c.H());
                    continue;
                }
            }
            long objKey;
            if (Integer.valueOf(object.getIdValue()) != null) {
                objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getIdValue());
            } else {
                objKey = -1L;
            }
            // A missing id creates a row with that primary key; either way objKey is the row every
            // write below targets.
            if (objKey == -1L) {
                objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getIdValue());
            }
            // Recorded before nested writes, as in the single-object method, so links back to this
            // object reuse the key.
            cache.put(object, objKey);
            String name = object.getTitleValue();
            if (name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, objKey, name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, objKey, false);
            }
            String typeInternal = object.getCodeValue();
            if (typeInternal != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeInternalColumnIndex, objKey, typeInternal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeInternalColumnIndex, objKey, false);
            }
            String typeActual = object.getStatusRaw();
            if (typeActual != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeActualColumnIndex, objKey, typeActual, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeActualColumnIndex, objKey, false);
            }
            // Same size rule as the single-object method: equal sizes overwrite each position, any
            // other size runs D() and appends.
            OsList decryptedOsList = new OsList(table.q(objKey), columnInfo.questionsDecryptedColumnIndex);
            RealmList<Question2> decryptedQuestions = object.getItemsValue();
            if (decryptedQuestions != null && decryptedQuestions.size() == decryptedOsList.P()) {
                int size = decryptedQuestions.size();
                Question2 item;
                Long cacheItemIndex;
                // The key for item i is written after the body fetches it: the cached key, or the
                // key returned by j3_2.Wa.
                for (int i = 0; i < size; decryptedOsList.setRow(i, cacheItemIndex == null
                        ? Long.valueOf(j3_2.Wa(realm, item, cache)) : cacheItemIndex), i++) {
                    item = decryptedQuestions.get(i);
                    cacheItemIndex = cache.get(item);
                }
            } else {
                decryptedOsList.D();
                if (decryptedQuestions != null) {
                    for (Question2 item : decryptedQuestions) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = j3_2.Wa(realm, item, cache);
                        }
                        decryptedOsList.j(cacheItemIndex);
                    }
                }
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hasBeenShuffledColumnIndex, objKey, object.isActiveValue(), false);
            // The nested key is stored back into cacheOptions before linking; the result matches
            // the ternary used in the single-object method.
            UnitModel options = object.getKindValue();
            if (options != null) {
                Long cacheOptions = cache.get(options);
                if (cacheOptions == null) {
                    cacheOptions = b4_2.insert(realm, options, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.optionsColumnIndex, objKey, cacheOptions, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.optionsColumnIndex, objKey);
            }
            Boolean sequental = object.getFlagOneRef();
            if (sequental != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sequentalColumnIndex, objKey, sequental, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sequentalColumnIndex, objKey, false);
            }
            String completion = object.getKindRaw();
            if (completion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completionColumnIndex, objKey, completion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionColumnIndex, objKey, false);
            }
            Boolean mobileCompatible = object.getFlagOneRaw2();
            if (mobileCompatible != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.mobileCompatibleColumnIndex, objKey, mobileCompatible, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.mobileCompatibleColumnIndex, objKey, false);
            }
            Boolean offlineCompatible = object.getFlagThreeRaw();
            if (offlineCompatible != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.offlineCompatibleColumnIndex, objKey, offlineCompatible, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.offlineCompatibleColumnIndex, objKey, false);
            }
            String status = object.getDescriptionValue();
            if (status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusColumnIndex, objKey, status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusColumnIndex, objKey, false);
            }
            // Compatibility is linked by its cached key or the key from v3_2.Ua, and cleared when
            // null.
            Label compatibility = object.getSectionAlias();
            if (compatibility != null) {
                Long cacheCompatibility = cache.get(compatibility);
                if (cacheCompatibility == null) {
                    cacheCompatibility = v3_2.Ua(realm, compatibility, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.compatibilityColumnIndex, objKey, cacheCompatibility, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.compatibilityColumnIndex, objKey);
            }
            Number maxTimeAllowed = object.getMaxScoreRaw();
            if (maxTimeAllowed != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.maxTimeAllowedColumnIndex, objKey, maxTimeAllowed.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.maxTimeAllowedColumnIndex, objKey, false);
            }
            String timeLimitAction = object.getSubtitleValue();
            if (timeLimitAction != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeLimitActionColumnIndex, objKey, timeLimitAction, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeLimitActionColumnIndex, objKey, false);
            }
            Number completionThreshold = object.getAttemptsRef();
            if (completionThreshold != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.completionThresholdColumnIndex, objKey, completionThreshold.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionThresholdColumnIndex, objKey, false);
            }
            Number unitContentId = object.getMinScoreRaw();
            if (unitContentId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.unitContentIdColumnIndex, objKey, unitContentId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.unitContentIdColumnIndex, objKey, false);
            }
            Number temporary = object.getAttemptsRaw();
            if (temporary != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.temporaryColumnIndex, objKey, temporary.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.temporaryColumnIndex, objKey, false);
            }
            Boolean divider = object.getFlagTwoRaw();
            if (divider != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dividerColumnIndex, objKey, divider, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dividerColumnIndex, objKey, false);
            }
            Number dividerId = object.getScoreRaw();
            if (dividerId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.dividerIdColumnIndex, objKey, dividerId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dividerIdColumnIndex, objKey, false);
            }
            // Delay availability is linked through UnitDelayAvailabilityDbProxy.insertOrUpdate
            // when not cached, and cleared when null.
            Completion delayAvailability = object.getKindRef();
            if (delayAvailability != null) {
                Long cacheDelayAvailability = cache.get(delayAvailability);
                if (cacheDelayAvailability == null) {
                    cacheDelayAvailability = UnitDelayAvailabilityDbProxy.insertOrUpdate(realm, delayAvailability, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.delayAvailabilityColumnIndex, objKey, cacheDelayAvailability, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.delayAvailabilityColumnIndex, objKey);
            }
            Boolean sample = object.getFlagFourRaw();
            if (sample != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.sampleColumnIndex, objKey, sample, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sampleColumnIndex, objKey, false);
            }
            String dataInternal = object.getLabelRaw();
            if (dataInternal != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dataInternalColumnIndex, objKey, dataInternal, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dataInternalColumnIndex, objKey, false);
            }
            String completionStatus = object.getTokenRaw();
            if (completionStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completionStatusColumnIndex, objKey, completionStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionStatusColumnIndex, objKey, false);
            }
            String completionDate = object.getBodyRaw();
            if (completionDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.completionDateColumnIndex, objKey, completionDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionDateColumnIndex, objKey, false);
            }
            Number completionTimestamp = object.getOrderRaw();
            if (completionTimestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.completionTimestampColumnIndex, objKey, completionTimestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionTimestampColumnIndex, objKey, false);
            }
            // completion_score again uses nativeSetFloat, the only float write in the loop.
            Float completionScore = object.getRatioValue();
            if (completionScore != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.completionScoreColumnIndex, objKey, completionScore, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.completionScoreColumnIndex, objKey, false);
            }
            Number attemptsSoFar = object.getRankRaw2();
            if (attemptsSoFar != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.attemptsSoFarColumnIndex, objKey, attemptsSoFar.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.attemptsSoFarColumnIndex, objKey, false);
            }
            String questions = object.getSubtitleRaw();
            if (questions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.questionsColumnIndex, objKey, questions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.questionsColumnIndex, objKey, false);
            }
            Boolean marketplaceCourse = object.getFlagTwoRef();
            if (marketplaceCourse != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.marketplaceCourseColumnIndex, objKey, marketplaceCourse, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.marketplaceCourseColumnIndex, objKey, false);
            }
            String file = object.getUrlRaw();
            if (file != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileColumnIndex, objKey, file, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileColumnIndex, objKey, false);
            }
            // Video is linked by its cached key or the key from h4_2.Ua, and cleared when null.
            NestedHolder video = object.getSectionValue();
            if (video != null) {
                Long cacheVideo = cache.get(video);
                if (cacheVideo == null) {
                    cacheVideo = h4_2.Ua(realm, video, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.videoColumnIndex, objKey, cacheVideo, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.videoColumnIndex, objKey);
            }
            // questionsPlaintext follows the same size rule as the first list.
            OsList plaintextOsList = new OsList(table.q(objKey), columnInfo.questionsPlaintextColumnIndex);
            RealmList<Question2> plaintextQuestions = object.getAnswersValue();
            if (plaintextQuestions != null && plaintextQuestions.size() == plaintextOsList.P()) {
                int size = plaintextQuestions.size();
                Question2 item;
                Long cacheItemIndex;
                for (int i = 0; i < size; plaintextOsList.setRow(i, cacheItemIndex == null
                        ? Long.valueOf(j3_2.Wa(realm, item, cache)) : cacheItemIndex), i++) {
                    item = plaintextQuestions.get(i);
                    cacheItemIndex = cache.get(item);
                }
            } else {
                plaintextOsList.D();
                if (plaintextQuestions != null) {
                    for (Question2 item : plaintextQuestions) {
                        Long cacheItemIndex = cache.get(item);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = j3_2.Wa(realm, item, cache);
                        }
                        plaintextOsList.j(cacheItemIndex);
                    }
                }
            }
            // Extra params use ExtraParamsDbRealmProxy.insert when not cached.
            SectionRef extraParams = object.getUnitRefValue();
            if (extraParams != null) {
                Long cacheExtraParams = cache.get(extraParams);
                if (cacheExtraParams == null) {
                    cacheExtraParams = ExtraParamsDbRealmProxy.insert(realm, extraParams, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.extraParamsColumnIndex, objKey, cacheExtraParams, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.extraParamsColumnIndex, objKey);
            }
            // Assignment uses AssignmentDbProxy.insertOrUpdate when not cached.
            Resource assignment = object.getLevelValue();
            if (assignment != null) {
                Long cacheAssignment = cache.get(assignment);
                if (cacheAssignment == null) {
                    cacheAssignment = AssignmentDbProxy.insertOrUpdate(realm, assignment, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.assignmentColumnIndex, objKey, cacheAssignment, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.assignmentColumnIndex, objKey);
            }
            // ilt uses r2_2.insert when not cached, and is cleared when null.
            SessionList ilt = object.getLevelRef();
            if (ilt != null) {
                Long cacheIlt = cache.get(ilt);
                if (cacheIlt == null) {
                    cacheIlt = r2_2.insert(realm, ilt, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.iltColumnIndex, objKey, cacheIlt, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.iltColumnIndex, objKey);
            }
            Boolean requiresInitialization = object.getFlagThreeRef();
            if (requiresInitialization != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.requiresInitializationColumnIndex, objKey, requiresInitialization, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.requiresInitializationColumnIndex, objKey, false);
            }
            // The last column for this object; the next iteration starts on the following element,
            // carrying over only what cache holds.
            Boolean alwaysRequiresInitialization = object.getFlagFourRef();
            if (alwaysRequiresInitialization != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.alwaysRequiresInitializationColumnIndex, objKey, alwaysRequiresInitialization, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.alwaysRequiresInitializationColumnIndex, objKey, false);
            }
        }
    }
}
