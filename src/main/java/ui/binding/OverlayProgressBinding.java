/*
 * Binds an overlay layout that is already inflated. bind looks up a progress bar and a text view
 * under a ConstraintLayout root and wraps all three in final fields. Callers that already hold the
 * views can call the constructor directly, and getRoot returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.application.R;

import androidx.viewbinding.ViewBinding;
import app.util3.MiscUtils;

public final class OverlayProgressBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  public final TextView text;

  public OverlayProgressBinding(ConstraintLayout rootView, ProgressBar progressBar,
      TextView text) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the two children in order. Breaking out of the labelled block leaves id holding the
   * lookup that failed, so if the progress bar is found but the text view is not, the message
   * names overlay_text. rootView must be a ConstraintLayout, or the cast at the end throws
   * ClassCastException.
   */
  public static OverlayProgressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.overlay_progress_bar;
      ProgressBar progressBar = (ProgressBar) MiscUtils.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlay_text;
      TextView text = (TextView) MiscUtils.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new OverlayProgressBinding((ConstraintLayout) rootView, progressBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
