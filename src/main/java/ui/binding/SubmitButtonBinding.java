/*
 * Binds a layout with a QuestionSubmitButton and a bottom FrameLayout. bind looks both up under
 * the given root and passes them to the constructor. The root is kept as a plain View, so no cast
 * restricts its type.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.questions.QuestionSubmitButton;

import androidx.viewbinding.ViewBinding;
import app.util3.MiscUtils;

public final class SubmitButtonBinding implements ViewBinding {
  public final View rootView;

  public final QuestionSubmitButton buttonSubmit;

  public final FrameLayout viewBottom;

  public SubmitButtonBinding(View rootView, QuestionSubmitButton submitButton,
      FrameLayout viewBottom) {
    this.rootView = rootView;
    this.buttonSubmit = submitButton;
    this.viewBottom = viewBottom;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up button_submit first, then view_bottom. A null from either breaks to the throw with id
   * still set to that view, so a layout lacking only view_bottom fails with a message naming
   * view_bottom.
   */
  public static SubmitButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_submit;
      QuestionSubmitButton submitButton =
          (QuestionSubmitButton) MiscUtils.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      FrameLayout viewBottom = (FrameLayout) MiscUtils.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new SubmitButtonBinding(rootView, submitButton, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
