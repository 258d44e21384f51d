/*
 * Wraps a single FrameLayout, set by the constructor, as a ViewBinding whose getRoot returns that
 * same layout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameOnlyBinding2 implements ViewBinding {
  public final FrameLayout rootView;

  public FrameOnlyBinding2(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
