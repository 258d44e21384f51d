// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the untyped instance that migrations get. Schema changes have nothing to do on the in-memory
// store, so its schema calls only keep names.
package io.realm;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        DynamicRealm realm = new DynamicRealm(configuration);
        synchronized (realm.store) {
            if (realm.store.schemaVersion < 0) {
                realm.store.schemaVersion = configuration.getSchemaVersion();
            }
        }
        return realm;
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

    public interface Transaction {
        void execute(DynamicRealm realm);
    }
}
