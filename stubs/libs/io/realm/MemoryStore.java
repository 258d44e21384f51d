// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the in-memory store that replaces the database file. Written for this project, not a Realm class.
// Objects are kept as the plain model objects that were written; one store per configuration path.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one store per path, shared by callers on every thread; Realm instead confines each
 * instance to its thread and gives it its own version of the file.
 */
final class MemoryStore {
    private static final Map<String, MemoryStore> STORES = new HashMap<>();

    static synchronized MemoryStore forPath(String path) {
        return STORES.computeIfAbsent(path, p -> new MemoryStore());
    }

    static synchronized void drop(String path) {
        MemoryStore store = STORES.remove(path);
        if (store != null) {
            store.deleteAll();
        }
    }

    private Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> snapshot;
    private long version;
    long schemaVersion = -1;
    final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    synchronized long version() {
        return version;
    }

    /** Whether a write transaction is open (its commit tells the listeners). */
    synchronized boolean inTransaction() {
        return snapshot != null;
    }

    synchronized void begin() {
        snapshot = copy(tables);
    }

    void commit() {
        synchronized (this) {
            snapshot = null;
        }
        changed();
    }

    void cancel() {
        synchronized (this) {
            if (snapshot != null) {
                // Objects written in the cancelled transaction stop being valid; those it deleted
                // are stored and valid again.
                for (List<Object> list : tables.values()) {
                    for (Object object : list) {
                        forget(object);
                    }
                }
                tables = snapshot;
                snapshot = null;
                for (List<Object> list : tables.values()) {
                    for (Object object : list) {
                        if (object instanceof RealmObject) {
                            ((RealmObject) object).storeRef = this;
                            ((RealmObject) object).deleted = false;
                        }
                    }
                }
            }
        }
        changed();
    }

    void changed() {
        synchronized (this) {
            version++;
        }
        // Listeners run at once, on the thread that commits or cancels, where Realm delivers
        // change notifications later through each listening thread's looper.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private static Map<Class<?>, List<Object>> copy(Map<Class<?>, List<Object>> source) {
        Map<Class<?>, List<Object>> result = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : source.entrySet()) {
            result.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return result;
    }

    /** Every stored object whose class is the given class or a subclass of it. */
    synchronized List<Object> all(Class<?> clazz) {
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            if (clazz.isAssignableFrom(entry.getKey())) {
                result.addAll(entry.getValue());
            }
        }
        return result;
    }

    synchronized boolean contains(Object object) {
        List<Object> list = tables.get(object.getClass());
        if (list == null) {
            return false;
        }
        for (Object o : list) {
            if (o == object) {
                return true;
            }
        }
        return false;
    }

    synchronized boolean isEmpty() {
        for (List<Object> list : tables.values()) {
            if (!list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** The model classes that have objects in the store. */
    @SuppressWarnings("unchecked")
    synchronized java.util.Set<Class<? extends RealmModel>> classes() {
        java.util.Set<Class<? extends RealmModel>> classes = new java.util.LinkedHashSet<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            if (!entry.getValue().isEmpty() && RealmModel.class.isAssignableFrom(entry.getKey())) {
                classes.add((Class<? extends RealmModel>) entry.getKey());
            }
        }
        return classes;
    }

    /** Stores the object (and the model objects it links to); a primary key replaces the stored one. */
    <E> E put(E object) {
        synchronized (this) {
            putOne(object, new IdentityHashMap<>());
            version++;
        }
        return object;
    }

    private void putOne(Object object, IdentityHashMap<Object, Boolean> seen) {
        if (object == null || seen.put(object, Boolean.TRUE) != null) {
            return;
        }
        List<Object> list = tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>());
        Field key = primaryKey(object.getClass());
        boolean placed = false;
        for (int i = 0; i < list.size(); i++) {
            Object stored = list.get(i);
            if (stored == object) {
                placed = true;
                break;
            }
            // An object with the same primary key is replaced silently, even on plain copyToRealm;
            // Realm throws RealmPrimaryKeyConstraintException there, and only its OrUpdate calls
            // replace.
            if (key != null && Objects.equals(read(stored, key), read(object, key))) {
                list.set(i, object);
                forget(stored);
                placed = true;
                break;
            }
        }
        if (!placed) {
            list.add(object);
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).storeRef = this;
            ((RealmObject) object).deleted = false;
        }
        for (Field field : fields(object.getClass())) {
            Object value = read(object, field);
            if (value instanceof RealmModel) {
                putOne(value, seen);
            } else if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    if (item instanceof RealmModel) {
                        putOne(item, seen);
                    }
                }
            }
        }
    }

    synchronized boolean remove(Object object) {
        List<Object> list = tables.get(object.getClass());
        if (list == null) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == object) {
                list.remove(i);
                forget(object);
                version++;
                return true;
            }
        }
        return false;
    }

    synchronized void removeAll(Class<?> clazz) {
        for (Object object : all(clazz)) {
            remove(object);
        }
    }

    synchronized void deleteAll() {
        for (List<Object> list : tables.values()) {
            for (Object object : list) {
                forget(object);
            }
        }
        tables.clear();
        version++;
    }

    private static void forget(Object object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).deleted = true;
            ((RealmObject) object).storeRef = null;
        }
    }

    // ---- reading model objects by field name ----

    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        FIELDS.put(clazz, Collections.unmodifiableList(result));
        return result;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            RealmField alias = field.getAnnotation(RealmField.class);
            if (field.getName().equals(name)
                    || (alias != null && (name.equals(alias.value()) || name.equals(alias.name())))) {
                return field;
            }
        }
        return null;
    }

    static Object read(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of one field (by field name, Realm field name or getter). */
    static Object value(Object object, String name) {
        Field field = field(object.getClass(), name);
        if (field != null) {
            return read(object, field);
        }
        String suffix = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (String getter : new String[]{"get" + suffix, "is" + suffix, name}) {
            try {
                Method method = object.getClass().getMethod(getter);
                return method.invoke(object);
            } catch (NoSuchMethodException ignored) {
                // try the next form
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getName());
    }

    /** The values a dotted field path reaches; a list on the way yields each of its elements. */
    static List<Object> values(Object object, String path) {
        List<Object> current = new ArrayList<>();
        current.add(object);
        for (String part : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    continue;
                }
                Object v = value(o, part);
                if (v instanceof Collection && !(o instanceof Collection)) {
                    next.addAll((Collection<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }
}
