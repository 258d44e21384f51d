// Stand-in for the Instabug SDK (bug reports and surveys), an outside service that is not served here.
// Receives the details worked out for a visual user step (R8 folded the SDK's receiver into the app's
// callbacks package); the touch processor's ResultCallback implementations also implement this.
package callbacks;

import com.instabug.library.visualusersteps.a_2;

import model.StepDetails;

public interface StepDetailsReceiver {
    void onDetailsReady(a_2 step, StepDetails details);
}
