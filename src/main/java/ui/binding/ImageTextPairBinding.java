/*
 * Exposes a ConstraintLayout root and one TextView from a layout whose constructor also lists an
 * image and a second text view. getRoot returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageTextPairBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView text;

  public ImageTextPairBinding(ConstraintLayout rootView, ImageView icon, TextView text,
      TextView secondaryText) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
