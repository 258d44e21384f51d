// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the base class of model objects. An object is managed while the in-memory store holds it and
// stops being valid once it is deleted from there.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {
    transient MemoryStore storeRef;
    transient boolean deleted;

    public final boolean isValid() {
        return !deleted;
    }

    public final boolean isManaged() {
        return storeRef != null;
    }

    public final boolean isLoaded() {
        return true;
    }

    public final boolean load() {
        return true;
    }

    public final boolean isFrozen() {
        return false;
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).isValid();
        }
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state == null || state.realm == null || !state.realm.isClosed();
        }
        return object != null;
    }

    public static boolean isManaged(RealmModel object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).isManaged();
        }
        return object instanceof RealmObjectProxy;
    }

    public static boolean isLoaded(RealmModel object) {
        return true;
    }

    public static boolean isFrozen(RealmModel object) {
        return false;
    }

    public static void deleteFromRealm(RealmModel object) {
        if (object instanceof RealmObject) {
            RealmObject realmObject = (RealmObject) object;
            MemoryStore store = realmObject.storeRef;
            if (store == null) {
                throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
            }
            store.remove(object);
            // A delete outside a write transaction still removes the object and notifies listeners
            // here, while Realm throws IllegalStateException for changes made outside a write
            // transaction.
            if (!store.inTransaction()) {
                store.changed();
            }
            return;
        }
        throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
    }

    @SuppressWarnings("unchecked")
    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        // Unmanaged objects are silently ignored here, while Realm throws IllegalArgumentException
        // when a listener is added to an unmanaged object.
        if (object instanceof RealmObject && ((RealmObject) object).storeRef != null) {
            ((RealmObject) object).storeRef.listeners.add(new Realm.ListenerEntry<>(listener, object));
        }
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        if (object instanceof RealmObject && ((RealmObject) object).storeRef != null) {
            ((RealmObject) object).storeRef.listeners.removeIf(r -> r instanceof Realm.ListenerEntry && ((Realm.ListenerEntry<?>) r).owner == object);
        }
    }

    /** isFrozen under the name the generated proxies call. */
    public static boolean Ra(RealmModel object) {
        return isFrozen(object);
    }

    /** isValid under the name the generated proxies call. */
    public static boolean Sa(RealmModel object) {
        return isValid(object);
    }
}
