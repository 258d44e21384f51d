/*
 * Wraps a layout that consists only of a ConstraintLayout and returns it to callers through
 * getRoot. The constructor's rootForm argument is not kept; only rootView is stored.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public EmptyLayoutBinding(@NotNull ConstraintLayout rootView,
            @NotNull ConstraintLayout rootForm) {
        this.rootView = rootView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
