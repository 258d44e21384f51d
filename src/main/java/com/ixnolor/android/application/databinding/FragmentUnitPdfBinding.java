/*
 * Binds fragment_unit_pdf, a FrameLayout root holding one bound SpinnerWithMessage. bind checks
 * for that single child and throws a NullPointerException naming progress_spinner if it is absent;
 * otherwise it wraps the root and spinner.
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
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

public final class FragmentUnitPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Custom view type; a different class declared under progress_spinner in the layout fails on
   * assignment with a ClassCastException.
   */
  @NonNull
  public final SpinnerWithMessage progressSpinner;

  public FragmentUnitPdfBinding(@NonNull FrameLayout rootView,
      @NonNull SpinnerWithMessage progressSpinner) {
    this.rootView = rootView;
    this.progressSpinner = progressSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitPdfBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, so the layout root is what bind receives; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unit_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_spinner;
      SpinnerWithMessage progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      return new FragmentUnitPdfBinding((FrameLayout) rootView, progressSpinner);
    }
    // Only reachable when progress_spinner was not found, since id is assigned just once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
