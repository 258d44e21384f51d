/*
 * Holds an inflated layout's FrameLayout root and its single text label, returning the FrameLayout
 * as the root view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class LabelBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final TextView label;

    public LabelBinding(FrameLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
