/*
 * Binds the fragment_ad layout, a RelativeLayout root holding a close-button image and a
 * FrameLayout ad container. Both inflate overloads end in bind, which resolves the two children by
 * id into final fields and then builds the binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView adCloseBtn;

  @NonNull
  public final FrameLayout adView;

  public FragmentAdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView adCloseBtn, @NonNull FrameLayout adView) {
    this.rootView = rootView;
    this.adCloseBtn = adCloseBtn;
    this.adView = adView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are missing the message names ad_close_btn
      // and adView is never searched.
      id = R.id.ad_close_btn;
      AppCompatImageView adCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (adCloseBtn == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout; any other root class throws
      // ClassCastException instead of the missing-id error.
      return new FragmentAdBinding((RelativeLayout) rootView, adCloseBtn, adView);
    }
    // getResourceName turns the int id into text of the form package:id/adView, so the message
    // names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
