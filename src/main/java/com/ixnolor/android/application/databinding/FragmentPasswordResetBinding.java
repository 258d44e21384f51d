/*
 * Binds the password reset layout to typed fields: a back button, a send button, an email field,
 * an error text and a loading spinner under a ConstraintLayout root. Both inflate overloads build
 * the tree from R.layout.fragment_password_reset and pass it to bind. bind finds each child by ID
 * and constructs the object, and it can also be called on a tree inflated elsewhere.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

public final class FragmentPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final TextView textError;

  @NonNull
  public final SpinnerWithMessage viewLoading;

  public FragmentPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBack,
      @NonNull Button buttonSend,
      @NonNull EditText editEmail,
      @NonNull TextView textError,
      @NonNull SpinnerWithMessage viewLoading) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSend = buttonSend;
    this.editEmail = editEmail;
    this.textError = textError;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params and the inflater returns the
    // inflated root rather than the parent. The manual addView then attaches it, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it searched for, so
    // only the first missing view in this order is reported.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.view_loading;
      SpinnerWithMessage viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentPasswordResetBinding((ConstraintLayout) rootView, buttonBack, buttonSend,
          editEmail, textError, viewLoading);
    }
    // Converts the numeric ID into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
