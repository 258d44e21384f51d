/*
 * Exposes a RecyclerView named list inside a ConstraintLayout root. Both are set once in the
 * constructor, and getRoot returns the root. Its fields match those of ListContainerBinding and
 * ListPanelBinding.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ListContentBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull RecyclerView list;

    public ListContentBinding(@NotNull ConstraintLayout rootView, @NotNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
