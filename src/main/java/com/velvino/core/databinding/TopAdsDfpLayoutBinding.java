/*
 * Binds top_ads_dfp_layout, whose only exposed view is its root LinearLayout, returned by getRoot
 * and published as topAdsLayout. inflate builds the layout with an optional parent for layout
 * params, and bind checks the root for null and casts it without searching for any children.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvino.core.R;

public final class TopAdsDfpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topAdsLayout;

  public TopAdsDfpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topAdsLayout) {
    this.rootView = rootView;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopAdsDfpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopAdsDfpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_ads_dfp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopAdsDfpLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topAdsLayout is the root itself; a root of another type throws ClassCastException.
    LinearLayout topAdsLayout = (LinearLayout) rootView;

    return new TopAdsDfpLayoutBinding((LinearLayout) rootView, topAdsLayout);
  }
}
