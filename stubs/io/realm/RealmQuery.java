// Stand-in for io.realm.RealmQuery (Realm Java, the database): filters and sorts stored objects by field
// name. Conditions are joined by AND; or() starts an alternative (AND binds tighter).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Collection<E> source;
    /** The alternatives, each a list of conditions. */
    private final List<List<Predicate<E>>> alternatives = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(Collection<E> source) {
        this.source = source;
        alternatives.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // An unknown field name throws only when an object is tested, so an empty source never
        // checks it; Realm throws IllegalArgumentException at this call.
        return add(object -> same(Store.value(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(object -> same(Store.value(object, fieldName), value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(object -> !same(Store.value(object, fieldName), value));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(object -> Store.value(object, fieldName) != null);
    }

    public RealmQuery<E> or() {
        if (!alternatives.get(alternatives.size() - 1).isEmpty()) {
            alternatives.add(new ArrayList<>());
        }
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        // Here too an unknown field throws only once two objects are compared; Realm checks the
        // name when sort is called.
        Comparator<E> next = (a, b) -> compare(Store.value(a, fieldName), Store.value(b, fieldName));
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : new ArrayList<>(source)) {
            if (alternatives.stream().anyMatch(conditions -> conditions.stream().allMatch(condition -> condition.test(object)))) {
                found.add(object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> add(Predicate<E> condition) {
        alternatives.get(alternatives.size() - 1).add(condition);
        return this;
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    /** Nulls first; numbers by value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
