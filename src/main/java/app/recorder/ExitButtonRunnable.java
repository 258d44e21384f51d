/*
 * Runs an optional no-argument callback when posted, and does nothing if the callback is null.
 */
package app.recorder;

import com.ixnolor.android.core.application.util.view.DraggableExitButton;

import kotlin.jvm.functions.Function0;

public final class ExitButtonRunnable implements Runnable {
    /**
     * May be null; it is checked each time run is called.
     */
    public final Function0 callback;

    public ExitButtonRunnable(Function0 function0) {
        this.callback = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
