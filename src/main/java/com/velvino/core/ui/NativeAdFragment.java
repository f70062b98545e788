/*
 * Shows one ad page in a swipe pager. It takes an ad unit id and a page type (0 story, 1 photo)
 * from its arguments and shows a spinner. Once the activity exists it asks NativeAdManager for a
 * native ad and puts it into the ad frame. If no ad arrives, it falls back to a Volley-loaded
 * image that opens a configured URL when tapped. The views must exist before loadNativeAd runs,
 * which is why onCreateView comes first, and mIsNativeAdsLoaded tells setUserVisibleHint whether
 * it still needs to show the fallback.
 */
package com.velvino.core.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.NativeAdManager;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativedetail.ui.DetailFragment;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;

import java.util.List;

/**
 * Also listens for taps on the fallback image; onClick is registered on mNdtvAdView in
 * loadFallbackAd.
 */
public class NativeAdFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = LogUtils.makeLogTag(NativeAdFragment.class);

    private ProgressBar mLoader;
    private FrameLayout mAdView;
    private NetworkImageView mNdtvAdView;
    private View mNavieAdView;

    private boolean mIsFullScreen;
    /**
     * Set true only when a non-null native ad arrives; while false, becoming visible to the user
     * triggers the fallback image.
     */
    private boolean mIsNativeAdsLoaded;
    /**
     * Holds the "Ads_id" argument and is passed unchanged as the last argument of
     * downloadNativeAd.
     */
    private String mSwipeAdUrl;
    private TextView mAdTitle;
    private TextView adDescription;

    private RelativeLayout mMaggzineCotainer;
    private RelativeLayout mMainAdsLayoutContainer;
    /**
     * 0 gives white story styling and the "StoryNativeSwipe" label; 1 gives black photo styling;
     * any other value keeps the layout colours but is still labelled "PhotoNativeSwipe".
     */
    private int mFragmentType;

    /**
     * Mirrors the last value passed to setMenuVisibility, but only when an activity was attached
     * at that time; onResume and onPause reset the title only while it is true.
     */
    private boolean mBoolVisible;

    /**
     * The argument keys here must match the ones read in onCreate, or the fields silently keep
     * their defaults.
     */
    public static NativeAdFragment newInstance(String ads_id, boolean isFullscreen, int mFragmentType, int section_position) {
        Bundle args = new Bundle();
        args.putString("Ads_id", ads_id);
        args.putBoolean("is_full_screen", isFullscreen);
        args.putInt("Fragment_Type", mFragmentType);
        args.putInt("section_position", section_position);
        NativeAdFragment fragment = new NativeAdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves out "is_full_screen", so onCreate reads false for it through getBoolean's default.
     */
    public static NativeAdFragment newInstance(String ads_id, int mFragmentType, int section_position) {
        Bundle args = new Bundle();
        args.putString("Ads_id", ads_id);
        args.putInt("Fragment_Type", mFragmentType);
        args.putInt("section_position", section_position);
        NativeAdFragment fragment = new NativeAdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // With no arguments the fields stay at their defaults: a null ad id and type 0, so the
        // page gets story styling.
        if (null != getArguments()) {
            mSwipeAdUrl = getArguments().getString("Ads_id");
            mIsFullScreen = getArguments().getBoolean("is_full_screen");
            mFragmentType = getArguments().getInt("Fragment_Type");
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.swipe_story_ads_layout, container, false);
        initViews(view);
        // The spinner stays up until a native ad result or the fallback path hides it.
        showLoader();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so mAdView, mLoader and mNdtvAdView are already set when the ad
        // callback touches them.
        loadNativeAd();
    }

    public final void initViews(View view) {
        mAdView = view.findViewById(R.id.adView);
        mMaggzineCotainer = view.findViewById(R.id.magazine_ad_container);
        mMaggzineCotainer.setVisibility(View.VISIBLE);

        // The background is changed only when the page is hosted inside a DetailFragment;
        // otherwise the layout's own colour stays.
        if (getActivity() != null)
            if (getParentFragment() != null)
                if (getParentFragment() instanceof DetailFragment)
                    mMaggzineCotainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        mNdtvAdView = view.findViewById(R.id.ndtv_adView);
        mLoader = view.findViewById(R.id.loader);
        // SRC_IN keeps the spinner's shape and alpha and replaces its colour with the primary
        // colour.
        mLoader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public final void showLoader() {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoader() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
    }

    public final void loadNativeAd() {
        // Used only to label the failure analytics event, for example "StoryNativeSwipe - Native"
        // for type 0.
        final String adTypeName;
        if (mFragmentType == 0)
            adTypeName = "StoryNativeSwipe";
        else
            adTypeName = "PhotoNativeSwipe";

        NativeAdManager.getNewInstance().downloadNativeAd(getActivity(), new NativeAdListener() {

            @Override
            public void onAdLoadSuccess(NativeAd nativeAd) {
                // A null ad counts as a failure. loadFallbackAd turns the spinner back on, so
                // hideLoader has to run after it for the spinner to end hidden.
                if (null != nativeAd) {
                    mIsNativeAdsLoaded = true;
                    NativeAdFragment.this.hideLoader();
                    populateNativeAd(nativeAd);
                } else {
                    loadFallbackAd();
                    NativeAdFragment.this.hideLoader();
                    GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(getActivity(), "adfail", adTypeName + " - Native", "Native");
                }
            }
        }, mSwipeAdUrl);
    }

    public final void populateNativeAd(NativeAd nativeAd) {
        if (null != nativeAd && getActivity() != null) {
            View adView = getActivity().getLayoutInflater().inflate(R.layout.photo_detail_native_ad_layout, null);
            // This view is cast to NativeAdView further down, so the content id in the layout must
            // be a NativeAdView.
            mNavieAdView = adView.findViewById(R.id.photo_detail_native_ad_content);
            mMainAdsLayoutContainer = adView.findViewById(R.id.photo_detail_item_ad);
            // Kept hidden while the colours are applied and shown again once styling is done.
            mMainAdsLayoutContainer.setVisibility(View.GONE);
            mAdTitle = mNavieAdView.findViewById(R.id.adTitle);
            adDescription = mNavieAdView.findViewById(R.id.adDescription);

            switch (mFragmentType) {

                case 1:
                    mNavieAdView.setBackgroundColor(Color.BLACK);
                    mAdTitle.setTextColor(Color.WHITE);
                    adDescription.setTextColor(Color.WHITE);
                    adDescription.setBackgroundColor(Color.BLACK);
                    mMaggzineCotainer.setBackgroundColor(Color.BLACK);
                    // Sends a tap-event analytics call each time the ad is populated, not when the
                    // user taps.
                    if (getActivity() != null)
                        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "Photo-ad", "Call", "", "", "", "");
                    break;

                case 0:
                    mNavieAdView.setBackgroundColor(Color.WHITE);
                    mAdTitle.setTextColor(Color.BLACK);
                    adDescription.setTextColor(Color.BLACK);
                    adDescription.setBackgroundColor(Color.WHITE);
                    mMaggzineCotainer.setBackgroundColor(Color.WHITE);
                    mMainAdsLayoutContainer.setBackgroundColor(Color.WHITE);
                    if (getActivity() != null)
                        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "Story-ad", "Call", "", "", "", "");

                    break;

                default:
                    break;
            }

            mMainAdsLayoutContainer.setVisibility(View.VISIBLE);
            ImageView adImage = mNavieAdView.findViewById(R.id.adThumbImage);
            View adTag = adView.findViewById(R.id.ad_tag);
            adTag.setVisibility(View.VISIBLE);


            // The headline view is registered with the ad view only when a headline exists,
            // whereas the body view is registered even when the body text is null.
            if (mAdTitle != null) {
                if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
                    mAdTitle.setText(nativeAd.getHeadline());
                    ((NativeAdView) mNavieAdView).setHeadlineView(mAdTitle);
                }
            }
            if (adDescription != null) {
                adDescription.setText(nativeAd.getBody());

            }
            ((NativeAdView) mNavieAdView).setBodyView(adDescription);
            List<NativeAd.Image> nativeAdImages = nativeAd.getImages();


            // Only the first image of the ad is shown; with no images the image view is never
            // registered.
            if (null != nativeAdImages && nativeAdImages.size() > 0) {
                if (adImage != null) {
                    adImage.setImageDrawable(nativeAdImages.get(0).getDrawable());
                }
                ((NativeAdView) mNavieAdView).setImageView(adImage);
            }
            // The expanded state is a single shared preference, so every ad page opens with
            // whatever state the user last chose on any page; collapsed means three lines ending
            // in an ellipsis.
            if (PreferencesManager.getInstance(getActivity()).getIsExpanded("is_expanded"))  {
                adDescription.setMaxLines(Integer.MAX_VALUE);
                adDescription.setEllipsize(null);
            } else {
                adDescription.setMaxLines(3);
                adDescription.setEllipsize(TextUtils.TruncateAt.END);
            }

            // Each tap flips the state and saves it, so other ad pages pick it up the next time
            // they populate.
            adDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!PreferencesManager.getInstance(getActivity()).getIsExpanded("is_expanded")) {
                        adDescription.setMaxLines(Integer.MAX_VALUE);
                        adDescription.setEllipsize(null);
                        PreferencesManager.getInstance(getActivity()).setIsExpanded("is_expanded",true);
                    } else {
                        adDescription.setMaxLines(3);
                        adDescription.setEllipsize(TextUtils.TruncateAt.END);
                        PreferencesManager.getInstance(getActivity()).setIsExpanded("is_expanded", false);
                    }
                }
            });

            ((NativeAdView) mNavieAdView).setNativeAd(nativeAd);
            // Add the AdView to the view hierarchy.
            if (mAdView != null) {
                // Clearing the frame first keeps repeated populate calls from stacking several ad
                // views.
                mAdView.removeAllViews();
                mAdView.setVisibility(View.VISIBLE);
                mAdView.addView(mNavieAdView);
            }

            // A late native ad replaces a fallback image that setUserVisibleHint may already have
            // shown.
            hideNdtvAdView();
            hideLoader();
        } else {
            // A null ad or a detached fragment hides the ad frame and shows the fallback image
            // instead.
            if (mAdView != null) {
                mAdView.setVisibility(View.GONE);
            }
            loadFallbackAd();
            hideLoader();
        }
    }

    /**
     * Turns the spinner on and never hides it itself, so every caller calls hideLoader afterwards.
     */
    public final void loadFallbackAd() {
        showLoader();
        final String logoUrl = AdUtils.getNdtvAdFallbackImageUrl();
        LogUtils.LOGD(TAG, logoUrl);
        // With no image loader or no fallback URL, no request is made, but the click listener and
        // visibility below are still applied.
        if (null != VolleyRequestQueue.getInstance().getImageLoader() && logoUrl != null) {
            // This placeholder colour is drawn while the image loads or after it fails.
            mNdtvAdView.setDefaultImageResId(R.color.swipe_ad_placeholder);
        // Volley calls onResponse at once, with isImmediate true, when the image is cached or
        // pending, and again after a network load, so setImageUrl can run twice with the same URL.
        VolleyRequestQueue.getInstance().getImageLoader().get(logoUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                GAAnalyticsHandler.INSTANCE.taboolaInitSuccessFailEvents(getActivity(), "adfail", "fallbackad - Native", "Native");

            }

            @Override
            public void onResponse(ImageLoader.ImageContainer imageContainer, boolean isImmediate) {
                // The NetworkImageView fetches the image through the same loader, so it reuses the
                // cached bitmap.
                mNdtvAdView.setImageUrl(logoUrl, VolleyRequestQueue.getInstance().getImageLoader());
                if (!isImmediate) {
                    imageContainer.getBitmap();
                }
            }
        });
        }

        mNdtvAdView.setOnClickListener(this);
        Context context = getActivity();
        if (context != null) {
            // The fallback image is made visible only while the device reports a connection;
            // offline it keeps its current visibility.
            if (NetworkUtil.isInternetOn(context)) {
                showNdtvAdView();
            }
        }
    }


    public final void showNdtvAdView() {
        if (mNdtvAdView != null) {
            mNdtvAdView.setVisibility(View.VISIBLE);
        }
    }


    public final void hideNdtvAdView() {
        if (mNdtvAdView != null) {
            mNdtvAdView.setVisibility(View.GONE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && null != getActivity()) {
            if (getActivity() instanceof Detailactiivity) {
                Detailactiivity detailactivity = (Detailactiivity) getActivity();
                detailactivity.hideIMBannerAd();
            } else if (getActivity() instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                homeActivity.hideIMBannerAd();
            }
            // Until a native ad has arrived, the fallback fills the page; a native ad that arrives
            // later hides it again in populateNativeAd.
            if (!mIsNativeAdsLoaded) {
                loadFallbackAd();
                hideLoader();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the page last made menu-visible resets the activity title, so pages kept off-screen
        // by the pager do not overwrite it.
        if (mBoolVisible) {
            if (getActivity() == null) return;
            getActivity().setTitle(getResources().getString(R.string.swipe_ads_title));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBoolVisible) {
            if (getActivity() == null)
                return;
            getActivity().setTitle(getResources().getString(R.string.swipe_ads_title));
        }
    }

    @Override
    public void onClick(View view) {
        if (getActivity() != null) {
            // The click target comes from AdUtils and is independent of the image URL used in
            // loadFallbackAd.
            String urlToOpen = AdUtils.getNdtvAdFallbackUrl();
            LogUtils.LOGD(TAG, urlToOpen);
            if (urlToOpen != null) {

                Uri uri = Uri.parse(urlToOpen);
                // market: links go to an external store app through ACTION_VIEW. Every other URL
                // opens in the in-app deep-link screen when hosted by HomeActivity, otherwise
                // through ACTION_VIEW.
                if (uri.getScheme().equals("market")){
                    launchViewIntent(urlToOpen);
                } else if (getActivity() instanceof HomeActivity) {
                    HomeActivity fragmentActivity = (HomeActivity) getActivity();
                    fragmentActivity.onHyperLinkTextClicked(DeeplinkingNewsDetailFragment.newInstance(urlToOpen, false, null, 0), getClass().getName(), urlToOpen);
                    LogUtils.LOGD(TAG, "Launching Webview" + urlToOpen);
                } else {
                    launchViewIntent(urlToOpen);
                }
            }
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW; if no app handles it, the exception is
     * only logged and nothing visible happens.
     */
    public final void launchViewIntent(String url) {

        try {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(url));
            ((Activity) getView().getContext()).startActivity(viewIntent);

        } catch (ActivityNotFoundException e) {
            LogUtils.LOGD(TAG, "Launching Webview" + url);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared detail menu and then hides its main group, so ad pages show none of
        // the article actions.
        getActivity().getMenuInflater().inflate(R.menu.menu_detail, menu);
        showOverflowMenu(false, menu);
    }

    /**
     * A null menu is ignored; otherwise every item in main_menu_group is shown or hidden together.
     */
    public void showOverflowMenu(boolean showMenu, Menu menu) {
        if (menu == null)
            return;
        menu.setGroupVisible(R.id.main_menu_group, showMenu);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getActivity() == null) return;
        mBoolVisible = menuVisible;
        if (menuVisible) {
            getActivity().setTitle(getResources().getString(R.string.swipe_ads_title));

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
