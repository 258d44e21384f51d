/*
 * Inflates and binds a section header. inflate builds the layout, optionally attaches it to
 * parent, then looks up two guidelines and the title text by id. It returns a binding whose
 * sectionTitle callers fill. A missing id ends in a NullPointerException that names it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixnolor.android.application.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsersSectionBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull TextView sectionTitle;

    public UsersSectionBinding(@NotNull ConstraintLayout rootView, @NotNull Guideline guidelineEnd,
            @NotNull Guideline guidelineStart, @NotNull ConstraintLayout rootForm,
            @NotNull TextView sectionTitleTextView) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitleTextView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

    public static @NotNull UsersSectionBinding inflate(@NotNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater give the root layout params
        // from parent without attaching it. The attachment happens just below.
        View root = inflater.inflate(R.layout.reusable_item_users_section, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        // The view is attached before the child lookups, so a failed lookup leaves it in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.guideline_end;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(root, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(root, id);
            if (guidelineStart == null) {
                break missingId;
            }

            // The root is cast only after both guideline lookups succeed. The same object is
            // passed to the constructor twice, as rootView and as rootForm.
            ConstraintLayout rootForm = (ConstraintLayout) root;

            id = R.id.section_title_text_view;
            TextView sectionTitleTextView = (TextView) ViewBindings.findChildViewById(root, id);
            if (sectionTitleTextView == null) {
                break missingId;
            }

            return new UsersSectionBinding(rootForm, guidelineEnd, guidelineStart,
                    rootForm, sectionTitleTextView);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
