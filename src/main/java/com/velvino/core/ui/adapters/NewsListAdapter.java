/*
 * Binds a mixed RecyclerView feed of NewsItems, in which each row may be a story, an ad, a widget
 * holding its own nested list, an election widget, a web page or an inline video. getItemViewType
 * maps each item's viewTypeNW, itemViewType and contentType fields to an integer type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the holder back and
 * calls a bind method for that type. Widget rows whose feed_type is "external" first fetch items
 * from morelink through ExternalNews, copy them into the row's sublist and then attach a nested
 * adapter; a reply that arrives after the holder or row has changed is dropped. Every bind method,
 * the inner holders' click handlers and the static accessors read and change the one synchronized
 * mNewsList by adapter position, so each change to the list must be followed by a notify call.
 * Clicks go to listeners given to the constructor and also push analytics screen names built from
 * the item's type, title, id and identifier.
 */
package com.velvino.core.ui.adapters;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.PrecomputedTextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.gson.Gson;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder;
import com.velvino.core.ads.dfp.DFPTopDetailAds;
import com.velvino.core.ads.dfp.DfpListAdItemHolder;
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder;
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.taboola.TaboolaItemHolder;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;
import com.velvino.core.cube.ConfirmCubeClick;
import com.velvino.core.databinding.ItemInlineVideoViewBinding;
import com.velvino.core.databinding.ViewCricketWidgetBinding;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.electionNative.dtypels.DTypeSVGResultsViewHolder;
import com.velvino.core.electionNative.dtypels.DTypeSVGResultsViewHolderShadows;
import com.velvino.core.electionNative.dtypels.OnAnimationStateChangeListener;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.electionNative.electionresult.ResultsViewHolder;
import com.velvino.core.electionNative.maps.MapsCustomization;
import com.velvino.core.electionNative.maps.NativeMapsViewHolder;
import com.velvino.core.electionNative.minidtype.OnClickListener;
import com.velvino.core.electionNative.personality.PersonalitesWidgetVIewHolder;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.io.NewsManager;
import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.ui.comments.util.CommentUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.CustomSnapHelper;
import com.velvino.core.utils.GifMpFourUtil;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.SpaceItemDecoration;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.ui.CricketWidgetViewHolder;
import com.velvino.core.video.videoplayerutil.InlineVideoViewHolder;
import com.velvino.core.video.videoplayerutil.VideoFragment;
import com.velvino.core.views.HtmlTextview;
import com.velvino.core.views.StyledTextView;
import com.velvino.core.views.VideoEnabledWebview;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.velvino.core.views.fonts.RobotoRegularTextView;
import com.velvino.core.webstory.adapter.WebStoriesAdapter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.jetbrains.annotations.NotNull;

