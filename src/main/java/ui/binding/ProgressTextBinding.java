/*
 * Holds a ConstraintLayout root with a ProgressBar and a TextView, stored by the constructor,
 * whose parameter list also names a gap view. getRoot returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final TextView text;

  public ProgressTextBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView text,
      View gap) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
