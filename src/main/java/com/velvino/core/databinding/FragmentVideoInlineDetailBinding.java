/*
 * Binds the two required children of the fragment_video_inline_detail layout to typed fields,
 * under a LinearLayout root. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up top_ads_layout and then video_container, and throws naming the first one that is
 * missing.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentVideoInlineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topAdsLayout;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Only assigns fields; bind is the path that resolves them from one layout.
   */
  public FragmentVideoInlineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topAdsLayout, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.topAdsLayout = topAdsLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoInlineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoInlineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is decided by the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_video_inline_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoInlineDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.top_ads_layout;
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // Both lookups succeeded; a root that is not a LinearLayout throws ClassCastException here.
      return new FragmentVideoInlineDetailBinding((LinearLayout) rootView, topAdsLayout,
          videoContainer);
    }
    // If top_ads_layout is absent, the block is left at the first check, so video_container is
    // never looked up and the message names top_ads_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
