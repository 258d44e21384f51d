/*
 * Binds a section header made of a divider view and a title text inside a FrameLayout. bind finds
 * both views by id and builds the binding, or throws with the first missing id. Each view is
 * exposed under two field names, and both names always point at the same instance.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnolor.android.application.R;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SectionDividerBinding implements ViewBinding {
    public final @NotNull FrameLayout rootView;

    public final @NotNull View divider;

    public final @NotNull TextView title;

    /** The same views under the names of their ids (section_divider, text_title). */
    public final @NotNull View sectionDivider;

    public final @NotNull TextView textTitle;

    /**
     * Both names are assigned from the same argument, so setting text through title or through
     * textTitle changes the same view.
     */
    public SectionDividerBinding(@NotNull FrameLayout rootView, @NotNull View dividerView,
            @NotNull TextView titleTextView) {
        this.rootView = rootView;
        this.divider = dividerView;
        this.title = titleTextView;
        this.sectionDivider = dividerView;
        this.textTitle = titleTextView;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

    public static @NotNull SectionDividerBinding bind(@NotNull View rootView) {
        // Each missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            id = R.id.section_divider;
            // section_divider is kept as a plain View, so no cast applies to it.
            View sectionDivider = ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after both lookups succeed, so a root of another type
            // throws ClassCastException here.
            return new SectionDividerBinding((FrameLayout) rootView, sectionDivider, textTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
