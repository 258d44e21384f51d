/*
 * Holds an outer FrameLayout root and an inner FrameLayout, each set once in the constructor.
 * getRoot returns the outer one.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DoubleFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout frame;

  public DoubleFrameBinding(FrameLayout rootView, FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
