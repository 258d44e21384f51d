/*
 * Binds reusable_notification_view: a FrameLayout root whose tree holds a ConstraintLayout, two
 * AppCompatImageViews and an AppCompatTextView, all required. inflate creates the tree detached
 * and passes it to bind, which finds the four children in a fixed order and throws if any is
 * absent.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class ReusableNotificationViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView notificationDismissButton;

  @NonNull
  public final AppCompatImageView notificationImageView;

  /**
   * Distinct from rootView: the root is the FrameLayout returned by getRoot, while this
   * ConstraintLayout is found by id beneath it.
   */
  @NonNull
  public final ConstraintLayout notificationLayout;

  @NonNull
  public final AppCompatTextView notificationTextView;

  public ReusableNotificationViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView notificationDismissButton,
      @NonNull AppCompatImageView notificationImageView,
      @NonNull ConstraintLayout notificationLayout,
      @NonNull AppCompatTextView notificationTextView) {
    this.rootView = rootView;
    this.notificationDismissButton = notificationDismissButton;
    this.notificationImageView = notificationImageView;
    this.notificationLayout = notificationLayout;
    this.notificationTextView = notificationTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReusableNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReusableNotificationViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the layout root so bind can cast it to FrameLayout; parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.reusable_notification_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReusableNotificationViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails the break leaves it holding that id for the
    // error message.
    int id;
    missingId: {
      id = R.id.notification_dismiss_button;
      AppCompatImageView notificationDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationDismissButton == null) {
        break missingId;
      }

      id = R.id.notification_image_view;
      AppCompatImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.notification_layout;
      ConstraintLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notification_text_view;
      AppCompatTextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the FrameLayout cast then throws
      // ClassCastException if the root is of another class.
      return new ReusableNotificationViewBinding((FrameLayout) rootView, notificationDismissButton,
          notificationImageView, notificationLayout, notificationTextView);
    }
    // For a root missing notification_layout, the first two lookups pass, the third breaks, and
    // the reported name ends in id/notification_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
