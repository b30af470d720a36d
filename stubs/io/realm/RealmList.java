// Stand-in for io.realm.RealmList (Realm Java, the database): a model's list of linked model objects; the
// file keeps the objects' primary keys, so a linked object is the same stored object everywhere.
package io.realm;

import java.util.ArrayList;

/**
 * A plain ArrayList here; Realm's RealmList is a managed list that reads and writes the stored
 * links live.
 */
public class RealmList<E> extends ArrayList<E> {
}
