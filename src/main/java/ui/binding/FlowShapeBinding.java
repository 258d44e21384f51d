/*
 * Keeps a ConstraintLayout root, a FrameLayout and an AppCompatImageView from one layout in final
 * fields. The constructor's parameter list also names a Flow helper, a ShapeableImageView, an
 * icon, a margin view and a text view. getRoot returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class FlowShapeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frame;

  public final AppCompatImageView image;

  public FlowShapeBinding(ConstraintLayout rootView, FrameLayout frame, Flow flow,
      AppCompatImageView icon, ShapeableImageView shapeImage, AppCompatImageView image,
      View leftMargin, AppCompatTextView text) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
