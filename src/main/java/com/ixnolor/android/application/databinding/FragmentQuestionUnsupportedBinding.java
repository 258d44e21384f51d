/*
 * Binds the layout shown for an unsupported question: a ConstraintLayout root with a
 * QuestionSubmitButton, an image, and top and bottom texts. The inflate overloads create it from
 * R.layout.fragment_question_unsupported and pass the root to bind. bind finds the four children
 * in a fixed order and builds the instance, and it throws if any child is missing, so a returned
 * binding has every field set.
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
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

public final class FragmentQuestionUnsupportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuestionSubmitButton buttonDummy;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textTop;

  public FragmentQuestionUnsupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuestionSubmitButton buttonDummy,
      @NonNull ImageView image,
      @NonNull TextView textBottom,
      @NonNull TextView textTop) {
    this.rootView = rootView;
    this.buttonDummy = buttonDummy;
    this.image = image;
    this.textBottom = textBottom;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionUnsupportedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching after inflation keeps root pointing at
    // the layout itself.
    View root = inflater.inflate(R.layout.fragment_question_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionUnsupportedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button_dummy, image, text_bottom, then text_top. The first that returns null
    // breaks out with id set to it, so the error names that one view even if later ones are
    // missing too.
    missingId: {
      id = R.id.button_dummy;
      QuestionSubmitButton buttonDummy = ViewBindings.findChildViewById(rootView, id);
      if (buttonDummy == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // Reached only when all four were found; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentQuestionUnsupportedBinding((ConstraintLayout) rootView, buttonDummy, image,
          textBottom, textTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
