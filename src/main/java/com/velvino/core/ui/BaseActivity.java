/*
 * Hosts core's screens in one frame. setContentView adds the app bar into the drawer layout, and
 * initViews binds whatever views the layout has, so later methods check each view for null.
 * launchNavigation fills the drawer from the config and sets up the bottom menu. openNavigation
 * then puts a HomeFragment, created by class name, into R.id.container and checks the matching
 * drawer row and bottom tab. mNavigationPos, mSelectedDrawerPos and activeBottomTabPos hold the
 * shared navigation state, and contentIntent copies these positions into every activity started
 * for a link or item.
 */
package com.velvino.core.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Configuration;
import com.velvino.core.config.model.CubeFeed;
import com.velvino.core.cube.AutoScrollViewpager;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.io.viewmodel.CubeViewModel;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.mediaplayer.MediaPlayerSeekBar;
import com.velvino.core.ui.stikcyfragments.StickyContainerFragments;
import com.velvino.core.utils.BottomBarNavigationUtility;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of core's activities. A subclass sets R.layout.activity_home (the drawer); the app bar,
 * content container, sticky strip, banner slot and bottom menu are added into it. Navigation
 * (drawer and bottom menu) is built from core's config, and a navigation entry opens as a
 * HomeFragment (its section tabs) in the container. Links and tapped items open through
 * {@link #onHandleDeepLink} and the launch methods.
 */
public class BaseActivity extends AppCompatActivity implements
        OnDeepLinkingInterface,
        BannerAdFragment.AdListener,
        BaseFragment.OnNativeInlineLinkListener,
        BaseFragment.WapLinkClickedListener,
        BaseFragment.OnAddDetailActivityListener,
        BaseFragment.OnPhotoDetailFragmentListener,
        BaseFragment.GCMListener,
        BaseFragment.ListItemClkListner {

    private static final String TAG = LogUtils.makeLogTag(BaseActivity.class);
    /**
     * Lets loadStickyContainerFragment see a strip that is already there, and lets both hide
     * methods find it.
     */
    private static final String STICKY_TAG = "sticky_container";
    /**
     * Each new banner replaces the last one under this tag, which hideIMBannerAd removes.
     */
    private static final String AD_FRAGMENT_TAG = "AD_FRAGMENT";

    /** Activities that show core content, started by name (they belong to other screens). */
    private static final String DEEPLINKING_ACTIVITY = "com.velvino.core.deeplinking.ui.DeeplinkingActivity";
    private static final String DETAIL_ACTIVITY = "com.velvino.core.nativedetail.ui.Detailactiivity";
    private static final String VIDEO_DETAIL_ACTIVITY = "com.velvino.core.video.ui.InLineVideoDetailActivity";
    private static final String ALBUM_ACTIVITY = "com.velvino.core.Photos.ui.DeeplinkingAlbumActivity";
    private static final String SHORTS_ACTIVITY = "com.velvino.core.shorts.ui.ShortsPlayActivity";
    /**
     * A service, started with startService by the floating widget methods.
     */
    private static final String FLOATING_SERVICE = "com.velvino.core.floatingcard.FloatingViewService";
    /** The section tabs of a navigation entry (built with the section screens of every area). */
    private static final String HOME_FRAGMENT = "com.velvino.core.ui.HomeFragment";
    /** A face of the cube (the cube's screens open from it). */
    private static final String CUBE_FACE = "com.velvino.core.cube.CubePlaceHolderFragment";

    /* Navigation state */
    public int mNavigationPos;
    /**
     * The drawer row last checked; HomeFragment gets it as current_drawer_pos.
     */
    public int mSelectedDrawerPos;
    public int mSelectedTabPos;
    /**
     * The section position of the last openNavigation.
     */
    public int mNavigationSectionPos;
    public boolean bIsWidget;
    /** Set by detail pages with no bottom tab checked; a tapped tab opens its entry either way. */
    public boolean mHandleTabChange;
    /**
     * A refresh flag carried from downloadConfig, addNavigation or launchDefaultSection into the
     * next navigation.
     */
    public boolean mIsAppRefresh;
    /**
     * The bottom tab last selected, or -1 for none. It is stored from the tab's item id, and every
     * contentIntent passes it on as selected_bottom_nav_pos.
     */
    public int activeBottomTabPos = -1;
    /**
     * Decides whether the up button goes back or opens the drawer, and whether the comment count
     * shows.
     */
    private boolean mIsDetailPage;

    /* Views of activity_home and app_bar_main */
    public DrawerLayout mDrawerLayout;
    public ListView mDrawerList;
    public Toolbar mToolbar;
    public AppBarLayout mAppBarLayout;
    public FrameLayout mStickyFrameLayout;
    public ImageView mStickyScreenShot;
    public LinearLayout mAdContainer;
    public LinearLayout mBottomContainer;
    public View mBottomNavigationHolder;
    public BottomNavigationView mBottomMenu;
    public ProgressBar mLoader;
    public FrameLayout flDragDismissContainer;
    public ElasticDragDismissFrameLayout flElasticDragDismiss;
    public RelativeLayout rlContainerMain;
    public RelativeLayout rlContainer;
    public ImageView ivBackground;
    public ProgressBar progressBar;
    public TextView tvHeadline;
    /** The bottom bar of the live TV screen (its layout's bottom_navigation). */
    public BottomNavigationView mBottomBar;

    /* The podcast player sheet (layout_podcast_bottom_sheet, shown while an episode plays) */
    public View mPodcastPlayerContainer;
    /**
     * Null when the layout has no podcast_bottom_sheet; each podcast method checks it.
     */
    public BottomSheetBehavior<View> mPodcastBottomSheetBehaviour;
    public ImageView playPause;
    public ImageView play_pause_detail;
    public ImageView rewind;
    public ImageView fastFwd;
    public TextView mPodcastShow;
    public TextView currentDur;
    public MediaPlayerSeekBar mPodcastSeekBar;

    /**
     * Drawer rows in config order, so a row's position is also its navigation position.
     */
    private final List<Navigation> mDrawerNavigations = new ArrayList<>();
    private GestureDetector mGestureDetector;
    /**
     * Set only while the cube is on screen; launchCube and showCube both refuse to show a second
     * one.
     */
    private AutoScrollViewpager mCubePager;
    /**
     * Never null: setTitle stores "" for a null title.
     */
    private String mToolbarTitle = "";
    private String mCommentCount;
    /**
     * The share fallback when the fragment carries no deep_link_url.
     */
    private String mSelectedNewsId;
    private String mQueryText;
    private boolean mIsFromFavourite;
    private int mInteractionCount;
    /**
     * The breaking message, kept until breakingNewsClicked clears it.
     */
    private String mSSEMessage;
    private String mSSEDefaultNav;

    /**
     * Sets the activity's layout; when it is the drawer layout (it has id_rl_cv_parent), the app
     * bar and content area are added into it and the views are bound.
     */
    @Override
    public void setContentView(int layoutResID) {
        // Inflates first, so the lookups below see the new layout.
        super.setContentView(layoutResID);
        // Only the drawer layout has this holder; other layouts go straight to initViews, which
        // binds whatever views they have.
        ViewGroup contentParent = findViewById(R.id.id_rl_cv_parent);
        // Only an empty holder gets the app bar, so a layout whose holder already has views never
        // gets a second one.
        if (contentParent != null && contentParent.getChildCount() == 0) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflated against the holder without attaching, then added with match-parent
            // RelativeLayout params.
            View appBar = inflater.inflate(R.layout.app_bar_main, contentParent, false);
            contentParent.addView(appBar, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout dragContainer = appBar.findViewById(R.id.fl_drag_dismiss_container);
            // The drag-dismiss layout goes straight into its container inside the app bar.
            inflater.inflate(R.layout.layout_drag_dismiss, dragContainer, true);
        }
        // Binds the views after the app bar is in, so its toolbar and containers are found.
        initViews();
    }

    /** Binds the shell's views and sets the toolbar as the action bar. Safe to call again. */
    public void initViews() {
        // findViewById gives null for any view this layout lacks, so any of these fields may be
        // null, and callers check before use.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerList = findViewById(R.id.navigation_list);
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mStickyFrameLayout = findViewById(R.id.frame_layout);
        mStickyScreenShot = findViewById(R.id.stikcy_image_view);
        mAdContainer = findViewById(R.id.adContainer);
        mBottomContainer = findViewById(R.id.bottom_container);
        mBottomNavigationHolder = findViewById(R.id.bottom_navigation);
        mBottomMenu = findViewById(R.id.bottom_menu);
        mLoader = findViewById(R.id.circular_loader);
        flDragDismissContainer = findViewById(R.id.fl_drag_dismiss_container);
        flElasticDragDismiss = findViewById(R.id.fl_elastic_drag_dismiss);
        rlContainerMain = findViewById(R.id.rl_container_main);
        rlContainer = findViewById(R.id.rl_container);
        ivBackground = findViewById(R.id.iv_background);
        progressBar = findViewById(R.id.progress_bar);
        tvHeadline = findViewById(R.id.tv_headline);
        mPodcastPlayerContainer = findViewById(R.id.podcast_player);
        View podcastSheet = findViewById(R.id.podcast_bottom_sheet);
        if (podcastSheet != null) {
            mPodcastBottomSheetBehaviour = BottomSheetBehavior.from(podcastSheet);
            // The sheet starts hidden; collapsePodcastPlayer brings it up as a bar, and a tap on
            // the collapsed view expands it.
            mPodcastBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
            playPause = findViewById(R.id.play_pause);
            play_pause_detail = findViewById(R.id.play_pause_detail);
            rewind = findViewById(R.id.rewind);
            fastFwd = findViewById(R.id.fastFwd);
            mPodcastShow = findViewById(R.id.show_name);
            currentDur = findViewById(R.id.currentDur);
            mPodcastSeekBar = findViewById(R.id.podcast_progress);
            // A layout with podcast_bottom_sheet must also have podcastCollapsableView, or this
            // line fails.
            findViewById(R.id.podcastCollapsableView).setOnClickListener(
                    view -> mPodcastBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED));
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar runs only for a new toolbar, so calling initViews again keeps the
        // action bar as it was.
        if (toolbar != null && toolbar != mToolbar) {
            mToolbar = toolbar;
            setSupportActionBar(mToolbar);
        }
        if (mDrawerList != null) {
            // The row position indexes mDrawerNavigations, whose order matches the navigation
            // positions.
            mDrawerList.setOnItemClickListener((parent, view, position, id) -> onDrawerItemClicked(position));
        }
        if (mBottomMenu != null) {
            mBottomMenu.setOnItemSelectedListener(this::onBottomMenuItemSelected);
        }
    }

    public void setIsDetailPage(boolean isDetailPage) {
        mIsDetailPage = isDetailPage;
    }

    /* Navigation */

    /**
     * Builds the drawer (every navigation entry) and the bottom menu from the config. A detail
     * page shows its content with a back arrow and no drawer; the home screen opens the
     * navigation entry at mNavigationPos.
     */
    public void launchNavigation(Configuration configuration, boolean isDetailPage) {
        mIsDetailPage = isDetailPage;
        // Cleared before filling, so a config downloaded again rebuilds the drawer instead of
        // adding to it; a null config leaves the drawer empty.
        mDrawerNavigations.clear();
        if (configuration != null && configuration.getNavigation() != null) {
            mDrawerNavigations.addAll(configuration.getNavigation());
        }
        if (mDrawerList != null) {
            List<String> titles = new ArrayList<>();
            for (Navigation navigation : mDrawerNavigations) {
                titles.add(navigation.getTitle());
            }
            // Each row shows only the entry's title, in nav_drawer_item's nav_menu_title.
            mDrawerList.setAdapter(new ArrayAdapter<>(this, R.layout.nav_drawer_item, R.id.nav_menu_title, titles));
        }
        // Runs before addNavigation, so updateBottomMenu in openNavigation finds the tabs.
        setupBottomMenu();
        if (isDetailPage) {
            // A detail page keeps its content: the drawer is locked closed and no entry opens.
            lockDrawer();
        } else {
            unLockDrawer();
            addNavigation(mIsAppRefresh);
        }
    }

    /** Opens the navigation entry at mNavigationPos (again, after a refresh). */
    public void addNavigation(boolean isRefresh) {
        mIsAppRefresh = isRefresh;
        // Always opens the entry's first section.
        openNavigation(mNavigationPos, 0);
    }

    /** Shows a navigation entry's sections (tabs) in the content container. */
    public void openNavigation(int navPos, int secPos) {
        Navigation navigation = ConfigManager.getInstance().getNavigation(navPos);
        // If there is no entry at navPos, the screen and the position fields stay unchanged.
        if (navigation == null) {
            return;
        }
        mNavigationPos = navPos;
        mNavigationSectionPos = secPos;
        setTitle(navigation.getTitle());
        Bundle args = new Bundle();
        args.putInt("navigation_position", navPos);
        args.putInt("section_position", secPos);
        args.putInt("current_drawer_pos", mSelectedDrawerPos);
        // Built by class name through the fragment factory, which needs a public no-argument
        // constructor; the fragment reads the three positions from args.
        Fragment sections = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), HOME_FRAGMENT);
        sections.setArguments(args);
        // Replaces whatever the container showed, a detail fragment included.
        addContentFragment(sections);
        // The drawer row and bottom tab are brought in line with the entry just opened.
        updateNavigationIndex(navPos);
        updateBottomMenu(navPos);
        // Logged on every open, including refreshes and deep-linked listings.
        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this, GA4AnalyticsHandler.KEYS.EVENT_TOP_NAV_CLICK,
                GA4AnalyticsHandler.KEYS.EVENT_ELEMENT_TITLE, navigation.getTitle());
    }

    private void onDrawerItemClicked(int position) {
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        }
        openNavigationAsHome(position);
    }

    /** Opens a navigation entry here; a detail page behaves as core's home from then on. */
    private void openNavigationAsHome(int navPos) {
        // Clears the toolbar's comment count while the page still counts as a detail page, before
        // the flag below turns off.
        setCommentCount(null);
        // From here on, the up button opens the drawer instead of going back.
        mIsDetailPage = false;
        unLockDrawer();
        openNavigation(navPos, 0);
    }

    /** Live TV, a screen without core's frame, hands navigation back (result 333) to the core page that opened it. */
    private void openNavigationFromHome(int navPos) {
        // The opener receives this only if it started this screen for a result; its
        // onActivityResult then opens navPos.
        setResult(333, new Intent().putExtra("navigation_position", navPos));
        finish();
    }

    /** Live TV's result 333: its navigation entry opens here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; only result 333 that carries the extra opens an entry.
        if (resultCode == 333 && data != null && data.hasExtra("navigation_position")) {
            launchDefaultSection(data.getIntExtra("navigation_position", -1), false);
        }
    }

    public void launchDefaultSection(int navPos, boolean isRefresh) {
        mIsAppRefresh = isRefresh;
        // A detail page turns into the home screen for this entry.
        openNavigationAsHome(navPos);
    }

    public void updateNavigationIndex(int navPos) {
        mSelectedDrawerPos = navPos;
        // The position is stored even when out of range, but only a real drawer row gets checked.
        if (mDrawerList != null && navPos >= 0 && navPos < mDrawerNavigations.size()) {
            mDrawerList.setItemChecked(navPos, true);
        }
    }

    public int getNavigationPos() {
        return mNavigationPos;
    }

    public void setNavigationPos(int navPos) {
        mNavigationPos = navPos;
    }

    public int getNavigationSectionPos() {
        return mNavigationSectionPos;
    }

    /** Replaces what the content container shows. */
    public void addContentFragment(Fragment fragment) {
        // commitAllowingStateLoss lets this run after the state is saved, for example from a
        // config download callback, without throwing. A change made then can be lost if the
        // activity is restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public void lockDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public void unLockDrawer() {
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /* Bottom menu */

    private void setupBottomMenu() {
        // If the bottom bar is off in the config or the layout has no menu, the holder is hidden.
        if (mBottomMenu == null || !BottomBarNavigationUtility.isBottomBarEnable()) {
            hideBottomMenu();
            return;
        }
        BottomBarNavigationUtility utility = BottomBarNavigationUtility.getNewInstance();
        // The utility gets the current entry's title before it fills mBottomMenu from the config.
        utility.setCurrentTitle(ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos));
        utility.createBottomBarFromConfig(mBottomMenu, true);
        // The menu shows only if the config gave it items.
        showBottomMenu();
    }

    /**
     * True only while selectBottomBarItem checks a tab, so the listener records that tab without
     * opening its entry again.
     */
    private boolean mSelectingTab;

    private boolean onBottomMenuItemSelected(@NonNull MenuItem item) {
        // Recorded before the guard, so checks made in code update it too.
        activeBottomTabPos = item.getItemId();
        // Without this guard, updateBottomMenu's check would fire this listener and reopen the
        // entry, and the reopened entry would check the tab again.
        if (mSelectingTab) {
            return true;
        }
        String title = String.valueOf(item.getTitle());
        GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(this, GA4AnalyticsHandler.KEYS.EVENT_BOTTOM_NAV_CLICK,
                GA4AnalyticsHandler.KEYS.EVENT_ELEMENT_TITLE, title);
        // Tabs and navigation entries are matched by title; a tab titled like no entry (-1) just
        // stays checked.
        int navPos = ConfigManager.getInstance().getConfiguration().getNavIndex(title);
        if (navPos >= 0) {
            launchDefaultSection(navPos, false);
        }
        // Returning true keeps the tapped tab shown as selected.
        return true;
    }

    public void showBottomMenu() {
        // An empty menu keeps the holder hidden.
        if (mBottomNavigationHolder != null && mBottomMenu != null && mBottomMenu.getMenu().size() > 0) {
            mBottomNavigationHolder.setVisibility(View.VISIBLE);
        }
    }

    /** Leaves a screen of its own (live TV) for the home screen's entry of bottom tab position. */
    public void quitLiveTvAndLaunchSelectedMenu(int position) {
        // With no live TV bar, or a position outside its tabs, nothing happens.
        if (mBottomBar == null || position < 0 || position >= mBottomBar.getMenu().size()) {
            return;
        }
        String title = String.valueOf(mBottomBar.getMenu().getItem(position).getTitle());
        // The tab's title picks the entry; openNavigationFromHome then finishes with result 333.
        int navPos = ConfigManager.getInstance().getConfiguration().getNavIndex(title);
        if (navPos >= 0) {
            openNavigationFromHome(navPos);
        }
    }

    /** Status bar colours of the screen; a full-screen player sets its own. */
    public void setStatusBarParams() {
        getWindow().setStatusBarColor(UiUtil.getColorWrapper(this, R.color.status_color));
    }

    /** The "latest stories" pill over the list; a screen that shows its own content hides it. */
    public void hideLatestStoryPill() {
        if (tvHeadline != null) {
            tvHeadline.setVisibility(View.GONE);
        }
    }

    /* Podcast player */

    /** Shows episode in the player sheet, at position (milliseconds). */
    public void setPlayerData(NewsItems episode, int position) {
        // With no episode, or no player in this layout, nothing changes.
        if (episode == null || mPodcastPlayerContainer == null) {
            return;
        }
        mPodcastPlayerContainer.setVisibility(View.VISIBLE);
        // HTML is stripped once, and the text goes to both the title view and the name view.
        String title = UiUtil.getFromHtml(episode.title).toString();
        ((TextView) findViewById(R.id.podcast_title)).setText(title);
        ((TextView) findViewById(R.id.podcast_name)).setText(title);
        ((TextView) findViewById(R.id.publish_date)).setText(episode.pubDate);
        mPodcastShow.setText(episode.show);
        // media_duration is read as whole seconds, with empty meaning 0, so "3725" shows as
        // 1:02:05. A non-numeric value throws NumberFormatException.
        long duration = TextUtils.isEmpty(episode.media_duration) ? 0 : Long.parseLong(episode.media_duration);
        ((TextView) findViewById(R.id.totalDur)).setText(DateUtils.formatElapsedTime(duration));
        // position is in milliseconds, so 65000 shows as 1:05.
        currentDur.setText(DateUtils.formatElapsedTime(position / 1000));
        // One thumbnail feeds both the collapsed image and the expanded one.
        Glide.with(this).load(episode.getMediaThumbnail()).into((ImageView) findViewById(R.id.thumb_small));
        Glide.with(this).load(episode.getMediaThumbnail()).into((ImageView) findViewById(R.id.podcast_image));
    }

    public void collapsePodcastPlayer() {
        if (mPodcastBottomSheetBehaviour != null) {
            mPodcastBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void hidePodcastPlayer() {
        if (mPodcastBottomSheetBehaviour != null) {
            mPodcastBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        if (mPodcastPlayerContainer != null) {
            // Hiding sets the sheet hidden and the container gone; setPlayerData makes the
            // container visible again.
            mPodcastPlayerContainer.setVisibility(View.GONE);
        }
    }

    /** The show's name in the player: its navigation entry opens. */
    public void onPodcastShowNameClick(String navTitle) {
        int navPos = ConfigManager.getInstance().getConfiguration().getNavIndex(navTitle);
        // A show with no matching entry opens nothing.
        if (navPos >= 0) {
            launchDefaultSection(navPos, false);
        }
    }

    public void hideBottomMenu() {
        if (mBottomNavigationHolder != null) {
            mBottomNavigationHolder.setVisibility(View.GONE);
        }
    }

    public void hideBottomContainer() {
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.GONE);
        }
    }

    public void showBottomContainer() {
        if (mBottomContainer != null) {
            mBottomContainer.setVisibility(View.VISIBLE);
        }
    }

    /** Checks the bottom tab at position without opening it. */
    public void selectBottomBarItem(int position) {
        // position is passed as the item id, so this checks the right tab only when each tab's id
        // equals its index.
        if (mBottomMenu != null && position >= 0 && position < mBottomMenu.getMenu().size()) {
            // The flag is raised only around the call, so the listener it triggers records the tab
            // without opening it.
            mSelectingTab = true;
            mBottomMenu.setSelectedItemId(position);
            mSelectingTab = false;
            activeBottomTabPos = position;
        }
    }

    /** Shows no bottom tab as checked (the screen is none of them). */
    public void unselectBototmMenuTab() {
        if (mBottomMenu != null) {
            Menu menu = mBottomMenu.getMenu();
            // An exclusive group always keeps one item checked, so exclusivity is turned off while
            // every item is unchecked, then turned back on for taps.
            menu.setGroupCheckable(0, true, false);
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setChecked(false);
            }
            menu.setGroupCheckable(0, true, true);
        }
        activeBottomTabPos = -1;
    }

    /** Checks the bottom tab of the navigation entry at navPos, if it has one. */
    public void updateBottomMenu(int navPos) {
        // With no config the title is null.
        String title = ConfigManager.getInstance().getConfiguration() == null ? null
                : ConfigManager.getInstance().getConfiguration().getNavTilte(navPos);
        // The tab is found by title in the bottom bar's title list; -1 clears all tabs.
        int tab = BottomBarNavigationUtility.getNewInstance().getMenuTitleList().indexOf(title);
        if (tab >= 0) {
            selectBottomBarItem(tab);
        } else {
            unselectBototmMenuTab();
        }
    }

    public int getActiveBottomTabPos() {
        return activeBottomTabPos;
    }

    /* Toolbar */

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        mToolbarTitle = title == null ? "" : title.toString();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setTitle(String title) {
        // The cast picks the CharSequence overload; without it, this method would call itself.
        setTitle((CharSequence) title);
    }

    public String getToolbarTitle() {
        return mToolbarTitle;
    }

    public Toolbar getToolBar() {
        return mToolbar;
    }

    public void enableBackButton(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enable);
        }
    }

    public void showToolBar() {
        if (mAppBarLayout != null) {
            mAppBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolBar() {
        if (mAppBarLayout != null) {
            mAppBarLayout.setVisibility(View.GONE);
        }
    }

    public void expandToolbar() {
        if (mAppBarLayout != null) {
            mAppBarLayout.setExpanded(true, true);
        }
    }

    public void collapseToolbar() {
        if (mAppBarLayout != null) {
            mAppBarLayout.setExpanded(false, true);
        }
    }

    public void fitSystemwindows(boolean fit) {
        // requestApplyInsets makes the new setting take effect now rather than on the next insets
        // pass.
        View root = findViewById(R.id.coordinator_main);
        if (root != null) {
            root.setFitsSystemWindows(fit);
            root.requestApplyInsets();
        }
    }

    /** Shows or hides the toolbar's overflow (the menu's items). */
    public void showOverflowMenu(boolean show) {
        if (mToolbar != null) {
            // Only items already on the toolbar's menu are affected.
            Menu menu = mToolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(show);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // On a detail page, or in a layout with no drawer, up goes back; on the home screen it
            // opens the drawer.
            if (mIsDetailPage || mDrawerLayout == null) {
                onBackPressed();
            } else {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only the next back leaves.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }

    public void showLoader() {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoader() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
    }

    /* Sticky strip, screenshot and tiny D-type */

    public FrameLayout getStickyFrameLayout() {
        return mStickyFrameLayout;
    }

    public ImageView getStickyScreenShot() {
        return mStickyScreenShot;
    }

    /** Shows the sticky mini-score strip above the content. */
    public void loadStickyContainerFragment() {
        if (mStickyFrameLayout == null) {
            return;
        }
        mStickyFrameLayout.setVisibility(View.VISIBLE);
        // The tag check stops repeated calls from stacking strips; the slot is shown either way.
        if (getSupportFragmentManager().findFragmentByTag(STICKY_TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, new StickyContainerFragments(), STICKY_TAG)
                    .commitAllowingStateLoss();
        }
    }

    public void hideStickyContainerFragment() {
        Fragment sticky = getSupportFragmentManager().findFragmentByTag(STICKY_TAG);
        if (sticky != null) {
            getSupportFragmentManager().beginTransaction().remove(sticky).commitAllowingStateLoss();
        }
        if (mStickyFrameLayout != null) {
            mStickyFrameLayout.setVisibility(View.GONE);
        }
    }

    /** Detail pages show no strip under their toolbar. */
    public void hideStcikyFromToolBar() {
        hideStickyContainerFragment();
        // The screenshot image is hidden too.
        if (mStickyScreenShot != null) {
            mStickyScreenShot.setVisibility(View.GONE);
        }
    }

    /** The tiny D-type (election tally) shares the strip's slot. */
    public void loadTinyDtype() {
        // Only the slot is shown; nothing is added to it here.
        if (mStickyFrameLayout != null) {
            mStickyFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideTinyDtpyeFromToolbar() {
        // The slot stays while the sticky strip is in it, since the two share it.
        if (mStickyFrameLayout != null && getSupportFragmentManager().findFragmentByTag(STICKY_TAG) == null) {
            mStickyFrameLayout.setVisibility(View.GONE);
        }
    }

    /* Ads */

    @Override
    public void loadBannerAd(int navPos, int secPos, String contentUrl, boolean isDetail, int position,
                             boolean isFromPhoto, boolean isFromVideo, boolean isShortNews) {
        // If banners are off in the config, there is no slot, or a load is already running, no new
        // banner is made.
        if (!AdUtils.isBannerAdEnabled() || mAdContainer == null || AdUtils.isBannerAdsLoading) {
            return;
        }
        // The live TV flag is always false from here.
        showIMBannerAd(isFromPhoto, false, isFromVideo);
    }

    /** Shows the banner slot with a new banner. */
    public void showIMBannerAd(boolean isPhotos, boolean isLiveTv, boolean isVideo) {
        // Subscribed users get no banner.
        if (mAdContainer == null || PreferencesManager.getInstance(this).getIsSubscribedUser()) {
            return;
        }
        // Makes a new fragment on every call; the replace under AD_FRAGMENT_TAG drops the previous
        // one.
        BannerAdFragment banner = new BannerAdFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_PHOTOS", isPhotos);
        args.putBoolean("IS_LIVETV", isLiveTv);
        args.putBoolean("IS_VIDEO", isVideo);
        banner.setArguments(args);
        // Its hide and downloaded callbacks come back to this activity.
        banner.setAdListener(this);
        // The slot shows before the ad loads.
        mAdContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.adContainer, banner, AD_FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    /** Removes the banner (its slot closes). */
    public void closeBannerAds() {
        hideIMBannerAd();
    }

    @Override
    public void hideIMBannerAd() {
        Fragment banner = getSupportFragmentManager().findFragmentByTag(AD_FRAGMENT_TAG);
        if (banner != null) {
            getSupportFragmentManager().beginTransaction().remove(banner).commitAllowingStateLoss();
        }
        if (mAdContainer != null) {
            mAdContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDFPAdDownloaded() {
        // A downloaded DFP banner shows the slot again if it was hidden.
        if (mAdContainer != null) {
            mAdContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTaboolaAdsDownloaded() {
        LogUtils.LOGD(TAG, "Taboola ads downloaded");
    }

    /** Keeps the content clear of the banner slot (or not). */
    public void adjustContainerHolderMargins(boolean withBanner) {
        // The dimension in pixels, truncated to an int.
        reAdjustContainerHolderGivenMargins(withBanner, (int) getResources().getDimension(R.dimen.banner_ad_container_height));
    }

    public void reAdjustContainerHolderGivenMargins(boolean withBanner, int bannerHeight) {
        View container = findViewById(R.id.container);
        // Only margin layout params can take the margin; bannerHeight is in pixels, and false sets
        // the margin to 0.
        if (container != null && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) container.getLayoutParams()).bottomMargin = withBanner ? bannerHeight : 0;
            container.requestLayout();
        }
    }

    /* Cast and picture-in-picture */

    public void displayChromeCast() {
        View castButton = findViewById(R.id.media_route);
        if (castButton != null) {
            castButton.setVisibility(View.VISIBLE);
        }
    }

    public void hideChromCast() {
        View castButton = findViewById(R.id.media_route);
        if (castButton != null) {
            castButton.setVisibility(View.GONE);
        }
    }

    /** Only live TV offers picture-in-picture; other screens show no PiP action. */
    public void hidePIPMenu() {
        // Only rebuilds the options menu; the menu callbacks decide whether the PiP action shows.
        invalidateOptionsMenu();
    }

    /* Search, comments, sharing and counters */

    public void hideShowSearchView(String navTitle) {
        setTitle(navTitle);
    }

    public void hideSearchTextView() {
        mQueryText = null;
    }

    public void setQueryText(String query) {
        mQueryText = query;
        // The search text becomes the toolbar title.
        setTitle(query);
    }

    public void setFromFavourite(boolean fromFavourite) {
        mIsFromFavourite = fromFavourite;
    }

    public void hideEditTextIfVisible() {
        View focus = getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }

    public void setCommentCount(String count) {
        mCommentCount = count;
        // Shown only on a detail page, where an empty or "0" count clears the subtitle; the count
        // is stored either way.
        if (mToolbar != null && mIsDetailPage) {
            mToolbar.setSubtitle(TextUtils.isEmpty(count) || "0".equals(count) ? null : count);
        }
    }

    public void setSelectedNewsId(String newsId) {
        mSelectedNewsId = newsId;
    }

    /** Counts the user's interactions (plays, swipes, taps) on this screen. */
    public void setInteractionCount() {
        mInteractionCount++;
    }

    public void sendFavouriteEvent(String action, String itemId) {
        // Logged under the "Favourite" category with the action and the item id.
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(this, "Favourite", action, itemId, "", "", "");
    }

    /** Shares the link of the story shown by the fragment. */
    public void startSocialShare(Fragment fragment) {
        String link = mSelectedNewsId;
        // The fragment's deep_link_url wins over the selected news id.
        if (fragment != null && fragment.getArguments() != null && fragment.getArguments().getString("deep_link_url") != null) {
            link = fragment.getArguments().getString("deep_link_url");
        }
        // With nothing to share, no chooser opens.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    @Override
    public void onNotificationHubShareClick(String title) {
        // Shares the given text as plain text.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, title);
        startActivity(Intent.createChooser(share, getString(R.string.share)));
    }

    public void showNetworkDialogue(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public void hideBottomSheet() {
        View sheet = findViewById(R.id.breaking_sse_container);
        if (sheet != null) {
            sheet.setVisibility(View.GONE);
        }
    }

    public void hideBottomSheetFromWebkit() {
        hideBottomSheet();
    }

    /* Breaking news (server-sent events) */

    /** Keeps a breaking-news message and the navigation it belongs to. */
    public void setSSEMessage(String message, String defaultNav) {
        mSSEMessage = message;
        mSSEDefaultNav = defaultNav;
    }

    public String getSSEMessage() {
        return mSSEMessage;
    }

    public String getSSEDefaultNav() {
        return mSSEDefaultNav;
    }

    /** The breaking message was opened; it is not shown again. */
    public void breakingNewsClicked() {
        // getSSEMessage returns null from here on; the navigation stays stored.
        mSSEMessage = null;
        hideBottomSheet();
    }

    public GestureDetector getGestureDetector() {
        return mGestureDetector;
    }

    /* Cube */

    /**
     * Shows the cube over the content: the faces of the cube feed (custom API "cube"), each a
     * small page that turns to the next by itself.
     */
    public void launchCube() {
        String url = ConfigManager.getInstance().getCustomApiUrl("cube");
        // If the config has no cube feed, or a cube is already up, nothing happens.
        if (TextUtils.isEmpty(url) || mCubePager != null) {
            return;
        }
        // The ViewModel belongs to the activity and survives rotation. A second call before the
        // feed arrives adds another observer, which showCube's guard turns away.
        CubeViewModel cube = new ViewModelProvider(this).get(CubeViewModel.class);
        cube.getCubeModel().observe(this, this::showCube);
        cube.fetchCube(url);
    }

    private void showCube(CubeFeed feed) {
        // A second delivery, or a feed without faces, adds nothing.
        if (mCubePager != null || feed == null || feed.cube == null || feed.cube.cubeface == null
                || feed.cube.cubeface.isEmpty()) {
            return;
        }
        List<CubeFeed.Cubeface> faces = feed.cube.cubeface;
        mCubePager = new AutoScrollViewpager(this);
        // A pager that hosts fragment pages needs a view id for its fragments.
        mCubePager.setId(View.generateViewId());
        // An 80 dp square, pinned bottom-end over the window content.
        int size = UiUtil.convertDpTOPixel(80, this);
        ((ViewGroup) findViewById(android.R.id.content)).addView(mCubePager,
                new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        // Only the face on screen is resumed.
        mCubePager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                CubeFeed.Cubeface face = faces.get(position);
                Bundle args = new Bundle();
                // Each face's fields go to the face fragment under these keys.
                args.putString("type", face.type);
                args.putString("stay_time", face.staytime);
                args.putString("url_string", face.url);
                args.putString("template", face.template);
                args.putString("app_links", face.applink);
                Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), CUBE_FACE);
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                return faces.size();
            }
        });
        mCubePager.startAutoScroll();
    }

    /** The cube's pager while the cube is shown, else null. */
    public AutoScrollViewpager getCubePager() {
        return mCubePager;
    }

    /** Takes the cube off the screen (dismissed: the reader flung or dragged it away). */
    public void removeCube(boolean dismissed) {
        if (mCubePager == null) {
            return;
        }
        // Scrolling stops and the pages are dropped before the view leaves; clearing the field
        // lets launchCube show a cube again.
        mCubePager.stopAutoScroll();
        mCubePager.setAdapter(null);
        ((ViewGroup) mCubePager.getParent()).removeView(mCubePager);
        mCubePager = null;
        if (dismissed) {
            // Only a dismissal by the user is stored.
            PreferencesManager.getInstance(this).setCubeDismiss(true);
        }
    }

    /** A cube face tapped over a player screen: the player closes and the face's link opens. */
    public void quitAndLaunchClickedSecFromCube(String appLink, int navPos, String url) {
        // The cube goes first, then the link is routed as a cube link, and this screen finishes
        // after the new one has started.
        removeCube(false);
        onHandleDeepLink(null, appLink, navPos, -1, false, false, false, -1, url, -1, false, true, false, null);
        finish();
    }

    /* Config */

    /** Downloads core's config; on success the navigation is built again (refresh: reopened). */
    public void downloadConfig(String url, final boolean isRefresh) {
        ConfigManager.getInstance().downloadConfig(this, url, new ConfigManager.ConfigDownloadCallbacks() {
            @Override
            public void onSuccessConfigDownload(Configuration configuration) {
                // The callback can arrive after the activity has begun finishing; in that case
                // nothing is rebuilt.
                if (isFinishing()) {
                    return;
                }
                mIsAppRefresh = isRefresh;
                // Keeps the detail-page flag, so a detail page only rebuilds its menus while the
                // home screen reopens its entry.
                launchNavigation(configuration, mIsDetailPage);
            }

            @Override
            public void onErrorConfigDownload(String error) {
                LogUtils.LOGE(TAG, "Config download failed: " + error);
                // Only an offline device gets a toast; other failures are just logged.
                if (!NetworkUtil.isInternetOn(BaseActivity.this)) {
                    Toast.makeText(BaseActivity.this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /* Push registration: core's screens keep it as the settings left it. */

    @Override
    public void registerGCM() {
        PreferencesManager.getInstance(this).setPushStatus(true);
    }

    @Override
    public void unregisterGCM() {
        PreferencesManager.getInstance(this).setPushStatus(false);
    }

    /* Floating widgets */

    /** Opens a match's floating score card (the overlay needs the draw-over permission). */
    public void checkPermissionAndOpenFloatingView(Object match) {
        // Without the overlay permission, the settings page for this app opens and no card shows;
        // the user must ask again after granting it.
        if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        Intent service = new Intent().setComponent(new ComponentName(this, FLOATING_SERVICE));
        // A football match goes as a bundle with its feeds, any other Serializable goes as it is
        // under "match", and anything else starts the service with no match.
        if (match instanceof Sublist) {
            service.putExtra("match_data", footballMatchData((Sublist) match));
        } else if (match instanceof java.io.Serializable) {
            service.putExtra("match", (java.io.Serializable) match);
        }
        startService(service);
    }

    /** What the floating card of a football match follows it with: the match and its feeds. */
    private static Bundle footballMatchData(Sublist match) {
        ConfigManager config = ConfigManager.getInstance();
        Bundle data = new Bundle();
        // The feeds come from the config's custom APIs, the refresh interval included.
        data.putString("ENTITY_URL", config.getCustomApiUrl(FootballConstants.customApi.FOOTBALL_ENTITY));
        data.putString("IMAGE_PATH", config.getCustomApiUrl(FootballConstants.customApi.IMAGE_PATH));
        data.putString("SCHEDULE_URL", config.getCustomApiUrl(FootballConstants.customApi.FOOTBALL_MATCH_SCHEDULE));
        data.putString("AUTO_REFRESH_INTERVAL", config.getCustomApiUrl(FootballConstants.customApi.AUTO_REFRESH));
        data.putString("LEAGUE_CODE", match.getLeagueCode());
        data.putString("GAME_ID", match.getGameId());
        data.putParcelable("MATCH_SUB_LIST", match);
        return data;
    }

    /** Opens a floating widget for an election state, with its link. */
    public void launchGenericFloatingWidget(String state, String url, String appLink) {
        // Without the overlay permission, the settings page opens instead and no widget shows.
        if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        startService(new Intent().setComponent(new ComponentName(this, FLOATING_SERVICE))
                .putExtra("state", state).putExtra("url", url).putExtra("app_link", appLink));
    }

    /* Opening content */

    private Intent contentIntent(String activityClass, int navPos, int secPos) {
        // Every content screen gets the current navigation position, section and bottom tab, so it
        // can check the same tab.
        return new Intent().setComponent(new ComponentName(this, activityClass))
                .putExtra("navigation_position", navPos)
                .putExtra("section_position", secPos)
                .putExtra("selected_bottom_nav_pos", activeBottomTabPos);
    }

    /** A web page of an item (its link; its device URL is its native API). */
    public void launchWebKitPage(NewsItems newsItem, int navPos, int secPos, boolean isFromHighlight,
                                 boolean isTrending, boolean isFromWidget) {
        // With no item or no link, nothing opens.
        if (newsItem == null || TextUtils.isEmpty(newsItem.link)) {
            return;
        }
        // The item's device URL goes along with its link.
        startActivity(contentIntent(DEEPLINKING_ACTIVITY, navPos, secPos)
                .putExtra("deep_link_url", newsItem.link)
                .putExtra("device_url", newsItem.device)
                .putExtra("is_webkit", true)
                .putExtra("from_highlight", isFromHighlight)
                .putExtra("trending", isTrending)
                .putExtra("from_homewidget", isFromWidget));
    }

    public void launchDeeplinkNews(NewsItems newsItem, String appLink, int navPos, int secPos, String storyId,
                                   boolean isFromHighlight, boolean isFromNotification, boolean isTrending,
                                   boolean isFromInline) {
        startActivity(contentIntent(DEEPLINKING_ACTIVITY, navPos, secPos)
                .putExtra("deep_link_url", appLink)
                .putExtra("story_id", storyId)
                .putExtra("news_item", newsItem)
                .putExtra("from_highlight", isFromHighlight)
                .putExtra("from_notification", isFromNotification)
                .putExtra("trending", isTrending)
                .putExtra("isFromInline", isFromInline));
    }

    public void launchVideoDetailBasedOnType(String videoUrl, NewsItems newsItem, String appLink, int navPos, int secPos,
                                             boolean isFromNotification, boolean showBottomNav, boolean isTrending,
                                             boolean isFromInline, boolean isCube, int position, boolean isFromPush,
                                             String videoTitle, String videoId, String mediaAds, String show) {
        startActivity(contentIntent(VIDEO_DETAIL_ACTIVITY, navPos, secPos)
                .putExtra("deep_link_url", videoUrl)
                .putExtra("is_deeplink_url", true)
                .putExtra("from_deeplink", true)
                .putExtra("deep_link_pos", position)
                .putExtra("video_title", videoTitle)
                .putExtra("video_id", videoId));
    }

    public void launchDeeplinkningPhoto(NewsItems newsItem, String appLink, int navPos, int secPos,
                                        boolean isFromNotification, boolean showBottomNav, boolean isTrending,
                                        boolean isFromInline, boolean isCube, String albumUrl) {
        // albumUrl wins; without it, the item's link is used, and with no item, no URL.
        startActivity(contentIntent(ALBUM_ACTIVITY, navPos, secPos)
                .putExtra("app_links", appLink)
                .putExtra("deep_link_url", albumUrl != null ? albumUrl : newsItem == null ? null : newsItem.link));
    }

    public void launchDeepLinkingLiveTV(String appLink, int navPos, int secPos, boolean isFromNotification,
                                        boolean showBottomNav, boolean isTrending, boolean isFromInline, boolean isCube,
                                        String link, int position, String nodeType, String thumbImage, String assetKey) {
        startActivity(contentIntent(DEEPLINKING_ACTIVITY, navPos, secPos)
                .putExtra("deep_link_url", appLink)
                .putExtra("nodetype", nodeType)
                .putExtra("thumb_image", thumbImage)
                .putExtra("asset_key", assetKey));
    }

    public void launchDeeplinkingNewsBeeps(String appLink, boolean isFromNotification) {
        // Opens under the current navigation, at section 0.
        startActivity(contentIntent(DEEPLINKING_ACTIVITY, mNavigationPos, 0)
                .putExtra("deep_link_url", appLink)
                .putExtra("from_notification", isFromNotification));
    }

    /**
     * A deep link to a listing: the navigation entry titled like its category opens here (on a
     * detail page, on the home screen); an unknown category opens as a deep link.
     */
    public void launchDeepLinkingListingPage(String appLink, String title, boolean isFromNotification, boolean isCube,
                                             int navPos, boolean isFromWidget, boolean isFromInline) {
        // The link's category is matched to a navigation title.
        String category = ConfigManager.getInstance().getDeeplinkCategory(appLink);
        Configuration configuration = ConfigManager.getInstance().getConfiguration();
        int target = configuration == null || category == null ? -1 : configuration.getNavIndex(category);
        if (target >= 0) {
            // If found, the entry opens here as the home screen, even from a detail page.
            launchDefaultSection(target, false);
        } else if (!TextUtils.isEmpty(appLink)) {
            startActivity(contentIntent(DEEPLINKING_ACTIVITY, navPos, 0)
                    .putExtra("deep_link_url", appLink)
                    .putExtra("from_notification", isFromNotification));
        }
    }

    /**
     * Routes a tapped item or link by its app link's category (news, video, photo, live TV, news
     * beeps, else a listing); an item without an app link opens as a web page.
     */
    @Override
    public void onHandleDeepLink(NewsItems newsItem, String appLink, int navPosition, int secPosition,
                                 boolean isFromHighlight, boolean isFromNotification, boolean isFromInline,
                                 int itemPosition, String webLink, int listPosition, boolean isTrending,
                                 boolean isCube, boolean isFromWidget, List<NewsItems> newsList) {
        String category = ConfigManager.getInstance().getDeeplinkCategory(appLink);
        // No category means no known app link, so the item opens as a web page.
        if (category == null) {
            // A blank item is made when none is given. An item with no link gets webLink written
            // into it, or appLink when webLink is empty.
            NewsItems item = newsItem != null ? newsItem : new NewsItems();
            if (TextUtils.isEmpty(item.link)) {
                item.link = !TextUtils.isEmpty(webLink) ? webLink : appLink;
            }
            launchWebKitPage(item, navPosition, secPosition, isFromHighlight, isTrending, isFromWidget);
            return;
        }
        String id = ConfigManager.getInstance().getDeeplinkingId(appLink);
        // Lower-cased first, so "Videos" and "VIDEOS" both match.
        switch (category.toLowerCase()) {
            case "news":
                launchDeeplinkNews(newsItem, appLink, navPosition, secPosition, id, isFromHighlight,
                        isFromNotification, isTrending, isFromInline);
                break;
            case "video":
            case "videos":
                // The video URL is built from the link's id.
                launchVideoDetailBasedOnType(com.velvino.core.utils.UrlUtils.getVideoUrl(id, this), newsItem, appLink,
                        navPosition, secPosition, isFromNotification, false, isTrending, isFromInline, isCube,
                        itemPosition, isFromNotification, newsItem == null ? null : newsItem.title, id, null, null);
                break;
            case "photo":
            case "photos":
                launchDeeplinkningPhoto(newsItem, appLink, navPosition, secPosition, isFromNotification, false,
                        isTrending, isFromInline, isCube, null);
                break;
            case "live tv":
                launchDeepLinkingLiveTV(appLink, navPosition, secPosition, isFromNotification, false, isTrending,
                        isFromInline, isCube, webLink, itemPosition, null, null, null);
                break;
            case "news beeps":
                launchDeeplinkingNewsBeeps(appLink, isFromNotification);
                break;
            default:
                // Any other category is treated as a listing.
                launchDeepLinkingListingPage(appLink, "", isFromNotification, isCube, navPosition, isFromWidget, isFromInline);
                break;
        }
    }

    /* Detail screens opened from lists (core's detail host) */

    private void openDetail(List newsList, int position, String listPath, int navPos, int secPos, Bundle extras) {
        // The list travels through NewsManager; the intent carries only the position, the title
        // and the flags.
        if (newsList != null) {
            com.velvino.core.io.NewsManager.getInstance().saveNewsList((List<NewsItems>) newsList);
        }
        Intent intent = contentIntent(DETAIL_ACTIVITY, navPos, secPos)
                .putExtra("starting position", position)
                .putExtra("widget_title", listPath);
        intent.putExtras(extras);
        // Started for a result; onActivityResult acts only on result 333, whatever the request
        // code.
        startActivityForResult(intent, 1111);
    }

    @Override
    public void onLaunchNewsDetail(List newsList, String listPath, View view, int position, int navPos,
                                   int secPos, int drawerPos) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_news", true);
        extras.putInt("current_drawer_pos", drawerPos);
        // A list row hands over its story's id as listPath; the page is titled with the row's section.
        com.velvino.core.config.model.Section section = ConfigManager.getInstance().getSection(secPos, navPos);
        // A listPath equal to the row's story id becomes the section's title: listPath "12345" on
        // a row with id "12345" is replaced by section.title. The list must hold NewsItems, and
        // position must fall inside it.
        if (section != null && listPath != null && listPath.equals(((NewsItems) newsList.get(position)).id)) {
            listPath = section.title;
        }
        openDetail(newsList, position, listPath, navPos, secPos, extras);
    }

    @Override
    public void onLaunchTrendingDetail(String listPath, List newsList, NewsItems parentNewsItem, String path, View view,
                                       int position, int navPos, int secPos, boolean isFromWebStory,
                                       boolean isOnePlusTwo, boolean isVideo, int selectTabId, List trendingNewsList) {
        Bundle extras = new Bundle();
        Bundle item = new Bundle();
        item.putParcelable("newsItem", parentNewsItem);
        // The parent item is nested in its own bundle under "bundle".
        extras.putBundle("bundle", item);
        extras.putBoolean("trending", true);
        // When a trending list is given, it is the one paged through.
        openDetail(trendingNewsList != null ? trendingNewsList : newsList, position, listPath, navPos, secPos, extras);
    }

    @Override
    public void onLaunchWebStoryDetail(String listPath, List newsList, NewsItems parentNewsItem, String path, View view,
                                       int position, int navPos, int secPos, boolean isFromWebStory,
                                       boolean isOnePlusTwo, boolean isVideo, int selectTabId) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_web_story", true);
        openDetail(newsList, position, listPath, navPos, secPos, extras);
    }

    @Override
    public void onLaunchOnePlusTwoDetail(String listPath, List newsList, NewsItems parentNewsItem, String path, View view,
                                         int position, int navPos, int secPos, boolean isFromWebStory,
                                         boolean isOnePlusTwo, boolean isVideo, int selectTabId) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_news", true);
        openDetail(newsList, position, listPath, navPos, secPos, extras);
    }

    @Override
    public void onLaunchSearchNewsDetail(List newsList, String listPath, View view, int position, boolean isSavedArticle) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_news", true);
        extras.putBoolean("bool_frm_search", true);
        // Search results open under the current navigation, at section 0.
        openDetail(newsList, position, listPath, mNavigationPos, 0, extras);
    }

    @Override
    public void onLaunchShortsDetail(String widgetTitle, List sublist, NewsItems newsItem, String widgetType, View view,
                                     int position, int navPos, int secPos, boolean isFromSearch, boolean isFromTrending,
                                     boolean isTabFragment, int drawerPos) {
        ArrayList<NewsItems> shorts = new ArrayList<>();
        if (sublist != null) {
            // Copied into an ArrayList, the type the parcelable extra needs; a null sublist gives
            // an empty one.
            shorts.addAll((List<NewsItems>) sublist);
        }
        startActivity(contentIntent(SHORTS_ACTIVITY, navPos, secPos)
                .putParcelableArrayListExtra("news_list", shorts)
                .putExtra("selected_pos", position));
    }

    @Override
    public void onAddPhotoDetailFragment(Fragment fragment, String tabId) {
        // Added over the list rather than replacing it, with a back-stack entry named tabId, so
        // back pops it and the list shows again.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, fragment, tabId)
                .addToBackStack(tabId)
                .commitAllowingStateLoss();
    }

    /* Inline links inside content */

    @Override
    public void onLoadNativeInlineStory(NewsItems newsItems) {
        // A null item opens with no link and no id.
        launchDeeplinkNews(newsItems, newsItems == null ? null : newsItems.applink, mNavigationPos, 0,
                newsItems == null ? null : newsItems.id, false, false, false, true);
    }

    @Override
    public void onLoadNativeWebStory(Fragment fragment, String tag) {
        // Added on the back stack, the same way as a photo detail.
        onAddPhotoDetailFragment(fragment, tag);
    }

    @Override
    public void onWapLinkClicked(Fragment fragment, String tag) {
        onAddPhotoDetailFragment(fragment, tag);
    }

    @Override
    public void onAlbumInlineLinkClicked(com.velvino.core.config.model.Albums albums) {
        startActivity(contentIntent(ALBUM_ACTIVITY, mNavigationPos, 0)
                .putExtra("deep_link_url", com.velvino.core.utils.UrlUtils.getPhotoDetailUrl(albums.getResults().getId(), this)));
    }

    @Override
    public void onVideoInlineLinkClicked(com.velvino.core.video.dto.Videos videos) {
        // Only the first video opens; an empty list opens nothing.
        if (videos != null && videos.getVideoList() != null && !videos.getVideoList().isEmpty()) {
            startActivity(contentIntent(VIDEO_DETAIL_ACTIVITY, mNavigationPos, 0)
                    .putExtra("deep_link_url", videos.getVideoList().get(0).link)
                    .putExtra("video_item_id", videos.getVideoList().get(0).id)
                    .putExtra("from_deeplink", true));
        }
    }
}
