/*
 * Binds the dialog_message_default layout to typed fields under a FrameLayout root: the button
 * container, check box, dialog frame, two ImageViews, message and title TextViews, progress bar
 * and spacer. inflate builds the view tree from the layout resource and hands its root to bind,
 * which looks up all nine children by id and builds the binding only when each one is found. The
 * first id not found stops the lookups and is named in a thrown NullPointerException, so a layout
 * that drops or renames one of these views fails as soon as it is bound.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class DialogMessageDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CheckBox dialogCheckBox;

  @NonNull
  public final LinearLayout dialogFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewSmall;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView titleTextView;

  public DialogMessageDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonContainer,
      @NonNull CheckBox dialogCheckBox,
      @NonNull LinearLayout dialogFrame,
      @NonNull ImageView imageView,
      @NonNull ImageView imageViewSmall,
      @NonNull TextView messageTextView,
      @NonNull ProgressBar progressBar,
      @NonNull View spacer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dialogCheckBox = dialogCheckBox;
    this.dialogFrame = dialogFrame;
    this.imageView = imageView;
    this.imageViewSmall = imageViewSmall;
    this.messageTextView = messageTextView;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so layout_ attributes on the XML root are not applied until
    // the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageDefaultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, since its attach form would return parent instead of
    // the new root; the root is added by hand below so the method still binds the inflated view.
    View root = inflater.inflate(R.layout.dialog_message_default, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageDefaultBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.button_container;
      // A view found under this id but of another type fails at this assignment with a
      // ClassCastException, not at the null check.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dialog_check_box;
      CheckBox dialogCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckBox == null) {
        break missingId;
      }

      id = R.id.dialog_frame;
      LinearLayout dialogFrame = ViewBindings.findChildViewById(rootView, id);
      if (dialogFrame == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_small;
      ImageView imageViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSmall == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout's top element to
      // be a FrameLayout.
      return new DialogMessageDefaultBinding((FrameLayout) rootView, buttonContainer,
          dialogCheckBox, dialogFrame, imageView, imageViewSmall, messageTextView, progressBar,
          spacer, titleTextView);
    }
    // getResourceName gives the full name of the failed id, so a missing spacer is reported by its
    // package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
