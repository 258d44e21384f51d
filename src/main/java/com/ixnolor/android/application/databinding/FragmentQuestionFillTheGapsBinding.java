/*
 * Binds the fill-the-gaps question layout, whose FrameLayout root holds a single HtmlWebView. The
 * inflate overloads create the tree from R.layout.fragment_question_fill_the_gaps and pass it to
 * bind, which looks up that one view and wraps it with the root in a new instance.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;
import com.ixnolor.android.core.application.ui.questions.HtmlWebView;

public final class FragmentQuestionFillTheGapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HtmlWebView htmlView;

  public FragmentQuestionFillTheGapsBinding(@NonNull FrameLayout rootView, @NonNull HtmlWebView htmlView) {
    this.rootView = rootView;
    this.htmlView = htmlView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionFillTheGapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionFillTheGapsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only provides layout params during inflation; attaching happens
    // below, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_question_fill_the_gaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionFillTheGapsBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: a missing html_view throws at once, with
    // its resource name in the message.
    int id = R.id.html_view;
    HtmlWebView htmlView = ViewBindings.findChildViewById(rootView, id);
    if (htmlView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new FragmentQuestionFillTheGapsBinding((FrameLayout) rootView, htmlView);
  }
}
