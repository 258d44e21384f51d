/*
 * Makes a view visible when the fade is meant to show it; with a false flag, the view's visibility
 * is left as it was.
 */
package app.recorder;

import android.view.View;

import app.mapping.ModelMapper;
import com.ixnolor.android.core.application.util.view.DraggableExitButton;

public final class ShowFadeRunnable implements Runnable {
    public final boolean visible;
    public final View view;

    public ShowFadeRunnable(boolean visible, View view) {
        this.visible = visible;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean visible = this.visible;
        View view = this.view;
        ModelMapper.checkParameterNotNull(view, "$this_showWithFadeAnimation");
        if (visible) {
            // 0 is View.VISIBLE, the counterpart of the 4 that HideFadeRunnable sets.
            view.setVisibility(0);
        }
    }
}
