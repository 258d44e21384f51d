package ui.binding;

import android.view.View;

import com.ixnolor.android.core.application.util.view.morphable.MorphableButton;

import androidx.viewbinding.ViewBinding;

/**
 * The root and the child are both MorphableButton. getRoot returns the outer one, not button.
 */
public final class MorphableButtonPairBinding implements ViewBinding {
  public final MorphableButton rootView;

  public final MorphableButton button;

  public MorphableButtonPairBinding(MorphableButton rootView, MorphableButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  /** The names the question submit button uses: the outer button is the one added as a child. */
  public MorphableButton getLeftButton() { return rootView; }

  public MorphableButton getRightButton() { return button; }

  @Override
  public View getRoot() {
    return rootView;
  }
}
