/*
 * Groups the views of a search screen under a ConstraintLayout root: a FrameLayout, a SearchBar, a
 * SwipeRefreshLayout, a ToolbarTop and a RecyclerView. All are final and assigned once in the
 * constructor, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.SearchBar;

import androidx.viewbinding.ViewBinding;

public final class SearchRefreshBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frame;

  public final SearchBar searchBar;

  public final SwipeRefreshLayout swipeRefresh;

  public final ToolbarTop toolbar;

  public final RecyclerView recyclerView;

  /**
   * Arguments are positional, and several share a type: two FrameLayouts, two Guidelines and two
   * plain Views. A swapped pair still compiles, so keep frame as the second parameter and
   * progressContainer as the sixth.
   */
  public SearchRefreshBinding(ConstraintLayout rootView, FrameLayout frame,
      Guideline guidelineEnd, Guideline guidelineStart, SearchBar searchBar,
      FrameLayout progressContainer, View dividerLine, SwipeRefreshLayout swipeRefresh,
      ToolbarTop toolbar, View bottomSpacer, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.frame = frame;
    this.searchBar = searchBar;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
