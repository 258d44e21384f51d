/*
 * Maps the MessageDb table onto TreeItemRealm objects: an instance reads and writes one row
 * through the proxyState and columnInfo that realm$injectObjectContext fills in, and static
 * methods move unmanaged objects into a Realm. createRealmObjectSchema and MessageDbColumnInfo
 * name the same twelve columns, and every getter, setter and static writer addresses columns
 * through those keys. insert and insertList write rows directly through native table calls, keyed
 * on id, and share a map from source object to row index. copyOrUpdate picks between update of a
 * row already holding the same id and copy into a new row. Both paths record the object in the
 * cache before following its sender, recipients and attachment links, so an object reached again
 * through a link is written only once.
 */
package io.realm;

import attachment.AttachmentDb;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.course.realm.ResourceRealm;
import app.course.realm.TreeItemRealm;
import model.MessageRecipientsDb;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Each getter and setter acts on the row held in proxyState.c and goes through the column keys in
 * columnInfo, so both fields must be filled by realm$injectObjectContext before any accessor runs.
 */
public class MessageDbProxy extends TreeItemRealm implements RealmObjectProxy {

    /**
     * Built once at class load; it lists the twelve columns that MessageDbColumnInfo looks up
     * again by name under the class name "MessageDb".
     */
    public static final OsObjectSchemaInfo schemaInfo = createRealmObjectSchema();
    /**
     * Null until realm$injectObjectContext copies it from the thread's ObjectContext; every
     * accessor dereferences it for column keys.
     */
    public MessageDbColumnInfo columnInfo;
    /**
     * Holds the Realm (d), the row (c) and the two construction settings (e and f) that the
     * setters test; it is null until realm$injectObjectContext runs.
     */
    public ProxyState<TreeItemRealm> proxyState;

    public MessageDbProxy() {
        proxyState.b();
    }

    /**
     * Runs at most once per instance: the early return on a non-null proxyState keeps a second
     * call from replacing the context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Reads the same thread-local ObjectContext that copyOrUpdate and copy fill just before
        // they construct a proxy, so the values seen here are the ones set there.
        final BaseRealm.ObjectContext context = (BaseRealm.ObjectContext) BaseRealm.r.get();
        this.columnInfo = (MessageDbColumnInfo) context.c;

        // Field mapping: context.a becomes d (the Realm), context.b becomes c (the row), context.d
        // becomes e and context.e becomes f, the excluded-field names checked by the link setters.
        this.proxyState = new ProxyState<TreeItemRealm>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * The stored column value is read as a long and cast to int, so a stored value above
     * Integer.MAX_VALUE wraps; for example 2147483648 comes back as -2147483648.
     */
    @Override
    public int getId7() {
        proxyState.d.d();
        return (int) proxyState.c.p(columnInfo.idIndex);
    }

