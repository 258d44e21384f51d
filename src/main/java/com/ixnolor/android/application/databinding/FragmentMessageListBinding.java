/*
 * Binds the message list layout: a LinearLayout root holding a top toolbar, a material TabLayout
 * and a ViewPager2, referred to by fully qualified class names rather than imports. inflate
 * creates the tree, and bind resolves toolbar_top, tabs and messages_folder_view_pager in that
 * order. bind returns the holder or throws on the first missing id.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixnolor.android.application.R;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop toolbarTop;

  /**
   * The TabLayout and the ViewPager2 below are bound separately; nothing in this class links the
   * tabs to the pager's pages.
   */
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabs;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 messagesFolderViewPager;

  public FragmentMessageListBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop toolbarTop,
      @NonNull com.google.android.material.tabs.TabLayout tabs,
      @NonNull androidx.viewpager2.widget.ViewPager2 messagesFolderViewPager) {
    this.rootView = rootView;
    this.toolbarTop = toolbarTop;
    this.tabs = tabs;
    this.messagesFolderViewPager = messagesFolderViewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because the root is attached through
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and falls through to the throw, so a
    // partial binding is never returned.
    missingId: {
      id = R.id.toolbar_top;
      com.ixnolor.android.core.application.ui.toolbar_top.ToolbarTop toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      id = R.id.tabs;
      com.google.android.material.tabs.TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.messages_folder_view_pager;
      androidx.viewpager2.widget.ViewPager2 messagesFolderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (messagesFolderViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root class fails with ClassCastException.
      return new FragmentMessageListBinding((android.widget.LinearLayout) rootView, toolbarTop, tabs, messagesFolderViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
