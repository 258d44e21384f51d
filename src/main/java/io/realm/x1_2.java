/*
 * Maps QuestionModel onto the stored "AnswersDb" object type, which has two link lists, "_answers"
 * to "AnswerDb" and "_childAnswers" to "ChildAnswerDb", plus the boolean "isDragAndDropOrOrder". A
 * proxy instance reads and writes its row through proxyState, which r6 fills from the thread's
 * current object context, and uses the column keys held in the nested a_2. The list getters build
 * one RealmList per field and cache it, and the setters rewrite the stored link lists from a given
 * list. The static copyOrUpdate, insert and insertList methods write models into a Realm. They
 * share an identity map, so a source object already in the map is reused instead of written again,
 * and linked children are passed on to AnswerDbRealmProxy or h2_2.
 */
package io.realm;

import app.model.Answer;
import app.model.ChoiceModel;
import app.model.QuestionModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class x1_2 extends QuestionModel implements RealmObjectProxy {
    /**
     * Schema this proxy expects for "AnswersDb", built once in the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this object's row, taken from the object context when r6 binds the proxy.
     */
    public a_2 columnInfo;
    /**
     * Cache for the answers list built by j(), so repeated calls return the same RealmList
     * instance.
     */
    public RealmList<Answer> itemsRealmList;
    /**
     * Cache for the child answers list built by getChildAnswers().
     */
    public RealmList<ChoiceModel> gradesRealmList;
    public ProxyState<QuestionModel> proxyState;

    static {
        // Three persisted properties and no computed ones; the array size must match the number of
        // properties filled in below and the count passed to a_2's super constructor.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType realmFieldType = RealmFieldType.LIST;
        // Each link property pairs the names "answers"/"_answers" and
        // "childAnswers"/"_childAnswers", and a_2 looks its columns up by the same pairs, so
        // renaming one side requires renaming the other.
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("answers", "_answers", Property.a(realmFieldType, false), "AnswerDb");
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("childAnswers", "_childAnswers", Property.a(realmFieldType, false), "ChildAnswerDb");
        persistedProperties[2] = Property.nativeCreatePersistedProperty("isDragAndDropOrOrder", "", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        // The class name "AnswersDb" must match the name a_2 looks up in OsSchemaInfo, or the
        // column keys cannot be resolved.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "AnswersDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public x1_2() {
        this.proxyState.b();
    }

    @Override
    public RealmList<ChoiceModel> getChildAnswers() {
        // The list is built only on the first call, over the OsList at childAnswersKey in the
        // realm held by proxyState.d; later calls return the cached instance.
        this.proxyState.d.d();
        RealmList<ChoiceModel> realmList = this.gradesRealmList;
        if (realmList != null) {
            return realmList;
        }
        Class<ChoiceModel> cls = ChoiceModel.class;
        OsList osList = this.proxyState.c.r(this.columnInfo.childAnswersKey);
        RealmList<ChoiceModel> childAnswers = new RealmList<>(cls, osList, this.proxyState.d);
        this.gradesRealmList = childAnswers;
        return childAnswers;
    }

    @Override
    public boolean isDragAndDropOrOrder() {
        this.proxyState.d.d();
        // Reads the flag straight from the bound row; nothing is cached.
        return this.proxyState.c.o(this.columnInfo.isDragAndDropOrOrderKey);
    }

    @Override
    public void setAnswers(RealmList<Answer> realmList) {
        int i = 0;
        // When proxyState.b is set, the call is dropped if proxyState.e is false or if
        // proxyState.f lists "_answers"; otherwise it continues after the list is prepared.
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                if (this.proxyState.f.contains("_answers")) {
                    return;
                }
                // When realmList.r() is false, a new list is built in which null elements and
                // proxies pass through unchanged and every other element is replaced by the result
                // of realm.H.
                if (!realmList.r()) {
                    Realm realm = (Realm) this.proxyState.d;
                    RealmList<Answer> managedList = new RealmList<>();
                    for (Answer answer : realmList) {
                        if (answer == null || (answer instanceof RealmObjectProxy)) {
                            managedList.add(answer);
                        } else {
                            managedList.add(realm.H(answer));
                        }
                    }
                    realmList = managedList;
                }
            } else {
                return;
            }
        }
        this.proxyState.d.d();
        OsList osList = this.proxyState.c.r(this.columnInfo.answersKey);
        // A null list clears the stored links rather than leaving them as they were.
        if (realmList == null) {
            osList.D();
            return;
        }
        int size = realmList.size();
        // Compares the new length with the stored list's length: with 3 stored links and 3 new
        // elements, indexes 0 to 2 are overwritten in place; with 3 stored and 2 new, the list is
        // cleared and both are appended.
        if (size == osList.P()) {
            // Same length: overwrite the linked rows in place.
            while (i < size) {
                RealmModel realmModel = (RealmModel) realmList.get(i);
                // Each element goes through proxyState.a and is then cast to RealmObjectProxy to
                // read its row key, so every element must be a proxy by this point.
                this.proxyState.a(realmModel);
                osList.setRow(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().row.getObjectKey());
                i++;
            }
            return;
        }
        // Lengths differ, so the stored list is emptied and each element's row key is appended in
        // the given order.
        osList.D();
        int newSize = realmList.size();
        while (i < newSize) {
            RealmModel element = (RealmModel) realmList.get(i);
            this.proxyState.a(element);
            osList.addRow(((RealmObjectProxy) element).realmGet$proxyState().row.getObjectKey());
            i++;
        }
    }

    @Override
    public void setChildAnswers(RealmList<ChoiceModel> realmList) {
        int i = 0;
        // When proxyState.b is set, the call is dropped if proxyState.e is false or
        // "_childAnswers" is listed in proxyState.f.
        if (this.proxyState.b) {
            if (this.proxyState.e) {
                if (this.proxyState.f.contains("_childAnswers")) {
                    return;
                }
                // Elements that are neither null nor proxies are replaced by realm.H results in a
                // fresh list before any links are written.
                if (!realmList.r()) {
                    Realm realm = (Realm) this.proxyState.d;
                    RealmList<ChoiceModel> managedList = new RealmList<>();
                    for (ChoiceModel choiceModel : realmList) {
                        if (choiceModel == null || (choiceModel instanceof RealmObjectProxy)) {
                            managedList.add(choiceModel);
                        } else {
                            managedList.add(realm.H(choiceModel));
                        }
                    }
                    realmList = managedList;
                }
            } else {
                return;
            }
        }
        this.proxyState.d.d();
        OsList osList = this.proxyState.c.r(this.columnInfo.childAnswersKey);
        // A null list clears the stored child links.
        if (realmList == null) {
            osList.D();
            return;
        }
        int size = realmList.size();
        // Equal lengths overwrite each index with setRow; otherwise the list is cleared and
        // rebuilt by appending.
        if (size == osList.P()) {
            // Same length: overwrite the linked rows in place.
            while (i < size) {
                RealmModel realmModel = (RealmModel) realmList.get(i);
                this.proxyState.a(realmModel);
                osList.setRow(i, ((RealmObjectProxy) realmModel).realmGet$proxyState().row.getObjectKey());
                i++;
            }
            return;
        }
        osList.D();
        int newSize = realmList.size();
        while (i < newSize) {
            RealmModel element = (RealmModel) realmList.get(i);
            this.proxyState.a(element);
            osList.addRow(((RealmObjectProxy) element).realmGet$proxyState().row.getObjectKey());
            i++;
        }
    }

    @Override
    public void setShuffled(boolean value) {
        if (this.proxyState.b) {
            // With proxyState.b set, the value is written through the row's table using the row
            // key only when proxyState.e is true; otherwise the call has no effect.
            if (this.proxyState.e) {
                Row row = this.proxyState.c;
                row.k().z(this.columnInfo.isDragAndDropOrOrderKey, row.H(), value, true);
                return;
            }
            return;
        }
        // Normal path: sets the boolean on the bound row.
        this.proxyState.d.d();
        this.proxyState.c.l(this.columnInfo.isDragAndDropOrOrderKey, value);
    }

    @Override
    public RealmList<Answer> j() {
        // Builds the answers RealmList over answersKey on the first call and caches it in
        // itemsRealmList.
        this.proxyState.d.d();
        RealmList<Answer> realmList = this.itemsRealmList;
        if (realmList != null) {
            return realmList;
        }
        Class<Answer> cls = Answer.class;
        OsList osList = this.proxyState.c.r(this.columnInfo.answersKey);
        RealmList<Answer> answers = new RealmList<>(cls, osList, this.proxyState.d);
        this.itemsRealmList = answers;
        return answers;
    }

    public static QuestionModel copyOrUpdate(Realm realm, a_2 answersDbColumnInfo, QuestionModel question, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        // A proxy for which RealmObject.Ra is false and that has a realm is checked first: a
        // different k value throws, and the same realm path returns the object itself without
        // copying.
        if ((question instanceof RealmObjectProxy) && !RealmObject.Ra(question)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) question;
            if (realmObjectProxy.j9().d != null) {
                BaseRealm baseRealm = realmObjectProxy.j9().d;
                if (baseRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.l.c.equals(realm.l.c)) {
                    return question;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.r.get();
        // A source already copied during this call chain returns its earlier copy, which keeps
        // shared children from being duplicated.
        RealmObjectProxy cachedProxy = map.get(question);
        if (cachedProxy != null) {
            return (QuestionModel) cachedProxy;
        }
        RealmObjectProxy existingProxy = map.get(question);
        if (existingProxy instanceof RealmObjectProxy) {
            return (QuestionModel) existingProxy;
        }
        // The new row is created with only the boolean set; both link lists are filled after the
        // proxy exists.
        Table table = realm.schema.i(QuestionModel.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.d(answersDbColumnInfo.isDragAndDropOrOrderKey, Boolean.valueOf(question.isDragAndDropOrOrder()));
        UncheckedRow row = osObjectBuilder.H();
        // The context gets the realm, new row, column info, false and an empty list, which are
        // exactly the fields r6 copies into a new ProxyState, so they must be set before the proxy
        // is built.
        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.r.get();
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        ColumnInfo columnInfo = realmSchema.columnIndices.a(QuestionModel.class);
        newObjectContext.a = realm;
        newObjectContext.b = row;
        newObjectContext.c = columnInfo;
        newObjectContext.d = false;
        newObjectContext.e = Collections.emptyList();
        x1_2 proxy = new x1_2();
        newObjectContext.a();
        // The copy is recorded before the children are copied, so a child that links back to this
        // question finds the proxy in the map instead of starting another copy.
        map.put(question, proxy);
        // A null source list leaves the copy's list empty; otherwise the target list is cleared
        // and filled in source order.
        RealmList<Answer> answers = question.j();
        if (answers != null) {
            RealmList<Answer> proxyAnswers = proxy.j();
            proxyAnswers.clear();
            for (int i = 0; i < answers.size(); i++) {
                Answer answer = answers.get(i);
                // Answers already in the map are linked as they are; others are copied by
                // AnswerDbRealmProxy.copyOrUpdate with the Answer column info, passing the same
                // update flag, map and import flags.
                Answer cachedAnswer = (Answer) map.get(answer);
                if (cachedAnswer != null) {
                    proxyAnswers.add(cachedAnswer);
                } else {
                    RealmSchema answerSchema = realm.s;
                    answerSchema.a();
                    proxyAnswers.add(AnswerDbRealmProxy.copyOrUpdate(realm, (AnswerDbRealmProxy.AnswerDbColumnInfo) answerSchema.columnIndices.a(Answer.class), answer, update, map, set));
                }
            }
        }
        // Child answers follow the same clear, reuse or copy pattern, delegating new copies to
        // h2_2.Va.
        RealmList<ChoiceModel> childAnswers = question.getChildAnswers();
        if (childAnswers != null) {
            RealmList<ChoiceModel> proxyChildAnswers = proxy.getChildAnswers();
            proxyChildAnswers.clear();
            for (int i = 0; i < childAnswers.size(); i++) {
                ChoiceModel choiceModel = childAnswers.get(i);
                ChoiceModel cachedChoiceModel = (ChoiceModel) map.get(choiceModel);
                if (cachedChoiceModel != null) {
                    proxyChildAnswers.add(cachedChoiceModel);
                } else {
                    RealmSchema childAnswerSchema = realm.s;
                    childAnswerSchema.a();
                    proxyChildAnswers.add(h2_2.Va(realm, (h2_2.a_2) childAnswerSchema.columnIndices.a(ChoiceModel.class), choiceModel, update, map, set));
                }
            }
        }
        return proxy;
    }

    public static long insert(Realm realm, QuestionModel question, Map<RealmModel, Long> map) {
        // A proxy already stored in a realm with the same path is not written again; its existing
        // row key is returned.
        if ((question instanceof RealmObjectProxy) && !RealmObject.Ra(question)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) question;
            if (realmObjectProxy.j9().d != null && realmObjectProxy.j9().d.l.c.equals(realm.l.c)) {
                return realmObjectProxy.j9().c.H();
            }
        }
        Table table = realm.schema.i(QuestionModel.class);
        long nativePtr = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        a_2 answersDbColumnInfo = (a_2) realmSchema.columnIndices.a(QuestionModel.class);
        // A new row is created and its key recorded in the map before any children are inserted,
        // so a back-link to this question reuses the key.
        long objKey = OsObject.createRow(table);
        map.put(question, Long.valueOf(objKey));
        OsList osList = new OsList(table.q(objKey), answersDbColumnInfo.answersKey);
        RealmList<Answer> answers = question.j();
        // If the source list is null or its length differs from the new row's list, the list is
        // cleared and keys are appended; only when the lengths match are indexes overwritten with
        // setRow.
        if (answers == null || answers.size() != osList.P()) {
            osList.D();
            if (answers != null) {
                Iterator<Answer> it = answers.iterator();
                while (it.hasNext()) {
                    Answer next = it.next();
                    // A child with no mapped key is inserted first by AnswerDbRealmProxy.insert,
                    // which also records it in the map, and its returned key is linked.
                    Long answerKey = map.get(next);
                    if (answerKey == null) {
                        answerKey = Long.valueOf(AnswerDbRealmProxy.insert(realm, next, map));
                    }
                    osList.j(answerKey.longValue());
                }
            }
        } else {
            int size = answers.size();
            for (int i = 0; i < size; ) {
                Answer answer = answers.get(i);
                Long answerKey = map.get(answer);
                if (answerKey == null) {
                    answerKey = Long.valueOf(AnswerDbRealmProxy.insert(realm, answer, map));
                }
                osList.setRow(i, answerKey);
                i++;
            }
        }
        // Child answers are linked the same way, with h2_2.Wa inserting unmapped ones.
        OsList childOsList = new OsList(table.q(objKey), answersDbColumnInfo.childAnswersKey);
        RealmList<ChoiceModel> childAnswers = question.getChildAnswers();
        if (childAnswers == null || childAnswers.size() != childOsList.P()) {
            childOsList.D();
            if (childAnswers != null) {
                Iterator<ChoiceModel> it = childAnswers.iterator();
                while (it.hasNext()) {
                    ChoiceModel next = it.next();
                    Long childAnswerKey = map.get(next);
                    if (childAnswerKey == null) {
                        childAnswerKey = Long.valueOf(h2_2.Wa(realm, next, map));
                    }
                    childOsList.j(childAnswerKey.longValue());
                }
            }
        } else {
            int size = childAnswers.size();
            for (int i = 0; i < size; ) {
                ChoiceModel choiceModel = childAnswers.get(i);
                Long childAnswerKey = map.get(choiceModel);
                if (childAnswerKey == null) {
                    childAnswerKey = Long.valueOf(h2_2.Wa(realm, choiceModel, map));
                }
                childOsList.setRow(i, childAnswerKey);
                i++;
            }
        }
        // The boolean is written last, directly on the table at the new row key.
        Table.nativeSetBoolean(nativePtr, answersDbColumnInfo.isDragAndDropOrOrderKey, objKey, question.isDragAndDropOrOrder(), false);
        return objKey;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        // The table and column info are looked up once and reused for every element of the
        // iterator.
        Table table = realm.schema.i(QuestionModel.class);
        long nativePtr = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        a_2 answersDbColumnInfo = (a_2) realmSchema.columnIndices.a(QuestionModel.class);
        while (it.hasNext()) {
            QuestionModel question = (QuestionModel) it.next();
            // Elements already in the map are skipped, so a question repeated in the iterator is
            // written only once.
            if (!map.containsKey(question)) {
                if ((question instanceof RealmObjectProxy) && !RealmObject.Ra(question)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) question;
                    // A proxy stored in a realm with the same path only has its existing row key
                    // recorded in the map.
                    if (realmObjectProxy.j9().d != null && realmObjectProxy.j9().d.l.c.equals(realm.l.c)) {
                        map.put(question, Long.valueOf(realmObjectProxy.j9().c.H()));
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                map.put(question, Long.valueOf(objKey));
                OsList osList = new OsList(table.q(objKey), answersDbColumnInfo.answersKey);
                RealmList<Answer> answers = question.j();
                // Matching lengths overwrite by index; a null list or a length mismatch clears the
                // list and appends keys, inserting unmapped answers through
                // AnswerDbRealmProxy.insert.
                if (answers != null && answers.size() == osList.P()) {
                    int size = answers.size();
                    for (int i = 0; i < size; ) {
                        Answer answer = answers.get(i);
                        Long answerKey = map.get(answer);
                        if (answerKey == null) {
                            answerKey = Long.valueOf(AnswerDbRealmProxy.insert(realm, answer, map));
                        }
                        osList.setRow(i, answerKey);
                        i++;
                    }
                } else {
                    osList.D();
                    if (answers != null) {
                        Iterator<Answer> answerIterator = answers.iterator();
                        while (answerIterator.hasNext()) {
                            Answer next = answerIterator.next();
                            Long answerKey = map.get(next);
                            if (answerKey == null) {
                                answerKey = Long.valueOf(AnswerDbRealmProxy.insert(realm, next, map));
                            }
                            osList.j(answerKey.longValue());
                        }
                    }
                }
                // Child answers are written with the same rule, using h2_2.Wa for unmapped ones.
                OsList childOsList = new OsList(table.q(objKey), answersDbColumnInfo.childAnswersKey);
                RealmList<ChoiceModel> childAnswers = question.getChildAnswers();
                if (childAnswers == null || childAnswers.size() != childOsList.P()) {
                    childOsList.D();
                    if (childAnswers != null) {
                        Iterator<ChoiceModel> childIterator = childAnswers.iterator();
                        while (childIterator.hasNext()) {
                            ChoiceModel next = childIterator.next();
                            Long childAnswerKey = map.get(next);
                            if (childAnswerKey == null) {
                                childAnswerKey = Long.valueOf(h2_2.Wa(realm, next, map));
                            }
                            childOsList.j(childAnswerKey.longValue());
                        }
                    }
                } else {
                    int size = childAnswers.size();
                    for (int i = 0; i < size; ) {
                        ChoiceModel choiceModel = childAnswers.get(i);
                        Long childAnswerKey = map.get(choiceModel);
                        if (childAnswerKey == null) {
                            childAnswerKey = Long.valueOf(h2_2.Wa(realm, choiceModel, map));
                        }
                        childOsList.setRow(i, childAnswerKey);
                        i++;
                    }
                }
                // The boolean is stored after both link lists for each question.
                Table.nativeSetBoolean(nativePtr, answersDbColumnInfo.isDragAndDropOrOrderKey, objKey, question.isDragAndDropOrOrder(), false);
            }
        }
    }

    @Override
    public ProxyState<?> j9() {
        return this.proxyState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || x1_2.class != o.getClass()) {
            return false;
        }
        x1_2 other = (x1_2) o;
        BaseRealm realm = this.proxyState.d;
        BaseRealm otherRealm = other.proxyState.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.r() != otherRealm.r()) {
            return false;
        }
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.k().o();
        String otherTableName = other.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.proxyState.c.H() == other.proxyState.c.H();
    }

    @Override
    public int hashCode() {
        ProxyState<QuestionModel> proxyState = this.proxyState;
        String path = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long objKey = this.proxyState.c.H();
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objKey ^ (objKey >>> 32)));
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void r6() {
        // Binding happens only once; later calls leave the existing ProxyState untouched.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext objectContext = BaseRealm.r.get();
            this.columnInfo = (a_2) objectContext.c;
            ProxyState<QuestionModel> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.d = objectContext.a;
            proxyState.c = objectContext.b;
            proxyState.e = objectContext.d;
            proxyState.f = objectContext.e;
        }
    }

    @Override
    public String toString() {
        // An object for which RealmObject.Sa is false prints a fixed text without reading any
        // field.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        // Builds, for example, "AnswersDb =
        // proxy[{_answers:RealmList<AnswerDb>[2]},{_childAnswers:RealmList<ChildAnswerDb>[0]},{isDragAndDropOrOrder:true}]",
        // showing list sizes and not their contents.
        StringBuilder sb = new StringBuilder("AnswersDb = proxy[");
        sb.append("{_answers:");
        sb.append("RealmList<AnswerDb>[");
        sb.append(getAnswers().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{_childAnswers:");
        sb.append("RealmList<");
        sb.append("ChildAnswerDb");
        sb.append(">[");
        sb.append(getChildAnswers().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{");
        sb.append("isDragAndDropOrOrder");
        sb.append(":");
        sb.append(isDragAndDropOrOrder());
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Holds the three column keys of "AnswersDb" that the proxy uses to read and write its row.
     */
    public static final class a_2 extends ColumnInfo {
        public long answersKey;
        public long childAnswersKey;
        public long isDragAndDropOrOrderKey;

        public a_2(OsSchemaInfo osSchemaInfo) {
            // The count 3 matches the three keys resolved below; adding a column means changing
            // this count, the lookups and the copy in b.
            super(3, true);
            // Each key is looked up by the same name pair used in the static schema block.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("AnswersDb");
            this.answersKey = a("_answers", "answers", objectSchemaInfo);
            this.childAnswersKey = a("_childAnswers", "childAnswers", objectSchemaInfo);
            this.isDragAndDropOrOrderKey = a("isDragAndDropOrOrder", "isDragAndDropOrOrder", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo sourceInfo, ColumnInfo targetInfo) {
            a_2 source = (a_2) sourceInfo;
            a_2 target = (a_2) targetInfo;
            target.answersKey = source.answersKey;
            target.childAnswersKey = source.childAnswersKey;
            target.isDragAndDropOrOrderKey = source.isDragAndDropOrOrderKey;
        }
    }
}
