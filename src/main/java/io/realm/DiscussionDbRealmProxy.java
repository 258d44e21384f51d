/*
 * Maps the DiscussionDb model onto one row of a Realm table: each getter and setter reads or
 * writes one column of proxyState.row, using column keys that DiscussionDbColumnInfo looks up by
 * stored name from the schema. copyOrUpdate turns an unmanaged or foreign object into a managed
 * one, either rewriting the row found by its integer id or creating a new row and then attaching
 * the four object links and the replies list. insertOrUpdate and insertOrUpdateList write the same
 * columns straight through static native table calls and deal in row keys instead of proxies. A
 * cache passed through every nested copy or insert maps source objects to what was already
 * written, so a source object already in it is reused rather than written again. A proxy gets its
 * realm, row and column info from the thread-local BaseRealm.objectContext, which the caller must
 * fill just before construction and clear right after.
 */
package io.realm;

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

import attachment.AttachmentDb;
import discussions.DiscussionAudienceOptionsDb;
import discussion.DiscussionDb;
import discussion.DiscussionReplyDb;
import model.MessageRecipientsDb;
import app.course.realm.ResourceRealm;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor first checks that the Realm is usable, then goes through proxyState.row; each
 * setter has one branch for while the object is still under construction and another for a
 * finished managed proxy.
 */
public class DiscussionDbRealmProxy extends DiscussionDb implements RealmObjectProxy {

    /**
     * Holds one column key for each of the 19 persisted DiscussionDb properties, found by stored
     * name, so the accessors never depend on column positions; copy lets an existing instance take
     * over another instance's keys field by field.
     */
    public static final class DiscussionDbColumnInfo extends ColumnInfo {
        /**
         * Key of the integer primary-key column; copyOrUpdate, insertOrUpdate and
         * insertOrUpdateList all find existing rows by matching this column against getId.
         */
        public long idIndex;
        public long titleIndex;
        public long bodySimplifiedIndex;
        public long bodyIndex;
        public long viewedIndex;
        public long timestampIndex;
        public long timestampFormattedIndex;
        public long lastReplyTimestampIndex;
        public long lastReplyTimestampFormattedIndex;
        public long lastReplyFromFormattedIndex;
        /**
         * Link column stored as "sender" while the Java side uses "_sender"; it holds the object
         * key of the linked row, or a null link.
         */
        public long senderIndex;
        public long recipientsIndex;
        public long attachmentIndex;
        public long audienceOptionsIndex;
        public long visibilityOptionsIndex;
        public long totalRepliesIndex;
        /**
         * Key of the list-of-links column; getReplies, setReplies and the insert paths reach it
         * through OsList rather than through plain row getters.
         */
        public long repliesIndex;
        public long bodyPlainTextIndex;
        public long canBeModifiedBeforeTimestampIndex;

        public DiscussionDbColumnInfo(OsSchemaInfo schemaInfo) {
            // 19 is the number of columns registered below; the second argument marks this info as
            // mutable, which is what allows copy to overwrite its fields later.
            super(19, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DiscussionDb");
            // addColumnDetails takes the Java-side name first and the stored column name second;
            // the two differ only for the underscore-prefixed fields, so "_sender" is stored as
            // "sender" and "_replies" as "replies".
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.bodySimplifiedIndex = addColumnDetails("body_simplified", "body_simplified", objectSchemaInfo);
            this.bodyIndex = addColumnDetails("body", "body", objectSchemaInfo);
            this.viewedIndex = addColumnDetails("viewed", "viewed", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.timestampFormattedIndex = addColumnDetails("timestamp_formatted", "timestamp_formatted", objectSchemaInfo);
            this.lastReplyTimestampIndex = addColumnDetails("last_reply_timestamp", "last_reply_timestamp", objectSchemaInfo);
            this.lastReplyTimestampFormattedIndex = addColumnDetails("last_reply_timestamp_formatted", "last_reply_timestamp_formatted", objectSchemaInfo);
            this.lastReplyFromFormattedIndex = addColumnDetails("last_reply_from_formatted", "last_reply_from_formatted", objectSchemaInfo);
            this.senderIndex = addColumnDetails("_sender", "sender", objectSchemaInfo);
            this.recipientsIndex = addColumnDetails("_recipients", "recipients", objectSchemaInfo);
            this.attachmentIndex = addColumnDetails("_attachment", "attachment", objectSchemaInfo);
            this.audienceOptionsIndex = addColumnDetails("_audience_options", "audience_options", objectSchemaInfo);
            this.visibilityOptionsIndex = addColumnDetails("_visibility_options", "visibility_options", objectSchemaInfo);
            this.totalRepliesIndex = addColumnDetails("total_replies", "total_replies", objectSchemaInfo);
            this.repliesIndex = addColumnDetails("_replies", "replies", objectSchemaInfo);
            this.bodyPlainTextIndex = addColumnDetails("bodyPlainText", "bodyPlainText", objectSchemaInfo);
            this.canBeModifiedBeforeTimestampIndex = addColumnDetails("can_be_modified_before_timestamp", "can_be_modified_before_timestamp", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo other, ColumnInfo dest) {
            DiscussionDbColumnInfo src = (DiscussionDbColumnInfo) other;
            DiscussionDbColumnInfo dst = (DiscussionDbColumnInfo) dest;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.bodySimplifiedIndex = src.bodySimplifiedIndex;
            dst.bodyIndex = src.bodyIndex;
            dst.viewedIndex = src.viewedIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.timestampFormattedIndex = src.timestampFormattedIndex;
            dst.lastReplyTimestampIndex = src.lastReplyTimestampIndex;
            dst.lastReplyTimestampFormattedIndex = src.lastReplyTimestampFormattedIndex;
            dst.lastReplyFromFormattedIndex = src.lastReplyFromFormattedIndex;
            dst.senderIndex = src.senderIndex;
            dst.recipientsIndex = src.recipientsIndex;
            dst.attachmentIndex = src.attachmentIndex;
            dst.audienceOptionsIndex = src.audienceOptionsIndex;
            dst.visibilityOptionsIndex = src.visibilityOptionsIndex;
            dst.totalRepliesIndex = src.totalRepliesIndex;
            dst.repliesIndex = src.repliesIndex;
            dst.bodyPlainTextIndex = src.bodyPlainTextIndex;
            dst.canBeModifiedBeforeTimestampIndex = src.canBeModifiedBeforeTimestampIndex;
        }
    }

    /**
     * Built once when the class loads from createExpectedObjectSchemaInfo; it describes the table
     * layout, names, types, links and nullability that this proxy expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only by realm$injectObjectContext; every accessor turns a property into a column
     * key through this object.
     */
    public DiscussionDbColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it holds the realm, the row, the
     * default-value flag, the excluded field names and the construction flag that every setter
     * checks.
     */
    public ProxyState<DiscussionDb> proxyState;
    /**
     * Created on the first getReplies call and returned by every later call, so all callers share
     * one RealmList over the replies column of this row.
     */
    public RealmList<DiscussionReplyDb> repliesList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from the thread-local context that copyOrUpdate sets just before new. Marking construction
     * finished moves every setter from its default-value branch to its managed branch.
     */
    public DiscussionDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes every call after the first a no-op, so a proxy stays bound to the
        // row it was first given.
        if (this.proxyState != null) {
            return;
        }
        // This context only holds data between the caller filling it and calling clear, which
        // copyOrUpdate does around each new DiscussionDbRealmProxy; read at any other time it is
        // empty.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        columnInfo = (DiscussionDbColumnInfo) objectContext.columnInfo;
        proxyState = new ProxyState<DiscussionDb>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        // copyOrUpdate always passes false here, so during those constructions any value written
        // by the base class constructor is dropped by the setters.
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludedFields;
    }

    @Override
    public int getId() {
        // checkIfValid throws if the Realm is closed or used from a thread other than its own, so
        // every getter fails before touching the row.
        proxyState.realm.checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits; a stored 4294967297
        // would come back as 1.
        return (int) proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public String getTitle() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        // From here on the proxy is finished, so writes go straight to the managed row and, like
        // any Realm write, need an open write transaction.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.row.setString(columnInfo.titleIndex, value);
    }

    @Override
    public String getBodySimplified() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.bodySimplifiedIndex);
    }

