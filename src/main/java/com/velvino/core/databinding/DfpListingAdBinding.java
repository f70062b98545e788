/*
 * Binds the dfp_listing_ad layout, whose RelativeLayout root also serves as the list container and
 * holds a frame layout, a linear layout and a PubMatic OpenWrap banner view. inflate produces the
 * tree, and bind checks the three children by ID, throwing for the first that is absent. The
 * container field and getRoot return the same object, so a change made through either affects one
 * view.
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

public final class DfpListingAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout dfpListContainer;

  @NonNull
  public final FrameLayout dfpListFrameLayout;

  @NonNull
  public final LinearLayout dfpListLayout;

  @NonNull
  public final POBBannerView pobRectBanner;

  public DfpListingAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dfpListContainer, @NonNull FrameLayout dfpListFrameLayout,
      @NonNull LinearLayout dfpListLayout, @NonNull POBBannerView pobRectBanner) {
    this.rootView = rootView;
    this.dfpListContainer = dfpListContainer;
    this.dfpListFrameLayout = dfpListFrameLayout;
    this.dfpListLayout = dfpListLayout;
    this.pobRectBanner = pobRectBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfpListingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfpListingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dfp_listing_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfpListingAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The container is the root itself, and findChildViewById only searches below the root, so
      // it is taken by cast instead of lookup; this step cannot report a missing ID and leaves id
      // unset.
      RelativeLayout dfpListContainer = (RelativeLayout) rootView;

      id = R.id.dfpListFrameLayout;
      FrameLayout dfpListFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpListFrameLayout == null) {
        break missingId;
      }

      id = R.id.dfpListLayout;
      LinearLayout dfpListLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfpListLayout == null) {
        break missingId;
      }

      id = R.id.pobRectBanner;
      // POBBannerView comes from the PubMatic SDK; this lookup only finds and casts the view and
      // does not load an ad.
      POBBannerView pobRectBanner = ViewBindings.findChildViewById(rootView, id);
      if (pobRectBanner == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dfpListContainer.
      return new DfpListingAdBinding((RelativeLayout) rootView, dfpListContainer,
          dfpListFrameLayout, dfpListLayout, pobRectBanner);
    }
    // Because the cast above sets no id, the container's ID is never the one reported here; for
    // example, a missing dfpListLayout leaves id at R.id.dfpListLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
