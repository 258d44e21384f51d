/*
 * Binds the login popup layout: a ConstraintLayout root holding a draggable exit button and a
 * FrameLayout under login_container. The inflate overloads inflate the layout and delegate to
 * bind, which resolves both children and throws naming the first missing one.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.DraggableExitButton;

public final class FragmentLoginPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DraggableExitButton buttonExit;

  @NonNull
  public final FrameLayout loginContainer;

  public FragmentLoginPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull DraggableExitButton buttonExit,
      @NonNull FrameLayout loginContainer) {
    this.rootView = rootView;
    this.buttonExit = buttonExit;
    this.loginContainer = loginContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPopupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the root is added to parent at most once, by the addView call
    // below.
    View root = inflater.inflate(R.layout.fragment_login_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPopupBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing button_exit is reported before login_container is even
    // checked.
    missingId: {
      id = R.id.button_exit;
      DraggableExitButton buttonExit = ViewBindings.findChildViewById(rootView, id);
      if (buttonExit == null) {
        break missingId;
      }

      id = R.id.login_container;
      FrameLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new FragmentLoginPopupBinding((ConstraintLayout) rootView, buttonExit, loginContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
