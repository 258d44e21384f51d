// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// What handles an exception caught by a stability check.
package com.instabug.library.internal.utils.stability.handler.penalty;

public interface PenaltyHandler {
    void handle(Exception exception);

    // Which penalty this handler applies.
    int getPenaltyType();
}
