/*
 * Binds the inline video layout, whose root is a ConstraintLayout, to its ad UI FrameLayout and
 * its ExoPlayer PlayerView. The inflate overloads always finish in bind, which checks the ad
 * container and then the player view, in that order. If either is missing it throws
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.velvino.core.R;

public final class ActivityInlineVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final PlayerView playerView;

  public ActivityInlineVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adUiContainer, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInlineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInlineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root to parent itself when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_inline_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInlineVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view that was not found; the block returns
    // only when both views are present.
    missingId: {
      id = R.id.ad_ui_container;
      FrameLayout adUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (adUiContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children have been found.
      return new ActivityInlineVideoBinding((ConstraintLayout) rootView, adUiContainer, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
