/*
 * Wraps an inflated news_detail_native_fragment layout in one object that holds typed references
 * to its LinearLayout root, a FrameLayout, an inner LinearLayout and two nested layout bindings.
 * Both inflate overloads end in bind. bind looks up each required child in a fixed order and
 * either returns a fully filled binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class NewsDetailNativeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomVideoContainer;

  @NonNull
  public final LinearLayout detailContainer;

  /**
   * Wrapper for the included story_img_view layout, built by that layout's own bind from the view
   * found under this root.
   */
  @NonNull
  public final StoryImageVideoLayoutBinding storyImgView;

  @NonNull
  public final TopAdsLayoutBinding topAdsLayout;

  public NewsDetailNativeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomVideoContainer, @NonNull LinearLayout detailContainer,
      @NonNull StoryImageVideoLayoutBinding storyImgView,
      @NonNull TopAdsLayoutBinding topAdsLayout) {
    this.rootView = rootView;
    this.bottomVideoContainer = bottomVideoContainer;
    this.detailContainer = detailContainer;
    this.storyImgView = storyImgView;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent still supplies layout params for
    // the root, and attachment, when requested, happens through the plain addView below before
    // binding.
    View root = inflater.inflate(R.layout.news_detail_native_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailNativeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_video_container;
      FrameLayout bottomVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomVideoContainer == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.story_img_view;
      View storyImgView = ViewBindings.findChildViewById(rootView, id);
      if (storyImgView == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught, so a problem inside the included layout
      // leaves this method directly, without the missing-view message below.
      StoryImageVideoLayoutBinding binding_storyImgView = StoryImageVideoLayoutBinding.bind(storyImgView);

      id = R.id.top_ads_layout;
      View topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }
      TopAdsLayoutBinding binding_topAdsLayout = TopAdsLayoutBinding.bind(topAdsLayout);

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException, and only after all four lookups have succeeded.
      return new NewsDetailNativeFragmentBinding((LinearLayout) rootView, bottomVideoContainer,
          detailContainer, binding_storyImgView, binding_topAdsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
