/*
 * Shows a native story detail with an excerpt, an optional place prefix and a custom label, on top
 * of NativeDetailFragment. It also decides when banner and top ads are loaded or hidden. The
 * getInstance factories store the options in the arguments Bundle, which onAttach and onCreate
 * read back. Then onCreateView inflates the layout, onViewCreated binds the views and
 * onActivityCreated fills them. Ads are set up from onActivityCreated when the page is already
 * visible, or later from setUserVisibleHint once a view exists. showTopAd and hideTopAd only act
 * between onStart and onDetach, which bIsFragmntStarted tracks.
 */
package com.velvino.core.nativedetail.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.StyledTextView;

public class CheatSheatNativeFragment extends NativeDetailFragment {

    private static final String NEWS_BEEPS_TAG = "News Beeps Story Detail";
    private static final String GA_TAG = "Analytics";
    private static final String FIRE_TAG = "Story_Detail";
    private static final String SEARCH_TAG = "Search";
    private String video_id;
    private boolean bIsFromSwipe;
    private boolean bIsDLNotification;
    private String mTitle;
    private String mContentUrl;
    private String mCategory;
    private String mId;
    private String mIdentifier;
    private StyledTextView mCustomLabelTextview;
    private StyledTextView mExcerptTextView;
    private boolean bIsViewCreated;
    private boolean bIsDataAvailable;
    private boolean bIsViewShown;
    private boolean bIsTopStories;
    private boolean bIsFromInline;
    private boolean bIsFragmntStarted;
    private boolean bIsNotificationSent;
    private final boolean mPageLoadedSuccess = true;
    private boolean bIsPlaceNameAdded;
    private boolean bIsJavaScriptLoaded;

    public CheatSheatNativeFragment() {
    }

