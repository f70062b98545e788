/*
 * Binds a layout whose SwipeRefreshLayout root holds a VideoEnabledWebview, two RelativeLayouts, a
 * TextView, a ProgressBar, a LinearLayout and a FrameLayout. inflate builds the tree detached and
 * passes it to bind. bind finds the seven children by id in field order and fills
 * swipeNewsDetailContainer from the root itself, so the root appears in the binding twice. It
 * returns only when every lookup succeeds and otherwise throws for the first missing id.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

public final class NewsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final VideoEnabledWebview itemStoryContent;

  @NonNull
  public final RelativeLayout newsDetailContainer;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final RelativeLayout nonVideoView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeNewsDetailContainer;

  /**
   * top_ads_layout is also looked up by NativeViewHeaderBinding. Each binding searches only under
   * its own root, so the shared id causes no clash between them.
   */
  @NonNull
  public final LinearLayout topAdsLayout;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Stores the views unchecked; bind is what guarantees that none of them is null.
   */
  public NewsDetailFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull VideoEnabledWebview itemStoryContent,
      @NonNull RelativeLayout newsDetailContainer, @NonNull TextView noNetworkView,
      @NonNull RelativeLayout nonVideoView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeNewsDetailContainer, @NonNull LinearLayout topAdsLayout,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.itemStoryContent = itemStoryContent;
    this.newsDetailContainer = newsDetailContainer;
    this.noNetworkView = noNetworkView;
    this.nonVideoView = nonVideoView;
    this.progressBar = progressBar;
    this.swipeNewsDetailContainer = swipeNewsDetailContainer;
    this.topAdsLayout = topAdsLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_detail_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailFragmentBinding bind(@NonNull View rootView) {
    // Stays unassigned unless a lookup fails; every break below sets it first.
    int id;
    missingId: {
      VideoEnabledWebview itemStoryContent = ViewBindings.findChildViewById(rootView, R.id.item_story_content);
      if (itemStoryContent == null) {
        id = R.id.item_story_content;
        break missingId;
      }

      RelativeLayout newsDetailContainer = ViewBindings.findChildViewById(rootView, R.id.news_detail_container);
      if (newsDetailContainer == null) {
        id = R.id.news_detail_container;
        break missingId;
      }

      TextView noNetworkView = ViewBindings.findChildViewById(rootView, R.id.no_network_view);
      if (noNetworkView == null) {
        id = R.id.no_network_view;
        break missingId;
      }

      RelativeLayout nonVideoView = ViewBindings.findChildViewById(rootView, R.id.non_video_view);
      if (nonVideoView == null) {
        id = R.id.non_video_view;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      // This root cast sits between the lookups to follow field order. A root that is not a
      // SwipeRefreshLayout fails here with ClassCastException only if the five earlier lookups
      // succeeded; otherwise the missing-view error comes first.
      SwipeRefreshLayout swipeNewsDetailContainer = (SwipeRefreshLayout) rootView;

      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, R.id.top_ads_layout);
      if (topAdsLayout == null) {
        id = R.id.top_ads_layout;
        break missingId;
      }

      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, R.id.video_container);
      // Example: if only video_container is absent, the six earlier lookups succeed, this last one
      // fails, and the error names video_container.
      if (videoContainer == null) {
        id = R.id.video_container;
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in
      // swipeNewsDetailContainer.
      return new NewsDetailFragmentBinding((SwipeRefreshLayout) rootView, itemStoryContent, newsDetailContainer, noNetworkView, nonVideoView, progressBar, swipeNewsDetailContainer, topAdsLayout, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
