/*
 * Binds the terms screen layout: a FrameLayout root with accept and reject buttons, a LinearLayout
 * bottom toolbar and a FrameLayout web view container. The inflate overloads create it from
 * R.layout.fragment_terms and pass the root to bind, which looks up the four children and
 * constructs the object. A missing child makes bind throw, so a returned instance always has every
 * field.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final LinearLayout toolbarBottom;

  @NonNull
  public final FrameLayout webviewContainer;

  public FragmentTermsBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonAccept,
      @NonNull Button buttonReject,
      @NonNull LinearLayout toolbarBottom,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonReject = buttonReject;
    this.toolbarBottom = toolbarBottom;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is done separately so the
    // inflated root, not the parent, reaches bind, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the ID that failed, so the order here decides which view an error
    // reports when several are absent.
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_reject;
      Button buttonReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      // Declared as a LinearLayout, so a toolbar_bottom view of another type fails with
      // ClassCastException rather than breaking out.
      LinearLayout toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new FragmentTermsBinding((FrameLayout) rootView, buttonAccept, buttonReject,
          toolbarBottom, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
