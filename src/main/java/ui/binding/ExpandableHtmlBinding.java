/*
 * Pairs a ConstraintLayout root with the ExpandableHtmlView it contains, stored as answer, and
 * returns the root from getRoot for the ViewBinding contract. Its fields match
 * ExpandableAnswerBinding one for one, so callers can use either the same way.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ExpandableHtmlBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull ExpandableHtmlView answer;

    public ExpandableHtmlBinding(@NotNull ConstraintLayout rootView,
            @NotNull ExpandableHtmlView answer) {
        this.rootView = rootView;
        this.answer = answer;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
