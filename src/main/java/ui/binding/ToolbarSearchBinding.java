/*
 * Binds a search screen whose FrameLayout root holds a content container, a results RecyclerView,
 * a SearchBar and a ToolbarTop. bind resolves seven children by id in a fixed order and stops at
 * the first one absent, throwing a NullPointerException that names it. Otherwise it passes them
 * all to the constructor, which keeps the container, list, search bar and toolbar in final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.SearchBar;

import androidx.viewbinding.ViewBinding;
import app.util3.MiscUtils;

public final class ToolbarSearchBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ConstraintLayout containerContent;

  public final RecyclerView recyclerView;

  public final SearchBar searchBar;

  public final ToolbarTop toolbar;

  public ToolbarSearchBinding(FrameLayout rootView, ConstraintLayout container,
      Guideline guidelineEnd, Guideline guidelineStart, RecyclerView recyclerView,
      SearchBar searchBar, View searchDivider, ToolbarTop toolbar) {
    this.rootView = rootView;
    this.containerContent = container;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups run in this order: container_content, guideline_end, guideline_start,
   * recycler_view_results, search_bar, search_divider, toolbar. If both guideline_end and
   * search_bar are missing, the error names guideline_end, because that check comes first.
   */
  public static ToolbarSearchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container_content;
      ConstraintLayout container = (ConstraintLayout) MiscUtils.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The guidelines and the divider are required children as well: a layout without any one of
      // them makes bind throw.
      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) MiscUtils.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) MiscUtils.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.recycler_view_results;
      RecyclerView recyclerView = (RecyclerView) MiscUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = (SearchBar) MiscUtils.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // searchDivider is looked up as a plain View, so a view of any type with this id passes the
      // check.
      id = R.id.search_divider;
      View searchDivider = MiscUtils.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarTop toolbar = (ToolbarTop) MiscUtils.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast is the last step, so a root of another type throws ClassCastException
      // only after all seven children were found.
      return new ToolbarSearchBinding((FrameLayout) rootView, container, guidelineEnd,
          guidelineStart, recyclerView, searchBar, searchDivider, toolbar);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
