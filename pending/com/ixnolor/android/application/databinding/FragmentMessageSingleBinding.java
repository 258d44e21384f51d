package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.legacy.util.view.AttachmentView;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

public final class FragmentMessageSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final EditText editTextReply;

  @NonNull
  public final AttachmentView messageAttachmentView;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final ToolbarAttachment toolbarAttachment;

  public FragmentMessageSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerMessage,
      @NonNull EditText editTextReply,
      @NonNull AttachmentView messageAttachmentView,
      @NonNull ToolbarTop toolbar,
      @NonNull ToolbarAttachment toolbarAttachment) {
    this.rootView = rootView;
    this.containerMessage = containerMessage;
    this.editTextReply = editTextReply;
    this.messageAttachmentView = messageAttachmentView;
    this.toolbar = toolbar;
    this.toolbarAttachment = toolbarAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSingleBinding inflate(@NonNull LayoutInflater inflater) {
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
    missingId: {
      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.edit_text_reply;
      EditText editTextReply = ViewBindings.findChildViewById(rootView, id);
      if (editTextReply == null) {
        break missingId;
      }

      id = R.id.message_attachment_view;
      AttachmentView messageAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentView == null) {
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

      return new FragmentMessageSingleBinding((ConstraintLayout) rootView, containerMessage,
          editTextReply, messageAttachmentView, toolbar, toolbarAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
