/*
 * Binds item_picker_option, whose FrameLayout root must contain one TextView with the ID
 * text_option. inflate builds the tree and delegates to bind, which either returns both views or
 * throws a NullPointerException naming the missing ID.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ItemPickerOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textOption;

  public ItemPickerOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textOption) {
    this.rootView = rootView;
    this.textOption = textOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerOptionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater itself never attaches the root; with attachToParent true the explicit addView
    // below does it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_picker_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_option;
      TextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if a caller passes a root of any other class.
      return new ItemPickerOptionBinding((FrameLayout) rootView, textOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
