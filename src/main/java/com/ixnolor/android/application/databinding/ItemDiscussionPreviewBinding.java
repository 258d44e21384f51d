/*
 * Binds the discussion preview card, a CardView whose content includes avatar and mask images,
 * title, identity, reply count and last-reply texts, attachment, replies and visibility icons, a
 * divider and two Guidelines. inflate creates the card and passes its root to bind. bind resolves
 * the thirteen child views in alphabetical order of their field names and aborts at the first one
 * absent. The result keeps each of them in a public final field, so callers can fill the preview
 * without further lookups.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ItemDiscussionPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarMask;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so any view class declared under discussions_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View discussionsDivider;

  /**
   * Guidelines are ConstraintLayout helpers that position other views and are not drawn; both are
   * still required here, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView identity;

  @NonNull
  public final TextView lastReplyFrom;

  @NonNull
  public final TextView replies;

  @NonNull
  public final ImageView repliesIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView visibilityIcon;

  public ItemDiscussionPreviewBinding(@NonNull CardView rootView,
      @NonNull ImageView attachmentIcon,
      @NonNull ImageView avatar,
      @NonNull ImageView avatarMask,
      @NonNull ConstraintLayout container,
      @NonNull View discussionsDivider,
      @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull TextView identity,
      @NonNull TextView lastReplyFrom,
      @NonNull TextView replies,
      @NonNull ImageView repliesIcon,
      @NonNull TextView title,
      @NonNull ImageView visibilityIcon) {
    this.rootView = rootView;
    this.attachmentIcon = attachmentIcon;
    this.avatar = avatar;
    this.avatarMask = avatarMask;
    this.container = container;
    this.discussionsDivider = discussionsDivider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.identity = identity;
    this.lastReplyFrom = lastReplyFrom;
    this.replies = replies;
    this.repliesIcon = repliesIcon;
    this.title = title;
    this.visibilityIcon = visibilityIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscussionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscussionPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach the card, so the returned view is the CardView root; the addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.item_discussion_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussionPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, which lets the code after the block name the missing
    // view; for example, a card that has the ten views checked before replies_icon but lacks that
    // icon exits with id equal to R.id.replies_icon.
    missingId: {
      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_mask;
      ImageView avatarMask = ViewBindings.findChildViewById(rootView, id);
      if (avatarMask == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discussions_divider;
      View discussionsDivider = ViewBindings.findChildViewById(rootView, id);
      if (discussionsDivider == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      // The lookup result is cast to Guideline when assigned, so a view of another class under
      // guideline_end throws ClassCastException rather than taking the missing-ID path.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.identity;
      TextView identity = ViewBindings.findChildViewById(rootView, id);
      if (identity == null) {
        break missingId;
      }

      id = R.id.last_reply_from;
      TextView lastReplyFrom = ViewBindings.findChildViewById(rootView, id);
      if (lastReplyFrom == null) {
        break missingId;
      }

      id = R.id.replies;
      TextView replies = ViewBindings.findChildViewById(rootView, id);
      if (replies == null) {
        break missingId;
      }

      id = R.id.replies_icon;
      ImageView repliesIcon = ViewBindings.findChildViewById(rootView, id);
      if (repliesIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visibility_icon;
      ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeeded, so every NonNull field of the
      // new binding gets a real view.
      return new ItemDiscussionPreviewBinding((CardView) rootView, attachmentIcon, avatar,
          avatarMask, container, discussionsDivider, guidelineEnd, guidelineStart, identity,
          lastReplyFrom, replies, repliesIcon, title, visibilityIcon);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message shows,
    // for example, package:id/avatar_mask instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
