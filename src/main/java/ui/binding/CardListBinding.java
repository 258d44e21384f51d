/*
 * Gives typed access to a ConstraintLayout that holds a CardView with a RecyclerView, and returns
 * the root through getRoot for the ViewBinding contract. The constructor takes two guidelines but
 * does not keep them; callers reach the card and the list through the final fields.
 */
package ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull CardView card;

    public final @NotNull RecyclerView recyclerView;

    public CardListBinding(@NotNull ConstraintLayout rootView, @NotNull CardView card,
            @NotNull Guideline guidelineEnd, @NotNull Guideline guidelineStart,
            @NotNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.card = card;
        this.recyclerView = recyclerView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
