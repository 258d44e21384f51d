/*
 * Maps QuizResult objects to rows of the InstructorReplyDb table: a nullable integer count, a
 * nullable string code and a nullable integer rank, with no links. The column-info class a_2
 * resolves the three column keys by name. copyOrUpdate writes a row through OsObjectBuilder and
 * returns a b3_2 proxy bound to it, while insert writes through native setters and returns the row
 * key. A per-call cache, checked first by both, keeps one unmanaged QuizResult from becoming two
 * rows in one call.
 */
package io.realm;

import app.model.QuizResult;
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
 * Proxy that backs a QuizResult with one row of the InstructorReplyDb table (ILTDb's instructor_reply link). The proxies that link
 * to it call copyOrUpdate to copy a QuizResult into a Realm and insert to insert one.
 */
public class b3_2 extends QuizResult implements RealmObjectProxy {

    public static final class a_2 extends ColumnInfo {
        public long count;
        public long code;
        public long rank;

        public a_2(OsSchemaInfo schemaInfo) {
            // The first argument is the column count: count, code and rank.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InstructorReplyDb");
            // Each column is found by name in InstructorReplyDb's schema; the returned key is what
            // the native setters use.
            this.count = addColumnDetails("count", "count", objectSchemaInfo);
            this.code = addColumnDetails("code", "code", objectSchemaInfo);
            this.rank = addColumnDetails("rank", "rank", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2, or the casts throw ClassCastException; each of the three
            // keys is copied over.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.count = srcInfo.count;
            dstInfo.code = srcInfo.code;
            dstInfo.rank = srcInfo.rank;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "InstructorReplyDb", false, 3, 0);
        // Not primary key, not indexed, not required, so count, and likewise code and rank, may
        // hold null.
        builder.addPersistedProperty("", "count", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "rank", RealmFieldType.INTEGER, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    private a_2 columnInfo;
    private ProxyState<QuizResult> proxyState;

    /**
     * copyOrUpdate constructs this proxy while the thread's object context points at the new row;
     * realm$injectObjectContext takes columnInfo and proxyState from it.
     */
    public b3_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A proxy already bound keeps its first row; repeat calls do nothing.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<QuizResult>(this);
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
    public static QuizResult copyOrUpdate(Realm realm, a_2 columnInfo, QuizResult object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A QuizResult managed by this Realm is returned unchanged; any other is copied into a new
        // row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return object;
        }
        // A hit returns the proxy made for this object earlier in the call instead of writing a
        // second row.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (QuizResult) cached;
        }
        // flags go to the builder, which holds count, code and rank until createNewObject makes
        // the row.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(QuizResult.class), flags);
        builder.addInteger(columnInfo.count, object.getCount());
        builder.addString(columnInfo.code, object.getCode());
        builder.addInteger(columnInfo.rank, object.getRank());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false and the empty list: no default values accepted, no fields excluded.
        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
        b3_2 proxy = new b3_2();
        // Cleared at once so that no later construction on this thread reuses this row.
        objectContext.clear();
        // Recorded so a later appearance of the same QuizResult in this call reuses this proxy.
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes the object to a new row and returns the row key; an object met before in this call
     * returns the key it was given then.
     */
    public static long insert(Realm realm, QuizResult object, Map<RealmModel, Long> cache) {
        // Already stored in this Realm: its row key is returned and nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        Table table = realm.getTable(QuizResult.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(QuizResult.class);
        // Each uncached object gets a fresh row, as the table has no primary key to match on.
        long objKey = OsObject.createRow(table);
        // Cached before the columns are filled; the key does not change once createRow returns.
        cache.put(object, objKey);
        // For example, count 5, code null and rank 2 are stored as 5L, null and 2L; a null count
        // or rank stores null rather than 0.
        Integer countValue = object.getCount();
        if (countValue != null) {
            // The trailing false marks an explicit value rather than a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.count, objKey, countValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.count, objKey, false);
        }
        String codeValue = object.getCode();
        if (codeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.code, objKey, codeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.code, objKey, false);
        }
        Integer rankValue = object.getRank();
        if (rankValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.rank, objKey, rankValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rank, objKey, false);
        }
        // The caller stores this key as the link to the new row.
        return objKey;
    }
}
