/*
 * Holds typed references to the views of layout_theme_settings: a ConstraintLayout root and
 * sixteen required children, among them two AppCompatRadioButtons, a SwitchCompat, four
 * ShapeableImageViews and five FrameLayouts. Both inflate overloads inflate the layout detached
 * and route the root through bind. bind looks up each child by id in a fixed order and either
 * builds the binding or throws on the first absent one. Every field is final, so the binding
 * reflects the view tree as it was at bind time and is never refreshed.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixnolor.android.application.R;

public final class LayoutThemeSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as ConstraintLayout because bind
   * casts the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  /**
   * Exposed as a plain View, so callers get only View methods unless they cast; the same holds for
   * lightOption.
   */
  @NonNull
  public final View darkOption;

  @NonNull
  public final FrameLayout darkOptionBottomView;

  @NonNull
  public final FrameLayout darkOptionTopView;

  @NonNull
  public final FrameLayout followSystemOption;

  @NonNull
  public final ShapeableImageView imageDarkOption;

  @NonNull
  public final ShapeableImageView imageDarkOptionBorder;

  @NonNull
  public final ShapeableImageView imageLightOption;

  @NonNull
  public final ShapeableImageView imageLightOptionBorder;

  @NonNull
  public final View lightOption;

  @NonNull
  public final FrameLayout lightOptionBottomView;

  @NonNull
  public final FrameLayout lightOptionTopView;

  @NonNull
  public final AppCompatRadioButton radioDarkOption;

  @NonNull
  public final AppCompatRadioButton radioLightOption;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final SwitchCompat switchAutomatic;

  public LayoutThemeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom,
      @NonNull View darkOption,
      @NonNull FrameLayout darkOptionBottomView,
      @NonNull FrameLayout darkOptionTopView,
      @NonNull FrameLayout followSystemOption,
      @NonNull ShapeableImageView imageDarkOption,
      @NonNull ShapeableImageView imageDarkOptionBorder,
      @NonNull ShapeableImageView imageLightOption,
      @NonNull ShapeableImageView imageLightOptionBorder,
      @NonNull View lightOption,
      @NonNull FrameLayout lightOptionBottomView,
      @NonNull FrameLayout lightOptionTopView,
      @NonNull AppCompatRadioButton radioDarkOption,
      @NonNull AppCompatRadioButton radioLightOption,
      @NonNull Space spaceBottom,
      @NonNull SwitchCompat switchAutomatic) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.darkOption = darkOption;
    this.darkOptionBottomView = darkOptionBottomView;
    this.darkOptionTopView = darkOptionTopView;
    this.followSystemOption = followSystemOption;
    this.imageDarkOption = imageDarkOption;
    this.imageDarkOptionBorder = imageDarkOptionBorder;
    this.imageLightOption = imageLightOption;
    this.imageLightOptionBorder = imageLightOptionBorder;
    this.lightOption = lightOption;
    this.lightOptionBottomView = lightOptionBottomView;
    this.lightOptionTopView = lightOptionTopView;
    this.radioDarkOption = radioDarkOption;
    this.radioLightOption = radioLightOption;
    this.spaceBottom = spaceBottom;
    this.switchAutomatic = switchAutomatic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's own layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent; parent
    // only resolves the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_theme_settings, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true with a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null, the break leaves it set,
    // so the error below names exactly that view.
    int id;
    // Each lookup either continues or breaks out of this labelled block. Only a root in which all
    // sixteen children are found reaches the constructor call at its end.
    missingId: {
      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.dark_option;
      View darkOption = ViewBindings.findChildViewById(rootView, id);
      if (darkOption == null) {
        break missingId;
      }

      id = R.id.dark_option_bottom_view;
      FrameLayout darkOptionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (darkOptionBottomView == null) {
        break missingId;
      }

      id = R.id.dark_option_top_view;
      FrameLayout darkOptionTopView = ViewBindings.findChildViewById(rootView, id);
      if (darkOptionTopView == null) {
        break missingId;
      }

      id = R.id.follow_system_option;
      FrameLayout followSystemOption = ViewBindings.findChildViewById(rootView, id);
      if (followSystemOption == null) {
        break missingId;
      }

      id = R.id.image_dark_option;
      ShapeableImageView imageDarkOption = ViewBindings.findChildViewById(rootView, id);
      if (imageDarkOption == null) {
        break missingId;
      }

      id = R.id.image_dark_option_border;
      ShapeableImageView imageDarkOptionBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageDarkOptionBorder == null) {
        break missingId;
      }

      id = R.id.image_light_option;
      ShapeableImageView imageLightOption = ViewBindings.findChildViewById(rootView, id);
      if (imageLightOption == null) {
        break missingId;
      }

      id = R.id.image_light_option_border;
      ShapeableImageView imageLightOptionBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageLightOptionBorder == null) {
        break missingId;
      }

      id = R.id.light_option;
      View lightOption = ViewBindings.findChildViewById(rootView, id);
      if (lightOption == null) {
        break missingId;
      }

      id = R.id.light_option_bottom_view;
      FrameLayout lightOptionBottomView = ViewBindings.findChildViewById(rootView, id);
      if (lightOptionBottomView == null) {
        break missingId;
      }

      id = R.id.light_option_top_view;
      FrameLayout lightOptionTopView = ViewBindings.findChildViewById(rootView, id);
      if (lightOptionTopView == null) {
        break missingId;
      }

      id = R.id.radio_dark_option;
      AppCompatRadioButton radioDarkOption = ViewBindings.findChildViewById(rootView, id);
      if (radioDarkOption == null) {
        break missingId;
      }

      id = R.id.radio_light_option;
      AppCompatRadioButton radioLightOption = ViewBindings.findChildViewById(rootView, id);
      if (radioLightOption == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.switch_automatic;
      SwitchCompat switchAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (switchAutomatic == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found. Arguments must follow the constructor's parameter order, and several
      // share a type, so a swap would still compile.
      return new LayoutThemeSettingsBinding((ConstraintLayout) rootView, barrierBottom, darkOption,
          darkOptionBottomView, darkOptionTopView, followSystemOption, imageDarkOption,
          imageDarkOptionBorder, imageLightOption, imageLightOptionBorder, lightOption,
          lightOptionBottomView, lightOptionTopView, radioDarkOption, radioLightOption, spaceBottom,
          switchAutomatic);
    }
    // Turns the saved id into its full resource name. For example, a layout lacking
    // dark_option_top_view passes the first three lookups and breaks on the fourth, and the
    // message reads "Missing required view with ID: " followed by the name ending in
    // id/dark_option_top_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers can tell this failure from other NullPointerExceptions only by the message, not by
    // the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
