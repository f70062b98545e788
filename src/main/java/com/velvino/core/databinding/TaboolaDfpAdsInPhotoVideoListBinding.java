/*
 * Binds the taboola_dfp_ads_in_photo_video_list layout, exposing a LinearLayout, a FrameLayout, a
 * ProgressBar and a TaboolaWidget found under the root, plus the root RelativeLayout itself as
 * adsHolder. inflate builds the layout with an optional parent for layout params and hands its
 * root to bind. bind takes adsHolder by cast, then checks the four children in a fixed order and
 * throws with the name of the first one missing, so every field of a constructed binding is set.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.taboola.android.TaboolaWidget;

public final class TaboolaDfpAdsInPhotoVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adsHolder;

  @NonNull
  public final LinearLayout dfpLayout;

  @NonNull
  public final FrameLayout dfpWidget;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TaboolaWidget taboolaWidget;

  public TaboolaDfpAdsInPhotoVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adsHolder, @NonNull LinearLayout dfpLayout,
      @NonNull FrameLayout dfpWidget, @NonNull ProgressBar loader,
      @NonNull TaboolaWidget taboolaWidget) {
    this.rootView = rootView;
    this.adsHolder = adsHolder;
    this.dfpLayout = dfpLayout;
    this.dfpWidget = dfpWidget;
    this.loader = loader;
    this.taboolaWidget = taboolaWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaboolaDfpAdsInPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaboolaDfpAdsInPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root, which bind requires;
    // attaching, if asked, is done by hand.
    View root = inflater.inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaboolaDfpAdsInPhotoVideoListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // adsHolder is the root, taken by cast before any search; it is never reported missing, and
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout adsHolder = (RelativeLayout) rootView;

      // Children are checked in the order dfp_layout, dfp_widget, loader, taboola_widget; if
      // dfp_widget and loader are both absent, only dfp_widget is named in the exception.
      id = R.id.dfp_layout;
      LinearLayout dfpLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpLayout == null) {
        break missingId;
      }

      id = R.id.dfp_widget;
      FrameLayout dfpWidget = ViewBindings.findChildViewById(rootView, id);
      if (dfpWidget == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.taboola_widget;
      TaboolaWidget taboolaWidget = ViewBindings.findChildViewById(rootView, id);
      if (taboolaWidget == null) {
        break missingId;
      }

      return new TaboolaDfpAdsInPhotoVideoListBinding((RelativeLayout) rootView, adsHolder,
          dfpLayout, dfpWidget, loader, taboolaWidget);
    }
    // Reached only through a break, when id holds the last id searched, which is the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
