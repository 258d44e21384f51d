/*
 * Holds typed references to the three buttons of R.layout.layout_post_menu, under a LinearLayout
 * root. The inflate methods build the tree and pass it to bind. bind checks each button by ID and
 * either builds the instance or throws, naming the first missing ID.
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

public final class LayoutPostMenuBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonDelete;

  @NonNull
  public final Button buttonEdit;

  public LayoutPostMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel,
      @NonNull Button buttonDelete,
      @NonNull Button buttonEdit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.buttonEdit = buttonEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the root itself. A non-null parent still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.layout_post_menu, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the exception below, with id still set to the
    // absent view's ID.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete;
      Button buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_edit;
      Button buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutPostMenuBinding((LinearLayout) rootView, buttonCancel, buttonDelete,
          buttonEdit);
    }
    // Example: with button_delete absent, id is R.id.button_delete at the break and button_edit is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
