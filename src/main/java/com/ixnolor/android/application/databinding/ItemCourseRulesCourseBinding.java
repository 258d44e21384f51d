/*
 * Binds a course rule row: a LinearLayout holding an icon and a text view. inflate creates the row
 * and delegates to bind. bind finds both children by ID and returns a binding, or throws a
 * NullPointerException carrying the resource name of the first child it could not find. The header
 * and unit rule bindings in this document use the same two child IDs, image_view_rule and
 * text_view_rule, with different layouts.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ItemCourseRulesCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewRule;

  @NonNull
  public final TextView textViewRule;

  public ItemCourseRulesCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewRule,
      @NonNull TextView textViewRule) {
    this.rootView = rootView;
    this.imageViewRule = imageViewRule;
    this.textViewRule = textViewRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRulesCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRulesCourseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated unattached so bind receives the row's own root; the addView below
    // attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_rules_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRulesCourseBinding bind(@NonNull View rootView) {
    int id;
    // The icon is searched first, so a row missing both views reports image_view_rule.
    missingId: {
      id = R.id.image_view_rule;
      ImageView imageViewRule = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRule == null) {
        break missingId;
      }

      id = R.id.text_view_rule;
      TextView textViewRule = ViewBindings.findChildViewById(rootView, id);
      if (textViewRule == null) {
        break missingId;
      }

      return new ItemCourseRulesCourseBinding((LinearLayout) rootView, imageViewRule, textViewRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
