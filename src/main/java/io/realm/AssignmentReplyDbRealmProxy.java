/*
 * Maps Content objects to rows of the AssignmentReplyDb table: two nullable strings and one
 * optional link to AttachmentDb. The column-info class turns column names into the keys that both
 * static write paths use, and expectedObjectSchemaInfo declares the table's shape. copyOrUpdate
 * builds a row through OsObjectBuilder and wraps it in a proxy, while insertOrUpdate writes
 * through native setters and returns only the row key. Both check a per-call cache first, so one
 * unmanaged object, or one shared attachment, becomes one row.
 */
package io.realm;

import app.model.Content;
import attachment.AttachmentDb;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a Content with one row of the AssignmentReplyDb table (AssignmentDb's reply link). The proxies that link
 * to it call copyOrUpdate to copy a Content into a Realm and insertOrUpdate to insert one.
 */
public class AssignmentReplyDbRealmProxy extends Content implements RealmObjectProxy {

    public static final class AssignmentReplyDbColumnInfo extends ColumnInfo {
        public long label;
        public long text;
        public long media;

        public AssignmentReplyDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The first argument is the number of columns this info holds: label, text and media.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssignmentReplyDb");
            // Each call looks the column up by name in the table's schema and returns its key; the
            // native setters in insertOrUpdate take these keys, not names.
            this.label = addColumnDetails("label", "label", objectSchemaInfo);
            this.text = addColumnDetails("text", "text", objectSchemaInfo);
            this.media = addColumnDetails("media", "media", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be AssignmentReplyDbColumnInfo, or the casts throw
            // ClassCastException; only the three keys are copied.
            final AssignmentReplyDbColumnInfo srcInfo = (AssignmentReplyDbColumnInfo) src;
            final AssignmentReplyDbColumnInfo dstInfo = (AssignmentReplyDbColumnInfo) dst;
            dstInfo.label = srcInfo.label;
            dstInfo.text = srcInfo.text;
            dstInfo.media = srcInfo.media;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AssignmentReplyDb", false, 3, 0);
        // The three false flags make the column neither primary key, nor indexed, nor required, so
        // it may hold null, which is why insertOrUpdate can call nativeSetNull on it.
        builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, false);
        // media links to at most one AttachmentDb row and may be left empty.
        builder.addPersistedLinkProperty("", "media", RealmFieldType.OBJECT, "AttachmentDb");
        expectedObjectSchemaInfo = builder.build();
    }

    private AssignmentReplyDbColumnInfo columnInfo;
    private ProxyState<Content> proxyState;

    /**
     * copyOrUpdate builds this proxy right after setting the thread's object context to the new
     * row; realm$injectObjectContext copies that context into columnInfo and proxyState.
     */
    public AssignmentReplyDbRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A repeat call keeps the first context, so the proxy stays bound to the row it was made
        // for.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssignmentReplyDbColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Content>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the object itself when it already belongs to this Realm, the copy made earlier in this
     * call when the cache has one, and otherwise a new managed copy.
     */
    public static Content copyOrUpdate(Realm realm, AssignmentReplyDbColumnInfo columnInfo, Content object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by this same Realm is returned unchanged and nothing is
        // written; one managed by another Realm instance is copied like an unmanaged one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        // A hit means this object was already copied in this call, so it gets the earlier proxy
        // instead of a second row.
        if (cached != null) {
            return (Content) cached;
        }
        // flags go to the builder, which collects the values and creates the row only at
        // createNewObject; update and flags are also handed on to the attachment copy.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Content.class), flags);
        builder.addString(columnInfo.label, object.storedLabel);
        builder.addString(columnInfo.text, object.text);
        AttachmentDb mediaObj = object.media;
        if (mediaObj == null) {
            builder.addNull(columnInfo.media);
        } else {
            AttachmentDb cachedMedia = (AttachmentDb) cache.get(mediaObj);
            // An attachment already copied in this call is linked as is, so two Content objects
            // sharing one attachment point at one AttachmentDb row.
            builder.addObject(columnInfo.media, cachedMedia != null ? cachedMedia : AttachmentDbRealmProxy.copyOrUpdate(realm, (AttachmentDbRealmProxy.AttachmentDbColumnInfo) realm.getSchema().getColumnInfo(AttachmentDb.class), mediaObj, update, cache, flags));
        }
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false and the empty list mean no default values are accepted and no fields are excluded
        // for this proxy.
        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
        AssignmentReplyDbRealmProxy proxy = new AssignmentReplyDbRealmProxy();
        // Cleared at once so that no proxy built later on this thread picks up this row.
        objectContext.clear();
        // Later lookups of the same object in this cache return this proxy rather than a new row.
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes the object to a new row and returns the row key; an object met before in this call
     * returns the key it was given then.
     */
    public static long insertOrUpdate(Realm realm, Content object, Map<RealmModel, Long> cache) {
        // When the object already lives in this Realm, its existing row key is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        Table table = realm.getTable(Content.class);
        long tableNativePtr = table.getNativePtr();
        AssignmentReplyDbColumnInfo columnInfo = (AssignmentReplyDbColumnInfo) realm.getSchema().getColumnInfo(Content.class);
        // Each unmanaged object not yet cached gets a fresh row; the table has no primary key by
        // which an existing one could be found.
        long objKey = OsObject.createRow(table);
        // The key is cached before fields and the link are written, so a nested insert that
        // reaches this object again gets this key instead of creating another row.
        cache.put(object, objKey);
        // For example, a Content with label "A", text null and an unmanaged attachment stores "A"
        // and a null text, inserts the attachment and links to its key; inserting the same Content
        // again in this call returns the cached key and writes nothing.
        String labelValue = object.storedLabel;
        if (labelValue != null) {
            // The trailing false marks the value as explicitly set rather than a default.
            Table.nativeSetString(tableNativePtr, columnInfo.label, objKey, labelValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.label, objKey, false);
        }
        String textValue = object.text;
        if (textValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.text, objKey, textValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.text, objKey, false);
        }
        AttachmentDb mediaObj = object.media;
        if (mediaObj != null) {
            Long cachedMedia = cache.get(mediaObj);
            // An attachment already written in this call reuses its key; otherwise
            // AttachmentDbRealmProxy.insert writes it and returns the new key, which the link then
            // stores.
            long mediaKey = cachedMedia != null ? cachedMedia : AttachmentDbRealmProxy.insert(realm, mediaObj, cache);
            Table.nativeSetLink(tableNativePtr, columnInfo.media, objKey, mediaKey, false);
        } else {
            // A null media leaves the new row's link empty.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.media, objKey);
        }
        return objKey;
    }
}
