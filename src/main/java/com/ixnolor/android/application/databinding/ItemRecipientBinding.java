/*
 * Binds item_recipient, whose ConstraintLayout root holds two avatar sets, each an image, a mask
 * image and a ConstraintLayout Group, plus a name TextView. inflate builds the tree from the
 * layout and hands the root to bind. bind finds the seven children by ID in field order, first the
 * regular avatar set, then the wide set, then the name, and stores them in a new instance. A
 * missing ID ends the lookups and is reported by resource name in a NullPointerException, so later
 * IDs are not checked.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ItemRecipientBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView imageViewRecipient;

  @NonNull
  public final android.widget.ImageView imageViewRecipientMask;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one view can show or hide several at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupAvatar;

  @NonNull
  public final android.widget.ImageView imageViewRecipientWide;

  @NonNull
  public final android.widget.ImageView imageViewRecipientMaskWide;

  /**
   * Counterpart of groupAvatar for the wide set; both groups are required, so a tree lacking
   * either cannot be bound.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupAvatarWide;

  @NonNull
  public final android.widget.TextView textViewRecipientName;

  /**
   * Assigns the seven views in parameter order with no checks; bind is the path that guarantees
   * none is null.
   */
  public ItemRecipientBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView imageViewRecipient,
      @NonNull android.widget.ImageView imageViewRecipientMask,
      @NonNull androidx.constraintlayout.widget.Group groupAvatar,
      @NonNull android.widget.ImageView imageViewRecipientWide,
      @NonNull android.widget.ImageView imageViewRecipientMaskWide,
      @NonNull androidx.constraintlayout.widget.Group groupAvatarWide,
      @NonNull android.widget.TextView textViewRecipientName) {
    this.rootView = rootView;
    this.imageViewRecipient = imageViewRecipient;
    this.imageViewRecipientMask = imageViewRecipientMask;
    this.groupAvatar = groupAvatar;
    this.imageViewRecipientWide = imageViewRecipientWide;
    this.imageViewRecipientMaskWide = imageViewRecipientMaskWide;
    this.groupAvatarWide = groupAvatarWide;
    this.textViewRecipientName = textViewRecipientName;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent but not attached to it, so parent supplies layout parameters only;
    // addView below attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view_recipient;
      android.widget.ImageView imageViewRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecipient == null) {
        break missingId;
      }

      id = R.id.image_view_recipient_mask;
      android.widget.ImageView imageViewRecipientMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecipientMask == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      // The generic result of findChildViewById is cast at this assignment, so a view with this ID
      // that is not a Group throws ClassCastException rather than taking the missing-ID path.
      androidx.constraintlayout.widget.Group groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.image_view_recipient_wide;
      android.widget.ImageView imageViewRecipientWide = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecipientWide == null) {
        break missingId;
      }

      id = R.id.image_view_recipient_mask_wide;
      android.widget.ImageView imageViewRecipientMaskWide = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecipientMaskWide == null) {
        break missingId;
      }

      id = R.id.group_avatar_wide;
      androidx.constraintlayout.widget.Group groupAvatarWide = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarWide == null) {
        break missingId;
      }

      id = R.id.text_view_recipient_name;
      android.widget.TextView textViewRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecipientName == null) {
        break missingId;
      }

      return new ItemRecipientBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, imageViewRecipient, imageViewRecipientMask, groupAvatar, imageViewRecipientWide, imageViewRecipientMaskWide, groupAvatarWide, textViewRecipientName);
    }
    // For example, if image_view_recipient_mask_wide is absent, id still holds that value after
    // the break, and the message ends with id/image_view_recipient_mask_wide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
