/*
 * Binds a FrameLayout that holds a progress bar. bind finds the progress_bar child under the given
 * root and returns a binding exposing both views, or throws if that child is absent.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixnolor.android.application.R;

import androidx.viewbinding.ViewBinding;
import app.util3.MiscUtils;

public final class ProgressOnlyBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ProgressBar progressBar;

  public ProgressOnlyBinding(FrameLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is a single lookup, so a failure here reports progress_bar, in the package:type/entry
   * form that getResourceName gives. A root that is not a FrameLayout throws ClassCastException at
   * the cast.
   */
  public static ProgressOnlyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) MiscUtils.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressOnlyBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
