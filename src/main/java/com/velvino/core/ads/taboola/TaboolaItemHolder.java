/*
 * Binds one Taboola recommendation into a RecyclerView row as a small native-ad card: an "ad" tag,
 * a thumbnail pinned to the right, a title beside it and an optional branding line below the
 * title, all inside one RelativeLayout container. The news-list and notification-hub bind methods
 * clear the container, then build and add the views in a fixed order, because each later view's
 * layout rules point at the generated ids of earlier ones. A success analytics event is sent at
 * most once per data item, guarded by a flag stored on that item. Clicks reach onItemClick through
 * TaboolaApi and are reported with the section title saved at the latest bind. Podcast lists reuse
 * the news-list binding unchanged.
 */
package com.velvino.core.ads.taboola;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.views.StyledTextView;
import com.taboola.android.api.TBImageView;
import com.taboola.android.api.TBRecommendationItem;
import com.taboola.android.api.TBTextView;
import com.taboola.android.api.TaboolaApi;
import com.taboola.android.api.TaboolaOnClickListener;

public class TaboolaItemHolder extends RecyclerView.ViewHolder implements TaboolaOnClickListener {
    private TaboolaDFPAdsManager.AdsClickListner clickListner;
    private RelativeLayout adContainer;
    private TextView adTag;
    /**
     * Section title from the latest bind, read by onItemClick when reporting a click; it stays
     * null until the first bind.
     */
    private String mSecTitle;

    public TaboolaItemHolder(View itemView, TaboolaDFPAdsManager.AdsClickListner clickListner) {
        super(itemView);
        adTag = itemView.findViewById(R.id.ad_tag);
        this.clickListner = clickListner;
        adContainer = itemView.findViewById(R.id.ad_container);
        // Registers this holder with TaboolaApi.getInstance() so that recommendation clicks are
        // delivered to onItemClick below.
        TaboolaApi.getInstance().setOnClickListener(this);
    }

    /**
     * Android refuses to add a view that already has a parent, so the view is detached from its
     * old parent first. A null view, such as a missing branding view, is ignored.
     */
    public final void addToAdContainer(View adView) {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        if (adView != null) {
            adContainer.addView(adView);
        }
    }


