/*
 * Holds typed references to the views of the video-and-audio unit layout: a fullscreen button, a
 * StyledPlayerView, and two nested bindings for the playback speed and subtitle controller
 * sections. The inflate overloads build the layout and hand its root to bind. bind looks up each
 * required child by ID and throws an exception naming the first one it cannot find. All references
 * are final, so a binding stays tied to the one view tree it was built from.
 */
package com.ixnolor.android.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixnolor.android.application.R;

public final class FragmentUnitVideoAndAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton customFullscreenButton;

  @NonNull
  public final LayoutPlaybackSpeedControllerBinding playbackSpeedController;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final LayoutSubtitleControllerBinding subtitleController;

  public FragmentUnitVideoAndAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton customFullscreenButton,
      @NonNull LayoutPlaybackSpeedControllerBinding playbackSpeedController,
      @NonNull StyledPlayerView playerView,
      @NonNull LayoutSubtitleControllerBinding subtitleController) {
    this.rootView = rootView;
    this.customFullscreenButton = customFullscreenButton;
    this.playbackSpeedController = playbackSpeedController;
    this.playerView = playerView;
    this.subtitleController = subtitleController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnitVideoAndAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnitVideoAndAudioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; parent still supplies layout parameters, and the optional addView does the
    // attaching afterwards.
    View root = inflater.inflate(R.layout.fragment_unit_video_and_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnitVideoAndAudioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id set to the
    // first missing view, which the exception below reports.
    missingId: {
      id = R.id.custom_fullscreen_button;
      ImageButton customFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (customFullscreenButton == null) {
        break missingId;
      }

      id = R.id.playback_speed_controller;
      View playbackSpeedController_ = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedController_ == null) {
        break missingId;
      }
      // The included controller layout is wrapped in its own binding class, whose bind is run on
      // the container view just found.
      LayoutPlaybackSpeedControllerBinding playbackSpeedController = LayoutPlaybackSpeedControllerBinding.bind(playbackSpeedController_);

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.subtitle_controller;
      View subtitleController_ = ViewBindings.findChildViewById(rootView, id);
      if (subtitleController_ == null) {
        break missingId;
      }
      LayoutSubtitleControllerBinding subtitleController = LayoutSubtitleControllerBinding.bind(subtitleController_);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentUnitVideoAndAudioBinding((ConstraintLayout) rootView,
          customFullscreenButton, playbackSpeedController, playerView, subtitleController);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
