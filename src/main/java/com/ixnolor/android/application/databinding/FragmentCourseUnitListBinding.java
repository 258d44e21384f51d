/*
 * Binds the course unit list layout: a resume button, and three frame containers for a bottom bar,
 * a download-all control and download progress. It also holds a progress bar, the unit recycler
 * view and a refresh wrapper. bind fetches all seven children in declaration order and builds the
 * instance only once every one is present, so an instance returned by bind holds no null view.
 * inflate is a thin front end that creates the tree and calls bind.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentCourseUnitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonResume;

  @NonNull
  public final FrameLayout containerBottomBar;

  @NonNull
  public final FrameLayout containerDownloadAll;

  @NonNull
  public final FrameLayout containerDownloadProgress;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final RecyclerView recyclerViewUnits;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor does no checks and only stores its arguments; bind is the path that makes sure
   * each view exists.
   */
  public FragmentCourseUnitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonResume,
      @NonNull FrameLayout containerBottomBar,
      @NonNull FrameLayout containerDownloadAll,
      @NonNull FrameLayout containerDownloadProgress,
      @NonNull ProgressBar progressDownload,
      @NonNull RecyclerView recyclerViewUnits,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.buttonResume = buttonResume;
    this.containerBottomBar = containerBottomBar;
    this.containerDownloadAll = containerDownloadAll;
    this.containerDownloadProgress = containerDownloadProgress;
    this.progressDownload = progressDownload;
    this.recyclerViewUnits = recyclerViewUnits;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseUnitListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the root available
    // to bind in both cases. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_course_unit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseUnitListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on any null result the break leaves id pointing at
    // the view that was missing. The return inside the block is the only way out that does not
    // throw.
    missingId: {
      id = R.id.button_resume;
      Button buttonResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonResume == null) {
        break missingId;
      }

      id = R.id.container_bottom_bar;
      FrameLayout containerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (containerBottomBar == null) {
        break missingId;
      }

      id = R.id.container_download_all;
      FrameLayout containerDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloadAll == null) {
        break missingId;
      }

      id = R.id.container_download_progress;
      FrameLayout containerDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (containerDownloadProgress == null) {
        break missingId;
      }

      id = R.id.progress_download;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.recycler_view_units;
      RecyclerView recyclerViewUnits = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUnits == null) {
        break missingId;
      }

      // This ID has the same name as the refresh wrapper in the course list layout. The lookup
      // only searches below this root, so the two never clash.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches getRoot's return type; a root of any other type fails
      // here.
      return new FragmentCourseUnitListBinding((ConstraintLayout) rootView, buttonResume,
          containerBottomBar, containerDownloadAll, containerDownloadProgress, progressDownload,
          recyclerViewUnits, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
