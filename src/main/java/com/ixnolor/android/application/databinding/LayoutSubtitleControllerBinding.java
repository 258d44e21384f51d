/*
 * Wraps the layout_subtitle_controller view tree, whose root must be a FrameLayout holding a
 * CheckBox with id button_subtitle. Callers either inflate the layout through an inflate method or
 * pass an existing root to bind. Both paths end in bind, which looks up the CheckBox and throws at
 * once if it is absent.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class LayoutSubtitleControllerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox buttonSubtitle;

  public LayoutSubtitleControllerBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox buttonSubtitle) {
    this.rootView = rootView;
    this.buttonSubtitle = buttonSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubtitleControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubtitleControllerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself, with parent only supplying
    // layout parameters. Attaching is done by hand below, so bind always receives a root it can
    // cast to FrameLayout.
    View root = inflater.inflate(R.layout.layout_subtitle_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubtitleControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_subtitle;
      CheckBox buttonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubtitle == null) {
        break missingId;
      }

      return new LayoutSubtitleControllerBinding((FrameLayout) rootView, buttonSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
