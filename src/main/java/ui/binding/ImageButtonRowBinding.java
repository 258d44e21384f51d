/*
 * Pairs an ImageButton and a TextView label inside a FrameLayout root. Callers reach the button
 * and the label through final fields and attach the row through getRoot. Each reference is fixed
 * when the binding is built.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonRowBinding implements ViewBinding {
    public final @NotNull FrameLayout rootView;

    public final @NotNull ImageButton button;

    public final @NotNull TextView label;

    public ImageButtonRowBinding(@NotNull FrameLayout rootView, @NotNull ImageButton button,
            @NotNull TextView label) {
        this.rootView = rootView;
        this.button = button;
        this.label = label;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
