/*
 * Holds typed references to an overlay view, a ProgressBar and a message TextView from
 * R.layout.layout_spinner_with_message, under a FrameLayout root. Inflating creates the tree and
 * passes it to bind. bind resolves the three views by ID in order and throws for the first one
 * that is missing.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class LayoutSpinnerWithMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view class with the ID overlay satisfies the lookup.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ProgressBar spinnerGeneral;

  @NonNull
  public final TextView textSpinner;

  public LayoutSpinnerWithMessageBinding(@NonNull FrameLayout rootView,
      @NonNull View overlay,
      @NonNull ProgressBar spinnerGeneral,
      @NonNull TextView textSpinner) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.spinnerGeneral = spinnerGeneral;
    this.textSpinner = textSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinnerWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root layout attributes are ignored and the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerWithMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the root. A parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_spinner_with_message, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinnerWithMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id naming the missing view. Only full success
    // reaches the return.
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.spinner_general;
      ProgressBar spinnerGeneral = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGeneral == null) {
        break missingId;
      }

      id = R.id.text_spinner;
      TextView textSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textSpinner == null) {
        break missingId;
      }

      // Requires a FrameLayout at the top of the layout, or the cast throws.
      return new LayoutSpinnerWithMessageBinding((FrameLayout) rootView, overlay, spinnerGeneral,
          textSpinner);
    }
    // Example: with spinner_general absent, overlay is found, id is R.id.spinner_general, and
    // text_spinner is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
