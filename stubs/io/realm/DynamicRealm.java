// Stand-in for io.realm.DynamicRealm (Realm Java, the database): a realm read by class and field name, with
// no model class, e.g. an old file.
package io.realm;

public class DynamicRealm {
    private final Store store;

    private DynamicRealm(Store store) {
        this.store = store;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Store.open(configuration));
    }

    /** A query over the rows stored for that class name, e.g. "Trip". */
    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(store.dynamicRows(className));
    }

    public void close() {
        store.close();
    }
}
