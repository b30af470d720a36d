// Stand-in for io.realm.kotlin's RealmExtensions (Realm Java's Kotlin extensions, the database): where<T>().
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * Bounded by RealmObject here; Realm's version accepts any RealmModel.
 */
inline fun <reified T : RealmObject> Realm.where(): RealmQuery<T> = this.where(T::class.java)
