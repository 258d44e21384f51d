/*
 * Holds typed references to the views of the toolbar_bottom_assignment_buttons layout: a
 * LinearLayout root with cancel and reply buttons and a loading indicator image. It is built
 * either by inflating the layout, which passes the new root on to bind, or by calling bind on an
 * existing root. bind throws a NullPointerException naming the first required view that is
 * missing.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ToolbarBottomAssignmentButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonReply;

  @NonNull
  public final AppCompatImageView loadingIndicatorView;

  public ToolbarBottomAssignmentButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel,
      @NonNull Button buttonReply,
      @NonNull AppCompatImageView loadingIndicatorView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonReply = buttonReply;
    this.loadingIndicatorView = loadingIndicatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBottomAssignmentButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBottomAssignmentButtonsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the view is added
    // by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_bottom_assignment_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBottomAssignmentButtonsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labelled block can report exactly which
    // of the three views was missing; cancel is checked first, then reply, then the indicator.
    int id;
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_reply;
      Button buttonReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonReply == null) {
        break missingId;
      }

      id = R.id.loading_indicator_view;
      AppCompatImageView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ToolbarBottomAssignmentButtonsBinding((LinearLayout) rootView, buttonCancel,
          buttonReply, loadingIndicatorView);
    }
    // Builds the message from the id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
