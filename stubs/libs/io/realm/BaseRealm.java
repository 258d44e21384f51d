// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// what Realm and DynamicRealm share: the store of the configuration, transactions, the schema.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public abstract class BaseRealm extends a_2 implements Closeable {
    public final RealmConfiguration configuration;
    public final long threadId;
    public final OsSharedRealm sharedRealm;
    public RealmSchema schema;
    // a_2 holds configuration, sharedRealm, threadId and schema under the names the generated
    // proxies read (l, n, k, s).
    final MemoryStore store;
    private boolean closed;
    private boolean inTransaction;

    BaseRealm(RealmConfiguration configuration) {
        this(configuration, new OsSharedRealm(configuration));
    }

    /** An instance of the file that the cache counts; the schema info and version are not needed in memory. */
    BaseRealm(RealmCache cache, io.realm.internal.OsSchemaInfo schemaInfo, OsSharedRealm.VersionID version) {
        this(cache.configuration);
    }

    BaseRealm(OsSharedRealm sharedRealm) {
        this(sharedRealm.getConfiguration(), sharedRealm);
    }

    private BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        this.store = MemoryStore.forPath(configuration.getPath());
        this.sharedRealm = sharedRealm;
        this.schema = new RealmSchema(this, null);
        this.l = configuration;
        this.n = sharedRealm;
        this.k = threadId;
        this.s = schema;
        RealmCache.opened(configuration);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public io.realm.internal.Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    /**
     * Gives the proxy of a table row. Proxies are not made here: the in-memory store keeps the
     * model objects themselves, so no row of a table stands for an object.
     */
    public <E extends RealmModel> E get(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("The in-memory Realm stand-in keeps model objects, not table rows");
    }

    public RealmSchema getSchema() {
        return h();
    }

    /** getSchema under the name the callers override. */
    public RealmSchema h() {
        return schema;
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isEmpty() {
        checkIfValid();
        return store.isEmpty();
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        inTransaction = false;
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        inTransaction = false;
        store.cancel();
    }

    public void refresh() {
        checkIfValid();
    }

    public void deleteAll() {
        checkIfValid();
        store.deleteAll();
        written();
    }

    /** Tells listeners of a write made outside a transaction (a commit tells them itself). */
    void written() {
        if (!inTransaction) {
            store.changed();
        }
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        if (!closed) {
            RealmCache.closed(configuration);
        }
        closed = true;
    }

    /** Per-thread values that a generated proxy reads while it is built. */
    public static final ThreadLocal<RealmObjectContext> objectContext = r;

    /**
     * The values a generated proxy reads while it is built. The proxies also write and read them
     * under the short names of a_2.b_2; set and clear keep both names.
     */
    public static class ObjectContext extends a_2.b_2 {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
            this.a = realm;
            this.b = row;
            this.c = columnInfo;
            this.d = acceptDefaultValue;
            this.e = excludeFields;
            this.excludedFields = excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields == null ? Collections.<String>emptyList() : excludeFields;
        }

        @Override
        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
            a = null;
            b = null;
            c = null;
            d = false;
            e = null;
            excludedFields = null;
        }
    }

    /** ObjectContext under the name most generated proxies use. */
    public static final class RealmObjectContext extends ObjectContext {
    }

    // checkIfValid, isFrozen and get under the names the generated proxies call.
    @Override
    public void d() {
        checkIfValid();
    }

    @Override
    public boolean r() {
        return isFrozen();
    }

    @Override
    public <E extends RealmModel> E e(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, rowKey, acceptDefaultValue, excludeFields);
    }
}
