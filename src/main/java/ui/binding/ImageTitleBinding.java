/*
 * Holds a ConstraintLayout root with an ImageView icon and a TextView, each stored once by the
 * constructor, so callers can set the image and text directly. getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView text;

  public ImageTitleBinding(ConstraintLayout rootView, ImageView icon, TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
