/*
 * Binds the single-message layout, a LinearLayout root holding these children: a toolbar, a
 * progress spinner, a scroll view and a message container. It also holds a sender image, sender,
 * timestamp and title texts, a WebView for content, an attachment view, a reply group, a reply
 * edit text and an attachment toolbar. inflate creates the tree, and bind looks up the thirteen
 * children by id in field order, then builds the holder with all fourteen references. Every lookup
 * uses findChildViewById against the root, so each view may sit at any depth below it, not only as
 * a direct child.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentMessageSingleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop toolbar;

  @NonNull
  public final android.widget.ProgressBar progressSpinner;

  @NonNull
  public final android.widget.ScrollView scrollview;

  @NonNull
  public final android.widget.LinearLayout containerMessage;

  @NonNull
  public final android.widget.ImageView imageViewSender;

  @NonNull
  public final android.widget.TextView sender;

  @NonNull
  public final android.widget.TextView timestamp;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The content view is a WebView, unlike sender, timestamp and title, which are TextViews.
   */
  @NonNull
  public final android.webkit.WebView content;

  @NonNull
  public final com.ixnolor.android.core.application.legacy.util.view.AttachmentView messageAttachmentView;

  @NonNull
  public final android.widget.LinearLayout groupReply;

  @NonNull
  public final android.widget.EditText editTextReply;

  @NonNull
  public final com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment toolbarAttachment;

  /**
   * Fourteen parameters: the root first, then the children in the order bind looks them up. Three
   * are TextViews and three are LinearLayouts counting the root, so passing them in the wrong
   * order would still compile.
   */
  public FragmentMessageSingleBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop toolbar,
      @NonNull android.widget.ProgressBar progressSpinner,
      @NonNull android.widget.ScrollView scrollview,
      @NonNull android.widget.LinearLayout containerMessage,
      @NonNull android.widget.ImageView imageViewSender,
      @NonNull android.widget.TextView sender,
      @NonNull android.widget.TextView timestamp,
      @NonNull android.widget.TextView title,
      @NonNull android.webkit.WebView content,
      @NonNull com.ixnolor.android.core.application.legacy.util.view.AttachmentView messageAttachmentView,
      @NonNull android.widget.LinearLayout groupReply,
      @NonNull android.widget.EditText editTextReply,
      @NonNull com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment toolbarAttachment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressSpinner = progressSpinner;
    this.scrollview = scrollview;
    this.containerMessage = containerMessage;
    this.imageViewSender = imageViewSender;
    this.sender = sender;
    this.timestamp = timestamp;
    this.title = title;
    this.content = content;
    this.messageAttachmentView = messageAttachmentView;
    this.groupReply = groupReply;
    this.editTextReply = editTextReply;
    this.toolbarAttachment = toolbarAttachment;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so after a break id names the missing view. For
    // example, if title is absent, the seven earlier lookups succeeded and content onward are
    // never tried.
    missingId: {
      id = R.id.toolbar;
      com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      android.widget.ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.scrollview;
      android.widget.ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // container_message is also an id in the compose layout, where it is likewise bound as a
      // LinearLayout; each binding resolves it only within its own root.
      id = R.id.container_message;
      android.widget.LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.image_view_sender;
      android.widget.ImageView imageViewSender = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSender == null) {
        break missingId;
      }

      id = R.id.sender;
      android.widget.TextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.timestamp;
      android.widget.TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      android.webkit.WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message_attachment_view;
      com.ixnolor.android.core.application.legacy.util.view.AttachmentView messageAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentView == null) {
        break missingId;
      }

      id = R.id.group_reply;
      android.widget.LinearLayout groupReply = ViewBindings.findChildViewById(rootView, id);
      if (groupReply == null) {
        break missingId;
      }

      id = R.id.edit_text_reply;
      android.widget.EditText editTextReply = ViewBindings.findChildViewById(rootView, id);
      if (editTextReply == null) {
        break missingId;
      }

      // toolbar_attachment is the last required view; the holder is built only once it is found.
      id = R.id.toolbar_attachment;
      com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment toolbarAttachment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAttachment == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another class.
      return new FragmentMessageSingleBinding((android.widget.LinearLayout) rootView, toolbar, progressSpinner, scrollview, containerMessage, imageViewSender, sender, timestamp, title, content, messageAttachmentView, groupReply, editTextReply, toolbarAttachment);
    }
    // getResourceName gives the id's full resource name, so the message identifies the missing
    // child by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
