/*
 * Hosts one navigation entry as a row of swipeable section tabs and manages the sticky widgets
 * shown over it. onCreate picks the navigation: a pending deeplink navigation if there is one,
 * otherwise the configured entry at the given position. onActivityCreated then either builds the
 * pager from that navigation's sections or downloads them. The Volley callbacks retry the download
 * once before falling back to the no-internet view. setupSectionPager wires up the ViewPager2, its
 * adapter and the tab strip; on each page change it sends a screen view, sets swipe locking and
 * stops inline video. On resume the title and bottom menu are refreshed, and the flip cube
 * scorecard and screenshot overlay load only when the config lists the current toolbar title for
 * them.
 */
package com.velvino.core.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.NewsManager;
import com.velvino.core.livetv.ui.LiveTvScheduleFragment;
import com.velvino.core.ui.adapters.SectionPagerAdapterNew;
import com.velvino.core.ui.stikcyfragments.StickyScreenShotServicePresenter;
import com.velvino.core.ui.stikcyfragments.StickyView;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.video.ui.VideosListingFragment;
import com.velvino.core.video.videoplayerutil.InlineVideoViewHolder;
import com.velvino.core.views.ZoomOutPageTransformerNew;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Serves as both the success and the error listener for the section download, and as the view for
 * the screenshot presenter, so results reach the overridden callbacks below.
 */
