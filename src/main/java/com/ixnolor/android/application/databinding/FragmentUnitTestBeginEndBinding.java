/*
 * Binds the fragment_unit_test_begin_end layout: a ConstraintLayout root and twenty children made
 * up of buttons, a password EditText, four Groups, image views, a ProgressBar and text views.
 * Either inflate overload creates the tree and forwards it to bind. bind looks up every id in a
 * fixed order and constructs the binding only when all twenty are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a returned binding has no null fields.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentUnitTestBeginEndBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind provides it by casting the view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAnswers;

  @NonNull
  public final Button buttonDescription;

  @NonNull
  public final Button buttonFeedback;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final EditText editPassword;

  /**
   * These four Group fields are ConstraintLayout helpers that set the visibility of the views they
   * reference, so changing one can show or hide several children at once.
   */
  @NonNull
  public final Group groupPassword;

  @NonNull
  public final Group groupScore;

  @NonNull
  public final Group groupSnapshot;

  @NonNull
  public final Group groupSnapshotPermissions;

  /**
   * Declared as ImageButton, and the lookup result is cast to that type on assignment, so the
   * layout must declare image_btn_snapshot as an ImageButton or one of its subclasses.
   */
  @NonNull
  public final ImageButton imageBtnSnapshot;

  /**
   * Four ImageView fields follow; they share a type and differ only by id, so the order bind uses
   * decides which view fills which field.
   */
  @NonNull
  public final ImageView imagePasswordStatus;

  @NonNull
  public final ImageView imageSnapshotCheck;

  @NonNull
  public final ImageView imageSnapshotPreview;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ProgressBar progressScore;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textScoreValue;

  @NonNull
  public final TextView textSnapshotPermissions;

  @NonNull
  public final TextView textTitle;

  /**
   * Only assigns its twenty-one arguments and checks none; with runs of same-typed Button,
   * ImageView and TextView parameters, a swapped argument still compiles but binds the wrong view.
   */
  public FragmentUnitTestBeginEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAnswers,
      @NonNull Button buttonDescription,
      @NonNull Button buttonFeedback,
      @NonNull Button buttonRetry,
      @NonNull EditText editPassword,
      @NonNull Group groupPassword,
      @NonNull Group groupScore,
      @NonNull Group groupSnapshot,
      @NonNull Group groupSnapshotPermissions,
      @NonNull ImageButton imageBtnSnapshot,
      @NonNull ImageView imagePasswordStatus,
      @NonNull ImageView imageSnapshotCheck,
      @NonNull ImageView imageSnapshotPreview,
      @NonNull ImageView imageTop,
      @NonNull ProgressBar progressScore,
      @NonNull TextView textBottom,
      @NonNull TextView textInfo,
      @NonNull TextView textScoreValue,
      @NonNull TextView textSnapshotPermissions,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonAnswers = buttonAnswers;
    this.buttonDescription = buttonDescription;
    this.buttonFeedback = buttonFeedback;
    this.buttonRetry = buttonRetry;
    this.editPassword = editPassword;
    this.groupPassword = groupPassword;
    this.groupScore = groupScore;
    this.groupSnapshot = groupSnapshot;
    this.groupSnapshotPermissions = groupSnapshotPermissions;
    this.imageBtnSnapshot = imageBtnSnapshot;
    this.imagePasswordStatus = imagePasswordStatus;
    this.imageSnapshotCheck = imageSnapshotCheck;
    this.imageSnapshotPreview = imageSnapshotPreview;
    this.imageTop = imageTop;
    this.progressScore = progressScore;
    this.textBottom = textBottom;
    this.textInfo = textInfo;
    this.textScoreValue = textScoreValue;
    this.textSnapshotPermissions = textSnapshotPermissions;
    this.textTitle = textTitle;
  }

  /**
   * Returns the same root that was passed to the constructor, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitTestBeginEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitTestBeginEndBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the layout root comes back for bind; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_unit_test_begin_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUnitTestBeginEndBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the failure path can read it after a break.
    int id;
    // Early exit via labeled break: the first null lookup leaves the block, and success leaves
    // through the return inside it.
    missingId: {
      id = R.id.button_answers;
      // findChildViewById looks among the descendants of rootView only; an id placed on the root
      // would not be found.
      Button buttonAnswers = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnswers == null) {
        break missingId;
      }

      id = R.id.button_description;
      Button buttonDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescription == null) {
        break missingId;
      }

      id = R.id.button_feedback;
      Button buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.button_retry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.group_password;
      Group groupPassword = ViewBindings.findChildViewById(rootView, id);
      if (groupPassword == null) {
        break missingId;
      }

      id = R.id.group_score;
      Group groupScore = ViewBindings.findChildViewById(rootView, id);
      if (groupScore == null) {
        break missingId;
      }

      id = R.id.group_snapshot;
      Group groupSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (groupSnapshot == null) {
        break missingId;
      }

      id = R.id.group_snapshot_permissions;
      Group groupSnapshotPermissions = ViewBindings.findChildViewById(rootView, id);
      if (groupSnapshotPermissions == null) {
        break missingId;
      }

      id = R.id.image_btn_snapshot;
      ImageButton imageBtnSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSnapshot == null) {
        break missingId;
      }

      id = R.id.image_password_status;
      ImageView imagePasswordStatus = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordStatus == null) {
        break missingId;
      }

      id = R.id.image_snapshot_check;
      ImageView imageSnapshotCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageSnapshotCheck == null) {
        break missingId;
      }

      id = R.id.image_snapshot_preview;
      ImageView imageSnapshotPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageSnapshotPreview == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.progress_score;
      ProgressBar progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_score_value;
      TextView textScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (textScoreValue == null) {
        break missingId;
      }

      id = R.id.text_snapshot_permissions;
      TextView textSnapshotPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textSnapshotPermissions == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views; the root's cast to ConstraintLayout
      // occurs here, after any missing child would already have been reported.
      return new FragmentUnitTestBeginEndBinding((ConstraintLayout) rootView, buttonAnswers,
          buttonDescription, buttonFeedback, buttonRetry, editPassword, groupPassword, groupScore,
          groupSnapshot, groupSnapshotPermissions, imageBtnSnapshot, imagePasswordStatus,
          imageSnapshotCheck, imageSnapshotPreview, imageTop, progressScore, textBottom, textInfo,
          textScoreValue, textSnapshotPermissions, textTitle);
    }
    // Example: if group_snapshot is absent, the seven lookups before it succeed, the eighth breaks
    // with id set to R.id.group_snapshot, and that resource name in package:type/entry form
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports one missing view per run; if several ids are missing, fixing the one named reveals
    // the next only on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
