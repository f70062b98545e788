/*
 * Binds a layout whose RelativeLayout root holds a LinearLayout child and exposes both as typed
 * fields. inflate builds the tree detached and passes it to bind. bind casts the root, finds the
 * child by id and throws if it is absent, so a returned binding never has a null field.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class NativeViewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast.
   */
  @NonNull
  public final RelativeLayout nativeStoryHeader;

  @NonNull
  public final LinearLayout topAdsLayout;

  public NativeViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nativeStoryHeader, @NonNull LinearLayout topAdsLayout) {
    this.rootView = rootView;
    this.nativeStoryHeader = nativeStoryHeader;
    this.topAdsLayout = topAdsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the view layout params derived from
    // parent without attaching it; attaching below keeps the inflated view, not parent, as what
    // bind receives.
    View root = inflater.inflate(R.layout.native_view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeViewHeaderBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing-view check.
    RelativeLayout nativeStoryHeader = (RelativeLayout) rootView;

    int id;
    missingId: {
      LinearLayout topAdsLayout = ViewBindings.findChildViewById(rootView, R.id.top_ads_layout);
      if (topAdsLayout == null) {
        id = R.id.top_ads_layout;
        break missingId;
      }

      return new NativeViewHeaderBinding((RelativeLayout) rootView, nativeStoryHeader, topAdsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent top_ads_layout gives a message ending in the resource name, in
    // package:id/top_ads_layout form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
