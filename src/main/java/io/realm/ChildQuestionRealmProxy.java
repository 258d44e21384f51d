/*
 * Stores ResultModel objects as rows of the "ChildQuestionDb" table, which has ten columns: an
 * integer id used as the primary key, three strings, two integers and four single-object links
 * (three to "AnswersDb", one to "UnitOptionsDb"). The static block declares the schema this table
 * must match, ChildQuestionColumnInfo resolves each column's key from the live schema, and the
 * proxy's getters and setters read and write the bound row through those keys. copyOrUpdate and
 * insert bring unmanaged objects into a Realm, and a shared identity cache maps each source object
 * to exactly one row. A proxy can only work after realm$injectObjectContext has copied the
 * thread-local object context into proxyState, so callers fill that context just before
 * constructing a proxy and clear it afterwards.
 */
package io.realm;

import app.model.QuestionModel;
import app.model.ResultModel;
import app.model.UnitModel;
import io.realm.internal.ColumnInfo;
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
 * Managed view of a ResultModel. Every accessor goes to the database row held in proxyState
 * instead of to Java fields, and the column keys in columnInfo decide which column each accessor
 * touches.
 */
public class ChildQuestionRealmProxy extends ResultModel implements RealmObjectProxy {

    /**
     * Built once when the class loads and never changed. It is the table shape that the running
     * Realm must match.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The capacity of 10 persisted and 0 computed properties matches the ten add calls below,
        // so adding a column means changing both this count and the count in
        // ChildQuestionColumnInfo.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
                "", "ChildQuestionDb", false, 10, 0);
        // The fourth argument is true only here, which marks id as the primary key that
        // copyOrUpdate and insert search on. The last argument is false, so id may be null, and
        // both methods handle that case with a null lookup.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, false);
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "text_simplified", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("_type", "type", RealmFieldType.STRING, false, false, false);
        // Each link column is OBJECT rather than LIST, so it holds at most one reference to a row
        // of the named table.
        builder.addPersistedLinkProperty("_answers", "answers", RealmFieldType.OBJECT, "AnswersDb");
        builder.addPersistedLinkProperty("_correct_answers", "correct_answers", RealmFieldType.OBJECT, "AnswersDb");
        builder.addPersistedLinkProperty("_user_answers", "user_answers", RealmFieldType.OBJECT, "AnswersDb");
        builder.addPersistedProperty("", "user_score", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("_options", "options", RealmFieldType.OBJECT, "UnitOptionsDb");
        builder.addPersistedProperty("", "weight", RealmFieldType.INTEGER, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys for this table, set from the context during injection. Every getter and setter
     * indexes the row through these keys.
     */
    public ChildQuestionColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it without a
     * check.
     */
    public ProxyState<ResultModel> proxyState;

    /**
     * Keeps the per-file key of each of the ten columns. Each field below is filled from the
     * schema by its public and internal name, so a renamed column only has to change here and in
     * the static builder.
     */
    public static final class ChildQuestionColumnInfo extends ColumnInfo {
        public long idColKey;
        public long textColKey;
        public long textSimplifiedColKey;
        public long typeColKey;
        public long answersColKey;
        public long correctAnswersColKey;
        public long userAnswersColKey;
        public long userScoreColKey;
        public long optionsColKey;
        public long weightColKey;

