/*
 * Binds the dfp_mid_widget layout: a RelativeLayout root, exposed a second time as midDfpMain,
 * holding a linear layout, a frame view, a PubMatic banner and an inner RelativeLayout. inflate
 * builds the tree and attaches it only on request, then bind resolves the four children by ID in
 * order. bind throws on the first missing child. Every field of a returned binding is non-null,
 * and midDfpMain and the root are the same view.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

public final class DfpMidWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dfpMidLayout;

  @NonNull
  public final FrameLayout dfpMidView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout midDfpMain;

  @NonNull
  public final POBBannerView pobBannerMid;

  /**
   * Found among the root's descendants, so it is a different view from rootView and midDfpMain.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  public DfpMidWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dfpMidLayout, @NonNull FrameLayout dfpMidView,
      @NonNull RelativeLayout midDfpMain, @NonNull POBBannerView pobBannerMid,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.dfpMidLayout = dfpMidLayout;
    this.dfpMidView = dfpMidView;
    this.midDfpMain = midDfpMain;
    this.pobBannerMid = pobBannerMid;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfpMidWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfpMidWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.dfp_mid_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfpMidWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.dfp_mid_layout;
      LinearLayout dfpMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpMidLayout == null) {
        break missingId;
      }

      id = R.id.dfp_mid_view;
      FrameLayout dfpMidView = ViewBindings.findChildViewById(rootView, id);
      if (dfpMidView == null) {
        break missingId;
      }

      // Taken by cast, not lookup, because the container is the root and findChildViewById
      // searches only below it; the cast leaves id untouched, so it can never be the one reported.
      RelativeLayout midDfpMain = (RelativeLayout) rootView;

      id = R.id.pobBannerMid;
      POBBannerView pobBannerMid = ViewBindings.findChildViewById(rootView, id);
      if (pobBannerMid == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new DfpMidWidgetBinding((RelativeLayout) rootView, dfpMidLayout, dfpMidView,
          midDfpMain, pobBannerMid, relativeLayout);
    }
    // For example, if only relativeLayout is absent, the three earlier lookups succeed, id holds
    // R.id.relativeLayout and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
