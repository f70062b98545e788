package com.velvino.core.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.dfp.AppInstallDfpAdHolder;
import com.velvino.core.ads.dfp.DfpListAdItemHolder;
import com.velvino.core.ads.dfp.NativeContentDFPItemHolder;
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.taboola.TaboolaItemHolder;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.dtypels.DTypeSVGResultsViewHolder;
import com.velvino.core.electionNative.dtypels.DTypeSVGResultsViewHolderShadows;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.electionNative.electionresult.ResultsViewHolder;
import com.velvino.core.electionNative.maps.NativeMapsViewHolder;
import com.velvino.core.electionNative.personality.PersonalitesWidgetVIewHolder;
import com.velvino.core.io.response.ExternalNews;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.SpaceItemDecoration;
import com.velvino.core.video.videoplayerutil.InlineVideoViewHolder;
import java.util.List;

/**
 * Binds each NewsItems row by its view type. The list passed in is shared with the nested widget
 * adapters and with async fetch callbacks, which write into its items' sublists.
 */
public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaboolaDFPAdsManager.AdsClickListner {

    private final String mSecTitle;
    private final List<NewsItems> mNewsList;
    private final String mHistoryDataElection;
    public Context mContext;
    private Boolean isVisible;
    private SimpleExoPlayer inlinePlayer;
    private final FragmentActivity mActivity;
    private boolean mShouldHideTitleElection;
    private final String partyIconUrl;
    private final String defaultPartyIconUrl;
    private final String partyColorUrl;
    private final String defaultPartyColor;
    private final String statesUrl;
    private final String mPersonalitiesTitle;
    private final DtypeCustomizationParams mDtypeParams;
    private final RecyclerViewFragment.InLineClickListener mInLineClickListener;
    public BaseFragment.OnClickOfNewsWidget mOnClickOfNewsWidget_trending;

    public class ThreeImageVideoViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final AppCompatImageView mThumbImage1;
        public final AppCompatImageView mThumbImage2;
        public final AppCompatImageView mThumbImage3;
        public final TextView mTextView1;
        public final TextView mTextView2;
        public final TextView mTextView3;

        public ThreeImageVideoViewHolder(View view) {
            super(view);
            mView = view;
            mTextView1 = view.findViewById(R.id.txt1);
            mThumbImage1 = view.findViewById(R.id.img1);
            mTextView2 = view.findViewById(R.id.txt2);
            mThumbImage2 = view.findViewById(R.id.img2);
            mTextView3 = view.findViewById(R.id.txt3);
            mThumbImage3 = view.findViewById(R.id.img3);
        }
    }

    public static class TopAdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View.OnClickListener mTopAdsLayoutClickListener;
        private final LinearLayout mTopAdsLayout;

        public TopAdsViewHolder(View itemView) {
            super(itemView);
            mTopAdsLayout = itemView.findViewById(R.id.top_ads_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }

        public static LinearLayout getTopAdsLayout(TopAdsViewHolder holder) {
            return holder.mTopAdsLayout;
        }
    }

    private void setImageResourceSafely(ImageView imageView, int resourceId) {
        try {
            imageView.setImageResource(resourceId);
            imageView.setVisibility(View.VISIBLE);
            imageView.setPadding(0, 0, 0, 0);
        } catch (Exception e) {
            imageView.setImageResource(resourceId);
        }
    }

    //region News
    // External feeds load their items from morelink before the widget is bound.
    public final void bindExternalNewsWidget(ExternalNewsWidgetHolder holder, int position) {
        // A remote fetch happens only when morelink is non-empty and feed_type equals "external",
        // ignoring case. Any other item is bound straight from the data it already carries.
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {
            // The callback captures position from this bind, not the holder's current position. If
            // the list changes before the response arrives, the result is written to whatever item
            // is then at that index.
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItemsList) {
                    try {
                        // The old sublist is emptied first, so a repeated bind does not append a
                        // second copy of the fetched items. An empty or null response leaves the
                        // sublist cleared, and the widget is not refreshed.
                        if (getNewsList(NewsListAdapter.this) != null && getNewsList(NewsListAdapter.this).size() > 0 && ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist != null && ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.size() > 0) {
                            ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.clear();
                        }
                        if (newsItemsList != null && newsItemsList.size() > 0) {
                            if (getNewsList(NewsListAdapter.this) != null && getNewsList(NewsListAdapter.this).size() > 0) {
                                ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.addAll(newsItemsList);
                                // The refresh happens only after the sublist holds the new items,
                                // so the widget redraws from fetched data.
                                refreshExternalNewsWidget(NewsListAdapter.this, holder, position);
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        System.out.println("The index you have entered is invalid");
                        // This logs the captured position next to the current list size, so a
                        // stale index can be told apart from a bad response.
                        CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + getNewsList(NewsListAdapter.this).size() + " Throwable : " + e.getMessage());
                    }
                }

                @Override
                public void onError(Exception e) {
                    // A failed fetch is only logged. The widget keeps whatever it showed before.
                    CrashlyticsHandler.Companion.getInstance().logCrash("pos :" + position + "newslist size :" + getNewsList(NewsListAdapter.this).size() + " Throwable : " + e.getMessage());
                }
            });
        } else {
            // Non-external items are bound with the trending layout.
            bindTrendingWidget(holder, position);
        }
    }
    //endregion

    //region Two Image
    public final void bindTwoImageNewsWidget(TwoImageWidgetHolder holder, int position) {
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItemsList) {
                    try {
                        // The same clear-then-add order applies here, so the sublist always holds
                        // just the latest response.
                        if (((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist != null && ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.size() > 0) {
                            ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.clear();
                        }
                        if (newsItemsList != null && newsItemsList.size() > 0) {
                            ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.addAll(newsItemsList);
                            // Any exception in this block, including a stale position, is caught
                            // and logged instead of crashing the bind.
                            refreshTwoImageWidget(NewsListAdapter.this, holder, position);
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
     * True only for "webpage_news" items when the user is subscribed and the item has
     * hide-for-premium set. Every other item stays visible.
     */
    public boolean isItemNeedsToBeHidden(NewsItems item) {
        if (item.contentType.equalsIgnoreCase("webpage_news")) {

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
        if (mNewsList.get(position).morelink != null && !TextUtils.isEmpty(mNewsList.get(position).morelink) && !TextUtils.isEmpty(mNewsList.get(position).feed_type) && mNewsList.get(position).feed_type.equalsIgnoreCase("external")) {
            new ExternalNews().getExternalNews(mNewsList.get(position).morelink, 1, 10, new ExternalNews.ExternalNewsCallbacks() {
                @Override
                public void onSuccess(List<NewsItems> newsItemsList) {
                    try {
                        // The clear-then-add rule is the same as for the two-image widget.
                        if (((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist != null && ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.size() > 0) {
                            ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.clear();
                        }
                        if (newsItemsList != null && newsItemsList.size() > 0) {
                            ((NewsItems) getNewsList(NewsListAdapter.this).get(position)).sublist.addAll(newsItemsList);
                            refreshTwoHalfImageWidget(NewsListAdapter.this, holder, position);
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
        // Holders are recycled, so both branches reset every listener instead of relying on a
        // previous bind.
        if (mNewsList.get(position).isInlineLinkEnabled()) {
            // With inline links on, only the touch listener stays. Click listeners are cleared so
            // taps reach the page content.
            WebPageHolder.enableInlineLink(holder);
            holder.webView.setOnTouchListener(holder.onTouchListener);
            holder.transparentButton.setOnClickListener(null);
            holder.webView.setOnClickListener(null);

        } else {
            // With inline links off, taps on the overlay button, the web view and the row all go
            // to the same click handler.
            holder.transparentButton.setOnClickListener(holder.onClickListener);
            holder.webView.setOnClickListener(holder.onClickListener);
            holder.webView.setOnTouchListener(holder.onTouchListener);
            WebPageHolder.disableInlineLink(holder);
            holder.itemView.setOnClickListener(holder.onClickListener);
        }
    }

    public final void bindWebPageContent(WebPageHolder holder, int position) {
        // The row keeps at least the height the item asks for before the page loads.
        setMinimumCellHeight(holder.itemView, mNewsList.get(position).height);

        holder.webView.getSettings().setJavaScriptEnabled(true);
        // Cache and history are cleared on every bind because a recycled web view would otherwise
        // keep state from its last row.
        holder.webView.clearCache(true);
        holder.webView.clearHistory();
        // These settings apply only when applink is "livetvhtml", ignoring case. Other pages keep
        // the defaults set above.
        if (!TextUtils.isEmpty(mNewsList.get(position).applink) && mNewsList.get(position).applink.equalsIgnoreCase("livetvhtml")) {
            // setMixedContentMode exists only from Lollipop on.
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
        // The position is stored as a tag on all three views, so their shared listeners can find
        // the row.
        holder.itemView.setTag(position);
        holder.transparentButton.setTag(position);
        holder.webView.setTag(position);

        holder.cardLayout.setVisibility(View.VISIBLE);
        holder.webView.setVisibility(View.VISIBLE);

        // In night mode "dm=1" is added to the link. A link that already has a query string gets
        // "&", others get "?". For example, "a/b" becomes "a/b?dm=1", and "a/b?x=1" becomes
        // "a/b?x=1&dm=1".
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1") && (mNewsList.get(position).link != null)) {
            if ((mNewsList.get(position).link).contains("?")) {
                // The item's link is rewritten in place, so every later read of link, including
                // the log below, sees the suffix.
                mNewsList.get(position).link = mNewsList.get(position).link + "&dm=1";
            } else {
                mNewsList.get(position).link = mNewsList.get(position).link + "?dm=1";
            }
        }
        holder.webView.loadUrl(mNewsList.get(position).link);
        LogUtils.LOGD(mNewsList.get(position).title_position + mNewsList.get(position).getTitle() + "Custom Widget ***** ", mNewsList.get(position).link);
        // "top" shows the title centred and "left" shows it left-aligned. Any other value, or
        // none, hides the title and shows the same text in the subtitle view.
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
        // equals this item's sublist.
        if (holder.mBreakingNewsList.getAdapter() == null || (holder.mBreakingNewsList.getAdapter() != null && ((BreakingWidgetAdapter) holder.mBreakingNewsList.getAdapter()).getBreakingNewsList().equals(mNewsList.get(position).sublist))) {
            holder.mBreakingNewsList.setAdapter(new BreakingWidgetAdapter(mNewsList.get(position).sublist, holder.mOnSubItemClickListener, mActivity, mShouldHideTitleElection, mHistoryDataElection, mPersonalitiesTitle, mDtypeParams, mNewsList));
            holder.mBreakingNewsList.requestTransparentRegion(holder.mBreakingNewsList);
        }
        // Side padding and spacing are added only when there is more than one sub-item. Turning
        // off clipToPadding lets items draw into the 16-pixel side padding while scrolling.
        if (mNewsList.get(position).sublist.size() > 1) {
            holder.mBreakingNewsList.setClipToPadding(false);
            holder.mBreakingNewsList.setPadding(16, 0, 16, 0);
            holder.mBreakingNewsList.addItemDecoration(new SpaceItemDecoration(10));
        }
    }
    //endregion

    public final void bindCategoryListWidget(String widgetType, CategoryListHolder holder, int position) {
        if (widgetType.equalsIgnoreCase("CategoryList-widget")) {
            holder.itemView.setTag(position);
            // A new adapter is built only when none is set or the current one holds a different
            // sublist, so rebinding the same data keeps the scroll state. The cast requires that
            // any adapter already on the holder was set by this same branch.
            if (holder.mCategoryListRecyclerView.getAdapter() == null || (holder.mCategoryListRecyclerView.getAdapter() != null && !((CategoryListWidgetAdapter) holder.mCategoryListRecyclerView.getAdapter()).getNumberListList().equals(mNewsList.get(position).sublist))) {
                holder.mCategoryListRecyclerView.setAdapter(new CategoryListWidgetAdapter(mNewsList.get(position).sublist, mNewsList.get(position).morelink, holder.mOnSubItemClickListener, mActivity));
                holder.mCategoryListRecyclerView.requestTransparentRegion(holder.mCategoryListRecyclerView);
                // Nested scrolling is turned off so the outer list handles the scroll for this
                // inner list.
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

        if (!TextUtils.isEmpty(mNewsList.get(position).title)) {
            holder.mCategoryListTitle.setVisibility(View.VISIBLE);
            holder.mCategoryListTitle.setText(mNewsList.get(position).title);
        } else {
            holder.mCategoryListTitle.setVisibility(View.GONE);
        }

        // The more link is shown only when sectionlink is non-empty, but its text comes from
        // moretext.
        if (!TextUtils.isEmpty(mNewsList.get(position).sectionlink)) {
            holder.mTrendingMoreTextView.setVisibility(View.VISIBLE);
            holder.mTrendingMoreTextView.setText(mNewsList.get(position).moretext);
        } else {
            holder.mTrendingMoreTextView.setVisibility(View.GONE);
        }
        // The listener is set even while the more link is hidden. It reports this row's position.
        holder.mTrendingMoreTextView.setOnClickListener(view -> NewsListAdapter.this.onNewsItemClick(position, view));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NewsItems newsItem = mNewsList.get(position);

        // Each case casts to the holder type created for the same view type. A mismatch throws
        // ClassCastException.
        switch (getItemViewType(position)) {
            case -1: {
                AdsHolder adsHolder = (AdsHolder) holder;
                // Top ads are requested only while the list is visible. Otherwise the holder is
                // left as it was.
                if (isVisible)
                    adsHolder.loadTopAds(mNewsList.get(position).displayAds, mNewsList.get(position).getPubMaticListAdUrl());
                break;
            }
            case 2:
                bindTopAd((TopAdsViewHolder) holder, position);
                break;
            case 3:
                bindExternalNewsWidget((ExternalNewsWidgetHolder) holder, position);
                break;
            case 4:
                bindBreakingHolder((BreakingViewHolder) holder, position);
                break;
            case 5:
                bindBigImage((BigImageViewHolder) holder, position);
                break;
            case 6: {
                WebPageHolder webViewHolder = (WebPageHolder) holder;
                bindWebPageClickListeners(webViewHolder, position);
                bindWebPageContent(webViewHolder, position);
                break;
            }
            case 7:
                ((TaboolaItemHolder) holder).setTaboolaAdsInNewsList(newsItem, position, mContext, mSecTitle);
                break;
            case 8:
                ((NativeContentDFPItemHolder) holder).populateContentAdView(newsItem, position);
                break;
            case 9:
                ((AppInstallDfpAdHolder) holder).populateAppInstallAdView(newsItem, position);
                break;
            case 10:
                setNumberListNewsWidget((NumberListHolder) holder, position);
                break;
            case 11:
                bindTwoImageNewsWidget((TwoImageWidgetHolder) holder, position);
                break;
            case 12:
                bindTwoHalfImageNewsWidget((TwoHalfImageWidgetHolder) holder, position);
                break;
            case 13: {
                ResultsViewHolder resultsViewHolder = (ResultsViewHolder) holder;
                // statusColor is a global value. Each election-result bind overwrites it, so the
                // last row bound sets the colour.
                NdtvApplication.statusColor = newsItem.statusCode;
                resultsViewHolder.setRelatedData(newsItem, mShouldHideTitleElection, position);
                break;
            }
            case 14:
                ((PersonalitesWidgetVIewHolder) holder).setRelatedData(newsItem, mShouldHideTitleElection, newsItem.getTitle(), position);
                break;
            case 15:
                setOnePlusTwoWidget((OnePlusTwoHolder) holder, position);
                break;
            case 16:
                bindTaboolaAd((PhotoVideoAdsItemHolder) holder, mNewsList.get(position), position);
                break;
            case 17:
                setCategoryListNewsWidget("CategoryList-widget", (CategoryListHolder) holder, position);
                break;
            case 18:
                bindThreeImageVideo((ThreeImageVideoViewHolder) holder, position);
                break;
            case 19:
                setCategoryListNewsWidget("Discovery-widget", (CategoryListHolder) holder, position);
                break;
            case 20:
                setStoryListWidgetData((StoryListWidgetHolder) holder, position);
                break;
            case 21: {
                DTypeSVGResultsViewHolder svgResultsViewHolder = (DTypeSVGResultsViewHolder) holder;
                NdtvApplication.statusColor = newsItem.statusCode;
                svgResultsViewHolder.bindData(mNewsList.get(position), mShouldHideTitleElection);
                break;
            }
            case 22: {
                MiniDTypeWidgetViewHolder miniDTypeViewHolder = (MiniDTypeWidgetViewHolder) holder;
                // The holder is passed twice because bindHolder takes it in two parameter slots.
                MiniDTypeWidgetViewHolder.bindHolder(miniDTypeViewHolder, miniDTypeViewHolder, position, defaultPartyIconUrl, partyIconUrl);
                break;
            }
            case 23: {
                NativeMapsViewHolder mapsViewHolder = (NativeMapsViewHolder) holder;
                // Map data is fetched before the related data is set on the holder.
                mapsViewHolder.fetchMapData(newsItem.dataList, mSecTitle, partyColorUrl, defaultPartyColor, statesUrl);
                mapsViewHolder.setRelatedData(newsItem);
                break;
            }
            case 24: {
                DTypeSVGResultsViewHolderShadows shadows = (DTypeSVGResultsViewHolderShadows) holder;
                NdtvApplication.statusColor = newsItem.statusCode;
                shadows.bindData(mNewsList.get(position));
                break;
            }
            case 26:
                SliderWidgetKt.setData((SliderHolder) holder, mNewsList.get(position), mOnClickOfNewsWidget_trending);
                break;
            case 27: {
                InlineVideoViewHolder inlineVideoViewHolder = (InlineVideoViewHolder) holder;
                inlineVideoViewHolder.setNewsItem(mNewsList.get(position));
                // Only one player reference is kept. It points to the most recent inline video
                // that was bound while visible.
                if (isVisible) {
                    // The lock covers the start and the saving of the player together, so two
                    // binds cannot each start a player while only one of them gets saved.
                    synchronized (this) {
                        inlineVideoViewHolder.onVisible();
                        inlinePlayer = inlineVideoViewHolder.getPlayer();
                    }
                } else {
                    // When the list is not visible, the player saved from the last visible bind is
                    // released, not this holder's player.
                    if (inlinePlayer != null) {
                        inlinePlayer.release();
                    }
                }
                break;
            }
            case 28: {
                FeaturedHolder featuredHolder = (FeaturedHolder) holder;
                featuredHolder.setData(featuredHolder, mNewsList.get(position), mOnClickOfNewsWidget_trending);
                break;
            }
            case 29: {
                WebStoriesViewHolder webStoriesViewHolder = (WebStoriesViewHolder) holder;
                WebStoriesViewHolder.invokeBindItem(webStoriesViewHolder, position, webStoriesViewHolder);
                break;
            }
            case 30:
                ((DfpListAdItemHolder) holder).loadDfpAdsInList(mContext, position, newsItem.getDfpListAdUrl(), newsItem.getPubMaticListAdUrl());
                break;
            case 31:
                ((CricketWidgetViewHolder) holder).setData(mNewsList.get(position), mInLineClickListener);
                break;
            case 32: {
                LatestStoryHolder latestStoryHolder = (LatestStoryHolder) holder;
                latestStoryHolder.setData(mContext, mSecTitle, latestStoryHolder, mNewsList.get(position), mNewsList, mOnClickOfNewsWidget_trending);
                break;
            }
            // Any view type not listed above is bound with the fallback tagged-item layout.
            default:
                bindTaggedNewsItem((FallbackHolder) holder, position);
                break;
        }
    }

}
