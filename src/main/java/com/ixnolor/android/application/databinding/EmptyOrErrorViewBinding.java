/*
 * Binds the empty_or_error_view layout, whose retry button, title text and image are all required:
 * bind finds them by id and returns a binding around the ConstraintLayout root, or throws a
 * NullPointerException naming the first missing id. inflate builds the view from the layout and,
 * if asked, adds it to parent itself.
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

public final class EmptyOrErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView image;

  public EmptyOrErrorViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetry,
      @NonNull TextView errorTitle,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.errorTitle = errorTitle;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyOrErrorViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_or_error_view, parent, false);
    // The manual addView needs a non-null parent; the one-argument inflate never reaches it
    // because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyOrErrorViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception after the block can report it.
    int id;
    missingId: {
      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // Looked up last, so a missing image is reported only when the retry button and title were
      // found.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new EmptyOrErrorViewBinding((ConstraintLayout) rootView, buttonRetry, errorTitle,
          image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