/**
 * Implements TaboolaDFPAdsManager.AdsClickListner because onCreateViewHolder passes this adapter
 * to the Taboola holders, which report ad clicks and load results back through the four callbacks
 * near the end of the class.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They must stay unique across the private and public constants: two kinds
     * of item sharing one id would reach the same holder class, and the casts in onBindViewHolder
     * would then throw ClassCastException.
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
    /**
     * Public constants share the numeric space of the private ids above, so a new id must differ
     * from every value in both groups.
     */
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
     * Highest position animateSlideIn has animated so far. It starts at -1 so that position 0
     * animates on the first call, and it only grows, so a row at or below it is not animated again
     * when scrolled back into view.
     */
    private int lastPosition = -1;
    /**
     * The constructor wraps the caller's list with Collections.synchronizedList, which is a view
     * and not a copy: changes made here show in the caller's list and the reverse. Each single
     * call locks the wrapper, but a run of calls, such as the clear followed by addAll on a
     * sublist in the fetch callbacks, holds no lock between calls.
     */
    private final List<NewsItems> mNewsList;
    private final RecyclerViewFragment.ListItemClickListner mItemClickListner;
    private final RecyclerViewFragment.InLineClickListener mInLineClickListener;
    /**
     * Must be an activity that extends BaseActivity and implements OnNativeInlineLinkListener and
     * OnDeepLinkingInterface. The constructor casts it to the two interfaces, and the section
     * openers, the cube launch and other handlers cast it to BaseActivity, so any other Context
     * throws ClassCastException.
     */
    public Context mContext;
    /**
     * Receives every widget tap (trending, one-plus-two, three-image, category, story list and
     * others). The click handlers call it without a null check, so it must be set before any
     * widget row can be tapped.
     */
    public BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidget_trending;
    /**
     * When true, bindTopAd moves the ad view stored on the first list item into the top ad row;
     * when false the top ad layout is hidden. Changed only through setTopAdVisibility, which also
     * rebinds the whole list.
     */
    public boolean bIsHideTopAd = false;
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
    /**
     * Set once in the constructor when the section title matches one of two top-stories string
     * resources. It is then passed to the election holders and to the nested adapters, and it
     * never changes afterwards.
     */
    private boolean mShouldHideTitleElection;

    private final OnMiniDTypeClickListener onMiniDTypeClickListener;
    /**
     * Player taken from the last inline video holder bound while the adapter was visible. When an
     * inline video row binds while the adapter is not visible, this player is released, whichever
     * row it came from.
     */
    private SimpleExoPlayer inlinePlayer;
    /**
     * A boxed Boolean that stays null until setIsVisible is first called. onBindViewHolder unboxes
     * it for top DFP ad rows and inline video rows, so setIsVisible must run before either kind of
     * row binds, or the unboxing throws NullPointerException.
     */
    private Boolean isVisible;
    /**
     * Shared by every WebPageHolder. Each holder's constructor reassigns it, either to the
     * BaseActivity's detector or to a new one built with ConfirmCubeClick, so the last holder
     * created decides which detector all web rows use.
     */
    private GestureDetector mGestureDetector;

    /**
     * Taken from mContext in the constructor. handleInlineLink sends URLs that ConfigManager knows
     * as deep links to this listener.
     */
    public OnDeepLinkingInterface mDeeplinkListener;

    /**
     * sectionTitle and mapsCustomization are used at once, so neither may be null. The map URLs
     * and colours are read from mapsCustomization a single time, here, and later changes to that
     * object are not seen by the adapter.
     */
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

        // Later mutators (insertItem, removeItem, clearNewsList, updateNewsList) all work through
        // this wrapper, and the accessors at the end of the class hand out the same wrapper.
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
        this.defaultPartyIconUrl = mapsCustomization.getDefaultPartyIconUrl();
        this.partyIconUrl = mapsCustomization.getPartyIconUrl();
        this.partyColorUrl = mapsCustomization.getPartyColorUrl();
        this.defaultPartyColor = mapsCustomization.getDefaultPartyColor();
        this.statesUrl = mapsCustomization.getStateUrl();
        this.onAnimationStateChangeListener = onAnimationStateChangeListener;
        // Compared ignoring case against two string resources; any other section title leaves the
        // flag false.
        if (mSecTitle.equalsIgnoreCase(this.mContext.getResources()
                .getString(R.string.stage_top_stories)) ||
                mSecTitle.equalsIgnoreCase(this.mContext.getResources().getString(R.string.top_stories))) {
            this.mShouldHideTitleElection = true;
        }
        this.mHistoryDataElection = historyDataElection;
        this.mPersonalitiesTitle = personalitiesTitle;
        this.mDtypeParams = dtypeParams;

        // Both casts run while the adapter is being built, so a Context that lacks either
        // interface fails here rather than on the first inline link or deep link.
        this.mInLineLinkInterface = (BaseFragment.OnNativeInlineLinkListener) this.mContext;
        this.mDeeplinkListener = (OnDeepLinkingInterface) this.mContext;
    }

    /**
     * Click target that bindThumbnailItem sets on each three-image thumbnail. position is the
     * widget's row in mNewsList and newsItem is the tapped sublist entry.
     */
    private void handleThreeImageClick(NewsItems newsItem, int position, View v) {
        dispatchThreeImageClick(newsItem, position);
    }

    /**
     * Opens the listing page for the row's sectionlink through BaseActivity. The other
     * open*Section methods below make the same call with the same fixed arguments and differ only
     * in which widget's "more" link uses them. The position is the one captured when the listener
     * was set, so the call reads whatever row sits at that index when the tap happens.
     */
    private void openCategorySection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    /**
     * Target of the "more" link in bindTrendingWidget.
     */
    private void openTrendingSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    /**
     * Target of the "more" link in bindNumberListHolder.
     */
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

    /**
     * Target of the "more" link in bindStoryListWidget.
     */
    private void openStoryListSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    private void openBreakingSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    /**
     * Target of the "more" link in bindOneAndTwoImageHolder.
     */
    private void openOnePlusTwoSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    /**
     * Used by both bindTwoImageWidget and bindTwoNHalfImageWidget for their "more" links.
     */
    private void openTwoImageSection(int position, View v) {
        ((BaseActivity) mContext).launchDeepLinkingListingPage(mNewsList.get(position).sectionlink, "", false, false, 0, false, false);
    }

    /**
     * Inserts into the backing list and then notifies RecyclerView. The range change that follows
     * rebinds the rows after the insert, so their tags and the positions their listeners captured
     * move up by one. Example: with 5 items, inserting at 2 gives size 6 and calls
     * notifyItemRangeChanged(2, 6).
     */
    public final void insertItem(int position, NewsItems item) {
        mNewsList.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, mNewsList.size());
    }

    /**
     * Sends a tap on one-plus-two slot itemIndex (0, 1 or 2) to the widget listener, then pushes
     * an analytics screen name chosen by the entry's type. Example: for a subscribed user tapping
     * an entry of type " Story ", title A, id 7 and identifier X in a row titled T, the name is
     * "News Article - Premium - Oneplustwo-widget - T - A - 7 - X".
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
                // An empty or null type leaves "" here, which falls to the default branch of the
                // switch below.
                String type = "";
                if (!TextUtils.isEmpty(items.type))
                    type = items.type.trim().toLowerCase();

                // The base name is built before the type is known; the type prefix is then put in
                // front of it, and video and photo also add a category at the end.
                String screenName = " - Oneplustwo-widget - " + mNewsList.get(position).title + " - " + items.title + " - " + items.id + " - "
                        + items.identifier;

                // The Premium segment goes in front of the base name, so it ends up between the
                // type prefix and the widget label.
                if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                    screenName = " - Premium" + screenName;
                }

                switch (type) {
                    case "story":
                        screenName = "News Article" + screenName;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;
                    case "video":
                        // The video name adds media_category after the base name.
                        screenName = "Video Detail " + screenName + " - " + items.media_category;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;
                    case "photo":
                        screenName = "Photo Album - " + mSecTitle + screenName + " - " + items.category;
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, screenName, "");
                        break;
                    case "livetv":
                        // Live TV discards the base name and uses only the section title.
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
                // Only the analytics step is inside the try; the listener was already called
                // above, so a failure here still leaves the tap handled.
                CrashlyticsHandler.Companion.getInstance().logException(e);
            }
        }
    }

    // Shows the item's node subtype label (text, badge or both) in the given view, or hides it
    public final void setNodeTypeLabel(NewsItems newsItem, TextView view) {
        // With no nodes, or nodes that do not give a Node with a subtype, the label is hidden.
        if (newsItem.nodes != null) {
            // nodes is turned into JSON and parsed back as a Node, which converts whatever object
            // Gson finds in nodes into the typed model.
            String nodesJson = new Gson().toJson(newsItem.nodes);
            Node node = new Gson().fromJson(nodesJson, Node.class);
            if (node != null && node.getStype() != null) {
                LogUtils.LOGD("Node type", "Node type :" + node.getType());
                view.setVisibility(View.VISIBLE);
                // Label text: only tb gives tb, only t gives t, both give "t | tb"; for example t
                // "Opinion" and tb "Live" show "Opinion | Live". With neither set, the label stays
                // visible but empty.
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
                    // tc must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
                    // the view keeps its current colour.
                    try {
                        view.setTextColor(Color.parseColor(node.getStype().getTc()));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the row title and sublist from mNewsList at position, but takes the widget type and
     * the item title from the tapped entry itself.
     */
    public final void dispatchThreeImageClick(NewsItems newsItem, int position) {
        mOnClickOfNewsWidget_trending.onClickOfNewsThreeImage(mNewsList.get(position).title, mNewsList.get(position).sublist, newsItem,
                newsItem.widgetType, null, position, newsItem.title);
    }

    /**
     * Removes the item, then rebinds the rows after it so their stored tags and captured positions
     * move down by one. Example: removing index 2 of 6 leaves 5 and calls
     * notifyItemRangeChanged(2, 5).
     */
    public final void removeItem(int position) {
        mNewsList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mNewsList.size());
    }

    /**
     * Loads the platform's slide-in-left animation and plays it only when position is beyond every
     * position animated before, so rows animate once as the user scrolls down and not again when
     * scrolling back up.
     */
    public final void animateSlideIn(View view, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            view.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Shows the title in the top or bottom headline block according to title_position, recolours
     * it by read state with ItemLoaderTask, shows the node subtype label, then shows either an mp4
     * player or a still image, and finally a badge for the item's type.
     */
    public final void bindBigImageHolder(BigImageViewHolder leadImageViewHolder, int position) {
        // Gravity stays LEFT unless title_position is "top" and a Node with a subtype parses, in
        // which case the top label is centred.
        int gravityResult = Gravity.LEFT;
        if (mNewsList.get(position).title_position != null && (mNewsList.get(position).title_position.equalsIgnoreCase("top")
                || mNewsList.get(position).title_position.equalsIgnoreCase("left"))) {
            leadImageViewHolder.headlineTopLayout.setVisibility(View.VISIBLE);
            leadImageViewHolder.headlineBottomLayout.setVisibility(View.GONE);
            // The third and fourth values are the optional subtitle and detail views; here the
            // subtype label is dimmed along with the title once the item is read.
            new ItemLoaderTask().execute(leadImageViewHolder.topText, mNewsList.get(position).id, leadImageViewHolder.headlineTop, null);
            leadImageViewHolder.topText.setText(UiUtil.getFromHtml(mNewsList.get(position).getTitle()));
            if (!TextUtils.isEmpty(mNewsList.get(position).nodeType)) {
                Gson gson = new Gson();

                try {
                    // nodeType holds a JSON string here, unlike the nodes object that
                    // setNodeTypeLabel converts.
                    Node node = gson.fromJson(mNewsList.get(position).nodeType, Node.class);

                    if (node != null && node.getStype() != null) {
                        // title_position is known to be "top" or "left" in this branch, so only
                        // "top" changes the gravity.
                        if (mNewsList.get(position).title_position.equalsIgnoreCase("top"))
                            gravityResult = Gravity.CENTER;
                        leadImageViewHolder.headlineTop.setGravity(gravityResult);
                        leadImageViewHolder.headlineTop.setVisibility(View.VISIBLE);
                        leadImageViewHolder.headlineTop.setText(node.getStype().getT());
                        if (!TextUtils.isEmpty(node.getStype().getTc())) {
                            // Color.parseColor throws IllegalArgumentException for a bad colour.
                            // The catch below swallows it, after the label text has already been
                            // set, so the label keeps its previous colour.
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
            // Any title_position other than "top" or "left", including null, uses the bottom
            // block.
            leadImageViewHolder.headlineTopLayout.setVisibility(View.GONE);
            leadImageViewHolder.headlineBottomLayout.setVisibility(View.VISIBLE);
            new ItemLoaderTask().execute(leadImageViewHolder.bottomText, mNewsList.get(position).id, leadImageViewHolder.headlineBottom, null);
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
        // "-" counts as a missing value. videourl is checked first, so a row that has both a video
        // URL and a big image uses the video.
        if (!TextUtils.isEmpty(mNewsList.get(position).videourl) && !mNewsList.get(position).videourl.equalsIgnoreCase("-")) {
            url = mNewsList.get(position).videourl;
        } else {
            if (!TextUtils.isEmpty(mNewsList.get(position).big_image) && !mNewsList.get(position).big_image.equalsIgnoreCase("-"))
                url = mNewsList.get(position).big_image;
        }
        // Only a URL containing ".mp4" gets the player; any other URL, including an empty one,
        // goes to Glide as a still image.
        if (url.contains(".mp4")) {

            // Both views are sized from the fixed "260" in dp. Example: at densityDpi 320 the
            // factor is 2.0, giving 520 px, which is applied on the next pre-draw.
            setCellHeight(leadImageViewHolder.playerView, "260");
            setCellHeight(leadImageViewHolder.image, "260");

            leadImageViewHolder.playerView.getLayoutParams().width = ApplicationUtils.getScreenWidth(leadImageViewHolder.playerView.getContext());
            // The player is created only when the holder already reports this position and the
            // device is online; otherwise the player view keeps whatever visibility it had from an
            // earlier bind.
            if (leadImageViewHolder.getAdapterPosition() == position) {
                if (NetworkUtil.isInternetOn(mActivity)) {
                    leadImageViewHolder.playerView.setVisibility(View.VISIBLE);
                    GifMpFourUtil.createVideoPlayer(url, mNewsList.get(position).big_image, leadImageViewHolder.image, leadImageViewHolder.playerView);
                }
            }
        } else {
            leadImageViewHolder.playerView.setVisibility(View.GONE);
            // The still-image path hides the player first, so a recycled holder that last showed
            // an mp4 does not keep the old player on screen.
            NewsManager.getInstance().downloadImageGlide(leadImageViewHolder.image, url, mContext);
        }

        // type is read without a null check, so every big-image item must carry a type. photo
        // shows a padded camera icon; video, livetv and "Live TV" show a play icon without
        // padding; any other type hides the badge.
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
        // The test shared by every external widget: morelink is non-empty and feed_type equals
        // "external", ignoring case. Otherwise the row binds at once from the sublist it already
        // has.
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {


            final NewsItems boundItem = mNewsList.get(position);
            // The request is sent again on every bind of the row. The callback runs after
            // onBindViewHolder has returned, so the row stays unbound until a reply arrives.
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onError(Exception ex) {
                    CrashlyticsHandler.Companion.getInstance().logException(ex);
                }

                @Override
                public void onSuccess(List<NewsItems> mListExternalNews) {
                    // The position is the one captured when this row was bound. The result is
                    // dropped when the holder or the row at that index has changed since. The old
                    // sublist is cleared before the result is checked, so an empty or null result
                    // leaves the sublist empty and the widget is not rebound.
                    if (breakingHolder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                        return;
                    }
                    if (mNewsList.get(position).sublist != null && mNewsList.get(position).sublist.size() > 0) {
                        mNewsList.get(position).sublist.clear();
                    }
                    if (mListExternalNews != null && mListExternalNews.size() > 0) {
                        // The new items are added to the same sublist object, so an inner adapter
                        // that already holds that list sees the new entries once the widget is
                        // rebound.
                        mNewsList.get(position).sublist.addAll(mListExternalNews);
                        bindBreakingWidget(breakingHolder, position);
                    }
                }
            });
        } else {
            // A non-external row is bound straight away from the sublist it already holds.
            bindBreakingWidget(breakingHolder, position);
        }
    }

    /**
     * Static holder whose single layout receives the ad view kept on item 0 in bindTopAd. The
     * row's click listener does nothing, so taps on the row itself do nothing.
     */
    public static class TopAdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final LinearLayout mTopAdsLayout;
        private View.OnClickListener mTopAdsLayoutClickListener;

        /**
         * A static accessor, so bindTopAd reads the private layout through it.
         */
        public static LinearLayout getTopAdsLayout(TopAdsViewHolder holder) {
            return holder.mTopAdsLayout;
        }

        public TopAdsViewHolder(View view) {
            super(view);
            mTopAdsLayout = view.findViewById(R.id.top_ads_layout);
            // Registering itself as the click listener makes the row clickable even though onClick
            // has no body.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Three fixed thumbnail and text pairs, filled by bindThreeImageVideo from sublist entries 0,
     * 1 and 2.
     */
    public class ThreeImageVideoViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView
                mTextView1,
                mTextView2,
                mTextView3;
        public final AppCompatImageView
                mThumbImage1,
                mThumbImage2,
                mThumbImage3;


        public ThreeImageVideoViewHolder(View view) {
            super(view);
            mView = view;
            mTextView1 = mView.findViewById(R.id.txt1);
            mThumbImage1 = mView.findViewById(R.id.img1);
            mTextView2 = mView.findViewById(R.id.txt2);
            mThumbImage2 = mView.findViewById(R.id.img2);
            mTextView3 = mView.findViewById(R.id.txt3);
            mThumbImage3 = mView.findViewById(R.id.img3);
        }

    }


    /**
     * title chooses the inner adapter: "CategoryList-widget" or "Discovery-widget", the same
     * strings onCreateViewHolder gave CategoryListHolder. Any other string leaves the nested list
     * without a new adapter.
     */
    public final void setCategoryListNewsWidget(String title, CategoryListHolder holder, int position) {

        // Same external test as the other widgets: non-empty morelink and feed_type equal to
        // "external".
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {

            // The request is sent on every bind. The reply is dropped when the holder or the item
            // at the captured position has changed since.
            final NewsItems boundItem = mNewsList.get(position);
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItems) {
                    if (holder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                        return;
                    }
                    if (NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist != null && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.size() > 0)
                        NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.clear();
                    if (newsItems != null && newsItems.size() > 0) {
                        NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.addAll(newsItems);
                        // bindCategoryListWidget compares the new sublist with the inner adapter's
                        // list and replaces the adapter only when the two differ.
                        bindCategoryListWidget(title, holder, position);
                    }
                }

                @Override
                public void onError(Exception mException) {

                    CrashlyticsHandler.Companion.getInstance().logException(mException);
                    CrashlyticsHandler.Companion.getInstance().logCrash("setCategoryListNewsWidget on error external news link");
                }
            });
        } else {
            bindCategoryListWidget(title, holder, position);
        }
    }


    /**
     * The tag is the position that FallbackHolder.onClick reads back. It must be set on every
     * bind, because onClick unboxes it and a recycled row would otherwise report the old index.
     */
    public final void bindTaggedNewsItem(FallbackHolder vh, int position) {
        vh.itemView.setTag(position);
        bindNewsItem(vh, position);
    }

    /**
     * Loads thumb_image through Glide with a placeholder drawable and a RoundedCorners transform
     * of 18 pixels. Both apply calls add their options to the same request, so both take effect.
     */
    public final void bindThumbnailItem(NewsItems listItem, AppCompatImageView thumbImage, TextView textView, int position) {

        // Glide.with(mContext) ties the request to the activity's lifecycle, so loads stop when
        // the activity is destroyed.
        Glide.with(mContext).load(listItem.thumb_image)
                .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(mContext, R.drawable.ic_place_holder)))
                .apply(new RequestOptions().transforms(new RoundedCorners(18)))
                .into(thumbImage);
        textView.setText(listItem.getTitle());
        // The listener captures the outer row position and the tapped entry, and sends both on to
        // dispatchThreeImageClick.
        thumbImage.setOnClickListener(v -> handleThreeImageClick(listItem, position, v));

    }

    /**
     * A "headline" item shows only the large headline text. Every other item shows the listing
     * layout with a thumbnail or mp4 player, a precomputed title, a subline (subtype text or
     * relative publish date), an optional opinion label and a video badge.
     */
    public final void bindNewsItem(FallbackHolder vh, int position) {

        // type is read without a null check, so every item that reaches the fallback holder must
        // carry a type.
        if (mNewsList.get(position).type.equalsIgnoreCase("headline")) {
            vh.headlineLayout.setVisibility(View.VISIBLE);
            vh.headlineText.setVisibility(View.VISIBLE);

            vh.bigImageLayout.setVisibility(View.GONE);
            vh.listingLayout.setVisibility(View.GONE);

            // Only the headline view is recoloured by read state; the subtitle and detail slots
            // are null.
            new ItemLoaderTask().execute(vh.headlineText, mNewsList.get(position).id, null, null);
            vh.headlineText.setMaxLines(3);
            vh.headlineText.setText(UiUtil.getFromHtml(mNewsList.get(position).getTitle()));
            // setTextSize(float) uses sp, so the headline is 22 sp, with at most three lines.
            vh.headlineText.setTextSize(22);
        } else {

            vh.headlineLayout.setVisibility(View.GONE);
            vh.bigImageLayout.setVisibility(View.GONE);
            vh.bigImage.setVisibility(View.GONE);
            FallbackHolder.getHeadlineGap(vh).setVisibility(View.GONE);
            vh.listingLayout.setVisibility(View.VISIBLE);
            FallbackHolder.getNewsThumbImage(vh).setVisibility(View.VISIBLE);
            FallbackHolder.getNewsTitle(vh).setVisibility(View.VISIBLE);
            vh.bigImageBottomText.setVisibility(View.GONE);


            // An empty title clears the view instead of building an empty PrecomputedTextCompat.
            if (!TextUtils.isEmpty(mNewsList.get(position).title)) {
                // The text is measured with the target view's own metrics, because
                // setPrecomputedText throws if the params differ from those of the view it is set
                // on.
                PrecomputedTextCompat.Params textMetricsParams = TextViewCompat.getTextMetricsParams(FallbackHolder.getNewsTitle(vh));
                PrecomputedTextCompat precomputedText =
                        PrecomputedTextCompat.create(UiUtil.getFromHtml(mNewsList.get(position).title),
                                textMetricsParams);
                TextViewCompat.setPrecomputedText(FallbackHolder.getNewsTitle(vh), precomputedText);

            } else
                FallbackHolder.getNewsTitle(vh).setText("");


            String thumbImage = "";
            // Unlike the big-image row, videourl is preferred and thumb_image is the fallback; "-"
            // counts as missing in both.
            if (TextUtils.isEmpty(mNewsList.get(position).videourl) || mNewsList.get(position).videourl.equalsIgnoreCase("-")) {
                if (!TextUtils.isEmpty(mNewsList.get(position).thumb_image) && !mNewsList.get(position).thumb_image.equalsIgnoreCase("-")) {
                    thumbImage = mNewsList.get(position).thumb_image;
                }
            } else {
                thumbImage = mNewsList.get(position).videourl;
            }
            // When offline, an mp4 row gets neither a player nor a still image in this bind.
            if (thumbImage.contains(".mp4")) {
                if (NetworkUtil.isInternetOn(mActivity)) {
                    GifMpFourUtil.createVideoPlayer(thumbImage, mNewsList.get(position).thumb_image, FallbackHolder.getNewsThumbImage(vh), vh.thumbVideoPlayer);
                }
            } else {
                vh.thumbVideoPlayer.setVisibility(View.GONE);
                FallbackHolder.getNewsThumbImage(vh).setVisibility(View.VISIBLE);
                NewsManager.getInstance().downloadImageGlide(FallbackHolder.getNewsThumbImage(vh), thumbImage, mContext);
            }


            if (!TextUtils.isEmpty(mNewsList.get(position).nodeType)) {
                Gson gson = new Gson();
                try {
                    // nodeType holds JSON for a Node. Any parse or colour error goes to the catch,
                    // which clears the subline and hides the opinion title.
                    Node mNode = gson.fromJson(mNewsList.get(position).nodeType, Node.class);
                    // A Node without a subtype shows the relative date as the subline and hides
                    // the opinion label, the same as having no nodeType at all.
                    if (mNode != null && mNode.getStype() != null) {
                        if (!TextUtils.isEmpty(mNode.getStype().getT())) {
                            FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.VISIBLE);
                            FallbackHolder.getNewsOpinionTitle(vh).setText(mNode.getStype().getT());
                            if (!TextUtils.isEmpty(mNode.getStype().getTc()))
                                FallbackHolder.getNewsOpinionTitle(vh).setTextColor(Color.parseColor(mNode.getStype().getTc()));
                            else
                                FallbackHolder.getNewsOpinionTitle(vh).setTextColor(vh.defaultOpinionColors);

                        } else {
                            FallbackHolder.getNewsOpinionTitle(vh).setText("");
                            FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.GONE);
                        }

                        // tb, when present, takes the place of the date as the subline. Its colour
                        // comes from tc, or from the dateline colour when tc is empty.
                        if (!TextUtils.isEmpty(mNode.getStype().getTb())) {
                            FallbackHolder.getNewsSubLine(vh).setText(mNode.getStype().getTb());
                            if (!TextUtils.isEmpty(mNode.getStype().getTc()))
                                FallbackHolder.getNewsSubLine(vh).setTextColor(Color.parseColor(mNode.getStype().getTc()));
                            else
                                FallbackHolder.getNewsSubLine(vh).setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                        } else {
                            // With no tb, the subline shows the publish time relative to now, or
                            // an empty string when there is no publish date.
                            if (mNewsList.get(position).getPubDatePublishDate() != null) {
                                LogUtils.LOGD("Time :", com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                                FallbackHolder.getNewsSubLine(vh).setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                                FallbackHolder.getNewsSubLine(vh).setText(com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                            } else {
                                FallbackHolder.getNewsSubLine(vh).setText("");
                            }
                        }
                    } else {
                        if (mNewsList.get(position).getPubDatePublishDate() != null) {
                            LogUtils.LOGD("Time :", com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                            FallbackHolder.getNewsSubLine(vh).setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                            FallbackHolder.getNewsSubLine(vh).setText(com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                        } else {
                            FallbackHolder.getNewsSubLine(vh).setText("");
                        }
                        FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // Any parse or colour error clears the subline, which stops a recycled row
                    // from keeping the previous item's text.
                    FallbackHolder.getNewsSubLine(vh).setText("");
                    FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.GONE);
                }
            } else {
                if (mNewsList.get(position).getPubDatePublishDate() != null) {
                    LogUtils.LOGD("Time :", com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                    FallbackHolder.getNewsSubLine(vh).setTextColor(UiUtil.getColorWrapper(mContext, R.color.news_listing_dateline));
                    FallbackHolder.getNewsSubLine(vh).setText(com.velvino.core.utils.TimeUtils.getRelativeTime(mContext, mNewsList.get(position).getPubDatePublishDate().getTime()));
                } else {
                    FallbackHolder.getNewsSubLine(vh).setText("");
                }
                FallbackHolder.getNewsOpinionTitle(vh).setVisibility(View.GONE);
            }

            // The video badge shows only for livetv and video types.
            if (mNewsList.get(position).type.equalsIgnoreCase("livetv") || mNewsList.get(position).type.equalsIgnoreCase("video")) {
                FallbackHolder.getWidgetTypeIndicator(vh).setVisibility(View.VISIBLE);

            } else {
                FallbackHolder.getWidgetTypeIndicator(vh).setVisibility(View.GONE);
            }


            // Started last. Its result arrives after this bind, so for read items the grey colour
            // replaces any tc colour set above on all three views; for unread items only the title
            // is reset.
            new ItemLoaderTask().execute(FallbackHolder.getNewsTitle(vh), mNewsList.get(position).id, FallbackHolder.getNewsSubLine(vh), FallbackHolder.getNewsOpinionTitle(vh));


        }
    }

    /**
     * Binds the number-list widget, fetching the sublist first for external feeds. getItemViewType
     * gives TYPE_NUMBER_LIST to "numberlist" items and to any item whose switch case breaks
     * without returning.
     */
    public final void setNumberListNewsWidget(NumberListHolder holder, int position) {

        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {

            final NewsItems boundItem = mNewsList.get(position);
            // Same shape as the other external fetches: the stale check, a clear of the old
            // sublist even when the reply is empty, and a rebind only when items arrived.
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItems) {
                    if (holder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                        return;
                    }
                    if (NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist != null && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.size() > 0)
                        NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.clear();
                    if (newsItems != null && newsItems.size() > 0) {
                        NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.addAll(newsItems);
                        bindNumberListHolder(holder, position);
                    }

                }

                @Override
                public void onError(Exception mException) {

                    CrashlyticsHandler.Companion.getInstance().logException(mException);
                    CrashlyticsHandler.Companion.getInstance().logCrash("setNumberListNewsWidget on error external news link");
                }
            });
        } else
            bindNumberListHolder(holder, position);
    }

    /**
     * Fetches with the arguments 1 and 3 to fill the three slots. Unlike the other widgets, the
     * old sublist is cleared only when the reply is non-empty, so an empty reply keeps the
     * previous entries.
     */
    public final void setOnePlusTwoWidget(OnePlusTwoHolder holder, int position) {

        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {

            final NewsItems boundItem = mNewsList.get(position);
            // A failed fetch only logs; the row stays in whatever state its holder last had.
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 3, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItems) {
                    if (holder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                        return;
                    }

                    // The try wraps the list changes and the bind, so an exception during the bind
                    // is logged and not thrown.
                    try {
                        if (newsItems != null && newsItems.size() > 0) {
                            if (NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist != null && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.size() > 0)
                                NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.clear();

                            NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.addAll(newsItems);

                            bindOneAndTwoImageHolder(holder, position);

                        }
                    } catch (Exception ex) {
                        System.out.println("The index you have entered is invalid");
                        CrashlyticsHandler.Companion.getInstance().logCrash("setOnePlusTwoWidget on error external news link");

                    }

                }

                @Override
                public void onError(Exception mException) {
                    CrashlyticsHandler.Companion.getInstance().logCrash("setOnePlusTwoWidget on error external news link");
                }

            });
        } else
            bindOneAndTwoImageHolder(holder, position);


    }

    /**
     * Shows the icon with 10 px padding on every side. setImageResourceSafely uses zero padding,
     * so a recycled badge shows whichever padding its last bind set.
     */
    public final void setPlaceholderImage(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
        imageView.setVisibility(View.VISIBLE);
        imageView.setPadding(10, 10, 10, 10);
    }


    /**
     * The parameter has the same name as the field and hides it: the list passed in is cleared and
     * its old size is reported as removed from position 0. Passing the adapter's own backing list
     * keeps the reported counts equal to what the RecyclerView held.
     */
    public void clearNewsList(List<NewsItems> mNewsList) {
        int size = mNewsList.size();
        mNewsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Binds the story-list widget, fetching the sublist first for external feeds, like the other
     * widgets.
     */
    public final void setStoryListWidgetData(StoryListWidgetHolder holder, int position) {


        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {

            final NewsItems boundItem = mNewsList.get(position);
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItems) {
                    try {
                        // The stale check sits inside the try here, so an index error in
                        // mNewsList.get during the check is also logged.
                        if (holder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                            return;
                        }


                        // Checks that mNewsList is non-empty before touching the sublist at
                        // position, so a list cleared while the request was running is skipped.
                        if (NewsListAdapter.getNewsItemsList(NewsListAdapter.this) != null && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).size() > 0 && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist != null && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.size() > 0)
                            NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.clear();

                        if (newsItems != null && newsItems.size() > 0) {

                            if (NewsListAdapter.getNewsItemsList(NewsListAdapter.this) != null && NewsListAdapter.getNewsItemsList(NewsListAdapter.this).size() > 0) {
                                NewsListAdapter.getNewsItemsList(NewsListAdapter.this).get(position).sublist.addAll(newsItems);
                                bindStoryListWidget(holder, position);
                            }

                        }
                    } catch (ArrayIndexOutOfBoundsException aibe) {
                        System.out.println("The index you have entered is invalid");
                        CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + NewsListAdapter.getNewsItemsList(NewsListAdapter.this).size() + " Throwable : " + aibe.getMessage());
                    }
                }

                @Override
                public void onError(Exception mException) {
                    CrashlyticsHandler.Companion.getInstance().logException(mException);
                    CrashlyticsHandler.Companion.getInstance().logCrash("setStoryListWidgetdata on error external news link");
                }

            });
        } else
            bindStoryListWidget(holder, position);
    }

    /**
     * The holder loads and shows the Taboola ad for this item itself.
     */
    public final void bindTaboolaAd(PhotoVideoAdsItemHolder vh, NewsItems newsItem, int position) {
        vh.setTaboolaAds(mContext, newsItem, position);
    }

    /**
     * Fills the three slots only when the sublist has at least three entries.
     */
    public final void bindThreeImageVideo(ThreeImageVideoViewHolder vh, int position) {
        final NewsItems mNewsItem = mNewsList.get(position);

        // With two or fewer entries nothing is rebound, so a recycled holder keeps the previous
        // row's thumbnails and titles.
        if (mNewsItem.sublist != null && mNewsItem.sublist.size() > 2) {
            bindThumbnailItem(mNewsItem.sublist.get(0), vh.mThumbImage1, vh.mTextView1, position);
            bindThumbnailItem(mNewsItem.sublist.get(1), vh.mThumbImage2, vh.mTextView2, position);
            bindThumbnailItem(mNewsItem.sublist.get(2), vh.mThumbImage3, vh.mTextView3, position);
        }
    }

    /**
     * The ad view always comes from item 0, whatever position this holder has.
     */
    public final void bindTopAd(TopAdsViewHolder vh, int position) {
        if (TopAdsViewHolder.getTopAdsLayout(vh) != null && bIsHideTopAd) {
            // When the first item has no ad view, the layout is hidden even though showing was
            // requested.
            if (mNewsList.get(0).publisherAdView != null) {
                TopAdsViewHolder.getTopAdsLayout(vh).removeAllViews();
                TopAdsViewHolder.getTopAdsLayout(vh).setVisibility(View.VISIBLE);
                // A view can have only one parent, so the ad is first removed from any previous
                // parent; addView would otherwise throw IllegalStateException.
                if (mNewsList.get(0).publisherAdView != null && mNewsList.get(0).publisherAdView.getParent() != null)
                    ((ViewGroup) mNewsList.get(0).publisherAdView.getParent()).removeView(mNewsList.get(0).publisherAdView);
                TopAdsViewHolder.getTopAdsLayout(vh).addView(mNewsList.get(0).publisherAdView);
            } else
                TopAdsViewHolder.getTopAdsLayout(vh).setVisibility(View.GONE);
        } else
            TopAdsViewHolder.getTopAdsLayout(vh).setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mNewsList != null ? mNewsList.size() : 0;
    }

    // Maps each item to the id of the layout type used to bind it.
    @Override
    public int getItemViewType(int position) {

        // Order matters: a "W" viewTypeNW wins first, then itemViewType, then contentType. A
        // position past the end, or an item with null contentType and no matching itemViewType,
        // gives TYPE_CONTENT.
        if (mNewsList != null && position < mNewsList.size()) {
            NewsItems mNewsItem = mNewsList.get(position);

            // isItemNeedsToBeHidden reads contentType, so "W" items must carry one. A "W" item
            // that is hidden goes on to the checks below.
            if (mNewsItem != null && !TextUtils.isEmpty(mNewsItem.viewTypeNW) && mNewsItem.viewTypeNW.equalsIgnoreCase("W") && !isItemNeedsToBeHidden(mNewsItem))
                return TYPE_WEBPAGE_NEWS;


            // itemViewType holds the election widget kinds; an unknown value falls through to the
            // contentType switch.
            if (mNewsItem.itemViewType != null) {
                switch (mNewsItem.itemViewType) {
                    case "personalities":
                        return TYPE_PERSONALITIES;

                    case "mapsHP":
                        return TYPE_MAPS;

                    // Every branch for "dtypeHP" returns TYPE_DTYPE_HP, so the section title does
                    // not change the result.
                    case "dtypeHP":
                        if (mSecTitle.equalsIgnoreCase("Zero Fill Shadow"))
                            return TYPE_DTYPE_HP;
                        else if (mSecTitle.equalsIgnoreCase("Half Fill Shadow"))
                            return TYPE_DTYPE_HP;
                        else if (mSecTitle.equalsIgnoreCase("Full Fill Shadow"))
                            return TYPE_DTYPE_HP;
                        return TYPE_DTYPE_HP;

                    case "dtypestate":
                        return TYPE_DTYPE;


                }
            }

            // contentType picks the widget or ad layout; unknown strings give TYPE_CONTENT.
            if (mNewsList.get(position).contentType != null) {
                switch (mNewsList.get(position).contentType) {
                    case "trending":
                        return TYPE_NEWS_TRENDING;
                    case "webpage_news":
                        // A webpage_news item hidden for a premium user breaks out of the switch
                        // and reaches the TYPE_NUMBER_LIST return below.
                        if (!isItemNeedsToBeHidden(mNewsItem)) {
                            return TYPE_WEBPAGE_NEWS;
                        }
                        break;
                    case "taboola_ad_item":
                        return TYPE_TABOOLA_AD_ITEM;
                    case "taboola_ad_bottom":
                        return VIEW_TYPE_TABOOLA;
                    case "top_ad_DFP":
                        return TYPE_TOP_ADS_DFP;
                    case "top_ad":
                        return TYPE_TOP_ADS;
                    case "discoverwidget":
                        return TYPE_DISCOVERY;
                    case "_cricket":
                        return TYPE_CRICKET_WIDGET;
                    // A DFP item that holds a native content ad uses the content-ad layout; any
                    // other uses the app-install layout.
                    case "dfp_ad_item":
                        if (mNewsList.get(position).nativeContentAd != null)
                            return TYPE_NATIVE_CONTENT_DFP_AD;
                        else
                            return TYPE_APP_INSTALL_DFP_AD;
                    case "dfp_list_ad_item":
                        return TYPE_DFP_LIST_AD_ITEM;
                    // A big image whose type is livetv or video and that has a mediaFilePath
                    // becomes an inline video row instead.
                    case "big_image":
                        if (mNewsList.get(position).type != null && (mNewsList.get(position).type.equalsIgnoreCase("livetv") || mNewsList.get(position).type.equalsIgnoreCase("video")) && !TextUtils.isEmpty(mNewsList.get(position).mediaFilePath))
                            return TYPE_INLINE_VIDEO;
                        return TYPE_BIG_IMAGE;
                    case "twonhalfimage":
                        return TYPE_TWONHALFIMAGE;
                    case "oneplustwo":
                        return TYPE_ONEPLUSTWO;
                    case "threeimage":
                        return TYPE_THREE_IMAGE;
                    case "categorylist":
                        return TYPE_CATEGORIES;
                    case "numberlist":
                        // "numberlist" breaks out of the switch on purpose, so it reaches the
                        // return below.
                        break;
                    case "storylist":
                        return TYPE_STORY_LIST;
                    case "featured":
                        return TYPE_FEATURED_WIDGET;
                    case "slidertype":
                        return TYPE_SLIDER;
                    case "breakingWidget":
                        return TYPE_BREAKING_NEWS;
                    case "webstories":
                        return TYPE_WEB_STORIES;
                    case "minidtype":
                        return TYPE_MINI_D_TYPE;
                    case "twoimage":
                        return TYPE_TWOIMAGE;
                    case "hiddenlist":
                        return TYPE_LATEST_STORY;
                    default:
                        return TYPE_CONTENT;
                }

                // Reached only through a case that breaks.
                return TYPE_NUMBER_LIST;
            }
        }
        // Default for a null list, a position past the end, or an item with no contentType.
        return TYPE_CONTENT;
    }

    /**
     * Sets the icon, makes it visible and removes padding, the opposite of setPlaceholderImage's
     * 10 px.
     */
    private void setImageResourceSafely(ImageView imageView, int resourceId) {
        try {
            imageView.setImageResource(resourceId);
            imageView.setVisibility(View.VISIBLE);
            imageView.setPadding(0, 0, 0, 0);
        } catch (Exception e) {
            // On any exception the catch tries setImageResource again alone, leaving visibility
            // and padding as they were.
            imageView.setImageResource(resourceId);
        }
    }

    //region News
    // External feeds load their items from morelink before the widget is bound.
    public final void bindExternalNewsWidget(ExternalNewsWidgetHolder holder, int position) {
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {
            // The callback captures position from this bind. If the holder or the item at that
            // index changes before the response arrives, the result is dropped.
            final NewsItems boundItem = mNewsList.get(position);
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItemsList) {
                    try {
                        if (holder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                            return;
                        }
                        // getNewsList is one of five static accessors that all return the same
                        // mNewsList.
                        if (getNewsList(NewsListAdapter.this) != null && getNewsList(NewsListAdapter.this).size() > 0 && getNewsList(NewsListAdapter.this).get(position).sublist != null && getNewsList(NewsListAdapter.this).get(position).sublist.size() > 0) {
                            getNewsList(NewsListAdapter.this).get(position).sublist.clear();
                        }
                        if (newsItemsList != null && newsItemsList.size() > 0) {
                            if (getNewsList(NewsListAdapter.this) != null && getNewsList(NewsListAdapter.this).size() > 0) {
                                getNewsList(NewsListAdapter.this).get(position).sublist.addAll(newsItemsList);
                                bindTrendingWidget(holder, position);
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        System.out.println("The index you have entered is invalid");
                        CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + getNewsList(NewsListAdapter.this).size() + " Throwable : " + e.getMessage());
                    }
                }

                @Override
                public void onError(Exception e) {
                    // onError only logs. An external row that has never bound keeps whatever its
                    // recycled holder last showed.
                    CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + getNewsList(NewsListAdapter.this).size() + " Throwable : " + e.getMessage());
                }
            });
        } else {
            bindTrendingWidget(holder, position);
        }
    }

    //endregion

    //region Two Image
    public final void bindTwoImageNewsWidget(TwoImageWidgetHolder holder, int position) {
        // Same external test and fetch shape as the other widgets; on success the two-image inner
        // list is rebound.
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {
            final NewsItems boundItem = mNewsList.get(position);
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItemsList) {
                    try {
                        if (holder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                            return;
                        }
                        if (getNewsList(NewsListAdapter.this).get(position).sublist != null && getNewsList(NewsListAdapter.this).get(position).sublist.size() > 0) {
                            getNewsList(NewsListAdapter.this).get(position).sublist.clear();
                        }
                        if (newsItemsList != null && newsItemsList.size() > 0) {
                            getNewsList(NewsListAdapter.this).get(position).sublist.addAll(newsItemsList);
                            bindTwoImageWidget(holder, position);
                        }
                    } catch (Exception e) {
                        System.out.println("The index you have entered is invalid");
                        CrashlyticsHandler.Companion.getInstance().logCrash("setTwoImageNewsWidget on error external news link");
                    }
                }

                @Override
                public void onError(Exception e) {
                    CrashlyticsHandler.Companion.getInstance().logCrash("setTwoImageNewsWidget on error external news link");
                }
            });
        } else {
            bindTwoImageWidget(holder, position);
        }
    }

    /**
     * Hides a webpage_news item only when the user is subscribed and the item enables hiding for
     * premium users. All other items are shown.
     */
    public boolean isItemNeedsToBeHidden(NewsItems item) {
        // contentType is read without a null check, so any item passed here must carry one.
        if (item.contentType.equalsIgnoreCase("webpage_news")) {

            // Reads the subscription flag from the application context, so the result can change
            // between calls if the user subscribes.
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && item.isHideForPremiumEnabled()) {
                LogUtils.LOGE("NewsListAdapter", "TYPE_NEWS_WEBPAGE HIDDEN");
                return true;
            }

        }

        return false;
    }

    //endregion

    //region TwoNHalfImage
    public final void bindTwoHalfImageNewsWidget(TwoHalfImageWidgetHolder holder, int position) {
        // Same external fetch shape; on success the two-and-a-half image inner list is rebound.
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {
            final NewsItems boundItem = mNewsList.get(position);
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItemsList) {
                    try {
                        if (holder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                            return;
                        }
                        if (getNewsList(NewsListAdapter.this).get(position).sublist != null && getNewsList(NewsListAdapter.this).get(position).sublist.size() > 0) {
                            getNewsList(NewsListAdapter.this).get(position).sublist.clear();
                        }
                        if (newsItemsList != null && newsItemsList.size() > 0) {
                            getNewsList(NewsListAdapter.this).get(position).sublist.addAll(newsItemsList);
                            bindTwoNHalfImageWidget(holder, position);
                        }
                    } catch (Exception e) {
                        System.out.println("The index you have entered is invalid");
                        CrashlyticsHandler.Companion.getInstance().logCrash("setTwoNHalfImageNewsWidget on error external news link");
                    }
                }

                @Override
                public void onError(Exception e) {
                    CrashlyticsHandler.Companion.getInstance().logCrash("setTwoNHalfImageNewsWidget on error external news link");
                }
            });
        } else {
            bindTwoNHalfImageWidget(holder, position);
        }
    }

    //endregion

    //region WebPage
    @SuppressLint("ClickableViewAccessibility")
    public final void bindWebPageClickListeners(WebPageHolder holder, int position) {
        // With inline links on, the routing WebViewClient handles link taps and the click
        // listeners are cleared. With them off, taps go to the click listener on the button, the
        // web view and the row, and the basic client lets links load inside the web view. Both
        // cases keep the touch listener.
        if (mNewsList.get(position).isInlineLinkEnabled()) {
            WebPageHolder.enableInlineLink(holder);
            holder.webView.setOnTouchListener(holder.onTouchListener);
            holder.transparentButton.setOnClickListener(null);
            holder.webView.setOnClickListener(null);

        } else {
            // The row listener is set only in this branch, so a recycled holder that last showed
            // an inline-link row keeps a null click on its button and web view but its old row
            // listener.
            holder.transparentButton.setOnClickListener(holder.onClickListener);
            holder.webView.setOnClickListener(holder.onClickListener);
            holder.webView.setOnTouchListener(holder.onTouchListener);
            WebPageHolder.disableInlineLink(holder);
            holder.itemView.setOnClickListener(holder.onClickListener);
        }
    }

    /**
     * Sets the row's minimum height, configures and clears the web view, tags the views with the
     * position, loads the link, and shows the title in the top or bottom text.
     */
    public final void bindWebPageContent(WebPageHolder holder, int position) {
        setMinimumCellHeight(holder.itemView, mNewsList.get(position).height);

        // JavaScript is turned on for every web page row.
        holder.webView.getSettings().setJavaScriptEnabled(true);
        // clearCache(true) empties the resource cache shared by every WebView in the app, not only
        // this row's.
        holder.webView.clearCache(true);
        holder.webView.clearHistory();
        // Only livetvhtml rows get hardware layers, no caching, DOM storage, a chrome client and
        // zoom and wide-viewport settings. None of these are reset, so a web view recycled from a
        // livetvhtml row keeps them.
        if (!TextUtils.isEmpty(mNewsList.get(position).applink) && mNewsList.get(position).applink.equalsIgnoreCase("livetvhtml")) {
            // setMixedContentMode exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            holder.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            holder.webView.getSettings().setAppCacheEnabled(false);
            holder.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            holder.webView.getSettings().setAllowContentAccess(true);
            holder.webView.getSettings().setDatabaseEnabled(true);
            holder.webView.getSettings().setDomStorageEnabled(true);
            holder.webView.setWebChromeClient(new WebChromeClient());
            holder.webView.getSettings().setSupportZoom(true);
            holder.webView.getSettings().setUseWideViewPort(true);
            holder.webView.setVerticalScrollBarEnabled(false);
        }
        // The same position tag on the row, the button and the web view is what the click, touch
        // and URL-routing handlers read back.
        holder.itemView.setTag(position);
        holder.transparentButton.setTag(position);
        holder.webView.setTag(position);

        holder.cardLayout.setVisibility(View.VISIBLE);
        holder.webView.setVisibility(View.VISIBLE);

        // In night mode dm=1 is added once. The new link is stored back on the item, and the
        // contains checks stop a second append on rebind. Example: "p" becomes "p?dm=1", and
        // "p?a=1" becomes "p?a=1&dm=1".
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1") && (mNewsList.get(position).link != null)
                && !mNewsList.get(position).link.contains("?dm=1") && !mNewsList.get(position).link.contains("&dm=1")) {
            if ((mNewsList.get(position).link).contains("?")) {
                mNewsList.get(position).link = mNewsList.get(position).link + "&dm=1";
            } else {
                mNewsList.get(position).link = mNewsList.get(position).link + "?dm=1";
            }
        }
        // The WebView loads the link asynchronously; the page shows after this method returns.
        holder.webView.loadUrl(mNewsList.get(position).link);
        LogUtils.LOGD(mNewsList.get(position).title_position + mNewsList.get(position).getTitle() + "Custom Widget ***** ", mNewsList.get(position).link);
        // "top" shows the title above, centred; "left" shows it above, left-aligned; any other
        // value, or none, shows it in the bottom text.
        if (!TextUtils.isEmpty(mNewsList.get(position).title_position) && (mNewsList.get(position).title_position.equalsIgnoreCase("top") ||
                mNewsList.get(position).title_position.equalsIgnoreCase("left"))) {
            WebPageHolder.getWebPageTitle(holder).setGravity(mNewsList.get(position).title_position.equalsIgnoreCase("top") ? Gravity.CENTER : Gravity.LEFT);
            WebPageHolder.getWebPageTitle(holder).setVisibility(View.VISIBLE);
            WebPageHolder.getWebPageSubtitle(holder).setVisibility(View.GONE);
            WebPageHolder.getWebPageTitle(holder).setText(mNewsList.get(position).getTitle());
        } else {
            WebPageHolder.getWebPageTitle(holder).setVisibility(View.GONE);
            WebPageHolder.getWebPageSubtitle(holder).setVisibility(View.VISIBLE);
            WebPageHolder.getWebPageSubtitle(holder).setText(mNewsList.get(position).getTitle());
        }
    }

    //endregion

    //region BreakingWidget
    public final void bindBreakingWidget(BreakingViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // The adapter is rebuilt when the holder has none, or when its current adapter's list
        // does not equal this item's sublist.
        if (holder.mBreakingNewsList.getAdapter() == null || (holder.mBreakingNewsList.getAdapter() != null && !((BreakingWidgetAdapter) holder.mBreakingNewsList.getAdapter()).getBreakingNewsList().equals(mNewsList.get(position).sublist))) {
            holder.mBreakingNewsList.setAdapter(new BreakingWidgetAdapter(mNewsList.get(position).sublist, holder.mOnSubItemClickListener, mActivity, mShouldHideTitleElection, mHistoryDataElection, mPersonalitiesTitle, mDtypeParams, mNewsList));
            holder.mBreakingNewsList.requestTransparentRegion(holder.mBreakingNewsList);
        }
        // With two or more entries the list gets 16 px of side padding that items can scroll
        // under, plus one spacing decoration. The count check stops a new decoration being added
        // on each rebind. A holder later given a single-entry row keeps that padding.
        if (mNewsList.get(position).sublist.size() > 1) {
            holder.mBreakingNewsList.setClipToPadding(false);
            holder.mBreakingNewsList.setPadding(16, 0, 16, 0);
            if (holder.mBreakingNewsList.getItemDecorationCount() == 0)
                holder.mBreakingNewsList.addItemDecoration(new SpaceItemDecoration(10));
        }
    }

    //endregion

    public final void bindCategoryListWidget(String widgetType, CategoryListHolder holder, int position) {
        // Both branches compare the new sublist with the current inner adapter's list and replace
        // the adapter only when they differ. The cast assumes the current adapter is of the kind
        // this holder type was built for.
        if (widgetType.equalsIgnoreCase("CategoryList-widget")) {
            holder.itemView.setTag(position);
            if (holder.mCategoryListRecyclerView.getAdapter() == null || (holder.mCategoryListRecyclerView.getAdapter() != null && !((CategoryListWidgetAdapter) holder.mCategoryListRecyclerView.getAdapter()).getNumberListList().equals(mNewsList.get(position).sublist))) {
                holder.mCategoryListRecyclerView.setAdapter(new CategoryListWidgetAdapter(mNewsList.get(position).sublist, mNewsList.get(position).morelink, holder.mOnSubItemClickListener, mActivity));
                holder.mCategoryListRecyclerView.requestTransparentRegion(holder.mCategoryListRecyclerView);
                holder.mCategoryListRecyclerView.setNestedScrollingEnabled(false);
            }
        } else if (widgetType.equalsIgnoreCase("Discovery-widget")) {
            holder.itemView.setTag(position);
            if (holder.mCategoryListRecyclerView.getAdapter() == null || (holder.mCategoryListRecyclerView.getAdapter() != null && !((DiscoveryWidgetAdapter) holder.mCategoryListRecyclerView.getAdapter()).getNumberListList().equals(mNewsList.get(position).sublist))) {
                holder.mCategoryListRecyclerView.setAdapter(new DiscoveryWidgetAdapter(mNewsList.get(position).sublist, mNewsList.get(position).morelink, holder.mOnSubItemClickListener, mActivity));
                holder.mCategoryListRecyclerView.requestTransparentRegion(holder.mCategoryListRecyclerView);
                holder.mCategoryListRecyclerView.setNestedScrollingEnabled(false);
            }
        }

        // The title is hidden when it is empty.
        if (!TextUtils.isEmpty(mNewsList.get(position).title)) {
            holder.mCategoryListTitle.setVisibility(View.VISIBLE);
            holder.mCategoryListTitle.setText(mNewsList.get(position).title);
        } else {
            holder.mCategoryListTitle.setVisibility(View.GONE);
        }

        // The "more" link shows only when there is a sectionlink; its text comes from moretext.
        if (!TextUtils.isEmpty(mNewsList.get(position).sectionlink)) {
            holder.mTrendingMoreTextView.setVisibility(View.VISIBLE);
            holder.mTrendingMoreTextView.setText(mNewsList.get(position).moretext);
        } else {
            holder.mTrendingMoreTextView.setVisibility(View.GONE);
        }
        // The listener captures this bind's position and is replaced on every bind.
        holder.mTrendingMoreTextView.setOnClickListener(view -> NewsListAdapter.this.openCategorySection(position, view));
    }

    /**
     * Each case casts holder to the class that onCreateViewHolder builds for the same type, so the
     * two switches must stay in step. The type is worked out again here from the item's current
     * fields.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewsItems newsItem = mNewsList.get(position);

        // getItemViewType runs again here; if an item's fields change after its holder was
        // created, the cast below can fail.
        switch (getItemViewType(position)) {
            case TYPE_TOP_ADS_DFP: {
                AdsHolder adsHolder = (AdsHolder) holder;
                // The top DFP banner loads only while the adapter is marked visible; otherwise the
                // holder is left as it was.
                if (isVisible)
                    adsHolder.loadTopAds(mNewsList.get(position).displayAds, mNewsList.get(position).getPubMaticListAdUrl());
                break;
            }
            case TYPE_TOP_ADS:
                bindTopAd((TopAdsViewHolder) holder, position);
                break;
            case TYPE_NEWS_TRENDING:
                bindExternalNewsWidget((ExternalNewsWidgetHolder) holder, position);
                break;
            case TYPE_BREAKING_NEWS:
                bindBreakingItem((BreakingViewHolder) holder, position);
                break;
            case TYPE_BIG_IMAGE:
                bindBigImageHolder((BigImageViewHolder) holder, position);
                break;
            case TYPE_WEBPAGE_NEWS: {
                WebPageHolder webViewHolder = (WebPageHolder) holder;
                bindWebPageClickListeners(webViewHolder, position);
                bindWebPageContent(webViewHolder, position);
                break;
            }
            case TYPE_TABOOLA_AD_ITEM:
                ((TaboolaItemHolder) holder).setTaboolaAdsInNewsList(newsItem, position, mContext, mSecTitle);
                break;
            case TYPE_NATIVE_CONTENT_DFP_AD:
                ((NativeContentDFPItemHolder) holder).populateContentAdView(newsItem, position);
                break;
            case TYPE_APP_INSTALL_DFP_AD:
                ((AppInstallDfpAdHolder) holder).populateAppInstallAdView(newsItem, position);
                break;
            case TYPE_NUMBER_LIST:
                setNumberListNewsWidget((NumberListHolder) holder, position);
                break;
            case TYPE_TWOIMAGE:
                bindTwoImageNewsWidget((TwoImageWidgetHolder) holder, position);
                break;
            case TYPE_TWONHALFIMAGE:
                bindTwoHalfImageNewsWidget((TwoHalfImageWidgetHolder) holder, position);
                break;
            case TYPE_DTYPE: {
                ResultsViewHolder resultsViewHolder = (ResultsViewHolder) holder;
                // The item's statusCode is stored in a static field on the application class
                // before the election holder binds.
                NdtvApplication.statusColor = newsItem.statusCode;
                resultsViewHolder.setRelatedData(newsItem, mShouldHideTitleElection, position);
                break;
            }
            case TYPE_PERSONALITIES:
                ((PersonalitesWidgetVIewHolder) holder).setRelatedData(newsItem, mShouldHideTitleElection, newsItem.getTitle(), position);
                break;
            case TYPE_ONEPLUSTWO:
                setOnePlusTwoWidget((OnePlusTwoHolder) holder, position);
                break;
            case VIEW_TYPE_TABOOLA:
                bindTaboolaAd((PhotoVideoAdsItemHolder) holder, mNewsList.get(position), position);
                break;
            case TYPE_CATEGORIES:
                setCategoryListNewsWidget("CategoryList-widget", (CategoryListHolder) holder, position);
                break;
            case TYPE_THREE_IMAGE:
                bindThreeImageVideo((ThreeImageVideoViewHolder) holder, position);
                break;
            case TYPE_DISCOVERY:
                setCategoryListNewsWidget("Discovery-widget", (CategoryListHolder) holder, position);
                break;
            case TYPE_STORY_LIST:
                setStoryListWidgetData((StoryListWidgetHolder) holder, position);
                break;
            case TYPE_DTYPE_HP: {
                DTypeSVGResultsViewHolder svgResultsViewHolder = (DTypeSVGResultsViewHolder) holder;
                NdtvApplication.statusColor = newsItem.statusCode;
                svgResultsViewHolder.bindData(mNewsList.get(position), mShouldHideTitleElection);
                break;
            }
            case TYPE_MINI_D_TYPE: {
                MiniDTypeWidgetViewHolder miniDTypeViewHolder = (MiniDTypeWidgetViewHolder) holder;
                // bindHolder receives defaultPartyIconUrl and partyIconUrl in the header_text and
                // header_text_color parameters.
                MiniDTypeWidgetViewHolder.bindHolder(miniDTypeViewHolder, miniDTypeViewHolder, position, defaultPartyIconUrl, partyIconUrl);
                break;
            }
            case TYPE_MAPS: {
                NativeMapsViewHolder mapsViewHolder = (NativeMapsViewHolder) holder;
                // The map data is fetched first, then the item's related data is set on the same
                // holder.
                mapsViewHolder.fetchMapData(newsItem.dataList, mSecTitle, partyColorUrl, defaultPartyColor, statesUrl);
                mapsViewHolder.setRelatedData(newsItem);
                break;
            }
            case TYPE_DTYPE_HP_SHADOW: {
                DTypeSVGResultsViewHolderShadows shadows = (DTypeSVGResultsViewHolderShadows) holder;
                NdtvApplication.statusColor = newsItem.statusCode;
                shadows.bindData(mNewsList.get(position));
                break;
            }
            case TYPE_SLIDER:
                SliderWidgetKt.setData((SliderHolder) holder, mNewsList.get(position), mOnClickOfNewsWidget_trending);
                break;
            case TYPE_INLINE_VIDEO: {
                InlineVideoViewHolder inlineVideoViewHolder = (InlineVideoViewHolder) holder;
                // The item is given to the holder on every bind, whether or not it then plays.
                inlineVideoViewHolder.setNewsItem(mNewsList.get(position));
                if (isVisible) {
                    // onVisible and the store into inlinePlayer run under the adapter's monitor.
                    synchronized (this) {
                        inlineVideoViewHolder.onVisible();
                        inlinePlayer = inlineVideoViewHolder.getPlayer();
                    }
                } else {
                    // When not visible, only the last stored player is released, which may belong
                    // to another row.
                    if (inlinePlayer != null) {
                        inlinePlayer.release();
                    }
                }
                break;
            }
            case TYPE_FEATURED_WIDGET: {
                FeaturedHolder featuredHolder = (FeaturedHolder) holder;
                featuredHolder.setData(featuredHolder, mNewsList.get(position), mOnClickOfNewsWidget_trending);
                break;
            }
            case TYPE_WEB_STORIES: {
                WebStoriesViewHolder webStoriesViewHolder = (WebStoriesViewHolder) holder;
                webStoriesViewHolder.bindItem(position, webStoriesViewHolder);
                break;
            }
            case TYPE_DFP_LIST_AD_ITEM:
                ((DfpListAdItemHolder) holder).loadDfpAdsInList(mContext, position, newsItem.getDfpListAdUrl(), newsItem.getPubMaticListAdUrl());
                break;
            case TYPE_CRICKET_WIDGET:
                ((CricketWidgetViewHolder) holder).setData(mNewsList.get(position), mNavTitle, mSecTitle, mInLineClickListener);
                break;
            case TYPE_LATEST_STORY: {
                LatestStoryHolder latestStoryHolder = (LatestStoryHolder) holder;
                latestStoryHolder.setData(mContext, mSecTitle, latestStoryHolder, mNewsList.get(position), mNewsList, mOnClickOfNewsWidget_trending);
                break;
            }
            default:
                // Every type without its own case binds through FallbackHolder, matching the
                // default in onCreateViewHolder.
                bindTaggedNewsItem((FallbackHolder) holder, position);
                break;
        }
    }

    /**
     * Every layout is inflated with attachToRoot false, because RecyclerView adds the row view
     * itself.
     */
    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TOP_ADS_DFP:
                // Some types share layouts: trending and web stories both use
                // fragment_news_trending, and category and discovery both use
                // fragment_news_categorylist, with a type string that picks the layout manager.
                return new TopAdsDfpViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.top_ads_dfp_layout, parent, false), null);
            case TYPE_DFP_LIST_AD_ITEM:
                return new DfpListAdItemHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.dfp_listing_ad, parent, false));
            case TYPE_TOP_ADS:
                return new TopAdsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.top_ads_layout, parent, false));
            case TYPE_NEWS_TRENDING:
                // ExternalNewsWidgetHolder sets up its horizontal list, snap helper and touch
                // listener once, here, at creation.
                return new ExternalNewsWidgetHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_trending, parent, false));
            case TYPE_BREAKING_NEWS:
                return new BreakingViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_widget, parent, false));
            case TYPE_BIG_IMAGE:
                return new BigImageViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.big_img_layout, parent, false));
            case TYPE_WEBPAGE_NEWS:
                return new WebPageHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.webpage_layout, parent, false));
            case TYPE_TABOOLA_AD_ITEM:
                return new TaboolaItemHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.taboola_ad_item, parent, false), this);
            case TYPE_NATIVE_CONTENT_DFP_AD:
                // The root view of these ad layouts must be a NativeAdView for this cast.
                NativeAdView nativeContentView = (NativeAdView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_contnet_dfp_ad, parent, false);
                return new NativeContentDFPItemHolder(nativeContentView);
            case TYPE_APP_INSTALL_DFP_AD:
                NativeAdView appInstallView = (NativeAdView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_install_dfp_ad, parent, false);
                return new AppInstallDfpAdHolder(appInstallView);
            case TYPE_NUMBER_LIST:
                return new NumberListHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_numberlist, parent, false));
            case TYPE_TWOIMAGE:
                return new TwoImageWidgetHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_twoimage, parent, false));
            case TYPE_TWONHALFIMAGE:
                return new TwoHalfImageWidgetHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_twonhalfimage, parent, false));
            case TYPE_DTYPE:
                return new ResultsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_view_results, parent, false), null, mItemClickListner, mHistoryDataElection, mActivity, mDtypeParams, 0);
            case TYPE_PERSONALITIES:
                return new PersonalitesWidgetVIewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.personalities_widget_item_view, parent, false), null, mItemClickListner);
            case TYPE_ONEPLUSTWO:
                return new OnePlusTwoHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.new_item_1_plus_2, parent, false));
            case VIEW_TYPE_TABOOLA:
                return new PhotoVideoAdsItemHolder(
                        LayoutInflater.from(parent.getContext()).
                                inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false),
                        this
                );
            case TYPE_CATEGORIES:
                // The type string fixes the layout manager for the life of this holder, so
                // category and discovery holders are not swapped with each other.
                return new CategoryListHolder("CategoryList-widget", LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_categorylist, parent, false));
            case TYPE_THREE_IMAGE:
                return new ThreeImageVideoViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_widget_threeimage, parent, false));
            case TYPE_DISCOVERY:
                return new CategoryListHolder("Discovery-widget", LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_categorylist, parent, false));
            case TYPE_STORY_LIST:
                return new StoryListWidgetHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.layout_story_list, parent, false));
            case TYPE_DTYPE_HP:
                return new DTypeSVGResultsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_view_svg_dtype, parent, false), null, mItemClickListner, mHistoryDataElection, mActivity, mDtypeParams, onAnimationStateChangeListener);
            case TYPE_MINI_D_TYPE:
                return new MiniDTypeWidgetViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.layout_item_mini_d_type, parent, false), onMiniDTypeClickListener);
            case TYPE_MAPS:
                return new NativeMapsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_view_native_map, parent, false), mItemClickListner);
            case TYPE_DTYPE_HP_SHADOW:
                return new DTypeSVGResultsViewHolderShadows(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_view_svg_dtype_shadows, parent, false), null, mItemClickListner, mHistoryDataElection, mActivity, mDtypeParams);
            case TYPE_SLIDER:
                return new SliderHolder(parent);
            case TYPE_INLINE_VIDEO:
                // The binding classes inflate with mContext rather than with the parent's context.
                ItemInlineVideoViewBinding binding = ItemInlineVideoViewBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new InlineVideoViewHolder(mContext, binding);
            case TYPE_FEATURED_WIDGET:
                return new FeaturedHolder(parent);
            case TYPE_CRICKET_WIDGET:
                ViewCricketWidgetBinding viewCricketWidgetBinding = ViewCricketWidgetBinding.inflate(LayoutInflater.from(mContext), parent, false);
                return new CricketWidgetViewHolder(mContext, viewCricketWidgetBinding);
            case TYPE_LATEST_STORY:
                return new LatestStoryHolder(parent);
            case TYPE_WEB_STORIES:
                return new WebStoriesViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.fragment_news_trending, parent, false), mOnClickOfNewsWidget_trending);
            default:
                // Any type without its own case gets the fallback news row.
                return new FallbackHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.news_list_item, parent, false));
        }
    }

    /**
     * Performs the click on the native custom-format ad for the given asset id; a null ad does
     * nothing.
     */
    @Override
    public void onDFBAdItemClicked(NativeCustomFormatAd mNativeCustomFormatAd, String adId) {
        if (mNativeCustomFormatAd != null) {
            mNativeCustomFormatAd.performClick(adId);
        }
    }

    /**
     * Reports an ad tap as an ordinary item click for the row at position, with a null view and
     * the ad url as the link.
     */
    @Override
    public void onTaboolaAdClicked(int position, int positionId, String url) {
        try {
            // The null check on get(position) does not cover an index past the end; that exception
            // falls to the catch, which prints it.
            if (mNewsList != null && mNewsList.size() > 0 && mNewsList.get(position) != null) {
                if (mItemClickListner != null) {
                    mItemClickListner.onItemClicked(position, mNewsList.get(position).id, null, url);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inline video starts when its row attaches and stops on detach. Release happens only when the
     * row is recycled, so a row that detaches and attaches again without being recycled can play
     * again.
     */
    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull @NotNull RecyclerView.ViewHolder holder) {
        if (holder instanceof InlineVideoViewHolder) {
            InlineVideoViewHolder viewHolder = (InlineVideoViewHolder) holder;
            viewHolder.play();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // The base call runs first, then web-stories rows clear their running animation and inline
        // video rows stop.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof WebStoriesViewHolder) {
            ((WebStoriesViewHolder) holder).clearAnimation();
        } else if (holder instanceof InlineVideoViewHolder) {
            InlineVideoViewHolder viewHolder = (InlineVideoViewHolder) holder;
            viewHolder.stop();
        }
    }

    /**
     * Recycling is where the inline player is freed, because a recycled holder will be bound to a
     * different item.
     */
    @Override
    public void onViewRecycled(@androidx.annotation.NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // The release comes after the base call.
        if (holder instanceof InlineVideoViewHolder) {
            InlineVideoViewHolder viewHolder = (InlineVideoViewHolder) holder;
            viewHolder.release();
        }
        // Doubly sure to make our edit text not have focus.
        if (holder.itemView.hasFocus()) {
            holder.itemView.clearFocus();
            // If the focused view is an edit text, hide the keyboard.
            if (holder.itemView instanceof EditText) {
                InputMethodManager imm =
                        (InputMethodManager) holder.itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(holder.itemView.getWindowToken(), 0);
            }
        }
    }

    /**
     * Swaps the inner adapter only when the sublist differs by List.equals, which compares entries
     * one by one with NewsItems.equals.
     */
    public final void bindNumberListHolder(NumberListHolder lhv, final int position) {
        lhv.itemView.setTag(position);

        // The short-circuit on null means the cast runs only when an adapter is already set.
        if (lhv.getNumberRecyclerView().getAdapter() == null || !((NumberListWidgetAdapter) lhv.getNumberRecyclerView().getAdapter()).getNumberListList().equals(mNewsList.get(position).sublist)) {
            lhv.getNumberRecyclerView().setAdapter(new NumberListWidgetAdapter(mNewsList.get(position).sublist, mNewsList.get(position).morelink, lhv.getNumberClickListener(), mActivity));
            lhv.getNumberRecyclerView().requestTransparentRegion(lhv.getNumberRecyclerView());
            lhv.getNumberRecyclerView().setNestedScrollingEnabled(false);
        }
        // An empty title hides the header.
        if (!TextUtils.isEmpty(mNewsList.get(position).getTitle())) {
            lhv.getNumberListTitle().setVisibility(View.VISIBLE);
            lhv.getNumberListTitle().setText(mNewsList.get(position).getTitle());
        } else {
            lhv.getNumberListTitle().setVisibility(View.GONE);
        }

        // The "more" link needs a sectionlink; its text comes from moretext.
        if (!TextUtils.isEmpty(mNewsList.get(position).sectionlink)) {
            lhv.getTrendingMoreTextView().setVisibility(View.VISIBLE);
            lhv.getTrendingMoreTextView().setText(mNewsList.get(position).moretext);
        } else {
            lhv.getTrendingMoreTextView().setVisibility(View.GONE);
        }
        // The listener captures this bind's position.
        lhv.getTrendingMoreTextView().setOnClickListener(v -> this.openNumberSection(position, v));
    }

    /**
     * Fills up to three slots from sublist entries 0 to 2. Photo widgets try fullimage, then
     * story_image, then thumb_image; video widgets use media_fullImage; other widgets try
     * story_image, then thumb_image. "-" counts as empty. A missing second or third entry makes
     * its slot INVISIBLE, which keeps its space in the layout.
     */
    public final void bindOneAndTwoImageHolder(OnePlusTwoHolder onePlusTwoHolder, int pos) {
        onePlusTwoHolder.itemView.setTag(pos);
        if (!TextUtils.isEmpty(mNewsList.get(pos).getTitle())) {
            onePlusTwoHolder.getTitle2().setVisibility(View.VISIBLE);
            onePlusTwoHolder.getTitle2().setText(UiUtil.getFromHtml(mNewsList.get(pos).title));
        } else {
            onePlusTwoHolder.getTitle2().setVisibility(View.GONE);
        }
        // With a null or empty sublist, the first slot's title and image keep what the recycled
        // holder last showed.
        if (mNewsList.get(pos).sublist != null && mNewsList.get(pos).sublist.size() >= 1) {
            if (mNewsList.get(pos).sublist.get(0) != null && !TextUtils.isEmpty(mNewsList.get(pos).sublist.get(0).title)) {
                onePlusTwoHolder.getMainTitle().setVisibility(View.VISIBLE);
                onePlusTwoHolder.getMainTitle().setText(UiUtil.getFromHtml(mNewsList.get(pos).sublist.get(0).title));
            } else {
                onePlusTwoHolder.getMainTitle().setVisibility(View.GONE);
            }
            // Example: in a photo widget, an entry with fullimage "-" and story_image "s.jpg"
            // loads s.jpg.
            if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("photo")) {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(0).fullimage) ||
                        mNewsList.get(pos).sublist.get(0).fullimage.equalsIgnoreCase("-")) {
                    if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(0).story_image) ||
                            mNewsList.get(pos).sublist.get(0).story_image.equalsIgnoreCase("-")) {
                        //load thumb_image
                        urlImage = mNewsList.get(pos).sublist.get(0).thumb_image;
                    } else {
                        //load story_image
                        urlImage = mNewsList.get(pos).sublist.get(0).story_image;
                    }
                } else {
                    urlImage = mNewsList.get(pos).sublist.get(0).fullimage;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getMainImage(), urlImage, mContext);
            } else if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("video")) {
                // The video widget uses media_fullImage as given, with no "-" check.
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getMainImage(), mNewsList.get(pos).sublist.get(0).media_fullImage, mContext);
            } else {
                // Non-photo, non-video widgets never read fullimage.
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(0).story_image) ||
                        mNewsList.get(pos).sublist.get(0).story_image.equalsIgnoreCase("-")) {
                    //load thumb_image
                    urlImage = mNewsList.get(pos).sublist.get(0).thumb_image;
                } else {
                    //load story_image
                    urlImage = mNewsList.get(pos).sublist.get(0).story_image;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getMainImage(), urlImage, mContext);
            }
            // Shows the subtype label for slot 0 from the entry's nodes.
            setNodeTypeLabel(mNewsList.get(pos).sublist.get(0), onePlusTwoHolder.getByLineOnePlusTwo1());
        }
        // The second slot needs two entries, the third needs three.
        if (mNewsList.get(pos).sublist != null && mNewsList.get(pos).sublist.size() >= 2) {
            onePlusTwoHolder.getOnePlusOneLayout().setVisibility(View.VISIBLE);
            if (mNewsList.get(pos).sublist.get(1) != null && !TextUtils.isEmpty(mNewsList.get(pos).sublist.get(1).title)) {
                onePlusTwoHolder.getOnePlusOneTitle().setVisibility(View.VISIBLE);
                onePlusTwoHolder.getOnePlusOneTitle().setText(UiUtil.getFromHtml(mNewsList.get(pos).sublist.get(1).title));
            } else {
                onePlusTwoHolder.getOnePlusOneTitle().setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("photo")) {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(1).fullimage) ||
                        mNewsList.get(pos).sublist.get(1).fullimage.equalsIgnoreCase("-")) {
                    if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(1).story_image) ||
                            mNewsList.get(pos).sublist.get(1).story_image.equalsIgnoreCase("-")) {
                        //load thumb_image
                        urlImage = mNewsList.get(pos).sublist.get(1).thumb_image;
                    } else {
                        //load story_image
                        urlImage = mNewsList.get(pos).sublist.get(1).story_image;
                    }
                } else {
                    urlImage = mNewsList.get(pos).sublist.get(1).fullimage;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusOneImage(), urlImage, mContext);
            } else if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("video")) {
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusOneImage(), mNewsList.get(pos).sublist.get(1).media_fullImage, mContext);
            } else {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(1).story_image) ||
                        mNewsList.get(pos).sublist.get(1).story_image.equalsIgnoreCase("-")) {
                    //load thumb_image
                    urlImage = mNewsList.get(pos).sublist.get(1).thumb_image;
                } else {
                    //load story_image
                    urlImage = mNewsList.get(pos).sublist.get(1).story_image;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusOneImage(), urlImage, mContext);
            }
            setNodeTypeLabel(mNewsList.get(pos).sublist.get(1), onePlusTwoHolder.getByLineOnePlusTwo2());
        } else {
            // INVISIBLE rather than GONE keeps the layout's spacing when fewer entries arrive.
            onePlusTwoHolder.getOnePlusOneLayout().setVisibility(View.INVISIBLE);
        }
        if (mNewsList.get(pos).sublist != null && mNewsList.get(pos).sublist.size() >= 3) {
            onePlusTwoHolder.getOnePlusTwoLayout().setVisibility(View.VISIBLE);
            if (mNewsList.get(pos).sublist.get(2) != null && !TextUtils.isEmpty(mNewsList.get(pos).sublist.get(2).title)) {
                onePlusTwoHolder.getOnePlusTwoTitle().setVisibility(View.VISIBLE);
                onePlusTwoHolder.getOnePlusTwoTitle().setText(UiUtil.getFromHtml(mNewsList.get(pos).sublist.get(2).title));
            } else {
                onePlusTwoHolder.getOnePlusTwoTitle().setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("photo")) {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(2).fullimage) ||
                        mNewsList.get(pos).sublist.get(2).fullimage.equalsIgnoreCase("-")) {
                    if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(2).story_image) ||
                            mNewsList.get(pos).sublist.get(2).story_image.equalsIgnoreCase("-")) {
                        //load thumb_image
                        urlImage = mNewsList.get(pos).sublist.get(2).thumb_image;
                    } else {
                        //load story_image
                        urlImage = mNewsList.get(pos).sublist.get(2).story_image;
                    }
                } else {
                    urlImage = mNewsList.get(pos).sublist.get(2).fullimage;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusTwoImage(), urlImage, mContext);
            } else if (!TextUtils.isEmpty(mNewsList.get(pos).widgetType) && mNewsList.get(pos).widgetType.equalsIgnoreCase("video")) {
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusTwoImage(), mNewsList.get(pos).sublist.get(2).media_fullImage, mContext);
            } else {
                String urlImage = null;
                if (TextUtils.isEmpty(mNewsList.get(pos).sublist.get(2).story_image) ||
                        mNewsList.get(pos).sublist.get(2).story_image.equalsIgnoreCase("-")) {
                    //load thumb_image
                    urlImage = mNewsList.get(pos).sublist.get(2).thumb_image;
                } else {
                    //load story_image
                    urlImage = mNewsList.get(pos).sublist.get(2).story_image;
                }
                NewsManager.getInstance().downloadImageGlide(onePlusTwoHolder.getOnePlusTwoImage(), urlImage, mContext);
            }
            setNodeTypeLabel(mNewsList.get(pos).sublist.get(2), onePlusTwoHolder.getByLineOnePlusTwo3());
        } else {
            onePlusTwoHolder.getOnePlusTwoLayout().setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            onePlusTwoHolder.getMoreLink().setVisibility(View.VISIBLE);
            onePlusTwoHolder.getMoreLink().setText(mNewsList.get(pos).moretext);
        } else {
            onePlusTwoHolder.getMoreLink().setVisibility(View.GONE);
        }
        // All four listeners capture pos. The three slot listeners reach trackOnePlusTwoClick with
        // index 0, 1 and 2.
        onePlusTwoHolder.getMoreLink().setOnClickListener(v -> this.openOnePlusTwoSection(pos, v));
        onePlusTwoHolder.getTopLayout().setOnClickListener(v -> this.onFirstSublistClick(pos, v));
        onePlusTwoHolder.getOnePlusOneLayout().setOnClickListener(v -> this.onSecondSublistClick(pos, v));
        onePlusTwoHolder.getOnePlusTwoLayout().setOnClickListener(v -> this.onThirdSublistClick(pos, v));
    }


    /**
     * Looks up an item's read state off the main thread, then recolours up to three views on the
     * main thread. Parameters, in order: the title TextView, the item id String, an optional
     * subtitle TextView and an optional detail TextView. Callers always pass four values, using
     * null for unused slots.
     */
    public class ItemLoaderTask extends AsyncTask<Object, Void, Boolean> {
        public TextView titleView;
        public TextView subtitleView;
        public TextView detailView;
        public String itemId;

        @Override
        public Boolean doInBackground(Object[] params) {
            // A call with fewer than four parameters throws ArrayIndexOutOfBoundsException in the
            // background.
            titleView = (TextView) params[0];
            itemId = (String) params[1];
            subtitleView = (TextView) params[2];
            detailView = (TextView) params[3];
            // IsItemRead runs on the background thread; the fields above carry the views over to
            // onPostExecute.
            return ContentProviderUtils.IsItemRead(mContext, itemId);
        }

        @Override
        public void onPostExecute(Boolean isRead) {
            // The views may belong to a holder rebound for another item while the lookup ran; the
            // colour is then applied to whatever the view shows now.
            super.onPostExecute(isRead);
            // isRead is unboxed, so IsItemRead must not return null. Read items grey every given
            // view; unread items reset only the title, so colours set on the other views during
            // the bind remain.
            if (isRead) {
                titleView.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
                if (subtitleView != null)
                    subtitleView.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
                if (detailView != null)
                    detailView.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_3));
            } else {
                titleView.setTextColor(UiUtil.getColorWrapper(mContext, R.color.body_text_1));
            }
        }
    }

    /**
     * Holder for the category-list and discovery widgets. Taps from the inner adapter come back
     * through mOnSubItemClickListener to onCategoryItemClick.
     */
    public class CategoryListHolder extends RecyclerView.ViewHolder {

        private final StyledTextView mCategoryListTitle;
        private final RecyclerView mCategoryListRecyclerView;
        private final TextView mTrendingMoreTextView;
        private final BaseFragment.OnCategoryListItemClickListner mOnSubItemClickListener;

        public CategoryListHolder(String type, View itemView) {
            super(itemView);
            mCategoryListTitle = itemView.findViewById(R.id.categoryList_title);
            mCategoryListRecyclerView = itemView.findViewById(R.id.categorylist_recycler_view);
            View categoryDivider = itemView.findViewById(R.id.category_divider);
            mTrendingMoreTextView = itemView.findViewById(R.id.widget_more);

            // Category lists use a vertical list with a divider; discovery uses a three-column
            // grid without one. Any other type leaves the nested list without a layout manager.
            if (type.equalsIgnoreCase("CategoryList-widget")) {
                mCategoryListRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                categoryDivider.setVisibility(View.VISIBLE);
            } else if (type.equalsIgnoreCase("Discovery-widget")) {
                mCategoryListRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
                categoryDivider.setVisibility(View.GONE);
            }

            // The lambda passes the inner adapter's title and tapped index on to
            // onCategoryItemClick.
            mOnSubItemClickListener = (widgetTitle, itemPosition) -> {
                dispatchCategoryItemClick(widgetTitle, itemPosition);
            };
        }

        private void dispatchCategoryItemClick(String title, int itemPosition) {
            onCategoryItemClick(title, itemPosition);
        }

        /**
         * An index at or past the sublist size is the "View All" tap: the listener gets a new item
         * carrying only morelink, plus the tapped index. An index inside the list sends the entry
         * and the row's adapter position. Nothing happens when the holder has no valid adapter
         * position.
         */
        public final void onCategoryItemClick(String title, int itemPosition) {
            if (getAdapterPosition() >= 0 && getAdapterPosition() < mNewsList.size()) {
                // sublist is read without a null check here; the null check further down only
                // guards the entry tap.
                if (itemPosition >= mNewsList.get(getAdapterPosition()).sublist.size()) {
                    //onClick of View All item
                    NewsItems newsItem = new NewsItems();
                    if (!TextUtils.isEmpty(mNewsList.get(getAdapterPosition()).morelink)) {
                        newsItem.morelink = mNewsList.get(getAdapterPosition()).morelink;
                    }
                    // Both branches set the trending-more flag to true.
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title, mNewsList.
                                    get(getAdapterPosition()).sublist, newsItem,
                            mNewsList.get(getAdapterPosition()).widgetType, null, itemPosition, null);
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, NewsListAdapter.screenNameOf(NewsListAdapter.this) +
                            " - " + title + "-" + mNewsList.get(getAdapterPosition()).getTitle() + "-See all", "tap", "", "", "", "");

                } else {
                    // These guards end the tap quietly when the list, the sublist or the entry is
                    // null.
                    if(mNewsList == null){
                        return;
                    }
                    if(mNewsList.get(getAdapterPosition()).sublist == null){
                        return;
                    }
                    if(mNewsList.get(getAdapterPosition()).sublist.get(itemPosition) == null){
                        return;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    // The sixth argument is the outer row's position, not the tapped index.
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title,
                            mNewsList.get(getAdapterPosition()).sublist, mNewsList.get(getAdapterPosition()).sublist.
                                    get(itemPosition), mNewsList.get(getAdapterPosition()).widgetType, null, getAdapterPosition(), null);

                    try {
                        NewsItems pNewsItem = mNewsList.get(getAdapterPosition()).sublist.get(itemPosition);
                        // The screen name is title, row title, entry title and identifier joined
                        // by " - ", with no type prefix and no Premium segment.
                        StringBuilder msg = new StringBuilder().append(title);
                        msg.append(" - ");
                        msg.append(mNewsList.get(getAdapterPosition()).title);
                        msg.append(" - ");
                        msg.append(pNewsItem.title);
                        msg.append(" - ");
                        msg.append(pNewsItem.identifier);
                        PreferencesManager prefs = PreferencesManager.getInstance(mContext);
                        prefs.getIsSubscribedUser();
                        GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, msg.toString(), "");
                    } catch (Exception e) {
                        CrashlyticsHandler.Companion.getInstance().logException(e);
                    }
                }

            }
        }
    }

    /**
     * Ad load results need no action in this adapter; both callbacks are left empty.
     */
    @Override
    public void onTaboolaAdLoaded() {
    }

    @Override
    public void onTaboolaAdFailedToLoad() {
    }

    /**
     * Only true triggers a full rebind, which starts top ads and inline video. false just records
     * the state; players are released the next time an inline video row binds.
     */
    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
        if (isVisible) {
            notifyDataSetChanged();
        }
    }

    /**
     * Always rebinds the whole list, even when the flag is unchanged.
     */
    public void setTopAdVisibility(boolean visibility) {
        this.bIsHideTopAd = visibility;
        notifyDataSetChanged();
    }

    /**
     * Returns the raw flag; true means bindTopAd shows the ad.
     */
    public boolean shouldHideTopAd() {
        return bIsHideTopAd;
    }

    /**
     * Replaces the inner adapter only when the sublist differs, then sets the header and the
     * "more" link.
     */
    public final void bindTwoImageWidget(TwoImageWidgetHolder holder, int pos) {
        holder.itemView.setTag(pos);

        // The short-circuit on null means the cast runs only when an adapter is already set.
        if ((holder.mTwoImageRecyclerView.getAdapter() == null) || (holder.mTwoImageRecyclerView.getAdapter() != null && !((TwoImageWidgetAdapter) holder.mTwoImageRecyclerView.getAdapter()).getTwoImageList().equals(mNewsList.get(pos).sublist))) {
            holder.mTwoImageRecyclerView.setAdapter(new TwoImageWidgetAdapter(mNewsList.get(pos).sublist, mNewsList.get(pos).morelink, holder.mTwoImageClickListener, mActivity));
            holder.mTwoImageRecyclerView.requestTransparentRegion(holder.mTwoImageRecyclerView);
            holder.mTwoImageRecyclerView.setNestedScrollingEnabled(false);
        }

        if (!TextUtils.isEmpty(mNewsList.get(pos).getTitle()))
        {
            holder.mTwoImageTitle.setVisibility(View.VISIBLE);
            holder.mTwoImageTitle.setText(mNewsList.get(pos).getTitle());
        } else {
            holder.mTwoImageTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            holder.mTwoImageMoreTextView.setVisibility(View.VISIBLE);
            holder.mTwoImageMoreTextView.setText(mNewsList.get(pos).moretext);
        } else {
            holder.mTwoImageMoreTextView.setVisibility(View.GONE);
        }
        holder.mTwoImageMoreTextView.setOnClickListener(view -> openTwoImageSection(pos, view));
    }

    /**
     * Same steps as bindTwoImageWidget, for the two-and-a-half image list; its "more" link also
     * opens through openTwoImageSection.
     */
    public final void bindTwoNHalfImageWidget(TwoHalfImageWidgetHolder holder, int pos) {
        holder.itemView.setTag(pos);
        if ((holder.mTwoHalfImageRecyclerView.getAdapter() == null) || (holder.mTwoHalfImageRecyclerView.getAdapter() != null && !((TwoNHalfImageWidgetAdapter) holder.mTwoHalfImageRecyclerView.getAdapter()).getTwoNHalfImageList().equals(mNewsList.get(pos).sublist))) {
            holder.mTwoHalfImageRecyclerView.setAdapter(new TwoNHalfImageWidgetAdapter(mNewsList.get(pos).sublist, mNewsList.get(pos).morelink, holder.mTwoHalfImageClickListener, mActivity));
            holder.mTwoHalfImageRecyclerView.requestTransparentRegion(holder.mTwoHalfImageRecyclerView);
            holder.mTwoHalfImageRecyclerView.setNestedScrollingEnabled(false);
        }

        if (!TextUtils.isEmpty(mNewsList.get(pos).getTitle())) {
            holder.mTwoHalfImageTitle.setVisibility(View.VISIBLE);
            holder.mTwoHalfImageTitle.setText(mNewsList.get(pos).getTitle());
        } else {
            holder.mTwoHalfImageTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            holder.mTwoHalfImageMoreTextView.setVisibility(View.VISIBLE);
            holder.mTwoHalfImageMoreTextView.setText(mNewsList.get(pos).moretext);
        } else {
            holder.mTwoHalfImageMoreTextView.setVisibility(View.GONE);
        }
        holder.mTwoHalfImageMoreTextView.setOnClickListener(view -> openTwoImageSection(pos, view));
    }

    /**
     * Replaces the inner adapter when the sublist differs. When the list is unchanged, a "Continue
     * Watching" row that VideoFragment marks as deleted resets the flag and pushes the current
     * sublist into the existing adapter.
     */
    public final void bindTrendingWidget(ExternalNewsWidgetHolder holder, int pos) {
        holder.itemView.setTag(pos);
        if ((holder.mTrendingRecyclerView.getAdapter() == null) || (holder.mTrendingRecyclerView.getAdapter() != null && !((TrendingWidgetAdapter) holder.mTrendingRecyclerView.getAdapter()).getTrendingList().equals(mNewsList.get(pos).sublist))) {
                holder.mTrendingRecyclerView.setAdapter(new TrendingWidgetAdapter(mNewsList.get(pos).sublist, mNewsList.get(pos).sectionlink, holder.mTrendingClickListener, mActivity, mShouldHideTitleElection, mHistoryDataElection, mPersonalitiesTitle,mDtypeParams,holder.mTrendingTitle));
                holder.mTrendingRecyclerView.requestTransparentRegion(holder.mTrendingRecyclerView);
            holder.mTrendingRecyclerView.setNestedScrollingEnabled(false);
        } else{
            // The title check reads the text left from an earlier bind, so the refresh applies
            // only to a holder already showing that row.
            if(holder.mTrendingTitle.getText().toString().equalsIgnoreCase("Continue Watching") && VideoFragment.Companion.isDeleted()){
                VideoFragment.Companion.setDeleted(false);
                ((TrendingWidgetAdapter)holder.mTrendingRecyclerView.getAdapter()).updateTrendingNewsList(pos,mNewsList.get(pos).sublist);
            }
        }

        // The title shows only when the sublist has entries; sublist is read without a null check,
        // so it must be non-null.
        if (!TextUtils.isEmpty(mNewsList.get(pos).getTitle()) && mNewsList.get(pos).sublist.size() > 0) {
            holder.mTrendingTitle.setVisibility(View.VISIBLE);
            holder.mTrendingTitle.setText(mNewsList.get(pos).getTitle());
        } else {
            holder.mTrendingTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            holder.mTrendindMoreTextView.setVisibility(View.VISIBLE);
            holder.mTrendindMoreTextView.setText(mNewsList.get(pos).moretext);
        } else {
            holder.mTrendindMoreTextView.setVisibility(View.GONE);
        }
        holder.mTrendindMoreTextView.setOnClickListener(view -> openTrendingSection(pos, view));
    }

    /**
     * Unlike the other widgets, an equal sublist triggers notifyDataSetChanged on the existing
     * adapter, and a different one, or no adapter, installs a new one.
     */
    public final void bindStoryListWidget(StoryListWidgetHolder holder, int pos) {
        holder.itemView.setTag(pos);
        // The second null check repeats the first; the else branch covers both a missing adapter
        // and a different list.
        if (holder.mStoryRecyclerView.getAdapter() != null && holder.mStoryRecyclerView.getAdapter() != null && ((StoryListWidgetAdapter) holder.mStoryRecyclerView.getAdapter()).getDiscoverDataList().equals(mNewsList.get(pos).sublist)) {
            holder.mStoryRecyclerView.getAdapter().notifyDataSetChanged();
        } else {
            holder.mStoryRecyclerView.setAdapter(new StoryListWidgetAdapter(mNewsList.get(pos).sublist, mNewsList.get(pos).morelink, holder.mStoryListClickListener, mActivity));
            holder.mStoryRecyclerView.requestTransparentRegion(holder.mStoryRecyclerView);
            holder.mStoryRecyclerView.setNestedScrollingEnabled(false);
        }
        LogUtils.LOGD("Item view", "View Type = " + holder.getItemViewType());

        if (!TextUtils.isEmpty(mNewsList.get(pos).title)) {
            holder.mStoryWidgetTitle.setVisibility(View.VISIBLE);
            holder.mStoryWidgetTitle.setText(mNewsList.get(pos).title);
            LogUtils.LOGD("Item view", "View Type = " + mNewsList.get(pos).title);
        } else {
            holder.mStoryWidgetTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNewsList.get(pos).sectionlink)) {
            holder.mStroyListMoreTextView.setVisibility(View.VISIBLE);
            holder.mStroyListMoreTextView.setText(mNewsList.get(pos).moretext);
        } else {
            holder.mStroyListMoreTextView.setVisibility(View.GONE);
        }
        holder.mStroyListMoreTextView.setOnClickListener(view -> openStoryListSection(pos, view));
    }

    /**
     * Remove then insert sends two sets of change notifications, and the size ends where it
     * started. Example: updating index 3 of 10 leaves 9 after the remove and 10 again after the
     * insert at 3.
     */
    public void updateItemAt(int position, NewsItems item) {
        removeItem(position);
        //Add updated item
        insertItem(position, item);
    }

    /**
     * Replaces every item and rebinds the whole list.
     */
    public void updateNewsList(List<NewsItems> newsList) {
        // Copying first lets a caller pass the adapter's own backing list: clear would otherwise
        // empty the source before addAll reads it.
        List<NewsItems> updatedList = new ArrayList<>(newsList);
        mNewsList.clear();
        mNewsList.removeAll(newsList);
        mNewsList.addAll(updatedList);
        updatedList.clear();
        notifyDataSetChanged();
    }

    /**
     * Sets the cell height to the given dp height converted to pixels, but at least 250 pixels.
     */
    public final void setMinimumCellHeight(View widgetView,String cellHeight){
        // The floor is in pixels, while cellHeight is given in dp.
        int calculatedCellHeight = 250;
        if(!TextUtils.isEmpty(cellHeight) && !cellHeight.equals("-")) {
            DisplayMetrics displayMetrics = widgetView.getContext().getResources().getDisplayMetrics();
            // densityDpi / 160 is the dp-to-pixel factor. Example: "100" at 480 dpi gives 100 ×
            // 3.0 = 300 px, above the floor; "80" at 160 dpi gives 80 px, so the 250 px floor is
            // kept.
            float dpi = displayMetrics.densityDpi/160f;
            // Integer.parseInt throws NumberFormatException for any height that is not numeric and
            // not "-".
            int parsedValue = (int) (Integer.parseInt(cellHeight) * dpi);
            if(calculatedCellHeight < parsedValue){
                calculatedCellHeight = parsedValue;
            }
        }
        //Set height to cell
            if (widgetView != null) {
                if (widgetView.getViewTreeObserver() != null) {
                    int finalCalculatedCellHeight = calculatedCellHeight;
                    // The height is applied on the next pre-draw. Each bind adds one listener, and
                    // each listener removes itself after running once.
                    widgetView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewGroup.LayoutParams layoutParams = widgetView.getLayoutParams();
                            layoutParams.height = finalCalculatedCellHeight;
                            widgetView.setLayoutParams(layoutParams);
                            // Returning true lets this draw go ahead with the old size; the new
                            // layout params take effect on the next layout pass.
                            widgetView.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                }
            }
    }

    /**
     * A positive height is converted from dp to pixels, zero or a negative height resets the view
     * to WRAP_CONTENT, and an empty or "-" height leaves the view unchanged. All changes wait for
     * the next pre-draw.
     */
    public final void setCellHeight(View view, String height) {
        if (!TextUtils.isEmpty(height) && !height.equals("-")) {
            int mCellHeight = Integer.parseInt(height);
            // Example: "260" at 320 dpi becomes 260 × 2.0 = 520 px.
            if (mCellHeight > 0) {
                LogUtils.LOGD("Trending", "Cell Height:" + mCellHeight);
                // The cast to int cuts off any fraction: "45" at 240 dpi gives 67.5, stored as 67.
                mCellHeight = (int) (mCellHeight * (view.getContext().getResources().getDisplayMetrics().densityDpi / 160.0f));
                if (view.getViewTreeObserver() != null) {
                    int finalMCellHeight = mCellHeight;
                    view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.height = finalMCellHeight;
                            view.setLayoutParams(layoutParams);
                            view.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
                }
            } else {
                // Reached only for "0" or a negative number.
                if (view != null) {
                    if (view.getViewTreeObserver() != null) {
                        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                LogUtils.LOGD("Trending", "Cell Height: Contents are wrapped");
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                view.setLayoutParams(layoutParams);
                                view.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Ids equal positions, so a row's id changes whenever rows before it are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * getNewsItemList, getNewsItemsList, getNewsList, accessNewsList and getItems all return the
     * same synchronized mNewsList and can be used in place of each other.
     */
    static List<NewsItems> getNewsItemList(NewsListAdapter adapter) {
        return adapter.mNewsList;
    }

    static List<NewsItems> getNewsItemsList(NewsListAdapter adapter) {
        return adapter.mNewsList;
    }

    static List<NewsItems> getNewsList(NewsListAdapter adapter) {
        return adapter.mNewsList;
    }

    static List<NewsItems> accessNewsList(NewsListAdapter adapter) {
        return adapter.mNewsList;
    }

    static List<NewsItems> getItems(NewsListAdapter adapter) {
        return adapter.mNewsList;
    }

    /** A web stories row's inner list takes the night or day background of the reading theme. */
    static void updateTheme(NewsListAdapter adapter, RecyclerView recyclerView, int position) {
        // Reads the night-mode preference on each call, so a theme change shows on the next bind.
        // position is not read.
        boolean night = PreferencesManager.getInstance(adapter.mContext).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
        recyclerView.setBackgroundColor(adapter.mContext.getResources().getColor(night ? R.color.webview_night_bg : R.color.webview_day_bg));
    }

    /** The section title, which names the screen in analytics labels. */
    static String getTrending(NewsListAdapter adapter) {
        return adapter.mSecTitle;
    }

    /**
     * screenNameOf, accessScreenName, getFragmentTag and getTrending all return mSecTitle.
     */
    static String screenNameOf(NewsListAdapter adapter) {
        return adapter.mSecTitle;
    }

    static String accessScreenName(NewsListAdapter adapter) {
        return adapter.mSecTitle;
    }

    static String getFragmentTag(NewsListAdapter adapter) {
        return adapter.mSecTitle;
    }

    /**
     * Returns mNavTitle; WebStoriesViewHolder passes it to WebStoriesAdapter.
     */
    static String getSchemaUrl(NewsListAdapter adapter) {
        return adapter.mNavTitle;
    }

    /**
     * getListItemClickCallback and getListItemClickListner both return the item click listener
     * given to the constructor.
     */
    static RecyclerViewFragment.ListItemClickListner getListItemClickCallback(NewsListAdapter adapter) {
        return adapter.mItemClickListner;
    }

    static RecyclerViewFragment.ListItemClickListner getListItemClickListner(NewsListAdapter adapter) {
        return adapter.mItemClickListner;
    }

    /**
     * Returns the activity passed to the constructor, for the web stories adapter.
     */
    static FragmentActivity getFragmentActivity(NewsListAdapter adapter) {
        return adapter.mActivity;
    }

    /**
     * Holds the header, the main slot and two smaller slots with their subtype labels.
     * bindOneAndTwoImageHolder reaches them only through the getters below.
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

        /**
         * The casts assume the layout has these view types under these ids; a mismatch throws
         * ClassCastException when the holder is created.
         */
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

        public com.velvino.core.views.StyledTextView getTitle2() {
            return mTitle;
        }

        public com.velvino.core.views.StyledTextView getMainTitle() {
            return tv_main_title;
        }

        public ImageView getMainImage() {
            return iv_main;
        }

        public TextView getByLineOnePlusTwo1() {
            return mByLineOnePlusTwo1;
        }

        public TextView getByLineOnePlusTwo2() {
            return mByLineOnePlusTwo2;
        }

        public TextView getByLineOnePlusTwo3() {
            return mByLineOnePlusTwo3;
        }

        public LinearLayout getOnePlusOneLayout() {
            return ll_one_plus_one;
        }

        public com.velvino.core.views.StyledTextView getOnePlusOneTitle() {
            return tv_1_plus_1;
        }

        public ImageView getOnePlusOneImage() {
            return iv_1_plus_1;
        }

        public LinearLayout getOnePlusTwoLayout() {
            return ll_one_plus_two;
        }

        public com.velvino.core.views.StyledTextView getOnePlusTwoTitle() {
            return tv_1_plus_2;
        }

        public ImageView getOnePlusTwoImage() {
            return iv_1_plus_2;
        }

        public com.velvino.core.views.StyledTextView getMoreLink() {
            return tv_more_link;
        }

        public LinearLayout getTopLayout() {
            return ll_top;
        }
    }

    public class StoryListWidgetHolder extends RecyclerView.ViewHolder {

        private final com.velvino.core.views.StyledTextView mStoryWidgetTitle;
        private final RecyclerView mStoryRecyclerView;
        private final TextView mStroyListMoreTextView;
        /**
         * A method reference to this holder, so inner taps reach handleItemClick with this
         * holder's adapter position.
         */
        private final BaseFragment.OnTrendingItemClickListner mStoryListClickListener = this::onWidgetItemClick;

        public StoryListWidgetHolder(View itemView) {
            super(itemView);
            mStoryWidgetTitle = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.widget_title);
            mStoryRecyclerView = (RecyclerView) itemView.findViewById(R.id.story_recycler_view);
            // Clearing the pool and setting a zero limit for view type 0 keeps no inner rows of
            // that type in the pool, so such rows are created fresh rather than reused from it.
            mStoryRecyclerView.getRecycledViewPool().clear();
            mStoryRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);
            mStroyListMoreTextView = (TextView) itemView.findViewById(R.id.widget_more);
            // A plain vertical LinearLayoutManager, unlike the wrap-content managers the other
            // widgets use.
            mStoryRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        private void onWidgetItemClick(int pos, List<NewsItems> newsItems) {
            handleItemClick(pos, newsItems);
        }

        // A position past the end of the sublist means "see all" was tapped.
        public final void handleItemClick(int pos, List<NewsItems> newsItems) {
            // Nothing happens unless the holder has a valid adapter position inside mNewsList.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < accessNewsList(NewsListAdapter.this).size()) {
                if (pos >= accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist.size()) {
                    NewsItems newsItem = new NewsItems();
                    if (!TextUtils.isEmpty(accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).morelink)) {
                        newsItem.morelink = accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).morelink;
                    }

                    // A "see all" tap sends the tapped index; an entry tap sends the outer row's
                    // adapter position instead.
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).title,
                            accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist, newsItem,
                            accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).widgetType, null, pos, newsItems);
                    GAAnalyticsHandler gaAnalyticsHandler = GAAnalyticsHandler.INSTANCE;
                    gaAnalyticsHandler.pushTapEventAction(mContext, accessScreenName(NewsListAdapter.this) + " - CategoryList-widget-" + accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).getTitle() + "-See all",
                            "tap", "", "", "", "");
                    gaAnalyticsHandler.pushScreenView(mContext, accessScreenName(NewsListAdapter.this) + " - CategoryList-widget-" + accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).getTitle() + "-See all", "");
                } else {
                    if (accessNewsList(NewsListAdapter.this) != null) {
                        if (accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist != null && accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(pos) != null) {
                            // This holder sets the trending-more flag to true for entry taps too,
                            // while NumberListHolder sets it to false.
                            NewsManager.getInstance().setIsTrendingMoreClicked(true);
                            mOnClickOfNewsWidget_trending.onClickOfNewsTrending(accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).title,
                                    accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist, accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(pos),
                                    accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).widgetType, null, getAdapterPosition(), newsItems);

                            try {
                                String categoryName = " - StoryList-Widget - " + accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).title;
                                NewsItems item = accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(pos);

                                String newsItemType = "";
                                if (!TextUtils.isEmpty(item.type)) {
                                    newsItemType = item.type.trim().toLowerCase();
                                }
                                categoryName += " - " + item.title + " - " + item.id + " - " + item.identifier;
                                // Only video and photo get their own prefixes; every other type,
                                // including an empty one, is named as a news article. No Premium
                                // segment is added here.
                                switch (newsItemType) {
                                    case "video":
                                        categoryName = "Video Detail " + categoryName + " - " + item.media_category;
                                        break;
                                    case "photo":
                                        categoryName = "Photo Album - " + mSecTitle + categoryName + " - " + item.category;
                                        break;
                                    default:
                                        categoryName = "News Article" + categoryName;
                                        break;
                                }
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
        /**
         * A method reference to this holder, so inner taps reach handleItemClick with this
         * holder's adapter position.
         */
        private final BaseFragment.OnTrendingItemClickListner mNumberListClickListener = this::onWidgetItemClick;
        private final TextView mTrendindMoreTextView;

        public NumberListHolder(View itemView) {
            super(itemView);
            mNumberListTitle = (com.velvino.core.views.StyledTextView) itemView.findViewById(R.id.numberlist_title);
            mNumberListRecyclerView = (RecyclerView) itemView.findViewById(R.id.numberlist_recycler_view);
            // A vertical wrap-content manager lets the nested list take the height of its rows
            // inside the outer list.
            WrapContentLinearLayoutManager mLayout = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mTrendindMoreTextView = (TextView) itemView.findViewById(R.id.widget_more);
            mNumberListRecyclerView.setLayoutManager(mLayout);
        }

        private void onWidgetItemClick(int pos, List<NewsItems> newsItems) {
            handleItemClick(pos, newsItems);
        }

        // A position past the end of the sublist means "see all" was tapped.
        public final void handleItemClick(int pos, List<NewsItems> newsItems) {
            // Same see-all and entry split as StoryListWidgetHolder, with "NumberList-widget"
            // labels.
            if (getAdapterPosition() >= 0 && getAdapterPosition() < accessNewsList(NewsListAdapter.this).size()) {
                if (pos >= accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist.size()) {
                    NewsItems newsItem = new NewsItems();
                    if (!TextUtils.isEmpty(accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).morelink)) {
                        newsItem.morelink = accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).morelink;
                    }

                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).title,
                            accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist, newsItem,
                            accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).widgetType, null, pos, newsItems);
                    GAAnalyticsHandler gaAnalyticsHandler = GAAnalyticsHandler.INSTANCE;
                    gaAnalyticsHandler.pushTapEventAction(mContext, accessScreenName(NewsListAdapter.this) + " - NumberList-widget-" + accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).getTitle() + "-See all",
                            "tap", "", "", "", "");
                    gaAnalyticsHandler.pushScreenView(mContext, accessScreenName(NewsListAdapter.this) + " - NumberList-widget-" + accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).getTitle() + "-See all", "");
                } else {
                    if (accessNewsList(NewsListAdapter.this) != null) {
                        if (accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist != null && accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(pos) != null) {
                            // Entry taps clear the trending-more flag here.
                            NewsManager.getInstance().setIsTrendingMoreClicked(false);
                            mOnClickOfNewsWidget_trending.onClickOfNewsTrending(accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).title,
                                    accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist, accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(pos),
                                    accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).widgetType, null, getAdapterPosition(), newsItems);
                            try {
                                String categoryName = " - NumberList-widget - " + accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).getTitle();
                                String newsItemType = "";
                                NewsItems item = accessNewsList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(pos);

                                if (!TextUtils.isEmpty(item.type)) {
                                    newsItemType = item.type.trim().toLowerCase();
                                }
                                categoryName = categoryName + (" - " + item.getTitle() + " - " + item.id + " - " + item.identifier);
                                // The Premium segment goes in front of the base name, before the
                                // type prefix is added.
                                if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                                    categoryName = " - Premium" + categoryName;
                                }
                                // Only "story" pushes a screen view; taps on other entry types
                                // send the click but no analytics.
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

        public RecyclerView getNumberRecyclerView() {
            return mNumberListRecyclerView;
        }

        public BaseFragment.OnTrendingItemClickListner getNumberClickListener() {
            return mNumberListClickListener;
        }

        public com.velvino.core.views.StyledTextView getNumberListTitle() {
            return mNumberListTitle;
        }

        public TextView getTrendingMoreTextView() {
            return mTrendindMoreTextView;
        }
    }

    /**
     * Horizontal two-image carousel. It snaps one page per fling and keeps horizontal drags from
     * the outer list.
     */
    public class TwoImageWidgetHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {
        private final RecyclerView mTwoImageRecyclerView;
        /**
         * Copies mSecTitle when the holder is created.
         */
        private final String section_name = mSecTitle;
        private final BaseFragment.OnTrendingItemClickListner mTwoImageClickListener;
        private final StyledTextView mTwoImageTitle;
        private final TextView mTwoImageMoreTextView;
        /**
         * Vertical movement, in pixels, that hands the gesture back to the parent.
         */
        private final float Y_BUFFER = 10;
        private float preX = 0;
        private float preY = 0;

        public TwoImageWidgetHolder(View itemView) {
            super(itemView);
            mTwoImageTitle = itemView.findViewById(R.id.twoimage_title);
            mTwoImageRecyclerView = itemView.findViewById(R.id.twoimage_recycler_view);
            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mTwoImageMoreTextView = itemView.findViewById(R.id.widget_more);
            mTwoImageRecyclerView.setLayoutManager(mLayoutManager);
            // Inner taps reach handleTwoImageClick with this holder's adapter position.
            mTwoImageClickListener = (position, sublist) -> {
                handleTwoImageClick(position, sublist);
            };
            // PagerSnapHelper stops the horizontal list on one item after each fling.
            PagerSnapHelper snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mTwoImageRecyclerView);
            // Registered as an item touch listener so onInterceptTouchEvent sees every event
            // before the inner list does.
            mTwoImageRecyclerView.addOnItemTouchListener(this);
        }

        /**
         * Same see-all and entry split as the other widget holders, with "Two-image-widget"
         * analytics labels.
         */
        public final void handleTwoImageClick(int position, List<NewsItems> sublist) {
            if (getAdapterPosition() >= 0 && getAdapterPosition() < mNewsList.size()) {
                // sublist is read without a null check before the entry branch tests it.
                if (position >= mNewsList.get(getAdapterPosition()).sublist.size()) {

                    NewsItems webviewItems = new NewsItems();
                    if (!TextUtils.isEmpty(mNewsList.get(getAdapterPosition()).morelink)) {
                        webviewItems.morelink = mNewsList.get(getAdapterPosition()).morelink;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(mNewsList.get(getAdapterPosition()).title, mNewsList.get(getAdapterPosition()).sublist, webviewItems, mNewsList.get(getAdapterPosition()).widgetType, null, position, sublist);
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, section_name + " - Two-image-widget-" + mNewsList.get(getAdapterPosition()).getTitle() + "-See all", "tap", "", "", "", "");
                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, section_name + " - Two-image-widget-" + mNewsList.get(getAdapterPosition()).getTitle() + "-See all", "");

                } else if (mNewsList != null
                        && mNewsList.get(getAdapterPosition()).sublist != null
                        && mNewsList.get(getAdapterPosition()).sublist.get(position) != null) {

                    // Entry taps clear the trending-more flag.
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
                        String strLocation = " - Two-image-widget - " + mNewsList.get(getAdapterPosition()).getTitle() + " - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;
                        if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                            strLocation = " - Premium" + strLocation;
                        }

                        // default is written first, but the switch still matches the named cases;
                        // the default name starts with "default - " followed by the base name.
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
                                // Video taps push a tap event before the screen view; the other
                                // types push only the screen view.
                                GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, strLocation, "tap", strLocation, newsItem.identifier, newsItem.id, "");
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

        /**
         * On DOWN the parent is told not to intercept. On MOVE, a step wider than it is tall keeps
         * that; a vertical step over Y_BUFFER lets the parent scroll. Example: from (100,200) to
         * (130,205), dx 30 > dy 5, so the carousel keeps the drag; from (100,200) to (102,215), dy
         * 15 > 10, so the parent may take it.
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
            // The last point is stored on every event, so each MOVE is compared with the event
            // just before it, not with the DOWN.
            preX = e.getX();
            preY = e.getY();

            // Returning false never takes over the gesture; the inner list still handles its own
            // scrolling.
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
     * Same as TwoImageWidgetHolder but with no snap helper, so the list scrolls freely. Its labels
     * read "Twonhalf-image-widget".
     */
    public class TwoHalfImageWidgetHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {
        private final RecyclerView mTwoHalfImageRecyclerView;
        private final String section_name = mSecTitle;
        private final BaseFragment.OnTrendingItemClickListner mTwoHalfImageClickListener;
        private final StyledTextView mTwoHalfImageTitle;
        private final TextView mTwoHalfImageMoreTextView;
        private final float Y_BUFFER = 10;
        private float preX = 0;
        private float preY = 0;

        public TwoHalfImageWidgetHolder(View itemView) {
            super(itemView);
            mTwoHalfImageTitle = itemView.findViewById(R.id.twonhalf_title);
            mTwoHalfImageRecyclerView = itemView.findViewById(R.id.twonhalf_recycler_view);
            WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mTwoHalfImageMoreTextView = itemView.findViewById(R.id.widget_more);
            mTwoHalfImageRecyclerView.setLayoutManager(mLayoutManager);
            mTwoHalfImageClickListener = (position, sublist) -> {
                handleTwoHalfClick(position, sublist);
            };

            // Registered so onInterceptTouchEvent sees each event first.
            mTwoHalfImageRecyclerView.addOnItemTouchListener(this);

        }

        /**
         * Same see-all and entry split, with "Twonhalf-image-widget" labels.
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

                        // The default name here joins "default" straight onto the base name, with
                        // no extra separator.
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

        /**
         * Same rule as the two-image holder: horizontal steps keep the gesture, and vertical steps
         * over Y_BUFFER release it to the parent.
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
     * Holds a web view with a transparent button over it. Clicks go through trackScreenView,
     * touches through handleItemTouch, and link loads through the WebViewClient that
     * setupWebViewClient or setupBasicWebViewClient installs.
     */
    public class WebPageHolder extends RecyclerView.ViewHolder {
        private final StyledTextView news_webview_text_top;
        private final StyledTextView news_webview_text_bottom;
        private final String TAG = "WebPageHolder";
        /**
         * Both fields copy the adapter's listeners when the holder is created.
         */
        private final RecyclerViewFragment.ListItemClickListner mClickListener = mItemClickListner;
        private final BaseFragment.OnNativeInlineLinkListener mNativeInlineLinkListener = mInLineLinkInterface;

        /**
         * Reads the row position from the tag of the tapped view, blanks the page, forwards the
         * click unless applink is livetvhtml, and pushes a "custom" or "default" screen name built
         * from id and identifier.
         */
        public void trackScreenView(View view) {

            int position = (int) view.getTag();
            try {
                if (mNewsList != null && mNewsList.size() > 0
                        && mNewsList.get(position) != null
                        && mClickListener != null) {
                    // The page is replaced with about:blank before the click is forwarded; the
                    // next bind loads the link again.
                    if (webView != null)
                        webView.loadUrl("about:blank");
                    // applink must be non-null here; a null value throws into the catch, and
                    // neither the click nor the screen view is sent.
                    if (mNewsList.get(position).applink.equalsIgnoreCase("livetvhtml")) {
                        transparentButton.setVisibility(View.INVISIBLE);
                    } else {
                        mClickListener.onItemClicked(
                                position,
                                mNewsList.get(position).id,
                                view,
                                mNewsList.get(position).link);
                        transparentButton.setVisibility(View.VISIBLE);
                    }
                    // Example: a subscribed user's tap on a custom item with id 7 and identifier X
                    // sends "custom - Premium - 7 - X".
                    String slug = "";
                    NewsItems item = mNewsList.get(position);
                    if (!TextUtils.isEmpty(item.type))
                        slug = item.type.trim().toLowerCase();
                    String id = " - " + item.id;
                    String guid = " - " + item.identifier;
                    String guide = id + guid;
                    if (PreferencesManager.getInstance(mContext).getIsSubscribedUser())
                        guide = " - Premium" + guide;

                    // Any type other than custom, including an empty one, is named "default".
                    switch (slug) {
                        case "custom":
                            String customSlug = "custom" + guide;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, customSlug, "");
                            break;
                        default:
                            String defaultSlug = "default" + guide;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, defaultSlug, "");
                            break;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Field initialisers run before the constructor body, and both lambdas call this holder's
         * methods.
         */
        public View.OnClickListener onClickListener = view -> {
            onWebPageClick(view);
        };
        /**
         * Returns handleItemTouch's result, so true consumes the touch before the WebView sees it.
         */
        public View.OnTouchListener onTouchListener = (view, event) -> onWebPageTouch(view, event);
        public LinearLayout cardLayout;

        public VideoEnabledWebview webView;
        public Button transparentButton;

        /**
         * Finds the views and prepares the shared gesture detector. It also replaces the outer
         * RecyclerView's touch listener, once per holder created.
         */
        public WebPageHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.news_webview_CardLayout);
            RelativeLayout relativeLayout = itemView.findViewById(R.id.bigWebView_layout);
            webView = itemView.findViewById(R.id.news_webview);
            news_webview_text_top = itemView.findViewById(R.id.news_webview_text_top);
            news_webview_text_bottom = itemView.findViewById(R.id.news_webview_text_bottom);
            transparentButton = itemView.findViewById(R.id.transparent_btn);

            // A Context that is not a BaseActivity leaves the shared detector as it was, possibly
            // null; touch handling then never reports taps.
            if (mContext != null && mContext instanceof BaseActivity) {
                mGestureDetector = ((BaseActivity) mContext).getGestureDetector();

                if (mGestureDetector == null) {
                    mGestureDetector = new GestureDetector(
                            mContext,
                            new ConfirmCubeClick(mContext));
                }
            }

            // Each new WebPageHolder sets the same kind of listener again on the outer list; it
            // lets the parent intercept and consumes nothing.
            mRecyclerView.setOnTouchListener((view, event) -> onTouchWithoutIntercept(view, event));
        }

        /**
         * Decides for each touch whether to report a tap as an item click, let the web view keep
         * the gesture to scroll, or let the touch pass. Three cases are checked in order: a usable
         * link without "webkitscroll", a link with "webkitscroll=1", and then applink.
         */
        public boolean handleItemTouch(View view, MotionEvent event) {
            int position = (int) view.getTag();

            // A link containing "webkitscroll" with another value matches neither of the first two
            // cases and falls through to the applink case.
            if (!TextUtils.isEmpty(mNewsList.get(position).link)
                    && !mNewsList.get(position).link.equalsIgnoreCase("-")
                    && !mNewsList.get(position).link.contains("webkitscroll")) {
                transparentButton.setVisibility(View.INVISIBLE);
                // The detector sees the event only in these branches. A tap is forwarded only for
                // items with inline links off, and here only when applink is set.
                if (mGestureDetector != null
                        && mGestureDetector.onTouchEvent(event)
                        && mClickListener != null
                        && !mNewsList.get((int) view.getTag()).isInlineLinkEnabled()) {
                    if (!TextUtils.isEmpty((mNewsList.get((int) view.getTag()).applink))) {
                        mClickListener.onItemClicked(
                                (int) view.getTag(),
                                mNewsList.get((int) view.getTag()).id,
                                view,
                                mNewsList.get((int) view.getTag()).link);
                    }
                    return true;
                } else if (webView.canScrollVertically(-1) || webView.canScrollVertically(1)) {
                    webView.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            }

            // "webkitscroll=1" always keeps the gesture from the parent, whether or not the page
            // can scroll.
            if (!TextUtils.isEmpty(mNewsList.get(position).link)
                    && !mNewsList.get(position).link.equalsIgnoreCase("-")
                    && mNewsList.get(position).link.contains("webkitscroll=1")) {
                webView.getParent().requestDisallowInterceptTouchEvent(true);
                transparentButton.setVisibility(View.INVISIBLE);
                if (mGestureDetector != null
                        && mGestureDetector.onTouchEvent(event)
                        && mClickListener != null
                        && !mNewsList.get((int) view.getTag()).isInlineLinkEnabled()) {
                    if (!TextUtils.isEmpty((mNewsList.get((int) view.getTag()).applink))) {
                        mClickListener.onItemClicked(
                                (int) view.getTag(),
                                mNewsList.get((int) view.getTag()).id,
                                view,
                                mNewsList.get((int) view.getTag()).link);
                    }
                    return true;
                } else {
                    return false;
                }
            }
            // For any other non-empty applink except livetvhtml, every touch is consumed, so the
            // page receives none.
            if (!TextUtils.isEmpty(mNewsList.get(position).applink) && !mNewsList.get(position).applink.equalsIgnoreCase("livetvhtml")) {
                transparentButton.setVisibility(View.INVISIBLE);
                if (mGestureDetector != null
                        && mGestureDetector.onTouchEvent(event)
                        && mClickListener != null
                        && !mNewsList.get((int) view.getTag()).isInlineLinkEnabled()) {
                    mClickListener.onItemClicked(
                            (int) view.getTag(),
                            mNewsList.get((int) view.getTag()).id,
                            view,
                            mNewsList.get((int) view.getTag()).link);
                    return true;
                } else {
                    return true;
                }
            } else {
                // No applink, or livetvhtml, lets the touch through to the web view.
                transparentButton.setVisibility(View.INVISIBLE);
                return false;
            }
        }


        /**
         * Routes a link: mailto opens the mail app, tel opens the dialer, URLs with a deep-link
         * category go to the deep-link listener, supported domains load in the web view, the fixed
         * launchcube URL opens the cube tool, and anything else opens externally. Every path
         * returns true, telling the WebViewClient the load is handled.
         */
        public boolean handleInlineLink(WebView view, String url, int position, int section_position) {
            LogUtils.LOGD(TAG, "HandleInline wap page is loading" + url);
            // mailto and tel start activities from the web view's context without catching
            // ActivityNotFoundException.
            if (url.startsWith("mailto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;

            } else if (url.startsWith("tel:")) {
                // The tel branch does not return at once and reaches the final return true.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                view.getContext().startActivity(intent);
            } else if (!(ConfigManager.getInstance().getDeeplinkCategory(url) == null)) {

                // The deep-link listener gets the URL with the row's positions and fixed flags; a
                // null listener makes the link do nothing.
                if (mDeeplinkListener != null)
                    mDeeplinkListener.onHandleDeepLink(null, url, position,
                            section_position, false, false, true, -1,
                            null, -1, false,
                            false, false, null);

            } else if (UrlUtils.isDomainSupported(url)) {

                // Subscribers get "hideads=1" added to the URL as a query parameter.
                if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser())
                    view.loadUrl(url);
                else
                    view.loadUrl(url + (url.contains("?") ? "&" : "?") + "hideads=1");

            } else if (url.equalsIgnoreCase("ndtv://launchcube")) {
                // The three preference writes happen before the cube launches, and the last one
                // records that it came from an inline link.
                if (PreferencesManager.getInstance(view.getContext()) != null) {
                    PreferencesManager.getInstance(view.getContext()).setCubeVisibility(true);
                    PreferencesManager.getInstance(view.getContext()).setCubeDismiss(false);
                    //check from where the cube tool launch
                    PreferencesManager.getInstance(view.getContext()).setCubeFromInline(true);
                }
                ((BaseActivity) mContext).launchCube();

            } else if (UrlUtils.isDomainSupported(url)) {

                if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser())
                    view.loadUrl(url);
                else
                    view.loadUrl(url + "&hideads=1");
            } else {
                // Anything not matched above leaves the app through the external-link helper.
                HtmlTextview.openExternalLinks(url);
            }

            // Also returned after loadUrl, so the WebViewClient does not load the original URL a
            // second time.
            return true;
        }


        /**
         * Adds dm=1 in night mode and, for subscribers, hideads=1, then either fetches a native
         * story when UrlUtils maps the URL to an inline story API, or passes the URL to
         * handleInlineLink. Example for a subscriber in night mode: "p" becomes "p?dm=1", then
         * "p?dm=1&hideads=1".
         */
        public void loadInlineLink(WebView view, String url, int position, int section_position) {

            // The night-mode suffix is added first, so hideads joins with "&" after it.
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                if (url != null) {
                    if (url.contains("?"))
                        url = url + "&dm=1";
                    else
                        url = url + "?dm=1";
                }
            }
            // Non-subscribers keep the URL without hideads.
            if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {


                String inlineLinkAPI = UrlUtils.getInlineStoryAPI(url);
                String finalUrl = url;
                // Photo and video URLs that have an inline API are only logged here; nothing is
                // loaded for them.
                if (inlineLinkAPI != null) {
                    if (finalUrl.contains("/photos") || finalUrl.contains("/video")) {
                        LogUtils.LOGD(TAG, "Inline Album / VIDEO ");

                    } else {
                        LogUtils.LOGD(TAG, "Inline Story");
                        fetchInlineLink(view, finalUrl, inlineLinkAPI, position, section_position);
                    }
                } else {
                    handleInlineLink(view, url, position, section_position);
                }
            } else {
                // A null URL skips the suffix and goes to handleInlineLink as it is.
                if (url != null) {
                    url = url + (url.contains("?") ? "&" : "?") + "hideads=1";
                    String inlineLinkAPI = UrlUtils.getInlineStoryAPI(url);
                    String finalUrl = url;

                    if (inlineLinkAPI != null) {
                        if (finalUrl.contains("/photos") || finalUrl.contains("/video")) {
                            LogUtils.LOGD(TAG, "Inline Album / VIDEO ");

                        } else {
                            LogUtils.LOGD(TAG, "Inline Story");
                            fetchInlineLink(view, finalUrl, inlineLinkAPI, position, section_position);
                        }
                    } else {
                        handleInlineLink(view, url, position, section_position);
                    }
                } else {
                    handleInlineLink(view, url, position, section_position);
                }
            }
        }

        /**
         * A null InlineLinkManager instance drops the link without loading anything. On success
         * with an entry, the entry is kept in mNewsItem and in a static field on the application
         * class, and the native story opens; a missing entry or a failed download falls back to
         * handleInlineLink with the same URL.
         */
        public final void fetchInlineLink(WebView webView, String url, String inlineLinkAPI, int position, int section_position) {
            int section = (int) webView.getTag();

            // The download is asynchronous; the callbacks run after this method returns.
            if (InlineLinkManager.getNewsInstance() != null) {
                InlineLinkManager.getNewsInstance().getInlineLinkItem(inlineLinkAPI, new BaseFragment.NativeNewsItemDownloadListener() {
                    @Override
                    public void onNativeNewsItmDownloaded(NativeNewsItem nativeNewsItem) {
                        if (nativeNewsItem != null && nativeNewsItem.entry != null) {
                            LogUtils.LOGD(TAG, "onNativeNewsItemDownload is loading" + nativeNewsItem.entry);
                            // mNewsItem must be set before loadInlineStory, which reads its
                            // identifier.
                            mNewsItem = nativeNewsItem.entry;
                            NdtvApplication.newsItemsTemp = mNewsItem;
                            loadInlineStory(url, webView, nativeNewsItem.entry, position, section_position);
                        } else {
                            LogUtils.LOGD(TAG, "wap page is loading" + inlineLinkAPI + "wap url" + url);
                            handleInlineLink(webView, url, position, section_position);
                        }

                    }

                    @Override
                    public void onDownloadFailed(VolleyError error) {
                        LogUtils.LOGD(TAG, "wap page is loading" + error.toString() + inlineLinkAPI + "wap url" + url);
                        handleInlineLink(webView, url, position, section_position);
                    }
                });
            }
        }


        /**
         * The last inline story entry downloaded by this holder.
         */
        private NewsItems mNewsItem;

        /**
         * Installs a client that does not override URL loading, so links load inside the web view.
         * It also sets a chrome client whose video poster is a blank 10×10 bitmap when the
         * platform gives none, and a day or night background.
         */
        public final void setupBasicWebViewClient() {
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }
            });
            // The poster override stops the web view from drawing with a null default poster.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    if (super.getDefaultVideoPoster() == null) {
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    }
                    return super.getDefaultVideoPoster();
                }
            });

            // The background follows the night-mode preference at the moment the client is
            // installed.
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1"))
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.webview_night_bg));
            else
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.webview_day_bg));


        }

        /**
         * Installs the routing client for inline-link rows, then the same chrome client and
         * background as the basic setup.
         */
        public final void setupWebViewClient() {

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                // A positive hit-test type means the last touch hit a known element such as a link
                // or image (UNKNOWN_TYPE is 0). Such loads go to twitter.com handling, to inline
                // links, to the store, or to handleInlineLink; other loads go to handleInlineLink
                // unless they contain twitter.com.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.LOGD(TAG, "ShouldOverrideUrlLoading is called:" + url);
                    // The position tag set in bindWebPageContent becomes section_position.
                    int section_position = (int) view.getTag();
                    // getHitTestResult is called twice; the second call reads the same last touch.
                    if (view.getHitTestResult() != null && view.getHitTestResult().getType() > 0) {
                        // Links containing twitter.com always open outside the web view.
                        if (url.contains("twitter.com")) {
                            HtmlTextview.openExternalLinks(url);
                            return true;
                        }
                        // Offline taps show a toast and are consumed, so nothing loads.
                        if (NetworkUtil.isInternetOn(view.getContext())) {
                            if (UrlUtils.isDomainSupported(url)) {
                                loadInlineLink(view, url, 0, section_position);
                                return true;
                            } else if (Uri.parse(url).getScheme().equals("market")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(url));
                                    Activity host = (Activity) view.getContext();
                                    host.startActivity(intent);
                                    return true;
                                } catch (ActivityNotFoundException e) {
                                    // No store app: open the store page on the web instead
                                    Uri uri = Uri.parse(url);
                                    // After the catch the method reaches the final return false,
                                    // so the WebView is also offered the original market URL.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("https://play.google.com/store/apps/");
                                    sb.append(uri.getHost());
                                    sb.append("?");
                                    sb.append(uri.getQuery());
                                    view.loadUrl(sb.toString());
                                }
                            } else {
                                // handleInlineLink returns true on every path, so the super call
                                // after it is not reached.
                                if (handleInlineLink(view, url, 0, section_position)) {
                                    LogUtils.LOGD("WevView:", "Handled:" + url + " " + section_position);
                                    return true;
                                }
                                return super.shouldOverrideUrlLoading(view, url);
                            }
                        } else {

                            // The message comes from a string resource and is shown as a short
                            // toast.
                            UiUtil.showToastS(view.getContext().getResources().getString(R.string.feature_disabled_alert));
                            return true;
                        }

                    } else {
                        // Loads with no known hit target skip the network check and go to
                        // handleInlineLink.
                        if (url.contains("twitter.com")) {
                            HtmlTextview.openExternalLinks(url);
                            return true;
                        } else {
                            return handleInlineLink(view, url, 0, section_position);
                        }


                    }
                    return false;

                }

                // The API 24 overload hands the request's URL to the string version; an empty URL
                // goes to the default handling.
                @Override
                @TargetApi(Build.VERSION_CODES.N)
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    String url = String.valueOf(request.getUrl());
                    if (!TextUtils.isEmpty(url))
                        return shouldOverrideUrlLoading(view, url);
                    else
                        return super.shouldOverrideUrlLoading(view, request);
                }


            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    if (super.getDefaultVideoPoster() == null) {
                        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    }
                    return super.getDefaultVideoPoster();
                }
            });

            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1"))
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.webview_night_bg));
            else
                webView.setBackgroundColor(mContext.getResources().getColor(R.color.webview_day_bg));


        }

        /**
         * A non-empty device URL means a native story is available: dm=1 is added in night mode
         * and the entry goes to the native inline-story listener. Otherwise the original URL goes
         * to handleInlineLink.
         */
        public final void loadInlineStory(String webViewURLValue, WebView view, NewsItems newsItem, int position, int section_position) {
            // device is changed in place, so the same entry opened twice in night mode gets dm=1
            // added twice.
            if (!TextUtils.isEmpty(newsItem.device)) {
                if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1")) {
                    if (newsItem.device != null) {
                        if (newsItem.device.contains("?"))
                            newsItem.device = newsItem.device + "&dm=1";
                        else
                            newsItem.device = newsItem.device + "?dm=1";
                    }
                }

                LogUtils.LOGD(TAG, "Calling onLoadNativeInlineStory");
                // The listener must be set: the constructor cast ensures this as long as mContext
                // implements it.
                mNativeInlineLinkListener.onLoadNativeInlineStory(newsItem);
                LogUtils.LOGD(TAG, "LoadInlineStory Native inline link Clicked :" + newsItem.device);
                // The identifier tested is newsItem's, but CommentUtil reads mNewsItem, which
                // fetchInlineLink set to the same entry just before.
                if (!TextUtils.isEmpty(newsItem.identifier)) {
                    CommentUtil.getCommetsUrl(mNewsItem.identifier);
                }
            } else {
                handleInlineLink(view, webViewURLValue, position, section_position);
                LogUtils.LOGD("loadInlineStory", "Wap link is cliked");
            }
        }

        /**
         * Static accessors give the adapter's bind methods the two private title views.
         */
        public static StyledTextView getWebPageTitle(WebPageHolder holder) {
            return holder.news_webview_text_top;
        }

        public static StyledTextView getWebPageSubtitle(WebPageHolder holder) {
            return holder.news_webview_text_bottom;
        }

        /**
         * Lets the view above mRecyclerView intercept again, so a vertical drag that starts on
         * the web page can still scroll the outer list. Returns false, so the touch is not
         * consumed.
         */
        private boolean onTouchWithoutIntercept(View v, MotionEvent event) {
            mRecyclerView.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }

        private void onWebPageClick(View v) {

            trackScreenView(v);
        }

        private boolean onWebPageTouch(View v, MotionEvent event) {

            return handleItemTouch(v, event);
        }

        /**
         * enableInlineLink installs the routing client; disableInlineLink installs the basic one.
         * A new client is created on every bind.
         */
        public static void enableInlineLink(WebPageHolder holder) {
            holder.setupWebViewClient();
        }

        /**
         * The basic client lets links navigate inside the row's web view.
         */
        public static void disableInlineLink(WebPageHolder holder) {
            holder.setupBasicWebViewClient();
        }
    }

    /**
     * The whole row is clickable; onClick reads the position from the row tag set in
     * bindBigImageHolder.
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
            // The listener is set once, when the holder is created; the tag tells it which item is
            // shown.
            itemView.setOnClickListener(this);
        }

        /**
         * Forwards the click with the item's link, then pushes a screen name built from the item's
         * type.
         */
        @Override
        public void onClick(View v) {
            // The tag is unboxed; a row clicked before its first bind would throw here, outside
            // the try.
            final int position = (Integer) v.getTag();
            try {
                if (NewsListAdapter.getNewsItemList(NewsListAdapter.this) != null && NewsListAdapter.getNewsItemList(NewsListAdapter.this).size() > 0 && NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position) != null && NewsListAdapter.getListItemClickCallback(NewsListAdapter.this) != null) {
                    NewsListAdapter.getListItemClickCallback(NewsListAdapter.this).onItemClicked(position, NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position).id, v, NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position).link);
                    NewsItems newsItem = NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position);

                    String type = "";
                    if (!TextUtils.isEmpty(newsItem.type)) {
                        type = newsItem.type.trim().toLowerCase();
                    }
                    // Example: a subscribed user tapping a video titled A, id 7, identifier X with
                    // media_category M sends "Video Detail  - Premium - BigImage - A - 7 - X - M".
                    String screenName = " - BigImage - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;

                    PreferencesManager mInstance = PreferencesManager.getInstance(mContext);
                    if (mInstance.getIsSubscribedUser()) {
                        screenName = " - " + "Premium" + screenName;
                    }
                    // photo adds the category and video adds media_category only in the pushed
                    // string, not to screenName; livetv uses only the section title.
                    switch (type) {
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

        public static ImageView getWidgetType(BigImageViewHolder holder) {
            return holder.mWidgetType;
        }
    }

    /**
     * Implements the election package's OnClickListener so the inner MiniDTypeWidgetAdapter can
     * report a tap; the holder then reports its own adapter position to OnMiniDTypeClickListener.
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
         * Sets the title when it is non-empty, so an empty title keeps the previous text. A new
         * inner adapter is created on every bind. In this adapter, header_text and
         * header_text_color receive defaultPartyIconUrl and partyIconUrl.
         */
        public final void bind(MiniDTypeWidgetViewHolder widgetViewHolder, int position, String header_text, String header_text_color) {
            if (!TextUtils.isEmpty(NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position).getTitle())) {
                widgetViewHolder.mini_dtype_title.setText(NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position).getTitle());
            }
            // The inner adapter gets this holder as its click callback.
            widgetViewHolder.mRecyclerView.setAdapter(new MiniDTypeWidgetAdapter(NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(position).sublist, header_text, header_text_color, this));
        }

        /**
         * Reports the outer row position, which is -1 when the holder is not bound to an adapter
         * position.
         */
        @Override
        public void onClick() {
            if (listener != null)
                listener.onMiniDTypeClicked(getAdapterPosition());
        }

        /**
         * Static entry point used by onBindViewHolder, which passes the same holder for both
         * arguments.
         */
        public static void bindHolder(MiniDTypeWidgetViewHolder holder, MiniDTypeWidgetViewHolder widgetViewHolder, int position, String headerText, String headerTextColor) {
            holder.bind(widgetViewHolder, position, headerText, headerTextColor);
        }
    }

    /**
     * Horizontal list of breaking entries; taps come back through mOnSubItemClickListener.
     */
    public class BreakingViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView mBreakingNewsList;
        /**
         * The lambda sends inner taps to handleBreakingClick with this holder's adapter position.
         */
        private final BaseFragment.OnTrendingItemClickListner mOnSubItemClickListener =
                (position, trendingItems) -> handleBreakingClick(position, trendingItems);

        public BreakingViewHolder(View itemView) {
            super(itemView);
            mBreakingNewsList = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            // A wrap-content horizontal manager, with no snap helper.
            LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mBreakingNewsList.setLayoutManager(linearLayoutManager);
        }

        /**
         * Every tap is treated as an entry tap; there is no see-all branch, so position must fall
         * inside the sublist.
         */
        public final void handleBreakingClick(int position, List<NewsItems> trendingItems) {
            // Nothing happens for an empty list or a holder without a valid adapter position.
            if (NewsListAdapter.getNewsItemList(NewsListAdapter.this).size() > 0) {
                if (getAdapterPosition() >= 0 && getAdapterPosition() < NewsListAdapter.getNewsItemList(NewsListAdapter.this).size()) {
                    // The listener is called before the analytics checks, so a null entry reaches
                    // the listener.
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).title, NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist, NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(position), NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).widgetType, null, getAdapterPosition(), trendingItems);
                    try {
                        if (NewsListAdapter.getNewsItemList(NewsListAdapter.this) != null && NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist != null && NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(position) != null) {
                            NewsItems newsItem = NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(position);
                            String type = "";
                            if (!TextUtils.isEmpty(newsItem.type)) {
                                type = newsItem.type.trim().toLowerCase();
                            }
                            // Example: a subscribed user tapping a story titled A, id 7,
                            // identifier X sends "News Article - Premium - Breaking-widget - A - 7
                            // - X".
                            String screenName = " - Breaking-widget - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;

                            PreferencesManager mInstance = PreferencesManager.getInstance(mContext);
                            if (mInstance.getIsSubscribedUser()) {
                                screenName = " - " + "Premium" + screenName;
                            }

                            switch (type) {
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
                                case "collage":
                                    // Prefix the screen name with the collage node's type when it can be parsed
                                    if (newsItem.nodes != null) {
                                        Gson gson = new Gson();
                                        // nodes is turned into JSON and parsed back as a Node; a
                                        // parse failure keeps the name without the node-type
                                        // prefix.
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
     * Horizontal trending carousel that snaps one page per fling. Its touch listener keeps
     * horizontal drags from the outer list.
     */
    public class ExternalNewsWidgetHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {
        private final StyledTextView mTrendingTitle;
        private final RecyclerView mTrendingRecyclerView;
        private final float Y_BUFFER = 10;
        private float preX = 0;
        private float preY = 0;
        /**
         * The lambda sends inner taps to handleTrendingClick.
         */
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
            SnapHelper snapHelper = new PagerSnapHelper();
            // PagerSnapHelper stops the list on one item after each fling.
            snapHelper.attachToRecyclerView(mTrendingRecyclerView);
            mTrendingRecyclerView.addOnItemTouchListener(this);
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        // Keeps horizontal swipes inside the carousel and hands clear vertical scrolls back to the parent
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
            }

            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                if (Math.abs(e.getX() - preX) > Math.abs(e.getY() - preY)) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (Math.abs(e.getY() - preY) > Y_BUFFER) {
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            preX = e.getX();
            preY = e.getY();
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        /**
         * Same see-all and entry split as the other widgets, except that the see-all item carries
         * sectionlink instead of morelink.
         */
        public final void handleTrendingClick(int position, List<NewsItems> trendingItems) {
            if (getAdapterPosition() >= 0 && getAdapterPosition() < NewsListAdapter.getNewsItemList(NewsListAdapter.this).size()) {
                // sublist is read without a null check, so a trending row must carry one.
                if (position >= NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist.size()) {
                    NewsItems newsItem = new NewsItems();
                    // The see-all item carries sectionlink, so the listener can open the section
                    // page.
                    if (!TextUtils.isEmpty(NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sectionlink)) {
                        newsItem.sectionlink = NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sectionlink;
                    }
                    NewsManager.getInstance().setIsTrendingMoreClicked(true);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).title, NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist, newsItem, NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).widgetType, null, position, trendingItems);
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(mContext, NewsListAdapter.getTrending(NewsListAdapter.this) + " - Trending Widget-" + NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).getTitle() + "-See all", "tap", "", "", "", "");
                    GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, NewsListAdapter.getTrending(NewsListAdapter.this) + " - Trending Widget-" + NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).getTitle() + "-See all", "");
                } else {
                    // Entry taps clear the trending-more flag.
                    NewsManager.getInstance().setIsTrendingMoreClicked(false);
                    mOnClickOfNewsWidget_trending.onClickOfNewsTrending(NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).title, NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist, NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(position), NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).widgetType, null, getAdapterPosition(), trendingItems);
                    try {
                        if (NewsListAdapter.getNewsItemList(NewsListAdapter.this) != null && NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist != null && NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(position) != null) {
                            NewsItems newsItem = NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).sublist.get(position);
                            String type = "";
                            if (!TextUtils.isEmpty(newsItem.type)) {
                                type = newsItem.type.trim().toLowerCase();
                            }
                            String screenName = " - Trending-widget - " + NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).getTitle() + " - " + newsItem.getTitle() + " - " + newsItem.id + " - " + newsItem.identifier;
                            PreferencesManager mInstance = PreferencesManager.getInstance(mContext);
                            if (mInstance.getIsSubscribedUser()) {
                                screenName = " - " + "Premium" + screenName;
                            }
                            switch (type) {
                                case "video":
                                    // In a "Continue Watching" row a video tap is named without
                                    // identifier or Premium: "Video Detail  -
                                    // ContinueWatching-widget - A - 7", then " - " and
                                    // media_category are added when pushed.
                                    screenName = "Video Detail " + (NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).getTitle().equalsIgnoreCase("Continue Watching") ? " - ContinueWatching-widget - " + newsItem.getTitle() + " - " + newsItem.id : screenName);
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
                                    // custom names use the row title and the entry id only.
                                    screenName = "custom" + " - " + NewsListAdapter.getNewsItemList(NewsListAdapter.this).get(getAdapterPosition()).getTitle() + " - " + newsItem.id;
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

    /**
     * WebStoriesViewHolder class
     * This class is used to hold the view of web stories
     */
    public class WebStoriesViewHolder extends RecyclerView.ViewHolder implements RecyclerView.OnItemTouchListener {
        /**
         * The holder keeps its own mRecyclerView, which hides the adapter's field of the same name
         * inside this class.
         */
        private final TextView webStories_title, mTrendindMoreTextView;
        private final RecyclerView mRecyclerView;
        public BaseFragment.OnClickOfNewsWidget onClickOfNewsWidget;
        private final float Y_BUFFER = 10;
        private float preX = 0;
        private float preY = 0;

        public WebStoriesViewHolder(View itemView, BaseFragment.OnClickOfNewsWidget widgetTitle) {
            super(itemView);
            onClickOfNewsWidget = widgetTitle;
            // A horizontal wrap-content manager, paired below with CustomSnapHelper.
            final WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            webStories_title = itemView.findViewById(R.id.trending_title);
            mRecyclerView = itemView.findViewById(R.id.recycler_view);
            mRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
            mTrendindMoreTextView = itemView.findViewById(R.id.widget_more);
            CustomSnapHelper customSnapHelper = new CustomSnapHelper();
            customSnapHelper.attachToRecyclerView(mRecyclerView);
            // Registered so onInterceptTouchEvent sees each event first.
            mRecyclerView.addOnItemTouchListener(this);
        }

        /**
         * Replaces the inner adapter only when the sublist differs. The new adapter gets the
         * activity, the widget listener, the nav title, the context, this inner list, the section
         * title and the row title.
         */
        public final void bindSublist(WebStoriesViewHolder holder, final int position) {
            List items = NewsListAdapter.getItems(NewsListAdapter.this);
            holder.itemView.setTag(position);

            // The short-circuit on null means the cast runs only when an adapter is already set.
            if (holder.mRecyclerView.getAdapter() == null || !((WebStoriesAdapter) holder.mRecyclerView.getAdapter()).getWebstoryList().equals(((NewsItems) items.get(position)).sublist)) {
                holder.mRecyclerView.setAdapter(new WebStoriesAdapter(((NewsItems) items.get(position)).sublist, NewsListAdapter.getFragmentActivity(NewsListAdapter.this), onClickOfNewsWidget, NewsListAdapter.getSchemaUrl(NewsListAdapter.this), mContext, mRecyclerView, NewsListAdapter.getFragmentTag(NewsListAdapter.this), ((NewsItems) items.get(position)).title));
                holder.mRecyclerView.requestTransparentRegion(holder.mRecyclerView);
                holder.mRecyclerView.setNestedScrollingEnabled(false);
            }
            if (!TextUtils.isEmpty((((NewsItems) items.get(position)).sectionlink))) {
                holder.mTrendindMoreTextView.setVisibility(View.VISIBLE);
                holder.mTrendindMoreTextView.setText((((NewsItems) items.get(position)).moretext));
            } else {
                holder.mTrendindMoreTextView.setVisibility(View.GONE);
            }
            // The listener captures this bind's position.
            holder.mTrendindMoreTextView.setOnClickListener(view -> openSectionListing(position, view));
        }

        private void openSectionListing(int position, View view) {
            ((BaseActivity) mContext).launchDeepLinkingListingPage(NewsListAdapter.getItems(NewsListAdapter.this).get(position).sectionlink, "", false, false, 0, false, false);
        }

        /**
         * Called from onViewDetachedFromWindow to stop any animation running on the inner list.
         */
        public void clearAnimation() {
            mRecyclerView.clearAnimation();
        }

        /**
         * Sets the title, binds at once or after an external fetch like the other widgets, then
         * applies the night or day background.
         */
        public final void bindItem(final int position, final WebStoriesViewHolder holder) {
            List items = NewsListAdapter.getItems(NewsListAdapter.this);

            // An empty title keeps the text from the last bind.
            if (!TextUtils.isEmpty(((NewsItems) items.get(position)).getTitle()))
                holder.webStories_title.setText(((NewsItems) items.get(position)).getTitle());
            if (items != null && items.size() > 0) {
                // Same external test as elsewhere, written negated: any row that is not external
                // binds at once.
                if ((((NewsItems) items.get(position)).morelink == null || TextUtils.isEmpty(((NewsItems) items.get(position)).morelink)) || TextUtils.isEmpty(((NewsItems) items.get(position)).feed_type) || !((NewsItems) items.get(position)).feed_type.equalsIgnoreCase("external")) {
                    bindSublist(holder, position);
                } else {
                    final NewsItems boundItem = (NewsItems) items.get(position);
                    new ExternalNews().getExternalNews(((NewsItems) items.get(position)).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                        @Override
                        public void onSuccess(List<NewsItems> list) {
                            // The stale check compares against mNewsList, the same list that
                            // getItems returns.
                            if (holder.getAdapterPosition() != position || mNewsList.get(position) != boundItem) {
                                return;
                            }
                            List items = NewsListAdapter.getItems(NewsListAdapter.this);

                            // The size check stops the clear when the list shrank while the
                            // request was running.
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
            // The theme is applied at once, even while an external fetch is still pending.
            NewsListAdapter.updateTheme(NewsListAdapter.this, holder.mRecyclerView, position);
        }

        /**
         * Same intercept rule as the other carousels: horizontal steps keep the gesture, vertical
         * steps over Y_BUFFER release it to the parent.
         */
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                rv.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (e.getAction() == MotionEvent.ACTION_MOVE) {

                if (Math.abs(e.getX() - preX) > Math.abs(e.getY() - preY)) {
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    if (Math.abs(e.getY() - preY) > Y_BUFFER) {
                        rv.getParent().requestDisallowInterceptTouchEvent(false);
                    }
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
     * Static holder for the top PubMatic banner. Building one sets OpenWrap's application info for
     * the whole SDK, and each new holder sets it again.
     */
    public static class AdsHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout mDfpTopLayout;
        private final POBBannerView pobTopRectBanner;

        public AdsHolder(View view) {
            super(view);
            mDfpTopLayout = view.findViewById(R.id.dfp_top_layout);
            pobTopRectBanner = view.findViewById(R.id.pobTopRectBanner);
            // The store URL comes from a string resource.
            POBApplicationInfo ai = new POBApplicationInfo();
            try {
                // A malformed store URL is only printed; the info is still set, without a store
                // URL.
                ai.setStoreURL(new URL(view.getContext().getString(R.string.app_store_url)));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // setApplicationInfo is static on OpenWrapSDK, so the value applies to every banner,
            // not only this one.
            OpenWrapSDK.setApplicationInfo(ai);
        }

        /**
         * adID receives the item's displayAds and parameters its PubMatic list ad URL; the loaded
         * banner is placed in mDfpTopLayout.
         */
        public void loadTopAds(String adID, String parameters) {
            DFPTopDetailAds.loadTopDetailPOBAds(mDfpTopLayout.getContext(),pobTopRectBanner, 0, 0,adID , parameters, 1, mDfpTopLayout);
        }
    }

    /**
     * Default row layout with headline, listing and big-image sections, of which bindNewsItem
     * shows one. The whole row is clickable.
     */
    public class FallbackHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final RobotoRegularTextView newsTitle;
        private final TextView newsOpinionTitle;
        private final ColorStateList defaultOpinionColors;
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
            // The opinion label's colours from the layout are saved here so that bindNewsItem can
            // restore them when an item has no tc.
            defaultOpinionColors = newsOpinionTitle.getTextColors();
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
            // The listener is set once; the tag set in bindTaggedNewsItem tells it which item is
            // shown.
            itemView.setOnClickListener(this);
        }

        /**
         * Forwards the click with the item's link, then pushes a screen name built from the item's
         * type. Example: a subscribed user tapping a story titled A, id 7, identifier X sends
         * "News Article - Premium - A - 7 - X".
         */
        @Override
        public void onClick(View v) {
            // The tag is unboxed outside the try.
            int position = (int) v.getTag();

            try {
                List<NewsItems> newsItems = NewsListAdapter.getItems(NewsListAdapter.this);
                if (newsItems != null && newsItems.size() > 0 && newsItems.get(position) != null && NewsListAdapter.getListItemClickListner(NewsListAdapter.this) != null) {
                    NewsListAdapter.getListItemClickListner(NewsListAdapter.this).onItemClicked(position, newsItems.get(position).id, v, newsItems.get(position).link);

                    final NewsItems items = newsItems.get(position);
                    String type = "";
                    if (!TextUtils.isEmpty(items.type)) {
                        type = items.type.trim().toLowerCase();
                    }
                    // Built before the type switch; photo, story, video and default add to it,
                    // while custom, livetv and cricket-scorecard replace it.
                    String gaTag = "";
                    gaTag = " - " + items.getTitle() + " - " + items.id + " - " + items.identifier;
                    if (PreferencesManager.getInstance(mContext).getIsSubscribedUser()) {
                        gaTag = " - Premium" + gaTag;
                    }
                    // Types are trimmed and lower-cased first, so " Video " matches "video".
                    switch (type) {
                        case "photo":
                            gaTag = "Photo Album - " + NewsListAdapter.getFragmentTag(NewsListAdapter.this) + " - " + items.category + gaTag;
                            GAAnalyticsHandler.INSTANCE.pushScreenView(mContext, gaTag, "");
                            break;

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
                            // A headline item gets its node type as prefix when parsing works; any
                            // other unmatched type gets "default - ".
                            if (type.equalsIgnoreCase("headline")) {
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

        /**
         * Static accessors give bindNewsItem the holder's private views.
         */
        public static View getHeadlineGap(FallbackHolder holder) {
            return holder.headlineGap;
        }

        public static AppCompatImageView getNewsThumbImage(FallbackHolder holder) {
            return holder.newsThumbImage;
        }

        public static RobotoRegularTextView getNewsTitle(FallbackHolder holder) {
            return holder.newsTitle;
        }

        public static TextView getNewsOpinionTitle(FallbackHolder holder) {
            return holder.newsOpinionTitle;
        }

        public static RobotoRegularTextView getNewsSubLine(FallbackHolder holder) {
            return holder.newsSubLine;
        }

        public static ImageView getWidgetTypeIndicator(FallbackHolder holder) {
            return holder.mWidgetTypeIndicator;
        }
    }
}
