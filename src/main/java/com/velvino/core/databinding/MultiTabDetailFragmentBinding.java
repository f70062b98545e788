/*
 * Gives typed access to the views of the multi_tab_detail_fragment layout, so callers read fields
 * instead of looking up ids. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each required child by id and passes the found views to the
 * constructor. If any child is absent, it throws instead. The binding only holds final references
 * to views in one tree, so a new tree needs a new binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

public final class MultiTabDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoEnabledWebview itemStoryContent;

  /**
   * This is the root RelativeLayout itself, not a separate child, because bind fills it from
   * rootView without any lookup.
   */
  @NonNull
  public final RelativeLayout newsDetailContainer;

  @NonNull
  public final TextView noNetworkView;

  @NonNull
  public final RelativeLayout nonVideoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topAdsLayout;

  @NonNull
  public final FrameLayout videoContainer;

  public MultiTabDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoEnabledWebview itemStoryContent, @NonNull RelativeLayout newsDetailContainer,
      @NonNull TextView noNetworkView, @NonNull RelativeLayout nonVideoView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout topAdsLayout,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.itemStoryContent = itemStoryContent;
    this.newsDetailContainer = newsDetailContainer;
    this.noNetworkView = noNetworkView;
    this.nonVideoView = nonVideoView;
    this.progressBar = progressBar;
    this.topAdsLayout = topAdsLayout;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTabDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no parent-specific layout params, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTabDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attach is always
    // false here, so the inflater returns the layout's own root rather than the parent, and adding
    // happens by hand below. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.multi_tab_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiTabDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in field order, and id is set before each lookup. For example, if
    // item_story_content is found but no_network_view is not, the break leaves id at
    // R.id.no_network_view, and only that first missing view is reported even when later ones are
    // also absent.
    missingId: {
      id = R.id.item_story_content;
      VideoEnabledWebview itemStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (itemStoryContent == null) {
        break missingId;
      }

      // No lookup here: this casts the root, so a rootView that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout newsDetailContainer = (RelativeLayout) rootView;

      id = R.id.no_network_view;
      TextView noNetworkView = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkView == null) {
        break missingId;
      }

      id = R.id.non_video_view;
      RelativeLayout nonVideoView = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      return new MultiTabDetailFragmentBinding((RelativeLayout) rootView, itemStoryContent,
          newsDetailContainer, noNetworkView, nonVideoView, progressBar, topAdsLayout,
          videoContainer);
    }
    // This is reached only through a break. getResourceName turns the int id into its full
    // resource name, ending in id/ and the entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
