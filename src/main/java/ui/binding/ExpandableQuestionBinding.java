/*
 * Binds a layout whose root may be any View and which holds one ExpandableHtmlView with id
 * expandable_question. bind finds that view and builds the binding, or throws naming the id. The
 * root is kept as a plain View, so no cast on it can fail, unlike the bindings with typed roots.
 */
package ui.binding;

import android.view.View;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.questions.ExpandableHtmlView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExpandableQuestionBinding implements ViewBinding {
    public final @NotNull View rootView;

    public final @NotNull ExpandableHtmlView expandableQuestion;

    public ExpandableQuestionBinding(@NotNull View rootView,
            @NotNull ExpandableHtmlView question) {
        this.rootView = rootView;
        this.expandableQuestion = question;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

    public static @NotNull ExpandableQuestionBinding bind(@NotNull View rootView) {
        // A missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.expandable_question;
            // A view with this id that is not an ExpandableHtmlView throws ClassCastException
            // instead of the missing-view error.
            ExpandableHtmlView question = (ExpandableHtmlView) ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }

            return new ExpandableQuestionBinding(rootView, question);
        }
        // There is only one lookup, so this message always names expandable_question.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
