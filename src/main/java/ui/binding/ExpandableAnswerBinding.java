/*
 * Holds a ConstraintLayout root and the ExpandableHtmlView inside it as answer, so callers fill
 * the answer view through that field and attach the whole layout through getRoot. Both references
 * are fixed at construction.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ExpandableAnswerBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull ExpandableHtmlView answer;

    public ExpandableAnswerBinding(@NotNull ConstraintLayout rootView,
            @NotNull ExpandableHtmlView answer) {
        this.rootView = rootView;
        this.answer = answer;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
