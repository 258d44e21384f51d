/*
 * Binds item_unit. inflate turns that layout into a view tree and gives its ConstraintLayout root
 * to bind, which looks up eight children by ID: three images, two plain Views, a ProgressBar and
 * two TextViews. It keeps them in public final fields. The lookups run in the order the fields are
 * declared, and the first one that returns null stops bind; that ID is reported by name in a
 * NullPointerException, so an instance returned by bind has all eight set.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ItemUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAvailableOffline;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final ImageView imageUnitType;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available through it
   * without a cast.
   */
  @NonNull
  public final View lastViewedIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final TextView textSubtitle;

  /**
   * Shares its name and the text_title ID constant with the message item binding but refers to a
   * separate view, found in item_unit's own tree.
   */
  @NonNull
  public final TextView textTitle;

  /**
   * Takes all nine references as given; nothing here verifies them, so the non-null guarantee
   * holds only for instances made by bind.
   */
  public ItemUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAvailableOffline,
      @NonNull ImageView imageLoading,
      @NonNull ImageView imageUnitType,
      @NonNull View lastViewedIndicator,
      @NonNull ProgressBar progressBar,
      @NonNull View sectionDivider,
      @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageAvailableOffline = imageAvailableOffline;
    this.imageLoading = imageLoading;
    this.imageUnitType = imageUnitType;
    this.lastViewedIndicator = lastViewedIndicator;
    this.progressBar = progressBar;
    this.sectionDivider = sectionDivider;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup; every break follows an assignment, so the error path
    // always reads a set value.
    int id;
    missingId: {
      id = R.id.image_available_offline;
      ImageView imageAvailableOffline = ViewBindings.findChildViewById(rootView, id);
      if (imageAvailableOffline == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.image_unit_type;
      ImageView imageUnitType = ViewBindings.findChildViewById(rootView, id);
      if (imageUnitType == null) {
        break missingId;
      }

      id = R.id.last_viewed_indicator;
      View lastViewedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lastViewedIndicator == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_divider;
      View sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only here, after the eight lookups have succeeded, so a root that is not
      // a ConstraintLayout raises ClassCastException at this point.
      return new ItemUnitBinding((ConstraintLayout) rootView, imageAvailableOffline, imageLoading,
          imageUnitType, lastViewedIndicator, progressBar, sectionDivider, textSubtitle, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
