/*
 * Holds an outer FrameLayout root, an inner FrameLayout and a nested ThreadItemBinding, so the
 * nested layout's views are reached through that binding. getRoot returns the outer FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class NestedFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout frame;

  public final ThreadItemBinding inner;

  public NestedFrameBinding(FrameLayout rootView, FrameLayout frame, ThreadItemBinding inner) {
    this.rootView = rootView;
    this.frame = frame;
    this.inner = inner;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
