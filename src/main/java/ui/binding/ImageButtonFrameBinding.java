/*
 * Groups a ConstraintLayout root, an ImageButton and a FrameLayout from one layout into final
 * fields set once by the constructor. getRoot returns the ConstraintLayout as the ViewBinding
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonFrameBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton button;

  public final FrameLayout frame;

  public ImageButtonFrameBinding(ConstraintLayout rootView, ImageButton button,
      FrameLayout frame) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
