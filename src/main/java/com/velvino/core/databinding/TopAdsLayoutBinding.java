/*
 * Inflates or wraps the top_ads_layout resource, whose root is itself a LinearLayout. bind passes
 * that one view as both getRoot and topAdsLayout, so no child lookup happens. Both inflate
 * overloads end in bind.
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

public final class TopAdsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topAdsLayout;

  public TopAdsLayoutBinding(@NonNull LinearLayout rootView,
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
  public static TopAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to size the root with the parent's layout params, and does
    // not attach it. Attachment happens below only when asked for, and a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.top_ads_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopAdsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topAdsLayout is the root itself, so a root of any other type throws ClassCastException here.
    LinearLayout topAdsLayout = (LinearLayout) rootView;

    return new TopAdsLayoutBinding((LinearLayout) rootView, topAdsLayout);
  }
}
