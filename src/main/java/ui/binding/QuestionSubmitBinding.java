/*
 * Keeps a ConstraintLayout root and a QuestionSubmitButton from one layout in final fields. The
 * constructor's parameters also name an image and two text views. getRoot returns the
 * ConstraintLayout, the view that callers place in a hierarchy.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

import androidx.viewbinding.ViewBinding;

public final class QuestionSubmitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final QuestionSubmitButton submitButton;

  public QuestionSubmitBinding(ConstraintLayout rootView, QuestionSubmitButton submitButton,
      ImageView image, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
