package com.velvino.core.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {

    /**
     * Holder constructors read this for their layout managers, so it must be set before the first
     * holder is created.
     */
    public Context mContext;
    /**
     * Called without a null check on every widget tap, so it must be set before taps can happen.
     */
    public BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidget_trending;

    /**
     * Looks up the top story and its two companion stories, plus their by-lines, once per holder
     * so binding does not search the view tree again.
     */
    public class OnePlusTwoHolder extends RecyclerView.ViewHolder {
        private final com.velvino.core.views.StyledTextView tv_1_plus_1;
        private final com.velvino.core.views.StyledTextView tv_1_plus_2;
        private final com.velvino.core.views.StyledTextView tv_more_link;
        private final ImageView iv_1_plus_1;
        private final ImageView iv_1_plus_2;
        private final LinearLayout ll_one_plus_one;
        private final LinearLayout ll_one_plus_two;
        private final TextView mByLineOnePlusTwo1;
        private final TextView mByLineOnePlusTwo2;
        private final TextView mByLineOnePlusTwo3;
        private final com.velvino.core.views.StyledTextView mTitle;
        private final com.velvino.core.views.StyledTextView tv_main_title;
        private final ImageView iv_main;
        private final LinearLayout ll_top;

        public OnePlusTwoHolder(View itemView) {
            super(itemView);
            mTitle = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.tv_title);
            tv_main_title = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.tv_main_title);
            tv_1_plus_1 = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.tv_1_plus_1);
            tv_1_plus_2 = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.tv_1_plus_2);
            tv_more_link = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.tv_more_link);
            iv_main = (ImageView) itemView.findViewById(R.id.iv_main);
            iv_1_plus_1 = (ImageView) itemView.findViewById(R.id.iv_1_plus_1);
            iv_1_plus_2 = (ImageView) itemView.findViewById(R.id.iv_1_plus_2);
            ll_top = (LinearLayout) itemView.findViewById(R.id.ll_top);
            ll_one_plus_one = (LinearLayout) itemView.findViewById(R.id.ll_one_plus_one);
            ll_one_plus_two = (LinearLayout) itemView.findViewById(R.id.ll_one_plus_two);
            mByLineOnePlusTwo1 = (TextView) itemView.findViewById(R.id.news_item_subline);
            mByLineOnePlusTwo2 = (TextView) itemView.findViewById(R.id.news_item_subline_1);
            mByLineOnePlusTwo3 = (TextView) itemView.findViewById(R.id.news_item_subline_2);
        }
    }

    public class StoryListWidgetHolder extends RecyclerView.ViewHolder {

        private final com.velvino.core.views.StyledTextView mStoryWidgetTitle;
        private final RecyclerView mStoryRecyclerView;
        private final TextView mStroryListMoreTextView;
        /**
         * A method reference bound to this holder, so each nested list reports taps against its
         * own outer row.
         */
        private final BaseFragment.OnTrendingItemClickListner mStoryListWidgetClickListener = this::onWidgetItemClick;

        public StoryListWidgetHolder(View itemView) {
            super(itemView);
            mStoryWidgetTitle = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.widget_title);
            mStoryRecyclerView = (RecyclerView) itemView.findViewById(R.id.story_recycler_view);
            mStoryRecyclerView.getRecycledViewPool().clear();
            // Pooling for nested view type 0 is switched off after the pool is emptied, so inner
            // rows are never taken from the pool and each one is inflated fresh.
            mStoryRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
            mStroryListMoreTextView = (TextView) itemView.findViewById(R.id.widget_more);
            mStoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        /**
         * Adapts the listener signature to handleItemClick.
         */
        private void onWidgetItemClick(int i, List<NewsItems> arg1) {
            handleItemClick(i, arg1);
        }

        // A position past the end of the sublist means "see all" was tapped.
        public final void handleItemClick(int pos, List<NewsItems> newsItems) {
            // getAdapterPosition() is -1 while the holder is unbound or its row has been removed.
            // Such taps are dropped before any list lookup.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < accessNewsList(NewsListAdapter.this).size()) {
                if (pos >= ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist.size()) {
                    // The placeholder item carries only morelink. It stays unset when the row's
                    // morelink is empty.
                    NewsItems newsItem = new NewsItems();
                    if (!TextUtils.isEmpty(((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).morelink)) {
                        newsItem.morelink = ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).morelink;
                    }

                    // The flag is already set when onClickOfNewsTrending runs.
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    // For "see all" the callback gets the tapped index pos. For a single item it
                    // gets the outer row's adapter position instead.
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).title,
                            ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist, newsItem,
                            ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).widgetType, null, pos, newsItems);
                    GAAnalyticsHandler gaAnalyticsHandler = GAAnalyticsHandler.INSTANCE;
                    // With screen name "Home" and title "Cricket" the label is "Home -
                    // CategoryList-widget-Cricket-See all". The same label is sent as a tap and
                    // then as a screen view.
                    gaAnalyticsHandler.pushTapEventAction(mContext, accessScreenName(NewsListAdapter.this) + " - CategoryList-widget-" + ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).getTitle() + "-See all",
                            "tap", "", "", "", "");
                    gaAnalyticsHandler.pushScreenView(mContext, accessScreenName(NewsListAdapter.this) + " - CategoryList-widget-" + ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).getTitle() + "-See all", "");
                } else {
                    if (accessNewsList(NewsListAdapter.this) != null) {
                        // Null entries in the sublist are skipped, with no callback and no
                        // analytics.
                        if (((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist != null && ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(pos) != null) {
                            NewsManager.getInstance().setIsTrendingMoreClicked(true);
                            mOnClickOfNewsWidget_trending.onClickOfNewsTrending(((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).title,
                                    ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist, ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(pos),
                                    ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).widgetType, null, getAdapterPosition(), newsItems);

                            // Navigation has already fired above, so a failure while building the
                            // analytics label is only logged to Crashlytics.
                            try {
                                String categoryName = " - StoryList-Widget - " + ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).title;
                                NewsItems item = ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(pos);

                                if (!TextUtils.isEmpty(item.type)) {
                                    item.type.trim().toLowerCase();
                                }
                                // String concatenation writes a null title, id or identifier as
                                // "null". Example: "News Article - StoryList-Widget - Top -
                                // Headline - 42 - x".
                                categoryName += " - " + item.title + " - " + item.id + " - " + item.identifier;
                                categoryName = "News Article" + categoryName;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, categoryName, "");
                            } catch (Exception e) {
                                CrashlyticsHandler.Companion.getInstance().logException(e);
                            }
                        }
                    }
                }
            }
        }

    }

    public class NumberListHolder extends RecyclerView.ViewHolder {

        private final com.velvino.core.views.StyledTextView mNumberListTitle;
        private final RecyclerView mNumberListRecyclerView;
        private final BaseFragment.OnTrendingItemClickListner mNumberListClickListener = this::onWidgetItemClick;
        private final TextView mTrendindMoreTextView;

        public NumberListHolder(View itemView) {
            super(itemView);
            mNumberListTitle = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.numberlist_title);
            mNumberListRecyclerView = (RecyclerView) itemView.findViewById(R.id.numberlist_recycler_view);
            // Vertical and not reversed, so inner items are listed top to bottom.
            WrapContentLinearLayoutManager mLayout = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mTrendindMoreTextView = (TextView) itemView.findViewById(R.id.widget_more);
            mNumberListRecyclerView.setLayoutManager(mLayout);
        }

        private void onWidgetItemClick(int i, List<NewsItems> arg1) {
            handleItemClick(i, arg1);
        }

        // A position past the end of the sublist means "see all" was tapped.
        public final void handleItemClick(int pos, List<NewsItems> newsItems) {
            // Same rules as the story-list widget, but analytics use the NumberList labels.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < accessNewsList(NewsListAdapter.this).size()) {
                if (pos >= ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist.size()) {
                    NewsItems newsItem = new NewsItems();
                    if (!TextUtils.isEmpty(((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).morelink)) {
                        newsItem.morelink = ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).morelink;
                    }

                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).title,
                            ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist, newsItem,
                            ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).widgetType, null, pos, newsItems);
                    GAAnalyticsHandler gaAnalyticsHandler = GAAnalyticsHandler.INSTANCE;
                    gaAnalyticsHandler.pushTapEventAction(mContext, accessScreenName(NewsListAdapter.this) + " - NumberList-widget-" + ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).getTitle() + "-See all",
                            "tap", "", "", "", "");
                    gaAnalyticsHandler.pushScreenView(mContext, accessScreenName(NewsListAdapter.this) + " - NumberList-widget-" + ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).getTitle() + "-See all", "");
                } else {
                    if (accessNewsList(NewsListAdapter.this) != null) {
                        if (((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist != null && ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(pos) != null) {
                            // Unlike "see all" and the story-list widget, a single item tap here
                            // clears the trending-more flag.
                            NewsManager.getInstance().setIsTrendingMoreClicked(false);
                            mOnClickOfNewsWidget_trending.onClickOfNewsTrending(((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).title,
                                    ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist, ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(pos),
                                    ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).widgetType, null, getAdapterPosition(), newsItems);
                            try {
                                String categoryName = " - NumberList-widget - " + ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).getTitle();
                                String newsItemType = "";
                                NewsItems item = ((NewsItems) accessNewsList(NewsListAdapter.this).get(getAdapterPosition())).sublist.get(pos);

                                if (!TextUtils.isEmpty(item.type)) {
                                    newsItemType = item.type.trim().toLowerCase();
                                }
                                categoryName = categoryName + (" - " + item.getTitle() + " - " + item.id + " - " + item.identifier);
                                // The Premium marker goes in before "News Article" is prefixed,
                                // giving "News Article - Premium - NumberList-widget - ...".
                                if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                                    categoryName = " - Premium" + categoryName;
                                }
                                // The type is trimmed and lower-cased first, so " Story " matches.
                                // Any other type, or an empty one, pushes no screen view.
                                switch (newsItemType) {
                                    case "story":
                                        categoryName = "News Article" + categoryName;
                                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, categoryName, "");
                                        break;
                                }

                            } catch (Exception e) {
                                CrashlyticsHandler.Companion.getInstance().logException(e);
                            }
                        }
                    }
                }
            }
        }
    }
}
