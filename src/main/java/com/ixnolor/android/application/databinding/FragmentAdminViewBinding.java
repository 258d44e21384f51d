/*
 * Binds the fragment_admin_view layout to fifteen required typed fields under a FrameLayout root:
 * the toolbar, a SwipeRefreshLayout, a ScrollView, a statistics container with four
 * StatisticsRowView rows, three TextViews, two divider views and the view-users button with its
 * container. inflate builds the view tree from the layout and passes the root to bind; bind finds
 * every view by id in alphabetical id order and returns the binding only if all are present. The
 * first missing id stops the search and is named in a thrown NullPointerException, so a renamed or
 * removed view fails at bind time.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.administrator.domain_statistics.StatisticsRowView;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

/**
 * Each field is non-null when built through bind, since bind constructs the binding only once
 * every lookup has returned a view; the constructor itself does not check its arguments.
 */
public final class FragmentAdminViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View buttonBackgroundDivider;

  @NonNull
  public final ConstraintLayout statisticsContainer;

  /**
   * The system overview has two rows, first and second, while today and week have one row each.
   */
  @NonNull
  public final StatisticsRowView statisticsSystemOverviewFirst;

  @NonNull
  public final StatisticsRowView statisticsSystemOverviewSecond;

  @NonNull
  public final StatisticsRowView statisticsToday;

  @NonNull
  public final StatisticsRowView statisticsWeek;

  @NonNull
  public final ScrollView statsScrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textSystemOverview;

  @NonNull
  public final TextView textToday;

  @NonNull
  public final TextView textWeek;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final Button viewUsersButton;

  @NonNull
  public final FrameLayout viewUsersButtonContainer;

  /**
   * Arguments map one to one onto fields, in the same order as the lookups in bind.
   */
  public FragmentAdminViewBinding(@NonNull FrameLayout rootView,
      @NonNull View buttonBackgroundDivider,
      @NonNull ConstraintLayout statisticsContainer,
      @NonNull StatisticsRowView statisticsSystemOverviewFirst,
      @NonNull StatisticsRowView statisticsSystemOverviewSecond,
      @NonNull StatisticsRowView statisticsToday,
      @NonNull StatisticsRowView statisticsWeek,
      @NonNull ScrollView statsScrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textSystemOverview,
      @NonNull TextView textToday,
      @NonNull TextView textWeek,
      @NonNull ToolbarTop toolbar,
      @NonNull View topDivider,
      @NonNull Button viewUsersButton,
      @NonNull FrameLayout viewUsersButtonContainer) {
    this.rootView = rootView;
    this.buttonBackgroundDivider = buttonBackgroundDivider;
    this.statisticsContainer = statisticsContainer;
    this.statisticsSystemOverviewFirst = statisticsSystemOverviewFirst;
    this.statisticsSystemOverviewSecond = statisticsSystemOverviewSecond;
    this.statisticsToday = statisticsToday;
    this.statisticsWeek = statisticsWeek;
    this.statsScrollView = statsScrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textSystemOverview = textSystemOverview;
    this.textToday = textToday;
    this.textWeek = textWeek;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.viewUsersButton = viewUsersButton;
    this.viewUsersButtonContainer = viewUsersButtonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdminViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdminViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new FrameLayout root rather than
    // parent; attaching, if requested, is done just below.
    View root = inflater.inflate(R.layout.fragment_admin_view, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdminViewBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up so the exception after the block can name it.
    int id;
    // Each break leaves this block early and skips the remaining lookups; e.g. with both toolbar
    // and top_divider absent only toolbar is reported, because R.id.toolbar is tried first.
    missingId: {
      id = R.id.button_background_divider;
      // findChildViewById searches below the root, not the root itself; a match of the wrong type
      // fails at the assignment with ClassCastException rather than returning null.
      View buttonBackgroundDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundDivider == null) {
        break missingId;
      }

      id = R.id.statistics_container;
      ConstraintLayout statisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContainer == null) {
        break missingId;
      }

      id = R.id.statistics_system_overview_first;
      StatisticsRowView statisticsSystemOverviewFirst = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSystemOverviewFirst == null) {
        break missingId;
      }

      id = R.id.statistics_system_overview_second;
      StatisticsRowView statisticsSystemOverviewSecond = ViewBindings.findChildViewById(rootView, id);
      if (statisticsSystemOverviewSecond == null) {
        break missingId;
      }

      id = R.id.statistics_today;
      StatisticsRowView statisticsToday = ViewBindings.findChildViewById(rootView, id);
      if (statisticsToday == null) {
        break missingId;
      }

      id = R.id.statistics_week;
      StatisticsRowView statisticsWeek = ViewBindings.findChildViewById(rootView, id);
      if (statisticsWeek == null) {
        break missingId;
      }

      id = R.id.stats_scroll_view;
      ScrollView statsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statsScrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_system_overview;
      TextView textSystemOverview = ViewBindings.findChildViewById(rootView, id);
      if (textSystemOverview == null) {
        break missingId;
      }

      id = R.id.text_today;
      TextView textToday = ViewBindings.findChildViewById(rootView, id);
      if (textToday == null) {
        break missingId;
      }

      id = R.id.text_week;
      TextView textWeek = ViewBindings.findChildViewById(rootView, id);
      if (textWeek == null) {
        break missingId;
      }

      // The layout must declare a ToolbarTop under this id for the assignment to succeed; another
      // view type here throws rather than breaking out.
      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view_users_button;
      Button viewUsersButton = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersButton == null) {
        break missingId;
      }

      id = R.id.view_users_button_container;
      FrameLayout viewUsersButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersButtonContainer == null) {
        break missingId;
      }

      // Reached only with all fifteen views found; the root must be a FrameLayout for this cast to
      // succeed.
      return new FragmentAdminViewBinding((FrameLayout) rootView, buttonBackgroundDivider,
          statisticsContainer, statisticsSystemOverviewFirst, statisticsSystemOverviewSecond,
          statisticsToday, statisticsWeek, statsScrollView, swipeRefreshLayout, textSystemOverview,
          textToday, textWeek, toolbar, topDivider, viewUsersButton, viewUsersButtonContainer);
    }
    // getResourceName expands the failing id into its full resource name, so a missing
    // view_users_button is reported with its package and id type, which points to the entry in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
