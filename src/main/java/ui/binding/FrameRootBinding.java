/*
 * Exposes one FrameLayout as both the only field and the ViewBinding root that getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
  public final FrameLayout rootView;

  public FrameRootBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
