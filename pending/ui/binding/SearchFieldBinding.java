package ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import h1.a_2;

public final class SearchFieldBinding implements a_2 {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull EditText input;

    /**
     * editTextView is exposed as input; the root is the ConstraintLayout around it.
     */
    public SearchFieldBinding(@NotNull ConstraintLayout rootView,
            @NotNull EditText editTextView) {
        this.rootView = rootView;
        this.input = editTextView;
    }

    @Override
    public @NotNull View a() {
        return rootView;
    }

}
