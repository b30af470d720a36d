// Stand-in for io.realm.exceptions.RealmException (Realm Java, the database): a file that cannot be read or
// written.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
