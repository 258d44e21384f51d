// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Collects actions and runs them: worker-thread actions in order on one background thread.
package com.instabug.library.internal.orchestrator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActionsOrchestrator {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "instabug-orchestrator");
        thread.setDaemon(true);
        return thread;
    });

    private final List<Action> workerThreadActions = new ArrayList<>();

    private ActionsOrchestrator() {
    }

    public static ActionsOrchestrator obtainOrchestrator() {
        return new ActionsOrchestrator();
    }

    public ActionsOrchestrator addWorkerThreadAction(Action action) {
        workerThreadActions.add(action);
        return this;
    }

    public void orchestrate() {
        List<Action> actions = new ArrayList<>(workerThreadActions);
        workerThreadActions.clear();
        WORKER.execute(() -> {
            for (Action action : actions) {
                try {
                    action.run();
                } catch (Exception e) {
                    android.util.Log.e("IBG-ActionsOrchestrator", "action failed", e);
                }
            }
        });
    }
}
