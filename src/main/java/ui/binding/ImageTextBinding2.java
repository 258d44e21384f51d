/*
 * Holds an inflated layout's FrameLayout root with its icon image and text label, and returns that
 * FrameLayout as the binding's root view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextBinding2 implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final ImageView icon;
    public final TextView label;

    public ImageTextBinding2(FrameLayout root, ImageView icon,
            TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
