// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// One step that the actions orchestrator runs.
package com.instabug.library.internal.orchestrator;

public interface Action {
    void run() throws Exception;
}
