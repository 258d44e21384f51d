package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import base.AnswerBinding;

/**
 * Binding for a linear root with one AppCompat text view.
 */
public final class LinearTextBinding implements AnswerBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView text;

  public LinearTextBinding(LinearLayout rootView, AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
