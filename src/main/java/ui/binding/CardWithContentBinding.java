/*
 * Wraps a CardView root together with the nested CardContentBinding for the views inside it, so
 * callers reach the inner views through content. The constructor's cardView argument is not
 * stored, and getRoot returns the root card.
 */
package ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

import com.ixnolor.android.application.databinding.CardContentBinding;

public final class CardWithContentBinding implements ViewBinding {
    public final @NotNull CardView rootView;

    public final @NotNull CardContentBinding content;

    public CardWithContentBinding(@NotNull CardView rootView,
            @NotNull CardContentBinding container, @NotNull CardView cardView) {
        this.rootView = rootView;
        this.content = container;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
