/*
 * Holds a LinearLayout root with a RecyclerView and a TextView from the same layout in final
 * fields set by the constructor. getRoot returns the LinearLayout as the binding root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final TextView text;

  public LinearRecyclerBinding(LinearLayout rootView, RecyclerView recyclerView, TextView text) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
