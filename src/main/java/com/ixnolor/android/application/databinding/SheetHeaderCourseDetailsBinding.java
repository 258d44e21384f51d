/*
 * Binds sheet_header_course_details: a ConstraintLayout root with a FrameLayout and an
 * AppCompatTextView found by id, both required. It offers only the three-argument inflate, which
 * adds the inflated root to parent when asked and then calls bind.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class SheetHeaderCourseDetailsBinding implements ViewBinding {
  /**
   * Public, unlike the private roots of the other bindings here, so callers can read it directly
   * as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerVideo;

  @NonNull
  public final AppCompatTextView textViewTitle;

  public SheetHeaderCourseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerVideo, @NonNull AppCompatTextView textViewTitle) {
    this.rootView = rootView;
    this.containerVideo = containerVideo;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetHeaderCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is @Nullable here, but passing null together with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.sheet_header_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetHeaderCourseDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_video;
      FrameLayout containerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideo == null) {
        break missingId;
      }
      id = R.id.text_view_title;
      AppCompatTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }
      return new SheetHeaderCourseDetailsBinding((ConstraintLayout) rootView, containerVideo,
          textViewTitle);
    }
    // With container_video present but text_view_title absent, the second lookup breaks and the
    // message names id/text_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
