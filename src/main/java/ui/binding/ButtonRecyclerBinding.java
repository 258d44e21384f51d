/*
 * Keeps a ConstraintLayout root, a Button and a RecyclerView from one layout in final fields set
 * by the constructor. getRoot returns the root, so the binding can be shown through the
 * ViewBinding interface.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ButtonRecyclerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Button button;

  public final RecyclerView recyclerView;

  public ButtonRecyclerBinding(ConstraintLayout rootView, Button button,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