    /**
     * Builds a new tag view on each bind with horizontal padding only, a yellow background and a
     * bold font. Its generated id is the anchor that the title's BELOW and ALIGN_LEFT rules refer
     * to.
     */
    public final StyledTextView createAdTagView(Context context) {
        StyledTextView taboolaAdTagView = new StyledTextView(context);

        RelativeLayout.LayoutParams adTagContainerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        taboolaAdTagView.setPadding((int) context.getResources().getDimension(R.dimen.padding_5), 0, (int) context.getResources().getDimension(R.dimen.padding_5), 0);
        taboolaAdTagView.setText(context.getResources().getString(R.string.ad));
        taboolaAdTagView.setBackgroundColor(ContextCompat.getColor(context, R.color.native_ad_yellow));
        taboolaAdTagView.setTextColor(ContextCompat.getColor(context, R.color.background));
        // getDimension already returns pixels, so the unit is PX; giving the value as sp would
        // scale it a second time.
        taboolaAdTagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.taboola_ad_tag_size));
        taboolaAdTagView.setCustomFont(context, context.getResources().getString(R.string.roboto_bold));
        taboolaAdTagView.setId(ApplicationUtils.generateViewId());
        taboolaAdTagView.setLayoutParams(adTagContainerLayoutParams);
        return taboolaAdTagView;
    }

    /**
     * Returns null when the recommendation supplies no branding view. In that case no layout is
     * set and the caller's addToAdContainer skips it. The title and thumbnail must already have
     * their ids, because the rules below reference them.
     */
    public final TBTextView configureBrandingView(Context context, TBRecommendationItem taboolaRecommendation, TBImageView taboolaThumbnail, TBTextView taboolaTitle) {
        TBTextView taboolaBranding = taboolaRecommendation.getBrandingView(context);
        if (taboolaBranding != null) {

            RelativeLayout.LayoutParams adBrandingLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Places the branding under the title, starting at the same left edge and ending
            // before the thumbnail.
            adBrandingLayoutParams.addRule(RelativeLayout.BELOW, taboolaTitle.getId());
            adBrandingLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, taboolaTitle.getId());
            adBrandingLayoutParams.addRule(RelativeLayout.LEFT_OF, taboolaThumbnail.getId());

            taboolaBranding.setId(ApplicationUtils.generateViewId());
            Typeface appTypeface = Typeface.DEFAULT;
            taboolaBranding.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.body_text_4, null));
            taboolaBranding.setTypeface(appTypeface);
            // When branding is present, the title is cut to two lines, overriding the three lines
            // set in configureTitleView. This leaves room for the branding line beside the
            // thumbnail.
            taboolaTitle.setMaxLines(2);

            taboolaBranding.setLayoutParams(adBrandingLayoutParams);
        }
        return taboolaBranding;
    }

    /**
     * The thumbnail size comes from the news-list thumbnail dimens, read through the application's
     * resources. It is pinned to the right edge, and its id is the LEFT_OF anchor for both the
     * title and the branding.
     */
    public final TBImageView configureThumbnailView(Context context, TBRecommendationItem taboolaRecommendation) {
        TBImageView taboolaThumbnail = taboolaRecommendation.getThumbnailView(context);
        int width = (int)NdtvApplication.getApplication().getResources().getDimension(R.dimen.news_list_thumbnail_width);
        int height = (int)NdtvApplication.getApplication().getResources().getDimension(R.dimen.news_list_thumbnail_height);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        taboolaThumbnail.setId(ApplicationUtils.generateViewId());
        taboolaThumbnail.setBackground(ContextCompat.getDrawable(context, R.drawable.background_grey));
        taboolaThumbnail.setLayoutParams(params);
        return taboolaThumbnail;
    }

    /**
     * Places the title below the ad tag, aligned left with it and to the left of the thumbnail. A
     * margin_10 right margin keeps a gap before the image.
     */
    public final TBTextView configureTitleView(Context context, TBRecommendationItem taboolaRecommendation, TBImageView taboolaThumbnail, StyledTextView taboolaAdTagView) {

        TBTextView taboolaTitle = taboolaRecommendation.getTitleView(context);
        RelativeLayout.LayoutParams titleViewContainerLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        titleViewContainerLayoutParams.addRule(RelativeLayout.BELOW, taboolaAdTagView.getId());
        titleViewContainerLayoutParams.addRule(RelativeLayout.LEFT_OF, taboolaThumbnail.getId());
        titleViewContainerLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, taboolaAdTagView.getId());
        titleViewContainerLayoutParams.rightMargin = (int)context.getResources().getDimension(R.dimen.margin_10);
        taboolaTitle.setId(ApplicationUtils.generateViewId());

        taboolaTitle.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.body_text_1, null));
        TypedValue floatNormalVal = new TypedValue();
        // With resolveRefs set to true, the dimen is read as a raw float. setTextSize(float)
        // treats that number as sp, so a stored value of 15 gives 15sp text.
        context.getResources().getValue(R.dimen.ads_text_size_normal,floatNormalVal, true);
        taboolaTitle.setTextSize(floatNormalVal.getFloat());
        Typeface productSansRegularFont = Typeface.createFromAsset(context.getAssets(), "fonts/product_sans_regular.ttf");
        taboolaTitle.setTypeface(productSansRegularFont);
        // Up to three lines, ellipsized at the end. configureBrandingView lowers this to two when
        // a branding line follows.
        taboolaTitle.setMaxLines(3);
        taboolaTitle.setEllipsize(TextUtils.TruncateAt.END);
        taboolaTitle.setLayoutParams(titleViewContainerLayoutParams);
        return taboolaTitle;
    }

    /**
     * Reports the click to analytics under the section title saved by the most recent bind, and
     * returns true whether or not the item is organic.
     */
    @Override
    public boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic) {
        TaboolaDFPAdsManager
                .getNewsInstance()
                .sendTaboolaAdClickEventToGA(itemView.getContext(), mSecTitle);
        return true;
    }

    /** A Taboola recommendation between podcast episodes, built as in a news list. */
    public void setTaboolaAdsInPodcastList(NewsItems rbTaboolaRecommendationItem, int adPosition, Context context, String mSecTitle) {
        setTaboolaAdsInNewsList(rbTaboolaRecommendationItem, adPosition, context, mSecTitle);
    }

    /**
     * Configure ad tag, title, thumbnail and branding views according to the TBRecommendationItem provided
     *
     * @param adPosition                  position of adapter
     * @param context                     current context
     * @param rbTaboolaRecommendationItem news item holding the Taboola recommendation to bind all views from
     */
    public void setTaboolaAdsInNewsList(final NewsItems rbTaboolaRecommendationItem, final int adPosition, Context context, String mSecTitle) {
        // Holders are recycled, so the position tag is reset and the container is emptied. Without
        // the removeAllViews call, the previous item's views would pile up next to the new ones.
        itemView.setTag(adPosition);
        adContainer.removeAllViews();
        this.mSecTitle = mSecTitle;
        // The order of the steps matters: tag, thumbnail, title, then branding. Each configure
        // call reads ids that were assigned to views created earlier.
        StyledTextView taboolaAdTagView = createAdTagView(context);
        addToAdContainer(taboolaAdTagView);

        TBImageView taboolaThumbnail = configureThumbnailView(context, rbTaboolaRecommendationItem.recommendationItem);
        addToAdContainer(taboolaThumbnail);

        TBTextView taboolaTitle = configureTitleView(context, rbTaboolaRecommendationItem.recommendationItem, taboolaThumbnail, taboolaAdTagView);
        addToAdContainer(taboolaTitle);

        TBTextView taboolaBranding = configureBrandingView(context, rbTaboolaRecommendationItem.recommendationItem, taboolaThumbnail, taboolaTitle);
        addToAdContainer(taboolaBranding);

        // The flag lives on the data item, not the holder. Rebinding the same item after scrolling
        // therefore sends no second event, while a new item whose flag is still false sends one.
        if (!rbTaboolaRecommendationItem.eventSent) {
            TaboolaDFPAdsManager.getNewsInstance().sendTaboolaAdSuccessEventToGA(context, mSecTitle);
            rbTaboolaRecommendationItem.eventSent = true;
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + adPosition + "title:" + rbTaboolaRecommendationItem.title);
        }
    }

    /**
     * Works the same way as setTaboolaAdsInNewsList, but reads the recommendation, flag and title
     * from a NotificationItem through its getters.
     */
    public void setTaboolaAdsInNotificationHub(final NotificationItem rbTaboolaRecommendationItem, final int adPosition, Context context, String mSecTitle) {
        itemView.setTag(adPosition);
        adContainer.removeAllViews();
        this.mSecTitle = mSecTitle;
        StyledTextView taboolaAdTagView = createAdTagView(context);
        addToAdContainer(taboolaAdTagView);

        TBImageView taboolaThumbnail = configureThumbnailView(context, rbTaboolaRecommendationItem.getRecommendationItem());
        addToAdContainer(taboolaThumbnail);

        TBTextView taboolaTitle = configureTitleView(context, rbTaboolaRecommendationItem.getRecommendationItem(), taboolaThumbnail, taboolaAdTagView);
        addToAdContainer(taboolaTitle);

        TBTextView taboolaBranding = configureBrandingView(context, rbTaboolaRecommendationItem.getRecommendationItem(), taboolaThumbnail, taboolaTitle);
        addToAdContainer(taboolaBranding);

        // The same once-per-item guard, using the notification item's eventSent flag.
        if (!rbTaboolaRecommendationItem.getEventSent()) {
            TaboolaDFPAdsManager.getNewsInstance().sendTaboolaAdSuccessEventToGA(context, mSecTitle);
            rbTaboolaRecommendationItem.setEventSent(true);
            LogUtils.LOGD("Taboola", "GA event Sent for positon" + adPosition + "title:" + rbTaboolaRecommendationItem.getTitle());
        }
    }


}
