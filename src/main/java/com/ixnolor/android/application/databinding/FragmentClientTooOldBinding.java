/*
 * Wraps the inflated client-too-old layout so callers reach its update button and message text
 * through fields instead of repeated lookups. inflate creates the view tree and hands it to bind,
 * while bind can also be called on a tree the caller already holds. Either way, bind checks that
 * each required child exists before the constructor stores them.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentClientTooOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpdate;

  @NonNull
  public final TextView textMessage;

  public FragmentClientTooOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUpdate,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.buttonUpdate = buttonUpdate;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientTooOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientTooOldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by hand below, and passing attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_client_too_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientTooOldBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, so when a lookup fails the label exit below reports exactly
    // that ID.
    int id;
    missingId: {
      id = R.id.button_update;
      Button buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new FragmentClientTooOldBinding((ConstraintLayout) rootView, buttonUpdate,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
