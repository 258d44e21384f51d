/*
 * Binds a category header layout. bind looks up the category name text view and two guidelines
 * inside an inflated ConstraintLayout and builds the binding from them, or throws with the first
 * id it could not find. Only the root and categoryName are kept in fields, and callers set the
 * label through categoryName.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixnolor.android.application.R;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseCategoryBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull TextView categoryName;

    public CourseCategoryBinding(@NotNull ConstraintLayout rootView,
            @NotNull TextView categoryName, @NotNull ConstraintLayout rootView2,
            @NotNull Guideline guidelineEnd, @NotNull Guideline guidelineStart) {
        this.rootView = rootView;
        this.categoryName = categoryName;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

    public static @NotNull CourseCategoryBinding bind(@NotNull View rootView) {
        // Each missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.course_category;
            TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout. A root of another type throws
            // ClassCastException here, but only after the course_category lookup has succeeded.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.guideline_end;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            return new CourseCategoryBinding((ConstraintLayout) rootView, categoryName, rootView2,
                    guidelineEnd, guidelineStart);
        }
        // getResourceName maps the int id from the failed lookup back to its resource name, so the
        // message shows the layout id, for example course_category when that text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
