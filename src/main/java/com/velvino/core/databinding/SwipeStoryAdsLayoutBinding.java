/*
 * Binds the swipe_story_ads_layout view tree to typed fields: a FrameLayout named adView, a loader
 * ProgressBar, a Volley NetworkImageView, and the root layout itself as magazineAdContainer.
 * inflate builds the layout and passes its root to bind, which checks the three required children
 * in order and throws, naming the first absent one, before any binding is created.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;

public final class SwipeStoryAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout magazineAdContainer;

  @NonNull
  public final NetworkImageView ndtvAdView;

  public SwipeStoryAdsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adView, @NonNull ProgressBar loader,
      @NonNull RelativeLayout magazineAdContainer, @NonNull NetworkImageView ndtvAdView) {
    this.rootView = rootView;
    this.adView = adView;
    this.loader = loader;
    this.magazineAdContainer = magazineAdContainer;
    this.ndtvAdView = ndtvAdView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeStoryAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeStoryAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; any attaching happens below, so bind receives
    // the layout's root, not the parent.
    View root = inflater.inflate(R.layout.swipe_story_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeStoryAdsLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // id is reassigned before each search, so the exception names the view whose search broke out
    // of this block.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root itself serves as magazineAdContainer, so it is taken by cast, needs no search and
      // can never be the reported missing view; getRoot and this field return the same object.
      RelativeLayout magazineAdContainer = (RelativeLayout) rootView;

      id = R.id.ndtv_adView;
      NetworkImageView ndtvAdView = ViewBindings.findChildViewById(rootView, id);
      if (ndtvAdView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException, at the earlier cast
      // already, before this point is reached.
      return new SwipeStoryAdsLayoutBinding((RelativeLayout) rootView, adView, loader,
          magazineAdContainer, ndtvAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
