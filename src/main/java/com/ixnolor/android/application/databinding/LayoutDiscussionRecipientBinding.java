/*
 * Holds typed references to the six views of R.layout.layout_discussion_recipient, so callers
 * reach them without repeated ID lookups. Either inflate method builds the view tree and passes
 * its root to bind; bind can also wrap a tree that was inflated elsewhere. bind looks up each
 * child by ID in a fixed order and returns an instance only when every view is present. The
 * instance does not change after construction, and getRoot returns the ConstraintLayout that the
 * fields were found under.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class LayoutDiscussionRecipientBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, set once by the constructor and never null when built
   * through bind.
   */
  @NonNull
  public final Group groupAvatar;

  @NonNull
  public final Group groupAvatarWide;

  @NonNull
  public final ImageView imageViewRecipientMask;

  @NonNull
  public final TextView textViewAudienceName;

  @NonNull
  public final TextView textViewAudienceType;

  @NonNull
  public final TextView textViewGeneralAudience;

  public LayoutDiscussionRecipientBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupAvatar,
      @NonNull Group groupAvatarWide,
      @NonNull ImageView imageViewRecipientMask,
      @NonNull TextView textViewAudienceName,
      @NonNull TextView textViewAudienceType,
      @NonNull TextView textViewGeneralAudience) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupAvatarWide = groupAvatarWide;
    this.imageViewRecipientMask = imageViewRecipientMask;
    this.textViewAudienceName = textViewAudienceName;
    this.textViewAudienceType = textViewAudienceType;
    this.textViewGeneralAudience = textViewGeneralAudience;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscussionRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so layout
    // attributes on the root are dropped and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscussionRecipientBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and inflate returns
    // the inflated root rather than the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_discussion_recipient, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscussionRecipientBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so when the block is left early, id names
    // the first view that was not found.
    int id;
    // Breaking out of this label skips the return and falls through to the exception. The label
    // shares its name with the String below, which Java allows because labels and variables are
    // kept apart.
    missingId: {
      id = R.id.group_avatar;
      Group groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_avatar_wide;
      Group groupAvatarWide = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarWide == null) {
        break missingId;
      }

      id = R.id.image_view_recipient_mask;
      ImageView imageViewRecipientMask = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecipientMask == null) {
        break missingId;
      }

      id = R.id.text_view_audience_name;
      TextView textViewAudienceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAudienceName == null) {
        break missingId;
      }

      id = R.id.text_view_audience_type;
      TextView textViewAudienceType = ViewBindings.findChildViewById(rootView, id);
      if (textViewAudienceType == null) {
        break missingId;
      }

      id = R.id.text_view_general_audience;
      TextView textViewGeneralAudience = ViewBindings.findChildViewById(rootView, id);
      if (textViewGeneralAudience == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutDiscussionRecipientBinding((ConstraintLayout) rootView, groupAvatar,
          groupAvatarWide, imageViewRecipientMask, textViewAudienceName, textViewAudienceType,
          textViewGeneralAudience);
    }
    // Example: if only image_view_recipient_mask is absent, both groups are found, id holds
    // R.id.image_view_recipient_mask at the break, and the message ends with that resource's
    // package:type/entry name. The two text views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
