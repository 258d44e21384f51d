/*
 * Binds item_user_account. inflate builds the tree and passes the root to bind, which uses the
 * ConstraintLayout root as container and finds four children by ID: display_domain,
 * image_view_active, is_switching_indicator_view and username. Any ID not found ends bind with a
 * NullPointerException that names it; otherwise the root and the four views fill the final fields.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ItemUserAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, because bind passes the one cast root for
   * both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView displayDomain;

  @NonNull
  public final ImageView imageViewActive;

  @NonNull
  public final ImageView isSwitchingIndicatorView;

  @NonNull
  public final TextView username;

  /**
   * The parameters arrive in declaration order but are assigned in another order; each goes to its
   * own field, so the order of the assignments has no effect.
   */
  public ItemUserAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView displayDomain,
      @NonNull ImageView imageViewActive, @NonNull ImageView isSwitchingIndicatorView,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.container = container;
    this.isSwitchingIndicatorView = isSwitchingIndicatorView;
    this.displayDomain = displayDomain;
    this.imageViewActive = imageViewActive;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach here; attachment happens once, below, when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.display_domain;
      TextView displayDomain = ViewBindings.findChildViewById(rootView, id);
      if (displayDomain == null) {
        break missingId;
      }

      id = R.id.image_view_active;
      ImageView imageViewActive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActive == null) {
        break missingId;
      }

      // This is the third lookup: if display_domain and image_view_active were found but this ID
      // is absent, the message names is_switching_indicator_view and username is never searched.
      id = R.id.is_switching_indicator_view;
      ImageView isSwitchingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (isSwitchingIndicatorView == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ItemUserAccountBinding((ConstraintLayout) rootView, container, displayDomain,
          imageViewActive, isSwitchingIndicatorView, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
