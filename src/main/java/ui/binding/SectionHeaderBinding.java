/*
 * Inflates the section header layout and binds its divider and title text under a ConstraintLayout
 * root. inflate builds the view, optionally attaches it to a parent, then resolves each required
 * child by id and passes them to the constructor. An absent child ends in a NullPointerException
 * naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixnolor.android.application.R;

import androidx.viewbinding.ViewBinding;
import app.util3.MiscUtils;

public final class SectionHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View divider;

  public final TextView sectionTitle;

  public SectionHeaderBinding(ConstraintLayout rootView, View divider, Guideline guidelineEnd,
      Guideline guidelineStart, ConstraintLayout root, TextView sectionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.sectionTitle = sectionTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent may be null; if given, it only supplies layout params for the inflated view.
   */
  public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand means the returned view is the
    // header itself rather than the parent, and the lookups and casts below rely on that.
    View root = inflater.inflate(R.layout.item_domain_users_section, parent, false);
    if (attachToParent) {
      // The header joins the parent before any lookup runs, so a missing child still throws after
      // the view has been added.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View divider = MiscUtils.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) MiscUtils.findChildViewById(root, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) MiscUtils.findChildViewById(root, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The root view also serves as the root_ argument. This cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      ConstraintLayout root_ = (ConstraintLayout) root;
      id = R.id.section_title_text_view;
      TextView sectionTitle = (TextView) MiscUtils.findChildViewById(root, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new SectionHeaderBinding((ConstraintLayout) root, divider, guidelineEnd,
          guidelineStart, root_, sectionTitle);
    }
    // id holds whichever lookup failed. For example, a layout without guideline_end fails with
    // that name even if every later child is present.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
