// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the list type of model fields. It is a plain list; queries on it filter its elements.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(objects.length);
        for (E object : objects) {
            add(object);
        }
    }

    public RealmList(Collection<? extends E> objects) {
        super(objects);
    }

    /** The list column of a row, as the generated proxies read it: linked objects or values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmList(Class<E> clazz, io.realm.internal.OsList osList, BaseRealm realm) {
        super();
        for (long i = 0; i < osList.size(); i++) {
            Object value = osList.getValue(i);
            if (RealmModel.class.isAssignableFrom(clazz) && value instanceof Long) {
                value = realm.get((Class) clazz, (Long) value, false, java.util.Collections.<String>emptyList());
            }
            add((E) value);
        }
    }

    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return false;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isFrozen() {
        return false;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> where() {
        return RealmQuery.createQuery(null, (Class) Object.class, () -> new ArrayList<Object>(this));
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    public void deleteFromRealm(int location) {
        E item = remove(location);
        if (item instanceof RealmObject && ((RealmObject) item).isManaged()) {
            RealmObject.deleteFromRealm((RealmObject) item);
        }
    }

    /** isManaged under the name the generated proxies call. */
    public boolean r() {
        return isManaged();
    }
}
