/*
 * Holds typed references to the views of the toolbar_sync_video_timer layout: a LinearLayout root
 * with a ProgressBar and a TextView. It is built either by inflating the layout, which passes the
 * new root on to bind, or by calling bind on an existing root; bind throws a NullPointerException
 * naming the first required view that is missing.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ToolbarSyncVideoTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressCompletes;

  @NonNull
  public final TextView textCompletes;

  public ToolbarSyncVideoTimerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressCompletes,
      @NonNull TextView textCompletes) {
    this.rootView = rootView;
    this.progressCompletes = progressCompletes;
    this.textCompletes = textCompletes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSyncVideoTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSyncVideoTimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the view is added
    // by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_sync_video_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSyncVideoTimerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so a failure names progress_completes or text_completes,
    // whichever is missing first in that order.
    int id;
    missingId: {
      id = R.id.progress_completes;
      ProgressBar progressCompletes = ViewBindings.findChildViewById(rootView, id);
      if (progressCompletes == null) {
        break missingId;
      }

      id = R.id.text_completes;
      TextView textCompletes = ViewBindings.findChildViewById(rootView, id);
      if (textCompletes == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException even when
      // both children were found.
      return new ToolbarSyncVideoTimerBinding((LinearLayout) rootView, progressCompletes,
          textCompletes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
