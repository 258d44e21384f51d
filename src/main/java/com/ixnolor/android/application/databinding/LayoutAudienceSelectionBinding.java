/*
 * Binds layout_audience_selection, a LinearLayout root holding four Buttons found by the IDs
 * button_audience, button_cancel, button_private and button_public. inflate creates the tree and
 * calls bind, which returns an instance only if all four are found and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class LayoutAudienceSelectionBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAudience;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonPrivate;

  @NonNull
  public final Button buttonPublic;

  public LayoutAudienceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAudience,
      @NonNull Button buttonCancel,
      @NonNull Button buttonPrivate,
      @NonNull Button buttonPublic) {
    this.rootView = rootView;
    this.buttonAudience = buttonAudience;
    this.buttonCancel = buttonCancel;
    this.buttonPrivate = buttonPrivate;
    this.buttonPublic = buttonPublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudienceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudienceSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root gets parent's layout parameters but stays detached; with attachToParent true the
    // addView call attaches it, so a null parent is valid only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_audience_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudienceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block on null and skips the return, so control reaches the
    // throw below with id set to the lookup that failed.
    missingId: {
      id = R.id.button_audience;
      Button buttonAudience = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudience == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_private;
      Button buttonPrivate = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivate == null) {
        break missingId;
      }

      id = R.id.button_public;
      Button buttonPublic = ViewBindings.findChildViewById(rootView, id);
      if (buttonPublic == null) {
        break missingId;
      }

      // Reached only when all four buttons were found; a root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new LayoutAudienceSelectionBinding((LinearLayout) rootView, buttonAudience,
          buttonCancel, buttonPrivate, buttonPublic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
