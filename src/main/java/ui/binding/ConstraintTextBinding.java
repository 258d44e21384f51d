/*
 * Pairs a ConstraintLayout root with an AppCompatTextView from the same layout. Both are final and
 * set by the constructor, and getRoot returns the root to ViewBinding callers.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView text;

  public ConstraintTextBinding(ConstraintLayout rootView, AppCompatImageView icon,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
