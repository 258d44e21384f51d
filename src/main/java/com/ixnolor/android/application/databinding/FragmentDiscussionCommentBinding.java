/*
 * Collects the views of the discussion comment screen: a message container, a reply edit box, a
 * spinner, a reply header laid out as a discussion comment, a title, and two custom toolbars. The
 * reply header is a nested layout, so bind finds its root and hands it to
 * DiscussionCommentBinding.bind, keeping only the resulting binding. All other children are stored
 * as found. If any is absent, bind throws with that view's resource name instead of returning.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import ui.binding.DiscussionCommentBinding;

public final class FragmentDiscussionCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final EditText editReply;

  @NonNull
  public final ProgressBar progressSpinner;

  /**
   * This is a binding for an included layout, not a View. Its own children are reached through it,
   * and its root view is not stored separately here.
   */
  @NonNull
  public final DiscussionCommentBinding replyHeader;

  @NonNull
  public final TextView textDiscussionTitle;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final ToolbarAttachment toolbarAttachment;

  public FragmentDiscussionCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerMessage,
      @NonNull EditText editReply,
      @NonNull ProgressBar progressSpinner,
      @NonNull DiscussionCommentBinding replyHeader,
      @NonNull TextView textDiscussionTitle,
      @NonNull ToolbarTop toolbar,
      @NonNull ToolbarAttachment toolbarAttachment) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.editReply = editReply;
    this.progressSpinner = progressSpinner;
    this.replyHeader = replyHeader;
    this.textDiscussionTitle = textDiscussionTitle;
    this.toolbar = toolbar;
    this.toolbarAttachment = toolbarAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is built without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionCommentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never left to the inflater. When requested, it is done with addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_discussion_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.edit_reply;
      EditText editReply = ViewBindings.findChildViewById(rootView, id);
      if (editReply == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      // Order matters for error reporting: a layout missing both reply_header and toolbar reports
      // reply_header, since it is checked first.
      id = R.id.reply_header;
      View replyHeader_ = ViewBindings.findChildViewById(rootView, id);
      if (replyHeader_ == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates out of this method unchanged.
      DiscussionCommentBinding replyHeader = DiscussionCommentBinding.bind(replyHeader_);

      id = R.id.text_discussion_title;
      TextView textDiscussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDiscussionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_attachment;
      ToolbarAttachment toolbarAttachment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttachment == null) {
        break missingId;
      }

      return new FragmentDiscussionCommentBinding((ConstraintLayout) rootView, containerMessage,
          editReply, progressSpinner, replyHeader, textDiscussionTitle, toolbar, toolbarAttachment);
    }
    // getResourceName turns the numeric ID into a readable name for the message. An ID unknown to
    // the resources would make this call throw a Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
