package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import h1.a_2;

public final class FrameOnlyBinding implements a_2 {
    public final @NotNull FrameLayout rootView;

    /**
     * Only the root is kept; rootForm and placeholder must be non-null but are not stored.
     */
    public FrameOnlyBinding(@NotNull FrameLayout rootView, @NotNull FrameLayout rootForm,
            @NotNull TextView placeholder) {
        this.rootView = rootView;
    }

    @Override
    public @NotNull View a() {
        return rootView;
    }

}
