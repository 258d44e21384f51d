/*
 * Holds typed references to a container and two sort buttons from R.layout.layout_sort_posts_menu,
 * with a FrameLayout root. The inflate methods produce the tree and delegate to bind. bind finds
 * each view by ID in a fixed order and either returns the instance or throws, naming the first
 * absent ID.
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

public final class LayoutSortPostsMenuBinding implements ViewBinding {
  /**
   * Private outer FrameLayout, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button sortMostLikesButton;

  @NonNull
  public final Button sortRecentButton;

  public LayoutSortPostsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull Button sortMostLikesButton,
      @NonNull Button sortRecentButton) {
    this.rootView = rootView;
    this.container = container;
    this.sortMostLikesButton = sortMostLikesButton;
    this.sortRecentButton = sortRecentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortPostsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the root are dropped and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortPostsMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so this returns the root view rather than the parent.
    View root = inflater.inflate(R.layout.layout_sort_posts_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortPostsMenuBinding bind(@NonNull View rootView) {
    int id;
    // Reached only when all three lookups succeed. Any failure breaks to the exception with id set
    // to that view's ID.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sort_most_likes_button;
      Button sortMostLikesButton = ViewBindings.findChildViewById(rootView, id);
      if (sortMostLikesButton == null) {
        break missingId;
      }

      id = R.id.sort_recent_button;
      Button sortRecentButton = ViewBindings.findChildViewById(rootView, id);
      if (sortRecentButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new LayoutSortPostsMenuBinding((FrameLayout) rootView, container, sortMostLikesButton,
          sortRecentButton);
    }
    // Example: if sort_most_likes_button is absent, id is R.id.sort_most_likes_button and
    // sort_recent_button is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
