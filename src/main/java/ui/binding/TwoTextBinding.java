/*
 * Holds two text views, primary and secondary, inside a ConstraintLayout root that getRoot
 * returns. Both arguments are TextViews, so the constructor maps them only by position: firstLabel
 * to primary and secondLabel to secondary. rootForm is not kept.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull TextView primary;

    public final @NotNull TextView secondary;

    public TwoTextBinding(@NotNull ConstraintLayout rootView,
            @NotNull TextView firstLabel, @NotNull TextView secondLabel,
            @NotNull ConstraintLayout rootForm) {
        this.rootView = rootView;
        this.primary = firstLabel;
        this.secondary = secondLabel;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
