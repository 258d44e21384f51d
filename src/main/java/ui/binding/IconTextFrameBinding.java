/*
 * Keeps a FrameLayout root with an AppCompatImageView icon and an AppCompatTextView, all final and
 * set by the constructor. getRoot returns the FrameLayout, the view that callers add to a
 * hierarchy.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class IconTextFrameBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView icon;

  public final AppCompatTextView text;

  public IconTextFrameBinding(FrameLayout rootView, AppCompatImageView icon,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
