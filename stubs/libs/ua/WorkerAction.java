// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// The worker-thread action (R8 folded it into the app as ua.WorkerAction) that the SDK queues when its
// logging level is set to 0, to clear the logs it kept; this stand-in keeps no logs, so it has nothing to do.
package ua;

import com.instabug.library.internal.orchestrator.Action;

public class WorkerAction implements Action {
    public WorkerAction(Object provider) {
    }

    @Override
    public void run() {
    }
}
