/*
 * Holds a FrameLayout root with a close ImageButton and an EditText search input, both final and
 * set once by the constructor. Callers wire up the input and its close action, and getRoot returns
 * the FrameLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

public final class SearchFieldBinding2 implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageButton closeButton;

  public final EditText searchInput;

  public SearchFieldBinding2(FrameLayout rootView, ImageButton closeButton,
      EditText searchInput) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.searchInput = searchInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
