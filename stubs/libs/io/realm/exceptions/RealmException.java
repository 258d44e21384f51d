// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the unchecked exception that Realm calls throw.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
