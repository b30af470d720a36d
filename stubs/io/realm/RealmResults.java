// Stand-in for io.realm.RealmResults (Realm Java, the database): the objects a query found, in its order.
// They are the stored objects themselves; the list is taken when the query runs.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> objects;

    /**
     * These are a fixed list; Realm's RealmResults are live and follow later writes.
     */
    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(objects);
    }
}
