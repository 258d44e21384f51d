/*
 * Binds the SSO login layout: a FrameLayout root holding an error view container, a web view
 * container and a loading spinner. inflate builds the tree from R.layout.fragment_sso_login and
 * calls bind, which finds the three children in order and returns them with the root. If one is
 * missing, bind throws instead of returning a partial binding.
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

public final class FragmentSsoLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerErrorView;

  @NonNull
  public final FrameLayout containerWebview;

  @NonNull
  public final SpinnerWithMessage loading;

  public FragmentSsoLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerErrorView,
      @NonNull FrameLayout containerWebview,
      @NonNull SpinnerWithMessage loading) {
    this.rootView = rootView;
    this.containerErrorView = containerErrorView;
    this.containerWebview = containerWebview;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentSsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSsoLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind.
    View root = inflater.inflate(R.layout.fragment_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSsoLoginBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id holding the sought ID, so the message below names the
    // first missing one of container_error_view, container_webview and loading.
    missingId: {
      id = R.id.container_error_view;
      FrameLayout containerErrorView = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorView == null) {
        break missingId;
      }

      id = R.id.container_webview;
      FrameLayout containerWebview = ViewBindings.findChildViewById(rootView, id);
      if (containerWebview == null) {
        break missingId;
      }

      id = R.id.loading;
      SpinnerWithMessage loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other type makes this cast throw
      // ClassCastException.
      return new FragmentSsoLoginBinding((FrameLayout) rootView, containerErrorView,
          containerWebview, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
