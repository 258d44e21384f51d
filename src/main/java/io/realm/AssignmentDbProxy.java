/*
 * Maps a model object onto one row of the AssignmentDb table and back. The static block declares
 * the expected three-column schema, and AssignmentDbColumnInfo holds the column keys that the
 * getters, the reply-link setter and the static copy and insert paths all read. An instance only
 * works after realm$injectObjectContext has filled columnInfo and proxyState from the thread's
 * object context, which copyOrUpdate sets just before constructing a proxy and clears right after.
 * copyOrUpdate returns a managed proxy. insertOrUpdate and insertOrUpdateAll write columns
 * directly and record row indices in a cache shared with the reply proxy, so a linked object
 * already in that cache is not written again.
 */
package io.realm;

import app.model.Content;
import io.realm.internal.ColumnInfo;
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

/**
 * Proxy for app.model.Resource rows in AssignmentDb. realmGet$contentObject follows the reply
 * link to AssignmentReplyDb, realmGet$typeNumber reads graded_timestamp, and realmGet$labelValue
 * reads comments.
 */
public class AssignmentDbProxy extends app.model.Resource
    implements RealmObjectProxy {

    public static final class AssignmentDbColumnInfo extends ColumnInfo {
        public long replyIndex;
        public long gradedTimestampIndex;
        public long commentsIndex;

        public AssignmentDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 3 given to the base class matches the three keys held by this class.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AssignmentDb");
            // These keys are read by every getter, by the link setter and by the static copy and
            // insert methods, so they must be resolved before any of those run.
            this.replyIndex = a("_reply", "reply", objectSchemaInfo);
            this.gradedTimestampIndex = a("graded_timestamp", "graded_timestamp", objectSchemaInfo);
            this.commentsIndex = a("comments", "comments", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AssignmentDbColumnInfo src = (AssignmentDbColumnInfo) rawSrc;
            final AssignmentDbColumnInfo dst = (AssignmentDbColumnInfo) rawDst;
            dst.replyIndex = src.replyIndex;
            dst.gradedTimestampIndex = src.gradedTimestampIndex;
            dst.commentsIndex = src.commentsIndex;
        }
    }

    /**
     * Built once when the class loads and never reassigned, describing the table shape this proxy
     * expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Null until realm$injectObjectContext runs, so any accessor called before that throws
     * NullPointerException.
     */
    public AssignmentDbColumnInfo columnInfo;
    public ProxyState<app.model.Resource> proxyState;

    // Expected schema of the AssignmentDb table
    static {
        // The array lengths fix the property counts: three persisted and none computed. The slot
        // order reply, graded_timestamp, comments is the same order the column info resolves them
        // in.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // The reply property is an OBJECT link whose target class is AssignmentReplyDb.
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("reply", "_reply", Property.a(RealmFieldType.OBJECT, false),
                "AssignmentReplyDb");
        persistedProperties[1] = Property.nativeCreatePersistedProperty("graded_timestamp", "",
                Property.a(RealmFieldType.INTEGER, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("comments", "", Property.a(RealmFieldType.STRING, false), false,
                false);
        // The class is named AssignmentDb, the same name the column info looks up, so the two must
        // stay in step.
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "AssignmentDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public AssignmentDbProxy() {
        // Dereferences proxyState, so the context must already be injected when this body runs;
        // once it returns, setters no longer take their under-construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once if the context was already injected, so a second call cannot replace the
        // realm or row.
        if (proxyState != null) {
            return;
        }
        // This per-thread context is the one copyOrUpdate fills just before constructing a proxy;
        // the default-value flag and exclude list copied here decide what realmSet$contentObject
        // does during construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AssignmentDbColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<app.model.Resource>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$typeNumber() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the first row check on the column is true. Otherwise the read value is
        // cast to int, which keeps only the low 32 bits if it is a long: 4294967301 becomes 5.
        if (proxyState.getRow$realm().u(columnInfo.gradedTimestampIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().p(columnInfo.gradedTimestampIndex);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$labelValue() {
        proxyState.getRealm$realm().checkIfValid();
        // Whatever the row read returns is cast to String and returned, with no separate null
        // branch.
        return (java.lang.String) proxyState.getRow$realm().E(columnInfo.commentsIndex);
    }

    @SuppressWarnings("cast")
    public static app.model.Resource copyOrUpdate(Realm realm, AssignmentDbColumnInfo columnInfo, app.model.Resource object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and become new rows unless the cache already holds a
        // copy of them.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from the same file on
                // another thread throws instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made from them in this operation,
        // so a source that is reached twice yields one row.
        Object cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (app.model.Resource) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        app.model.Resource realmObject;
        if (cachedCopy != null) {
            realmObject = (app.model.Resource) cachedCopy;
        } else {
            Table table = realm.getTable(app.model.Resource.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The builder writes only the two scalar columns; the link is set afterwards through
            // the new proxy's setter.
            builder.addInteger(columnInfo.gradedTimestampIndex, object.realmGet$typeNumber());
            builder.addString(columnInfo.commentsIndex, object.realmGet$labelValue());
            UncheckedRow row = builder.createNewObject();

            final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(app.model.Resource.class), false, Collections.<String>emptyList());
            // The constructor reads the context set just above, with default values rejected.
            // Clearing the context right after stops the next proxy built on this thread from
            // picking up this row.
            AssignmentDbProxy proxyObject = new io.realm.AssignmentDbProxy();
            realmObject = proxyObject;
            newObjectContext.clear();
            // The proxy is cached before the link is copied, so a nested copy that reaches this
            // same source again gets this proxy instead of making a second row.
            cache.put(object, proxyObject);

            app.model.Content contentObjectObj = object.realmGet$contentObject();
            if (contentObjectObj == null) {
                proxyObject.realmSet$contentObject(null);
            } else {
                // A linked object already copied in this operation is reused. Otherwise the reply
                // proxy copies it with the same cache and flags.
                app.model.Content cacheobject = (app.model.Content) cache.get(contentObjectObj);
                if (cacheobject != null) {
                    proxyObject.realmSet$contentObject(cacheobject);
                } else {
                    proxyObject.realmSet$contentObject(AssignmentReplyDbRealmProxy.copyOrUpdate(realm, (AssignmentReplyDbRealmProxy.AssignmentReplyDbColumnInfo) realm.getSchema().getColumnInfo(app.model.Content.class), contentObjectObj, update, cache, flags));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns the existing row index of a live same-path proxy without writing anything. Otherwise
     * it writes a new row directly, with no proxy and no thread check, and returns the new index.
     */
    public static long insertOrUpdate(Realm realm, app.model.Resource object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().H();
        }
        Table table = realm.getTable(app.model.Resource.class);
        long tableNativePtr = table.j;
        AssignmentDbColumnInfo columnInfo = (AssignmentDbColumnInfo) realm.getSchema().getColumnInfo(app.model.Resource.class);
        long rowIndex = OsObject.createRow(table);
        // The index is cached before the link is followed, so a nested insert that reaches this
        // object again finds the index instead of inserting it twice.
        cache.put(object, rowIndex);

        app.model.Content contentObjectObj = object.realmGet$contentObject();
        if (contentObjectObj != null) {
            Long cacheItemIndexcontentObject = cache.get(contentObjectObj);
            if (cacheItemIndexcontentObject == null) {
                cacheItemIndexcontentObject = AssignmentReplyDbRealmProxy.insertOrUpdate(realm, contentObjectObj, cache);
            }
            // A linked object not yet cached is inserted first so that its row index exists to
            // link to.
            Table.nativeSetLink(tableNativePtr, columnInfo.replyIndex, rowIndex, cacheItemIndexcontentObject, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.replyIndex, rowIndex);
        }
        Number typeNumberValue = object.realmGet$typeNumber();
        // A typeNumber of 42 is stored as the long 42, and a null one is stored as null rather
        // than 0, so the new row keeps no default value.
        if (typeNumberValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.gradedTimestampIndex, rowIndex, typeNumberValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gradedTimestampIndex, rowIndex, false);
        }
        String labelValueValue = object.realmGet$labelValue();
        if (labelValueValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentsIndex, rowIndex, labelValueValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Handles each object the same way insertOrUpdate does, but looks up the table and column info
     * once for the whole batch and reports row indices only through the cache.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(app.model.Resource.class);
        long tableNativePtr = table.j;
        AssignmentDbColumnInfo columnInfo = (AssignmentDbColumnInfo) realm.getSchema().getColumnInfo(app.model.Resource.class);
        app.model.Resource object = null;
        while (objects.hasNext()) {
            object = (app.model.Resource) objects.next();
            // Objects already cached, including those inserted earlier as link targets, are
            // skipped. For the iterator a, b, a, only two rows are created.
            if(cache.containsKey(object)) {
                continue;
            }

            // A live proxy of this same realm path is recorded under its existing row index, so
            // later links point at that row and no copy is made.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().H());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            app.model.Content contentObjectObj = object.realmGet$contentObject();
            if (contentObjectObj != null) {
                Long cacheItemIndexcontentObject = cache.get(contentObjectObj);
                if (cacheItemIndexcontentObject == null) {
                    cacheItemIndexcontentObject = AssignmentReplyDbRealmProxy.insertOrUpdate(realm, contentObjectObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.replyIndex, rowIndex, cacheItemIndexcontentObject, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.replyIndex, rowIndex);
            }
            Number typeNumberValue = object.realmGet$typeNumber();
            if (typeNumberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.gradedTimestampIndex, rowIndex, typeNumberValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.gradedTimestampIndex, rowIndex, false);
            }
            String labelValueValue = object.realmGet$labelValue();
            if (labelValueValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentsIndex, rowIndex, labelValueValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commentsIndex, rowIndex, false);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Content realmGet$contentObject() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the first row check on the reply column is true. Otherwise the result
        // is built from the realm and the linked row on every call, with nothing cached in this
        // proxy.
        if (proxyState.getRow$realm().y(columnInfo.replyIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().e(app.model.Content.class, proxyState.getRow$realm().C(columnInfo.replyIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$contentObject(app.model.Content value) {
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate builds proxies with default values rejected, so any setter call made
            // during that construction returns here without writing.
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            // The exclude list is matched against the column name _reply, not against the Java
            // property name.
            if (proxyState.getExcludeFields$realm().contains("_reply")) { return; }
            // An unmanaged value is replaced by the result of the realm call, which the link write
            // below then casts to RealmObjectProxy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).H(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.w(columnInfo.replyIndex);
            } else {
                proxyState.checkValidObject(value);
                row.k().B(columnInfo.replyIndex, row.H(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().H(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // A null value takes the clearing call on the reply column. A non-null value must be a
            // RealmObjectProxy, because its row index is read through that cast.
            if (value == null) {
                proxyState.getRow$realm().w(columnInfo.replyIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().q(columnInfo.replyIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().H());
            }
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns a fixed string before any getter runs, since each getter first checks the realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssignmentDb = proxy[");
        stringBuilder.append("{_reply:");
        // The link prints only as its class name, never its contents, so toString does not
        // recurse. Each present value is read twice. Example output: AssignmentDb =
        // proxy[{_reply:null},{graded_timestamp:5},{comments:ok}].
        stringBuilder.append(realmGet$contentObject() != null ? "AssignmentReplyDb" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{graded_timestamp:");
        stringBuilder.append(realmGet$typeNumber() != null ? realmGet$typeNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comments:");
        stringBuilder.append(realmGet$labelValue() != null ? realmGet$labelValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines realm path, table name and row index with the factors 17 and 31. The index is
        // folded to 32 bits by XORing its halves, so row 5 contributes 5. Equal objects share all
        // three inputs and therefore hash alike.
        final String realmName = proxyState.getRealm$realm().getPath();
        final String tableName = proxyState.getRow$realm().k().o();
        final long rowIndex = proxyState.getRow$realm().H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equality requires the same class, realm path, frozen state, version, table name and row
        // index, so a frozen view and a live view of one row are unequal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssignmentDbProxy aAssignmentDb = (AssignmentDbProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aAssignmentDb.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different versions also compares unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().k().o();
        String otherTableName = aAssignmentDb.proxyState.getRow$realm().k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().H() != aAssignmentDb.proxyState.getRow$realm().H()) {
            return false;
        }

        return true;
    }
}
