/*
 * Holds the root FrameLayout, an inner FrameLayout container and a NavBarViewHolder. It has no
 * inflate or bind methods, so instances come only from its constructor.
 */
package com.ixnolor.android.application.databinding;

import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of fragment_main_tabs, bound by BindMainTabs.
 */
public final class FragmentMainTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NavBarViewHolder navBarLayout;

  /**
   * Stores the three references without checks.
   */
  public FragmentMainTabsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull NavBarViewHolder navBarLayout) {
    this.rootView = rootView;
    this.container = container;
    this.navBarLayout = navBarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
