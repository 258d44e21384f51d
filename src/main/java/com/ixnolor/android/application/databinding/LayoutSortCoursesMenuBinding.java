/*
 * Holds typed references to the four sort buttons and the container of
 * R.layout.layout_sort_courses_menu, under a FrameLayout root. The inflate methods create the tree
 * and hand its root to bind. bind finds each view by ID in a fixed order and returns an unchanging
 * instance only when all five are present. Otherwise it throws, naming the first ID it could not
 * find.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class LayoutSortCoursesMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a FrameLayout, distinct from the inner container LinearLayout
   * below.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved through R.id.container. The ID constant is shared by the other sort menu layouts, but
   * each bind searches only under its own root, so they do not collide.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button sortAlphabeticalButton;

  @NonNull
  public final Button sortCategoryButton;

  @NonNull
  public final Button sortLastAccessedButton;

  @NonNull
  public final Button sortProgressButton;

  public LayoutSortCoursesMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull Button sortAlphabeticalButton,
      @NonNull Button sortCategoryButton,
      @NonNull Button sortLastAccessedButton,
      @NonNull Button sortProgressButton) {
    this.rootView = rootView;
    this.container = container;
    this.sortAlphabeticalButton = sortAlphabeticalButton;
    this.sortCategoryButton = sortCategoryButton;
    this.sortLastAccessedButton = sortLastAccessedButton;
    this.sortProgressButton = sortProgressButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortCoursesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes are ignored and the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortCoursesMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the root view instead of the parent.
    View root = inflater.inflate(R.layout.layout_sort_courses_menu, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortCoursesMenuBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID of the first absent view.
    int id;
    missingId: {
      id = R.id.container;
      // The returned view is cast to the declared type when assigned, so a view with this ID that
      // is not a LinearLayout throws ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sort_alphabetical_button;
      Button sortAlphabeticalButton = ViewBindings.findChildViewById(rootView, id);
      if (sortAlphabeticalButton == null) {
        break missingId;
      }

      id = R.id.sort_category_button;
      Button sortCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (sortCategoryButton == null) {
        break missingId;
      }

      id = R.id.sort_last_accessed_button;
      Button sortLastAccessedButton = ViewBindings.findChildViewById(rootView, id);
      if (sortLastAccessedButton == null) {
        break missingId;
      }

      id = R.id.sort_progress_button;
      Button sortProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (sortProgressButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new LayoutSortCoursesMenuBinding((FrameLayout) rootView, container,
          sortAlphabeticalButton, sortCategoryButton, sortLastAccessedButton, sortProgressButton);
    }
    // Example: if sort_last_accessed_button is absent, three views are found first and the
    // exception names that ID. sort_progress_button is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
