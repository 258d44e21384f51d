// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// what Realm and DynamicRealm share: the store of the configuration, transactions, the schema.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    public final RealmConfiguration configuration;
    public final long threadId;
    public final OsSharedRealm sharedRealm;
    public RealmSchema schema;
    // configuration and sharedRealm under the names the generated proxies read.
    public final RealmConfiguration l;
    public final OsSharedRealm n;
    final MemoryStore store;
    private boolean closed;
    private boolean inTransaction;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        this.store = MemoryStore.forPath(configuration.getPath());
        this.sharedRealm = new OsSharedRealm(configuration);
        this.schema = new RealmSchema(this, null);
        this.l = configuration;
        this.n = sharedRealm;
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
        closed = true;
    }

    /** Per-thread values that a generated proxy reads while it is built. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public static final class RealmObjectContext {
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

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }

    // checkIfValid, isFrozen and get under the names the generated proxies call.
    public void d() {
        checkIfValid();
    }

    public boolean r() {
        return isFrozen();
    }

    public <E extends RealmModel> E e(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, rowKey, acceptDefaultValue, excludeFields);
    }
}
