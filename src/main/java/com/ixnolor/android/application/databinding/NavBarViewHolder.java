/*
 * Groups nav bar views that have already been found behind the ViewBinding interface. Unlike the
 * other bindings here, it has no inflate or bind method, so whoever constructs it must locate each
 * view and pass them in constructor order.
 */
package com.ixnolor.android.application.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the nav bar (id nav_bar_layout inside fragment_main_tabs), bound by BindMainTabs.
 */
public final class NavBarViewHolder implements ViewBinding {
  /**
   * Returned by getRoot. navMain is a separate parameter of the same type, so the constructor
   * accepts the two in either order without complaint, and callers must keep the root first.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View commentsDivider;

  @NonNull
  public final View currentTabMarker;

  @NonNull
  public final FrameLayout navCourses;

  @NonNull
  public final TextView navCoursesTxt;

  @NonNull
  public final FrameLayout navDiscussions;

  @NonNull
  public final TextView navDiscussionsTxt;

  @NonNull
  public final ConstraintLayout navMain;

  @NonNull
  public final FrameLayout navMessages;

  /**
   * Declared as a plain View and placed between navMessages and navMessagesTxt in the
   * constructor's parameter list, so positional callers must keep that order.
   */
  @NonNull
  public final View navBadge;

  @NonNull
  public final TextView navMessagesTxt;

  @NonNull
  public final FrameLayout navProfile;

  @NonNull
  public final TextView navProfileTxt;

  @NonNull
  public final FrameLayout navSearch;

  @NonNull
  public final TextView navSearchTxt;

  @NonNull
  public final View navBarBackground;

  public NavBarViewHolder(@NonNull ConstraintLayout rootView, @NonNull View commentsDivider,
      @NonNull View currentTabMarker, @NonNull FrameLayout navCourses,
      @NonNull TextView navCoursesTxt, @NonNull FrameLayout navDiscussions,
      @NonNull TextView navDiscussionsTxt, @NonNull ConstraintLayout navMain,
      @NonNull FrameLayout navMessages, @NonNull View navBadge, @NonNull TextView navMessagesTxt,
      @NonNull FrameLayout navProfile, @NonNull TextView navProfileTxt,
      @NonNull FrameLayout navSearch, @NonNull TextView navSearchTxt,
      @NonNull View navBarBackground) {
    this.rootView = rootView;
    this.commentsDivider = commentsDivider;
    this.currentTabMarker = currentTabMarker;
    this.navCourses = navCourses;
    this.navCoursesTxt = navCoursesTxt;
    this.navDiscussions = navDiscussions;
    this.navDiscussionsTxt = navDiscussionsTxt;
    this.navMain = navMain;
    this.navMessages = navMessages;
    this.navBadge = navBadge;
    this.navMessagesTxt = navMessagesTxt;
    this.navProfile = navProfile;
    this.navProfileTxt = navProfileTxt;
    this.navSearch = navSearch;
    this.navSearchTxt = navSearchTxt;
    this.navBarBackground = navBarBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
