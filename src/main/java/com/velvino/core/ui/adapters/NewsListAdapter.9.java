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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.electionNative.minidtype.OnClickListener;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import java.util.List;

/**
 * Adapter for the news list. The holders below read their row from the adapter's item list and, on
 * a tap, hand the item to a callback and then push an analytics screen view named after the item's
 * type.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {
    public Context mContext;
    public BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidget_trending;
    private final RecyclerView mRecyclerView;

    /**
     * Row holding one large image with headline text above and below it. The whole row is
     * clickable.
     */
    public class BigImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public StyledTextView topText;
        public StyledTextView headlineTop;
        public StyledTextView bottomText;
        public StyledTextView headlineBottom;
        public LinearLayout headlineTopLayout;
        public LinearLayout headlineBottomLayout;
        public PlayerView playerView;
        private final ImageView mWidgetType;

        public BigImageViewHolder(View itemView) {
            super(itemView);
            mWidgetType = (ImageView) itemView.findViewById(R.id.widget_type_indicator);
            RelativeLayout bigimageCardLayout = (RelativeLayout) itemView.findViewById(R.id.news_bigimage_CardLayout);
            LinearLayout bigPhotoLayout = (LinearLayout) itemView.findViewById(R.id.bigPhoto_layout);
            playerView = itemView.findViewById(R.id.thumb_video_layout);
            image = (ImageView) itemView.findViewById(R.id.news_bigimage_image);
            topText = (StyledTextView) itemView.findViewById(R.id.news_bigimage_top_text);
            headlineTop = (StyledTextView) itemView.findViewById(R.id.headline_top);
            bottomText = (StyledTextView) itemView.findViewById(R.id.news_bigimage_bottom_text);
            headlineBottom = (StyledTextView) itemView.findViewById(R.id.headline_bottom);
            headlineTopLayout = (LinearLayout) itemView.findViewById(R.id.headlineTopLinearlayout);
            headlineBottomLayout = (LinearLayout) itemView.findViewById(R.id.headlineBottomLinearlayout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row view's tag must hold its Integer position. This read sits before the try, so
            // a missing tag is not caught below.
            final int position = (Integer) v.getTag();
            try {
                // An out-of-range position throws inside the try and is only logged. The click
                // callback runs before any analytics, so a failure while naming the screen does
                // not stop navigation.
                if (NewsListAdapter.getNewsItemList(NewsListAdapter.this) != null && NewsListAdapter.getNewsItemList(NewsListAdapter.this).size() > 0 && NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position) != null && NewsListAdapter.getListItemClickCallback(NewsListAdapter.this) != null) {
                    NewsListAdapter.getListItemClickCallback(NewsListAdapter.this).onItemClicked(position, ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position)).id, v, ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position)).link);
                    NewsItems newsItem = (NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position);

                    // A null or empty type stays "" and falls to the default case. Trimming and
                    // lowercasing let values such as " Video " match the cases.
                    String type1 = "";
                    if (!TextUtils.isEmpty(newsItem.type)) {
                        type1 = newsItem.type.trim().toLowerCase();
                    }
                    // Example: title "X", id 5, identifier "abc" gives " - BigImage - X - 5 -
                    // abc".
                    String screenName = " - BigImage - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;

                    PreferencesManager mInstance = PreferencesManager.getInstance(mContext);
                    // The premium marker goes in before the type prefix. A story then reads "News
                    // Article - Premium - BigImage - X - 5 - abc".
                    if (mInstance.getIsSubscribedUser()) {
                        screenName = " - " + "Premium" + screenName;
                    }
                    switch (type1) {
                        case "custom":
                            screenName = "custom" + screenName;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                            break;
                        case "photo":
                            screenName = "Photo Album - " + NewsListAdapter.getTrending(NewsListAdapter.this) + screenName;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName + " - " + newsItem.category, "");
                            break;
                        case "video":
                            screenName = "Video Detail " + screenName;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName + " - " + newsItem.media_category, "");
                            break;
                        case "story":
                            screenName = "News Article" + screenName;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                            break;
                        // Live TV replaces the whole name, so the item details and the premium
                        // marker are dropped.
                        case "livetv":
                            screenName = "Live TV Detail - " + NewsListAdapter.getTrending(NewsListAdapter.this);
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                            break;
                        default:
                            screenName = "default" + screenName;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                            break;
                    }
                }
            } catch (Exception e) {
                CrashlyticsHandler.Companion.getInstance().logException(e);
            }
        }
    }

    /**
     * Row holding a titled horizontal strip. This holder acts as the click listener for every card
     * in the strip.
     */
    public class MiniDTypeWidgetViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
        private final TextView mini_dtype_title;
        private final RecyclerView mRecyclerView;
        public OnMiniDTypeClickListener listener;

        public MiniDTypeWidgetViewHolder(View view, OnMiniDTypeClickListener listener) {
            super(view);
            this.listener = listener;
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            this.mini_dtype_title = view.findViewById(R.id.mini_dtype_title);
            this.mRecyclerView = view.findViewById(R.id.recycler_view);
            this.mRecyclerView.setLayoutManager(linearLayoutManager);

        }

        /**
         * position indexes the adapter's item list. That item's sublist supplies the strip's
         * cards.
         */
        public final void bind(MiniDTypeWidgetViewHolder widgetViewHolder, int position, String header_text, String header_text_color) {
            // An empty title leaves whatever text the title view already shows.
            if (!TextUtils.isEmpty(((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position)).getTitle())) {
                widgetViewHolder.mini_dtype_title.setText(((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position)).getTitle());
            }
            // A new inner adapter is built on every bind, so no card state carries over between
            // rows.
            widgetViewHolder.mRecyclerView.setAdapter(new MiniDTypeWidgetAdapter(((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position)).sublist, header_text, header_text_color, this));
        }

        @Override
        public void onClick() {
            if (listener != null)
                listener.onMiniDTypeClicked(getAdapterPosition());
        }

    }

    /**
     * Row holding a horizontal strip of breaking items.
     */
    public class BreakingViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mRecyclerView;
        private final BaseFragment.OnTrendingItemClickListner mBreakingClickListener =
                (position, trendingItems) -> handleBreakingClick(position, trendingItems);

        public BreakingViewHolder(View itemView) {
            super(itemView);
            mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }

        /**
         * position indexes the tapped row's sublist. The row's own index comes from
         * getAdapterPosition() and is checked against the list before use.
         */
        public final void handleBreakingClick(int position, List<NewsItems> trendingItems) {
            if (NewsListAdapter.getNewsItemList(NewsListAdapter.this).size() > 0) {
                if (getAdapterPosition() >= 0 && getAdapterPosition() < NewsListAdapter.getNewsItemList(NewsListAdapter.this).size()) {
                    // This call sits outside the try, so a bad sublist index or a null callback
                    // throws to the caller. Only the analytics below are guarded.
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).title, ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist, ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(position), ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).widgetType, null, getAdapterPosition(), trendingItems);
                    try {
                        if (NewsListAdapter.getNewsItemList(NewsListAdapter.this) != null && ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist != null && ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(position) != null) {
                            NewsItems newsItem = ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(position);
                            String type1 = "";
                            if (!TextUtils.isEmpty(newsItem.type)) {
                                type1 = newsItem.type.trim().toLowerCase();
                            }
                            // Built as in BigImageViewHolder but tagged "Breaking-widget". The
                            // video and custom cases here add no category suffix.
                            String screenName = " - Breaking-widget - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;

                            PreferencesManager mInstance = PreferencesManager.getInstance(mContext);
                            if (mInstance.getIsSubscribedUser()) {
                                screenName = " - " + "Premium" + screenName;
                            }

                            switch (type1) {
                                case "video":
                                    screenName = "Video Detail " + screenName;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                                case "livetv":
                                    screenName = "Live TV Detail - " + NewsListAdapter.getTrending(NewsListAdapter.this);
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                                case "photo":
                                    screenName = "Photo Album - " + NewsListAdapter.getTrending(NewsListAdapter.this) + screenName;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                                case "story":
                                    screenName = "News Article" + screenName;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                                case "custom":
                                    screenName = "custom" + screenName;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                                // Collage items round-trip their nodes through JSON to read them
                                // as a Node. If the parse fails or yields null, the name keeps no
                                // type prefix.
                                case "collage":
                                    // Prefix the screen name with the collage node's type when it can be parsed
                                    if (newsItem.nodes != null) {
                                        Gson gson = new Gson();
                                        String strObject = gson.toJson(newsItem.nodes);
                                        gson = new Gson();
                                        try {
                                            Node node = gson.fromJson(strObject, Node.class);
                                            if (node != null) {
                                                screenName = node.getType() + screenName;
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                                default:
                                    screenName = "default" + screenName;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        CrashlyticsHandler.Companion.getInstance().logException(e);
                    }
                }
            }
        }
    }

    /**
     * Row holding a trending carousel. It snaps one card at a time and adds a trailing "See all"
     * slot past the last sublist item.
     */
    public class ExternalNewsWidgetHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {
        private final StyledTextView mTrendingTitle;
        private final RecyclerView mTrendingRecyclerView;
        /**
         * Vertical movement, in pixels per event, that must be exceeded before the parent may take
         * over a mostly vertical drag.
         */
        private final float Y_BUFFER = 10;
        private float preX = 0;
        private float preY = 0;
        private final BaseFragment.OnTrendingItemClickListner mTrendingClickListener =
                (position, trendingItems) -> handleTrendingClick(position, trendingItems);
        private final TextView mTrendindMoreTextView;

        public ExternalNewsWidgetHolder(View itemView) {
            super(itemView);
            this.mTrendingTitle = (StyledTextView) itemView.findViewById(R.id.trending_title);
            this.mTrendingRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            this.mTrendindMoreTextView = (TextView) itemView.findViewById(R.id.widget_more);
            this.mTrendingRecyclerView.setLayoutManager(linearLayoutManager);
            // PagerSnapHelper settles each fling on a single card.
            SnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mTrendingRecyclerView);
            mTrendingRecyclerView.addOnItemTouchListener(this);
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        // Keeps horizontal swipes inside the carousel and hands clear vertical scrolls back to the parent
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
            // On touch down the parent is stopped from intercepting, so the carousel sees the
            // start of every gesture.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            }

            // Deltas are measured from the previous event, not from the touch down. A move that is
            // more horizontal than vertical keeps the carousel in control. A vertical move over
            // Y_BUFFER gives control back to the parent, for example dx 3 and dy 12.
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                if (Math.abs(e.getX() - preX) > Math.abs(e.getY() - preY)) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (Math.abs(e.getY() - preY) > Y_BUFFER) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Stored after every event type so the next move compares against the latest point.
            preX = e.getX();
            preY = e.getY();
            // Returning false lets the carousel's own RecyclerView keep handling the touches.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        /**
         * position indexes the row's sublist. Any value at or beyond its size means the "See all"
         * slot was tapped.
         */
        public final void handleTrendingClick(int position, List<NewsItems> trendingItems) {
            if (getAdapterPosition() >= 0 && getAdapterPosition() < NewsListAdapter.getNewsItemList(NewsListAdapter.this).size()) {
                if (position >= ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist.size()) {
                    // "See all" passes a blank item carrying only the row's sectionlink, when one
                    // is set.
                    NewsItems newsItem = new NewsItems();
                    if (!TextUtils.isEmpty(((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sectionlink)) {
                        newsItem.sectionlink = ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sectionlink;
                    }
                    // The trending-more flag is set before the callback runs, so the receiver can
                    // read which kind of tap this was. The other branch clears it.
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    // Here the sublist position is passed, while the item branch below passes the
                    // row's adapter position.
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).title, ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist, newsItem, ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).widgetType, null, position, trendingItems);
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, NewsListAdapter.getTrending(NewsListAdapter.this) + " - Trending Widget-" + ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).getTitle() + "-See all", "tap", "", "", "", "");
                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, NewsListAdapter.getTrending(NewsListAdapter.this) + " - Trending Widget-" + ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).getTitle() + "-See all", "");
                } else {
                    NewsManager.getInstance().setIsTrendingMoreClicked(false);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).title, ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist, ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(position), ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).widgetType, null, getAdapterPosition(), trendingItems);
                    try {
                        if (NewsListAdapter.getNewsItemList(NewsListAdapter.this) != null && ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist != null && ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(position) != null) {
                            NewsItems newsItem = ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(position);
                            String type1 = "";
                            if (!TextUtils.isEmpty(newsItem.type)) {
                                type1 = newsItem.type.trim().toLowerCase();
                            }
                            // Example: row "Top", item "X", id 5, identifier "abc" gives " -
                            // Trending-widget - Top - X - 5 - abc".
                            String screenName = " - Trending-widget - " + ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).getTitle() + " - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;
                            PreferencesManager mInstance = PreferencesManager.getInstance(mContext);
                            if (mInstance.getIsSubscribedUser()) {
                                screenName = " - " + "Premium" + screenName;
                            }
                            switch (type1) {
                                case "video":
                                    // In a row titled "Continue Watching" (any case), a video uses
                                    // a shorter name with no identifier and no premium marker. A
                                    // null row title throws here and is only logged.
                                    screenName = "Video Detail " + (((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).getTitle().equalsIgnoreCase("Continue Watching") ? " - ContinueWatching-widget - " + newsItem.getTitle() + " - " + newsItem.id : screenName);
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName + " - " + newsItem.media_category, "");
                                    break;
                                case "livetv":
                                    screenName = "Live TV Detail - " + NewsListAdapter.getTrending(NewsListAdapter.this);
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName + " - " + newsItem.media_category, "");
                                    break;
                                case "photo":
                                    screenName = "Photo Album - " + NewsListAdapter.getTrending(NewsListAdapter.this) + screenName;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                                case "story":
                                    screenName = "News Article" + screenName;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                                    break;
                                case "custom":
                                    // Custom items replace the name with the row title and the
                                    // item id, which drops the premium marker.
                                    screenName = "custom" + " - " + ((NewsItems) NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition())).getTitle() + " - " + newsItem.id;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName + " - " + newsItem.media_category, "");
                                    break;
                                default:
                                    screenName = "default" + screenName;
                                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName + " - " + newsItem.media_category, "");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        CrashlyticsHandler.Companion.getInstance().logException(e);
                    }
                }
            }
        }
    }
}
