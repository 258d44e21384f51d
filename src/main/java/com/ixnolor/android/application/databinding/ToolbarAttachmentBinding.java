/*
 * Holds typed references to the views of the attachment toolbar: an attach button, a send button,
 * and a group, image, name text and remove icon for a chosen attachment. It has no inflate or bind
 * methods, so the constructor is the only way to build it, and it keeps each view exactly as
 * passed.
 */
package com.ixnolor.android.application.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** Binding of layout toolbar_attachment; ToolbarAttachment looks the views up and passes them in. */
public final class ToolbarAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAttach;

  @NonNull
  public final ImageView buttonAttachmentRemove;

  @NonNull
  public final Button buttonSend;

  /**
   * A ConstraintLayout Group, whose visibility setting applies to every view it references, so
   * those views can be shown or hidden together.
   */
  @NonNull
  public final Group groupAttachment;

  @NonNull
  public final ImageView imageAttachment;

  @NonNull
  public final TextView textAttachmentName;

  /** The root is passed twice (as root and as the layout slot); both are the same view. */
  public ToolbarAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAttach, @NonNull ImageView buttonAttachmentRemove,
      @NonNull Button buttonSend, @NonNull Group groupAttachment,
      @NonNull ImageView imageAttachment, @NonNull ConstraintLayout layout,
      @NonNull TextView textAttachmentName) {
    this.rootView = rootView;
    this.buttonAttach = buttonAttach;
    this.buttonAttachmentRemove = buttonAttachmentRemove;
    this.buttonSend = buttonSend;
    this.groupAttachment = groupAttachment;
    this.imageAttachment = imageAttachment;
    this.textAttachmentName = textAttachmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed in as rootView.
    return rootView;
  }
}
