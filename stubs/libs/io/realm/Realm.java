// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the typed database instance. Written objects are kept in memory (see MemoryStore) and are
// returned as they are by later reads; copies to and from the store are the objects themselves.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm extends BaseRealm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        // Each start of the app (a new process, or a new test's application) stores in its own files folder.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            configuration = new RealmConfiguration.Builder().build();
            setDefaultConfiguration(configuration);
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Realm realm = new Realm(configuration);
        MemoryStore store = realm.store;
        boolean fresh;
        synchronized (store) {
            fresh = store.schemaVersion < 0;
            if (fresh) {
                store.schemaVersion = configuration.getSchemaVersion();
            }
        }
        if (fresh && configuration.getInitialDataTransaction() != null) {
            realm.executeTransaction(configuration.getInitialDataTransaction());
        }
        return realm;
    }

    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Always succeeds, even while instances of the configuration are open, unlike Realm, which
        // throws IllegalStateException for an open file.
        MemoryStore.drop(configuration.getPath());
        return true;
    }

    /** Runs the migration on a DynamicRealm of the configuration and records the new version. */
    public static void migrateRealm(RealmConfiguration configuration, RealmMigration migration) {
        DynamicRealm dynamicRealm = DynamicRealm.getInstance(configuration);
        try {
            long oldVersion = dynamicRealm.getVersion();
            long newVersion = configuration.getSchemaVersion();
            RealmMigration step = migration != null ? migration : configuration.getMigration();
            if (step != null && oldVersion < newVersion) {
                dynamicRealm.beginTransaction();
                step.migrate(dynamicRealm, oldVersion, newVersion);
                dynamicRealm.commitTransaction();
            }
            dynamicRealm.store.schemaVersion = newVersion;
        } finally {
            dynamicRealm.close();
        }
    }

    public static void migrateRealm(RealmConfiguration configuration) {
        migrateRealm(configuration, null);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /** Runs the transaction on the calling thread (the store is shared) and then the callback. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        // Realm instead runs the transaction on a background thread and calls back later through
        // the caller's looper, so here the returned task is already finished.
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            if (onError == null) {
                throw e;
            }
            onError.onError(e);
            return new RealmAsyncTask();
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
        return new RealmAsyncTask();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return RealmQuery.createQuery(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkIfValid();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        // No write transaction is required, and the argument itself is stored and returned; Realm
        // requires a transaction and returns a managed copy.
        store.put(object);
        written();
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(copyToRealm(object));
        }
        return result;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return copyToRealm(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        return copyToRealm(objects);
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyToRealm(object);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealm(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        insert(objects);
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        // Returns the same object, unlike Realm, which returns a detached deep copy, so changes to
        // the result change the stored object.
        return object;
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        return object;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> result = new ArrayList<>();
        for (E object : objects) {
            result.add(object);
        }
        return result;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.removeAll(clazz);
        written();
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        store.listeners.add(new ListenerEntry<>(listener, this));
    }

    public void removeAllChangeListeners() {
        store.listeners.removeIf(r -> r instanceof ListenerEntry && ((ListenerEntry<?>) r).owner == this);
    }

    static final class ListenerEntry<T> implements Runnable {
        final RealmChangeListener<T> listener;
        final T owner;

        ListenerEntry(RealmChangeListener<T> listener, T owner) {
            this.listener = listener;
            this.owner = owner;
        }

        @Override
        public void run() {
            listener.onChange(owner);
        }
    }

    /** copyToRealm under the name the generated proxies call. */
    public <E extends RealmModel> E H(E object) {
        return copyToRealm(object);
    }

    /** copyToRealmOrUpdate under the name the generated proxies call. */
    public <E extends RealmModel> E M(E object) {
        return copyToRealmOrUpdate(object);
    }
}
