/*
 * Binds the dfp_top_widget layout's constraint layout, frame view, PubMatic banner and text view,
 * inflating them directly into a caller-supplied parent. Since inflate attaches to parent and then
 * binds parent, getRoot returns that parent. The lookups search parent's whole subtree, including
 * any views it held before inflation, so an earlier view with the same ID can be matched instead.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.util.Objects;

public final class DfpTopWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dfpTopLayout;

  @NonNull
  public final FrameLayout dfpTopView;

  @NonNull
  public final POBBannerView pobTopRectBanner;

  @NonNull
  public final TextView textView2;

  public DfpTopWidgetBinding(@NonNull View rootView, @NonNull ConstraintLayout dfpTopLayout,
      @NonNull FrameLayout dfpTopView, @NonNull POBBannerView pobTopRectBanner,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.dfpTopLayout = dfpTopLayout;
    this.dfpTopView = dfpTopView;
    this.pobTopRectBanner = pobTopRectBanner;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DfpTopWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating; this class cannot inflate the layout
    // detached.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, which is why bind is given parent rather than
    // the view that inflate returns.
    inflater.inflate(R.layout.dfp_top_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static DfpTopWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.dfp_top_layout;
      ConstraintLayout dfpTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpTopLayout == null) {
        break missingId;
      }

      id = R.id.dfp_top_view;
      FrameLayout dfpTopView = ViewBindings.findChildViewById(rootView, id);
      if (dfpTopView == null) {
        break missingId;
      }

      id = R.id.pobTopRectBanner;
      POBBannerView pobTopRectBanner = ViewBindings.findChildViewById(rootView, id);
      if (pobTopRectBanner == null) {
        break missingId;
      }

      id = R.id.textView2;
      // Because this lookup comes last, a missing textView2 is reported only after the first three
      // lookups succeed.
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts any View; a view that is not a ViewGroup
      // yields null on the first lookup and is reported as missing dfp_top_layout.
      return new DfpTopWidgetBinding(rootView, dfpTopLayout, dfpTopView, pobTopRectBanner,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
