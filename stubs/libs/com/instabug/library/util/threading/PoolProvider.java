// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The SDK's thread pool: a single background thread for disk and IO tasks.
package com.instabug.library.util.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PoolProvider {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "instabug-io");
        thread.setDaemon(true);
        return thread;
    });

    private PoolProvider() {
    }

    /** Runs the task on the IO thread; an exception it throws is caught and logged. */
    public static void postIOTaskWithCheck(Runnable runnable) {
        IO.execute(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                android.util.Log.e("IBG-PoolProvider", "IO task failed", e);
            }
        });
    }
}
