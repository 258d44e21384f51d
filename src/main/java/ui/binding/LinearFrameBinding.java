/*
 * Wraps a FrameLayout root around a LinearLayout content container, both final and set in the
 * constructor. getRoot returns the FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout content;

  public LinearFrameBinding(FrameLayout rootView, LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
