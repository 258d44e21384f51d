/*
 * Binds the reusable_ilt_session layout: a ConstraintLayout root holding twenty-two required
 * children. They are a MorphableButton, an AppCompatImageView, a ShapeableImageView, four plain
 * Views, two Barriers, a FrameLayout and twelve AppCompatTextViews. Either inflate overload
 * produces a detached root, optionally adds it to the given parent and hands it to bind, which is
 * also the entry point for a root obtained elsewhere. bind resolves every child by id before
 * constructing anything, so a binding object exists only for a tree that holds all of them.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;

public final class ReusableIltSessionBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the passed root to ConstraintLayout before it
   * is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final FrameLayout bottomLayoutRegister;

  @NonNull
  public final MorphableButton buttonAction;

  /**
   * Found under the id button_add_to_calendar but exposed as AppCompatImageView, so callers get
   * image view methods, not a button class.
   */
  @NonNull
  public final AppCompatImageView buttonAddToCalendar;

  /**
   * The four divider fields are plain Views, so callers get only View methods such as visibility
   * and layout.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerRegisterLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ShapeableImageView imageViewInstructor;

  @NonNull
  public final AppCompatTextView textViewCapacity;

  @NonNull
  public final AppCompatTextView textViewCapacityLabel;

  @NonNull
  public final AppCompatTextView textViewDay;

  @NonNull
  public final AppCompatTextView textViewDescription;

  @NonNull
  public final AppCompatTextView textViewGrade;

  @NonNull
  public final AppCompatTextView textViewInstructor;

  @NonNull
  public final AppCompatTextView textViewInstructorLabel;

  @NonNull
  public final AppCompatTextView textViewLocation;

  @NonNull
  public final AppCompatTextView textViewLocationLabel;

  @NonNull
  public final AppCompatTextView textViewMonth;

  @NonNull
  public final AppCompatTextView textViewName;

  @NonNull
  public final AppCompatTextView textViewTime;

  /**
   * Parameter order is the contract with bind and with any direct caller. Twelve parameters share
   * the type AppCompatTextView, so two swapped text views would compile and silently show text in
   * the wrong place.
   */
  public ReusableIltSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom,
      @NonNull Barrier barrierTop,
      @NonNull FrameLayout bottomLayoutRegister,
      @NonNull MorphableButton buttonAction,
      @NonNull AppCompatImageView buttonAddToCalendar,
      @NonNull View dividerBottom,
      @NonNull View dividerMiddle,
      @NonNull View dividerRegisterLayout,
      @NonNull View dividerTop,
      @NonNull ShapeableImageView imageViewInstructor,
      @NonNull AppCompatTextView textViewCapacity,
      @NonNull AppCompatTextView textViewCapacityLabel,
      @NonNull AppCompatTextView textViewDay,
      @NonNull AppCompatTextView textViewDescription,
      @NonNull AppCompatTextView textViewGrade,
      @NonNull AppCompatTextView textViewInstructor,
      @NonNull AppCompatTextView textViewInstructorLabel,
      @NonNull AppCompatTextView textViewLocation,
      @NonNull AppCompatTextView textViewLocationLabel,
      @NonNull AppCompatTextView textViewMonth,
      @NonNull AppCompatTextView textViewName,
      @NonNull AppCompatTextView textViewTime) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.bottomLayoutRegister = bottomLayoutRegister;
    this.buttonAction = buttonAction;
    this.buttonAddToCalendar = buttonAddToCalendar;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerRegisterLayout = dividerRegisterLayout;
    this.dividerTop = dividerTop;
    this.imageViewInstructor = imageViewInstructor;
    this.textViewCapacity = textViewCapacity;
    this.textViewCapacityLabel = textViewCapacityLabel;
    this.textViewDay = textViewDay;
    this.textViewDescription = textViewDescription;
    this.textViewGrade = textViewGrade;
    this.textViewInstructor = textViewInstructor;
    this.textViewInstructorLabel = textViewInstructorLabel;
    this.textViewLocation = textViewLocation;
    this.textViewLocationLabel = textViewLocationLabel;
    this.textViewMonth = textViewMonth;
    this.textViewName = textViewName;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReusableIltSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent; the root's own layout_ attributes then
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReusableIltSessionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater hands back the layout root, which bind
    // requires, instead of the parent.
    View root = inflater.inflate(R.layout.reusable_ilt_session, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The view is added before bind
      // runs, so if bind then throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReusableIltSessionBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved; after a break it still holds the id that was not found, which
    // the error path turns into a name.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the throw, so
    // lookups stop at the first absent child and the rest are never attempted.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.bottom_layout_register;
      FrameLayout bottomLayoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRegister == null) {
        break missingId;
      }

      id = R.id.button_action;
      // findChildViewById returns a value typed by the target variable. A view found under this id
      // that is not a MorphableButton therefore fails with ClassCastException at this assignment
      // instead of returning null.
      MorphableButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_add_to_calendar;
      AppCompatImageView buttonAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCalendar == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.divider_register_layout;
      View dividerRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerRegisterLayout == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.image_view_instructor;
      ShapeableImageView imageViewInstructor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInstructor == null) {
        break missingId;
      }

      id = R.id.text_view_capacity;
      AppCompatTextView textViewCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCapacity == null) {
        break missingId;
      }

      id = R.id.text_view_capacity_label;
      AppCompatTextView textViewCapacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCapacityLabel == null) {
        break missingId;
      }

      id = R.id.text_view_day;
      AppCompatTextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      AppCompatTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_grade;
      AppCompatTextView textViewGrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewGrade == null) {
        break missingId;
      }

      id = R.id.text_view_instructor;
      AppCompatTextView textViewInstructor = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstructor == null) {
        break missingId;
      }

      id = R.id.text_view_instructor_label;
      AppCompatTextView textViewInstructorLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstructorLabel == null) {
        break missingId;
      }

      id = R.id.text_view_location;
      AppCompatTextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.text_view_location_label;
      AppCompatTextView textViewLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationLabel == null) {
        break missingId;
      }

      id = R.id.text_view_month;
      AppCompatTextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      AppCompatTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      AppCompatTextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all twenty-two lookups succeed, so a root of
      // another class is reported as a ClassCastException, not as a missing view.
      return new ReusableIltSessionBinding((ConstraintLayout) rootView, barrierBottom, barrierTop,
          bottomLayoutRegister, buttonAction, buttonAddToCalendar, dividerBottom, dividerMiddle,
          dividerRegisterLayout, dividerTop, imageViewInstructor, textViewCapacity,
          textViewCapacityLabel, textViewDay, textViewDescription, textViewGrade,
          textViewInstructor, textViewInstructorLabel, textViewLocation, textViewLocationLabel,
          textViewMonth, textViewName, textViewTime);
    }
    // Worked case: a root lacking only text_view_grade resolves the first fourteen ids and breaks
    // on the fifteenth, and the message ends in the full resource name for id/text_view_grade.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so a root lacking several children needs repeated
    // runs to find them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
