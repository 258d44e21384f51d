/*
 * Holds a FrameLayout root with a RecyclerView and a SwipeRefreshLayout, each set once in the
 * constructor. Callers reach the list and its pull-to-refresh container directly, and getRoot
 * returns the FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public FrameRecyclerBinding(FrameLayout rootView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
