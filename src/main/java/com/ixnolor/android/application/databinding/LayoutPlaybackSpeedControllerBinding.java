/*
 * Holds typed references to the controls of R.layout.layout_playback_speed_controller: a main
 * button, five speed option buttons, a text view and an image view. The inflate overloads create
 * the tree and pass its root to bind, which checks each view by ID in a fixed order. bind builds
 * the instance only when all eight are present and otherwise throws, naming the first one that is
 * absent. After construction the fields and the root do not change, and getRoot returns the
 * ConstraintLayout they were found under.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class LayoutPlaybackSpeedControllerBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private so the root cannot be swapped after binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned exactly once in the constructor, in the same order as its
   * parameter list.
   */
  @NonNull
  public final Button mainButton;

  @NonNull
  public final Button speedOption050;

  @NonNull
  public final Button speedOption100;

  @NonNull
  public final Button speedOption125;

  @NonNull
  public final Button speedOption150;

  @NonNull
  public final Button speedOption200;

  /**
   * This text view and the image view below are looked up after all six buttons, so a missing
   * button is reported before either of them.
   */
  @NonNull
  public final TextView selectedSpeedTextView;

  @NonNull
  public final ImageView defaultSpeedImageView;

  public LayoutPlaybackSpeedControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mainButton,
      @NonNull Button speedOption050,
      @NonNull Button speedOption100,
      @NonNull Button speedOption125,
      @NonNull Button speedOption150,
      @NonNull Button speedOption200,
      @NonNull TextView selectedSpeedTextView,
      @NonNull ImageView defaultSpeedImageView) {
    this.rootView = rootView;
    this.mainButton = mainButton;
    this.speedOption050 = speedOption050;
    this.speedOption100 = speedOption100;
    this.speedOption125 = speedOption125;
    this.speedOption150 = speedOption150;
    this.speedOption200 = speedOption200;
    this.selectedSpeedTextView = selectedSpeedTextView;
    this.defaultSpeedImageView = defaultSpeedImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaybackSpeedControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent and the result is detached, so the caller adds
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaybackSpeedControllerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets its LayoutParams apply to the root without
    // attaching it, and makes inflate return the root itself.
    View root = inflater.inflate(R.layout.layout_playback_speed_controller, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaybackSpeedControllerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it points at the view that
    // failed.
    int id;
    // Every lookup that fails breaks to the code after this block. The return inside it is reached
    // only when all eight views are found.
    missingId: {
      id = R.id.main_button;
      // findChildViewById searches under rootView for a view with this ID. Assigning the result to
      // Button adds a cast, so a view of another type with this ID throws ClassCastException.
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.speed_option_0_50;
      Button speedOption050 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption050 == null) {
        break missingId;
      }

      id = R.id.speed_option_1_00;
      Button speedOption100 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption100 == null) {
        break missingId;
      }

      id = R.id.speed_option_1_25;
      Button speedOption125 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption125 == null) {
        break missingId;
      }

      id = R.id.speed_option_1_50;
      Button speedOption150 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption150 == null) {
        break missingId;
      }

      id = R.id.speed_option_2_00;
      Button speedOption200 = ViewBindings.findChildViewById(rootView, id);
      if (speedOption200 == null) {
        break missingId;
      }

      id = R.id.selected_speed_text_view;
      TextView selectedSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedSpeedTextView == null) {
        break missingId;
      }

      id = R.id.default_speed_image_view;
      ImageView defaultSpeedImageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultSpeedImageView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new LayoutPlaybackSpeedControllerBinding((ConstraintLayout) rootView, mainButton,
          speedOption050, speedOption100, speedOption125, speedOption150, speedOption200,
          selectedSpeedTextView, defaultSpeedImageView);
    }
    // Example: if speed_option_1_25 is absent, the first three lookups succeed, id equals
    // R.id.speed_option_1_25, and the exception names that resource. The remaining four views are
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
