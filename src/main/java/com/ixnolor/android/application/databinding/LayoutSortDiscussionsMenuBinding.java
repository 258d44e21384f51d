/*
 * Holds typed references to a container and three sort buttons from
 * R.layout.layout_sort_discussions_menu, under a FrameLayout root. inflate creates the tree and
 * passes its root to bind, which looks up each view by ID in order. bind returns an instance only
 * when every view is found, and otherwise throws with the first missing ID.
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

public final class LayoutSortDiscussionsMenuBinding implements ViewBinding {
  /**
   * Private outer FrameLayout returned by getRoot. The container field is a separate LinearLayout
   * inside it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button sortMostActiveEverButton;

  @NonNull
  public final Button sortMostActiveRecentlyButton;

  @NonNull
  public final Button sortRecentButton;

  public LayoutSortDiscussionsMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container,
      @NonNull Button sortMostActiveEverButton,
      @NonNull Button sortMostActiveRecentlyButton,
      @NonNull Button sortRecentButton) {
    this.rootView = rootView;
    this.container = container;
    this.sortMostActiveEverButton = sortMostActiveEverButton;
    this.sortMostActiveRecentlyButton = sortMostActiveRecentlyButton;
    this.sortRecentButton = sortRecentButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortDiscussionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent LayoutParams, because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortDiscussionsMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the result is the inflated root and attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.layout_sort_discussions_menu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortDiscussionsMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failing lookup breaks here, skipping the return, and id keeps the ID that failed.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sort_most_active_ever_button;
      Button sortMostActiveEverButton = ViewBindings.findChildViewById(rootView, id);
      if (sortMostActiveEverButton == null) {
        break missingId;
      }

      id = R.id.sort_most_active_recently_button;
      Button sortMostActiveRecentlyButton = ViewBindings.findChildViewById(rootView, id);
      if (sortMostActiveRecentlyButton == null) {
        break missingId;
      }

      id = R.id.sort_recent_button;
      Button sortRecentButton = ViewBindings.findChildViewById(rootView, id);
      if (sortRecentButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutSortDiscussionsMenuBinding((FrameLayout) rootView, container,
          sortMostActiveEverButton, sortMostActiveRecentlyButton, sortRecentButton);
    }
    // Example: with sort_most_active_recently_button missing, container and the first button are
    // found, and the exception names that ID without checking sort_recent_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
