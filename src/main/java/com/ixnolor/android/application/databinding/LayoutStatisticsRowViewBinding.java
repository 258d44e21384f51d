/*
 * Holds typed references to the twelve views of R.layout.layout_statistics_row_view under a
 * ConstraintLayout root. These are three parallel sets of title, main and description text views,
 * suffixed First, Second and Third, plus two vertical dividers and a bottom divider. The inflate
 * methods build the tree and pass its root to bind. bind finds every view by ID in a fixed order
 * and builds the unchanging instance only when all twelve exist. Otherwise it throws, naming the
 * first ID in that order that is absent.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class LayoutStatisticsRowViewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so any view class carrying these IDs is accepted.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * The First, Second and Third text view fields match up by suffix, but nothing in this class
   * links them. Callers rely on the names to address one column.
   */
  @NonNull
  public final TextView descriptionTextViewFirst;

  @NonNull
  public final TextView descriptionTextViewSecond;

  @NonNull
  public final TextView descriptionTextViewThird;

  @NonNull
  public final View dividerVerticalFirst;

  @NonNull
  public final View dividerVerticalSecond;

  @NonNull
  public final TextView mainTextViewFirst;

  @NonNull
  public final TextView mainTextViewSecond;

  @NonNull
  public final TextView mainTextViewThird;

  @NonNull
  public final TextView titleTextViewFirst;

  @NonNull
  public final TextView titleTextViewSecond;

  @NonNull
  public final TextView titleTextViewThird;

  /**
   * Parameters follow the same order as the fields. Because many share a type, swapping two
   * arguments compiles without error and silently binds the wrong views.
   */
  public LayoutStatisticsRowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider,
      @NonNull TextView descriptionTextViewFirst,
      @NonNull TextView descriptionTextViewSecond,
      @NonNull TextView descriptionTextViewThird,
      @NonNull View dividerVerticalFirst,
      @NonNull View dividerVerticalSecond,
      @NonNull TextView mainTextViewFirst,
      @NonNull TextView mainTextViewSecond,
      @NonNull TextView mainTextViewThird,
      @NonNull TextView titleTextViewFirst,
      @NonNull TextView titleTextViewSecond,
      @NonNull TextView titleTextViewThird) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.descriptionTextViewFirst = descriptionTextViewFirst;
    this.descriptionTextViewSecond = descriptionTextViewSecond;
    this.descriptionTextViewThird = descriptionTextViewThird;
    this.dividerVerticalFirst = dividerVerticalFirst;
    this.dividerVerticalSecond = dividerVerticalSecond;
    this.mainTextViewFirst = mainTextViewFirst;
    this.mainTextViewSecond = mainTextViewSecond;
    this.mainTextViewThird = mainTextViewThird;
    this.titleTextViewFirst = titleTextViewFirst;
    this.titleTextViewSecond = titleTextViewSecond;
    this.titleTextViewThird = titleTextViewThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticsRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout attributes are dropped and the root is returned detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticsRowViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the root, and a non-null parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_statistics_row_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatisticsRowViewBinding bind(@NonNull View rootView) {
    // Set before each of the twelve lookups, so after a break it identifies the view that was not
    // found.
    int id;
    // Any missing view exits this block early. The return below is reached only after all twelve
    // lookups succeed.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.description_text_view_first;
      // Assigning the lookup result to TextView casts it, so a view with this ID of a different
      // class throws ClassCastException rather than taking the missing-view path.
      TextView descriptionTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewFirst == null) {
        break missingId;
      }

      id = R.id.description_text_view_second;
      TextView descriptionTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewSecond == null) {
        break missingId;
      }

      id = R.id.description_text_view_third;
      TextView descriptionTextViewThird = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewThird == null) {
        break missingId;
      }

      id = R.id.divider_vertical_first;
      View dividerVerticalFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerticalFirst == null) {
        break missingId;
      }

      id = R.id.divider_vertical_second;
      View dividerVerticalSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerVerticalSecond == null) {
        break missingId;
      }

      id = R.id.main_text_view_first;
      TextView mainTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (mainTextViewFirst == null) {
        break missingId;
      }

      id = R.id.main_text_view_second;
      TextView mainTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (mainTextViewSecond == null) {
        break missingId;
      }

      id = R.id.main_text_view_third;
      TextView mainTextViewThird = ViewBindings.findChildViewById(rootView, id);
      if (mainTextViewThird == null) {
        break missingId;
      }

      id = R.id.title_text_view_first;
      TextView titleTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewFirst == null) {
        break missingId;
      }

      id = R.id.title_text_view_second;
      TextView titleTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewSecond == null) {
        break missingId;
      }

      id = R.id.title_text_view_third;
      TextView titleTextViewThird = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewThird == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly, since several share the
      // TextView type. The root must be a ConstraintLayout for the cast to succeed.
      return new LayoutStatisticsRowViewBinding((ConstraintLayout) rootView, bottomDivider,
          descriptionTextViewFirst, descriptionTextViewSecond, descriptionTextViewThird,
          dividerVerticalFirst, dividerVerticalSecond, mainTextViewFirst, mainTextViewSecond,
          mainTextViewThird, titleTextViewFirst, titleTextViewSecond, titleTextViewThird);
    }
    // Example: if both divider_vertical_second and main_text_view_first are absent, the first five
    // lookups succeed and the sixth breaks. id is then R.id.divider_vertical_second, and the
    // message names only that resource. main_text_view_first and the later views are never
    // checked, so other gaps show up only on later runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
