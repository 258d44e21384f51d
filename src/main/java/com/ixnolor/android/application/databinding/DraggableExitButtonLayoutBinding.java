/*
 * Binds the draggable_exit_button_layout: a FrameLayout root holding an exit ImageButton and four
 * ImageViews named for the top, bottom, start and end arrows. inflate turns the layout resource
 * into views and hands the root to bind, which requires all five children and otherwise throws a
 * NullPointerException with the id of the first one not found.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class DraggableExitButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final ImageButton buttonExit;

  @NonNull
  public final ImageView endArrow;

  @NonNull
  public final ImageView startArrow;

  @NonNull
  public final ImageView topArrow;

  public DraggableExitButtonLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bottomArrow,
      @NonNull ImageButton buttonExit,
      @NonNull ImageView endArrow,
      @NonNull ImageView startArrow,
      @NonNull ImageView topArrow) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.buttonExit = buttonExit;
    this.endArrow = endArrow;
    this.startArrow = startArrow;
    this.topArrow = topArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggableExitButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is returned unattached and without parent-dependent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggableExitButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the new root rather than parent.
    View root = inflater.inflate(R.layout.draggable_exit_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggableExitButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom arrow, exit button, end, start, top; the first failure
    // breaks here with id still set to it, e.g. a layout lacking both start_arrow and top_arrow
    // reports start_arrow.
    missingId: {
      id = R.id.bottom_arrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.button_exit;
      ImageButton buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.end_arrow;
      ImageView endArrow = ViewBindings.findChildViewById(rootView, id);
      if (endArrow == null) {
        break missingId;
      }

      id = R.id.start_arrow;
      ImageView startArrow = ViewBindings.findChildViewById(rootView, id);
      if (startArrow == null) {
        break missingId;
      }

      id = R.id.top_arrow;
      ImageView topArrow = ViewBindings.findChildViewById(rootView, id);
      if (topArrow == null) {
        break missingId;
      }

      // Only reached when all five views were found; the root must be a FrameLayout or this cast
      // throws.
      return new DraggableExitButtonLayoutBinding((FrameLayout) rootView, bottomArrow, buttonExit,
          endArrow, startArrow, topArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
