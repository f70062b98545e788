/*
 * A RecyclerView row that hosts a Taboola widget for news, photo, video and program lists. It
 * configures the widget from the custom-ads config for the item's type and fetches content only
 * when the network is up. The holder is the widget's own event and mediation listener. On load or
 * failure it notifies the click listener, hides the loader and sets the card back to wrap-content.
 * Item clicks push a GA tap event whose label depends on identifierTAboolaPhotoVideo, and organic
 * clicks are also handed to the click listener.
 */
package com.velvino.core.ads.taboola;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.Photos.dto.PhotoFeedItem;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.livetv.dto.Program;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.video.dto.VideoItem;
import com.taboola.android.TaboolaWidget;
import com.taboola.android.listeners.MediationEventListener;
import com.taboola.android.listeners.TaboolaEventListener;

public class PhotoVideoAdsItemHolder extends RecyclerView.ViewHolder implements TaboolaEventListener, MediationEventListener {
    private final String TAG = "PhotoVideoAdsItemHolder";
    private LinearLayout dfpWidget;
    private RelativeLayout cardView;
    /**
     * May be null; in that case load and failure callbacks leave the loader and card as they are.
     */
    public TaboolaDFPAdsManager.AdsClickListner clickListner;
    /**
     * Picks the label for click analytics: 2123 pushes the photos label and 2124 the videos label.
     * The news and program setters don't assign it, so a fresh holder keeps 0 and pushes no tap
     * event, while a recycled holder keeps whatever an earlier bind set.
     */
    private int identifierTAboolaPhotoVideo;
    public TaboolaWidget taboolaWidget;
    public ProgressBar loader;

    public PhotoVideoAdsItemHolder(View widgetView, TaboolaDFPAdsManager.AdsClickListner clickListner) {
        super(widgetView);
        this.clickListner = clickListner;
        taboolaWidget = (TaboolaWidget) widgetView.findViewById(R.id.taboola_widget);
        dfpWidget = (LinearLayout) widgetView.findViewById(R.id.dfp_layout);
        loader = (ProgressBar) widgetView.findViewById(R.id.loader);
        cardView = (RelativeLayout) widgetView.findViewById(R.id.ads_holder);
        // Registering the holder as both listeners routes the widget's load, failure and click
        // callbacks into the methods below.
        taboolaWidget.setTaboolaEventListener(this);
        taboolaWidget.setMediationEventListener(this);
    }

    /**
     * Switches the card to wrap-content so it takes the height of whatever the widget now shows.
     */
    public final void resetCardViewHeight() {
        if (cardView != null) {
            ViewGroup.LayoutParams cvGLP = cardView.getLayoutParams();
            cvGLP.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            cardView.setLayoutParams(cvGLP);
        }
    }

    public final void logBottomWidget(String sectionId, Context context, String source) {
        LogUtils.LOGD("TSDKS", "Photos Bottom Widget called");
        if (source.equalsIgnoreCase("taboola")) {
            sectionId.equalsIgnoreCase("photo");
        } else {
            sectionId.equalsIgnoreCase("photo");
        }
    }

    /**
     * Does nothing unless the config for this type has the feed enabled. In that case it copies
     * mode, placement, page URL and page type from the config, adds the extra properties, and
     * writes a height from AdUtils into the widget's current layout params.
     */
    public final void configureTaboolaFeed(String type) {
        Api customAdsObj = ConfigManager.getInstance().getCustomAdsObj(type);
        if (AdUtils.isTaboolaFeedEnabled(customAdsObj)) {
            LogUtils.LOGD(TAG, "Taboola Feed section id : " + type + " type = " + customAdsObj.getType());
            LogUtils.LOGD(TAG, "Taboola Feed pagetype : " + customAdsObj.getPagetype() + " placement = " + customAdsObj.getTaboolaplacement() + " pageUrl = " + customAdsObj.getPageurl());
            taboolaWidget.setExtraProperties(AdUtils.getTaboolaExtraProperties());
            taboolaWidget.setMode(customAdsObj.getMode())
                    .setPlacement(customAdsObj.getTaboolaplacement())
                    .setPageUrl(customAdsObj.getPageurl())
                    .setPageType(customAdsObj.getPagetype());

            ViewGroup.LayoutParams layoutParams = taboolaWidget.getLayoutParams();
            layoutParams.height = AdUtils.getTaboolaDisplayHeight(taboolaWidget);
        }
    }