public class HomeFragment extends BaseFragment implements
        Response.ErrorListener, Response.Listener<Navigation>, StickyView {

    // configuration and fetched navigation index
    private int mNavPos;
    /**
     * Section index the pager jumps to, without animation, once its adapter is set.
     */
    private int mSecPos;
    public boolean bIsFromCube;

    /**
     * Read from the current_drawer_pos argument, which newInstance does not put, so instances made
     * by that factory get 0; it is passed on to the section adapter.
     */
    private int mSelectedDrawerPos;
    private TabLayout mSlidingTab;
    public ViewPager2 mPager;
    /**
     * Navigation whose sections fill the pager. It stays null when there are no arguments or no
     * ConfigManager instance, which makes fetchSectionList end on the no-internet view.
     */
    private Navigation mNavigation;
    public SectionPagerAdapterNew mAdapter;
    private ProgressBar mProgressBar;
    private View noInterNet;
    /**
     * Made in initViews with this fragment attached as its view; onPause cleans it up and onResume
     * starts a new load through setupPremiumScreenShot or setupNonPremiumScreenShot.
     */
    private StickyScreenShotServicePresenter stickyScreenShotServicePresenter;
    // Retry once to get config if failed
    private int mRetryForConfig;

    public boolean isDeeplinkList;
    /**
     * True when mNavigation came from a pending deeplink. onResponse then skips writing it to
     * local config, and onResume uses mNavPos directly instead of looking the index up by title.
     */
    private boolean mDeeplinkNavigationBool;

    /**
     * Empty public constructor the framework uses to recreate the fragment; arguments are supplied
     * through newInstance instead.
     */
    public HomeFragment() {
    }

    /**
     * Every method that touches the pager, tab strip, loader or no-internet view depends on this
     * having run, since those fields stay null until here. Each inflation also makes a fresh
     * presenter.
     */
    private void initViews(View pRoot) {
        // find view elements from xml
        mSlidingTab = pRoot.findViewById(R.id.sliding_tab);
        mPager = pRoot.findViewById(R.id.view_pager);

        mProgressBar = (ProgressBar) pRoot.findViewById(R.id.horizontal_loader);
        noInterNet = pRoot.findViewById(R.id.layout_no_internet);
        stickyScreenShotServicePresenter = new StickyScreenShotServicePresenter();
        stickyScreenShotServicePresenter.attachView(this);
    }

    /**
     * Only the navigation and section positions are stored, so the drawer position and the
     * deeplink and cube flags read in onCreate fall back to 0 and false.
     */
    public static HomeFragment newInstance(int pNavPos, int pSecPos) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("navigation_position", pNavPos);
        args.putInt("section_position", pSecPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fetch navigation position and section position
        if (getArguments() != null) {
            mNavPos = getArguments().getInt("navigation_position");
            mSelectedDrawerPos = getArguments().getInt("current_drawer_pos");
            mSecPos = getArguments().getInt("section_position");
            isDeeplinkList = getArguments().getBoolean("deeplink_list");
            bIsFromCube = getArguments().getBoolean("is_from_cube");
            // With no ConfigManager instance, mNavigation is left null and onActivityCreated takes
            // the download path.
            if (ConfigManager.getInstance() != null) {
                // take navigation from deeplink if one is pending
                if (ConfigManager.getInstance().getConfiguration().deeplinkNavigation != null) {
                    // The pending deeplink navigation is taken and then cleared. Only the first
                    // HomeFragment created after the deeplink uses it; later instances read the
                    // configured entry at mNavPos.
                    mNavigation = ConfigManager.getInstance().getConfiguration().deeplinkNavigation;
                    ConfigManager.getInstance().getConfiguration().deeplinkNavigation = null;
                    mDeeplinkNavigationBool = true;
                } else {
                    mDeeplinkNavigationBool = false;
                    // fetch configuration
                    mNavigation = ConfigManager.getInstance().getNavigation(
                            mNavPos);
                }
            }
            System.out.println("Micro sectab position :" + mSecPos);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container,
                false);
        // step 1. initialize views from xml
        initViews(rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // set title and place sections, or fetch them if not available
        try {
            // Inside try because the activity or mNavigation may be null here. The exception is
            // logged to Crashlytics and the pager setup below still runs.
            getActivity().setTitle(mNavigation.getTitle());

        } catch (Exception e) {
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }
        // A non-empty section list, whether from config or from a deeplink, is shown straight
        // away. Anything else goes to fetchSectionList, which also handles a null navigation.
        if (mNavigation != null
                && mNavigation.getSections() != null
                && mNavigation.getSections().size() > 0) {

            setupSectionPager(mNavigation.getSections());
        } else if (mNavigation != null
                && mNavigation.getSections() != null
                && mNavigation.getSections().size() > 0
                && (ConfigManager.getInstance().isBackFromPhotoDetail || ConfigManager.getInstance().isBackFromTvShowsVideoListing)) {
            ConfigManager.getInstance().isBackFromPhotoDetail = false;
            ConfigManager.getInstance().isBackFromTvShowsVideoListing = false;
            setupSectionPager(mNavigation.getSections());
        } else if (mNavigation != null
                && mNavigation.getSections() != null
                && mNavigation.getSections().size() > 0
                && TextUtils.isEmpty(mNavigation.getList())) {
            setupSectionPager(mNavigation.getSections());
        } else {
            // fetch section list from server
            fetchSectionList();
        }
    }

    /**
     * Called from onActivityCreated and again from the single retry. The result arrives in
     * onResponse or onErrorResponse, because this fragment is passed as both listeners.
     */
    public void fetchSectionList() {
        // Show no-internet view if not connected
        if (!NetworkUtil.isInternetOn(getActivity())) {
            // Offline, the method returns before any request is made, so no callback follows and
            // the retry counter is left unchanged.
            noInterNet.setVisibility(View.VISIBLE);
            return;
        } else {
            // show progress bar
            noInterNet.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // A navigation without a list URL has nothing to download, so the loader just shown is
        // hidden again and the no-internet view serves as the error screen.
        if (mNavigation == null || TextUtils.isEmpty(mNavigation.getList())) {
            mProgressBar.setVisibility(View.GONE);
            noInterNet.setVisibility(View.VISIBLE);
            return;
        }
        // fetch navigation from URL
        ConfigManager.getInstance().downloadSection(mNavigation.getList(),
                this, this);
    }

    // initialize view pager and attach adapter to it
    public final void setupSectionPager(List<Section> pSections) {
        // Can run more than once: from onActivityCreated with known sections, or from onResponse
        // after a download. Each call builds a fresh adapter over the given list.
        mPager.setPageTransformer(new ZoomOutPageTransformerNew());
        mAdapter = new SectionPagerAdapterNew(getChildFragmentManager(), getLifecycle(), pSections,
                mNavPos, mSelectedDrawerPos);

        mPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter must be set before TabLayoutMediator.attach below, which throws when the
        // pager has no adapter.
        mPager.setAdapter(mAdapter);

        // raise the inner RecyclerView's touch slop fourfold
        try {
            // Reads ViewPager2's inner RecyclerView and multiplies its private touch slop by four,
            // so a drag must travel farther before paging starts; for example, a 16 px slop
            // becomes 64 px. If either field cannot be found, the error is printed and the default
            // slop stays.
            Field recyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            recyclerViewField.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) recyclerViewField.get(mPager);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            int touchSlop = (int) touchSlopField.get(recyclerView);
            touchSlopField.set(recyclerView, touchSlop * 4);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // The mediator asks setTabTitle for each tab's text, and taps on a tab move the pager.
        new TabLayoutMediator(mSlidingTab, mPager, (tab, position) -> setTabTitle(pSections, tab, position)).attach();
        // Jumps to the requested section without a scroll animation. ViewPager2 clamps the index
        // to the adapter range, so an mSecPos past the end opens the last section.
        mPager.setCurrentItem(mSecPos, false);

        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Returns when detached, because hiding the keyboard needs the activity; the
                // keyboard is hidden on every scroll step.
                if (getActivity() == null)
                    return;
                try {
                    ApplicationUtils.hideSoftKeyboard(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onPageSelected(int position) {
                // The section is read from pSections, the list this pager was built with, not from
                // mNavigation, because after a download the two can differ.
                if (getNavigation(HomeFragment.this) != null) {
                    Section section = null;
                    String navTitle = getNavigation(HomeFragment.this).getTitle();
                    if (TextUtils.isEmpty(navTitle)) {
                        navTitle = "";
                    }
                    String secTitle = "";
                    // The section is taken by position from the list given to the pager.
                    if (pSections != null && position >= 0 && position < pSections.size()) {
                        section = pSections.get(position);
                        if (section != null) {
                            secTitle = section.getTitle();
                        }
                    }

                    // With nav title "News" and section "Results", a section that has a sub type
                    // sends "News - Results - Election Native". A micro section with a non-empty
                    // tab list sends nothing here. Any other section sends "News - Results".
                    if (section != null && !TextUtils.isEmpty(section.getItemSubType())) {
                        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navTitle + " - " + secTitle + " - " + "Election Native", "");
                    } else if (section != null && section.type.equalsIgnoreCase("micro") && section.getTabList() != null && section.getTabList().size() > 0) {
                        // do nothing
                    } else {
                        GAAnalyticsHandler.INSTANCE.pushScreenView(getActivity(), navTitle + " - " + secTitle, "");
                    }

                    // An enableSwipe of "1" turns user swiping off, so the user can only leave the
                    // page through the tabs or moveToSelectedTabPos. Any other value, or none,
                    // turns swiping back on, which keeps the lock from carrying over to the next
                    // page.
                    if (section != null && !TextUtils.isEmpty(section.enableSwipe)) {
                        if (section.enableSwipe.equalsIgnoreCase("1")) {
                            disablePagerSwipe();
                        } else {
                            enablePagerSwipe();
                        }
                    } else {
                        enablePagerSwipe();
                    }

                    // Stops inline video so a player on the page just left does not keep playing.
                    InlineVideoViewHolder.Companion.stopCurrentPlayer();

                }
            }
        });
        // Runs after the adapter exists, because the check reads the adapter's current fragment.
        updateChromeCastVisibility();
    }

    /**
     * Static accessor for the private navigation; the page change callback uses it to get the
     * current navigation title.
     */
    public static Navigation getNavigation(HomeFragment homeFragment) {
        return homeFragment.mNavigation;
    }

    public static int getNavPos(HomeFragment homeFragment) {
        return homeFragment.mNavPos;
    }


    /**
     * Returns null until setupSectionPager has built the adapter, for example while sections are
     * still downloading.
     */
    public Fragment getCurrentFragment() {
        if (mPager != null && mAdapter != null) {
            return mAdapter.getCurrentFragment();
        }
        return null;
    }

    /**
     * Acts only when hosted by a BaseActivity and the title is non-empty. The options menu is
     * invalidated first so it is rebuilt for this navigation.
     */
    public void setToolBarTitle() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (mNavigation != null && !TextUtils.isEmpty(mNavigation.getTitle())) {
                getActivity().invalidateOptionsMenu();
                getActivity().setTitle(mNavigation.getTitle());
            }

        }
    }

    /**
     * Null-safe because the loader is only set once initViews has run.
     */
    public void showHideTopHorizontalLoader(final boolean isShow) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }



    // Response handler for section list download
    @Override
    public void onResponse(Navigation pNavigation) {
        // move only if fragment is attached and any section is present, else retry
        if (getActivity() != null && pNavigation != null && pNavigation.getSections() != null
                && pNavigation.getSections().size() > 0) {
            // Update progressbar visibility
            mProgressBar.setVisibility(View.GONE);
            // Both the loader and the no-internet view are hidden before the pager is built, so a
            // success after an earlier retry clears any error state.
            noInterNet.setVisibility(View.GONE);

            // A deeplink navigation was not read from position mNavPos, so it is not written
            // there; the stored config entry is left unchanged.
            if(!mDeeplinkNavigationBool)
                // update configuration in local storage
                ConfigManager.getInstance().updateConfigLocally(getActivity(),
                        mNavPos, pNavigation);
            // place section in view pager
            setupSectionPager(pNavigation.getSections());
        } else if (mRetryForConfig < 1) {
            // The counter is shared with onErrorResponse and never reset, so one fragment instance
            // makes at most one retry across both callbacks. The first failure sets it to 1 and
            // refetches; the second shows the error view and the toast.
            ++mRetryForConfig;
            // Retry if config not avialable
            fetchSectionList();
        } else {
            // Update Views if internet or error response
            noInterNet.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            // The toast is skipped when detached, because getResources needs an attached context.
            if (getActivity() != null)
                Toast.makeText(
                        getActivity(),
                        getResources().getString(
                                R.string.download_failure_msg),
                        Toast.LENGTH_SHORT).show();
        }
    }

    // Error response listener
    @Override
    public void onErrorResponse(VolleyError error) {
        // Uses the same single-retry counter as onResponse, so an empty response followed by a
        // network error still ends on the error view.
        if (mRetryForConfig < 1) {
            ++mRetryForConfig;
            // Retry if config not avialable
            fetchSectionList();
        } else {
            // Update Views if internet or error response
            noInterNet.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            if (getActivity() != null)
                Toast.makeText(
                        getActivity(),
                        getResources().getString(
                                R.string.download_failure_msg),
                        Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitle();
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            // A deeplink navigation highlights the drawer and bottom menu by mNavPos. Otherwise
            // the index is looked up by the navigation's title, which needs mNavigation to be
            // non-null here.
            if (mDeeplinkNavigationBool) {
                ((BaseActivity) getActivity()).updateNavigationIndex(mNavPos);
                ((BaseActivity) getActivity()).updateBottomMenu(mNavPos);
            } else {
                ((BaseActivity) getActivity()).updateNavigationIndex(ConfigManager.getInstance().getConfiguration().getNavIndex(mNavigation.getTitle()));
                ((BaseActivity) getActivity()).updateBottomMenu(ConfigManager.getInstance().getConfiguration().getNavIndex(mNavigation.getTitle()));

            }

            // The sticky widgets are re-evaluated on every resume, because onPause cleaned up the
            // screenshot presenter and the toolbar title may have changed.
            updateFlipCubeSticky();
            if (!PreferencesManager.getInstance(getActivity()).getIsSubscribedUser()) {
                setupNonPremiumScreenShot();
            } else {
                setupPremiumScreenShot();
            }
        }
    }

    /**
     * The downloaded colors are stored before the scorecard is shown, so the scorecard can read
     * them.
     */
    private void onCricketColorsSaved(String colorCode) {
        PreferencesManager preferencesManager = PreferencesManager.getInstance(getActivity());
        preferencesManager.saveCricketTeamColors(colorCode);
        showFlipCubeScorecard();
    }

    /**
     * On a color download error, the scorecard is still shown if colors from an earlier download
     * are stored; with none stored, nothing is shown.
     */
    private void onCricketColorsError(VolleyError pError) {
        // fall back to previously stored colors
        String cricketTeamColorCode = PreferencesManager.getInstance(getActivity()).getCricketTeamColorCode();
        if (!TextUtils.isEmpty(cricketTeamColorCode)) {
            showFlipCubeScorecard();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleaning up on pause stops screenshot loading while the fragment is not in front;
        // onResume starts it again.
        if (stickyScreenShotServicePresenter != null)
            stickyScreenShotServicePresenter.cleanUp();
    }

    /**
     * Night mode loads the dark variant from getDmurl, and day mode loads getUrl.
     */
    private void loadNonPremiumScreenShot(Api api) {
        boolean isNightModeEnabled = PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");

        if (isNightModeEnabled) {
            stickyScreenShotServicePresenter.loadSctickyData(api.getDmurl());
        } else {
            stickyScreenShotServicePresenter.loadSctickyData(api.getUrl());
        }
    }

    /**
     * Same URL choice as the non-premium load, applied to the premium service object.
     */
    private void loadPremiumScreenShot(Api api) {
        boolean isNightModeEnabled = PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");

        if (isNightModeEnabled) {
            stickyScreenShotServicePresenter.loadSctickyData(api.getDmurl());
        } else {
            stickyScreenShotServicePresenter.loadSctickyData(api.getUrl());
        }
    }

    /**
     * The service is used only when its config exists, has a URL, has status "1" and lists the
     * current toolbar title; otherwise any screenshot already shown is hidden.
     */
    public final void setupNonPremiumScreenShot() {
        Api nonPremiumApi = ConfigManager.getInstance().getCustomApiObj("screenshot_service_nonpremium");
        if (nonPremiumApi != null && !TextUtils.isEmpty(nonPremiumApi.getUrl()) && nonPremiumApi.getStatus().equalsIgnoreCase("1") && nonPremiumApi.getSections().contains(getToolbarTitle())) {
            if (stickyScreenShotServicePresenter != null) {
                // Posted to the current thread's looper, so the load runs after the present
                // lifecycle callback returns.
                new Handler().post(() -> loadNonPremiumScreenShot(nonPremiumApi));
            }
        } else {
            hideStickyScreenShot();
        }
    }


    /**
     * Premium counterpart of setupNonPremiumScreenShot, reading the screenshot_service config
     * instead.
     */
    public final void setupPremiumScreenShot() {
        Api PremiumApi = ConfigManager.getInstance().getCustomApiObj("screenshot_service");
        if (PremiumApi != null && !TextUtils.isEmpty(PremiumApi.getUrl()) && PremiumApi.getStatus().equalsIgnoreCase("1") && PremiumApi.getSections().contains(getToolbarTitle())) {
            if (stickyScreenShotServicePresenter != null) {
                new Handler().post(() -> loadPremiumScreenShot(PremiumApi));
            }
        } else {
            hideStickyScreenShot();
        }
    }


    /**
     * Called by the presenter with a loaded image URL. The config key is chosen by subscription,
     * the same way the setup methods choose it.
     */
    @Override
    public void updateScreenShotView(String imageUrlPath) {
        String api = "";
        String customApiSections = "";
        if (!PreferencesManager.getInstance(getActivity()).getIsSubscribedUser()) {
            if (ConfigManager.getInstance().getCustomApiSections("screenshot_service_nonpremium") != null) {
                customApiSections = ConfigManager.getInstance().getCustomApiSections("screenshot_service_nonpremium");
            }
        } else {
            if (ConfigManager.getInstance().getCustomApiSections("screenshot_service") != null) {
                customApiSections = ConfigManager.getInstance().getCustomApiSections("screenshot_service");
            }
        }

        // customApiSections is a String, so contains is a substring match; for example, a value of
        // "India,World" matches the toolbar title "India".
        if (getActivity() != null && !TextUtils.isEmpty(customApiSections) && customApiSections.contains(getToolbarTitle())) {
            final BaseActivity baseActivity = ((BaseActivity) getActivity());
            if (baseActivity.getStickyScreenShot() != null) {
                if (!TextUtils.isEmpty(imageUrlPath)) {
                    if (getActivity() != null && getActivity() instanceof BaseActivity) {
                        if (!PreferencesManager.getInstance(getActivity()).getIsSubscribedUser()) {
                            api = "screenshot_service_nonpremium";
                        } else {
                            api = "screenshot_service";
                        }
                        getViewModelStore();

                        Api screenShotApi = ConfigManager.getInstance().getCustomApiObj(api);
                        if (screenShotApi != null && !TextUtils.isEmpty(screenShotApi.getWidth())) {
                            // The overlay is visible only while the activity's container shows a
                            // HomeFragment; otherwise it is hidden but still sized and loaded.
                            if (getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment) {
                                baseActivity.getStickyScreenShot().setVisibility(View.VISIBLE);
                            } else {
                                baseActivity.getStickyScreenShot().setVisibility(View.GONE);
                            }
                            try {
                                // The width config is a fraction of the screen; for example, "0.4"
                                // on a 1080 px screen gives 432 px.
                                float ratio = Float.parseFloat(screenShotApi.getWidth());
                                baseActivity.getStickyScreenShot().getLayoutParams().width = (int) (ApplicationUtils.getScreenWidth(getActivity()) * ratio);
                                baseActivity.getStickyScreenShot().requestLayout();
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                // Fallback for a non-numeric width: two fifths of the screen,
                                // using integer math with the multiply done first, so 1080 gives
                                // 2160 / 5 = 432 px.
                                baseActivity.getStickyScreenShot().getLayoutParams().width = 2 * ApplicationUtils.getScreenWidth(getActivity()) / 5;
                                baseActivity.getStickyScreenShot().requestLayout();
                            }
                        }


                    }
                }
                // Glide.with(this) ties the request to this fragment's lifecycle. The bitmap goes
                // into the activity's sticky image, and a cleared load puts back the placeholder.
                Glide.with(HomeFragment.this).asBitmap().load(imageUrlPath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        baseActivity.getStickyScreenShot().setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        baseActivity.getStickyScreenShot().setImageDrawable(placeholder);
                    }
                });
                if (stickyScreenShotServicePresenter != null) {
                    // Auto update is switched on only after a screenshot has been handled here;
                    // onPause stops it through cleanUp.
                    stickyScreenShotServicePresenter.enableAutoUpdate();

                }

            }
        }
    }

    /**
     * The scorecard path runs only when the flipcube config has a mini scorecard and lists the
     * toolbar title; loading team colors then leads to showFlipCubeScorecard.
     */
    public final void updateFlipCubeSticky() {
        //load sticky flibcube here
        //check flip cube config value
        if (ConfigManager.getInstance().getCustomApiObj("flipcube") != null) {
            Api flipCubeAPi = ConfigManager.getInstance().getCustomApiObj("flipcube");
            if (flipCubeAPi != null && !TextUtils.isEmpty(flipCubeAPi.getMiniScorecard()) && flipCubeAPi.getSections().contains(this.getToolbarTitle())) {

                fetchCricketTeamColors();
                LogUtils.LOGD(TAG, this.getToolbarTitle().toString());
            }
        } else {
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                BaseActivity baseActivity = ((BaseActivity) getActivity());
                if (baseActivity.getStickyFrameLayout() != null) {
                    baseActivity.getStickyFrameLayout().setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * The container fragment is loaded only when the host activity has a sticky frame to put it
     * in.
     */
    private void loadStickyContainer() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getStickyFrameLayout() != null) {
                ((BaseActivity) getActivity()).loadStickyContainerFragment();
            }
        }
    }

    /**
     * A failed screenshot fetch hides the overlay rather than leaving an old image on screen.
     */
    @Override
    public void onResponseScreenShotError() {
        hideStickyScreenShot();
    }

    public final void hideStickyScreenShot() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = ((BaseActivity) getActivity());
            if (baseActivity.getStickyScreenShot() != null) {
                baseActivity.getStickyScreenShot().setVisibility(View.GONE);
            }
        }
    }

    // show flip cube scorecard widget fragment
    public final void showFlipCubeScorecard() {
        //check flipcube  is enable or not
        //if enable the load flipcube
        if (ConfigManager.getInstance().getCustomApiObj("flipcube") != null) {
            // Checks only for a mini scorecard; the title match is done earlier in
            // updateFlipCubeSticky.
            Api flipCubeAPi = ConfigManager.getInstance().getCustomApiObj("flipcube");
            if (flipCubeAPi != null && !TextUtils.isEmpty(flipCubeAPi.getMiniScorecard())) {
                loadStickyContainer();
            }
        }
    }


    // fetch cricket special colors
    public final void fetchCricketTeamColors() {
        // Returns when detached or not in a BaseActivity, since both the callbacks and the sticky
        // container need that activity.
        if (getActivity() == null || !(getActivity() instanceof BaseActivity))
            return;
        // fetch cricket teams colors
        String url = ConfigManager.getInstance().getCustomApiUrl(
                "team_colour");
        // An empty team_colour URL skips the download, so neither callback runs and no scorecard
        // is loaded.
        if (!TextUtils.isEmpty(url)) {
            NewsManager.getInstance().downloadCricketColor(url,
                    colorCode -> onCricketColorsSaved(colorCode), error -> onCricketColorsError(error));
        }
    }


    // function to update chromecast button visibility
    public final void updateChromeCastVisibility() {
        // visibility update
        if (getActivity() == null) {
            // Without an activity there is no cast button to change.
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        try {
            // The cast button is shown only for live TV schedule and video listing pages. If the
            // adapter lookup fails, the error is printed and the button keeps its previous state.
            if (mAdapter.getCurrentFragment() instanceof LiveTvScheduleFragment || mAdapter.getCurrentFragment() instanceof VideosListingFragment) {
                baseActivity.displayChromeCast();
            } else {
                baseActivity.hideChromCast();
            }
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }


    /**
     * Animates to the position and works even while user swiping is disabled.
     */
    public void moveToSelectedTabPos(int pos) {
        if (mPager != null)
            mPager.setCurrentItem(pos);
    }

    /**
     * The raw List is cast to Section per item; the mediator passes only positions within the
     * adapter's count.
     */
    public static void setTabTitle(List pSections, TabLayout.Tab pTab, int pPos) {
        pTab.setText(((Section) pSections.get(pPos)).title);
    }

    public void hideTabLayout() {
        if (mSlidingTab != null)
            mSlidingTab.setVisibility(View.GONE);
    }

    public void showTabLayout() {
        if (mSlidingTab != null)
            mSlidingTab.setVisibility(View.VISIBLE);
    }

    /**
     * Both directions animate over five seconds. Hiding sets GONE only when the scale reaches 0,
     * so the tab strip keeps its space until then.
     */
    public void showTabs(boolean shown) {
        if (shown) {
            mSlidingTab.setVisibility(View.VISIBLE);
            mSlidingTab.animate().setDuration(5000)
                    .scaleY(1)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } else {
            mSlidingTab.animate().setDuration(5000)
                    .scaleY(0)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(() -> mSlidingTab.setVisibility(View.GONE))
                    .start();
        }
    }


    /**
     * Blocks only user drags; setCurrentItem from the tabs or from moveToSelectedTabPos still
     * changes the page.
     */
    public void disablePagerSwipe() {
        if (mPager != null) {
            mPager.setUserInputEnabled(false);
        }
    }

    public void enablePagerSwipe() {
        if (mPager != null) {
            mPager.setUserInputEnabled(true);
        }
    }
}
