/*
 * Binds the test screen layout: a ConstraintLayout root with next and previous buttons, a
 * countdown progress bar, a position text, top and bottom toolbars, a ViewPager2 and an included
 * loading overlay. The inflate overloads build the tree from R.layout.fragment_test and pass it to
 * bind, which finds eight children in a fixed order. Unlike the other fields, overlayLoading is
 * not a view. It is a nested OverlayProgressBinding, built by passing the found overlay view to
 * that class's bind.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import ui.binding.OverlayProgressBinding;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  /**
   * Holds the binding created from the overlay_loading view, not the view itself.
   */
  @NonNull
  public final OverlayProgressBinding overlayLoading;

  @NonNull
  public final ProgressBar progressCountDown;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final ConstraintLayout toolbarBottom;

  @NonNull
  public final ToolbarTop toolbarTop;

  @NonNull
  public final ViewPager2 viewPagerUnit;

  public FragmentTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext,
      @NonNull Button buttonPrevious,
      @NonNull OverlayProgressBinding overlayLoading,
      @NonNull ProgressBar progressCountDown,
      @NonNull TextView textPosition,
      @NonNull ConstraintLayout toolbarBottom,
      @NonNull ToolbarTop toolbarTop,
      @NonNull ViewPager2 viewPagerUnit) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.overlayLoading = overlayLoading;
    this.progressCountDown = progressCountDown;
    this.textPosition = textPosition;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
    this.viewPagerUnit = viewPagerUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the layout root as the return value. The parent, if given, only provides
    // layout params, and addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out with id still holding the ID that was sought, and the code
    // after the block turns that ID into the exception message.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_previous;
      Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.overlay_loading;
      // Fetched as a plain View because the field holds a binding. The null check must come first
      // so that bind below is only called on a found view.
      View overlayLoading_ = ViewBindings.findChildViewById(rootView, id);
      if (overlayLoading_ == null) {
        break missingId;
      }
      // The overlay's binding is created before the remaining lookups, so anything
      // OverlayProgressBinding.bind throws surfaces ahead of a missing later view.
      OverlayProgressBinding overlayLoading = OverlayProgressBinding.bind(overlayLoading_);

      id = R.id.progress_count_down;
      ProgressBar progressCountDown = ViewBindings.findChildViewById(rootView, id);
      if (progressCountDown == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      // toolbar_bottom is a ConstraintLayout here; a different view type fails this assignment
      // with ClassCastException.
      ConstraintLayout toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      ToolbarTop toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.view_pager_unit;
      ViewPager2 viewPagerUnit = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerUnit == null) {
        break missingId;
      }

      return new FragmentTestBinding((ConstraintLayout) rootView, buttonNext, buttonPrevious,
          overlayLoading, progressCountDown, textPosition, toolbarBottom, toolbarTop,
          viewPagerUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
