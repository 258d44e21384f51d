/*
 * Binds the single-discussion layout: the comment_trigger_edit_text EditText, an included
 * post-sort menu, an overlay, the replies recycler view, a refresh wrapper and a custom top
 * toolbar. bind checks the six children one by one and wraps the menu via
 * LayoutSortPostsMenuBinding.bind, building the instance only after every check passes. Any gap
 * throws a NullPointerException naming the missing ID. inflate builds the tree and defers to bind,
 * so both paths share the same checks.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

public final class FragmentDiscussionSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commentTriggerEditText;

  @NonNull
  public final LayoutSortPostsMenuBinding menuSortPosts;

  @NonNull
  public final View overlaySort;

  @NonNull
  public final RecyclerView repliesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarTop toolbarTop;

  public FragmentDiscussionSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentTriggerEditText,
      @NonNull LayoutSortPostsMenuBinding menuSortPosts,
      @NonNull View overlaySort,
      @NonNull RecyclerView repliesRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ToolbarTop toolbarTop) {
    this.rootView = rootView;
    this.commentTriggerEditText = commentTriggerEditText;
    this.menuSortPosts = menuSortPosts;
    this.overlaySort = overlaySort;
    this.repliesRecyclerView = repliesRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionSingleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated detached and attached afterwards only on request; the binding
    // returned holds the same root either way.
    View root = inflater.inflate(R.layout.fragment_discussion_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionSingleBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacks comment_trigger_edit_text, the break fires at once and the message names
    // that ID; later children are never looked up.
    missingId: {
      id = R.id.comment_trigger_edit_text;
      EditText commentTriggerEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentTriggerEditText == null) {
        break missingId;
      }

      id = R.id.menu_sort_posts;
      View menuSortPosts_ = ViewBindings.findChildViewById(rootView, id);
      if (menuSortPosts_ == null) {
        break missingId;
      }
      // The menu is wrapped right after it is found, so an exception from the nested bind stops
      // this method before overlay_sort is checked.
      LayoutSortPostsMenuBinding menuSortPosts = LayoutSortPostsMenuBinding.bind(menuSortPosts_);

      id = R.id.overlay_sort;
      View overlaySort = ViewBindings.findChildViewById(rootView, id);
      if (overlaySort == null) {
        break missingId;
      }

      id = R.id.replies_recycler_view;
      RecyclerView repliesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (repliesRecyclerView == null) {
        break missingId;
      }

      // The refresh wrapper ID has the same name as in the other screens, but the search covers
      // only this root's children.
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

      // The cast fixes the root type to ConstraintLayout to match getRoot; another root type
      // throws here.
      return new FragmentDiscussionSingleBinding((ConstraintLayout) rootView,
          commentTriggerEditText, menuSortPosts, overlaySort, repliesRecyclerView,
          swipeRefreshLayout, toolbarTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown, not returned, so callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
