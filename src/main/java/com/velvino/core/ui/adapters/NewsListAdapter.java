package com.velvino.core.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.electionNative.dtypels.OnAnimationStateChangeListener;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.electionNative.maps.MapsCustomization;
import com.velvino.core.io.NewsManager;
import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.GifMpFourUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import java.util.Collections;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {

    /**
     * RecyclerView picks holders and recycling pools by these ids, so each value must stay unique
     * among the constants.
     */
    private final static int TYPE_TOP_ADS_DFP = -1;
    private final static int TYPE_TOP_ADS = 2;

    private final static int TYPE_BREAKING_NEWS = 4;
    private final static int TYPE_BIG_IMAGE = 5;
    private final static int TYPE_WEBPAGE_NEWS = 6;

    private final static int TYPE_TABOOLA_AD_ITEM = 7;
    private static final int TYPE_NATIVE_CONTENT_DFP_AD = 8;
    private static final int VIEW_TYPE_TABOOLA = 16;
    private static final int TYPE_APP_INSTALL_DFP_AD = 9;
    private static final int TYPE_NUMBER_LIST = 10;
    private static final int TYPE_TWOIMAGE = 11;
    private static final int TYPE_TWONHALFIMAGE = 12;
    private static final int TYPE_PERSONALITIES = 14;
    private static final int TYPE_ONEPLUSTWO = 15;
    private final static int TYPE_CONTENT = 0;
    private static final int TYPE_CATEGORIES = 17;
    private final static int TYPE_THREE_IMAGE = 18;
    private final static int TYPE_DISCOVERY = 19;
    private final static int TYPE_STORY_LIST = 20;
    private static final int TYPE_MAPS = 23;
    private static final int TYPE_DTYPE_HP_SHADOW = 24;
    private static final int TYPE_STATEMAPS = 25;
    private static final int TYPE_SLIDER = 26;
    private static final int TYPE_LATEST_STORY = 32;

    //**** Type IDs for Web stories widget
    public static final int TYPE_WEB_STORIES = 29;
    public static final int TYPE_DFP_LIST_AD_ITEM = 30;
    public static final int TYPE_CRICKET_WIDGET = 31;

    // inline video
    public static final int TYPE_INLINE_VIDEO = 27;

    // featured
    public static final int TYPE_FEATURED_WIDGET = 28;

    // dtype liveResult
    public static final int TYPE_DTYPE = 13;
    //****** Type IDs for trending, DTYPE-HP & mini DTYPE ********//
    public static final int TYPE_NEWS_TRENDING = 3;
    public static final int TYPE_DTYPE_HP = 21;
    public static final int TYPE_MINI_D_TYPE = 22;

    /**
     * -1 means no row has been animated yet.
     */
    private int lastPosition = -1;
    private final List<NewsItems> mNewsList;
    private final RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private final RecyclerViewFragment.InLineClickListener mInLineClickListener;
    public Context mContext;
    public BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidget_trending;
    public boolean bIsHideTopAd;
    private final String mNavTitle;
    private final FragmentActivity mActivity;
    private final String mSecTitle;
    private final String partyIconUrl;
    private final String partyColorUrl;
    private final String statesUrl;
    private final OnAnimationStateChangeListener onAnimationStateChangeListener;
    private final String mHistoryDataElection;
    private final String mPersonalitiesTitle;
    private final DtypeCustomizationParams mDtypeParams;
    private final String defaultPartyIconUrl;
    private final String defaultPartyColor;
    private final BaseFragment.OnNativeInlineLinkListener mInLineLinkInterface;
    private final RecyclerView mRecyclerView;
    private boolean mShouldHideTitleElection;

    private final OnMiniDTypeClickListener onMiniDTypeClickListener;
    private SimpleExoPlayer inlinePlayer;
    private Boolean isVisible;
    private GestureDetector mGestureDetector;

    public OnDeepLinkingInterface mDeeplinkListener;

    public NewsListAdapter(List<NewsItems> newsList,
                           Context context,
                           RecyclerViewFragment.ListItemClickListner mItemClickListner,
                           BaseFragment.OnClickOfNewsWidget onClickOfNewsWidget_trending,
                           String navTitle,
                           FragmentActivity fragmentActivity,
                           RecyclerView recyclerView,
                           String sectionTitle,
                           String historyDataElection,
                           String personalitiesTitle,
                           DtypeCustomizationParams dtypeParams,
                           MapsCustomization mapsCustomization,
                           OnAnimationStateChangeListener onAnimationStateChangeListener,
                           OnMiniDTypeClickListener onMiniDTypeClickListener,
                           RecyclerViewFragment.InLineClickListener mInLineClickListener) {

        // The wrapper is a view backed by the caller's list, so changes made through either one
        // are seen by both. Each single call such as get, add or remove locks on the wrapper, but
        // a sequence of calls is not atomic as a whole.
        this.mNewsList = Collections.synchronizedList(newsList);
        this.mContext = context;
        this.mItemClickListner = mItemClickListner;
        this.mInLineClickListener = mInLineClickListener;
        this.onMiniDTypeClickListener = onMiniDTypeClickListener;
        this.mOnClickOfNewsWidget_trending = onClickOfNewsWidget_trending;
        this.mNavTitle = navTitle;
        this.mActivity = fragmentActivity;
        this.mRecyclerView = recyclerView;
        this.mSecTitle = sectionTitle;
        // mapsCustomization must be non-null. Its five values are read once here, so later changes
        // to that object are not seen.
        this.defaultPartyIconUrl = mapsCustomization.getDefaultPartyIconUrl();
        this.partyIconUrl = mapsCustomization.getPartyIconUrl();
        this.partyColorUrl = mapsCustomization.getPartyColorUrl();
        this.defaultPartyColor = mapsCustomization.getDefaultPartyColor();
        this.statesUrl = mapsCustomization.getStateUrl();
        this.onAnimationStateChangeListener = onAnimationStateChangeListener;
        // mSecTitle must be non-null. The flag is set only when the section title matches either
        // top-stories string, ignoring case.
        if (mSecTitle.equalsIgnoreCase(this.mContext.getResources()
                .getString(R.string.stage_top_stories)) ||
                mSecTitle.equalsIgnoreCase(this.mContext.getResources().getString(R.string.top_stories))) {
            this.mShouldHideTitleElection = true;
        }
        this.mHistoryDataElection = historyDataElection;
        this.mPersonalitiesTitle = personalitiesTitle;
        this.mDtypeParams = dtypeParams;

        // The context must implement both OnNativeInlineLinkListener and OnDeepLinkingInterface,
        // or the constructor throws ClassCastException.
        this.mInLineLinkInterface = (BaseFragment.OnNativeInlineLinkListener) this.mContext;
        this.mDeeplinkListener = (OnDeepLinkingInterface) this.mContext;
    }

    private void handleThreeImageClick(NewsItems newsItem, int position, View v) {
        // The view argument is not passed on; only the item and position are forwarded.
        dispatchThreeImageClick(newsItem, position);
    }

    /**
     * The hosting context must be a BaseActivity. The row's sectionlink opens as a listing page
     * with an empty string, every flag false and 0. The other section openers below work the same
     * way.
     */
    private void openCategorySection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    private void openTrendingSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    private void openNumberSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    // one-plus-two widget, sublist item 0
    private void onFirstSublistClick(int position, View v) {
        trackOnePlusTwoClick(position, 0);
    }

    // one-plus-two widget, sublist item 1
    private void onSecondSublistClick(int position, View v) {
        trackOnePlusTwoClick(position, 1);
    }

    // one-plus-two widget, sublist item 2
    private void onThirdSublistClick(int position, View v) {
        trackOnePlusTwoClick(position, 2);
    }

    private void openStoryListSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    private void openBreakingSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    private void openOnePlusTwoSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    private void openTwoImageSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    /**
     * Position must be in 0..size. Rows keep the index they were bound with (see
     * itemView.setTag(position)), so every row from the insert point on is refreshed after the
     * shift. For example, inserting at 3 into 10 items gives size 11, and the range starts at 3
     * with a count of 11.
     */
    public final void insertItem(int position, NewsItems item) {
        mNewsList.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mNewsList.size());
    }

    /**
     * Only the emptiness of the list and of the row's sublist is checked. Position must be valid
     * and itemIndex below the sublist size, or get throws before the try. The listener runs before
     * any analytics work.
     */
    public final void trackOnePlusTwoClick(int position, int itemIndex) {
        if (mNewsList.size() > 0 && mNewsList.get(position).sublist.size() > 0) {
            NewsItems items = mNewsList.get(position).sublist.get(itemIndex);
            mOnClickOfNewsWidget_trending.onClickOfOnePlusTwo(
                    mNewsList.get(position).title
                    , mNewsList.get(position).sublist
                    , items
                    , mNewsList.get(position).widgetType
                    , null
                    , position
            );

            try {
                String type = "";
                // The type is trimmed and lowercased, so "Video " matches "video". A null or empty
                // type falls through to the default case.
                if (!TextUtils.isEmpty(items.type))
                    type = items.type.trim().toLowerCase();

                // Example: row title "Top", item "X", id 5, identifier "a" gives " -
                // Oneplustwo-widget - Top - X - 5 - a". For a subscriber opening a story, the
                // pushed name becomes "News Article - Premium - Oneplustwo-widget - Top - X - 5 -
                // a".
                String screenName = " - Oneplustwo-widget - " + mNewsList.get(position).title + " - " + items.title + " - " + items.id + " - "
                        + items.identifier;

                if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                    screenName = " - Premium" + screenName;
                }

                switch (type) {
                    case "story":
                        screenName = "News Article" + screenName;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;
                    case "video":
                        screenName = "Video Detail " + screenName + " - " + items.media_category;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;
                    case "photo":
                        screenName = "Photo Album - " + mSecTitle + screenName + " - " + items.category;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;
                    case "livetv":
                        // This case replaces the built name completely, dropping the Premium
                        // prefix and the item details.
                        screenName = "Live TV Detail - " + mSecTitle;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;
                    case "custom":
                        screenName = "custom" + screenName;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;
                    default:
                        screenName = "default" + screenName;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;

                }
            } catch (Exception e) {
                // A failure while building or pushing the screen view is logged and not rethrown;
                // the click has already been passed to the listener.
                CrashlyticsHandler.Companion.getInstance().logException(e);
            }
        }
    }

    // Shows the item's node subtype label (text, badge or both) in the given view, or hides it
    public final void setNodeTypeLabel(NewsItems newsItem, TextView view) {
        if (newsItem.nodes != null) {
            // The nodes value is converted to JSON and back to get a Node, whatever shape it was
            // stored in.
            String nodesJson = new Gson().toJson(newsItem.nodes);
            Node node = new Gson().fromJson(nodesJson, Node.class);
            if (node != null && node.getStype() != null) {
                LogUtils.LOGD("Node type", "Node type :" + node.getType());
                view.setVisibility(View.VISIBLE);
                // Only tb gives tb, only t gives t, both give "t | tb". Neither gives empty text,
                // but the view stays visible.
                if (TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    view.setText(node.getStype().getTb());
                } else if (TextUtils.isEmpty(node.getStype().getTb()) && !TextUtils.isEmpty(node.getStype().getT())) {
                    view.setText(node.getStype().getT());
                } else if (!TextUtils.isEmpty(node.getStype().getT()) && !TextUtils.isEmpty(node.getStype().getTb())) {
                    view.setText(node.getStype().getT() + " | " + node.getStype().getTb());
                } else {
                    view.setText("");
                }
                if (!TextUtils.isEmpty(node.getStype().getTc())) {
                    // tc must be a string Color.parseColor accepts, such as "#RRGGBB".
                    view.setTextColor(Color.parseColor(node.getStype().getTc()));
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public final void dispatchThreeImageClick(NewsItems newsItem, int position) {
        // The title and sublist come from the row at position, while widgetType and the last title
        // come from the clicked item.
        mOnClickOfNewsWidget_trending.onClickOfNewsThreeImage(mNewsList.get(position).title, mNewsList.get(position).sublist, newsItem,
                newsItem.widgetType, null, position, newsItem.title);
    }

    public final void removeItem(int position) {
        mNewsList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one index, so they are refreshed to pick up their
        // new positions.
        notifyItemRangeChanged(position, mNewsList.size());
    }

    public final void animateSlideIn(View view, int position) {
        // Only rows with an index above the highest one animated so far slide in, so scrolling
        // back up does not replay the animation. The starting value of -1 lets row 0 animate.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    public final void bindBigImageHolder(BigImageViewHolder leadImageViewHolder, int position) {
        int gravityResult = Gravity.LEFT;
        // A title_position of "top" or "left", in any case, puts the headline above the image.
        // Null or any other value puts it below.
        if (mNewsList.get(position).title_position != null && (mNewsList.get(position).title_position.equalsIgnoreCase("top")
                || mNewsList.get(position).title_position.equalsIgnoreCase("left"))) {
            leadImageViewHolder.headlineTopLayout.setVisibility(View.VISIBLE);
            leadImageViewHolder.headlineBottomLayout.setVisibility(View.GONE);
            new ItemLoaderTask(null).execute(leadImageViewHolder.topText, mNewsList.get(position).id, leadImageViewHolder.headlineTop, null);
            leadImageViewHolder.topText.setText(UiUtil.getFromHtml(mNewsList.get(position).getTitle()));
            if (!TextUtils.isEmpty(mNewsList.get(position).nodeType)) {
                Gson gson = new Gson();

                try {
                    // Here the label comes from nodeType parsed as JSON. On a parse failure only
                    // the message is printed, and the label keeps the visibility it had before.
                    Node node = gson.fromJson(mNewsList.get(position).nodeType, Node.class);

                    if (node != null && node.getStype() != null) {
                        // Centring applies only to "top"; "left" keeps Gravity.LEFT.
                        if (mNewsList.get(position).title_position.equalsIgnoreCase("top"))
                            gravityResult = Gravity.CENTER;
                        leadImageViewHolder.headlineTop.setGravity(gravityResult);
                        leadImageViewHolder.headlineTop.setVisibility(View.VISIBLE);
                        leadImageViewHolder.headlineTop.setText(node.getStype().getT());
                        if (!TextUtils.isEmpty(node.getStype().getTc())) {
                            leadImageViewHolder.headlineTop.setTextColor(Color.parseColor(node.getStype().getTc()));
                        }
                    } else {
                        leadImageViewHolder.headlineTop.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    System.out.println("Exception Node :" + e.getMessage());
                }

            } else
                leadImageViewHolder.headlineTop.setVisibility(View.GONE);


        } else {
            leadImageViewHolder.headlineTopLayout.setVisibility(View.GONE);
            leadImageViewHolder.headlineBottomLayout.setVisibility(View.VISIBLE);
            new ItemLoaderTask(null).execute(leadImageViewHolder.bottomText, mNewsList.get(position).id, leadImageViewHolder.headlineBottom, null);
            leadImageViewHolder.bottomText.setText(UiUtil.getFromHtml(mNewsList.get(position).getTitle()));
            if (!TextUtils.isEmpty(mNewsList.get(position).nodeType)) {
                Gson gson = new Gson();
                try {
                    Node node = gson.fromJson(mNewsList.get(position).nodeType, Node.class);

                    if (node != null && node.getStype() != null) {
                        leadImageViewHolder.headlineBottom.setVisibility(View.VISIBLE);
                        leadImageViewHolder.headlineBottom.setText(node.getStype().getT());
                        if (!TextUtils.isEmpty(node.getStype().getTc())) {
                            leadImageViewHolder.headlineBottom.setTextColor(Color.parseColor(node.getStype().getTc()));
                        }
                    } else {
                        leadImageViewHolder.headlineBottom.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    System.out.println("Exception Node :" + e.getMessage());
                }
            } else {
                leadImageViewHolder.headlineBottom.setVisibility(View.GONE);
            }
        }
        leadImageViewHolder.itemView.setTag(position);
        leadImageViewHolder.image.setVisibility(View.VISIBLE);
        String url = "";
        // videourl wins over big_image, and "-" counts as absent. If both are absent the url stays
        // "", which takes the image branch.
        if (!TextUtils.isEmpty(mNewsList.get(position).videourl) && !mNewsList.get(position).videourl.equalsIgnoreCase("-")) {
            url = mNewsList.get(position).videourl;
        } else {
            if (!TextUtils.isEmpty(mNewsList.get(position).big_image) && !mNewsList.get(position).big_image.equalsIgnoreCase("-"))
                url = mNewsList.get(position).big_image;
        }
        // Any url containing ".mp4" is played inline. The player and the image both get the same
        // height of "260", and the player spans the screen width.
        if (url.contains(".mp4")) {

            setCellHeight(leadImageViewHolder.playerView, "260");
            setCellHeight(leadImageViewHolder.image, "260");

            leadImageViewHolder.playerView.getLayoutParams().width = ApplicationUtils.getScreenWidth(leadImageViewHolder.playerView.getContext());
            // The player is created only when the holder is bound at this same position and the
            // network is up. Otherwise the player view's visibility is left as it was.
            if (leadImageViewHolder.getAdapterPosition() == position) {
                if (NetworkUtil.isInternetOn(mActivity)) {
                    leadImageViewHolder.playerView.setVisibility(View.VISIBLE);
                    GifMpFourUtil.createVideoPlayer(url, mNewsList.get(position).big_image, leadImageViewHolder.image, leadImageViewHolder.playerView);
                }
            }
        } else {
            leadImageViewHolder.playerView.setVisibility(View.GONE);
            NewsManager.getInstance().downloadImageGlide(leadImageViewHolder.image, url, mContext);
        }

        // The type must be non-null. Matches ignore case: "video", "livetv" and "Live TV" all get
        // the play icon, and any other type hides the icon.
        if (mNewsList.get(position).type.equalsIgnoreCase("photo")) {
            setPlaceholderImage(BigImageViewHolder.getWidgetType(leadImageViewHolder), R.drawable.ic_photo_camera_black_24dp);
        } else if (mNewsList.get(position).type.equalsIgnoreCase("video")) {

            setImageResourceSafely(BigImageViewHolder.getWidgetType(leadImageViewHolder), R.drawable.ic_play_arrow_black_24dp);

        } else if (mNewsList.get(position).type.equalsIgnoreCase("livetv")) {
            setImageResourceSafely(BigImageViewHolder.getWidgetType(leadImageViewHolder), R.drawable.ic_play_arrow_black_24dp);
        } else if (mNewsList.get(position).type.equalsIgnoreCase("Live TV")) {
            setImageResourceSafely(BigImageViewHolder.getWidgetType(leadImageViewHolder), R.drawable.ic_play_arrow_black_24dp);
        } else {
            BigImageViewHolder.getWidgetType(leadImageViewHolder).setVisibility(View.GONE);
        }


    }

    // External feeds are fetched first and placed in the item's sublist before binding
    public final void bindBreakingItem(BreakingViewHolder breakingHolder, int position) {
        // Only rows with a non-empty morelink and a feed_type of "external" fetch before binding.
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {


            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onError(Exception ex) {
                    CrashlyticsHandler.Companion.getInstance().logException(ex);
                }

                @Override
                public void onSuccess(List<NewsItems> mListExternalNews) {
                    // The position is the one captured when this row was bound, and the callback
                    // reads whatever row sits at that index when the fetch returns. The old
                    // sublist is cleared before the result is checked, so an empty or null result
                    // leaves the sublist empty and the widget is not rebound.
                    if (mNewsList.get(position).sublist != null && mNewsList.get(position).sublist.size() > 0) {
                        mNewsList.get(position).sublist.clear();
                    }
                    if (mListExternalNews != null && mListExternalNews.size() > 0) {
                        mNewsList.get(position).sublist.addAll(mListExternalNews);
                        bindBreakingWidget(breakingHolder, position);
                    }
                }
            });
        } else {
            // All other rows bind with the sublist they already hold.
            bindBreakingWidget(breakingHolder, position);
        }
    }

    public static class TopAdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final LinearLayout mTopAdsLayout;
        private View.OnClickListener mTopAdsLayoutClickListener;

        /**
         * The layout must contain a LinearLayout with id top_ads_layout. The whole row is its own
         * click target, but onClick does nothing.
         */
        public TopAdsViewHolder(View view) {
            super(view);
            mTopAdsLayout = (LinearLayout) view.findViewById(R.id.top_ads_layout);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

}
