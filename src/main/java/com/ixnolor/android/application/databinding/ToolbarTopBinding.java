/*
 * Holds typed references to the views of the toolbar_top layout: a FrameLayout root with left and
 * right image buttons, a title and a subtitle. It is built either by inflating the layout, which
 * passes the new root on to bind, or by calling bind on an existing root. bind looks up each of
 * the four children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ToolbarTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonLeft;

  @NonNull
  public final ImageButton buttonRight;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  public ToolbarTopBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonLeft,
      @NonNull ImageButton buttonRight,
      @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTopBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the view is added
    // afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.toolbar_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTopBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; the checks run left button, right button, subtitle,
    // title, and the first one not found is the one named in the exception.
    int id;
    missingId: {
      id = R.id.button_left;
      ImageButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      ImageButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so another root type throws ClassCastException here.
      return new ToolbarTopBinding((FrameLayout) rootView, buttonLeft, buttonRight, textSubtitle,
          textTitle);
    }
    // getResourceName gives the package-qualified id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
