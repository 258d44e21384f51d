/*
 * Binds the course grid card layout: a CardView root holding a container, a ShapeableImageView, a
 * status icon, a progress bar with its percentage text, and availability, description and title
 * texts. inflate builds the card and passes its root to bind. bind looks up the eight children in
 * a fixed order, stops at the first one missing, and throws with that view's resource name.
 * Callers fill these views through the public final fields; nothing here sets text, images or
 * progress.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.application.R;

public final class ItemCourseGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout courseContainer;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final TextView progressPercentage;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final AppCompatTextView textAvailability;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  public ItemCourseGridBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout courseContainer,
      @NonNull ShapeableImageView image,
      @NonNull ImageView imageStatus,
      @NonNull TextView progressPercentage,
      @NonNull ProgressBar progressbar,
      @NonNull AppCompatTextView textAvailability,
      @NonNull TextView textDescription,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.courseContainer = courseContainer;
    this.image = image;
    this.imageStatus = imageStatus;
    this.progressPercentage = progressPercentage;
    this.progressbar = progressbar;
    this.textAvailability = textAvailability;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGridBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the call returns the CardView root itself while still using parent
    // for layout parameters; the addView below attaches it only when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_course_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGridBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so the code after the block knows which lookup failed;
    // for instance, a layout that has the four earlier views but lacks progressbar ends here with
    // id equal to R.id.progressbar.
    missingId: {
      id = R.id.course_container;
      ConstraintLayout courseContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.progress_percentage;
      TextView progressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentage == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_availability;
      // textAvailability is typed as AppCompatTextView, so the view under text_availability must
      // be that class or a subclass, or the assignment from the generic lookup fails with
      // ClassCastException.
      AppCompatTextView textAvailability = ViewBindings.findChildViewById(rootView, id);
      if (textAvailability == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The card itself is the root, and all eight children were found non-null before this point,
      // matching the NonNull fields.
      return new ItemCourseGridBinding((CardView) rootView, courseContainer, image, imageStatus,
          progressPercentage, progressbar, textAvailability, textDescription, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
