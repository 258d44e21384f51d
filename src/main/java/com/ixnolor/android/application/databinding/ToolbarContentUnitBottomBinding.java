/*
 * Holds a typed reference to the single view of the toolbar_content_unit_bottom layout, a
 * MorphableButton inside a FrameLayout root. It is built by inflating the layout, which passes the
 * new root on to bind, or by calling bind on a root the caller already has.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ToolbarContentUnitBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MorphableButton buttonUnitAction;

  public ToolbarContentUnitBottomBinding(@NonNull FrameLayout rootView,
      @NonNull MorphableButton buttonUnitAction) {
    this.rootView = rootView;
    this.buttonUnitAction = buttonUnitAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarContentUnitBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarContentUnitBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the view is added
    // afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.toolbar_content_unit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarContentUnitBottomBinding bind(@NonNull View rootView) {
    // With only one required view, bind either finds button_unit_action below the root or throws a
    // NullPointerException that names it.
    int id;
    missingId: {
      id = R.id.button_unit_action;
      MorphableButton buttonUnitAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnitAction == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new ToolbarContentUnitBottomBinding((FrameLayout) rootView, buttonUnitAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
