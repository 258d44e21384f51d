/*
 * Binds the fragment_unit layout: a ConstraintLayout root plus eleven children that include
 * navigation buttons, two DefaultSheetView sheets, a ToolbarTop and a ViewPager2. inflate builds
 * the tree and hands it to bind, which resolves the ids one after another and constructs the
 * binding only when every one is present. The first id that cannot be found becomes a
 * NullPointerException carrying that resource's name, so callers never receive a partly filled
 * binding.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

public final class FragmentUnitBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, and bind supplies it by casting the view it
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonExitFullScreen;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final FrameLayout containerAlternativeBottomToolbar;

  @NonNull
  public final FrameLayout containerBottom;

  @NonNull
  public final ProgressBar progressCountDown;

  /**
   * Both sheet fields share the DefaultSheetView type and are told apart only by id, so bind's id
   * order, not the type, decides which view lands in which field.
   */
  @NonNull
  public final DefaultSheetView sheetFeedback;

  @NonNull
  public final DefaultSheetView sheetQuestion;

  @NonNull
  public final ConstraintLayout toolbarBottom;

  /**
   * Custom toolbar class; the lookup result is cast to this type when assigned, so a layout that
   * declares another class under toolbar_top fails with a ClassCastException.
   */
  @NonNull
  public final ToolbarTop toolbarTop;

  @NonNull
  public final ViewPager2 viewPagerUnit;

  /**
   * Only assigns fields, with no null checks; bind is the path that guarantees every argument
   * exists.
   */
  public FragmentUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonExitFullScreen,
      @NonNull Button buttonNext,
      @NonNull Button buttonPrevious,
      @NonNull FrameLayout containerAlternativeBottomToolbar,
      @NonNull FrameLayout containerBottom,
      @NonNull ProgressBar progressCountDown,
      @NonNull DefaultSheetView sheetFeedback,
      @NonNull DefaultSheetView sheetQuestion,
      @NonNull ConstraintLayout toolbarBottom,
      @NonNull ToolbarTop toolbarTop,
      @NonNull ViewPager2 viewPagerUnit) {
    this.rootView = rootView;
    this.buttonExitFullScreen = buttonExitFullScreen;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.containerAlternativeBottomToolbar = containerAlternativeBottomToolbar;
    this.containerBottom = containerBottom;
    this.progressCountDown = progressCountDown;
    this.sheetFeedback = sheetFeedback;
    this.sheetQuestion = sheetQuestion;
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
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root itself;
    // attaching, if requested, is done just below with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; when a lookup fails it still holds that id after the
    // block ends.
    int id;
    // Labeled block used as an early exit: any null lookup breaks to the error path, and success
    // leaves through the return inside it.
    missingId: {
      id = R.id.button_exit_full_screen;
      ImageButton buttonExitFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonExitFullScreen == null) {
        break missingId;
      }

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

      id = R.id.container_alternative_bottom_toolbar;
      FrameLayout containerAlternativeBottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (containerAlternativeBottomToolbar == null) {
        break missingId;
      }

      id = R.id.container_bottom;
      FrameLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = R.id.progress_count_down;
      ProgressBar progressCountDown = ViewBindings.findChildViewById(rootView, id);
      if (progressCountDown == null) {
        break missingId;
      }

      id = R.id.sheet_feedback;
      DefaultSheetView sheetFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sheetFeedback == null) {
        break missingId;
      }

      id = R.id.sheet_question;
      DefaultSheetView sheetQuestion = ViewBindings.findChildViewById(rootView, id);
      if (sheetQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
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

      // The root cast happens only after all eleven children are found, so a missing child is
      // reported before a wrong root class would be.
      return new FragmentUnitBinding((ConstraintLayout) rootView, buttonExitFullScreen, buttonNext,
          buttonPrevious, containerAlternativeBottomToolbar, containerBottom, progressCountDown,
          sheetFeedback, sheetQuestion, toolbarBottom, toolbarTop, viewPagerUnit);
    }
    // Example: if the layout has every id except view_pager_unit, the first ten lookups succeed,
    // the eleventh breaks with id set to R.id.view_pager_unit, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