        public ChildQuestionColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for ten entries, one for each addColumnDetails call below.
            super(10, true);
            // The lookup uses the internal table name given to the static builder. If that name
            // differs here, every key below is resolved against the wrong schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChildQuestionDb");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.textColKey = addColumnDetails("text", "text", objectSchemaInfo);
            this.textSimplifiedColKey = addColumnDetails("text_simplified", "text_simplified", objectSchemaInfo);
            this.typeColKey = addColumnDetails("_type", "type", objectSchemaInfo);
            this.answersColKey = addColumnDetails("_answers", "answers", objectSchemaInfo);
            this.correctAnswersColKey = addColumnDetails("_correct_answers", "correct_answers", objectSchemaInfo);
            this.userAnswersColKey = addColumnDetails("_user_answers", "user_answers", objectSchemaInfo);
            this.userScoreColKey = addColumnDetails("user_score", "user_score", objectSchemaInfo);
            this.optionsColKey = addColumnDetails("_options", "options", objectSchemaInfo);
            this.weightColKey = addColumnDetails("weight", "weight", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ChildQuestionColumnInfo srcInfo = (ChildQuestionColumnInfo) src;
            final ChildQuestionColumnInfo dstInfo = (ChildQuestionColumnInfo) dst;
            dstInfo.idColKey = srcInfo.idColKey;
            dstInfo.textColKey = srcInfo.textColKey;
            dstInfo.textSimplifiedColKey = srcInfo.textSimplifiedColKey;
            dstInfo.typeColKey = srcInfo.typeColKey;
            dstInfo.answersColKey = srcInfo.answersColKey;
            dstInfo.correctAnswersColKey = srcInfo.correctAnswersColKey;
            dstInfo.userAnswersColKey = srcInfo.userAnswersColKey;
            dstInfo.userScoreColKey = srcInfo.userScoreColKey;
            dstInfo.optionsColKey = srcInfo.optionsColKey;
            dstInfo.weightColKey = srcInfo.weightColKey;
        }
    }

    /**
     * proxyState must already be non-null when this body runs. The field is only assigned in
     * realm$injectObjectContext, so the object context has to be filled before this constructor is
     * called. Once construction is finished, the setters take their managed branch.
     */
    public ChildQuestionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first state instead of reading a
        // context that may have been cleared or reused.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ChildQuestionColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ResultModel>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Returns a managed ResultModel for object. A live proxy from the same Realm file comes back
     * unchanged, an object already in cache gets its earlier proxy, and otherwise a row is updated
     * or created and every link is copied through cache. Throws IllegalArgumentException for a
     * live proxy owned by a Realm on another thread.
     */
    public static ResultModel copyOrUpdate(Realm realm, ChildQuestionColumnInfo columnInfo, ResultModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones, because a frozen
        // proxy cannot act as a live object of this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                final io.realm.BaseRealm realm$realm = proxy.realmGet$proxyState().realm;
                // Thread ids are compared before paths, so an object from a Realm on another
                // thread is rejected even when it belongs to the same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same canonical path and same thread means the object is already managed here, so
                // no copy is made.
                if (realm$realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made in this copy. It keeps one row per
        // source object and stops reference cycles from recursing forever.
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (ResultModel) realmObjectProxy;
        }

        // Existing rows are only looked up when updating
        boolean canUpdate = update;
        // Looks up the existing row by primary key. For example, an id of 7 uses
        // findFirstLong(idColKey, 7), while a null id uses findFirstNull. A result of -1 turns
        // canUpdate off, so the create branch runs instead.
        if (canUpdate) {
            Table table = realm.schema.getTable(ResultModel.class);
            long pkColumnIndex = columnInfo.idColKey;

            long rowIndex;

            Number value = object.getId2();

            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }

            if (rowIndex == -1) {
                canUpdate = false;
                realmObjectProxy = null;
            } else {
                try {
                    // Fills the shared context only long enough to construct the proxy. The
                    // finally block clears it even if construction throws, so a later proxy never
                    // picks up this row.
                    final UncheckedRow row = table.getUncheckedRow(rowIndex);
                    final List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObjectProxy = new ChildQuestionRealmProxy();
                    cache.put(object, realmObjectProxy);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Update path. The builder is given every column, id included, and then overwrites the row
        // whose primary key matches. Linked objects are copied with update forced to true, so
        // their existing rows are updated as well.
        if (canUpdate) {

        Table table = realm.schema.getTable(ResultModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.idColKey, object.getId2());
        builder.addString(columnInfo.textColKey, object.getName());
        builder.addString(columnInfo.textSimplifiedColKey, object.getTag());
        builder.addString(columnInfo.typeColKey, object.getLabel());

        // Each link uses the same three-way choice: a null value stores a null link, an object
        // already in cache reuses its proxy, and anything else is copied first through
        // x1_2.copyOrUpdate and then linked.
        QuestionModel answersObj = object.getUpdatedAt();
            if (answersObj == null) {
                builder.addNull(columnInfo.answersColKey);
            } else {
                QuestionModel cachedAnswers = (QuestionModel) cache.get(answersObj);
                if (cachedAnswers != null) {
                    builder.addObject(columnInfo.answersColKey, cachedAnswers);
                } else {

                    long col = columnInfo.answersColKey;
                    RealmSchema schema = realm.schema;
                    schema.a();
                    builder.addObject(col, x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), answersObj, true, cache, flags));

                }
            }

        QuestionModel correctAnswersObj = object.getCreatedAt();
        if (correctAnswersObj == null) {
            builder.addNull(columnInfo.correctAnswersColKey);
        } else {
            QuestionModel cachedCorrectAnswers = (QuestionModel) cache.get(correctAnswersObj);
            if (cachedCorrectAnswers != null) {
                builder.addObject(columnInfo.correctAnswersColKey, cachedCorrectAnswers);
            } else {

                long col = columnInfo.correctAnswersColKey;
                RealmSchema schema = realm.schema;
                schema.a();
                builder.addObject(col, x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), correctAnswersObj, true, cache, flags));

            }
        }