    /**
     * This short factory does not store from_swipe, so onAttach reads false and hides the IM
     * banner when it attaches.
     */
    public static CheatSheatNativeFragment getInstance(final NewsItems newsItem,
                                                       final int navigationPosition, final int sectionPosition) {

        CheatSheatNativeFragment fragment = new CheatSheatNativeFragment();
        Bundle args = new Bundle();
        args.putParcelable("news_item", newsItem);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Neither factory stores a "ContentUrl" entry, so onCreate leaves mContentUrl null unless the
     * caller adds that key to the arguments.
     */
    public static CheatSheatNativeFragment getInstance(final NewsItems newsItem,
                                                       final boolean isFromDeeplink,
                                                       final int navigationPosition, final int sectionPosition,
                                                       final boolean fromHighlight, final boolean fromNotification, final boolean fromBreaking, final boolean isFromInline, final boolean fromDeeplinkedNotification,
                                                       final String scheme, final boolean isFromSwipe) {

        CheatSheatNativeFragment fragment = new CheatSheatNativeFragment();
        Bundle args = new Bundle();
        args.putParcelable("news_item", newsItem);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        args.putBoolean("from_deeplink", isFromDeeplink);
        args.putBoolean("is_top_stories", false);
        args.putBoolean("from_highlight", fromHighlight);
        args.putBoolean("from_notification", fromNotification);
        args.putBoolean("from_breaking", fromBreaking);
        args.putBoolean("isFromInline", isFromInline);
        args.putBoolean("from_deeplinked_notification", fromDeeplinkedNotification);
        args.putString("scheme", scheme);
        args.putBoolean("from_swipe", isFromSwipe);
        fragment.setArguments(args);

        return fragment;

    }

    /**
     * In onCreateView this runs before bindExcerptViews, so the excerpt and label views only get
     * their sizes from the second call in onViewCreated.
     */
    public final void applyFontSizes() {
        UiUtil.applyDynamicFontSize(mStoryImgCaptionView);
        UiUtil.applyDynamicFontSize(mCustomLabelTextview);
        UiUtil.applyDynamicFontSize(mExcerptTextView);
    }

    public final void bindExcerptViews(View view) {
        mExcerptTextView = (StyledTextView) view.findViewById(R.id.excerpt_text);
        mCustomLabelTextview = (StyledTextView) view.findViewById(R.id.custom_label);
    }

    /**
     * Needs bindExcerptViews to have run first; the lifecycle order, with onViewCreated before
     * onActivityCreated, ensures this.
     */
    public final void showCustomLabel() {
        if (!TextUtils.isEmpty(mNewsItem.custom_label)) {
            mCustomLabelTextview.setText(mNewsItem.custom_label);
        } else {
            mCustomLabelTextview.setVisibility(View.GONE);
        }
    }

    /**
     * bIsPlaceNameAdded makes sure the place prefix is applied only once per instance. With place
     * "Paris" and excerpt "Text", the first call shows "Paris: Text" and a later call shows
     * "Text". With no excerpt, the first call shows "Paris: " and a later call clears the text.
     * With neither place nor excerpt, the view is hidden.
     */
    public final void showExcerpt() {
        if (!TextUtils.isEmpty(mNewsItem.excerpt)) {
            if (!TextUtils.isEmpty(mNewsItem.place) && !bIsPlaceNameAdded) {
                mExcerptTextView.setText(mNewsItem.place + ": " + mNewsItem.excerpt);
                bIsPlaceNameAdded = true;
            } else
                mExcerptTextView.setText(mNewsItem.excerpt);
        } else if (!TextUtils.isEmpty(mNewsItem.place)) {
            mExcerptTextView.setText(!bIsPlaceNameAdded ? (mNewsItem.place + ": ") : null);
            bIsPlaceNameAdded = true;
        } else
            mExcerptTextView.setVisibility(View.GONE);

    }

    public final void setIsViewCreated(boolean isViewCreated) {
        bIsViewCreated = isViewCreated;
    }

    /**
     * The ad target URL prefers mWebUrl and falls back to mContentUrl when mWebUrl is empty. When
     * ads are off, this hides the widget loaders, the IM banner and the Taboola bottom widget.
     */
    public final void setupAds() {
        if (getActivity() == null) {
            return;
        }

        if (isAdsEnabled()) {
            loadBannerAds();
            NativeVideoUtils.showTopAds(getActivity(), this, bIsTopStories, TextUtils.isEmpty(mWebUrl) ? mContentUrl : mWebUrl);
        } else {
            hideWidgetLoader();

            if (mAdUpdateListener != null) {
                mAdUpdateListener.hideIMBannerAd();
            }

            hideBottomWidgetLoader(true);
            hideTaboolaWidget(mTaboolaBottomWidget);
        }
    }

    public final void setViewShown(boolean isViewShown) {
        bIsViewShown = isViewShown;
    }

    @Override
    public void createDynamicSeperatorView(LinearLayout paretLayout) {
        // After the superclass work, this adds a full-width separator image whose top and bottom
        // padding come from the padding_top and padding_bottom dimensions.
        super.createDynamicSeperatorView(paretLayout);
        if (getActivity() == null) {
            return;
        }
        if (paretLayout != null) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.padding_top)
                    , 0, (int) getActivity().getResources().getDimension(R.dimen.padding_bottom));
            imageView.setImageResource(R.drawable.img_seperater);
            paretLayout.addView(imageView);
        }
    }

    public void hideTopAd() {
        if (getActivity() == null || !bIsFragmntStarted) {
            return;
        }
        LogUtils.LOGD("StripAd", "Ad loaded");
        // A non-empty video_id selects mTopAdLayout; otherwise mStoryTopAdLayout is the one
        // hidden. showTopAd uses the same rule.
        if (!TextUtils.isEmpty(video_id) && mTopAdLayout != null) {
            mTopAdLayout.setVisibility(View.GONE);
        } else {
            if (mStoryTopAdLayout != null) {
                mStoryTopAdLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This is skipped when banner ads are disabled or when no mAdUpdateListener is attached.
     */
    public void loadBannerAds() {
        if (AdUtils.isBannerAdEnabled() && mAdUpdateListener != null) {
            String mURL = TextUtils.isEmpty(mWebUrl) ? mContentUrl : mWebUrl;
            mAdUpdateListener.loadBannerAd(mNavigationPos, mSectionPos, mURL, false, -1, false, false, bIsShortNews);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Covers a page that is already visible before setUserVisibleHint has a view to work with,
        // so ads are set up here in that case.
        setViewShown(getUserVisibleHint());
        LogUtils.LOGD("ADS DISPLAY :", String.valueOf(isAdsEnabled()));
        if (getUserVisibleHint()) {
            setupAds();
        }

        showLoader();
        setStoryImageHeaderData();
        showExcerpt();
        showCustomLabel();
        // The views are filled before the superclass call, so the excerpt and label are set by the
        // time it runs.
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must not be null here, so the fragment has to be created with arguments,
        // as the getInstance factories do.
        bIsFromSwipe = getArguments().getBoolean("from_swipe");
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (!bIsFromSwipe && mAdUpdateListener != null) {
                mAdUpdateListener.hideIMBannerAd();
            }
        }
        LogUtils.LOGD("CheatSheet", "ADS DISPLAY :" + isAdsEnabled());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        NewsItems newsItem = args.getParcelable("news_item");
        mContentUrl = args.getString("ContentUrl");
        mNavigationPos = args.getInt("navigation_position");
        mSectionPos = args.getInt("section_position");
        bIsFromSwipe = getArguments().getBoolean("from_swipe");
        bIsSocialDeeplink = args.getBoolean("is_social_deeplink");
        bIsDLNotification = args.getBoolean("from_deeplinked_notification");


        // bIsTopStories becomes true only when the section's title is among the sections selected
        // by TopAdsUtility. If no section matches, it stays false.
        Section section = ConfigManager.getInstance().getSection(mSectionPos, mNavigationPos);

        if (section != null) {
            bIsTopStories = TopAdsUtility.getSelectedSection(getContext()).contains(section.getTitle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.cheatsheet_native_fragment, container, false);
        bIsDataAvailable = true;
        setIsViewCreated(true);

        mTaboolaProgressBar = (ProgressBar) root.findViewById(R.id.taboola_progress_bar);

        applyFontSizes();
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bIsFragmntStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserVisibleHint();

    }

    @Override
    public void onStart() {
        super.onStart();
        bIsFragmntStarted = true;
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        bindExcerptViews(root);
        initViews(root);
        initStoryImageHeaderViews(root);
        applyFontSizes();
    }

    /**
     * ads are set up only once getView() is non-null, because the views they use do not exist
     * earlier; onActivityCreated handles the earlier case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setViewShown(isVisibleToUser);

        if (getView() != null && isVisibleToUser) {
            setupAds();
        }

        // Calls onResume again when a page that is already resumed becomes visible, such as after
        // swiping to it.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    public void showTopAd(AdManagerAdView adManagerAdView) {
        if (getActivity() == null || !bIsFragmntStarted) {
            return;
        }
        if (!TextUtils.isEmpty(video_id)) {
            // A View can have only one parent, so the ad is detached from any previous container
            // before it is added. Otherwise addView would throw IllegalStateException.
            mTopAdLayout.removeAllViews();
            if (adManagerAdView != null && adManagerAdView.getParent() != null) {
                ((ViewGroup) adManagerAdView.getParent()).removeView(adManagerAdView);
            }
            mTopAdLayout.setVisibility(View.VISIBLE);
            mTopAdLayout.addView(adManagerAdView);
        } else {
            mStoryTopAdLayout.removeAllViews();
            if (adManagerAdView != null && adManagerAdView.getParent() != null) {
                ((ViewGroup) adManagerAdView.getParent()).removeView(adManagerAdView);
            }
            mStoryTopAdLayout.setVisibility(View.VISIBLE);
            mStoryTopAdLayout.addView(adManagerAdView);
        }
    }

}
