/*
 * Holds the parts of a discussion thread row laid out in a ConstraintLayout: the avatar, name,
 * body, footer and action frames, an inner content layout and two divider views. Callers reach
 * each area through final fields, and getRoot hands the row to its host.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ThreadItemBinding implements ViewBinding {
    public final @NotNull ConstraintLayout rootView;

    public final @NotNull FrameLayout actionContainer;

    public final @NotNull FrameLayout avatarContainer;

    public final @NotNull FrameLayout bodyContainer;

    public final @NotNull ConstraintLayout content;

    public final @NotNull FrameLayout footerContainer;

    public final @NotNull FrameLayout nameContainer;

    public final @NotNull View separator;

    public final @NotNull View replyDivider;

    /**
     * Fields take their values by position under new names: dividerSelected becomes separator,
     * discussionHeaderDetailsContainer becomes nameContainer, discussionHeaderViewFront becomes
     * content, discussionReplyContainerCommon becomes actionContainer, viewDescription becomes
     * bodyContainer and viewDiscussionDetails becomes footerContainer. The text views and
     * contentDivider are taken but not stored.
     */
    public ThreadItemBinding(@NotNull ConstraintLayout rootView,
            @NotNull View contentDivider, @NotNull View dividerSelected,
            @NotNull FrameLayout containerAvatar, @NotNull TextView discussionHeaderDetails,
            @NotNull FrameLayout discussionHeaderDetailsContainer,
            @NotNull TextView discussionHeaderReply,
            @NotNull ConstraintLayout discussionHeaderViewFront,
            @NotNull FrameLayout discussionReplyContainerCommon,
            @NotNull View discussionReplyDivider, @NotNull TextView textDescription,
            @NotNull FrameLayout viewDescription, @NotNull TextView textDetailDiscussion,
            @NotNull FrameLayout viewDiscussionDetails, @NotNull TextView textTitle,
            @NotNull View textView) {
        this.rootView = rootView;
        this.separator = dividerSelected;
        this.avatarContainer = containerAvatar;
        this.nameContainer = discussionHeaderDetailsContainer;
        this.content = discussionHeaderViewFront;
        this.actionContainer = discussionReplyContainerCommon;
        this.replyDivider = discussionReplyDivider;
        this.bodyContainer = viewDescription;
        this.footerContainer = viewDiscussionDetails;
    }

    @Override
    public @NotNull View getRoot() {
        return rootView;
    }

}
