/*
 * Binds the forgot-domain layout: a ConstraintLayout root with a back image button, an OK button
 * and two text views. inflate builds the view tree and passes its root to bind. bind resolves the
 * four children in a fixed order and either returns a holder whose fields are all non-null or
 * throws naming the first id it could not find.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentForgotDomainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView textExample;

  @NonNull
  public final TextView textInstructions;

  /**
   * Stores the views as given. Unlike bind it does no lookup or null check, so callers must pass
   * matching, non-null views.
   */
  public FragmentForgotDomainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonBack,
      @NonNull Button buttonOk,
      @NonNull TextView textExample,
      @NonNull TextView textInstructions) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonOk = buttonOk;
    this.textExample = textExample;
    this.textInstructions = textInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotDomainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // handled by the next step.
    View root = inflater.inflate(R.layout.fragment_forgot_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotDomainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, so only a complete set of
    // four views reaches the return.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.text_example;
      TextView textExample = ViewBindings.findChildViewById(rootView, id);
      if (textExample == null) {
        break missingId;
      }

      id = R.id.text_instructions;
      TextView textInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textInstructions == null) {
        break missingId;
      }

      return new FragmentForgotDomainBinding((ConstraintLayout) rootView, buttonBack, buttonOk,
          textExample, textInstructions);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
