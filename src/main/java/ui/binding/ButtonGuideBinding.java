/*
 * Wraps a FrameLayout root together with an icon, a button and two text views from one layout.
 * Every field is final and filled once by the constructor, so callers reach these views directly.
 * getRoot returns the FrameLayout as the ViewBinding root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;

public final class ButtonGuideBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView icon;

  public final Button button;

  public final AppCompatTextView primaryText;

  public final TextView secondaryText;

  public ButtonGuideBinding(FrameLayout rootView, ImageView icon, Button button,
      Guideline guideEnd, Guideline guideStart, AppCompatTextView primaryText,
      TextView secondaryText, TextView startTitle, TextView chatAvatarLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.button = button;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
