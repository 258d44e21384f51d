/*
 * Binds the course details layout into one object with typed fields: two course-overview headers
 * (one named for tablets), a tab strip, a toolbar and a pager. bind looks up each child in a fixed
 * order and wraps the two header views in their own binding via
 * SheetHeaderCourseDetailsBinding.bind. It throws on the first child it cannot find, and inflate
 * builds the tree first and then defers to bind.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ixnolor.android.application.R;

public final class FragmentCourseDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SheetHeaderCourseDetailsBinding courseOverview;

  @NonNull
  public final SheetHeaderCourseDetailsBinding courseOverviewTablet;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /** The header whose touches scroll the content, and that content (the pager, lying under the header). */
  @NonNull
  public final SheetHeaderCourseDetailsBinding headerLayout;

  @NonNull
  public final ViewPager2 contentScroll;

  public FragmentCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SheetHeaderCourseDetailsBinding courseOverview,
      @NonNull SheetHeaderCourseDetailsBinding courseOverviewTablet, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.courseOverview = courseOverview;
    this.courseOverviewTablet = courseOverviewTablet;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    // These point at courseOverview and viewPager, not at the tablet header. They are not passed
    // in, so the constructor has no separate arguments for them, and retargeting them means
    // changing these two assignments.
    this.headerLayout = courseOverview;
    this.contentScroll = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding has no single-argument overload, unlike the other bindings here. parent is
    // nullable, but passing attachToParent true with a null parent fails at addView. The inflater
    // is never asked to attach, so parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_overview;
      View courseOverview = ViewBindings.findChildViewById(rootView, id);
      if (courseOverview == null) {
        break missingId;
      }
      // The header is wrapped as soon as it is found, so anything the nested bind throws
      // propagates from here, before the tablet header or tab layout are even looked up.
      SheetHeaderCourseDetailsBinding binding_courseOverview = SheetHeaderCourseDetailsBinding.bind(courseOverview);
      id = R.id.course_overview_tablet;
      // Both headers are required: a layout without course_overview_tablet makes bind throw rather
      // than leave that field null.
      View courseOverviewTablet = ViewBindings.findChildViewById(rootView, id);
      if (courseOverviewTablet == null) {
        break missingId;
      }
      SheetHeaderCourseDetailsBinding binding_courseOverviewTablet = SheetHeaderCourseDetailsBinding.bind(courseOverviewTablet);
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      return new FragmentCourseDetailsBinding((LinearLayout) rootView, binding_courseOverview,
          binding_courseOverviewTablet, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
