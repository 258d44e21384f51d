/*
 * Holds a single EditText, exposed as input, inside a ConstraintLayout root. Callers read and
 * watch the typed text through input and attach the layout through getRoot. Both references are
 * final.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class SearchFieldBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull EditText input;

    public SearchFieldBinding(@NotNull ConstraintLayout rootView,
            @NotNull EditText editTextView) {
        this.rootView = rootView;
        this.input = editTextView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
