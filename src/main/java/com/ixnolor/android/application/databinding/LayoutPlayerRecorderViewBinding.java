/*
 * Holds typed references to the eight views of R.layout.layout_player_recorder_view. Two of these
 * are the app's own SeekView and WaveformView, and the rest are CardView and AppCompat widgets.
 * The inflate methods produce the tree and delegate to bind. bind resolves each view by ID in a
 * set order and either returns a fully populated, unchanging instance or throws for the first view
 * it cannot find. getRoot returns the ConstraintLayout that every field was found under.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.util.view.SeekView;
import com.ixnolor.android.core.application.util.view.WaveformView;

public final class LayoutPlayerRecorderViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. The public fields below are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a CardView rather than a Button, so click handling is set on the card itself.
   */
  @NonNull
  public final CardView buttonAction;

  @NonNull
  public final AppCompatImageView buttonDelete;

  @NonNull
  public final AppCompatImageView imageViewHelper;

  @NonNull
  public final AppCompatImageView imageViewPrimary;

  /**
   * Custom view types from the core util package. bind resolves them with the same ID lookup as
   * the platform widgets.
   */
  @NonNull
  public final SeekView seekView;

  @NonNull
  public final AppCompatTextView textViewStatus;

  @NonNull
  public final AppCompatTextView textViewWaveformLoading;

  @NonNull
  public final WaveformView waveformView;

  /**
   * Stores whatever views it is given without checking them. Only bind verifies that they exist.
   */
  public LayoutPlayerRecorderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonAction,
      @NonNull AppCompatImageView buttonDelete,
      @NonNull AppCompatImageView imageViewHelper,
      @NonNull AppCompatImageView imageViewPrimary,
      @NonNull SeekView seekView,
      @NonNull AppCompatTextView textViewStatus,
      @NonNull AppCompatTextView textViewWaveformLoading,
      @NonNull WaveformView waveformView) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.buttonDelete = buttonDelete;
    this.imageViewHelper = imageViewHelper;
    this.imageViewPrimary = imageViewPrimary;
    this.seekView = seekView;
    this.textViewStatus = textViewStatus;
    this.textViewWaveformLoading = textViewWaveformLoading;
    this.waveformView = waveformView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerRecorderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes are not turned into LayoutParams and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerRecorderViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the inflated root. Attaching is
    // handled by the addView below.
    View root = inflater.inflate(R.layout.layout_player_recorder_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerRecorderViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after an early exit it holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.button_action;
      // The generic result is cast to the declared type when assigned. A view with this ID but a
      // different class throws ClassCastException instead of reaching the missing-view path.
      CardView buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_delete;
      AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.image_view_helper;
      AppCompatImageView imageViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelper == null) {
        break missingId;
      }

      id = R.id.image_view_primary;
      AppCompatImageView imageViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrimary == null) {
        break missingId;
      }

      id = R.id.seek_view;
      // Requires the view with ID seek_view to be a SeekView or a subclass of it. The same applies
      // to waveform_view below with WaveformView.
      SeekView seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      AppCompatTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.text_view_waveform_loading;
      AppCompatTextView textViewWaveformLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaveformLoading == null) {
        break missingId;
      }

      id = R.id.waveform_view;
      WaveformView waveformView = ViewBindings.findChildViewById(rootView, id);
      if (waveformView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast requires a ConstraintLayout at
      // the top of the layout.
      return new LayoutPlayerRecorderViewBinding((ConstraintLayout) rootView, buttonAction,
          buttonDelete, imageViewHelper, imageViewPrimary, seekView, textViewStatus,
          textViewWaveformLoading, waveformView);
    }
    // Example: if text_view_waveform_loading is absent, the first six views are found and id holds
    // R.id.text_view_waveform_loading. The message names that resource, and waveform_view is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
