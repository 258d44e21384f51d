/*
 * Holds a ConstraintLayout root with a FrameLayout and a ToolbarTop from a sheet layout. The
 * constructor also takes a DefaultSheetView parameter and stores the frame and toolbar once.
 * getRoot returns the ConstraintLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop;
import com.ixnolor.android.core.application.util.impl.DefaultSheetView;

import androidx.viewbinding.ViewBinding;

public final class SheetToolbarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout frame;

  public final ToolbarTop toolbar;

  public SheetToolbarBinding(ConstraintLayout rootView, DefaultSheetView sheetView,
      FrameLayout frame, ToolbarTop toolbar) {
    this.rootView = rootView;
    this.frame = frame;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
