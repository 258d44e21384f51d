/*
 * Holds a FrameLayout root and a TextView from one layout in final fields. getRoot returns the
 * FrameLayout to ViewBinding callers.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TextView text;

  public FrameTextBinding(FrameLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
