/*
 * Binds a discussion comment row. bind walks the inflated ConstraintLayout, finds each required
 * child by id in a fixed order and, on success, passes all of them to the constructor, which keeps
 * the views callers use under shorter field names. If any lookup returns null, control leaves the
 * labelled block and a NullPointerException names that id. The more-actions button is exposed both
 * as the moreActions field and through getButtonMoreActions, so code written for either name gets
 * the same view.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscussionCommentBinding implements ViewBinding {
    /**
     * This is the layout's outer ConstraintLayout. bind casts the given root to it, so it is the
     * same object that was passed to bind.
     */
    public final @NotNull ConstraintLayout rootView;

    /**
     * Taken from discussion_attachment_view. bind also looks up its FrameLayout container but does
     * not keep it.
     */
    public final @NotNull AttachmentView attachment;

    public final @NotNull ImageView avatar;

    public final @NotNull TextView body;

    public final @NotNull Group likeAndReplyGroup;

    /**
     * This is a SwitchCompat, so it carries a checked state in addition to the likes count shown
     * in the likes text view.
     */
    public final @NotNull SwitchCompat likeButton;

    public final @NotNull TextView likes;

    public final @NotNull ImageView moreActions;

    /** The more-actions button under the name the reply rows use. */
    public @NotNull ImageView getButtonMoreActions() {
        // Returns the same instance as moreActions, so listeners set through either name act on
        // one view.
        return moreActions;
    }

    public final @NotNull View replyDivider;

    public final @NotNull View replyIndicator;

    public final @NotNull AppCompatTextView replyText;

    public final @NotNull TextView timestamp;

    public final @NotNull TextView userName;

    /**
     * Parameters arrive in lookup order from bind. avatarMask, constraintLayout1, the attachment
     * container and both guidelines are accepted without being stored. Renames happen here:
     * buttonMoreActions becomes moreActions, discussionAttachmentView becomes attachment and
     * likesIconButton becomes likeButton.
     */
    public DiscussionCommentBinding(@NotNull ConstraintLayout rootView, @NotNull ImageView avatar,
            @NotNull ImageView avatarMask, @NotNull TextView body, @NotNull ImageView buttonMoreActions,
            @NotNull ConstraintLayout constraintLayout1, @NotNull AttachmentView discussionAttachmentView,
            @NotNull FrameLayout discussionAttachmentViewContainer,
            @NotNull Guideline guidelineEnd, @NotNull Guideline guidelineStart,
            @NotNull Group likeAndReplyGroup, @NotNull TextView likes,
            @NotNull SwitchCompat likesIconButton, @NotNull View replyDivider,
            @NotNull View replyIndicator, @NotNull AppCompatTextView replyText,
            @NotNull TextView timestamp, @NotNull TextView userName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.body = body;
        this.moreActions = buttonMoreActions;
        this.attachment = discussionAttachmentView;
        this.likeAndReplyGroup = likeAndReplyGroup;
        this.likes = likes;
        this.likeButton = likesIconButton;
        this.replyDivider = replyDivider;
        this.replyIndicator = replyIndicator;
        this.replyText = replyText;
        this.timestamp = timestamp;
        this.userName = userName;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

    public static @NotNull DiscussionCommentBinding bind(@NotNull View rootView) {
        // Each missing child view breaks out to the error below with its id.
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are absent the error names the first
            // one. If avatar and body are both missing, the message reports avatar.
            id = R.id.avatar;
            ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatar_mask;
            ImageView avatarMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarMask == null) {
                break missingId;
            }

            id = R.id.body;
            TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.button_more_actions;
            ImageView buttonMoreActions = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (buttonMoreActions == null) {
                break missingId;
            }

            // The root is cast only after the first four lookups succeed, so a root that is not a
            // ConstraintLayout throws ClassCastException here rather than the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.discussion_attachment_view;
            AttachmentView discussionAttachmentView = (AttachmentView) ViewBindings.findChildViewById(rootView, id);
            if (discussionAttachmentView == null) {
                break missingId;
            }

            id = R.id.discussion_attachment_view_container;
            FrameLayout discussionAttachmentViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (discussionAttachmentViewContainer == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.like_and_reply_group;
            Group likeAndReplyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (likeAndReplyGroup == null) {
                break missingId;
            }

            id = R.id.likes;
            TextView likes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likes == null) {
                break missingId;
            }

            id = R.id.likes_icon_button;
            SwitchCompat likesIconButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (likesIconButton == null) {
                break missingId;
            }

            id = R.id.reply_divider;
            // reply_divider and reply_indicator are kept as plain View, so a view of any type with
            // that id passes without a cast.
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
            // reply_text_view must be an AppCompatTextView; a plain TextView with that id fails
            // this cast with ClassCastException.
            AppCompatTextView replyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            // The first argument and constraintLayout are the same object, the root cast twice.
            return new DiscussionCommentBinding((ConstraintLayout) rootView, avatar, avatarMask, body,
                    buttonMoreActions, constraintLayout, discussionAttachmentView,
                    discussionAttachmentViewContainer, guidelineEnd, guidelineStart,
                    likeAndReplyGroup, likes, likesIconButton, replyDivider, replyIndicator, replyText,
                    timestamp, userName);
        }
        // id still holds the value set just before the failed lookup, and getResourceName maps it
        // back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
