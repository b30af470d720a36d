// Stand-in for io.realm.RealmObject (Realm Java, the database): the base class of the stored model classes.
// Their declared fields are what is stored (see Store).
package io.realm;

/**
 * Empty here; Realm's RealmObject adds isValid, isManaged and deleteFromRealm.
 */
public abstract class RealmObject {
}
