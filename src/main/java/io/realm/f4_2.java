/*
 * Maps a UnitUpdate model onto the UnitUpdateDb table and reads and writes its rows through a
 * Realm proxy. The static schema describes eleven persisted columns, and the nested a_2 class
 * turns those column names into column keys that every getter and setter uses. Each instance
 * receives its realm, row and column keys once, through realm$injectObjectContext; the accessors
 * then read or write that row directly. The static insert and insertAll methods copy plain objects
 * into the table by primary key, and they share a cache map so each object is written only once.
 * toString, hashCode and equals identify a proxy by its realm path, table and object key.
 */
package io.realm;

import app.model.QuestionUpdate;
import app.model.UnitRef;
import app.model.UnitUpdate;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Managed view of one UnitUpdateDb row. The getters override UnitUpdate so that callers read live
 * column values instead of Java fields.
 */
public class f4_2 extends UnitUpdate
        implements RealmObjectProxy {

    /**
     * Built once when the class loads. Other code reads it to check or create the UnitUpdateDb
     * table layout.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Eleven persisted properties and no computed ones. That count must match the addPersisted
        // calls below and the super(11, ...) call in a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UnitUpdateDb", false, 11, 0);
        // The boolean flags mark id as the primary key, index course_id, and make id, course_id
        // and time required, so those three can never hold null.
        builder.addPersistedProperty("", "id",RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "course_id",RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "time",RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "totaltime",RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("_status", "status",RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "score",RealmFieldType.FLOAT, false, false, false);
        // The two link columns point at other tables by name: questions is a list of
        // QuestionUpdateDb rows and extra is a single ExtraDb row.
        builder.addPersistedLinkProperty("_questions","questions",RealmFieldType.LIST, "QuestionUpdateDb");
        builder.addPersistedLinkProperty("_extra","extra",RealmFieldType.OBJECT, "ExtraDb");
        builder.addPersistedProperty("_reply_type", "reply_type",RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reply",RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "attachment_id",RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Holds one column key per property, looked up by name from the live schema, so the accessors
     * never depend on the order of the columns.
     */
    public static final class a_2 extends ColumnInfo {

        public long idIndex;
        public long courseIdIndex;
        public long timeIndex;
        public long totaltimeIndex;
        public long statusIndex;
        public long scoreIndex;
        public long questionsIndex;
        public long extraIndex;
        public long replyTypeIndex;
        public long replyIndex;
        public long attachmentIdIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 11 must equal the number of addColumnDetails calls below.
            super(11, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UnitUpdateDb");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.courseIdIndex = addColumnDetails("course_id", "course_id", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.totaltimeIndex = addColumnDetails("totaltime", "totaltime", objectSchemaInfo);
            this.statusIndex = addColumnDetails("_status", "status", objectSchemaInfo);
            this.scoreIndex = addColumnDetails("score", "score", objectSchemaInfo);
            this.questionsIndex = addColumnDetails("_questions", "questions", objectSchemaInfo);
            this.extraIndex = addColumnDetails("_extra", "extra", objectSchemaInfo);
            this.replyTypeIndex = addColumnDetails("_reply_type", "reply_type", objectSchemaInfo);
            this.replyIndex = addColumnDetails("reply", "reply", objectSchemaInfo);
            this.attachmentIdIndex = addColumnDetails("attachment_id", "attachment_id", objectSchemaInfo);
        }

        /**
         * Copies every column key from one a_2 into another. Any field added to a_2 must also be
         * copied here, or the target keeps a stale key.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.idIndex = src1.idIndex;
            dst1.courseIdIndex = src1.courseIdIndex;
            dst1.timeIndex = src1.timeIndex;
            dst1.totaltimeIndex = src1.totaltimeIndex;
            dst1.statusIndex = src1.statusIndex;
            dst1.scoreIndex = src1.scoreIndex;
            dst1.questionsIndex = src1.questionsIndex;
            dst1.extraIndex = src1.extraIndex;
            dst1.replyTypeIndex = src1.replyTypeIndex;
            dst1.replyIndex = src1.replyIndex;
            dst1.attachmentIdIndex = src1.attachmentIdIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext. Every accessor reads a column key from it, so none of
     * them works before injection.
     */
    public a_2 columnInfo;
    /**
     * Holds the realm and row this proxy is bound to. It stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<UnitUpdate> proxyState;
    /**
     * Lazily created wrapper around the row's list column, reused by every later getQuestionsList
     * call on this proxy.
     */
    public RealmList<QuestionUpdate> questionsCache;

    public f4_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column keys and construction flags held in
     * BaseRealm.objectContext. It returns at once if proxyState is already set, so a second call
     * cannot rebind the proxy to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast assumes the context was filled for the UnitUpdateDb table; column info for any
        // other table would fail here with a ClassCastException.
        this.columnInfo = (a_2) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Every getter first checks that the realm is still usable, then reads the column through the
     * key held in columnInfo.
     */
    @Override
    @SuppressWarnings("cast")
    public int getIdValue() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored value is a 64-bit long and is cast to int, so it keeps only the low 32 bits:
        // 4294967297 comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }



    @Override
    @SuppressWarnings("cast")
    public int getPositionValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the course_id column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.courseIdIndex);
    }



    @Override
    @SuppressWarnings("cast")
    public long getTimestampValue() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timeIndex);
    }



    @Override
    @SuppressWarnings("cast")
    public Long getDurationValue() {
        proxyState.getRealm$realm().checkIfValid();
        // The totaltime column is nullable, so an empty cell comes back as null instead of being
        // read as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.totaltimeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.totaltimeIndex);
    }



    /**
     * Returns the raw string from the _status column, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }



    @Override
    @SuppressWarnings("cast")
    public Float getScoreValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.scoreIndex)) {
            return null;
        }
        return (java.lang.Float) proxyState.getRow$realm().getFloat(columnInfo.scoreIndex);
    }



    @Override
    @SuppressWarnings("cast")
    public RealmList<QuestionUpdate> getQuestionsList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (questionsCache != null) {
            return questionsCache;
        }
        // The list wraps the row's native list, so the cached RealmList stays in step with later
        // changes to the row.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionsIndex);
        questionsCache = new RealmList<QuestionUpdate>(QuestionUpdate.class, osList, proxyState.getRealm$realm());
        return questionsCache;
    }

    /**
     * Replaces the contents of the questions list column with the given list; a null value leaves
     * the column empty.
     */
    @Override
    public void setQuestionsList(RealmList<QuestionUpdate> value) {
        // While the object is still being built, the setter does nothing unless default values are
        // accepted and _questions is not in the excluded fields.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_questions")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<QuestionUpdate> original = value;
                value = new RealmList<QuestionUpdate>();
                for (QuestionUpdate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction branch does not return, so the list, copied or as given, is then
        // written like any other update.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.questionsIndex);
        // Equal sizes reuse the existing list slots: with 3 stored and 3 given, positions 0 to 2
        // are overwritten in place. With 3 stored and 2 given, the list is cleared and 2 keys are
        // appended.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this realm before its object key
                // can be stored.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }



    /**
     * Reads the extra link column, which points at an ExtraDb row, and returns it as a UnitRef.
     */
    @Override
    @SuppressWarnings("cast")
    public UnitRef getUnit() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null instead of fetching a row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.extraIndex)) {
            return null;
        }
        // The false flag and the empty list ask for the linked object without default values and
        // with no excluded fields.
        return proxyState.getRealm$realm().get(UnitRef.class, proxyState.getRow$realm().getLink(columnInfo.extraIndex), false, Collections.<String>emptyList());
    }

    /**
     * Points the extra link at the given object, or clears it when the value is null.
     */
    public void setExtra(UnitRef value) {
        Realm realm = (Realm) proxyState.getRealm$realm();

        // During construction the link is written through the table and the method returns, so the
        // checkIfValid path below runs only for objects that are already built.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (!proxyState.getExcludeFields$realm().contains("_extra")) {
                // An unmanaged value is copied into the realm first, because only a managed row
                // has an object key that the link can hold.
                if (value != null && !RealmObject.isManaged(value)) {
                    //noinspection unchecked
                    value = realm.copyToRealm(value);
                }

                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.extraIndex);
                } else {
                    proxyState.checkValidObject(value);
                    // The last argument, true, passes the default flag to setLink, so the link is
                    // written as part of building the object.
                    row.getTable().setLink(columnInfo.extraIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                }
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.extraIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.extraIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }



    @Override
    @SuppressWarnings("cast")
    public String getToken() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the raw string from the _reply_type column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyTypeIndex);
    }



    @Override
    @SuppressWarnings("cast")
    public String getReply() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyIndex);
    }



    @Override
    @SuppressWarnings("cast")
    public Integer getCountValue() {
        // attachment_id is nullable, so an empty cell gives null. Otherwise the long is cut down
        // to int, just as in getIdValue.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.attachmentIdIndex)) {
            return null;
        }
        return (java.lang.Integer) (int) proxyState.getRow$realm().getLong(columnInfo.attachmentIdIndex);
    }



    /**
     * Writes one object into the table and returns the object key of its row. An object already
     * managed by a realm at the same path, and not frozen, is not copied; its own key is returned.
     */
    public static long insert(Realm realm, UnitUpdate object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UnitUpdate.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's schema at call time, not from any proxy instance.
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(UnitUpdate.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The boxed id is never null, so the lookup by primary key always runs. When no row
        // matches, a new row is created with that key.
        Object idValue = Integer.valueOf(object.getIdValue());
        if (idValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getIdValue());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.getIdValue()));
        }
        // The key is recorded before any link is followed, so later lookups during this call, or
        // by callers sharing the map, find this row.
        cache.put(object, rowIndex);
        // Required primitive columns are written directly. The final false on each native setter
        // is the default flag, so these are ordinary writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.courseIdIndex, rowIndex, object.getPositionValue(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.getTimestampValue(), false);

        // Nullable columns take either the value or an explicit null, so a re-inserted row never
        // keeps a stale value from before.
        Number durationValue = object.getDurationValue();
        if (durationValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totaltimeIndex, rowIndex, durationValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totaltimeIndex, rowIndex, false);
        }

        String title = object.getTitle();
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }

        Float scoreValue = object.getScoreValue();
        if (scoreValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.scoreIndex, rowIndex, scoreValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreIndex, rowIndex, false);
        }

        // Opens the row's list column directly by object key, and follows the same size rule as
        // setQuestionsList: equal sizes overwrite each slot in place, other sizes clear the list
        // and append.
        OsList questionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionsIndex);
        RealmList<QuestionUpdate> questionsList = object.getQuestionsList();
        if (questionsList != null && questionsList.size() == questionsOsList.size()) {
            int objectCount = questionsList.size();
            for (int i = 0; i < objectCount; i++) {
                QuestionUpdate questionUpdateItem = questionsList.get(i);
                // Questions already in the cache reuse their stored key. The rest are written
                // through l3_2.Va, and the key it returns is used.
                Long cacheItemIndexquestionsList  = cache.get(questionUpdateItem);
                if (cacheItemIndexquestionsList == null) {
                    cacheItemIndexquestionsList = l3_2.Va(realm, questionUpdateItem, cache);
                }
                questionsOsList.setRow(i, cacheItemIndexquestionsList);
            }
        } else {
            questionsOsList.removeAll();
            if (questionsList != null) {
                for (QuestionUpdate questionUpdateItem : questionsList) {
                    Long cacheItemIndexquestionsList = cache.get(questionUpdateItem);
                    if (cacheItemIndexquestionsList == null) {
                        cacheItemIndexquestionsList = l3_2.Va(realm, questionUpdateItem, cache);
                    }
                    questionsOsList.addRow(cacheItemIndexquestionsList);
                }
            }
        }

        // A UnitRef already in the cache reuses its key; otherwise ExtraDbRealmProxy.insert writes
        // it first, so that a key exists before the link is set.
        UnitRef unitobj = object.getUnit();
        if (unitobj != null) {
            Long cacheitemIndexunit = cache.get(unitobj);
            if (cacheitemIndexunit == null) {
                // The single link goes through ExtraDbRealmProxy.insert, and it also
                // fills the cache.
                cacheitemIndexunit = ExtraDbRealmProxy.insert(realm, unitobj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.extraIndex, rowIndex, cacheitemIndexunit, false);
        } else {
            // A null unit clears the link instead of leaving one from an earlier insert.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.extraIndex, rowIndex);
        }

        String token = object.getToken();
        if (token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyTypeIndex, rowIndex, token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyTypeIndex, rowIndex, false);
        }

        String reply = object.getReply();
        if (reply != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyIndex, rowIndex, reply, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyIndex, rowIndex, false);
        }

        Number countValue = object.getCountValue();
        if (countValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, countValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, pointer and column keys once for the whole
     * iterator, and it returns no keys; each written object's key is left in the cache map.
     */
    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UnitUpdate.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(UnitUpdate.class);
        long pkColumnIndex = columnInfo.idIndex;
        UnitUpdate object = null;
        while (objects.hasNext()) {
            object = (UnitUpdate) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator, or an
            // object written earlier through a link, is stored only once.
            if(!cache.containsKey(object)) {
                // A managed, unfrozen object from a realm at the same path is only recorded by its
                // own key, and none of its fields are copied.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object idValue = Integer.valueOf(object.getIdValue());
                if (idValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getIdValue());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getIdValue());
                }
                // From here on the fields are written in the same order and by the same null rules
                // as in insert, so a change to one method has to be made in the other as well.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.courseIdIndex, rowIndex, object.getPositionValue(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, object.getTimestampValue(), false);

                Number durationValue = object.getDurationValue();
                if (durationValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.totaltimeIndex, rowIndex, durationValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totaltimeIndex, rowIndex, false);
                }

                String title = object.getTitle();
                if (title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }

                Float scoreValue = object.getScoreValue();
                if (scoreValue != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.scoreIndex, rowIndex, scoreValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoreIndex, rowIndex, false);
                }

                // The questions list uses the same size rule and cache lookup as insert: reuse the
                // slots when the sizes match, otherwise clear and append.
                OsList questionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.questionsIndex);
                RealmList<QuestionUpdate> questionsList = object.getQuestionsList();
                if (questionsList != null && questionsList.size() == questionsOsList.size()) {
                    int objectCount = questionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        QuestionUpdate questionUpdateItem = questionsList.get(i);
                        Long cacheItemIndexquestionsList  = cache.get(questionUpdateItem);
                        if (cacheItemIndexquestionsList == null) {
                            cacheItemIndexquestionsList = l3_2.Va(realm, questionUpdateItem, cache);
                        }
                        questionsOsList.setRow(i, cacheItemIndexquestionsList);
                    }
                } else {
                    questionsOsList.removeAll();
                    if (questionsList != null) {
                        for (QuestionUpdate questionUpdateItem : questionsList) {
                            Long cacheItemIndexquestionsList = cache.get(questionUpdateItem);
                            if (cacheItemIndexquestionsList == null) {
                                cacheItemIndexquestionsList = l3_2.Va(realm, questionUpdateItem, cache);
                            }
                            questionsOsList.addRow(cacheItemIndexquestionsList);
                        }
                    }
                }

                // The extra link goes through the cache and ExtraDbRealmProxy.insert just as it
                // does in insert.
                UnitRef unitobj = object.getUnit();
                if (unitobj != null) {
                    Long cacheitemIndexunit = cache.get(unitobj);
                    if (cacheitemIndexunit == null) {
                        cacheitemIndexunit = ExtraDbRealmProxy.insert(realm, unitobj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.extraIndex, rowIndex, cacheitemIndexunit, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.extraIndex, rowIndex);
                }

                String token = object.getToken();
                if (token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyTypeIndex, rowIndex, token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyTypeIndex, rowIndex, false);
                }

                String reply = object.getReply();
                if (reply != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.replyIndex, rowIndex, reply, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.replyIndex, rowIndex, false);
                }

                Number countValue = object.getCountValue();
                if (countValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, countValue.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachmentIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a one-line dump of every column. A proxy that is no longer valid gives "Invalid
     * object" instead of reading its row.
     */
    @SuppressWarnings("cast")
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UnitUpdateDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getIdValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{course_id:");
        stringBuilder.append(getPositionValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(getTimestampValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totaltime:");
        // Each nullable getter is called once for the check and again for the value, so each such
        // column is read twice.
        stringBuilder.append(getDurationValue() != null ? getDurationValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_status:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(getScoreValue() != null ? getScoreValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_questions:");
        // Only the size of the list is shown, not its elements.
        stringBuilder.append("RealmList<QuestionUpdateDb>[").append(getQuestionsList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_extra:");
        // The linked row is shown only as the word ExtraDb, or as null when no link is set.
        stringBuilder.append(getUnit() != null ? "ExtraDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_reply_type:");
        stringBuilder.append(getToken() != null ? getToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reply:");
        stringBuilder.append(getReply() != null ? getReply() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachment_id:");
        stringBuilder.append(getCountValue() != null ? getCountValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines realm path, table name and object key with the usual 17 and 31 multipliers. All
     * three are also compared in equals, so equal proxies give equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half: key 5 adds
        // 5, and key 4294967296 (1 shifted left 32) adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are the same class and share realm path, frozen state,
     * realm version, table name and object key, so the same row seen at two different versions is
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || f4_2.class != o.getClass()) return false;

        f4_2 aUnitUpdateDb = (f4_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUnitUpdateDb.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Compares the version IDs of the shared realms, so a frozen snapshot and a live view of
        // the same row never count as equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUnitUpdateDb.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared only after path, version and table all match, since the same
        // key can exist in other tables or realms.
        if (proxyState.getRow$realm().getObjectKey() != aUnitUpdateDb.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
