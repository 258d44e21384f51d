/*
 * Binds the discussion topic layout. Its ConstraintLayout root holds avatar and mask images,
 * title, body, user name and timestamp texts, a like switch with its count, reply count and reply
 * text, an attachment view inside its own container, a more-actions image, a visibility icon, two
 * Guidelines, a Group, and two plain views for a reply divider and indicator. inflate builds it
 * and bind resolves the nineteen children one after another, throwing a NullPointerException that
 * names the first ID not found. The public final fields then give callers direct access to every
 * child for as long as the binding is kept.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;

public final class ItemDiscussionTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarMask;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView buttonMoreActions;

  /**
   * AttachmentView, imported from the core package, must be the class (or a subclass) declared
   * under discussion_attachment_view for bind to succeed.
   */
  @NonNull
  public final AttachmentView discussionAttachmentView;

  @NonNull
  public final FrameLayout discussionAttachmentViewContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references as a unit; like the
   * Guidelines, it is required by bind even though it draws nothing itself.
   */
  @NonNull
  public final Group likeAndReplyGroup;

  @NonNull
  public final TextView likes;

  /**
   * A SwitchCompat, so the like control carries a checked or unchecked state of its own; the
   * layout must declare this class or a subclass under likes_icon_button.
   */
  @NonNull
  public final SwitchCompat likesIconButton;

  @NonNull
  public final TextView replies;

  /**
   * replyDivider and replyIndicator are typed as plain View, so any view class under their IDs
   * passes the lookup.
   */
  @NonNull
  public final View replyDivider;

  @NonNull
  public final View replyIndicator;

  @NonNull
  public final AppCompatTextView replyTextView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView visibilityIcon;

  public ItemDiscussionTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar,
      @NonNull ImageView avatarMask,
      @NonNull TextView body,
      @NonNull ImageView buttonMoreActions,
      @NonNull AttachmentView discussionAttachmentView,
      @NonNull FrameLayout discussionAttachmentViewContainer,
      @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart,
      @NonNull Group likeAndReplyGroup,
      @NonNull TextView likes,
      @NonNull SwitchCompat likesIconButton,
      @NonNull TextView replies,
      @NonNull View replyDivider,
      @NonNull View replyIndicator,
      @NonNull AppCompatTextView replyTextView,
      @NonNull TextView timestamp,
      @NonNull TextView title,
      @NonNull TextView userName,
      @NonNull ImageView visibilityIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarMask = avatarMask;
    this.body = body;
    this.buttonMoreActions = buttonMoreActions;
    this.discussionAttachmentView = discussionAttachmentView;
    this.discussionAttachmentViewContainer = discussionAttachmentViewContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.likeAndReplyGroup = likeAndReplyGroup;
    this.likes = likes;
    this.likesIconButton = likesIconButton;
    this.replies = replies;
    this.replyDivider = replyDivider;
    this.replyIndicator = replyIndicator;
    this.replyTextView = replyTextView;
    this.timestamp = timestamp;
    this.title = title;
    this.userName = userName;
    this.visibilityIcon = visibilityIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscussionTopicBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so bind receives its ConstraintLayout root; parent,
    // if given, supplies layout parameters, and the addView below performs any attachment.
    View root = inflater.inflate(R.layout.item_discussion_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscussionTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nineteen steps stores its ID in id before the search, so leaving the block early
    // identifies the failed view; for example, a layout lacking only like_and_reply_group exits
    // after eight successful lookups with id equal to R.id.like_and_reply_group.
    missingId: {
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

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.button_more_actions;
      ImageView buttonMoreActions = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreActions == null) {
        break missingId;
      }

      id = R.id.discussion_attachment_view;
      // This view is found by ID like the standard widgets; if the view under this ID is not an
      // AttachmentView, the cast at assignment throws ClassCastException instead of reporting a
      // missing ID.
      AttachmentView discussionAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (discussionAttachmentView == null) {
        break missingId;
      }

      id = R.id.discussion_attachment_view_container;
      FrameLayout discussionAttachmentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (discussionAttachmentViewContainer == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.like_and_reply_group;
      // Groups and Guidelines are looked up among the root's descendants like any drawn view, so
      // they must keep their IDs in the layout for bind to succeed.
      Group likeAndReplyGroup = ViewBindings.findChildViewById(rootView, id);
      if (likeAndReplyGroup == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.likes_icon_button;
      SwitchCompat likesIconButton = ViewBindings.findChildViewById(rootView, id);
      if (likesIconButton == null) {
        break missingId;
      }

      id = R.id.replies;
      TextView replies = ViewBindings.findChildViewById(rootView, id);
      if (replies == null) {
        break missingId;
      }

      id = R.id.reply_divider;
      View replyDivider = ViewBindings.findChildViewById(rootView, id);
      if (replyDivider == null) {
        break missingId;
      }

      id = R.id.reply_indicator;
      View replyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (replyIndicator == null) {
        break missingId;
      }

      id = R.id.reply_text_view;
      AppCompatTextView replyTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.visibility_icon;
      ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      // This is reached only once all nineteen lookups returned views; the root is cast to
      // ConstraintLayout, so the layout's top element must be that class.
      return new ItemDiscussionTopicBinding((ConstraintLayout) rootView, avatar, avatarMask, body,
          buttonMoreActions, discussionAttachmentView, discussionAttachmentViewContainer,
          guidelineEnd, guidelineStart, likeAndReplyGroup, likes, likesIconButton, replies,
          replyDivider, replyIndicator, replyTextView, timestamp, title, userName, visibilityIcon);
    }
    // The numeric ID is turned into its full resource name, such as package:id/user_name when that
    // text view is absent, and appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
