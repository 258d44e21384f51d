/*
 * Holds the views of one layout: a ConstraintLayout root with a primary AppCompatTextView and a
 * secondary TextView. All three are final and set once by the constructor, and getRoot returns the
 * root for the ViewBinding contract.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class AppTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView primaryText;

  public final TextView secondaryText;

  public AppTextBinding(ConstraintLayout rootView, AppCompatTextView primaryText,
      TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
