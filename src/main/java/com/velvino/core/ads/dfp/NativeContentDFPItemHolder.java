/*
 * Binds a Google native ad stored on a list model into a NativeAdView row. The headline and first
 * image fill the layout's title and thumbnail, which are registered as the ad's asset views, and
 * the whole row becomes the call-to-action. Two overloads do this for news items and for
 * notification items. Each overload sends the GA ad-success event once per model by setting that
 * model's eventSent flag.
 */
package com.velvino.core.ads.dfp;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.List;

// A view holder that displays a DFP native content ad.
public class NativeContentDFPItemHolder extends RecyclerView.ViewHolder {
    private NativeAdView contentAdView;
    public RobotoRegularTextView adTitle;
    public ImageView dFPThumbImg;

    /**
     * The title and thumbnail views are looked up once here and reused every time the recycled row
     * is rebound.
     */
    public NativeContentDFPItemHolder(NativeAdView contentAdView) {
        super(contentAdView);
        this.contentAdView = contentAdView;
        dFPThumbImg = (ImageView) contentAdView.findViewById(R.id.item_thumbnail);
        adTitle = (RobotoRegularTextView) contentAdView.findViewById(R.id.item_title);
    }

    /**
     * Requires nativeContentAd to be set with at least one image, since only the first image is
     * used. setNativeAd is called after the asset views are registered, so the ad view knows which
     * view holds each asset.
     */
    public void populateContentAdView(NewsItems newsItems, int newsPosition) {
        itemView.setTag(newsPosition);
        NativeAd nativeAd = newsItems.nativeContentAd;
        adTitle.setText(nativeAd.getHeadline());
        contentAdView.setHeadlineView(adTitle);
        dFPThumbImg.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        contentAdView.setImageView(dFPThumbImg);
        // Registering the whole row as the call-to-action makes a tap anywhere on it count as an
        // ad click.
        contentAdView.setCallToActionView(itemView);
        nativeAd.getCallToAction();
        contentAdView.setNativeAd(nativeAd);

        // The flag lives on the model rather than the holder, so a row that scrolls away and is
        // rebound, even in another holder, does not report again.
        if (!newsItems.eventSent) {
            TaboolaDFPAdsManager.getNewsInstance().sendDFPAdSuccessEventToGA(itemView.getContext());
            newsItems.eventSent = true;
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + newsPosition + "title:" + nativeAd.getHeadline());
        }
    }

    /**
     * Same binding for a notification item; the list argument is not read.
     */
    public void populateContentAdView(NotificationItem item, int newsPosition, List<NotificationItem> notificationItems) {
        itemView.setTag(newsPosition);
        NativeAd nativeAd = item.getNativeContentAd();
        adTitle.setText(nativeAd.getHeadline());
        contentAdView.setHeadlineView(adTitle);
        dFPThumbImg.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
        contentAdView.setImageView(dFPThumbImg);
        contentAdView.setCallToActionView(itemView);
        nativeAd.getCallToAction();
        contentAdView.setNativeAd(nativeAd);

        if (!item.getEventSent()) {
            TaboolaDFPAdsManager.getNewsInstance().sendDFPAdSuccessEventToGA(itemView.getContext());
            item.setEventSent(true);
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + newsPosition + "title:" + nativeAd.getHeadline());
        }
    }
}
