// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The result callback of a disk operation.
package com.instabug.library.internal.storage.operation;

public interface DiskOperationCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable throwable);
}
