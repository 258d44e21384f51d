/*
 * Binds a FrameLayout screen that holds a RecyclerView and a SwipeRefreshLayout. bind finds both
 * children by id under the given root, the list first and then the refresh layout, and builds the
 * binding. The constructor stores the refresh view in swipeRefreshLayout, the field callers read.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolor.android.application.R;

import androidx.viewbinding.ViewBinding;
import app.util3.MiscUtils;

public final class RecyclerRefreshBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public RecyclerRefreshBinding(FrameLayout rootView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefresh;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * id is overwritten before each lookup, so a null result breaks out with id naming the absent
   * view. For example, with recycler_view present and swipe_refresh_layout absent, the
   * NullPointerException message ends with swipe_refresh_layout.
   */
  public static RecyclerRefreshBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) MiscUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefresh =
          (SwipeRefreshLayout) MiscUtils.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root cast throws ClassCastException
      // if the bound view is not a FrameLayout.
      return new RecyclerRefreshBinding((FrameLayout) rootView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
