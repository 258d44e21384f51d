/*
 * Holds a ConstraintLayout root with a title TextView and a subtitle TextView. The constructor
 * also receives a bottom divider and a right icon, and stores both texts once. getRoot returns the
 * root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public TwoTextBinding2(ConstraintLayout rootView, View dividerBottom, TextView titleText,
      TextView subtitleText, ImageView rightIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
