/*
 * Binds the Likert scale question layout, a FrameLayout root around one RecyclerView. inflate
 * creates the tree from R.layout.fragment_question_likert_scale and calls bind, which locates
 * recycler_questions and stores it together with the root.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentQuestionLikertScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerQuestions;

  public FragmentQuestionLikertScaleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerQuestions) {
    this.rootView = rootView;
    this.recyclerQuestions = recyclerQuestions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionLikertScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionLikertScaleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding by hand makes the returned view the layout root even
    // when a parent is passed. Callers that pass true must supply that parent.
    View root = inflater.inflate(R.layout.fragment_question_likert_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionLikertScaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_questions;
      // The result's type comes from the assignment, so a view with this ID that is not a
      // RecyclerView throws ClassCastException here rather than returning null.
      RecyclerView recyclerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestions == null) {
        break missingId;
      }

      return new FragmentQuestionLikertScaleBinding((FrameLayout) rootView, recyclerQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
