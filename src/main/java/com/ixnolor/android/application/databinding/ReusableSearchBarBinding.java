/*
 * Binds reusable_search_bar: a FrameLayout root whose tree holds an EditText, two
 * AppCompatImageButtons and a ProgressBar, each required. inflate always inflates detached, then
 * optionally attaches the root and calls bind. bind finds the four views by id and builds the
 * binding only when all are present.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ReusableSearchBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final AppCompatImageButton imageButtonClear;

  /**
   * Typed AppCompatImageButton, so the view with id image_view_search must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton imageViewSearch;

  @NonNull
  public final ProgressBar searchLoadingBar;

  public ReusableSearchBarBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editSearch,
      @NonNull AppCompatImageButton imageButtonClear,
      @NonNull AppCompatImageButton imageViewSearch,
      @NonNull ProgressBar searchLoadingBar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageButtonClear = imageButtonClear;
    this.imageViewSearch = imageViewSearch;
    this.searchLoadingBar = searchLoadingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReusableSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReusableSearchBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent, if any, only resolves its layout
    // parameters before the optional addView below.
    View root = inflater.inflate(R.layout.reusable_search_bar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null; the
      // one-argument inflate never hits this because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReusableSearchBarBinding bind(@NonNull View rootView) {
    // Records the id being resolved so the failure path can name the view whose lookup broke out
    // of the block.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image_button_clear;
      AppCompatImageButton imageButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClear == null) {
        break missingId;
      }

      id = R.id.image_view_search;
      AppCompatImageButton imageViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSearch == null) {
        break missingId;
      }

      id = R.id.search_loading_bar;
      ProgressBar searchLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingBar == null) {
        break missingId;
      }

      return new ReusableSearchBarBinding((FrameLayout) rootView, editSearch, imageButtonClear,
          imageViewSearch, searchLoadingBar);
    }
    // Example: if search_loading_bar is absent, three lookups pass and the fourth breaks with id
    // set to it, so the message ends in id/search_loading_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
