/*
 * Keeps a ConstraintLayout root and the RecyclerView it contains, both fixed at construction.
 * Callers reach the list directly and hand the root to its host through getRoot.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ListPanelBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull RecyclerView list;

    public ListPanelBinding(@NotNull ConstraintLayout rootView, @NotNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
