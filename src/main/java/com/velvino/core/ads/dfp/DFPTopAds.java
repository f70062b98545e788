package com.velvino.core.ads.dfp;

import android.content.Context;

import com.pubmatic.sdk.openwrap.banner.POBBannerView;

/**
 * A top rectangle banner (PubMatic OpenWrap over Ad Manager) loaded into the given banner view;
 * the view shows once an ad is received.
 */
public class DFPTopAds {

    public DFPTopAds(Context context, POBBannerView bannerView, int height, int width, String dfpAdUnit,
                     String pubMaticAdUnit, int position, String apsSlotId) {
        DFPTopDetailAds.loadTopDetailPOBAds(context, bannerView, height, width,
                dfpAdUnit == null ? "" : dfpAdUnit, pubMaticAdUnit == null ? "" : pubMaticAdUnit, position, bannerView);
    }
}
