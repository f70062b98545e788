package com.velvino.core.ui.adapters;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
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
import com.velvino.core.views.VideoEnabledWebview;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import java.util.List;

/**
 * Adapter for a mixed news list whose rows include ad slots, horizontal image widgets and embedded
 * web pages. The holders below that are inner classes read mContext, mNewsList and
 * mOnClickOfNewsWidget_trending from this adapter, so those must be set before rows are created or
 * tapped.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {
    public Context mContext;
    public BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidget_trending;

    /**
     * Static, so unlike the other holders it has no access to adapter state. The whole row is
     * registered as its own click target.
     */
    public static class TopAdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout mTopAdsLayout;

        private View.OnClickListener mTopAdsLayoutClickListener;

        public TopAdsViewHolder(View itemView) {
            super(itemView);
            mTopAdsLayout = itemView.findViewById(R.id.top_ads_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Row holding a horizontal list that snaps one page at a time, with a title and a "more" text
     * view. It also watches the inner list's touches so horizontal swipes stay inside the row.
     */
    public class TwoImageWidgetHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {
        private final RecyclerView mTwoImageRecyclerView;
        private final BaseFragment.OnTrendingItemClickListner mTwoNHalfImageClickListener;
        private final StyledTextView mTwoImageTitle;
        private final TextView mTrendindMoreTextView;
        private final float Y_BUFFER = 10;
        private float preX = 0;
        private float preY = 0;

        public TwoImageWidgetHolder(View itemView) {
            super(itemView);
            mTwoImageTitle = itemView.findViewById(R.id.twoimage_title);
            mTwoImageRecyclerView = itemView.findViewById(R.id.twoimage_recycler_view);
            // mContext is read from the adapter here, so it has to be assigned before this holder
            // is built.
            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mTrendindMoreTextView = itemView.findViewById(R.id.widget_more);
            mTwoImageRecyclerView.setLayoutManager(mLayoutManager);
            mTwoNHalfImageClickListener = (position, sublist) -> {
                handleTwoImageClick(position, sublist);
            };
            // Each fling settles on a single item instead of stopping part-way between items.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mTwoImageRecyclerView);
            mTwoImageRecyclerView.addOnItemTouchListener(this);
        }

        /**
         * A position at or past the end of the row's sublist means the trailing "see all" tile was
         * tapped; any smaller index opens that sublist item.
         */
        public final void handleTwoImageClick(int position, List<NewsItems> sublist) {
            // getAdapterPosition() returns -1 while the holder is detached or awaiting layout, so
            // taps in that window are dropped instead of indexing out of range.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < mNewsList.size()) {
                if (position >= mNewsList.get(getAdapterPosition()).sublist.size()) {

                    // The "see all" target is a blank item carrying only the row's morelink, when
                    // there is one.
                    NewsItems webviewItems = new NewsItems();
                    if (!TextUtils.isEmpty(mNewsList.get(getAdapterPosition()).morelink)) {
                        webviewItems.morelink = mNewsList.get(getAdapterPosition()).morelink;
                    }
                    // The flag is set before the callback so the receiver can tell a "see all" tap
                    // from an item tap.
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title, mNewsList.get(getAdapterPosition()).sublist, webviewItems, mNewsList.get(getAdapterPosition()).widgetType, null, position, sublist);
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, section_name + " - Two-image-widget-" + mNewsList.get(getAdapterPosition()).getTitle() + "-See all", "tap", "", "", "", "");
                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, section_name + " - Two-image-widget-" + mNewsList.get(getAdapterPosition()).getTitle() + "-See all", "");

                } else if (mNewsList != null
                        && mNewsList.get(getAdapterPosition()).sublist != null
                        && mNewsList.get(getAdapterPosition()).sublist.get(position) != null) {

                    NewsManager.getInstance().setIsTrendingMoreClicked(false);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title,
                            mNewsList.get(getAdapterPosition()).sublist, mNewsList.get(getAdapterPosition()).sublist.get(position),
                            mNewsList.get(getAdapterPosition()).widgetType, null, getAdapterPosition(), sublist);

                    // Navigation has already been triggered above, so an analytics failure is only
                    // logged and never blocks opening the item.
                    try {

                        NewsItems newsItem = mNewsList.get(getAdapterPosition()).sublist.get(position);
                        String strType = "";
                        if (!TextUtils.isEmpty(newsItem.type)) {
                            // Trimming and lower-casing lets values such as " Story" match the
                            // cases below. A null or empty type falls through to default.
                            strType = newsItem.type.trim().toLowerCase();
                        }
                        String strLocation = " - Two-image-widget - " + mNewsList.get(getAdapterPosition()).getTitle() + " - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;
                        // The Premium marker goes in before the type prefix, e.g. "News Article -
                        // Premium - Two-image-widget - <row> - <item> - <id> - <identifier>".
                        if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                            strLocation = " - Premium" + strLocation;
                        }

                        switch (strType) {
                            default:
                                strLocation = "default - " + strLocation;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "story":
                                strLocation = "News Article" + strLocation;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "photo":
                                strLocation = "Photo Album - " + section_name + strLocation + " - " + newsItem.category;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "video":
                                strLocation = "Video Detail " + strLocation + " - " + newsItem.media_category;
                                // Video is the only type in this row that sends a tap event as
                                // well as a screen view.
                                GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, strLocation, "tap", strLocation, newsItem.identifier, newsItem.id, "");
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "livetv":
                                // Live TV replaces the whole string, so the row, item and Premium
                                // details are not sent.
                                strLocation = "Live TV Detail - " + section_name;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "custom":
                                strLocation = "custom" + strLocation;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;
                        }

                    } catch (Exception ex) {
                        CrashlyticsHandler.Companion.getInstance().logException(ex);
                    }
                }
            }
        }

        /**
         * Returns false, so the event is only observed and the inner list still scrolls normally.
         * On ACTION_DOWN the parent is told not to intercept, so it cannot take the gesture before
         * its direction is known.
         */
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                rv.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // scrolling horizontal
                if (Math.abs(e.getX() - preX) > Math.abs(e.getY() - preY)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // scroll vertical
                else if (Math.abs(e.getY() - preY) > Y_BUFFER) {
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Stored on every event so the next ACTION_MOVE compares against this one.
            preX = e.getX();
            preY = e.getY();

            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Same touch handling as TwoImageWidgetHolder, but without a snap helper, so the list scrolls
     * freely.
     */
    public class TwoHalfImageWidgetHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {
        private final RecyclerView mTwonhalfRecyclerView;
        private final BaseFragment.OnTrendingItemClickListner mTwoNHalfImageClickListener;
        private final StyledTextView mTwonHalfTitle;
        private final TextView mTrendindMoreTextView;
        private final float Y_BUFFER = 10;
        private float preX = 0;
        private float preY = 0;

        public TwoHalfImageWidgetHolder(View itemView) {
            super(itemView);
            mTwonHalfTitle = itemView.findViewById(R.id.twonhalf_title);
            mTwonhalfRecyclerView = itemView.findViewById(R.id.twonhalf_recycler_view);
            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mTrendindMoreTextView = itemView.findViewById(R.id.widget_more);
            mTwonhalfRecyclerView.setLayoutManager(mLayoutManager);
            mTwoNHalfImageClickListener = (position, sublist) -> {
                handleTwoHalfClick(position, sublist);
            };

            mTwonhalfRecyclerView.addOnItemTouchListener(this);

        }

        /**
         * Follows the same "see all" versus item rule as handleTwoImageClick, with "Twonhalf" in
         * the analytics labels.
         */
        public final void handleTwoHalfClick(int position, List<NewsItems> sublist) {
            if (getAdapterPosition() >= 0 && getAdapterPosition() < mNewsList.size()) {
                if (position >= mNewsList.get(getAdapterPosition()).sublist.size()) {
                    NewsItems webviewItems = new NewsItems();
                    if (!TextUtils.isEmpty(mNewsList.get(getAdapterPosition()).morelink)) {
                        webviewItems.morelink = mNewsList.get(getAdapterPosition()).morelink;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title, mNewsList.get(getAdapterPosition()).sublist, webviewItems, mNewsList.get(getAdapterPosition()).widgetType, null, position, sublist);
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, section_name + " - Twonhalf-image-widget-" + mNewsList.get(getAdapterPosition()).getTitle() + "-See all", "tap", "", "", "", "");
                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, section_name + " - Twonhalf-image-widget-" + mNewsList.get(getAdapterPosition()).getTitle() + "-See all", "");
                } else if (mNewsList != null
                        && mNewsList.get(getAdapterPosition()).sublist != null
                        && mNewsList.get(getAdapterPosition()).sublist.get(position) != null) {
                    NewsManager.getInstance().setIsTrendingMoreClicked(false);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title,
                            mNewsList.get(getAdapterPosition()).sublist, mNewsList.get(getAdapterPosition()).sublist.get(position),
                            mNewsList.get(getAdapterPosition()).widgetType, null, getAdapterPosition(), sublist);
                    try {

                        NewsItems newsItem = mNewsList.get(getAdapterPosition()).sublist.get(position);
                        String strType = "";
                        if (!TextUtils.isEmpty(newsItem.type)) {
                            strType = newsItem.type.trim().toLowerCase();
                        }
                        String strLocation = " - Twonhalf-image-widget - " + mNewsList.get(getAdapterPosition()).getTitle() + " - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;
                        if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                            strLocation = " - Premium" + strLocation;
                        }

                        switch (strType) {
                            default:
                                strLocation = "default" + strLocation;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "story":
                                strLocation = "News Article" + strLocation;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "photo":
                                strLocation = "Photo Album - " + section_name + strLocation + " - " + newsItem.category;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "video":
                                strLocation = "Video Detail " + strLocation + " - " + newsItem.media_category;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "livetv":
                                strLocation = "Live TV Detail - " + section_name;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;

                            case "custom":
                                strLocation = "custom" + strLocation;
                                GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, strLocation, "");
                                break;
                        }
                    } catch (Exception ex) {
                        CrashlyticsHandler.Companion.getInstance().logException(ex);
                    }
                }
            }
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                rv.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // scrolling horizontal
                if (Math.abs(e.getX() - preX) > Math.abs(e.getY() - preY)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // scroll vertical
                else if (Math.abs(e.getY() - preY) > Y_BUFFER) {
                    rv.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            preX = e.getX();
            preY = e.getY();
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

    }

    /**
     * Row hosting a VideoEnabledWebview with text above and below it, plus a transparent button
     * layered over the card.
     */
    public class WebPageHolder extends RecyclerView.ViewHolder {
        private final String TAG;
        private final StyledTextView news_webview_text_top;
        private final StyledTextView news_webview_text_bottom;
        public View.OnClickListener onClickListener;
        public LinearLayout cardLayout;
        public Button transparentButton;
        public VideoEnabledWebview webView;
        public View.OnTouchListener onTouchListener;
        private NewsItems mNewsItem;

        /**
         * Lets the view above parentRecycler intercept again, so a vertical drag that starts on
         * the web page can still scroll the outer list. Returns false, so the touch is not
         * consumed.
         */
        private boolean onTouchWithoutIntercept(View v, MotionEvent event) {
            parentRecycler.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }

        private void onWebPageClick(View v) {

            trackScreenView(v);
        }

        private boolean onWebPageTouch(View v, MotionEvent event) {

            return handleTouch(v, event);
        }
    }

}
