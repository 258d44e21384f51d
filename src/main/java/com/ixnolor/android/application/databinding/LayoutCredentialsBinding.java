/*
 * Binds layout_credentials. inflate creates the tree and passes its LinearLayout root to bind,
 * which finds a MorphableButton, a PasswordEditText and an EditText by the IDs button_login,
 * edit_password and edit_username. bind stores them only when all three exist; the first absent
 * one, in that order, ends it with a NullPointerException carrying the ID's resource name.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.PasswordEditText;
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;

public final class LayoutCredentialsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MorphableButton buttonLogin;

  /**
   * Typed as PasswordEditText, so bind's lookup requires the edit_password view to be that class
   * or a subclass; a plain EditText there throws ClassCastException.
   */
  @NonNull
  public final PasswordEditText editPassword;

  @NonNull
  public final EditText editUsername;

  public LayoutCredentialsBinding(@NonNull LinearLayout rootView,
      @NonNull MorphableButton buttonLogin,
      @NonNull PasswordEditText editPassword,
      @NonNull EditText editUsername) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCredentialsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout parameters from parent without being attached to it; attachment
    // follows only through addView when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCredentialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_login;
      MorphableButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      PasswordEditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      return new LayoutCredentialsBinding((LinearLayout) rootView, buttonLogin, editPassword,
          editUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reachable only through a break, so id is the first missing ID, and getResourceName can
    // convert it for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