    /**
     * Each setter tags the row with its position first, because taboolaViewItemClickHandler casts
     * that tag back to Integer. When offline, nothing is configured or fetched.
     */
    public void setTaboolaAds(Context context, NewsItems newsItems, int adsPosition) {
        itemView.setTag(adsPosition);
        if (NetworkUtil.isInternetOn(context)) {
            logBottomWidget(newsItems.type, context, "taboola");

            taboolaWidget.setPublisher(context.getString(R.string.publisher));
            configureTaboolaFeed(newsItems.type);
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    public void setTaboolaAds(Context context, VideoItem videoItem, int adsPosition) {
        itemView.setTag(adsPosition);
        // Marks the row as a video row, so item clicks are reported under the videos label.
        identifierTAboolaPhotoVideo = 2124;

        if (NetworkUtil.isInternetOn(context)) {
            logBottomWidget(videoItem.type, context, "taboola");

            taboolaWidget.setPublisher(context.getString(R.string.publisher));

            configureTaboolaFeed(videoItem.type);
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    /** The Taboola row of a schedule or radio list (a program of the feed's type). */
    public void setTaboolaAds(Context context, Program program, int adsPosition) {
        // Program rows skip logBottomWidget and leave the click label as an earlier bind set it.
        itemView.setTag(adsPosition);
        if (NetworkUtil.isInternetOn(context)) {
            taboolaWidget.setPublisher(context.getString(R.string.publisher));
            configureTaboolaFeed(program.getType());
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    /** A video detail's bottom widget, for the page at url. */
    public void setTaboolaAdsForVideosSection(Context context, NewsItems newsItems, int adsPosition, String url) {
        itemView.setTag(adsPosition);
        identifierTAboolaPhotoVideo = 2124;
        if (NetworkUtil.isInternetOn(context)) {
            taboolaWidget.setPublisher(context.getString(R.string.publisher));
            configureTaboolaFeed(newsItems.type);
            // This must come after configureTaboolaFeed, because a non-empty url here replaces the
            // page URL that the config set.
            if (!TextUtils.isEmpty(url)) {
                taboolaWidget.setPageUrl(url);
            }
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    public void setTaboolaAds(Context context, PhotoFeedItem photoFeedItem, int adsPosition) {
        itemView.setTag(adsPosition);
        // Marks the row as a photo row, so item clicks are reported under the photos label.
        identifierTAboolaPhotoVideo = 2123;

        if (NetworkUtil.isInternetOn(context)) {
            logBottomWidget(photoFeedItem.type, context, "taboola");

            taboolaWidget.setPublisher(context.getString(R.string.publisher));

            configureTaboolaFeed(photoFeedItem.type);
            taboolaWidget.setInterceptScroll(true);
            taboolaWidget.fetchContent();
        }
    }

    @Override
    public void onAdClicked() {
        Log.i("TAboola Ads", "onAdClicked");
    }

    @Override
    public void onAdClosed() {
        Log.i("TAboola Ads", "onAdClosed");
    }

    /**
     * Failure closes out loading the same way onAdLoaded does; the only difference is which
     * listener method is called.
     */
    @Override
    public void onAdFailedToLoad(String reason) {
        if (clickListner != null) {
            clickListner.onTaboolaAdFailedToLoad();
            loader.setVisibility(View.GONE);
            resetCardViewHeight();
        }
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {
        if (clickListner != null) {
            clickListner.onTaboolaAdLoaded();
            loader.setVisibility(View.GONE);
            resetCardViewHeight();
        }
    }

    @Override
    public void onAdOpened() {
        Log.i("TAboola Ads", "onAdOpened");

    }

    @Override
    public void taboolaViewResizeHandler(TaboolaWidget taboolaWidget, int height) {
    }

    /**
     * The tap event is pushed for every click. Organic clicks are then passed to the listener with
     * the row's position tag and -1, and the method returns false; other clicks return true
     * without calling the listener.
     */
    @Override
    public boolean taboolaViewItemClickHandler(String url, boolean isOrganic) {
        if (identifierTAboolaPhotoVideo == 2123)
            GAAnalyticsHandler
                    .INSTANCE
                    .pushTapEventAction(itemView.getContext(), "PhotosTaboolaAd", "click", "PhotosTaboolaAd", "", "", "");
        else if (identifierTAboolaPhotoVideo == 2124)
            GAAnalyticsHandler
                    .INSTANCE
                    .pushTapEventAction(itemView.getContext(), "VideosTaboolaAd", "click", "VideosTaboolaAd", "", "", "");
        else if (identifierTAboolaPhotoVideo == 2125)
            GAAnalyticsHandler
                    .INSTANCE
                    .pushTapEventAction(itemView.getContext(), "WebStoriesTaboolaAd", "click", "WebStoriesTaboolaAd", "", "", "");

        if (isOrganic) {
            if (clickListner != null) {
                // Depends on the Integer position tag that every setter writes before fetching.
                clickListner.onTaboolaAdClicked((Integer) itemView.getTag(), -1, url);
            }
            return false;
        }
        return true;
    }
}
