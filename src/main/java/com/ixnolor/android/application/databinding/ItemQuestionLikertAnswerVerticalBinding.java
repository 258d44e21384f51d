/*
 * Binds item_question_likert_answer_vertical, which carries the same five views as the horizontal
 * answer layout. The ConstraintLayout root doubles as containerAnswer, and bind looks up end_line,
 * image_answer, start_line and text_answer beneath it. inflate only builds the tree and attaches
 * it on request before calling bind. bind either returns a fully populated instance or throws a
 * NullPointerException naming the first ID, in that order, that it could not find.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ItemQuestionLikertAnswerVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view again under another name, set from the same cast in bind.
   */
  @NonNull
  public final ConstraintLayout containerAnswer;

  @NonNull
  public final View endLine;

  @NonNull
  public final ImageView imageAnswer;

  @NonNull
  public final View startLine;

  @NonNull
  public final TextView textAnswer;

  public ItemQuestionLikertAnswerVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAnswer,
      @NonNull View endLine,
      @NonNull ImageView imageAnswer,
      @NonNull View startLine,
      @NonNull TextView textAnswer) {
    this.rootView = rootView;
    this.containerAnswer = containerAnswer;
    this.endLine = endLine;
    this.imageAnswer = imageAnswer;
    this.startLine = startLine;
    this.textAnswer = textAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionLikertAnswerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionLikertAnswerVerticalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens once, through
    // addView, and only when attachToParent is true; a null parent at that point fails at addView.
    View root = inflater.inflate(R.layout.item_question_likert_answer_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionLikertAnswerVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than found by ID, so this field cannot be missing; a root of
      // the wrong class throws ClassCastException instead.
      ConstraintLayout containerAnswer = (ConstraintLayout) rootView;

      id = R.id.end_line;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.image_answer;
      ImageView imageAnswer = ViewBindings.findChildViewById(rootView, id);
      if (imageAnswer == null) {
        break missingId;
      }

      id = R.id.start_line;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      id = R.id.text_answer;
      TextView textAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textAnswer == null) {
        break missingId;
      }

      return new ItemQuestionLikertAnswerVerticalBinding((ConstraintLayout) rootView,
          containerAnswer, endLine, imageAnswer, startLine, textAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
