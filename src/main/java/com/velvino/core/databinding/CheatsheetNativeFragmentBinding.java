/*
 * Binds the cheatsheet_native_fragment layout: a label, excerpt text, a detail container, two
 * progress bars, a loader frame, and two included layouts that get their own binding objects. bind
 * resolves each view by id in declaration order. For the included story_img_view and
 * top_ads_layout, it first finds the include's root view and then passes it to that layout's
 * binding class. Any exception from those nested bind calls propagates out of this method before
 * the remaining lookups run. Only a tree in which every lookup succeeds yields a binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

public final class CheatsheetNativeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StyledTextView customLabel;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final StyledTextView excerptText;

  @NonNull
  public final ProgressBar loader;

  /**
   * A nested binding that bind builds from the view with id story_img_view, rather than the plain
   * view itself.
   */
  @NonNull
  public final StoryImageVideoLayoutBinding storyImgView;

  @NonNull
  public final FrameLayout taboolaLoaderContainer;

  @NonNull
  public final ProgressBar taboolaProgressBar;

  /**
   * A nested binding that bind builds from the view with id top_ads_layout.
   */
  @NonNull
  public final TopAdsLayoutBinding topAdsLayout;

  public CheatsheetNativeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull StyledTextView customLabel, @NonNull LinearLayout detailContainer,
      @NonNull StyledTextView excerptText, @NonNull ProgressBar loader,
      @NonNull StoryImageVideoLayoutBinding storyImgView,
      @NonNull FrameLayout taboolaLoaderContainer, @NonNull ProgressBar taboolaProgressBar,
      @NonNull TopAdsLayoutBinding topAdsLayout) {
    this.rootView = rootView;
    this.customLabel = customLabel;
    this.detailContainer = detailContainer;
    this.excerptText = excerptText;
    this.loader = loader;
    this.storyImgView = storyImgView;
    this.taboolaLoaderContainer = taboolaLoaderContainer;
    this.taboolaProgressBar = taboolaProgressBar;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheatsheetNativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheatsheetNativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches when requested, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cheatsheet_native_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheatsheetNativeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.custom_label;
      StyledTextView customLabel = ViewBindings.findChildViewById(rootView, id);
      if (customLabel == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.excerpt_text;
      StyledTextView excerptText = ViewBindings.findChildViewById(rootView, id);
      if (excerptText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The include is first found as a plain View, so if it is absent the failure is reported
      // under story_img_view.
      id = R.id.story_img_view;
      View storyImgView = ViewBindings.findChildViewById(rootView, id);
      if (storyImgView == null) {
        break missingId;
      }
      // Only once the include has been found is it handed to the nested bind. An exception thrown
      // there leaves this method before taboola_loader_container is looked up.
      StoryImageVideoLayoutBinding binding_storyImgView = StoryImageVideoLayoutBinding.bind(storyImgView);

      id = R.id.taboola_loader_container;
      FrameLayout taboolaLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (taboolaLoaderContainer == null) {
        break missingId;
      }

      id = R.id.taboola_progress_bar;
      ProgressBar taboolaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taboolaProgressBar == null) {
        break missingId;
      }

      // This include gets the same two-step handling as story_img_view. A missing top_ads_layout
      // is reported by this method, while anything the nested bind throws propagates unchanged.
      id = R.id.top_ads_layout;
      View topAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAdsLayout == null) {
        break missingId;
      }
      TopAdsLayoutBinding binding_topAdsLayout = TopAdsLayoutBinding.bind(topAdsLayout);

      return new CheatsheetNativeFragmentBinding((LinearLayout) rootView, customLabel,
          detailContainer, excerptText, loader, binding_storyImgView, taboolaLoaderContainer,
          taboolaProgressBar, binding_topAdsLayout);
    }
    // Names the failing id. For example, when every earlier lookup succeeds but the loader
    // progress bar is absent, the message carries the resource name of loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
