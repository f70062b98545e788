/*
 * Binds the views of the fragment_video_detail layout, including text views for a title,
 * publish-duration and description, a scroll view and containers, to typed final fields. The
 * inflate methods inflate that layout and pass its root to bind, which can also be called
 * directly. bind looks up all seven fields by id in a fixed order, with no field taken from the
 * root. The object is built only when every lookup succeeds. The first missing id is reported in a
 * NullPointerException, and the root must be a LinearLayout because it is cast to one when the
 * object is built.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final NestedScrollView svDescription;

  @NonNull
  public final LinearLayout topAdsLayout;

  @NonNull
  public final HtmlTextview videoDesciption;

  @NonNull
  public final StyledTextView videoPubDuration;

  @NonNull
  public final StyledTextView videoTitle;

  /**
   * Stores the given views as they are; only bind ties them to one inflated layout.
   */
  public FragmentVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailContainer, @NonNull FrameLayout mediaContainer,
      @NonNull NestedScrollView svDescription, @NonNull LinearLayout topAdsLayout,
      @NonNull HtmlTextview videoDesciption, @NonNull StyledTextView videoPubDuration,
      @NonNull StyledTextView videoTitle) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.mediaContainer = mediaContainer;
    this.svDescription = svDescription;
    this.topAdsLayout = topAdsLayout;
    this.videoDesciption = videoDesciption;
    this.videoPubDuration = videoPubDuration;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    // When the flag is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block, leaving the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.svDescription;
      // This id is camel-case, unlike the snake-case ids around it, so a rename in the layout must
      // match it exactly.
      NestedScrollView svDescription = ViewBindings.findChildViewById(rootView, id);
      if (svDescription == null) {
        break missingId;
      }

      id = R.id.top_ads_layout;
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }

      id = R.id.video_desciption;
      HtmlTextview videoDesciption = ViewBindings.findChildViewById(rootView, id);
      if (videoDesciption == null) {
        break missingId;
      }

      id = R.id.video_pub_duration;
      StyledTextView videoPubDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoPubDuration == null) {
        break missingId;
      }

      id = R.id.video_title;
      StyledTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentVideoDetailBinding((LinearLayout) rootView, detailContainer,
          mediaContainer, svDescription, topAdsLayout, videoDesciption, videoPubDuration,
          videoTitle);
    }
    // For example, if top_ads_layout is missing, the first three lookups pass, id holds
    // R.id.top_ads_layout, and the message names package:id/top_ads_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
