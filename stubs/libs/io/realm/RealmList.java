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

    public void move(int oldPos, int newPos) {
        add(newPos, remove(oldPos));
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

    public boolean deleteAllFromRealm() {
        for (E item : new ArrayList<>(this)) {
            if (item instanceof RealmObject && ((RealmObject) item).isManaged()) {
                RealmObject.deleteFromRealm((RealmObject) item);
            }
        }
        clear();
        return true;
    }

    public void deleteFromRealm(int location) {
        E item = remove(location);
        if (item instanceof RealmObject && ((RealmObject) item).isManaged()) {
            RealmObject.deleteFromRealm((RealmObject) item);
        }
    }
}
