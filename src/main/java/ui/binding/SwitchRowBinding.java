/*
 * Pairs a FrameLayout root with a Switch toggle, both set once by the constructor. getRoot returns
 * the FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.viewbinding.ViewBinding;

public final class SwitchRowBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final Switch toggle;

  public SwitchRowBinding(FrameLayout rootView, Switch toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
