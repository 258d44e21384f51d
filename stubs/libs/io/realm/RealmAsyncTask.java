// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the handle of an asynchronous transaction (here already finished when it is returned).
package io.realm;

public class RealmAsyncTask {
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
