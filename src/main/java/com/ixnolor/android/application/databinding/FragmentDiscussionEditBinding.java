/*
 * Binds the discussion edit screen to typed fields. It has an audience picker (a text view, its
 * arrow and a clear button), a message container, subject and body edit fields, a constraint Group
 * and a spinner-with-message. It also holds an included recipient layout and two custom toolbars.
 * bind looks up all eleven children in declaration order, wrapping the recipient in
 * LayoutDiscussionRecipientBinding, and throws naming the first absent ID. The constructor just
 * stores what bind found, and inflate is a front end that creates the tree before calling bind.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.toolbar_attachment.ToolbarAttachment;
import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.view.SpinnerWithMessage;

public final class FragmentDiscussionEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonAudience;

  @NonNull
  public final ImageView buttonAudienceArrow;

  @NonNull
  public final ImageButton buttonClearAudience;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final EditText editBody;

  @NonNull
  public final EditText editSubject;

  /**
   * A ConstraintLayout Group is a helper view that applies its visibility to the views it
   * references, so toggling it affects several views at once. Group is a View subclass, so the
   * same generic lookup finds it like any ordinary child.
   */
  @NonNull
  public final Group groupRecipient;

  /**
   * Typed as the custom SpinnerWithMessage, so progress_spinner in this layout must be that class.
   * The same ID in the comment screen is bound as a plain ProgressBar.
   */
  @NonNull
  public final SpinnerWithMessage progressSpinner;

  @NonNull
  public final LayoutDiscussionRecipientBinding recipient;

  @NonNull
  public final ToolbarTop toolbar;

  @NonNull
  public final ToolbarAttachment toolbarAttachment;

  public FragmentDiscussionEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonAudience,
      @NonNull ImageView buttonAudienceArrow,
      @NonNull ImageButton buttonClearAudience,
      @NonNull LinearLayout containerMessage,
      @NonNull EditText editBody,
      @NonNull EditText editSubject,
      @NonNull Group groupRecipient,
      @NonNull SpinnerWithMessage progressSpinner,
      @NonNull LayoutDiscussionRecipientBinding recipient,
      @NonNull ToolbarTop toolbar,
      @NonNull ToolbarAttachment toolbarAttachment) {
    this.rootView = rootView;
    this.buttonAudience = buttonAudience;
    this.buttonAudienceArrow = buttonAudienceArrow;
    this.buttonClearAudience = buttonClearAudience;
    this.containerMessage = containerMessage;
    this.editBody = editBody;
    this.editSubject = editSubject;
    this.groupRecipient = groupRecipient;
    this.progressSpinner = progressSpinner;
    this.recipient = recipient;
    this.toolbar = toolbar;
    this.toolbarAttachment = toolbarAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscussionEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false. Attaching happens only through the addView below, and
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_discussion_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share the one throw below; leaving the block by
    // return is the success path.
    missingId: {
      id = R.id.button_audience;
      TextView buttonAudience = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudience == null) {
        break missingId;
      }

      id = R.id.button_audience_arrow;
      ImageView buttonAudienceArrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudienceArrow == null) {
        break missingId;
      }

      id = R.id.button_clear_audience;
      ImageButton buttonClearAudience = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearAudience == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.edit_body;
      EditText editBody = ViewBindings.findChildViewById(rootView, id);
      if (editBody == null) {
        break missingId;
      }

      id = R.id.edit_subject;
      EditText editSubject = ViewBindings.findChildViewById(rootView, id);
      if (editSubject == null) {
        break missingId;
      }

      id = R.id.group_recipient;
      Group groupRecipient = ViewBindings.findChildViewById(rootView, id);
      if (groupRecipient == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      SpinnerWithMessage progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.recipient;
      View recipient_ = ViewBindings.findChildViewById(rootView, id);
      if (recipient_ == null) {
        break missingId;
      }
      // The recipient layout is bound before the toolbars are checked, so a failure inside it is
      // reported ahead of a missing toolbar.
      LayoutDiscussionRecipientBinding recipient = LayoutDiscussionRecipientBinding.bind(recipient_);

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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even though all eleven children were found.
      return new FragmentDiscussionEditBinding((ConstraintLayout) rootView, buttonAudience,
          buttonAudienceArrow, buttonClearAudience, containerMessage, editBody, editSubject,
          groupRecipient, progressSpinner, recipient, toolbar, toolbarAttachment);
    }
    // Example: without toolbar_attachment, id holds that ID when the block exits, and the
    // exception message ends with a resource name of the form package:id/toolbar_attachment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
