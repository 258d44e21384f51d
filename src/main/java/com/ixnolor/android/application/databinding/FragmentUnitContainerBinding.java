/*
 * Binds the fragment_unit_container layout, a ConstraintLayout root with five children: a
 * FrameLayout container, a Group, a ProgressBar, a SpinnerWithMessage and a TextView. inflate
 * passes the new tree to bind, which looks up each id in order and builds the binding only once
 * all of them are found, otherwise throwing a NullPointerException that names the first missing
 * id.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

public final class FragmentUnitContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerUnit;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so one call on this
   * field can show or hide several children together.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Custom view type; the generic lookup casts to it on assignment, so a mismatched class in the
   * layout raises a ClassCastException.
   */
  @NonNull
  public final SpinnerWithMessage progressSpinner;

  @NonNull
  public final TextView textProgress;

  public FragmentUnitContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerUnit,
      @NonNull Group groupProgress,
      @NonNull ProgressBar progressBar,
      @NonNull SpinnerWithMessage progressSpinner,
      @NonNull TextView textProgress) {
    this.rootView = rootView;
    this.containerUnit = containerUnit;
    this.groupProgress = groupProgress;
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.textProgress = textProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitContainerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater, so root is the layout's own root; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitContainerBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path can read which lookup failed.
    int id;
    missingId: {
      id = R.id.container_unit;
      FrameLayout containerUnit = ViewBindings.findChildViewById(rootView, id);
      if (containerUnit == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      SpinnerWithMessage progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      return new FragmentUnitContainerBinding((ConstraintLayout) rootView, containerUnit,
          groupProgress, progressBar, progressSpinner, textProgress);
    }
    // Example: with container_unit and group_progress present but progress_bar absent, id still
    // holds R.id.progress_bar here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
