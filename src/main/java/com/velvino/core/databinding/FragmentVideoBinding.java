/*
 * Binds the views of the fragment_video layout, a LinearLayout root holding player, image, button
 * and progress views, to typed final fields. The inflate methods inflate that layout and hand its
 * root to bind, which can also be used on a root inflated elsewhere. bind looks up seven children
 * by id in a fixed order and builds the object only when all are found. A missing child ends the
 * lookups and raises a NullPointerException naming that id. videoContainer is not looked up; bind
 * assigns it the root itself.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.velvino.core.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adUiContainer;

  @NonNull
  public final ImageView autoplay;

  @NonNull
  public final ImageButton buttonUnmute;

  @NonNull
  public final CircularProgressIndicator playerProgress;

  @NonNull
  public final PlayerView playerView;

  /**
   * Set by bind to the root view, so this and getRoot refer to one view.
   */
  @NonNull
  public final LinearLayout videoContainer;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Assigns fields without any lookup or checks; bind is the path that resolves them from one
   * inflated layout.
   */
  public FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adUiContainer,
      @NonNull ImageView autoplay, @NonNull ImageButton buttonUnmute,
      @NonNull CircularProgressIndicator playerProgress, @NonNull PlayerView playerView,
      @NonNull LinearLayout videoContainer, @NonNull ImageView videoImage,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.adUiContainer = adUiContainer;
    this.autoplay = autoplay;
    this.buttonUnmute = buttonUnmute;
    this.playerProgress = playerProgress;
    this.playerView = playerView;
    this.videoContainer = videoContainer;
    this.videoImage = videoImage;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root is attached is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // A true flag with a null parent fails here, because addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.ad_ui_container;
      FrameLayout adUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (adUiContainer == null) {
        break missingId;
      }

      id = R.id.autoplay;
      ImageView autoplay = ViewBindings.findChildViewById(rootView, id);
      if (autoplay == null) {
        break missingId;
      }

      id = R.id.button_unmute;
      ImageButton buttonUnmute = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnmute == null) {
        break missingId;
      }

      id = R.id.player_progress;
      CircularProgressIndicator playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Needs no lookup because the root is reused; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout videoContainer = (LinearLayout) rootView;

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned views.
      return new FragmentVideoBinding((LinearLayout) rootView, adUiContainer, autoplay,
          buttonUnmute, playerProgress, playerView, videoContainer, videoImage, videoLayout);
    }
    // For example, if player_progress is missing, the first three lookups pass, id holds
    // R.id.player_progress, and the message ends with its package:id/player_progress name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