        QuestionModel userAnswersObj = object.getDeletedAt();
        if (userAnswersObj == null) {
            builder.addNull(columnInfo.userAnswersColKey);
        } else {
            QuestionModel cachedUserAnswers = (QuestionModel) cache.get(userAnswersObj);
            if (cachedUserAnswers != null) {
                builder.addObject(columnInfo.userAnswersColKey, cachedUserAnswers);
            } else {

                long col = columnInfo.userAnswersColKey;
                RealmSchema schema = realm.schema;
                schema.a();
                builder.addObject(col, x1_2.copyOrUpdate(realm, (x1_2.a_2) schema.columnIndices.a(QuestionModel.class), userAnswersObj, true, cache, flags));

            }
        }

        // The getWidth value goes to the user_score column. Java getter names do not match column
        // names, so check the column key rather than the getter name when changing a field.
        builder.addInteger(columnInfo.userScoreColKey, object.getWidth());

        UnitModel optionsObj = object.getKind();
        if (optionsObj == null) {
            builder.addNull(columnInfo.optionsColKey);
        } else {
            UnitModel cachedOptions = (UnitModel) cache.get(optionsObj);
            if (cachedOptions != null) {
                builder.addObject(columnInfo.optionsColKey, cachedOptions);
            } else {

                long col = columnInfo.optionsColKey;
                RealmSchema schema = realm.schema;
                schema.a();
                builder.addObject(col, b4_2.copyOrUpdate(realm, (b4_2.a_2) schema.columnIndices.a(UnitModel.class), optionsObj, true, cache, flags));

            }
        }

        builder.addInteger(columnInfo.weightColKey, object.getDuration());

