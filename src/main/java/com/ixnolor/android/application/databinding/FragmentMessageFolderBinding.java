/*
 * Binds the message folder layout: a FrameLayout root with an inner FrameLayout container, a
 * RecyclerView and a SwipeRefreshLayout. inflate produces the view tree and bind resolves the
 * three children by id in that order. bind then builds the holder, or throws a
 * NullPointerException that names the first id not found.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentMessageFolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found among the root's descendants under container_messages_folder, so it is a separate view
   * from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout containerMessagesFolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentMessageFolderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerMessagesFolder,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.containerMessagesFolder = containerMessagesFolder;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageFolderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageFolderBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup so the message below can name it. With
    // recycler_view missing, the swipe_refresh_layout lookup is skipped.
    missingId: {
      id = R.id.container_messages_folder;
      FrameLayout containerMessagesFolder = ViewBindings.findChildViewById(rootView, id);
      if (containerMessagesFolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null views.
      return new FragmentMessageFolderBinding((FrameLayout) rootView, containerMessagesFolder,
          recyclerView, swipeRefreshLayout);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
