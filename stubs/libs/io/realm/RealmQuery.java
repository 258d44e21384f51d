// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// a query over the objects of one model class. Conditions are read from the model objects' field
// values (dotted paths follow links and lists) and are checked on what the store holds.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    final BaseRealm realm;
    final Class<E> clazz;
    final Supplier<List<Object>> source;
    /** Groups opened by beginGroup; each is a list of OR-ed terms, each term a list of AND-ed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private boolean negateNext;
    final List<String> sortFields = new ArrayList<>();
    final List<Sort> sortOrders = new ArrayList<>();
    final List<String> distinctFields = new ArrayList<>();
    long limit = -1;

    RealmQuery(BaseRealm realm, Class<E> clazz, Supplier<List<Object>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(newGroup());
    }

    static <E> RealmQuery<E> createQuery(BaseRealm realm, Class<E> clazz) {
        return new RealmQuery<>(realm, clazz, () -> realm.store.all(clazz));
    }

    static <E> RealmQuery<E> createQuery(BaseRealm realm, Class<E> clazz, Supplier<List<Object>> source) {
        return new RealmQuery<>(realm, clazz, source);
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> groupPredicate(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> terms = new ArrayList<>(group);
        return object -> {
            for (List<Predicate<Object>> term : terms) {
                boolean all = true;
                for (Predicate<Object> condition : term) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        };
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        Predicate<Object> c = negateNext ? condition.negate() : condition;
        negateNext = false;
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(c);
        return this;
    }

    /** A condition met when any value the field path reaches passes the test. */
    private RealmQuery<E> field(String fieldName, Predicate<Object> test) {
        return add(object -> {
            for (Object value : MemoryStore.values(object, fieldName)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static boolean same(Object stored, Object value, Case casing) {
        if (stored == null || value == null) {
            return stored == value;
        }
        if (stored instanceof String && value instanceof String) {
            return casing == Case.INSENSITIVE ? ((String) stored).equalsIgnoreCase((String) value) : stored.equals(value);
        }
        if (stored instanceof Number && value instanceof Number) {
            if (isIntegral(stored) && isIntegral(value)) {
                return ((Number) stored).longValue() == ((Number) value).longValue();
            }
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        // Values of unlike types just fail to match here, while Realm rejects a condition whose
        // value type does not fit the field with IllegalArgumentException.
        return Objects.equals(stored, value);
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            if (isIntegral(stored) && isIntegral(value)) {
                return Long.compare(((Number) stored).longValue(), ((Number) value).longValue());
            }
            return Double.compare(((Number) stored).doubleValue(), ((Number) value).doubleValue());
        }
        return ((Comparable) stored).compareTo(value);
    }

    private static String fold(String s, Case casing) {
        // Folds with Locale.ROOT Unicode lowercasing, so non-Latin letters also match
        // case-insensitively here, while Realm's case-insensitive matching covers only Latin-1
        // letters.
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    // ---- groups and connectors ----

    public RealmQuery<E> beginGroup() {
        boolean negate = negateNext;
        negateNext = false;
        List<List<Predicate<Object>>> group = newGroup();
        groups.push(group);
        if (negate) {
            // endGroup negates this group as a whole
            negatedGroups.add(group);
        }
        return this;
    }

    private final Set<Object> negatedGroups = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("endGroup() without beginGroup()");
        }
        List<List<Predicate<Object>>> group = groups.pop();
        Predicate<Object> predicate = groupPredicate(group);
        if (negatedGroups.remove(group)) {
            predicate = predicate.negate();
        }
        List<List<Predicate<Object>>> outer = groups.peek();
        outer.get(outer.size() - 1).add(predicate);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, Object value, Case casing) {
        return field(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return equalTo(fieldName, (Object) value, casing);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Short value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Byte value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Object value, Case casing) {
        return add(object -> {
            for (Object v : MemoryStore.values(object, fieldName)) {
                if (same(v, value, casing)) {
                    return false;
                }
            }
            return true;
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return notEqualTo(fieldName, (Object) value, casing);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Object[] values, Case casing) {
        List<Object> list = Arrays.asList(values);
        return field(fieldName, v -> {
            for (Object candidate : list) {
                if (same(v, candidate, casing)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, String[] values, Case casing) {
        return in(fieldName, (Object[]) values, casing);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> in(String fieldName, Boolean[] values) {
        return in(fieldName, values, Case.SENSITIVE);
    }

    public RealmQuery<E> alwaysFalse() {
        return add(object -> false);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(object -> {
            List<Object> values = MemoryStore.values(object, fieldName);
            return values.isEmpty() || values.contains(null);
        });
    }

    private static boolean empty(Object value) {
        return value == null
                || (value instanceof CharSequence && ((CharSequence) value).length() == 0)
                || (value instanceof Collection && ((Collection<?>) value).isEmpty())
                || (value instanceof byte[] && ((byte[]) value).length == 0);
    }

    public RealmQuery<E> isEmpty(String fieldName) {
        return add(object -> {
            if (fieldName.indexOf('.') < 0) {
                return empty(MemoryStore.value(object, fieldName));
            }
            for (Object v : MemoryStore.values(object, fieldName)) {
                if (!empty(v)) {
                    return false;
                }
            }
            return true;
        });
    }

    public RealmQuery<E> isNotEmpty(String fieldName) {
        not();
        return isEmpty(fieldName);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return field(fieldName, v -> v instanceof String && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> endsWith(String fieldName, String value) {
        return endsWith(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return field(fieldName, v -> v instanceof String && fold((String) v, casing).endsWith(fold(value, casing)));
    }

    /** Realm's like: ? is one character, * any run of characters. */
    public RealmQuery<E> like(String fieldName, String value) {
        return like(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        StringBuilder regex = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') {
                regex.append(".*");
            } else if (c == '?') {
                regex.append('.');
            } else {
                regex.append(java.util.regex.Pattern.quote(String.valueOf(c)));
            }
        }
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile(regex.toString(),
                casing == Case.INSENSITIVE ? java.util.regex.Pattern.CASE_INSENSITIVE | java.util.regex.Pattern.UNICODE_CASE : 0);
        return field(fieldName, v -> v instanceof String && pattern.matcher((String) v).matches());
    }

    private RealmQuery<E> compared(String fieldName, Object value, Predicate<Integer> accept) {
        return field(fieldName, v -> v != null && accept.test(compare(v, value)));
    }

    public RealmQuery<E> between(String fieldName, long from, long to) {
        return compared(fieldName, from, c -> c >= 0).compared(fieldName, to, c -> c <= 0);
    }

    public RealmQuery<E> between(String fieldName, double from, double to) {
        return compared(fieldName, from, c -> c >= 0).compared(fieldName, to, c -> c <= 0);
    }

    // ---- sort, distinct, limit ----

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields.add(fieldName);
        sortOrders.add(sortOrder);
        return this;
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(fieldName1, sortOrder1).sort(fieldName2, sortOrder2);
    }

    /**
     * Array lengths are not checked here: extra orders are ignored, and a missing order throws
     * ArrayIndexOutOfBoundsException. Realm throws IllegalArgumentException when the counts
     * differ.
     */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        for (int i = 0; i < fieldNames.length; i++) {
            sort(fieldNames[i], sortOrders[i]);
        }
        return this;
    }

    /**
     * A negative limit means no limit and zero gives an empty result here, unlike Realm, which
     * throws IllegalArgumentException for any limit below 1.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    // ---- evaluation ----

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> evaluate() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup()");
        }
        Predicate<Object> predicate = groupPredicate(groups.peek());
        List<E> result = new ArrayList<>();
        for (Object object : source.get()) {
            if (predicate.test(object)) {
                result.add((E) object);
            }
        }
        if (!sortFields.isEmpty()) {
            Comparator<Object> comparator = null;
            for (int i = 0; i < sortFields.size(); i++) {
                String name = sortFields.get(i);
                Comparator<Object> next = Comparator.comparing(
                        o -> (Comparable) MemoryStore.value(o, name),
                        Comparator.nullsFirst((a, b) -> compare(a, b)));
                if (sortOrders.get(i) == Sort.DESCENDING) {
                    next = next.reversed();
                }
                comparator = comparator == null ? next : comparator.thenComparing(next);
            }
            result.sort((Comparator) comparator);
        }
        if (!distinctFields.isEmpty()) {
            Set<List<Object>> seen = new LinkedHashSet<>();
            List<E> unique = new ArrayList<>();
            for (E object : result) {
                List<Object> key = new ArrayList<>();
                for (String name : distinctFields) {
                    key.add(MemoryStore.value(object, name));
                }
                if (seen.add(key)) {
                    unique.add(object);
                }
            }
            result = unique;
        }
        if (limit >= 0 && result.size() > limit) {
            result = new ArrayList<>(result.subList(0, (int) limit));
        }
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /**
     * Runs the query at once on the calling thread, so the results are complete on return, while
     * Realm loads async results in the background and delivers them later through change
     * listeners.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> result = evaluate();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    public Number sum(String fieldName) {
        return findAll().sum(fieldName);
    }

    public double average(String fieldName) {
        return findAll().average(fieldName);
    }

    public Number max(String fieldName) {
        return findAll().max(fieldName);
    }

    public Number min(String fieldName) {
        return findAll().min(fieldName);
    }
}
