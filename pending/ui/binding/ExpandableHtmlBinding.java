package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import org.jetbrains.annotations.NotNull;

import h1.a_2;

/**
 * Pairs a ConstraintLayout root with one ExpandableHtmlView, exposed as answer; a() returns the
 * root.
 */
public final class ExpandableHtmlBinding implements a_2 {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull ExpandableHtmlView answer;

    public ExpandableHtmlBinding(@NotNull ConstraintLayout rootView,
            @NotNull ExpandableHtmlView answer) {
        this.rootView = rootView;
        this.answer = answer;
    }

    @Override
    public @NotNull View a() {
        return rootView;
    }

}
