/*
 * Holds typed references to the twenty-two child views of the fragment_unit_assignment layout and
 * to its ConstraintLayout root, so callers read fields instead of repeating findViewById calls.
 * Either inflate overload builds the view tree and passes it to bind. bind resolves every id in a
 * fixed order and calls the constructor only after all lookups succeed. A missing id ends binding
 * with a NullPointerException that names that resource, so a binding that is returned never
 * carries a null field. All fields are final and set once, which ties each binding to the single
 * view tree it was made from.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.PlayerRecorderView;

public final class FragmentUnitAssignmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the passed root to that class, and any other root class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final Button buttonAudio;

  @NonNull
  public final Button buttonCamera;

  @NonNull
  public final Button buttonFile;

  @NonNull
  public final Button buttonInstructorReply;

  @NonNull
  public final Button buttonModifyAnswer;

  @NonNull
  public final Button buttonText;

  @NonNull
  public final Button buttonYourAnswer;

  @NonNull
  public final ConstraintLayout buttonsModifyAnswer;

  @NonNull
  public final LinearLayout buttonsSubmitAnswer;

  @NonNull
  public final EditText editTextYourAnswer;

  /**
   * Group is a ConstraintLayout helper with no content of its own: it applies its visibility to
   * the views it references in the layout, so showing or hiding any of these five Group fields
   * changes several children at once.
   */
  @NonNull
  public final Group groupBottomControls;

  @NonNull
  public final Group groupButtonInstructorReply;

  @NonNull
  public final Group groupButtonModifyAnswer;

  @NonNull
  public final Group groupPermissions;

  @NonNull
  public final Group groupPlayerRecorder;

  /**
   * Custom view type; bind fetches it through the same generic lookup, and assigning the result to
   * this type inserts a cast, so the class declared for this id in the layout must match or bind
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final PlayerRecorderView playerRecorderView;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final TextView textAnswerStatus;

  @NonNull
  public final TextView textPermissions;

  @NonNull
  public final TextView textViewStartRecording;

  @NonNull
  public final WebView webViewQuestion;

  public FragmentUnitAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer,
      @NonNull Button buttonAudio,
      @NonNull Button buttonCamera,
      @NonNull Button buttonFile,
      @NonNull Button buttonInstructorReply,
      @NonNull Button buttonModifyAnswer,
      @NonNull Button buttonText,
      @NonNull Button buttonYourAnswer,
      @NonNull ConstraintLayout buttonsModifyAnswer,
      @NonNull LinearLayout buttonsSubmitAnswer,
      @NonNull EditText editTextYourAnswer,
      @NonNull Group groupBottomControls,
      @NonNull Group groupButtonInstructorReply,
      @NonNull Group groupButtonModifyAnswer,
      @NonNull Group groupPermissions,
      @NonNull Group groupPlayerRecorder,
      @NonNull PlayerRecorderView playerRecorderView,
      @NonNull FrameLayout previewLayout,
      @NonNull TextView textAnswerStatus,
      @NonNull TextView textPermissions,
      @NonNull TextView textViewStartRecording,
      @NonNull WebView webViewQuestion) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.buttonAudio = buttonAudio;
    this.buttonCamera = buttonCamera;
    this.buttonFile = buttonFile;
    this.buttonInstructorReply = buttonInstructorReply;
    this.buttonModifyAnswer = buttonModifyAnswer;
    this.buttonText = buttonText;
    this.buttonYourAnswer = buttonYourAnswer;
    this.buttonsModifyAnswer = buttonsModifyAnswer;
    this.buttonsSubmitAnswer = buttonsSubmitAnswer;
    this.editTextYourAnswer = editTextYourAnswer;
    this.groupBottomControls = groupBottomControls;
    this.groupButtonInstructorReply = groupButtonInstructorReply;
    this.groupButtonModifyAnswer = groupButtonModifyAnswer;
    this.groupPermissions = groupPermissions;
    this.groupPlayerRecorder = groupPlayerRecorder;
    this.playerRecorderView = playerRecorderView;
    this.previewLayout = previewLayout;
    this.textAnswerStatus = textAnswerStatus;
    this.textPermissions = textPermissions;
    this.textViewStartRecording = textViewStartRecording;
    this.webViewQuestion = webViewQuestion;
  }

  /**
   * Returns the root this binding was built from, typed as ConstraintLayout rather than the plain
   * View the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the
   * returned root is not attached; the caller must attach it.
   */
  @NonNull
  public static FragmentUnitAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentUnitAssignmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false is always passed so that the inflater returns the inflated root itself rather than the
    // parent, which is the view bind needs; a non-null parent still gives the root layout params
    // matching that parent.
    View root = inflater.inflate(R.layout.fragment_unit_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUnitAssignmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the failure path after it can still read the id
    // of the last lookup attempted.
    int id;
    // Each failed lookup breaks out of this block; the block ends in a return, so control reaches
    // the code below only through a break.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id on
      // the root does not satisfy a lookup.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.button_audio;
      Button buttonAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = R.id.button_camera;
      Button buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_file;
      Button buttonFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonFile == null) {
        break missingId;
      }

      id = R.id.button_instructor_reply;
      Button buttonInstructorReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstructorReply == null) {
        break missingId;
      }

      id = R.id.button_modify_answer;
      Button buttonModifyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonModifyAnswer == null) {
        break missingId;
      }

      id = R.id.button_text;
      Button buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_your_answer;
      Button buttonYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonYourAnswer == null) {
        break missingId;
      }

      id = R.id.buttons_modify_answer;
      ConstraintLayout buttonsModifyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsModifyAnswer == null) {
        break missingId;
      }

      id = R.id.buttons_submit_answer;
      LinearLayout buttonsSubmitAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSubmitAnswer == null) {
        break missingId;
      }

      id = R.id.edit_text_your_answer;
      EditText editTextYourAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextYourAnswer == null) {
        break missingId;
      }

      id = R.id.group_bottom_controls;
      Group groupBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomControls == null) {
        break missingId;
      }

      id = R.id.group_button_instructor_reply;
      Group groupButtonInstructorReply = ViewBindings.findChildViewById(rootView, id);
      if (groupButtonInstructorReply == null) {
        break missingId;
      }

      id = R.id.group_button_modify_answer;
      Group groupButtonModifyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (groupButtonModifyAnswer == null) {
        break missingId;
      }

      id = R.id.group_permissions;
      Group groupPermissions = ViewBindings.findChildViewById(rootView, id);
      if (groupPermissions == null) {
        break missingId;
      }

      id = R.id.group_player_recorder;
      Group groupPlayerRecorder = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayerRecorder == null) {
        break missingId;
      }

      id = R.id.player_recorder_view;
      PlayerRecorderView playerRecorderView = ViewBindings.findChildViewById(rootView, id);
      if (playerRecorderView == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      FrameLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.text_answer_status;
      TextView textAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (textAnswerStatus == null) {
        break missingId;
      }

      id = R.id.text_permissions;
      TextView textPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textPermissions == null) {
        break missingId;
      }

      id = R.id.text_view_start_recording;
      TextView textViewStartRecording = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartRecording == null) {
        break missingId;
      }

      id = R.id.web_view_question;
      WebView webViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (webViewQuestion == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views; the cast to ConstraintLayout
      // happens here, after the lookups.
      return new FragmentUnitAssignmentBinding((ConstraintLayout) rootView, bottomContainer,
          buttonAudio, buttonCamera, buttonFile, buttonInstructorReply, buttonModifyAnswer,
          buttonText, buttonYourAnswer, buttonsModifyAnswer, buttonsSubmitAnswer,
          editTextYourAnswer, groupBottomControls, groupButtonInstructorReply,
          groupButtonModifyAnswer, groupPermissions, groupPlayerRecorder, playerRecorderView,
          previewLayout, textAnswerStatus, textPermissions, textViewStartRecording, webViewQuestion);
    }
    // Example: if button_camera is absent, the lookups for bottom_container and button_audio
    // succeed, the third breaks with id equal to R.id.button_camera, and its full name in
    // package:type/entry form is added to the message; no later id is ever checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so a layout that lacks several of these views takes
    // one failed run per view to reveal them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
