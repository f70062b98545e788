/*
 * Shows an opinion or blog story as a native detail page, with a header of title, author,
 * designation, category and author image, and manages its banner and top ads. onCreate unpacks the
 * arguments and onViewCreated binds the views. onActivityCreated then runs ad handling, shows the
 * loader and fills the header from mNewsItem. Ads are handled when the page is or becomes visible:
 * if enabled, it loads a banner and requests top ads; if disabled, it hides the loaders and the
 * bottom widget. bIsfragmentStarted is true from onStart until onDetach and gates the top-ad
 * methods.
 */
package com.velvino.core.nativedetail.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.RoundedNetworkImageView;
import com.velvino.core.views.StyledTextView;

public class OpinionBlogNativeFragment extends NativeDetailFragment {
    private final String TAG = OpinionBlogNativeFragment.class.getName();
    private static final String FIRE_TAG = "Story_Detail";
    private static final String GA_TAG = "Analytics";
    private static final String SEARCH_TAG = "Search";
    private static final String NEWS_BEEPS_TAG = "News Beeps Story Detail";


    private String mId, mContentUrl;
    private boolean bIsFromSwipe;
    private boolean bIsDataAvailable;
    private boolean bIsViewCreated;

    private boolean bIsViewShown;
    private String mIdentifier;
    private boolean mPageLoadedSuccess;
    private boolean bIsfragmentStarted;
    private boolean bIsTopStories;

    private StyledTextView mAuthorDesignationView;
    private StyledTextView mAuthorView;
    private StyledTextView mCategoryView;

    private String video_id;
    private boolean bIsDLNotification;
    private boolean bIsFromInline;
    private boolean bIsNotificationSent;
    private boolean bIsShortNews;

    /**
     * Minimal factory that stores only the item and the positions, so every boolean read in
     * onCreate, from_swipe included, is false.
     */
    public static OpinionBlogNativeFragment getInstance(NewsItems newsItem, int navigationPosition, int sectionPosition) {
        OpinionBlogNativeFragment photoStoryFragment = new OpinionBlogNativeFragment();
        Bundle args = new Bundle();
        args.putParcelable("news_item", newsItem);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        photoStoryFragment.setArguments(args);
        return photoStoryFragment;
    }

    /**
     * Factory for the full entry paths. is_top_stories is stored as false, but onCreate computes
     * bIsTopStories from the section config instead.
     */
    public static OpinionBlogNativeFragment getInstance(NewsItems newsItem, final boolean fromDeepLink, final int navPosition, final int sectionPosition, final boolean fromHighLight, final boolean fromNotification, final boolean fromBreaking, final boolean bIsFromInline, final boolean bIsFromDeepLinkedNotification, final String scheme, final boolean bIsFromSwipe) {
        OpinionBlogNativeFragment opinionBlogNativeFragment = new OpinionBlogNativeFragment();
        Bundle args = new Bundle();
        args.putParcelable("news_item", newsItem);
        args.putInt("navigation_position", navPosition);
        args.putInt("section_position", sectionPosition);
        args.putBoolean("from_deeplink", fromDeepLink);
        args.putBoolean("is_top_stories", false);
        args.putBoolean("from_highlight", fromHighLight);
        args.putBoolean("from_notification", fromNotification);
        args.putBoolean("from_breaking", fromBreaking);
        args.putBoolean("isFromInline", bIsFromInline);
        args.putBoolean("from_deeplinked_notification", bIsFromDeepLinkedNotification);
        args.putString("scheme", scheme);
        args.putBoolean("from_swipe", bIsFromSwipe);

        opinionBlogNativeFragment.setArguments(args);
        return opinionBlogNativeFragment;
    }

    /**
     * Runs after bindViews in onViewCreated; if called earlier, the author, designation and
     * category fields would still be null.
     */
    public final void updateFontSizes() {
        UiUtil.applyDynamicFontSize(mOpinionTitleView);
        UiUtil.applyDynamicFontSize(mAuthorView);
        UiUtil.applyDynamicFontSize(mAuthorDesignationView);
        UiUtil.applyDynamicFontSize(mCategoryView);
    }

    /**
     * When ads are on, it loads the banner and asks NativeVideoUtils for top ads, passing this
     * fragment, the top-stories flag and the page URL. When ads are off, it hides the widget
     * loader, the IM banner, the bottom loader and the bottom widget. It does nothing without an
     * activity.
     */
    public final void handleAdVisibility() {
        if (getActivity() != null) {
            if (isAdsEnabled()) {
                loadBannerAds();
                // The top-ad URL is mWebUrl, or mContentUrl when mWebUrl is empty or null.
                NativeVideoUtils.showTopAds(getActivity(), this, bIsTopStories, !TextUtils.isEmpty(mWebUrl) ? mWebUrl : mContentUrl);

            } else {
                hideWidgetLoader();
                if (null != mAdUpdateListener)
                    mAdUpdateListener.hideIMBannerAd();
                hideBottomWidgetLoader(true);
                hideTaboolaWidget(mTaboolaBottomWidget);
            }
        }
    }

    public final void bindViews(View view) {
        mOpinionTitleView = (StyledTextView) view.findViewById(R.id.opinion_title);
        mAuthorView = (StyledTextView) view.findViewById(R.id.opinion_author);
        mAuthorDesignationView = (StyledTextView) view.findViewById(R.id.opinion_designation);
        mCategoryView = (StyledTextView) view.findViewById(R.id.category);
        mAuthorImage = (RoundedNetworkImageView) view.findViewById(R.id.author_image);


    }