    @Override
    public void setBodySimplified(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.bodySimplifiedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bodySimplifiedIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.bodySimplifiedIndex);
            return;
        }
        proxyState.row.setString(columnInfo.bodySimplifiedIndex, value);
    }

    @Override
    public String getBody() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.bodyIndex);
    }

    @Override
    public void setBody(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bodyIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.bodyIndex);
            return;
        }
        proxyState.row.setString(columnInfo.bodyIndex, value);
    }

    @Override
    public Boolean getViewed() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.viewedIndex)) {
            return null;
        }
        return proxyState.row.getBoolean(columnInfo.viewedIndex);
    }

    @Override
    public void setViewed(Boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.viewedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.viewedIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.viewedIndex);
            return;
        }
        proxyState.row.setBoolean(columnInfo.viewedIndex, value);
    }

    @Override
    public Integer getTimestamp() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.timestampIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.timestampIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.timestampIndex);
            return;
        }
        proxyState.row.setLong(columnInfo.timestampIndex, value);
    }

    @Override
    public String getTimestampFormatted() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.timestampFormattedIndex);
    }

    @Override
    public void setTimestampFormatted(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampFormattedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.timestampFormattedIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.timestampFormattedIndex);
            return;
        }
        proxyState.row.setString(columnInfo.timestampFormattedIndex, value);
    }

    @Override
    public Integer getLastReplyTimestamp() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.lastReplyTimestampIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.lastReplyTimestampIndex);
    }

    @Override
    public void setLastReplyTimestamp(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastReplyTimestampIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.lastReplyTimestampIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastReplyTimestampIndex);
            return;
        }
        proxyState.row.setLong(columnInfo.lastReplyTimestampIndex, value);
    }

    @Override
    public String getLastReplyTimestampFormatted() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lastReplyTimestampFormattedIndex);
    }

    @Override
    public void setLastReplyTimestampFormatted(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lastReplyTimestampFormattedIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.lastReplyTimestampFormattedIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lastReplyTimestampFormattedIndex);
            return;
        }
        proxyState.row.setString(columnInfo.lastReplyTimestampFormattedIndex, value);
    }

    @Override
    public String getLastReplyFromFormatted() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lastReplyFromFormattedIndex);
    }

    @Override
    public ResourceRealm getSender() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.senderIndex)) {
            return null;
        }
        return proxyState.realm.get(ResourceRealm.class, proxyState.row.getLink(columnInfo.senderIndex), false, Collections.<String>emptyList());
    }

    public void setSender(ResourceRealm value) {
        // Under construction the link is skipped when defaults are refused or when "_sender" is
        // listed in excludeFields; otherwise an unmanaged value is first copied into the Realm
        // with copyToRealmOrUpdate so there is a row key to link to. The cast requires a typed
        // Realm.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("_sender")) {
                return;
            }
            Realm realm = (Realm) proxyState.realm;
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.senderIndex);
            } else {
                // checkValidObject makes sure the value is a valid managed object of this Realm
                // before its row key is read through the RealmObjectProxy cast.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.senderIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        // A finished proxy only accepts null or an already managed object: null empties the link,
        // and a managed value has its row key stored in the sender column.
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.senderIndex);
            return;
        }
        proxyState.checkValidObject(value);
        Row targetRow = ((RealmObjectProxy) value).realmGet$proxyState().row;
        proxyState.row.setLink(columnInfo.senderIndex, targetRow.getObjectKey());
    }

    @Override
    public MessageRecipientsDb getRecipients() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.recipientsIndex)) {
            return null;
        }
        return proxyState.realm.get(MessageRecipientsDb.class, proxyState.row.getLink(columnInfo.recipientsIndex), false, Collections.<String>emptyList());
    }

    public void setRecipients(MessageRecipientsDb value) {
        // Same link-setting rules as setSender, keyed on "_recipients" in excludeFields; unmanaged
        // values are copied with copyToRealmOrUpdate during construction.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("_recipients")) {
                return;
            }
            Realm realm = (Realm) proxyState.realm;
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.recipientsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.recipientsIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.recipientsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        Row targetRow = ((RealmObjectProxy) value).realmGet$proxyState().row;
        proxyState.row.setLink(columnInfo.recipientsIndex, targetRow.getObjectKey());
    }

    @Override
    public AttachmentDb getAttachment() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.attachmentIndex)) {
            return null;
        }
        return proxyState.realm.get(AttachmentDb.class, proxyState.row.getLink(columnInfo.attachmentIndex), false, Collections.<String>emptyList());
    }

    public void setAttachment(AttachmentDb value) {
        // Same two-branch link write as setSender, except that during construction an unmanaged
        // attachment is copied with copyToRealm, where the other link setters use
        // copyToRealmOrUpdate.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("_attachment")) {
                return;
            }
            Realm realm = (Realm) proxyState.realm;
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.attachmentIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.attachmentIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.attachmentIndex);
            return;
        }
        proxyState.checkValidObject(value);
        Row targetRow = ((RealmObjectProxy) value).realmGet$proxyState().row;
        proxyState.row.setLink(columnInfo.attachmentIndex, targetRow.getObjectKey());
    }

    @Override
    public DiscussionAudienceOptionsDb getAudienceOptions() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.audienceOptionsIndex)) {
            return null;
        }
        return proxyState.realm.get(DiscussionAudienceOptionsDb.class, proxyState.row.getLink(columnInfo.audienceOptionsIndex), false, Collections.<String>emptyList());
    }

    public void setAudienceOptions(DiscussionAudienceOptionsDb value) {
        // Same link-setting rules as setSender, keyed on "_audience_options"; unmanaged values are
        // copied with copyToRealmOrUpdate while under construction.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("_audience_options")) {
                return;
            }
            Realm realm = (Realm) proxyState.realm;
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.audienceOptionsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.audienceOptionsIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().row.getObjectKey(), true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.audienceOptionsIndex);
            return;
        }
        proxyState.checkValidObject(value);
        Row targetRow = ((RealmObjectProxy) value).realmGet$proxyState().row;
        proxyState.row.setLink(columnInfo.audienceOptionsIndex, targetRow.getObjectKey());
    }

    @Override
    public String getVisibilityOptions() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.visibilityOptionsIndex);
    }

    @Override
    public Integer getTotalReplies() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.totalRepliesIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.totalRepliesIndex);
    }

    @Override
    public void setTotalReplies(Integer value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.totalRepliesIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.totalRepliesIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.totalRepliesIndex);
            return;
        }
        proxyState.row.setLong(columnInfo.totalRepliesIndex, value);
    }

    @Override
    public RealmList<DiscussionReplyDb> getReplies() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (repliesList != null) {
            return repliesList;
        } else {
            OsList osList = proxyState.row.getModelList(columnInfo.repliesIndex);
            repliesList = new RealmList<DiscussionReplyDb>(DiscussionReplyDb.class, osList, proxyState.realm);
            return repliesList;
        }
    }

    @Override
    public void setReplies(RealmList<DiscussionReplyDb> value) {
        // During construction, refused defaults and an excluded "_replies" field stop the write
        // before anything is touched.
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("_replies")) {
                return;
            }
            // An unmanaged list is rebuilt so its unmanaged items are copied into the Realm first;
            // managed items and nulls are added as they are. For example, [managed r1, unmanaged
            // r2] becomes [r1, copy of r2].
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.realm;
                RealmList<DiscussionReplyDb> managedCopy = new RealmList<DiscussionReplyDb>();
                Iterator<DiscussionReplyDb> it = value.iterator();
                while (it.hasNext()) {
                    DiscussionReplyDb item = it.next();
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedCopy.add(realm.copyToRealm(item));
                    } else {
                        managedCopy.add(item);
                    }
                }
                value = managedCopy;
            }
        }
        // Unlike the scalar setters, the construction branch has no return of its own, so the list
        // is written below in both modes.
        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.repliesIndex);
        // Comparing sizes picks the write: with 3 stored and 3 given, each slot is repointed with
        // setRow; with 3 stored and 2 given, the list is emptied and 2 keys are appended.
        if (value != null && value.size() == osList.size()) {
            // Same length: overwrite each element in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject throws on an unmanaged or foreign item; an exception partway
                // through this loop leaves the slots before it already repointed.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        } else {
            // Otherwise, clear the list and add the elements one by one
            osList.removeAll();
            // A null value ends here, after removeAll, leaving the stored list empty.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
            }
        }
    }

    @Override
    public String getBodyPlainText() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.bodyPlainTextIndex);
    }

    @Override
    public void setBodyPlainText(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyPlainTextIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bodyPlainTextIndex, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.bodyPlainTextIndex);
            return;
        }
        proxyState.row.setString(columnInfo.bodyPlainTextIndex, value);
    }

    @Override
    public Integer getCanBeModifiedBeforeTimestamp() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.canBeModifiedBeforeTimestampIndex)) {
            return null;
        }
        return (int) proxyState.row.getLong(columnInfo.canBeModifiedBeforeTimestampIndex);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for the 19 persisted properties added below and no computed ones.
        // For plain properties the three booleans mean primary key, indexed and required: only id
        // is a required primary key, and every other scalar column accepts null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DiscussionDb", false, 19, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "body_simplified", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "body", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "viewed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "timestamp_formatted", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "last_reply_timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "last_reply_timestamp_formatted", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "last_reply_from_formatted", RealmFieldType.STRING, false, false, false);
        // The sender link targets the MessageSenderDb schema class; copyOrUpdate and the insert
        // paths hand sender objects to MessageSenderDbRealmProxy accordingly.
        builder.addPersistedLinkProperty("_sender", "sender", RealmFieldType.OBJECT, "MessageSenderDb");
        builder.addPersistedLinkProperty("_recipients", "recipients", RealmFieldType.OBJECT, "MessageRecipientsDb");
        builder.addPersistedLinkProperty("_attachment", "attachment", RealmFieldType.OBJECT, "AttachmentDb");
        builder.addPersistedLinkProperty("_audience_options", "audience_options", RealmFieldType.OBJECT, "DiscussionAudienceOptionsDb");
        builder.addPersistedProperty("_visibility_options", "visibility_options", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "total_replies", RealmFieldType.INTEGER, false, false, false);
        // A LIST link, so the replies column holds an ordered sequence of DiscussionReplyDb row
        // keys rather than a single key.
        builder.addPersistedLinkProperty("_replies", "replies", RealmFieldType.LIST, "DiscussionReplyDb");
        builder.addPersistedProperty("", "bodyPlainText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "can_be_modified_before_timestamp", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns a managed DiscussionDb holding object's data. update decides whether a row with the
     * same id is rewritten, cache maps source objects already handled to their managed proxies,
     * and flags go to each OsObjectBuilder. Linked objects and replies go through their own copy
     * routines with the same cache, so a source object already in the cache is reused rather than
     * copied again.
     */
    public static DiscussionDb copyOrUpdate(Realm realm, DiscussionDbColumnInfo columnInfo, DiscussionDb object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy already in the same Realm file is returned unchanged; a frozen object skips
        // this shortcut and is copied like an unmanaged one. A proxy from another thread throws
        // IllegalArgumentException before anything is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = objProxy.realmGet$proxyState().realm;
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied earlier in this call tree gets its existing proxy back,
        // so it is copied at most once per call.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DiscussionDb) cachedRealmObject;
        }

        boolean canUpdate;
        DiscussionDbRealmProxy realmObject;
        // With update, the id is looked up; findFirstLong returns -1 when no row has it, and the
        // call then creates a row instead, so canUpdate is true only when update is set and the
        // row exists.
        if (update) {
            Table table = realm.schema.getTable(DiscussionDb.class);
            long rowIndex = table.findFirstLong(columnInfo.idIndex, object.getId());
            if (rowIndex != -1L) {
                // clear runs in finally so that a failure while building the proxy cannot leave
                // this realm, row and column info on the thread for the next proxy built here.
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    List<String> excludedFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludedFields = excludedFields;
                    realmObject = new DiscussionDbRealmProxy();
                    // Cached before any field or link is written, so a nested copy that reaches
                    // this object again through the shared cache gets this proxy back instead of
                    // starting another copy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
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

        DiscussionDb result;
        if (canUpdate) {
            // Existing row: write every field, following links and the replies list
            Table table = realm.schema.getTable(DiscussionDb.class);
            // The builder collects every column value, including nulls, and applies them together;
            // a property left null on object clears the stored value.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addInteger(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.titleIndex, object.getTitle());
            builder.addString(columnInfo.bodySimplifiedIndex, object.getBodySimplified());
            builder.addString(columnInfo.bodyIndex, object.getBody());
            builder.addBoolean(columnInfo.viewedIndex, object.getViewed());
            builder.addInteger(columnInfo.timestampIndex, object.getTimestamp());
            builder.addString(columnInfo.timestampFormattedIndex, object.getTimestampFormatted());
            builder.addInteger(columnInfo.lastReplyTimestampIndex, object.getLastReplyTimestamp());
            builder.addString(columnInfo.lastReplyTimestampFormattedIndex, object.getLastReplyTimestampFormatted());
            builder.addString(columnInfo.lastReplyFromFormattedIndex, object.getLastReplyFromFormatted());

            ResourceRealm senderObj = object.getSender();
            // A null sender clears the link, a sender already in the cache is linked to its copy,
            // and any other sender is copied by MessageSenderDbRealmProxy.copyOrUpdate first.
            if (senderObj == null) {
                builder.addNull(columnInfo.senderIndex);
            } else {
                ResourceRealm cachesender = (ResourceRealm) cache.get(senderObj);
                if (cachesender != null) {
                    builder.addObject(columnInfo.senderIndex, cachesender);
                } else {
                    long senderIndex = columnInfo.senderIndex;
                    RealmSchema schema = realm.schema;
                    schema.checkColumnInfo();
                    // Nested copies here always pass true, which matches update because this
                    // branch only runs when update is set.
                    builder.addObject(senderIndex, MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbRealmProxy.MessageSenderDbColumnInfo) schema.columnIndices.getColumnInfo(ResourceRealm.class), senderObj, true, cache, flags));
                }
            }

            MessageRecipientsDb recipientsObj = object.getRecipients();
            // Recipients follow the sender's order of checks: null writes a null link, a cached
            // copy is reused, and otherwise the value returned by t1_2.Za for recipientsObj is
            // linked.
            if (recipientsObj == null) {
                builder.addNull(columnInfo.recipientsIndex);
            } else {
                MessageRecipientsDb cacherecipients = (MessageRecipientsDb) cache.get(recipientsObj);
                if (cacherecipients != null) {
                    builder.addObject(columnInfo.recipientsIndex, cacherecipients);
                } else {
                    long recipientsIndex = columnInfo.recipientsIndex;
                    RealmSchema schema = realm.schema;
                    schema.checkColumnInfo();
                    builder.addObject(recipientsIndex, t1_2.Za(realm, (t1_2.a_2) schema.columnIndices.getColumnInfo(MessageRecipientsDb.class), recipientsObj, true, cache, flags));
                }
            }

            AttachmentDb attachmentObj = object.getAttachment();
            // Attachment links use the same three cases, with an uncached attachment sent through
            // AttachmentDbRealmProxy.copyOrUpdate with update true.
            if (attachmentObj == null) {
                builder.addNull(columnInfo.attachmentIndex);
            } else {
                AttachmentDb cacheattachment = (AttachmentDb) cache.get(attachmentObj);
                if (cacheattachment != null) {
                    builder.addObject(columnInfo.attachmentIndex, cacheattachment);
                } else {
                    long attachmentIndex = columnInfo.attachmentIndex;
                    RealmSchema schema = realm.schema;
                    schema.checkColumnInfo();
                    builder.addObject(attachmentIndex, AttachmentDbRealmProxy.copyOrUpdate(realm, (AttachmentDbRealmProxy.AttachmentDbColumnInfo) schema.columnIndices.getColumnInfo(AttachmentDb.class), attachmentObj, true, cache, flags));
                }
            }

            DiscussionAudienceOptionsDb audienceoptionsObj = object.getAudienceOptions();
            // Audience options use the same three cases; an uncached value is linked to what
            // h1_2.copyOrUpdate returns for it.
            if (audienceoptionsObj == null) {
                builder.addNull(columnInfo.audienceOptionsIndex);
            } else {
                DiscussionAudienceOptionsDb cacheaudienceoptions = (DiscussionAudienceOptionsDb) cache.get(audienceoptionsObj);
                if (cacheaudienceoptions != null) {
                    builder.addObject(columnInfo.audienceOptionsIndex, cacheaudienceoptions);
                } else {
                    long audienceOptionsIndex = columnInfo.audienceOptionsIndex;
                    RealmSchema schema = realm.schema;
                    schema.checkColumnInfo();
                    builder.addObject(audienceOptionsIndex, h1_2.copyOrUpdate(realm, (h1_2.a_2) schema.columnIndices.getColumnInfo(DiscussionAudienceOptionsDb.class), audienceoptionsObj, true, cache, flags));
                }
            }
            builder.addString(columnInfo.visibilityOptionsIndex, object.getVisibilityOptions());
            builder.addInteger(columnInfo.totalRepliesIndex, object.getTotalReplies());

            RealmList<DiscussionReplyDb> repliesList = object.getReplies();
            // Each reply becomes its cached copy or the value from l1_2.fb, kept in source order
            // in a fresh unmanaged list that the builder writes as the new contents of the replies
            // column.
            if (repliesList != null) {
                RealmList<DiscussionReplyDb> repliesRealmList = new RealmList<DiscussionReplyDb>();
                for (int i = 0; i < repliesList.size(); i++) {
                    DiscussionReplyDb repliesItem = repliesList.get(i);
                    DiscussionReplyDb cachereplies = (DiscussionReplyDb) cache.get(repliesItem);
                    if (cachereplies != null) {
                        repliesRealmList.add(cachereplies);
                    } else {
                        RealmSchema schema = realm.schema;
                        schema.checkColumnInfo();
                        repliesRealmList.add(l1_2.fb(realm, (l1_2.a_2) schema.columnIndices.getColumnInfo(DiscussionReplyDb.class), repliesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.repliesIndex, repliesRealmList);
            } else {
                // A null source list is written as an empty list, so the stored replies are
                // replaced by none.
                builder.addObjectList(columnInfo.repliesIndex, new RealmList<DiscussionReplyDb>());
            }
            builder.addString(columnInfo.bodyPlainTextIndex, object.getBodyPlainText());
            builder.addInteger(columnInfo.canBeModifiedBeforeTimestampIndex, object.getCanBeModifiedBeforeTimestamp());
            // Applies all collected values to the existing row; realmObject, already bound to that
            // row, is the result and reads the new values from now on.
            builder.updateExistingTopLevelObject();
            result = realmObject;
        } else {
            // In this branch canUpdate is false, which means either update was false or no row had
            // the id.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (DiscussionDb) cachedCopy;
            } else {
                // New row: write the plain fields first, then set links and the replies list on the proxy
                Table table = realm.schema.getTable(DiscussionDb.class);
                // Only scalar columns go into this builder; the links and the replies list are set
                // after the row exists, through the new proxy.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addInteger(columnInfo.idIndex, object.getId());
                builder.addString(columnInfo.titleIndex, object.getTitle());
                builder.addString(columnInfo.bodySimplifiedIndex, object.getBodySimplified());
                builder.addString(columnInfo.bodyIndex, object.getBody());
                builder.addBoolean(columnInfo.viewedIndex, object.getViewed());
                builder.addInteger(columnInfo.timestampIndex, object.getTimestamp());
                builder.addString(columnInfo.timestampFormattedIndex, object.getTimestampFormatted());
                builder.addInteger(columnInfo.lastReplyTimestampIndex, object.getLastReplyTimestamp());
                builder.addString(columnInfo.lastReplyTimestampFormattedIndex, object.getLastReplyTimestampFormatted());
                builder.addString(columnInfo.lastReplyFromFormattedIndex, object.getLastReplyFromFormatted());
                builder.addString(columnInfo.visibilityOptionsIndex, object.getVisibilityOptions());
                builder.addInteger(columnInfo.totalRepliesIndex, object.getTotalReplies());
                builder.addString(columnInfo.bodyPlainTextIndex, object.getBodyPlainText());
                builder.addInteger(columnInfo.canBeModifiedBeforeTimestampIndex, object.getCanBeModifiedBeforeTimestamp());
                // Creates the row from the builder values, with id written into the primary-key
                // column.
                UncheckedRow row = builder.createNewObject();
                // The thread-local context is filled right before the proxy is built so
                // realm$injectObjectContext binds it to the new row; acceptDefaultValue false
                // drops any value the base constructor tries to write.
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                RealmSchema schema = realm.schema;
                schema.checkColumnInfo();
                ColumnInfo newColumnInfo = schema.columnIndices.getColumnInfo(DiscussionDb.class);
                List<String> excludedFields = Collections.emptyList();
                newObjectContext.realm = realm;
                newObjectContext.row = row;
                newObjectContext.columnInfo = newColumnInfo;
                newObjectContext.acceptDefaultValue = false;
                newObjectContext.excludedFields = excludedFields;
                DiscussionDbRealmProxy newProxy = new DiscussionDbRealmProxy();
                result = newProxy;
                newObjectContext.clear();
                // Cached before the links are copied, so a nested copy that reaches this object
                // again links to this proxy instead of copying it a second time.
                cache.put(object, newProxy);

                ResourceRealm senderObj = object.getSender();
                if (senderObj == null) {
                    // setSender now runs in its managed branch because construction has finished,
                    // so it needs null or a managed object; that is why an uncached sender is
                    // copied before being passed in.
                    newProxy.setSender(null);
                } else {
                    ResourceRealm cachesender = (ResourceRealm) cache.get(senderObj);
                    if (cachesender != null) {
                        newProxy.setSender(cachesender);
                    } else {
                        RealmSchema linkSchema = realm.schema;
                        linkSchema.checkColumnInfo();
                        // Nested copies in this branch get the caller's update flag, so linked
                        // objects are rewritten by key only when update was requested.
                        newProxy.setSender(MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbRealmProxy.MessageSenderDbColumnInfo) linkSchema.columnIndices.getColumnInfo(ResourceRealm.class), senderObj, update, cache, flags));
                    }
                }

                MessageRecipientsDb recipientsObj = object.getRecipients();
                if (recipientsObj == null) {
                    // Recipients are set through the proxy like the sender, reusing a cached copy
                    // or the value t1_2.Za returns.
                    newProxy.setRecipients(null);
                } else {
                    MessageRecipientsDb cacherecipients = (MessageRecipientsDb) cache.get(recipientsObj);
                    if (cacherecipients != null) {
                        newProxy.setRecipients(cacherecipients);
                    } else {
                        RealmSchema linkSchema = realm.schema;
                        linkSchema.checkColumnInfo();
                        newProxy.setRecipients(t1_2.Za(realm, (t1_2.a_2) linkSchema.columnIndices.getColumnInfo(MessageRecipientsDb.class), recipientsObj, update, cache, flags));
                    }
                }

                AttachmentDb attachmentObj = object.getAttachment();
                if (attachmentObj == null) {
                    // Attachments are set the same way, copied through
                    // AttachmentDbRealmProxy.copyOrUpdate when not already cached.
                    newProxy.setAttachment(null);
                } else {
                    AttachmentDb cacheattachment = (AttachmentDb) cache.get(attachmentObj);
                    if (cacheattachment != null) {
                        newProxy.setAttachment(cacheattachment);
                    } else {
                        RealmSchema linkSchema = realm.schema;
                        linkSchema.checkColumnInfo();
                        newProxy.setAttachment(AttachmentDbRealmProxy.copyOrUpdate(realm, (AttachmentDbRealmProxy.AttachmentDbColumnInfo) linkSchema.columnIndices.getColumnInfo(AttachmentDb.class), attachmentObj, update, cache, flags));
                    }
                }

                DiscussionAudienceOptionsDb audienceoptionsObj = object.getAudienceOptions();
                if (audienceoptionsObj == null) {
                    // Audience options are set the same way, using h1_2.copyOrUpdate for an
                    // uncached value.
                    newProxy.setAudienceOptions(null);
                } else {
                    DiscussionAudienceOptionsDb cacheaudienceoptions = (DiscussionAudienceOptionsDb) cache.get(audienceoptionsObj);
                    if (cacheaudienceoptions != null) {
                        newProxy.setAudienceOptions(cacheaudienceoptions);
                    } else {
                        RealmSchema linkSchema = realm.schema;
                        linkSchema.checkColumnInfo();
                        newProxy.setAudienceOptions(h1_2.copyOrUpdate(realm, (h1_2.a_2) linkSchema.columnIndices.getColumnInfo(DiscussionAudienceOptionsDb.class), audienceoptionsObj, update, cache, flags));
                    }
                }

                RealmList<DiscussionReplyDb> repliesList = object.getReplies();
                if (repliesList != null) {
                    // getReplies gives the managed list of the new row; it is emptied and then
                    // each reply is appended in source order, so duplicates in the source stay
                    // duplicated. A null source list leaves the column as the new row created it.
                    RealmList<DiscussionReplyDb> repliesRealmList = newProxy.getReplies();
                    repliesRealmList.clear();
                    for (int i = 0; i < repliesList.size(); i++) {
                        DiscussionReplyDb repliesItem = repliesList.get(i);
                        DiscussionReplyDb cachereplies = (DiscussionReplyDb) cache.get(repliesItem);
                        if (cachereplies != null) {
                            repliesRealmList.add(cachereplies);
                        } else {
                            RealmSchema linkSchema = realm.schema;
                            linkSchema.checkColumnInfo();
                            repliesRealmList.add(l1_2.fb(realm, (l1_2.a_2) linkSchema.columnIndices.getColumnInfo(DiscussionReplyDb.class), repliesItem, update, cache, flags));
                        }
                    }
                }
            }
        }
        // Either the proxy bound to the updated row or the proxy of the newly created row.
        return result;
    }

    /**
     * Writes object into the row with its id, creating the row if none exists, and returns that
     * row key instead of a proxy. cache maps source objects to row keys and is shared with the
     * nested insert calls for links and replies. Every column is written on each call, so a null
     * on object clears the stored value.
     */
    public static long insertOrUpdate(Realm realm, DiscussionDb object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A live object already in this Realm file is not written again; its row key is
            // returned as is.
            if (objProxy.realmGet$proxyState().realm != null && objProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return objProxy.realmGet$proxyState().row.getObjectKey();
            }
        }
        Table table = realm.schema.getTable(DiscussionDb.class);
        // The native table pointer lets the static native setters below write cells without
        // building a proxy or a builder.
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        DiscussionDbColumnInfo columnInfo = (DiscussionDbColumnInfo) schema.columnIndices.getColumnInfo(DiscussionDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = -1L;
        // nativeFindFirstInt returns -1 when no row has this id, which sends the call to
        // createRowWithPrimaryKey; an existing row is overwritten in place.
        Integer primaryKeyValue = object.getId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, Integer.valueOf(object.getId()));
        }
        // Recorded before links are followed, so a nested insert that meets this object again
        // finds its row key in the cache.
        cache.put(object, rowIndex);

        String realmGet$title = object.getTitle();
        if (realmGet$title != null) {
            // The trailing false writes each value as a regular value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$bodySimplified = object.getBodySimplified();
        if (realmGet$bodySimplified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodySimplifiedIndex, rowIndex, realmGet$bodySimplified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodySimplifiedIndex, rowIndex, false);
        }
        String realmGet$body = object.getBody();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowIndex, realmGet$body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowIndex, false);
        }
        Boolean realmGet$viewed = object.getViewed();
        if (realmGet$viewed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.viewedIndex, rowIndex, realmGet$viewed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewedIndex, rowIndex, false);
        }
        // Read through Number so the boxed Integer can be widened with longValue for the native
        // long setter.
        Number realmGet$timestamp = object.getTimestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
        }
        String realmGet$timestampFormatted = object.getTimestampFormatted();
        if (realmGet$timestampFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampFormattedIndex, rowIndex, realmGet$timestampFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampFormattedIndex, rowIndex, false);
        }
        Number realmGet$lastReplyTimestamp = object.getLastReplyTimestamp();
        if (realmGet$lastReplyTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.lastReplyTimestampIndex, rowIndex, realmGet$lastReplyTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastReplyTimestampIndex, rowIndex, false);
        }
        String realmGet$lastReplyTimestampFormatted = object.getLastReplyTimestampFormatted();
        if (realmGet$lastReplyTimestampFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastReplyTimestampFormattedIndex, rowIndex, realmGet$lastReplyTimestampFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastReplyTimestampFormattedIndex, rowIndex, false);
        }
        String realmGet$lastReplyFromFormatted = object.getLastReplyFromFormatted();
        if (realmGet$lastReplyFromFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastReplyFromFormattedIndex, rowIndex, realmGet$lastReplyFromFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastReplyFromFormattedIndex, rowIndex, false);
        }

        ResourceRealm senderObj = object.getSender();
        // A sender not yet in the cache is written by MessageSenderDbRealmProxy.insert, whose
        // returned row key becomes the link; a null sender empties the link.
        if (senderObj != null) {
            Long cachesender = cache.get(senderObj);
            if (cachesender == null) {
                cachesender = MessageSenderDbRealmProxy.insert(realm, senderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.senderIndex, rowIndex, cachesender, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.senderIndex, rowIndex);
        }

        MessageRecipientsDb recipientsObj = object.getRecipients();
        // An uncached recipients object is handed to t1_2.ab along with the cache, and the key it
        // returns is linked.
        if (recipientsObj != null) {
            Long cacherecipients = cache.get(recipientsObj);
            if (cacherecipients == null) {
                cacherecipients = t1_2.ab(realm, recipientsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recipientsIndex, rowIndex, cacherecipients, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recipientsIndex, rowIndex);
        }

        AttachmentDb attachmentObj = object.getAttachment();
        // An uncached attachment is written by AttachmentDbRealmProxy.insert, and the key it
        // returns is linked.
        if (attachmentObj != null) {
            Long cacheattachment = cache.get(attachmentObj);
            if (cacheattachment == null) {
                cacheattachment = AttachmentDbRealmProxy.insert(realm, attachmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attachmentIndex, rowIndex, cacheattachment, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.attachmentIndex, rowIndex);
        }

        DiscussionAudienceOptionsDb audienceoptionsObj = object.getAudienceOptions();
        // An uncached audience options object is handed to h1_2.insert, and the key it returns is
        // linked.
        if (audienceoptionsObj != null) {
            Long cacheaudienceoptions = cache.get(audienceoptionsObj);
            if (cacheaudienceoptions == null) {
                cacheaudienceoptions = h1_2.insert(realm, audienceoptionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.audienceOptionsIndex, rowIndex, cacheaudienceoptions, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.audienceOptionsIndex, rowIndex);
        }
        String realmGet$visibilityOptions = object.getVisibilityOptions();
        if (realmGet$visibilityOptions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.visibilityOptionsIndex, rowIndex, realmGet$visibilityOptions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.visibilityOptionsIndex, rowIndex, false);
        }
        Number realmGet$totalReplies = object.getTotalReplies();
        if (realmGet$totalReplies != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalRepliesIndex, rowIndex, realmGet$totalReplies.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalRepliesIndex, rowIndex, false);
        }

        // With 2 stored and 2 given, slots 0 and 1 are repointed to the new keys; with 2 stored
        // and 5 given, the list is emptied and 5 keys are appended in source order.
        OsList repliesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.repliesIndex);
        RealmList<DiscussionReplyDb> repliesList = object.getReplies();
        if (repliesList != null && repliesList.size() == repliesOsList.size()) {
            int objectCount = repliesList.size();
            for (int i = 0; i < objectCount; i++) {
                DiscussionReplyDb repliesItem = repliesList.get(i);
                Long cacheItemIndexreplies = cache.get(repliesItem);
                if (cacheItemIndexreplies == null) {
                    // A reply missing from the cache is handed to l1_2.gb with the same cache, and
                    // the key it returns is used for this slot.
                    cacheItemIndexreplies = l1_2.gb(realm, repliesItem, cache);
                }
                repliesOsList.setRow(i, cacheItemIndexreplies);
            }
        } else {
            // A null source list only empties the stored list.
            repliesOsList.removeAll();
            if (repliesList != null) {
                for (DiscussionReplyDb repliesItem : repliesList) {
                    Long cacheItemIndexreplies = cache.get(repliesItem);
                    if (cacheItemIndexreplies == null) {
                        cacheItemIndexreplies = l1_2.gb(realm, repliesItem, cache);
                    }
                    repliesOsList.addRow(cacheItemIndexreplies);
                }
            }
        }

        String realmGet$bodyPlainText = object.getBodyPlainText();
        if (realmGet$bodyPlainText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPlainTextIndex, rowIndex, realmGet$bodyPlainText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyPlainTextIndex, rowIndex, false);
        }
        Number realmGet$canBeModifiedBeforeTimestamp = object.getCanBeModifiedBeforeTimestamp();
        if (realmGet$canBeModifiedBeforeTimestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.canBeModifiedBeforeTimestampIndex, rowIndex, realmGet$canBeModifiedBeforeTimestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.canBeModifiedBeforeTimestampIndex, rowIndex, false);
        }
        // The key of the row just written, which callers can use as a link target.
        return rowIndex;
    }

    /**
     * Applies the insertOrUpdate steps to each object from the iterator, looking up the table,
     * native pointer and column info once before the loop. Objects already in cache are skipped,
     * so an object repeated in the iterator, or already written as a link of an earlier object, is
     * written only once. Nothing is returned; callers read row keys from cache.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.schema.getTable(DiscussionDb.class);
        long tableNativePtr = table.nativeTableRefPtr;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        DiscussionDbColumnInfo columnInfo = (DiscussionDbColumnInfo) schema.columnIndices.getColumnInfo(DiscussionDb.class);
        long pkColumnIndex = columnInfo.idIndex;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields anything other than
            // DiscussionDb.
            DiscussionDb object = (DiscussionDb) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                // A live object already in this Realm file only has its row key recorded; none of
                // its columns are rewritten.
                if (objProxy.realmGet$proxyState().realm != null && objProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    cache.put(object, objProxy.realmGet$proxyState().row.getObjectKey());
                    continue;
                }
            }
            long rowIndex = -1L;
            // As in insertOrUpdate, a miss on the id creates a new row and a hit overwrites that
            // row.
            Integer primaryKeyValue = object.getId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId());
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
            }
            // Put in the cache before links are followed, so nested inserts from this or later
            // objects can link to this row.
            cache.put(object, rowIndex);
            String realmGet$title = object.getTitle();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$bodySimplified = object.getBodySimplified();
            if (realmGet$bodySimplified != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodySimplifiedIndex, rowIndex, realmGet$bodySimplified, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodySimplifiedIndex, rowIndex, false);
            }
            String realmGet$body = object.getBody();
            if (realmGet$body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowIndex, realmGet$body, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowIndex, false);
            }
            Boolean realmGet$viewed = object.getViewed();
            if (realmGet$viewed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.viewedIndex, rowIndex, realmGet$viewed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewedIndex, rowIndex, false);
            }
            Number realmGet$timestamp = object.getTimestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
            }
            String realmGet$timestampFormatted = object.getTimestampFormatted();
            if (realmGet$timestampFormatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timestampFormattedIndex, rowIndex, realmGet$timestampFormatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timestampFormattedIndex, rowIndex, false);
            }
            Number realmGet$lastReplyTimestamp = object.getLastReplyTimestamp();
            if (realmGet$lastReplyTimestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.lastReplyTimestampIndex, rowIndex, realmGet$lastReplyTimestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastReplyTimestampIndex, rowIndex, false);
            }
            String realmGet$lastReplyTimestampFormatted = object.getLastReplyTimestampFormatted();
            if (realmGet$lastReplyTimestampFormatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastReplyTimestampFormattedIndex, rowIndex, realmGet$lastReplyTimestampFormatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastReplyTimestampFormattedIndex, rowIndex, false);
            }
            String realmGet$lastReplyFromFormatted = object.getLastReplyFromFormatted();
            if (realmGet$lastReplyFromFormatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastReplyFromFormattedIndex, rowIndex, realmGet$lastReplyFromFormatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastReplyFromFormattedIndex, rowIndex, false);
            }

            // Links are resolved as in insertOrUpdate: a cached key is reused, an uncached target
            // is inserted first, and a null target empties the link.
            ResourceRealm senderObj = object.getSender();
            if (senderObj != null) {
                Long cachesender = cache.get(senderObj);
                if (cachesender == null) {
                    cachesender = MessageSenderDbRealmProxy.insert(realm, senderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.senderIndex, rowIndex, cachesender, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.senderIndex, rowIndex);
            }

            MessageRecipientsDb recipientsObj = object.getRecipients();
            if (recipientsObj != null) {
                Long cacherecipients = cache.get(recipientsObj);
                if (cacherecipients == null) {
                    cacherecipients = t1_2.ab(realm, recipientsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.recipientsIndex, rowIndex, cacherecipients, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.recipientsIndex, rowIndex);
            }

            AttachmentDb attachmentObj = object.getAttachment();
            if (attachmentObj != null) {
                Long cacheattachment = cache.get(attachmentObj);
                if (cacheattachment == null) {
                    cacheattachment = AttachmentDbRealmProxy.insert(realm, attachmentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.attachmentIndex, rowIndex, cacheattachment, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.attachmentIndex, rowIndex);
            }

            DiscussionAudienceOptionsDb audienceoptionsObj = object.getAudienceOptions();
            if (audienceoptionsObj != null) {
                Long cacheaudienceoptions = cache.get(audienceoptionsObj);
                if (cacheaudienceoptions == null) {
                    cacheaudienceoptions = h1_2.insert(realm, audienceoptionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.audienceOptionsIndex, rowIndex, cacheaudienceoptions, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.audienceOptionsIndex, rowIndex);
            }
            String realmGet$visibilityOptions = object.getVisibilityOptions();
            if (realmGet$visibilityOptions != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.visibilityOptionsIndex, rowIndex, realmGet$visibilityOptions, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.visibilityOptionsIndex, rowIndex, false);
            }
            Number realmGet$totalReplies = object.getTotalReplies();
            if (realmGet$totalReplies != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalRepliesIndex, rowIndex, realmGet$totalReplies.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalRepliesIndex, rowIndex, false);
            }

            // Same replies rule as insertOrUpdate: equal lengths repoint each slot, anything else
            // empties the list and appends in order, and a null source list leaves it empty.
            OsList repliesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.repliesIndex);
            RealmList<DiscussionReplyDb> repliesList = object.getReplies();
            if (repliesList != null && repliesList.size() == repliesOsList.size()) {
                int objectCount = repliesList.size();
                for (int i = 0; i < objectCount; i++) {
                    DiscussionReplyDb repliesItem = repliesList.get(i);
                    Long cacheItemIndexreplies = cache.get(repliesItem);
                    if (cacheItemIndexreplies == null) {
                        cacheItemIndexreplies = l1_2.gb(realm, repliesItem, cache);
                    }
                    repliesOsList.setRow(i, cacheItemIndexreplies);
                }
            } else {
                repliesOsList.removeAll();
                if (repliesList != null) {
                    for (DiscussionReplyDb repliesItem : repliesList) {
                        Long cacheItemIndexreplies = cache.get(repliesItem);
                        if (cacheItemIndexreplies == null) {
                            cacheItemIndexreplies = l1_2.gb(realm, repliesItem, cache);
                        }
                        repliesOsList.addRow(cacheItemIndexreplies);
                    }
                }
            }

            // Trailing scalar columns are written last, after the links and the list, with null
            // stored as a null cell.
            String realmGet$bodyPlainText = object.getBodyPlainText();
            if (realmGet$bodyPlainText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyPlainTextIndex, rowIndex, realmGet$bodyPlainText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodyPlainTextIndex, rowIndex, false);
            }
            Number realmGet$canBeModifiedBeforeTimestamp = object.getCanBeModifiedBeforeTimestamp();
            if (realmGet$canBeModifiedBeforeTimestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.canBeModifiedBeforeTimestampIndex, rowIndex, realmGet$canBeModifiedBeforeTimestamp.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.canBeModifiedBeforeTimestampIndex, rowIndex, false);
            }
        }
    }

    @Override
    public String toString() {
        // Checked first because the getters below would throw on a deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DiscussionDb = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("title");
        stringBuilder.append(":");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("body_simplified");
        stringBuilder.append(":");
        stringBuilder.append(getBodySimplified() != null ? getBodySimplified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("body");
        stringBuilder.append(":");
        stringBuilder.append(getBody() != null ? getBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("viewed");
        stringBuilder.append(":");
        stringBuilder.append(getViewed() != null ? getViewed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("timestamp");
        stringBuilder.append(":");
        stringBuilder.append(getTimestamp() != null ? getTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("timestamp_formatted");
        stringBuilder.append(":");
        stringBuilder.append(getTimestampFormatted() != null ? getTimestampFormatted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("last_reply_timestamp");
        stringBuilder.append(":");
        stringBuilder.append(getLastReplyTimestamp() != null ? getLastReplyTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("last_reply_timestamp_formatted");
        stringBuilder.append(":");
        stringBuilder.append(getLastReplyTimestampFormatted() != null ? getLastReplyTimestampFormatted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("last_reply_from_formatted");
        stringBuilder.append(":");
        stringBuilder.append(getLastReplyFromFormatted() != null ? getLastReplyFromFormatted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_sender");
        stringBuilder.append(":");
        stringBuilder.append(getSender() != null ? "MessageSenderDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_recipients");
        stringBuilder.append(":");
        stringBuilder.append(getRecipients() != null ? "MessageRecipientsDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_attachment");
        stringBuilder.append(":");
        stringBuilder.append(getAttachment() != null ? "AttachmentDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_audience_options");
        stringBuilder.append(":");
        stringBuilder.append(getAudienceOptions() != null ? "DiscussionAudienceOptionsDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_visibility_options");
        stringBuilder.append(":");
        stringBuilder.append(getVisibilityOptions() != null ? getVisibilityOptions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("total_replies");
        stringBuilder.append(":");
        stringBuilder.append(getTotalReplies() != null ? getTotalReplies() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_replies");
        stringBuilder.append(":");
        // Unlike the other properties, replies are never printed as null: getReplies always
        // returns a list, so an empty one prints [0].
        stringBuilder.append("RealmList<DiscussionReplyDb>[").append(getReplies().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("bodyPlainText");
        stringBuilder.append(":");
        stringBuilder.append(getBodyPlainText() != null ? getBodyPlainText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("can_be_modified_before_timestamp");
        stringBuilder.append(":");
        stringBuilder.append(getCanBeModifiedBeforeTimestamp() != null ? getCanBeModifiedBeforeTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: 4294967297 gives 4294967297 ^ 1 = 4294967296, which
        // casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // An exact class match is required, so an unmanaged DiscussionDb or any subclass instance
        // is never equal to a proxy.
        if (DiscussionDbRealmProxy.class != o.getClass()) {
            return false;
        }

        DiscussionDbRealmProxy aDiscussionDb = (DiscussionDbRealmProxy) o;

        BaseRealm realm = proxyState.realm;
        BaseRealm otherRealm = aDiscussionDb.proxyState.realm;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        // Version IDs must match too, so proxies frozen at different versions of the same Realm
        // differ even when they point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aDiscussionDb.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is what finally tells two rows of the same table apart.
        return proxyState.row.getObjectKey() == aDiscussionDb.proxyState.row.getObjectKey();
    }
}
