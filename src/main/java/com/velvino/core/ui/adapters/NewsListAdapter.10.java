package com.velvino.core.ui.adapters;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.DFPTopDetailAds;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.CustomSnapHelper;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.velvino.core.webstory.adapter.WebStoriesAdapter;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Adapter will load the Different row of Listing
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements TaboolaDFPAdsManager.AdsClickListner {

    public Context mContext;
    private final RecyclerView mRecyclerView;

    /**
     * WebStoriesViewHolder class
     * This class is used to hold the view of web stories
     */
    public class WebStoriesViewHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {
        private final TextView webStories_title, mTrendindMoreTextView;
        private final RecyclerView mRecyclerView;
        public BaseFragment.OnClickOfNewsWidget onClickOfNewsWidget;
        /**
         * Raw pixels from MotionEvent, not scaled by screen density.
         */
        private final float Y_BUFFER = 10;
        private float preX = 0;
        private float preY = 0;

        public WebStoriesViewHolder(View itemView, BaseFragment.OnClickOfNewsWidget widgetTitle) {
            super(itemView);
            onClickOfNewsWidget = widgetTitle;
            // Horizontal list; the snap helper below aligns a card after each fling.
            final WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            webStories_title = itemView.findViewById(R.id.trending_title);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
            mTrendindMoreTextView = itemView.findViewById(R.id.widget_more);
            CustomSnapHelper customSnapHelper = new CustomSnapHelper();
            customSnapHelper.attachToRecyclerView(mRecyclerView);
            mRecyclerView.addOnItemTouchListener(this);
        }

        public final void bindSublist(WebStoriesViewHolder holder, final int position) {
            List items = NewsListAdapter.getItems(NewsListAdapter.this);
            holder.itemView.setTag(position);

            // Builds a new inner adapter only when there is none or its list differs from this
            // row's sublist, so a rebind with the same data keeps the existing one.
            if (holder.mRecyclerView.getAdapter() == null || !((WebStoriesAdapter) holder.mRecyclerView.getAdapter()).getWebstoryList().equals(((NewsItems) items.get(position)).sublist)) {
                holder.mRecyclerView.setAdapter(new WebStoriesAdapter(((NewsItems) items.get(position)).sublist, NewsListAdapter.getFragmentActivity(NewsListAdapter.this), onClickOfNewsWidget, NewsListAdapter.getSchemaUrl(NewsListAdapter.this), mContext, mRecyclerView, NewsListAdapter.getFragmentTag(NewsListAdapter.this), ((NewsItems) items.get(position)).title));
                holder.mRecyclerView.requestTransparentRegion(holder.mRecyclerView);
                // The inner list does not pass its scrolling on to the outer list.
                holder.mRecyclerView.setNestedScrollingEnabled(false);
            }
            // The "more" link is shown only when the item has a section link to open.
            if (!TextUtils.isEmpty((((NewsItems) items.get(position)).sectionlink))) {
                holder.mTrendindMoreTextView.setVisibility(View.VISIBLE);
                holder.mTrendindMoreTextView.setText((((NewsItems) items.get(position)).moretext));
            } else {
                holder.mTrendindMoreTextView.setVisibility(View.GONE);
            }
            // Set again on every bind so the click uses the current position.
            holder.mTrendindMoreTextView.setOnClickListener(view -> openSectionListing(position, view));
        }

        /**
         * mContext must be a BaseActivity; any other context fails this cast.
         */
        private void openSectionListing(int position, View view) {
            ((BaseActivity) mContext).launchDeepLinkingListingPage(((NewsItems) NewsListAdapter.getItems(NewsListAdapter.this).get(position)).sectionlink, "", false, false, 0, false, false);
        }

        public void clearAnimation() {
            mRecyclerView.clearAnimation();
        }

        public final void bindItem(final int position, final WebStoriesViewHolder holder) {
            List items = NewsListAdapter.getItems(NewsListAdapter.this);

            if (!TextUtils.isEmpty(((NewsItems) items.get(position)).getTitle()))
                holder.webStories_title.setText(((NewsItems) items.get(position)).getTitle());
            if (items != null && items.size() > 0) {
                // Uses the sublist already present unless morelink is non-empty and feed_type is
                // "external" (any case); only then is the sublist fetched from the network.
                if ((((NewsItems) items.get(position)).morelink == null || TextUtils.isEmpty(((NewsItems) items.get(position)).morelink)) || TextUtils.isEmpty(((NewsItems) items.get(position)).feed_type) || !((NewsItems) items.get(position)).feed_type.equalsIgnoreCase("external")) {
                    bindSublist(holder, position);
                } else {
                    // Requests page 1 with 10 items. The row is shown from the async result.
                    new ExternalNews().getExternalNews(((NewsItems) items.get(position)).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                        @Override
                        public void onSuccess(List<NewsItems> list) {
                            // Reads the list again because it may have changed since the request;
                            // position is checked against its current size.
                            List items = NewsListAdapter.getItems(NewsListAdapter.this);

                            // The old sublist is cleared first, so a result that is empty or null
                            // leaves the row with no items and no rebind.
                            if (items != null && !items.isEmpty() && items.size() > position && ((NewsItems) items.get(position)).sublist != null) {
                                ((NewsItems) items.get(position)).sublist.clear();
                            }
                            if (list != null && list.size() > 0) {
                                if (items != null && items.size() > position) {
                                    ((NewsItems) items.get(position)).sublist.addAll(list);
                                    bindSublist(holder, position);
                                }
                            }

                        }

                        @Override
                        public void onError(Exception e) {
                            CrashlyticsHandler.Companion.getInstance().logException(e);
                        }
                    });
                }
            } else {
                bindSublist(holder, position);
            }
            // Runs on every bind, before any external result arrives.
            NewsListAdapter.updateTheme(NewsListAdapter.this, holder.mRecyclerView, position);
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Claims the gesture from the start so the parent cannot take a horizontal swipe
            // before the direction is known.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                rv.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (e.getAction() == MotionEvent.ACTION_MOVE) {

                // Compares the step since the previous event, not since ACTION_DOWN. Moving from
                // (100,200) to (130,205) gives 30 > 5, so the horizontal list keeps the gesture.
                if (Math.abs(e.getX() - preX) > Math.abs(e.getY() - preY)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // Vertical moves of up to Y_BUFFER keep the current state. Moving from
                    // (100,200) to (103,215) gives 15 > 10, which hands the gesture back so the
                    // page can scroll vertically.
                    if (Math.abs(e.getY() - preY) > Y_BUFFER) {
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }

            // Updated on every event, including DOWN, so each MOVE is measured against the event
            // just before it.
            preX = e.getX();
            preY = e.getY();
            // Returning false leaves the inner list to handle every event itself; this listener
            // only decides whether the parent may intercept.
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }


    public static class AdsHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mDfpTopLayout;
        private final POBBannerView pobTopRectBanner;

        public AdsHolder(View view) {
            super(view);
            mDfpTopLayout = view.findViewById(R.id.dfp_top_layout);
            pobTopRectBanner = view.findViewById(R.id.pobTopRectBanner);
            // Sets the OpenWrapSDK application info globally, again for every holder created. If
            // the store URL is malformed, it is set without a store URL.
            POBApplicationInfo ai = new POBApplicationInfo();
            try {
                ai.setStoreURL(new URL(view.getContext().getString(R.string.app_store_url)));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            OpenWrapSDK.setApplicationInfo(ai);
        }

        public void loadTopAds(String adID, String parameters) {
            DFPTopDetailAds.loadTopDetailPOBAds(mDfpTopLayout.getContext(),pobTopRectBanner, 0, 0,adID , parameters, 1, mDfpTopLayout);
        }
    }

    public static class TopAdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout mTopAdsLayout;
        private View.OnClickListener mTopAdsLayoutClickListener;

        /**
         * Clicks on the row are taken by a listener that does nothing.
         */
        public TopAdsViewHolder(View view) {
            super(view);
            mTopAdsLayout = view.findViewById(R.id.top_ads_layout);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Generic listing row; a click opens the item through the list click listener and records a
     * screen view.
     */
    public class FallbackHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RobotoRegularTextView newsTitle;
        private final TextView newsOpinionTitle;
        private final RobotoRegularTextView newsSubLine;
        private final ImageView mWidgetTypeIndicator;
        private final AppCompatImageView newsThumbImage;
        public RelativeLayout listingLayout;
        private final View headlineGap;
        public LinearLayout headlineLayout;
        public StyledTextView headlineText;
        public LinearLayout bigImageLayout;
        public ImageView bigImage;
        public StyledTextView bigImageBottomText;
        public PlayerView thumbVideoPlayer;
        private final TextView adTag;

        public FallbackHolder(View itemView) {
            super(itemView);
            listingLayout = itemView.findViewById(R.id.listing_layout);
            newsThumbImage = itemView.findViewById(R.id.item_thumbnail);
            mWidgetTypeIndicator = itemView.findViewById(R.id.widget_type_indicator);
            newsOpinionTitle = itemView.findViewById(R.id.opinion_title);
            newsTitle = itemView.findViewById(R.id.item_title);
            newsSubLine = itemView.findViewById(R.id.news_item_subline);
            adTag = itemView.findViewById(R.id.ad_tag);
            thumbVideoPlayer = itemView.findViewById(R.id.thumb_video_layout);
            headlineLayout = itemView.findViewById(R.id.main_headlinelayout);
            headlineText = itemView.findViewById(R.id.news_headline_text);
            bigImageLayout = itemView.findViewById(R.id.main_bigimagelayout);
            LinearLayout listingBigImage = itemView.findViewById(R.id.bigPhoto_layout);
            bigImage = itemView.findViewById(R.id.news_bigimage_image);
            LinearLayout headlineBottomLinearlayout = itemView.findViewById(R.id.headlineBottomLinearlayout);
            bigImageBottomText = itemView.findViewById(R.id.news_bigimage_bottom_text);
            headlineGap = itemView.findViewById(R.id.headline_gap);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row must be tagged with its Integer position before it is clicked; this unboxing
            // runs outside the try below.
            int position = (int) v.getTag();

            try {
                List<NewsItems> newsItems = NewsListAdapter.getItems(NewsListAdapter.this);
                if (newsItems != null && newsItems.size() > 0 && newsItems.get(position) != null && NewsListAdapter.getListItemClickListner(NewsListAdapter.this) != null) {
                    // Navigation is triggered before analytics, so a failure while building the
                    // tag still opens the item.
                    NewsListAdapter.getListItemClickListner(NewsListAdapter.this).onItemClicked(position, newsItems.get(position).id, v, newsItems.get(position).link);

                    final NewsItems items = newsItems.get(position);
                    String type = "";
                    if (!TextUtils.isEmpty(items.type)) {
                        // Trimmed and lower-cased so the switch matches regardless of case or
                        // padding; a null or empty type falls to default.
                        type = items.type.trim().toLowerCase();
                    }
                    String gaTag = "";
                    // For title "X", id 5 and identifier "abc" this gives " - X - 5 - abc". A
                    // subscriber gets " - Premium - X - 5 - abc".
                    gaTag = " - " + items.getTitle() + " - " + items.id + " - " + items.identifier;
                    if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                        gaTag = " - Premium" + gaTag;
                    }
                    switch (type) {
                        case "photo":
                            gaTag = "Photo Album - " + NewsListAdapter.getFragmentTag(NewsListAdapter.this) + " - " + items.category + gaTag;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, gaTag, "");
                            break;

                        // Rebuilds the tag from scratch, so it has no Premium marker; livetv and
                        // cricket-scorecard do the same.
                        case "custom":
                            gaTag = "custom - " + items.getTitle() + " - " + items.id;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, gaTag + " - " + items.identifier, "");
                            break;
                        case "story":
                            gaTag = "News Article" + gaTag;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, gaTag, "");
                            break;
                        case "livetv":
                            gaTag = "Live TV Detail - " + NewsListAdapter.getFragmentTag(NewsListAdapter.this);
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, gaTag + " - " + items.media_category, "");
                            break;
                        case "video":
                            gaTag = "Video Detail " + gaTag;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, gaTag + " - " + items.media_category, "");
                            break;
                        case "cricket-scorecard":
                            gaTag = "cricket-scorecard" + " - " + items.getTitle() + " - " + items.id;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, gaTag + " - " + items.identifier, "");
                            break;

                        default:
                            if (type.equalsIgnoreCase("headline")) {
                                // nodeType is converted to JSON and back into a Node to read its
                                // type. Any parse failure leaves the tag without that prefix.
                                if (items.nodeType != null) {
                                    Gson gson = new Gson();
                                    String nodes = gson.toJson(items.nodeType);
                                    gson = new Gson();
                                    try {
                                        final Node node = gson.fromJson(nodes, Node.class);
                                        if (node != null)
                                            gaTag = node.getType() + gaTag;
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                gaTag = "default - " + gaTag;
                            }
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, gaTag + " - " + items.identifier, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
