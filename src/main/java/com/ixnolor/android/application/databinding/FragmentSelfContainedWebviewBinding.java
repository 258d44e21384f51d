/*
 * Binds the self-contained web view screen: a ConstraintLayout root with a close button, a
 * progress spinner, a bottom toolbar and two FrameLayout containers, one for a web view and one
 * for a file viewer. The inflate overloads build the tree from
 * R.layout.fragment_self_contained_webview and pass it to bind, which resolves the five children
 * by ID before constructing the object. The class only holds references to the containers and adds
 * no content to them.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

public final class FragmentSelfContainedWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonClose;

  /**
   * One of two FrameLayouts; bind tells them apart only by ID, file_viewer_container here and
   * webview_container below.
   */
  @NonNull
  public final FrameLayout fileViewerContainer;

  @NonNull
  public final SpinnerWithMessage progressSpinner;

  @NonNull
  public final FrameLayout toolbarBottom;

  @NonNull
  public final FrameLayout webviewContainer;

  public FragmentSelfContainedWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonClose,
      @NonNull FrameLayout fileViewerContainer,
      @NonNull SpinnerWithMessage progressSpinner,
      @NonNull FrameLayout toolbarBottom,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.fileViewerContainer = fileViewerContainer;
    this.progressSpinner = progressSpinner;
    this.toolbarBottom = toolbarBottom;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfContainedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfContainedWebviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false so the call returns the layout root. The parent, if any, only
    // shapes its layout params, and addView below attaches it.
    View root = inflater.inflate(R.layout.fragment_self_contained_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfContainedWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path with id still set, so the exception names the
    // first absent view in this order: button_close, file_viewer_container, progress_spinner,
    // toolbar_bottom, webview_container.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.file_viewer_container;
      FrameLayout fileViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileViewerContainer == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      SpinnerWithMessage progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      FrameLayout toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      return new FragmentSelfContainedWebviewBinding((ConstraintLayout) rootView, buttonClose,
          fileViewerContainer, progressSpinner, toolbarBottom, webviewContainer);
    }
    // getResourceName turns the int ID back into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
