/*
 * Holds a ConstraintLayout root and a TextView from a layout, both set by the constructor. getRoot
 * returns the root, as ViewBinding requires.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView text;

  public ImageTextBinding(ConstraintLayout rootView, ImageView icon, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
