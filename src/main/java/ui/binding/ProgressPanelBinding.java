/*
 * Wraps a FrameLayout holding a ProgressBar and exposes the bar as progress, so callers can change
 * its visibility or state. The rootForm argument is not stored, and getRoot returns rootView.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ProgressPanelBinding implements ViewBinding {
    public final @NotNull FrameLayout rootView;

    public final @NotNull ProgressBar progress;

    public ProgressPanelBinding(@NotNull FrameLayout rootView, @NotNull FrameLayout rootForm,
            @NotNull ProgressBar progressView) {
        this.rootView = rootView;
        this.progress = progressView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
