/*
 * Holds typed references to the views of the fragment_ima_video layout, whose top view is a
 * FrameLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks up
 * six required children by ID in a fixed order and builds the instance only when all of them are
 * found. Otherwise it throws with the name of the first missing one. Every field is set once in
 * the constructor and never reassigned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentImaVideoBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton idIbUnmute;

  @NonNull
  public final ImageView imgTempFrame;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final FrameLayout tempImgaeLayout;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final FrameLayout videoFrame;

  public FragmentImaVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton idIbUnmute,
      @NonNull ImageView imgTempFrame, @NonNull ProgressBar loadingIndicator,
      @NonNull FrameLayout tempImgaeLayout, @NonNull ImageView videoBtn,
      @NonNull FrameLayout videoFrame) {
    this.rootView = rootView;
    this.idIbUnmute = idIbUnmute;
    this.imgTempFrame = imgTempFrame;
    this.loadingIndicator = loadingIndicator;
    this.tempImgaeLayout = tempImgaeLayout;
    this.videoBtn = videoBtn;
    this.videoFrame = videoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout params and stays detached.
   */
  @NonNull
  public static FragmentImaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than the parent, while
    // the parent still shapes its layout params. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_ima_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImaVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // Keeping id outside the labeled block means a break leaves it holding the ID that failed. For
    // example, if both video_btn and video_frame are absent, the checks stop at video_btn and only
    // that name is reported.
    missingId: {
      id = R.id.id_ib_unmute;
      ImageButton idIbUnmute = ViewBindings.findChildViewById(rootView, id);
      if (idIbUnmute == null) {
        break missingId;
      }

      id = R.id.img_temp_frame;
      ImageView imgTempFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgTempFrame == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.tempImgae_layout;
      FrameLayout tempImgaeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempImgaeLayout == null) {
        break missingId;
      }

      id = R.id.video_btn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.video_frame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      return new FragmentImaVideoBinding((FrameLayout) rootView, idIbUnmute, imgTempFrame,
          loadingIndicator, tempImgaeLayout, videoBtn, videoFrame);
    }
    // Turns the numeric ID into its full resource name for the message. A missing view always ends
    // in this NullPointerException, never in a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
