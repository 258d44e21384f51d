/*
 * Holds typed references to the views of the sheet_layout_default layout: a FrameLayout root with
 * a close button, a NestedScrollView and its LinearLayout content, a ScrollableSheetLayout and a
 * background overlay view. Callers either inflate the layout, which passes the new root on to
 * bind, or call bind on a root they already have. bind looks up each required child by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.impl.ScrollableSheetLayout;

public final class SheetLayoutDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonCloseSheet;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final NestedScrollView scrollViewSheet;

  @NonNull
  public final ScrollableSheetLayout scrollableSheetLayout;

  @NonNull
  public final View sheetBackgroundOverlay;

  /**
   * Stores the views exactly as given, with no checks, so a direct caller must pass the matching
   * views of one inflated layout.
   */
  public SheetLayoutDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonCloseSheet,
      @NonNull LinearLayout scrollContent,
      @NonNull NestedScrollView scrollViewSheet,
      @NonNull ScrollableSheetLayout scrollableSheetLayout,
      @NonNull View sheetBackgroundOverlay) {
    this.rootView = rootView;
    this.buttonCloseSheet = buttonCloseSheet;
    this.scrollContent = scrollContent;
    this.scrollViewSheet = scrollViewSheet;
    this.scrollableSheetLayout = scrollableSheetLayout;
    this.sheetBackgroundOverlay = sheetBackgroundOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLayoutDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLayoutDefaultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters and the view is added by hand below; a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.sheet_layout_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLayoutDefaultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after leaving the labelled block it names the missing
    // view; the lookups run in field order and only the first gap is reported.
    int id;
    missingId: {
      id = R.id.button_close_sheet;
      ImageButton buttonCloseSheet = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseSheet == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.scroll_view_sheet;
      NestedScrollView scrollViewSheet = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewSheet == null) {
        break missingId;
      }

      id = R.id.scrollable_sheet_layout;
      ScrollableSheetLayout scrollableSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableSheetLayout == null) {
        break missingId;
      }

      id = R.id.sheet_background_overlay;
      View sheetBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sheetBackgroundOverlay == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here
      // even when every child was found.
      return new SheetLayoutDefaultBinding((FrameLayout) rootView, buttonCloseSheet, scrollContent,
          scrollViewSheet, scrollableSheetLayout, sheetBackgroundOverlay);
    }
    // getResourceName turns the id into its package-qualified resource name, so the message names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
