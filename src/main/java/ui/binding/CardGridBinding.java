/*
 * Holds a ConstraintLayout root, an icon, a CardView and a text view from a layout, and the
 * constructor stores each in a final field. getRoot returns the ConstraintLayout, which is the
 * view a caller attaches or displays.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final CardView cardView;

  public final TextView text;

  public CardGridBinding(ConstraintLayout rootView, ImageView icon, CardView cardView,
      TextView text, CardView cardTwo, CardView cardThree, CardView cardFour,
      CardView cardFive, CardView cardSix) {
    this.rootView = rootView;
    this.icon = icon;
    this.cardView = cardView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
