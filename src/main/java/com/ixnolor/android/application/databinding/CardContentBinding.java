/*
 * Holds typed references to the course card's content views, set once through the constructor and
 * read through public final fields, with the ConstraintLayout root reachable only through getRoot.
 * Instances come only from the constructor, so the caller finds each view itself and passes it in.
 */
package com.ixnolor.android.application.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.core.application.legacy.util.view.FadingEdgeTextView;

/**
 * The views of the course list card's content (id content in item_course_list), bound by
 * CoursesAdapter. button_resume and course_divider are optional.
 */
public final class CardContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned from buttonResume and may be null, so check it before calling any method on it.
   */
  @Nullable
  public final Button button;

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
  public final FadingEdgeTextView textDescription;

  @NonNull
  public final Flow textGroup;

  @NonNull
  public final TextView textTitle;

  /**
   * courseDivider, guidelineEnd and guidelineStart get no field, so code needing them must look
   * them up from the root; every other argument goes to the field for the same view.
   */
  public CardContentBinding(@NonNull ConstraintLayout rootView, @Nullable Button buttonResume,
      @Nullable View courseDivider, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ShapeableImageView image,
      @NonNull ImageView imageStatus, @NonNull TextView progressPercentage,
      @NonNull ProgressBar progressbar, @NonNull AppCompatTextView textAvailability,
      @NonNull FadingEdgeTextView textDescription, @NonNull Flow textGroup,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.button = buttonResume;
    this.image = image;
    this.imageStatus = imageStatus;
    this.progressPercentage = progressPercentage;
    this.progressbar = progressbar;
    this.textAvailability = textAvailability;
    this.textDescription = textDescription;
    this.textGroup = textGroup;
    this.textTitle = textTitle;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrower than ViewBinding's View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
