/*
 * Holds a typed reference to the inner FrameLayout, with id frame, of the
 * universal_video_player_layout layout, whose root is also a FrameLayout. It is built either by
 * inflating the layout or by calling bind on an existing root; bind throws a NullPointerException
 * if the frame view cannot be found.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class UniversalVideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  public UniversalVideoPlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversalVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversalVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.universal_video_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversalVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame view is looked up below the root by its id; the root FrameLayout is kept
      // separately as rootView.
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new UniversalVideoPlayerLayoutBinding((FrameLayout) rootView, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
