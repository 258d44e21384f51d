// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the result of a query. It is live: when the store has changed since it was last read, it runs
// its query again, and its change listeners are told of every write to the store (at the commit of
// a transaction). As Realm's own results do, its iterator walks a snapshot, so rows can be deleted
// while it walks.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<E> cache;
    private long cacheVersion = -1;
    private final List<Runnable> ownListeners = new ArrayList<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        if (query.realm == null) {
            cache = query.evaluate();
        }
    }

    private List<E> rows() {
        if (query.realm == null) {
            return cache;
        }
        long version = query.realm.store.version();
        if (cache == null || version != cacheVersion) {
            cache = query.evaluate();
            cacheVersion = version;
        }
        return cache;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public boolean isValid() {
        return query.isValid();
    }

    public boolean isManaged() {
        return query.realm != null;
    }

    /**
     * Always true in this stub, because every query here is evaluated synchronously. Realm's own
     * results report false while an asynchronous query has not yet finished.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    /**
     * Always false in this stub, which has no freeze(). Realm's own results report true once they
     * have come from freeze().
     */
    public boolean isFrozen() {
        return false;
    }

    public BaseRealm getRealm() {
        return query.realm;
    }

    public RealmQuery<E> where() {
        List<E> snapshot = new ArrayList<>(rows());
        return RealmQuery.createQuery(query.realm, query.clazz, () -> new ArrayList<Object>(snapshot));
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return where().sort(fieldName1, sortOrder1, fieldName2, sortOrder2).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E first(E defaultValue) {
        List<E> rows = rows();
        return rows.isEmpty() ? defaultValue : rows.get(0);
    }

    public E last() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> rows = rows();
        return rows.isEmpty() ? defaultValue : rows.get(rows.size() - 1);
    }

    private List<Number> numbers(String fieldName) {
        List<Number> numbers = new ArrayList<>();
        for (E row : rows()) {
            Object value = MemoryStore.value(row, fieldName);
            if (value instanceof Number) {
                numbers.add((Number) value);
            }
        }
        return numbers;
    }

    private static boolean integral(List<Number> numbers) {
        for (Number n : numbers) {
            if (!(n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte)) {
                return false;
            }
        }
        return true;
    }

    public Number sum(String fieldName) {
        List<Number> numbers = numbers(fieldName);
        if (integral(numbers)) {
            long sum = 0;
            for (Number n : numbers) {
                sum += n.longValue();
            }
            return sum;
        }
        double sum = 0;
        for (Number n : numbers) {
            sum += n.doubleValue();
        }
        return sum;
    }

    public double average(String fieldName) {
        List<Number> numbers = numbers(fieldName);
        if (numbers.isEmpty()) {
            return 0;
        }
        return sum(fieldName).doubleValue() / numbers.size();
    }

    public Number max(String fieldName) {
        Number best = null;
        for (Number n : numbers(fieldName)) {
            if (best == null || n.doubleValue() > best.doubleValue()) {
                best = n;
            }
        }
        return best;
    }

    public Number min(String fieldName) {
        Number best = null;
        for (Number n : numbers(fieldName)) {
            if (best == null || n.doubleValue() < best.doubleValue()) {
                best = n;
            }
        }
        return best;
    }

    public void deleteFromRealm(int location) {
        if (query.realm != null) {
            query.realm.store.remove(get(location));
            query.realm.written();
        }
    }

    /**
     * This stub accepts a null listener without complaint and does not check the thread. Realm's
     * own results throw IllegalArgumentException for a null listener and IllegalStateException on
     * a thread that has no Looper.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (query.realm == null) {
            return;
        }
        Runnable entry = new Realm.ListenerEntry<>(listener, this);
        ownListeners.add(entry);
        query.realm.store.listeners.add(entry);
    }

    public void removeAllChangeListeners() {
        if (query.realm == null) {
            return;
        }
        query.realm.store.listeners.removeAll(ownListeners);
        ownListeners.clear();
    }
}
