/*
 * Groups a ConstraintLayout root and a TextView from one layout, each assigned once in the
 * constructor. getRoot hands back that root, as ViewBinding requires.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class AvatarTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView text;

  public AvatarTextBinding(ConstraintLayout rootView, ImageView avatar, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
