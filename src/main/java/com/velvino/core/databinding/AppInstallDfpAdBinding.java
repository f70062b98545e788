/*
 * Wraps the app_install_dfp_ad layout, whose root is itself a NativeAdView. bind checks the root
 * for null and casts it, and both fields end up pointing to that same object, so
 * nativeContentAdView and getRoot() are interchangeable.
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

public final class AppInstallDfpAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final NativeAdView nativeContentAdView;

  public AppInstallDfpAdBinding(@NonNull NativeAdView rootView,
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
  public static AppInstallDfpAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInstallDfpAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the NativeAdView root rather than the parent.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_install_dfp_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInstallDfpAdBinding bind(@NonNull View rootView) {
    // Explicit null check gives a clear message instead of a failure inside the cast or
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries the nativeContentAdView ID itself, so no child lookup is needed. A root of
    // another type throws ClassCastException.
    NativeAdView nativeContentAdView = (NativeAdView) rootView;

    return new AppInstallDfpAdBinding((NativeAdView) rootView, nativeContentAdView);
  }
}
