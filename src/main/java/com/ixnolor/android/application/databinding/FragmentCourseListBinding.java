/*
 * Gives the course list screen typed access to its container, sort menu, overlay, recycler view,
 * pull-to-refresh wrapper and custom top toolbar. inflate creates the layout detached and hands
 * the root to bind. bind resolves each child in a fixed order and nests the sort menu in its own
 * LayoutSortCoursesMenuBinding. It either returns a fully filled instance or throws, naming the
 * first missing ID.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout courseListContainer;

  @NonNull
  public final LayoutSortCoursesMenuBinding menuSortCourses;

  @NonNull
  public final View overlaySort;

  @NonNull
  public final RecyclerView recyclerViewCourses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarTop toolbarTop;

  public FragmentCourseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout courseListContainer,
      @NonNull LayoutSortCoursesMenuBinding menuSortCourses,
      @NonNull View overlaySort,
      @NonNull RecyclerView recyclerViewCourses,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarTop toolbarTop) {
    this.rootView = rootView;
    this.courseListContainer = courseListContainer;
    this.menuSortCourses = menuSortCourses;
    this.overlaySort = overlaySort;
    this.recyclerViewCourses = recyclerViewCourses;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // returned binding is the same whether or not the root was attached.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_list_container;
      FrameLayout courseListContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseListContainer == null) {
        break missingId;
      }

      id = R.id.menu_sort_courses;
      // The included menu is first found as a plain View under a trailing-underscore name, then
      // wrapped; only the wrapper is kept in the field.
      View menuSortCourses_ = ViewBindings.findChildViewById(rootView, id);
      if (menuSortCourses_ == null) {
        break missingId;
      }
      LayoutSortCoursesMenuBinding menuSortCourses = LayoutSortCoursesMenuBinding.bind(menuSortCourses_);

      id = R.id.overlay_sort;
      View overlaySort = ViewBindings.findChildViewById(rootView, id);
      if (overlaySort == null) {
        break missingId;
      }

      id = R.id.recycler_view_courses;
      RecyclerView recyclerViewCourses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCourses == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      ToolbarTop toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type gives a
      // ClassCastException here, after all child lookups have passed.
      return new FragmentCourseListBinding((ConstraintLayout) rootView, courseListContainer,
          menuSortCourses, overlaySort, recyclerViewCourses, swipeRefreshLayout, toolbarTop);
    }
    // Example: if recycler_view_courses were absent, id still holds that ID from its last
    // assignment. getResourceName turns it into a name ending in id/recycler_view_courses, and the
    // NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