    /**
     * Fills the header from mNewsItem and does nothing if no item is set. Empty fields hide their
     * view instead of showing blank text.
     */
    public final void populateStoryData() {
        if (mNewsItem == null) {
            return;
        }
        String text = "";
        // The full title wins over the short title. With full_title empty and title "Budget", the
        // header shows Budget; with both empty, the title view is hidden.
        if (!TextUtils.isEmpty(mNewsItem.full_title)) {
            text = mNewsItem.full_title;
        } else {
            text = mNewsItem.title;
        }

        if (mNewsItem.category != null) {
            // Uppercased with the default locale before display.
            mCategoryView.setText(mNewsItem.category.toUpperCase());
        }
        if (!TextUtils.isEmpty(text)) {
            // Decoding runs before HTML parsing, so the parser sees the decoded string.
            mOpinionTitleView.setText( UiUtil.getFromHtml(ApplicationUtils.decodeString(text)));
        } else {
            hideViews(mOpinionTitleView);
        }
        if (!TextUtils.isEmpty(mNewsItem.by_line)) {
            mAuthorView.setText(mNewsItem.by_line);
        } else {
            hideViews(mAuthorView);
        }
        if(!TextUtils.isEmpty(mNewsItem.designation)){
            mAuthorDesignationView.setText(mNewsItem.designation);
        }else{
            mAuthorDesignationView.setVisibility(View.GONE);
        }

        // The author image is requested only when there is a thumbnail URL and the Volley queue
        // exists; otherwise the view keeps whatever it showed.
        if (!TextUtils.isEmpty(mNewsItem.thumb_image)) {

            if (VolleyRequestQueue.getInstance() != null) {
                mAuthorImage.setImageUrl(mNewsItem.thumb_image, VolleyRequestQueue.getInstance().getImageLoader());
            }
        }
    }

    public final void setIsViewShown(boolean isVisibleToUser) {
        bIsViewShown = isVisibleToUser;
    }

    /**
     * Unlike the news page, one top-ad container is used whether or not the item has a video.
     */
    public void hideTopAd() {
        if (getActivity() == null || !bIsfragmentStarted) {
            return;
        }

        mTopAdLayout.setVisibility(View.GONE);
    }

    public boolean isInlinePage() {
        return bIsFromInline;
    }

    /**
     * There is no visibility check here. In this class it is called only from handleAdVisibility,
     * which runs for a visible page. The ad target is mWebUrl, falling back to mContentUrl.
     */
    public final void loadBannerAds() {
        if (AdUtils.isBannerAdEnabled()) {
            if (null != mAdUpdateListener) {
                String adsCta = !TextUtils.isEmpty(mWebUrl) ? mWebUrl : mContentUrl;
                mAdUpdateListener.loadBannerAd(mNavigationPos, mSectionPos, adsCta, false, -1, false, false, bIsShortNews);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Ad handling and populateStoryData run before super.onActivityCreated; the views they use
        // were bound earlier in onViewCreated.
        setIsViewShown(getUserVisibleHint());
        if (getUserVisibleHint()) {
            handleAdVisibility();
        }
        showLoader();
        populateStoryData();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtils.LOGD(TAG, activity.toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mContentUrl = bundle.getString("ContentUrl");
        mNavigationPos = bundle.getInt("navigation_position");
        mSectionPos = bundle.getInt("section_position");
        bIsSocialDeeplink = bundle.getBoolean("is_social_deeplink");
        bIsFromSwipe = getArguments().getBoolean("from_swipe");
        // bIsTopStories becomes true when the section's title is in the selected-sections list; a
        // null section leaves it false.
        Section section = ConfigManager.getInstance().getSection(mSectionPos, mNavigationPos);
        if (section != null) {
            bIsTopStories = TopAdsUtility.getSelectedSection(getContext()).contains(section.getTitle());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.opinion_blog_native_fragment, container, false);
        bIsDataAvailable = true;
        setIsViewCreated(true);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bIsfragmentStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserVisibleHint();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Top ads can be shown or hidden only from here until onDetach; an ad delivered before
        // onStart is ignored.
        bIsfragmentStarted = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initViews(view);
        updateFontSizes();
        bIsDataAvailable = true;
    }

    public final void setIsViewCreated(boolean bIsViewCreated) {
        this.bIsViewCreated = bIsViewCreated;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setIsViewShown(isVisibleToUser);
        // Ad handling needs the view, so a hint that arrives before onCreateView only records
        // visibility. onActivityCreated then handles ads for a page that is already visible.
        if (getView() != null) {
            if (isVisibleToUser) {
                if (getActivity() != null) {
                    handleAdVisibility();
                }
            }
        }
        // Runs onResume again when an already resumed page becomes visible.
        if (isVisibleToUser) {
            if (isResumed()) {
                onResume();
            }
        }
    }

    public void showTopAd(AdManagerAdView adView) {
        if (getActivity() == null || !bIsfragmentStarted) {
            return;
        }
        // Clears the container first, so at most one ad shows in it.
        mTopAdLayout.removeAllViews();
        // Detaches the ad from any previous parent first, because addView throws
        // IllegalStateException for a view that already has a parent.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        mTopAdLayout.setVisibility(View.VISIBLE);
        mTopAdLayout.addView(adView);
    }
}
