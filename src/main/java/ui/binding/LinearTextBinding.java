/*
 * Pairs a LinearLayout root with an AppCompatTextView, both set once by the constructor. getRoot
 * returns the LinearLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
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
