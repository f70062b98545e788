/*
 * Holds typed references to the views of the playback_control_layer layout, so callers can reach
 * the title, seek bar, time labels and buttons without repeated lookups. Callers either inflate
 * the layout through an inflate overload, which hands the new root to bind, or pass an already
 * inflated root to bind directly. bind resolves each required child by id in a fixed order and
 * builds the instance only when all of them are found. Otherwise it throws, naming the first
 * missing id. Every reference is final and set once in the constructor.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class PlaybackControlLayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final LinearLayout bottomChrome;

  @NonNull
  public final ImageButton fullscreen;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final SeekBar mediacontrollerProgress;

  @NonNull
  public final FrameLayout middleSection;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeDuration;

  @NonNull
  public final RelativeLayout topChrome;

  @NonNull
  public final TextView videoTitle;

  public PlaybackControlLayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionsContainer, @NonNull LinearLayout bottomChrome,
      @NonNull ImageButton fullscreen, @NonNull ImageView logoImage,
      @NonNull SeekBar mediacontrollerProgress, @NonNull FrameLayout middleSection,
      @NonNull ImageButton pause, @NonNull TextView timeCurrent, @NonNull TextView timeDuration,
      @NonNull RelativeLayout topChrome, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.bottomChrome = bottomChrome;
    this.fullscreen = fullscreen;
    this.logoImage = logoImage;
    this.mediacontrollerProgress = mediacontrollerProgress;
    this.middleSection = middleSection;
    this.pause = pause;
    this.timeCurrent = timeCurrent;
    this.timeDuration = timeDuration;
    this.topChrome = topChrome;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackControlLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackControlLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root's layout params are
    // built for that parent while attaching is done by hand below. A true attachToParent therefore
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.playback_control_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackControlLayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before searching, so a break leaves id on the view that
    // failed. For example, if both pause and time_current are absent, the exception names pause
    // because it is checked first.
    missingId: {
      id = R.id.actions_container;
      LinearLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_chrome;
      LinearLayout bottomChrome = ViewBindings.findChildViewById(rootView, id);
      if (bottomChrome == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageButton fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.mediacontroller_progress;
      SeekBar mediacontrollerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediacontrollerProgress == null) {
        break missingId;
      }

      // The middle section is the root itself rather than a child, so it is taken by a cast
      // instead of a lookup. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout middleSection = (FrameLayout) rootView;

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_duration;
      TextView timeDuration = ViewBindings.findChildViewById(rootView, id);
      if (timeDuration == null) {
        break missingId;
      }

      id = R.id.top_chrome;
      RelativeLayout topChrome = ViewBindings.findChildViewById(rootView, id);
      if (topChrome == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new PlaybackControlLayerBinding((FrameLayout) rootView, actionsContainer,
          bottomChrome, fullscreen, logoImage, mediacontrollerProgress, middleSection, pause,
          timeCurrent, timeDuration, topChrome, videoTitle);
    }
    // Reached only through a break. It turns the numeric id into its resource name so the message
    // is readable, and reports the failure as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