        // Writes all of the values gathered above in a single call to the row that has this
        // primary key.
        builder.updateExistingTopLevelObject();
        }
        else {
            // Create path. The cache is checked again before anything is written, so an object
            // already copied earlier in this same operation is not inserted twice.
            final RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                return (ResultModel) cachedProxy;
            } else {

            Table table = realm.schema.getTable(ResultModel.class);
            // Only scalar columns are written before the row exists. Links need a live proxy and
            // are set after createNewObject.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields

            builder.addInteger(columnInfo.idColKey, object.getId2());

            builder.addString(columnInfo.textColKey, object.getName());
            builder.addString(columnInfo.textSimplifiedColKey, object.getTag());
            builder.addString(columnInfo.typeColKey, object.getLabel());

            builder.addInteger(columnInfo.userScoreColKey, object.getWidth());

            builder.addInteger(columnInfo.weightColKey, object.getDuration());


            // Create the underlying object and cache it before setting any object references
            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmSchema schema = realm.schema;
            schema.a();
            ColumnInfo columnInfo1 = schema.f.a(ResultModel.class);
            final List<String> excludeFields = Collections.emptyList();
            context.realm = realm;
            context.row = row;
            context.columnInfo = columnInfo1;
            context.acceptDefaultValue = false;
            context.excludeFields = excludeFields;
            ChildQuestionRealmProxy realmObjectCopy = new ChildQuestionRealmProxy();
            realmObjectProxy = realmObjectCopy;
            context.clear();
            // The new proxy goes into the cache before any links are copied. A linked object that
            // points back to this one then finds this proxy instead of creating a second row.
            cache.put(object, realmObjectProxy);

            // Finally add all fields that reference other Realm objects
            QuestionModel answersObj = object.getUpdatedAt();
            // Links are set through the proxy's own setters. Because construction is finished,
            // those setters check that the Realm is valid and write straight to the row.
            if (answersObj == null) {
                ((ChildQuestionRealmProxy) realmObjectProxy).setUpdatedAt(null);
            } else {
                QuestionModel cachedAnswers = (QuestionModel) cache.get(answersObj);
                if (cachedAnswers != null) {
                    ((ChildQuestionRealmProxy) realmObjectProxy).setUpdatedAt(cachedAnswers);
                } else {
                    // Unlike the update path, linked objects are copied with the caller's update
                    // flag, so they are only updated if the caller asked for that.
                    RealmSchema schema1 = realm.schema;
                    schema1.a();
                    ((ChildQuestionRealmProxy) realmObjectProxy).setUpdatedAt(x1_2.copyOrUpdate(realm, (x1_2.a_2) schema1.columnIndices.a(QuestionModel.class), answersObj, update, cache, flags));
                }
            }

            QuestionModel correctAnswersObj = object.getCreatedAt();
            if (correctAnswersObj == null) {
                ((ChildQuestionRealmProxy) realmObjectProxy).setCreatedAt(null);
            } else {
                QuestionModel cachedCorrectAnswers = (QuestionModel) cache.get(correctAnswersObj);
                if (cachedCorrectAnswers != null) {
                    ((ChildQuestionRealmProxy) realmObjectProxy).setCreatedAt(cachedCorrectAnswers);
                } else {
                    RealmSchema schema1 = realm.schema;
                    schema1.a();
                    ((ChildQuestionRealmProxy) realmObjectProxy).setCreatedAt(x1_2.copyOrUpdate(realm, (x1_2.a_2) schema1.columnIndices.a(QuestionModel.class), correctAnswersObj, update, cache, flags));
                }
            }

            QuestionModel userAnswersObj = object.getDeletedAt();
            if (userAnswersObj == null) {
                ((ChildQuestionRealmProxy) realmObjectProxy).setDeletedAt(null);
            } else {
                QuestionModel cachedUserAnswers = (QuestionModel) cache.get(userAnswersObj);
                if (cachedUserAnswers != null) {
                    ((ChildQuestionRealmProxy) realmObjectProxy).setDeletedAt(cachedUserAnswers);
                } else {
                    RealmSchema schema1 = realm.schema;
                    schema1.a();
                    ((ChildQuestionRealmProxy) realmObjectProxy).setDeletedAt(x1_2.copyOrUpdate(realm, (x1_2.a_2) schema1.columnIndices.a(QuestionModel.class), userAnswersObj, update, cache, flags));
                }
            }

            UnitModel optionsObj = object.getKind();
            if (optionsObj == null) {
                ((ChildQuestionRealmProxy) realmObjectProxy).setKind(null);
            } else {
                UnitModel cachedOptions = (UnitModel) cache.get(optionsObj);
                if (cachedOptions != null) {
                    ((ChildQuestionRealmProxy) realmObjectProxy).setKind(cachedOptions);
                } else {
                    RealmSchema schema1 = realm.schema;
                    schema1.a();
                    ((ChildQuestionRealmProxy) realmObjectProxy).setKind(b4_2.copyOrUpdate(realm, (b4_2.a_2) schema1.columnIndices.a(UnitModel.class), optionsObj, update, cache, flags));
                }
            }

            }
        }

        // In both paths this is the proxy built for the matched or new row. The update path never
        // reassigns it after the lookup.
        return (ResultModel) realmObjectProxy;
    }

    /**
     * Writes object into the Realm through low-level table calls without creating proxies, and
     * returns the object key of its row. cache maps source objects to row keys so that shared or
     * cyclic links are inserted only once.
     */
    public static long insert(Realm realm, ResultModel object, Map<RealmModel, Long> cache) {
        // A live proxy of the same Realm file is not written again; its existing row key is
        // returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().realm != null && ((RealmObjectProxy) object).realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
            return ((RealmObjectProxy) object).realmGet$proxyState().row.getObjectKey();
        }
        Table table = realm.schema.getTable(ResultModel.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.schema;
        schema.a();
        ChildQuestionColumnInfo columnInfo = (ChildQuestionColumnInfo) schema.f.a(ResultModel.class);
        long pkColumnIndex = columnInfo.idColKey;
        long rowIndex;

        // Finds the row by primary key and creates one with that key if none exists. For example,
        // an id of 3 with no match leads to createRowWithPrimaryKey(table, idColKey, 3), while a
        // null id is looked up with nativeFindFirstNull.
        if (object.getId2() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId2().intValue());
        }

        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId2());
        }
        // The key is cached before links are written, so a link back to this object gets this row
        // key and does not cause another insert.
        cache.put(object, rowIndex);

        String realmGet$name = object.getName();
        // A null string is written as an explicit null, so a reused row does not keep an old value
        // in this column.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textColKey, rowIndex, false);
        }

        String realmGet$tag = object.getTag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textSimplifiedColKey, rowIndex, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textSimplifiedColKey, rowIndex, false);
        }

        String realmGet$label = object.getLabel();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$label, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }


        // A link is set from the cached row key of the target, or from a fresh x1_2.insert when
        // the target is not cached. A null target clears the link instead of leaving a stale one.
        QuestionModel answersObj = object.getUpdatedAt();
        if (answersObj != null) {
            Long cacheanswers = (Long) cache.get(answersObj);
            if (cacheanswers == null) {
                cacheanswers = Long.valueOf(x1_2.insert(realm, answersObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.answersColKey, rowIndex, cacheanswers, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.answersColKey, rowIndex);
        }

        QuestionModel correctAnswersObj = object.getCreatedAt();
        if (correctAnswersObj != null) {
            Long cachecorrectAnswers = (Long) cache.get(correctAnswersObj);
            if (cachecorrectAnswers == null) {
                cachecorrectAnswers = Long.valueOf(x1_2.insert(realm, correctAnswersObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.correctAnswersColKey, rowIndex, cachecorrectAnswers, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.correctAnswersColKey, rowIndex);
        }

        QuestionModel userAnswersObj = object.getDeletedAt();
        if (userAnswersObj != null) {
            Long cacheuserAnswers = (Long) cache.get(userAnswersObj);
            if (cacheuserAnswers == null) {
                cacheuserAnswers = Long.valueOf(x1_2.insert(realm, userAnswersObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userAnswersColKey, rowIndex, cacheuserAnswers, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userAnswersColKey, rowIndex);
        }

        // Nullable number columns follow the string pattern: the value is stored as a long, or the
        // column is set to null.
        Number realmGet$userScore = object.getWidth();
        if (realmGet$userScore != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userScoreColKey, rowIndex, realmGet$userScore.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userScoreColKey, rowIndex, false);
        }

        UnitModel optionsObj = object.getKind();
        if (optionsObj != null) {
            Long cacheoptions = (Long) cache.get(optionsObj);
            if (cacheoptions == null) {
                cacheoptions = Long.valueOf(b4_2.insert(realm, optionsObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.optionsColKey, rowIndex, cacheoptions, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.optionsColKey, rowIndex);
        }
        Number realmGet$weight = object.getDuration();
        if (realmGet$weight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.weightColKey, rowIndex, realmGet$weight.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightColKey, rowIndex, false);
        }

        // This is the key of the existing or newly created row, and callers linking to this object
        // store it.
        return rowIndex;
    }

    /**
     * Writes the answersColKey link. During construction the write is skipped unless default
     * values are accepted and "_answers" is not excluded, and the link is set through the table
     * with the default flag true. Once construction is finished, it checks the Realm and writes
     * through the row. Either way, a non-null value must pass checkValidObject.
     */
    public void setUpdatedAt(QuestionModel value) {
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("_answers")) {
                return;
            }
            // if the value is not a realm object, will copy it into the realm
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.answersColKey);
            } else {
                proxyState.checkValidObject(value);
                // The proxy's row may not be attached yet, so the link is written through its
                // table using the row's object key and the target's object key.
                row.getTable().setLink(columnInfo.answersColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
        } else {
            // The Realm must be valid before a managed link is written.
            realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.answersColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.answersColKey, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    /**
     * Same flow as setUpdatedAt, but for the correctAnswersColKey link, and construction-time
     * writes are skipped when "_correct_answers" is excluded.
     */
    public void setCreatedAt(QuestionModel value) {
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("_correct_answers")) {
                return;
            }
            // if the value is not a realm object, will copy it into the realm
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.correctAnswersColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.correctAnswersColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
        } else {
            realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.correctAnswersColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.correctAnswersColKey, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public void setDeletedAt(QuestionModel value) {
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("_user_answers")) {
                return;
            }
            // if the value is not a realm object, will copy it into the realm
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.userAnswersColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.userAnswersColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
        } else {
            realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.userAnswersColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.userAnswersColKey, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public String getTag() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.textSimplifiedColKey);
    }

    @Override
    public QuestionModel getDeletedAt() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.userAnswersColKey)) {
            return null;
        }
        return proxyState.realm.get(QuestionModel.class, proxyState.row.getLink(columnInfo.userAnswersColKey), false, Collections.<String>emptyList());
    }

    @Override
    public String getName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.textColKey);
    }

    /**
     * Same flow as setUpdatedAt, but for the optionsColKey link to a UnitModel, and
     * construction-time writes are skipped when "_options" is excluded.
     */
    public void setKind(UnitModel value) {
        Realm realm = (Realm) proxyState.realm;
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue || proxyState.excludeFields.contains("_options")) {
                return;
            }
            // if the value is not a realm object, will copy it into the realm
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }

            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.optionsColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.optionsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
        } else {
            realm.checkIfValid();
            if (value == null) {
                proxyState.row.nullifyLink(columnInfo.optionsColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.row.setLink(columnInfo.optionsColKey, ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public QuestionModel getCreatedAt() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.correctAnswersColKey)) {
            return null;
        }
        return proxyState.realm.get(QuestionModel.class, proxyState.row.getLink(columnInfo.correctAnswersColKey), false, Collections.<String>emptyList());
    }

    @Override
    public QuestionModel getUpdatedAt() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.answersColKey)) {
            return null;
        }
        return proxyState.realm.get(QuestionModel.class, proxyState.row.getLink(columnInfo.answersColKey), false, Collections.<String>emptyList());
    }

    @Override
    public UnitModel getKind() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.optionsColKey)) {
            return null;
        }
        return proxyState.realm.get(UnitModel.class, proxyState.row.getLink(columnInfo.optionsColKey), false, Collections.<String>emptyList());
    }

    @Override
    public String getLabel() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.typeColKey);
    }

    @Override
    public Integer getWidth() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.userScoreColKey)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.userScoreColKey);
    }

    @Override
    public Integer getId2() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.idColKey)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.idColKey);
    }

    @Override
    public Integer getDuration() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.weightColKey)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.weightColKey);
    }

    @Override
    public String toString() {
        // A deleted object or closed Realm would make the getters below fail, so this returns a
        // fixed text first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChildQuestionDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId2() != null ? getId2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text_simplified:");
        stringBuilder.append(getTag() != null ? getTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_type:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_answers:");
        stringBuilder.append(getUpdatedAt() != null ? "AnswersDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_correct_answers:");
        stringBuilder.append(getCreatedAt() != null ? "AnswersDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_user_answers:");
        stringBuilder.append(getDeletedAt() != null ? "AnswersDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_score:");
        stringBuilder.append(getWidth() != null ? getWidth() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_options:");
        stringBuilder.append(getKind() != null ? "UnitOptionsDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weight:");
        stringBuilder.append(getDuration() != null ? getDuration() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // The exact class is compared, so a plain ResultModel or another subclass is never equal
        // to a proxy.
        if (o == null || ChildQuestionRealmProxy.class != o.getClass()) return false;

        ChildQuestionRealmProxy aObject = (ChildQuestionRealmProxy)o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aObject.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version ids must also match, so the same row seen from two different versions, such as a
        // frozen copy and a newer frozen copy, counts as different.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aObject.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row keys are compared last, after the cheaper file and table checks have already
        // filtered out unrelated objects.
        if (proxyState.row.getObjectKey() != aObject.proxyState.row.getObjectKey()) return false;

        return true;
    }
}
