/*
 * Holds an inflated layout's FrameLayout root and its progress bar, returning the FrameLayout from
 * getRoot so callers can attach the whole layout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;

    public ProgressBinding(FrameLayout root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
