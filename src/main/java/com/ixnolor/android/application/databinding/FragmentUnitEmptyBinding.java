/*
 * Binds fragment_unit_empty, whose only bound view is its FrameLayout root. bind performs no child
 * lookups, so it has no missing-view path; the only failure it can raise is a ClassCastException
 * when the root is not a FrameLayout.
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

public final class FragmentUnitEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public FragmentUnitEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentUnitEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unit_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitEmptyBinding bind(@NonNull View rootView) {
    // Only casts and wraps the root; nothing inside it is checked.
    return new FragmentUnitEmptyBinding((FrameLayout) rootView);
  }
}
