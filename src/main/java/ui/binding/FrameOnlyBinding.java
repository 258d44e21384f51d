/*
 * Wraps a FrameLayout root that holds a placeholder text view and returns the root from getRoot.
 * Only rootView is stored; the rootForm and placeholder arguments are not kept in fields.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class FrameOnlyBinding implements ViewBinding {
    public final @NotNull FrameLayout rootView;

    public FrameOnlyBinding(@NotNull FrameLayout rootView, @NotNull FrameLayout rootForm,
            @NotNull TextView placeholder) {
        this.rootView = rootView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
