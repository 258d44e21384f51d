/*
 * Binds the discussion list layout: a recycler view of discussions, an included sort menu wrapped
 * in LayoutSortDiscussionsMenuBinding, a plain overlay view, a refresh wrapper and a custom top
 * toolbar. inflate creates the tree without attaching it and passes the root to bind. bind
 * resolves the five children in order and either returns them all or throws with the first missing
 * name.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

public final class FragmentDiscussionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView discussionsRecyclerView;

  @NonNull
  public final LayoutSortDiscussionsMenuBinding menuSortDiscussions;

  /**
   * Held as a bare View, so only View methods such as visibility and click handling are available
   * without a cast.
   */
  @NonNull
  public final View overlaySort;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarTop toolbarTop;

  public FragmentDiscussionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView discussionsRecyclerView,
      @NonNull LayoutSortDiscussionsMenuBinding menuSortDiscussions,
      @NonNull View overlaySort,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarTop toolbarTop) {
    this.rootView = rootView;
    this.discussionsRecyclerView = discussionsRecyclerView;
    this.menuSortDiscussions = menuSortDiscussions;
    this.overlaySort = overlaySort;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout parameters here. addView then attaches the root when
    // requested, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_discussion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discussions_recycler_view;
      RecyclerView discussionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (discussionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_sort_discussions;
      // The trailing underscore separates the raw included root from the binding that wraps it;
      // the raw view is not kept.
      View menuSortDiscussions_ = ViewBindings.findChildViewById(rootView, id);
      if (menuSortDiscussions_ == null) {
        break missingId;
      }
      LayoutSortDiscussionsMenuBinding menuSortDiscussions = LayoutSortDiscussionsMenuBinding.bind(menuSortDiscussions_);

      id = R.id.overlay_sort;
      View overlaySort = ViewBindings.findChildViewById(rootView, id);
      if (overlaySort == null) {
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

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentDiscussionListBinding((ConstraintLayout) rootView, discussionsRecyclerView,
          menuSortDiscussions, overlaySort, swipeRefreshLayout, toolbarTop);
    }
    // The resource name comes from whichever ID was assigned last, e.g. discussions_recycler_view
    // when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
