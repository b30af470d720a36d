// Stand-in for io.realm.RealmQuery (Realm Java, the database): filters and sorts stored objects by field
// name. Conditions are joined by AND; or() starts an alternative (AND binds tighter); beginGroup()/endGroup()
// bracket conditions.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Collection<E> source;
    /** Open groups, innermost first; a group is its alternatives, each a list of conditions. */
    private final Deque<List<List<Predicate<E>>>> groups = new ArrayDeque<>();
    private Comparator<E> order;

    RealmQuery(Collection<E> source) {
        this.source = source;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(object -> same(Store.value(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(object -> same(Store.value(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(object -> same(Store.value(object, fieldName), value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(object -> !same(Store.value(object, fieldName), value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return add(object -> Arrays.stream(values).anyMatch(value -> same(Store.value(object, fieldName), value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return add(object -> Store.value(object, fieldName) != null && compare(Store.value(object, fieldName), value) > 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return add(object -> Store.value(object, fieldName) != null && compare(Store.value(object, fieldName), value) > 0);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(object -> Store.value(object, fieldName) != null);
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<E>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<E>>> group = groups.pop();
        return add(object -> matches(group, object));
    }

    public RealmQuery<E> or() {
        List<List<Predicate<E>>> group = groups.peek();
        if (!group.get(group.size() - 1).isEmpty()) {
            group.add(new ArrayList<>());
        }
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> next = (a, b) -> compare(Store.value(a, fieldName), Store.value(b, fieldName));
        if (sortOrder == Sort.DESCENDING) {
            next = next.reversed();
        }
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : new ArrayList<>(source)) {
            if (matches(groups.getLast(), object)) {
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
        List<List<Predicate<E>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static <E> boolean matches(List<List<Predicate<E>>> group, E object) {
        return group.stream().anyMatch(conditions -> conditions.stream().allMatch(condition -> condition.test(object)));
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
