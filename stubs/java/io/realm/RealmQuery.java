// Stand-in for io.realm.RealmQuery (Realm Java), over the in-memory Realm stand-in. Conditions
// read the models' fields by name through reflection; chained conditions are ANDed and or()
// starts an alternative group, so a.b.or().c matches (a AND b) OR c. Only the members the app calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * Filters a model class's stored objects by field conditions read through reflection. Each
 * condition joins the last group and or() opens a new one, so
 * equalTo("a","x").equalTo("b",1).or().equalTo("c",2L) keeps groups [[a,b],[c]], and an object
 * matches when every condition of some non-empty group holds. findAll tests a copy of the class's
 * stored objects, then sorts by the chosen field, nulls first when ascending. Numbers compare by
 * longValue, so an int field equals a Long value; a field name not in the model throws as soon as
 * it is given.
 */
public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    /** Disjunction of groups; each group is a conjunction of conditions. */
    private final List<List<Condition>> groups = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> numberEquals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> numberEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, v -> !numberEquals(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> v instanceof Number && ((Number) v).longValue() > value);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return add(fieldName, v -> v instanceof Number && ((Number) v).longValue() < value);
    }

    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new IllegalStateException("Missing left-hand side of OR");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        field(fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.store().snapshot(clazz)) {
            if (matches(object)) {
                matches.add(object);
            }
        }
        if (sortField != null) {
            sortBy(matches, field(sortField), sortOrder);
        }
        return new RealmResults<>(realm, matches);
    }

    /** The old form of sort(fieldName, sortOrder).findAll(). */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder).findAll();
    }

    /** The first match, or null when nothing matches. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private boolean matches(Object object) {
        for (List<Condition> group : groups) {
            if (group.isEmpty()) {
                continue;
            }
            boolean all = true;
            for (Condition condition : group) {
                if (!condition.matches(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        // A query with no conditions matches everything.
        return groups.size() == 1 && groups.get(0).isEmpty();
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    private RealmQuery<E> add(String fieldName, ValueTest test) {
        Field field = field(fieldName);
        groups.get(groups.size() - 1).add(object -> test.test(read(field, object)));
        return this;
    }

    private Field field(String fieldName) {
        for (Field field : Realm.modelFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean numberEquals(Object fieldValue, Number value) {
        if (fieldValue == null || value == null) {
            return fieldValue == null && value == null;
        }
        return fieldValue instanceof Number && ((Number) fieldValue).longValue() == value.longValue();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <E> void sortBy(List<E> list, Field field, Sort order) {
        Comparator<E> comparator = (a, b) -> {
            Object x = read(field, a);
            Object y = read(field, b);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return ((Comparable) x).compareTo(y);
        };
        if (order == Sort.DESCENDING) {
            comparator = Collections.reverseOrder(comparator);
        }
        list.sort(comparator);
    }
}
