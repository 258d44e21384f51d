/*
 * Pairs a FrameLayout root with a MorphableButton, both stored once by the constructor. getRoot
 * returns the FrameLayout as the binding root.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;

import androidx.viewbinding.ViewBinding;

public final class FrameMorphableBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MorphableButton button;

  public FrameMorphableBinding(FrameLayout rootView, MorphableButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