    /**
     * The String getters all follow one pattern: call proxyState.d.d() first, then read the column
     * at the key held in columnInfo, returning whatever String the row yields, null included.
     */
    @Override
    public String getTitle2() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.titleIndex);
    }

    @Override
    public String getBody2() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.bodyIndex);
    }

    @Override
    public String getBodySimplified() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.bodySimplifiedIndex);
    }

    /**
     * A Boolean is returned rather than boolean so that a null cell can be reported; the u check
     * has to come before o because o returns a primitive, which cannot carry null.
     */
    @Override
    public Boolean getViewed() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.viewedIndex)) {
            return null;
        }
        return proxyState.c.o(columnInfo.viewedIndex);
    }

    /**
     * Same null check as getViewed, then the long read is narrowed to int and boxed, so a null
     * cell gives null while 0 gives Integer 0.
     */
    @Override
    public Integer getTimestamp2() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.timestampIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.timestampIndex);
    }

    @Override
    public String getTimestampFormatted() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.timestampFormattedIndex);
    }

    /**
     * Returns null when the link column test y succeeds; otherwise it builds a ResourceRealm
     * through proxyState.d.e from the key that C reads, with false and an empty list as the last
     * two arguments.
     */
    @Override
    public ResourceRealm getSender2() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.senderIndex)) {
            return null;
        }
        return proxyState.d.e(ResourceRealm.class, proxyState.c.C(columnInfo.senderIndex), false, Collections.<String>emptyList());
    }

    /**
     * Has two paths: one when proxyState.b is set, which writes through the row's table, and the
     * direct path after it, which writes through the row itself.
     */
    public void setSender(ResourceRealm value) {
        Realm realm = (Realm) proxyState.d;
        // copyOrUpdate and copy set context.d to false, and injectObjectContext copies that into
        // e, so a proxy built there returns from this branch without writing.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            // Fields excluded from construction are left untouched.
            if (proxyState.f.contains("_sender")) {
                return;
            }
            // A value that is not yet a proxy is first passed through realm.H, so the link stored
            // below always comes from a RealmObjectProxy row.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }


            // Null clears the link with w; otherwise B on the row's table stores the target row
            // index H() for this row index, passing true as the last argument.
            final Row row = proxyState.c;
            if (value == null) {
                row.w(columnInfo.senderIndex);
            } else {
                proxyState.a(value);
                final Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().c;
                row.k().B(columnInfo.senderIndex, row.H(), valueRow.H(), true);
            }
            return;
        }

        // On the direct path, proxyState.a(value) is called before the cast, and the link is
        // written by q with the target row's index from H().
        proxyState.d.d();
        if (value == null) {
            proxyState.c.w(columnInfo.senderIndex);
            return;
        }
        proxyState.a(value);
        proxyState.c.q(columnInfo.senderIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.H());
    }

    /**
     * Same link read as getSender2: null when y reports no link, otherwise a MessageRecipientsDb
     * built through proxyState.d.e.
     */
    @Override
    public MessageRecipientsDb getRecipients() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.recipientsIndex)) {
            return null;
        }
        return proxyState.d.e(MessageRecipientsDb.class, proxyState.c.C(columnInfo.recipientsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setSender step for step, except that the excluded-field name checked is
     * "_recipients", matching the first name given to builder.a for this column.
     */
    public void setRecipients(MessageRecipientsDb value) {
        Realm realm = (Realm) proxyState.d;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            // Fields excluded from construction are left untouched.
            if (proxyState.f.contains("_recipients")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.H(value);
            }


            final Row row = proxyState.c;
            if (value == null) {
                row.w(columnInfo.recipientsIndex);
            } else {
                proxyState.a(value);
                final Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().c;
                row.k().B(columnInfo.recipientsIndex, row.H(), valueRow.H(), true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.w(columnInfo.recipientsIndex);
            return;
        }
        proxyState.a(value);
        proxyState.c.q(columnInfo.recipientsIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.H());
    }

    /**
     * Same link read as getSender2, typed as AttachmentDb.
     */
    @Override
    public AttachmentDb getAttachment2() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.attachmentIndex)) {
            return null;
        }
        return proxyState.d.e(AttachmentDb.class, proxyState.c.C(columnInfo.attachmentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setSender, except that the excluded-field name is "_attachment" and a value that is
     * not yet a proxy is passed through realm.M rather than realm.H.
     */
    public void setAttachment(AttachmentDb value) {
        Realm realm = (Realm) proxyState.d;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            // Fields excluded from construction are left untouched.
            if (proxyState.f.contains("_attachment")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.M(value);
            }


            final Row row = proxyState.c;
            if (value == null) {
                row.w(columnInfo.attachmentIndex);
            } else {
                proxyState.a(value);
                final Row valueRow = ((RealmObjectProxy) value).realmGet$proxyState().c;
                row.k().B(columnInfo.attachmentIndex, row.H(), valueRow.H(), true);
            }
            return;
        }

        proxyState.d.d();
        if (value == null) {
            proxyState.c.w(columnInfo.attachmentIndex);
            return;
        }
        proxyState.a(value);
        proxyState.c.q(columnInfo.attachmentIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.H());
    }

    @Override
    public String getFolder2() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.folderIndex);
    }

    /**
     * Reads the body_plaintext column, the same column that setNote writes.
     */
    @Override
    public String getBodyPlaintext() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.bodyPlaintextIndex);
    }

    /**
     * Writes the body_plaintext column key, so a value set here is what getBodyPlaintext returns;
     * null is stored as a null cell rather than an empty string.
     */
    @Override
    public void setNote(String value) {
        // Unlike the link setters, this path has no excluded-field check, so only a false e stops
        // the write.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                // Null goes through D and a non-null value through E on the row's table; both are
                // given the row index H() and true.
                row.k().D(columnInfo.bodyPlaintextIndex, row.H(), true);
            } else {
                row.k().E(columnInfo.bodyPlaintextIndex, row.H(), value, true);
            }
            return;
        }

        // On the direct path, z stores null and h stores the string.
        proxyState.d.d();
        if (value == null) {
            proxyState.c.z(columnInfo.bodyPlaintextIndex);
            return;
        }
        proxyState.c.h(columnInfo.bodyPlaintextIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The builder is sized for 12 properties, one for each b and a call below; MessageDbColumnInfo
     * also expects 12, so adding a column means changing both counts.
     */
    private static OsObjectSchemaInfo createRealmObjectSchema() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MessageDb", false, 12, 0);
        // id is the only column with different boolean flags, and it is the column that insert,
        // insertList and copyOrUpdate use as the primary key.
        builder.b("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "body", RealmFieldType.STRING, false, false, false);
        builder.b("", "body_simplified", RealmFieldType.STRING, false, false, false);
        builder.b("", "viewed", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "timestamp_formatted", RealmFieldType.STRING, false, false, false);
        // Link columns take two names; the first ("_sender" and so on) is the one the setters look
        // for in the excluded-field set, and the last argument names the linked table.
        builder.a("_sender", "sender", RealmFieldType.OBJECT, "MessageSenderDb");
        builder.a("_recipients", "recipients", RealmFieldType.OBJECT, "MessageRecipientsDb");
        builder.a("_attachment", "attachment", RealmFieldType.OBJECT, "AttachmentDb");
        // folder is the only plain column given an extra name, "_folder", which toString also
        // prints.
        builder.b("_folder", "folder", RealmFieldType.STRING, false, false, false);
        builder.b("", "body_plaintext", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Returns the row index written for object. A proxy that is not frozen and whose Realm has the
     * same path string l.c returns its own row index with nothing written; any other object either
     * overwrites the row holding its id or creates a new one, so a repeated call behaves as an
     * upsert.
     */
    public static long insert(Realm realm, TreeItemRealm object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().d != null && ((RealmObjectProxy)object).realmGet$proxyState().d.l.c.equals(realm.l.c)
       ) {
            return ((RealmObjectProxy)object).realmGet$proxyState().c.H();
        }
        // The table, its native pointer and the column keys are looked up once and reused for
        // every write below.
        Table table = realm.s.i(TreeItemRealm.class);
        long tableNativePtr = table.j;
        realm.s.a();
        MessageDbColumnInfo columnInfo = (MessageDbColumnInfo) realm.s.f.a(TreeItemRealm.class);
        long pkColumnKey = columnInfo.idIndex;
        // getId7 returns an int, so the boxed primaryKeyValue is never null and the id lookup
        // below always runs.
        Object primaryKeyValue = object.getId7();
        long rowIndex = -1;
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns -1 when no row holds this id; that value is what switches
            // to row creation on the next step.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId7());
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId7());
        } 
        // The row index is cached before any link is followed, so if a linked object links back to
        // this one, the nested insert finds this index in the cache instead of inserting it again.
        cache.put(object, rowIndex);
        // Every scalar column is written even when the source value is null: null becomes an
        // explicit null cell, which overwrites any earlier value in a reused row.
        String realmGet$title = object.getTitle2();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$body = object.getBody2();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowIndex, realmGet$body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowIndex, false);
        }
        String realmGet$bodySimplified = object.getBodySimplified();
        if (realmGet$bodySimplified != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodySimplifiedIndex, rowIndex, realmGet$bodySimplified, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodySimplifiedIndex, rowIndex, false);
        }
        Boolean realmGet$viewed = object.getViewed();
        if (realmGet$viewed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.viewedIndex, rowIndex, realmGet$viewed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewedIndex, rowIndex, false);
        }
        Integer realmGet$timestamp = object.getTimestamp2();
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
        // Each link first looks in the cache; only an object not seen yet is inserted through its
        // own table's insert, whose returned row index becomes the link target.
        ResourceRealm senderObj = object.getSender2();
        if (senderObj != null) {
            Long cacheSender2 = cache.get(senderObj);
            if (cacheSender2 == null) {
                cacheSender2 = MessageSenderDbRealmProxy.insert(realm, senderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.senderIndex, rowIndex, cacheSender2, false);
        } else {
            // A null link is cleared with nativeNullifyLink rather than left alone, so a row
            // reused by id loses its old sender link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.senderIndex, rowIndex);
        }
        MessageRecipientsDb recipientsObj = object.getRecipients();
        if (recipientsObj != null) {
            Long cacheRecipients2 = cache.get(recipientsObj);
            if (cacheRecipients2 == null) {
                // Recipients are inserted through t1_2.ab, with the same realm and cache, when the
                // cache has no row index for them.
                cacheRecipients2 = t1_2.ab(realm, recipientsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.recipientsIndex, rowIndex, cacheRecipients2, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.recipientsIndex, rowIndex);
        }
        AttachmentDb attachmentObj = object.getAttachment2();
        if (attachmentObj != null) {
            Long cacheAttachment2 = cache.get(attachmentObj);
            if (cacheAttachment2 == null) {
                cacheAttachment2 = AttachmentDbRealmProxy.insert(realm, attachmentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.attachmentIndex, rowIndex, cacheAttachment2, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.attachmentIndex, rowIndex);
        }
        String realmGet$folder = object.getFolder2();
        if (realmGet$folder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.folderIndex, rowIndex, realmGet$folder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.folderIndex, rowIndex, false);
        }
        String realmGet$note = object.getBodyPlaintext();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyPlaintextIndex, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyPlaintextIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Writes each object the same way insert does but returns nothing; the only record of the row
     * index given to each object is the cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.s.i(TreeItemRealm.class);
        long tableNativePtr = table.j;
        realm.s.a();
        MessageDbColumnInfo columnInfo = (MessageDbColumnInfo) realm.s.f.a(TreeItemRealm.class);
        long pkColumnKey = columnInfo.idIndex;
        TreeItemRealm object = null;
        while (objects.hasNext()) {
            object = (TreeItemRealm) objects.next();
            // An object already in the cache, whether from earlier in this iterator or from a link
            // followed by a previous object, is skipped, so duplicates are written once.
            if(cache.containsKey(object)) {
                continue;
            }
            // A proxy that is not frozen and belongs to a Realm with the same path is not written;
            // its existing row index is cached so later links to it resolve.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().d != null && ((RealmObjectProxy)object).realmGet$proxyState().d.l.c.equals(realm.l.c)
        
            ) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().c.H());
                continue;
            }
            // From here on, the body repeats insert step for step; a change to one method's column
            // handling has to be made in both.
            long rowIndex = -1;
            Object primaryKeyValue = object.getId7();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId7());
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId7());
            } 
            // Cached before following links, for the same reason as in insert.
            cache.put(object, rowIndex);
            String realmGet$title = object.getTitle2();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
            }
            String realmGet$body = object.getBody2();
            if (realmGet$body != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowIndex, realmGet$body, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowIndex, false);
            }
            String realmGet$bodySimplified = object.getBodySimplified();
            if (realmGet$bodySimplified != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodySimplifiedIndex, rowIndex, realmGet$bodySimplified, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodySimplifiedIndex, rowIndex, false);
            }
            Boolean realmGet$viewed = object.getViewed();
            if (realmGet$viewed != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.viewedIndex, rowIndex, realmGet$viewed, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewedIndex, rowIndex, false);
            }
            Integer realmGet$timestamp = object.getTimestamp2();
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
            // Linked objects are inserted through their own single-object insert, which shares
            // this cache, so a sender already written by an earlier message is reused by row
            // index.
            ResourceRealm senderObj = object.getSender2();
            if (senderObj != null) {
                Long cacheSender2 = cache.get(senderObj);
                if (cacheSender2 == null) {
                    cacheSender2 = MessageSenderDbRealmProxy.insert(realm, senderObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.senderIndex, rowIndex, cacheSender2, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.senderIndex, rowIndex);
            }
            MessageRecipientsDb recipientsObj = object.getRecipients();
            if (recipientsObj != null) {
                Long cacheRecipients2 = cache.get(recipientsObj);
                if (cacheRecipients2 == null) {
                    cacheRecipients2 = t1_2.ab(realm, recipientsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.recipientsIndex, rowIndex, cacheRecipients2, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.recipientsIndex, rowIndex);
            }
            AttachmentDb attachmentObj = object.getAttachment2();
            if (attachmentObj != null) {
                Long cacheAttachment2 = cache.get(attachmentObj);
                if (cacheAttachment2 == null) {
                    cacheAttachment2 = AttachmentDbRealmProxy.insert(realm, attachmentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.attachmentIndex, rowIndex, cacheAttachment2, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.attachmentIndex, rowIndex);
            }
            String realmGet$folder = object.getFolder2();
            if (realmGet$folder != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.folderIndex, rowIndex, realmGet$folder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.folderIndex, rowIndex, false);
            }
            String realmGet$note = object.getBodyPlaintext();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bodyPlaintextIndex, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bodyPlaintextIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns a managed object for object. A non-frozen proxy from the same path comes back
     * unchanged, a cached source returns its earlier copy, and with update true an existing row
     * holding the same id is overwritten in place. Any other case, including update with no
     * matching row, creates a new row through copy.
     */
    public static TreeItemRealm copyOrUpdate(Realm realm, MessageDbColumnInfo columnInfo, TreeItemRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy existingVersion = (RealmObjectProxy) object;
            if (existingVersion.realmGet$proxyState().d != null) {
                io.realm.BaseRealm otherRealm = existingVersion.realmGet$proxyState().d;
                // Realms are compared by their k fields; when they differ the copy is refused with
                // an IllegalArgumentException whose message reports a different thread.
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm at the same path
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.r.get();
        // The cache maps source objects to their managed copies, so a cycle through links returns
        // the copy already made instead of recursing without end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TreeItemRealm) cachedRealmObject;
        }

        TreeItemRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.s.i(TreeItemRealm.class);
            long pkColumnKey = columnInfo.idIndex;
            // table.f looks up the row whose id column equals the source's id; -1L means none, and
            // the method then falls back to copy.
            long rowIndex = table.f(pkColumnKey, object.getId7());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.q(rowIndex);
                    // These five context fields must be set before the proxy is built, since
                    // realm$injectObjectContext reads them from the same thread-local object; d is
                    // false and e is an empty list here.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String>emptyList();
                    realmObject = new MessageDbProxy();
                    // The new proxy is cached before update follows any links, for the same cycle
                    // reason as in insert.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Placed in finally so that objectContext.a() still runs when fetching the row
                    // or building the proxy throws.
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's scalar fields in one builder call, wraps it in a proxy,
     * caches that proxy and then fills the three links. The update flag is only passed on to the
     * copyOrUpdate calls for linked objects.
     */
    public static TreeItemRealm copy(Realm realm, MessageDbColumnInfo columnInfo, TreeItemRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cached source returns its earlier copy, which also stops recursion when a linked
        // object links back to newObject.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TreeItemRealm) cachedRealmObject;
        }

        Table table = realm.s.i(TreeItemRealm.class);
        // The builder collects values by column key; nothing is written until H() is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    
        // Add all non-"object reference" fields
        builder.g(columnInfo.idIndex, newObject.getId7());
        builder.z(columnInfo.titleIndex, newObject.getTitle2());
        builder.z(columnInfo.bodyIndex, newObject.getBody2());
        builder.z(columnInfo.bodySimplifiedIndex, newObject.getBodySimplified());
        builder.d(columnInfo.viewedIndex, newObject.getViewed());
        builder.g(columnInfo.timestampIndex, newObject.getTimestamp2());
        builder.z(columnInfo.timestampFormattedIndex, newObject.getTimestampFormatted());
        builder.z(columnInfo.folderIndex, newObject.getFolder2());
        builder.z(columnInfo.bodyPlaintextIndex, newObject.getBodyPlaintext());
    
        // Create the underlying object and cache it before setting any object references
        // This will allow us to break any circular dependencies by using the object cache.
        UncheckedRow row = builder.H();
        // The same thread-local context is filled for this new row before the proxy is
        // constructed; objectContext.a() is called once the proxy exists.
        BaseRealm.ObjectContext objectContext = (BaseRealm.ObjectContext) BaseRealm.r.get();
        realm.s.a();
        ColumnInfo rowColumnInfo = realm.s.f.a(TreeItemRealm.class);
        objectContext.a = realm;
        objectContext.b = row;
        objectContext.c = rowColumnInfo;
        objectContext.d = false;
        objectContext.e = Collections.<String>emptyList();
        MessageDbProxy realmObjectCopy = new MessageDbProxy();
        cache.put(newObject, realmObjectCopy);
        objectContext.a();
    
        // Finally add all fields that reference other Realm objects
        ResourceRealm senderObj = newObject.getSender2();
        if (senderObj == null) {
            realmObjectCopy.setSender(null);
        } else {
            ResourceRealm cachesenderObj = (ResourceRealm) cache.get(senderObj);
            if (cachesenderObj != null) {
                realmObjectCopy.setSender(cachesenderObj);
            } else {
                realm.s.a();
                // A sender not yet copied is copied or updated in its own table with this method's
                // update flag and the same cache and flags, and the result becomes the link.
                realmObjectCopy.setSender(MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbRealmProxy.MessageSenderDbColumnInfo) realm.schema.columnIndices.a(ResourceRealm.class), senderObj, update, cache, flags));
            }
        }
        MessageRecipientsDb recipientsObj = newObject.getRecipients();
        if (recipientsObj == null) {
            realmObjectCopy.setRecipients(null);
        } else {
            MessageRecipientsDb cacherecipientsObj = (MessageRecipientsDb) cache.get(recipientsObj);
            if (cacherecipientsObj != null) {
                realmObjectCopy.setRecipients(cacherecipientsObj);
            } else {
                realm.s.a();
                // Recipients missing from the cache go through t1_2.Za with the column info found
                // for MessageRecipientsDb.
                realmObjectCopy.setRecipients(t1_2.Za(realm, (t1_2.a_2) realm.schema.columnIndices.a(MessageRecipientsDb.class), recipientsObj, update, cache, flags));
            }
        }
        AttachmentDb attachmentObj = newObject.getAttachment2();
        if (attachmentObj == null) {
            realmObjectCopy.setAttachment(null);
        } else {
            AttachmentDb cacheattachmentObj = (AttachmentDb) cache.get(attachmentObj);
            if (cacheattachmentObj != null) {
                realmObjectCopy.setAttachment(cacheattachmentObj);
            } else {
                realm.s.a();
                realmObjectCopy.setAttachment(AttachmentDbRealmProxy.copyOrUpdate(realm, (AttachmentDbRealmProxy.AttachmentDbColumnInfo) realm.schema.columnIndices.a(AttachmentDb.class), attachmentObj, update, cache, flags));
            }
        }
        return realmObjectCopy;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject and returns realmObject
     * itself. Links are resolved before the builder writes, and linked objects are always copied
     * or updated with update set to true.
     */
    public static TreeItemRealm update(Realm realm, MessageDbColumnInfo columnInfo, TreeItemRealm realmObject, TreeItemRealm newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.s.i(TreeItemRealm.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Unlike copy, links are added to the builder here too, so scalar columns and links are
        // collected before the single write.
        builder.g(columnInfo.idIndex, newObject.getId7());
        builder.z(columnInfo.titleIndex, newObject.getTitle2());
        builder.z(columnInfo.bodyIndex, newObject.getBody2());
        builder.z(columnInfo.bodySimplifiedIndex, newObject.getBodySimplified());
        builder.d(columnInfo.viewedIndex, newObject.getViewed());
        builder.g(columnInfo.timestampIndex, newObject.getTimestamp2());
        builder.z(columnInfo.timestampFormattedIndex, newObject.getTimestampFormatted());

        ResourceRealm senderObj = newObject.getSender2();
        if (senderObj == null) {
            // j marks a null link, so an existing sender on the row is removed when newObject has
            // none.
            builder.j(columnInfo.senderIndex);
        } else {
            ResourceRealm cachesenderObj = (ResourceRealm) cache.get(senderObj);
            if (cachesenderObj != null) {
                builder.r(columnInfo.senderIndex, cachesenderObj);
            } else {
                realm.s.a();
                // The fourth argument is the literal true rather than a caller's flag, so a linked
                // sender with an id already stored is overwritten as well.
                builder.r(columnInfo.senderIndex, MessageSenderDbRealmProxy.copyOrUpdate(realm, (MessageSenderDbRealmProxy.MessageSenderDbColumnInfo) realm.schema.columnIndices.a(ResourceRealm.class), senderObj, true, cache, flags));
            }
        }
        MessageRecipientsDb recipientsObj = newObject.getRecipients();
        if (recipientsObj == null) {
            builder.j(columnInfo.recipientsIndex);
        } else {
            MessageRecipientsDb cacherecipientsObj = (MessageRecipientsDb) cache.get(recipientsObj);
            if (cacherecipientsObj != null) {
                builder.r(columnInfo.recipientsIndex, cacherecipientsObj);
            } else {
                realm.s.a();
                builder.r(columnInfo.recipientsIndex, t1_2.Za(realm, (t1_2.a_2) realm.schema.columnIndices.a(MessageRecipientsDb.class), recipientsObj, true, cache, flags));
            }
        }
        AttachmentDb attachmentObj = newObject.getAttachment2();
        if (attachmentObj == null) {
            builder.j(columnInfo.attachmentIndex);
        } else {
            AttachmentDb cacheattachmentObj = (AttachmentDb) cache.get(attachmentObj);
            if (cacheattachmentObj != null) {
                builder.r(columnInfo.attachmentIndex, cacheattachmentObj);
            } else {
                realm.s.a();
                builder.r(columnInfo.attachmentIndex, AttachmentDbRealmProxy.copyOrUpdate(realm, (AttachmentDbRealmProxy.AttachmentDbColumnInfo) realm.schema.columnIndices.a(AttachmentDb.class), attachmentObj, true, cache, flags));
            }
        }
        // folder and body_plaintext are added after the links; the builder holds every value by
        // column key until M() writes them.
        builder.z(columnInfo.folderIndex, newObject.getFolder2());
        builder.z(columnInfo.bodyPlaintextIndex, newObject.getBodyPlaintext());

        // Update the row and return the managed object
        builder.M();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object prints only this marker, so no getter is called on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, a row with id 7 and only a title "Hi" prints MessageDb =
        // proxy[{id:7},{title:Hi},{body:null},...] with each field in braces and commas between
        // them.
        StringBuilder stringBuilder = new StringBuilder("MessageDb = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId7());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle2() != null ? getTitle2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(getBody2() != null ? getBody2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body_simplified:");
        stringBuilder.append(getBodySimplified() != null ? getBodySimplified() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewed:");
        stringBuilder.append(getViewed() != null ? getViewed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp2() != null ? getTimestamp2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp_formatted:");
        stringBuilder.append(getTimestampFormatted() != null ? getTimestampFormatted() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_sender:");
        // Links print only a type name or "null", so the output never includes fields of linked
        // objects.
        stringBuilder.append(getSender2() != null ? "MessageSenderDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_recipients:");
        stringBuilder.append(getRecipients() != null ? "MessageRecipientsDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_attachment:");
        stringBuilder.append(getAttachment2() != null ? "AttachmentDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_folder:");
        stringBuilder.append(getFolder2() != null ? getFolder2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body_plaintext:");
        stringBuilder.append(getBodyPlaintext() != null ? getBodyPlaintext() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built only from the Realm path, the table name and the row index, the same values equals
     * compares, so proxies that are equal get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        // Worked example: with null path and table name and row index 5, the result is 31 × (31 ×
        // (31 × 17)) + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The high and low 32 bits are folded by XOR; for row index 2^32 + 3 the high word 1 XOR
        // low word 3 gives 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another instance of exactly MessageDbProxy whose Realm has the same path, the
     * same r() value and the same version ID, and whose row has the same table name and row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        Class<?> aClass = o.getClass();
        Class<?> otherClass = MessageDbProxy.class;
        // The classes are compared with != rather than instanceof, so an instance of a subclass is
        // never equal to this one.
        if (aClass != otherClass) return false;

        MessageDbProxy aObject = (MessageDbProxy)o;

        BaseRealm realm = this.proxyState.d;
        BaseRealm otherRealm = aObject.proxyState.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        // A null path matches only another null path; otherwise the strings must be equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.r() != otherRealm.r()) return false;
        // Two proxies for the same row are unequal when their Realms return different values from
        // n.getVersionID().
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.c.k().o();
        String otherTableName = aObject.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row identity is the index from H(); two rows at the same index in tables with different
        // names were already rejected above.
        if (proxyState.c.H() != aObject.proxyState.c.H()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the column key of each of the twelve columns, looked up by name from the schema, so
     * accessors never look columns up at call time.
     */
    public static final class MessageDbColumnInfo extends ColumnInfo {

        public long idIndex;
        public long titleIndex;
        public long bodyIndex;
        public long bodySimplifiedIndex;
        public long viewedIndex;
        public long timestampIndex;
        public long timestampFormattedIndex;
        public long senderIndex;
        public long recipientsIndex;
        public long attachmentIndex;
        public long folderIndex;
        public long bodyPlaintextIndex;

        public MessageDbColumnInfo(OsSchemaInfo schemaInfo) {
            // 12 must match the number of columns registered below and the count given to the
            // schema builder.
            super(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MessageDb");
            // Each key is found by the field name and the internal name in the "MessageDb" schema;
            // the link columns and folder use an underscore name first, matching
            // createRealmObjectSchema.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.bodyIndex = addColumnDetails("body", "body", objectSchemaInfo);
            this.bodySimplifiedIndex = addColumnDetails("body_simplified", "body_simplified", objectSchemaInfo);
            this.viewedIndex = addColumnDetails("viewed", "viewed", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.timestampFormattedIndex = addColumnDetails("timestamp_formatted", "timestamp_formatted", objectSchemaInfo);
            this.senderIndex = addColumnDetails("_sender", "sender", objectSchemaInfo);
            this.recipientsIndex = addColumnDetails("_recipients", "recipients", objectSchemaInfo);
            this.attachmentIndex = addColumnDetails("_attachment", "attachment", objectSchemaInfo);
            this.folderIndex = addColumnDetails("_folder", "folder", objectSchemaInfo);
            this.bodyPlaintextIndex = addColumnDetails("body_plaintext", "body_plaintext", objectSchemaInfo);
        }

        /**
         * Copies all twelve keys from src to dst; both arguments must be MessageDbColumnInfo, or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final MessageDbColumnInfo srcInfo = (MessageDbColumnInfo) src;
            final MessageDbColumnInfo dstInfo = (MessageDbColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.bodyIndex = srcInfo.bodyIndex;
            dstInfo.bodySimplifiedIndex = srcInfo.bodySimplifiedIndex;
            dstInfo.viewedIndex = srcInfo.viewedIndex;
            dstInfo.timestampIndex = srcInfo.timestampIndex;
            dstInfo.timestampFormattedIndex = srcInfo.timestampFormattedIndex;
            dstInfo.senderIndex = srcInfo.senderIndex;
            dstInfo.recipientsIndex = srcInfo.recipientsIndex;
            dstInfo.attachmentIndex = srcInfo.attachmentIndex;
            dstInfo.folderIndex = srcInfo.folderIndex;
            dstInfo.bodyPlaintextIndex = srcInfo.bodyPlaintextIndex;
        }
    }
}
