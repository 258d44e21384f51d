/*
 * Binds the unified search layout: a ConstraintLayout root with a search bar, a tab layout, a
 * ViewPager2, a RecyclerView, a button that clears recent searches, a FrameLayout and a
 * ConstraintLayout Group. The inflate overloads build the tree from
 * R.layout.fragment_unified_search and pass it to bind. bind resolves seven children in order and
 * returns an instance only if all are found.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.SearchBar;

public final class FragmentUnifiedSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRecentSearchesClear;

  /**
   * A ConstraintLayout Group applies visibility and similar settings to the views it references,
   * so changing it affects all of them at once.
   */
  @NonNull
  public final Group groupSearchResults;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout viewClearAll;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentUnifiedSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRecentSearchesClear,
      @NonNull Group groupSearchResults,
      @NonNull RecyclerView recyclerView,
      @NonNull SearchBar searchBar,
      @NonNull TabLayout tabLayout,
      @NonNull FrameLayout viewClearAll,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonRecentSearchesClear = buttonRecentSearchesClear;
    this.groupSearchResults = groupSearchResults;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.viewClearAll = viewClearAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnifiedSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the call returns the layout root rather than the parent. The parent only
    // contributes layout params, and a true attachToParent needs a parent to add the root to.
    View root = inflater.inflate(R.layout.fragment_unified_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedSearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the ID sought, and the lines after the block report
    // it, so the first absent view in this order is the one named.
    missingId: {
      id = R.id.button_recent_searches_clear;
      Button buttonRecentSearchesClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecentSearchesClear == null) {
        break missingId;
      }

      id = R.id.group_search_results;
      // Group is found by ID like any child, since it is a View placed in the layout.
      Group groupSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchResults == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_clear_all;
      FrameLayout viewClearAll = ViewBindings.findChildViewById(rootView, id);
      if (viewClearAll == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentUnifiedSearchBinding((ConstraintLayout) rootView,
          buttonRecentSearchesClear, groupSearchResults, recyclerView, searchBar, tabLayout,
          viewClearAll, viewPager);
    }
    // The resource name reads better than the raw int ID in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
