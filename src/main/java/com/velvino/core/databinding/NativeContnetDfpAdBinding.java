/*
 * Wraps a layout whose root is itself a NativeAdView, giving typed access to it through getRoot
 * and nativeContentAdView. Both inflate overloads build the tree and pass it to bind, which checks
 * for null and casts the root, so the two fields always hold the same object.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvino.core.R;

public final class NativeContnetDfpAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Filled from the root by a cast rather than by a child lookup, so it is identical to rootView.
   */
  @NonNull
  public final NativeAdView nativeContentAdView;

  public NativeContnetDfpAdBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView nativeContentAdView) {
    this.rootView = rootView;
    this.nativeContentAdView = nativeContentAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeContnetDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeContnetDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_contnet_dfp_ad, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeContnetDfpAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    NativeAdView nativeContentAdView = (NativeAdView) rootView;

    return new NativeContnetDfpAdBinding((NativeAdView) rootView, nativeContentAdView);
  }
}
