/*
 * Builds its own view: a FrameLayout holding an Ad Manager banner. The banner uses the live-TV
 * unit when the IS_LIVETV argument is true, and the configured "banner" unit otherwise. The load
 * starts as soon as the view is created, and the shared AdUtils.isBannerAdsLoading flag stays
 * raised until the ad loads or fails. A success calls onDFPAdDownloaded on the host's listener and
 * a failure calls hideIMBannerAd. The listener must be set before the result arrives, or the event
 * is dropped. The ad view is destroyed together with the fragment's view.
 */
package com.velvino.core.ads.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.ads.util.AdUtils;

/**
 * The banner slot at the bottom of a screen. It loads one banner (the "banner" ad unit, or the
 * live-TV one on live TV); when none fills, the host hides the slot.
 */
public class BannerAdFragment extends Fragment {

    /** What a host with a banner slot does. Core's activities implement it. */
    public interface AdListener {
        void hideIMBannerAd();

        void loadBannerAd(int navPos, int secPos, String contentUrl, boolean isDetail, int position,
                          boolean isFromPhoto, boolean isFromVideo, boolean isShortNews);

        void onDFPAdDownloaded();

        void onTaboolaAdsDownloaded();
    }

    private AdListener mAdListener;
    private AdManagerAdView mAdView;

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout slot = new FrameLayout(inflater.getContext());
        // Missing arguments count as not live TV.
        boolean isLiveTv = getArguments() != null && getArguments().getBoolean("IS_LIVETV");
        mAdView = new AdManagerAdView(inflater.getContext());
        mAdView.setAdUnitId(isLiveTv ? AdUtils.getLiveTvBannerAdsId() : AdUtils.getCustomAdsUnit("banner"));
        // Only the standard banner size is requested.
        mAdView.setAdSizes(AdSize.BANNER);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // The flag is cleared on both outcomes, so it is true only between the loadAd call
                // and the first result.
                AdUtils.isBannerAdsLoading = false;
                if (mAdListener != null) {
                    mAdListener.onDFPAdDownloaded();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                AdUtils.isBannerAdsLoading = false;
                if (mAdListener != null) {
                    mAdListener.hideIMBannerAd();
                }
            }
        });
        slot.addView(mAdView);
        // Raised just before the request starts; the listener above clears it.
        AdUtils.isBannerAdsLoading = true;
        mAdView.loadAd(new AdManagerAdRequest.Builder().build());
        return slot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mAdView is null only if onCreateView never ran.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }
}
