/*
 * Binds the message compose layout: a ConstraintLayout root with a recipients button and list, a
 * message container, subject and text edit fields, a top toolbar and an attachment toolbar.
 * inflate turns the layout into a view tree, and bind resolves its seven required children by id,
 * in a fixed order, into a holder of typed public fields. Any child missing from the tree makes
 * bind throw a NullPointerException naming that id. A layout edit that drops or renames one of
 * them therefore fails at bind time rather than later on use.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;

public final class FragmentMessageSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRecipients;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final EditText editSubject;

  /**
   * Bound from the id edit_text; it is a second EditText, separate from editSubject.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerRecipients;

  /**
   * Its id is toolbar, unlike toolbar_top in the message list layout, so each binding uses its own
   * lookup id.
   */
  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final ToolbarAttachment toolbarAttachment;

  /**
   * Parameters are positional and editSubject and editText share a type, so the compiler cannot
   * catch them being passed in the wrong order.
   */
  public FragmentMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRecipients,
      @NonNull LinearLayout containerMessage,
      @NonNull EditText editSubject,
      @NonNull EditText editText,
      @NonNull RecyclerView recyclerRecipients,
      @NonNull ToolbarTop toolbar,
      @NonNull ToolbarAttachment toolbarAttachment) {
    this.rootView = rootView;
    this.buttonRecipients = buttonRecipients;
    this.containerMessage = containerMessage;
    this.editSubject = editSubject;
    this.editText = editText;
    this.recyclerRecipients = recyclerRecipients;
    this.toolbar = toolbar;
    this.toolbarAttachment = toolbarAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSendBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is then added to parent, which
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSendBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order. For example, with edit_subject absent, button_recipients
    // and container_message have already passed and the message names edit_subject.
    missingId: {
      id = R.id.button_recipients;
      Button buttonRecipients = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecipients == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.edit_subject;
      EditText editSubject = ViewBindings.findChildViewById(rootView, id);
      if (editSubject == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recycler_recipients;
      RecyclerView recyclerRecipients = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecipients == null) {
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

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentMessageSendBinding((ConstraintLayout) rootView, buttonRecipients,
          containerMessage, editSubject, editText, recyclerRecipients, toolbar, toolbarAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
