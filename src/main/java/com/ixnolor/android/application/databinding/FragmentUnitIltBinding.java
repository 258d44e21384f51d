/*
 * Binds the fragment_unit_ilt layout: a ConstraintLayout root, two FrameLayouts, a RecyclerView
 * and three TextViews. inflate produces the tree and bind resolves the six ids in a fixed order,
 * building the binding only when all are present. The first absent id stops binding with a
 * NullPointerException carrying its resource name, so every field of a returned binding refers to
 * a real view.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentUnitIltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two FrameLayout fields share a type and are distinguished only by the ids bind looks up,
   * so bind's call order fixes which one is which.
   */
  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final FrameLayout layoutNoSessions;

  @NonNull
  public final RecyclerView recyclerViewIlt;

  @NonNull
  public final TextView textViewInfoHeader;

  @NonNull
  public final TextView textViewRegisteredHeader;

  @NonNull
  public final TextView textViewRegisteredMessage;

  /**
   * Stores its arguments without checks; three TextView parameters in a row mean an argument swap
   * would compile unnoticed.
   */
  public FragmentUnitIltBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContent,
      @NonNull FrameLayout layoutNoSessions,
      @NonNull RecyclerView recyclerViewIlt,
      @NonNull TextView textViewInfoHeader,
      @NonNull TextView textViewRegisteredHeader,
      @NonNull TextView textViewRegisteredMessage) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutNoSessions = layoutNoSessions;
    this.recyclerViewIlt = recyclerViewIlt;
    this.textViewInfoHeader = textViewInfoHeader;
    this.textViewRegisteredHeader = textViewRegisteredHeader;
    this.textViewRegisteredMessage = textViewRegisteredMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitIltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitIltBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout root itself is returned for bind; a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_unit_ilt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitIltBinding bind(@NonNull View rootView) {
    // Still holds the id of the failed lookup when control leaves the labeled block through a
    // break.
    int id;
    // Each null result breaks out of this block; the block ends with a return, so the code after
    // it runs only on failure.
    missingId: {
      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_no_sessions;
      FrameLayout layoutNoSessions = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSessions == null) {
        break missingId;
      }

      id = R.id.recycler_view_ilt;
      RecyclerView recyclerViewIlt = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewIlt == null) {
        break missingId;
      }

      id = R.id.text_view_info_header;
      TextView textViewInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoHeader == null) {
        break missingId;
      }

      id = R.id.text_view_registered_header;
      TextView textViewRegisteredHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisteredHeader == null) {
        break missingId;
      }

      id = R.id.text_view_registered_message;
      TextView textViewRegisteredMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisteredMessage == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded; the root is cast to ConstraintLayout here.
      return new FragmentUnitIltBinding((ConstraintLayout) rootView, layoutContent,
          layoutNoSessions, recyclerViewIlt, textViewInfoHeader, textViewRegisteredHeader,
          textViewRegisteredMessage);
    }
    // Example: if recycler_view_ilt is absent, the first two lookups pass, the third breaks, and
    // its resource name appears in the message; the three text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
