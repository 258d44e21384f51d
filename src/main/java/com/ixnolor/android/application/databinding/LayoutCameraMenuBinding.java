/*
 * Binds layout_camera_menu, whose LinearLayout root must contain three Buttons with the IDs
 * button_cancel, button_photo and button_video. inflate builds the tree and hands it to bind,
 * which finds the buttons in that order and stores them, or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class LayoutCameraMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonPhoto;

  @NonNull
  public final Button buttonVideo;

  public LayoutCameraMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel,
      @NonNull Button buttonPhoto,
      @NonNull Button buttonVideo) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonPhoto = buttonPhoto;
    this.buttonVideo = buttonVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_camera_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_cancel;
      // A view with this ID that is not a Button throws ClassCastException at this assignment,
      // before the null check runs.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_photo;
      Button buttonPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhoto == null) {
        break missingId;
      }

      id = R.id.button_video;
      Button buttonVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonVideo == null) {
        break missingId;
      }

      return new LayoutCameraMenuBinding((LinearLayout) rootView, buttonCancel, buttonPhoto,
          buttonVideo);
    }
    // Resolves the failing numeric ID to its resource name so the message identifies the view; for
    // example, it ends in id/button_photo when only that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
