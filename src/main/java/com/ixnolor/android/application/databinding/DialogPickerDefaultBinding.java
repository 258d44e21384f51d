/*
 * Binds the dialog_picker_default layout: inflate builds the view tree, and bind looks up the
 * picker card and then the options RecyclerView by id, returning a binding around the
 * ConstraintLayout root. A missing view stops bind at its id and throws a NullPointerException
 * naming that id.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class DialogPickerDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPicker;

  @NonNull
  public final RecyclerView recyclerOptions;

  public DialogPickerDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardPicker,
      @NonNull RecyclerView recyclerOptions) {
    this.rootView = rootView;
    this.cardPicker = cardPicker;
    this.recyclerOptions = recyclerOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerDefaultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; addView below does the attaching
    // when asked.
    View root = inflater.inflate(R.layout.dialog_picker_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerDefaultBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block, leaving id at that view; with no card_picker
    // the recycler is never looked up.
    missingId: {
      id = R.id.card_picker;
      CardView cardPicker = ViewBindings.findChildViewById(rootView, id);
      if (cardPicker == null) {
        break missingId;
      }

      id = R.id.recycler_options;
      RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout.
      return new DialogPickerDefaultBinding((ConstraintLayout) rootView, cardPicker,
          recyclerOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
