// Stand-in for io.realm.RealmFieldType (Realm Java, the database): the field types the app names.
package io.realm;

public enum RealmFieldType {
    BOOLEAN,
    STRING,
    DATE
}
