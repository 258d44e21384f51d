/*
 * Hides a view at the end of a fade when it should not stay visible, and leaves it untouched
 * otherwise.
 */
package app.recorder;

import android.view.View;

import app.mapping.ModelMapper;
import com.ixnolor.android.core.application.util.view.DraggableExitButton;

public final class HideFadeRunnable implements Runnable {
    public final boolean visible;
    public final View view;

    public HideFadeRunnable(boolean visible, View view) {
        this.visible = visible;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean visible = this.visible;
        View view = this.view;
        ModelMapper.checkParameterNotNull(view, "$this_showWithFadeAnimation");
        if (!visible) {
            // 4 is View.INVISIBLE, which hides the view but keeps its space in the layout.
            view.setVisibility(4);
        }
    }
}
