/*
 * Binds a Google native ad into a list row, with one overload for news items and one for
 * notification items that otherwise follow the same steps. Each copies the ad's headline and first
 * image into the row, makes the whole row the call-to-action view, then hands the ad to the
 * NativeAdView. A GA success event is sent once per item, guarded by a flag kept on the item, so
 * rebinding a row does not send it again.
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

public class AppInstallDfpAdHolder extends RecyclerView.ViewHolder {

    private final NativeAdView appInstallAdView;
    public ImageView dFPThumbImg;
    public RobotoRegularTextView adTitle;


    public AppInstallDfpAdHolder(NativeAdView view) {
        super(view);
        appInstallAdView = view;
        dFPThumbImg = view.findViewById(R.id.item_thumbnail);
        adTitle = view.findViewById(R.id.item_title);
    }

    public void populateAppInstallAdView(NewsItems item, int position) {
        // The position is stored as the row's tag for code that later reads the row.
        itemView.setTag(position);
        adTitle.setText(item.appInstallAd.getHeadline());
        appInstallAdView.setHeadlineView(adTitle);
        // Only the first image is used, so the ad must carry at least one image.
        dFPThumbImg.setImageDrawable(((NativeAd.Image) item.appInstallAd.getImages().get(0)).getDrawable());
        appInstallAdView.setImageView(dFPThumbImg);
        // With the whole row as call-to-action, a tap anywhere on it counts as an ad click.
        appInstallAdView.setCallToActionView(itemView);
        item.appInstallAd.getCallToAction();
        // The ad is handed over after its asset views are assigned, so the ad view registers those
        // views.
        appInstallAdView.setNativeAd(item.appInstallAd);
        if (!item.eventSent) {
            TaboolaDFPAdsManager.getNewsInstance().sendDFPAdSuccessEventToGA(itemView.getContext());
            item.eventSent = true;
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + position + "title:" + item.appInstallAd.getHeadline());
        }
    }
    /**
     * Same steps as the news overload, reading the ad and the sent flag through the notification
     * item's accessors.
     */
    public void populateAppInstallAdView(NotificationItem item, int position, List<NotificationItem> notificationItems) {
        itemView.setTag(position);
        adTitle.setText(item.getAppInstallAd().getHeadline());
        appInstallAdView.setHeadlineView(adTitle);
        dFPThumbImg.setImageDrawable(((NativeAd.Image) item.getAppInstallAd().getImages().get(0)).getDrawable());
        appInstallAdView.setImageView(dFPThumbImg);
        appInstallAdView.setCallToActionView(itemView);
        item.getAppInstallAd().getCallToAction();
        appInstallAdView.setNativeAd(item.getAppInstallAd());
        if (!item.getEventSent()) {
            TaboolaDFPAdsManager.getNewsInstance().sendDFPAdSuccessEventToGA(itemView.getContext());
            item.setEventSent(true);
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + position + "title:" + item.getAppInstallAd().getHeadline());
        }
    }
}
