/*
 * Binds the item_message layout. inflate builds the view tree from that layout and hands its root
 * to bind, which finds seven required child views by ID and stores them with the FrameLayout root
 * in final fields of a new instance. The lookups in bind run in a fixed order, and the first ID
 * not found stops the search. That ID is reported by resource name in a NullPointerException, so
 * bind returns an instance only when every view was present.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Root of the inflated item_message tree, kept private and exposed only through getRoot; it is
   * typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewAttachment;

  @NonNull
  public final ImageView imageViewSender;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSender;

  /**
   * Stores the references exactly as given and checks none of them, so only instances made by bind
   * are sure to have every view present.
   */
  public ItemMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewAttachment,
      @NonNull ImageView imageViewSender,
      @NonNull ConstraintLayout messageContainer,
      @NonNull TextView textTitle,
      @NonNull TextView textViewBody,
      @NonNull TextView textViewDate,
      @NonNull TextView textViewSender) {
    this.rootView = rootView;
    this.imageViewAttachment = imageViewAttachment;
    this.imageViewSender = imageViewSender;
    this.messageContainer = messageContainer;
    this.textTitle = textTitle;
    this.textViewBody = textViewBody;
    this.textViewDate = textViewDate;
    this.textViewSender = textViewSender;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed to false, so parent only supplies layout parameters for the
   * root; the root is then added explicitly when asked, which means attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the view that was missing; the
    // labeled block lets every failed check jump to the single error path below.
    int id;
    missingId: {
      id = R.id.image_view_attachment;
      ImageView imageViewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttachment == null) {
        break missingId;
      }

      id = R.id.image_view_sender;
      ImageView imageViewSender = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSender == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_view_body;
      TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_sender;
      TextView textViewSender = ViewBindings.findChildViewById(rootView, id);
      if (textViewSender == null) {
        break missingId;
      }

      // A root that is not a FrameLayout raises ClassCastException here, and only after all seven
      // lookups have succeeded.
      return new ItemMessageBinding((FrameLayout) rootView, imageViewAttachment, imageViewSender,
          messageContainer, textTitle, textViewBody, textViewDate, textViewSender);
    }
    // Turns the numeric ID into its resource name so the message identifies the view; for example,
    // a missing text_view_date yields a message ending in id/text_view_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
