/*
 * Hosts the app's shared screen shell: toolbar, navigation drawer with its menu fragment, a bottom
 * navigation bar built from a remotely supplied item list, banner and interstitial ads, and a
 * floating, draggable "cube" pager fed from a downloaded feed. Fragments call up into it through
 * the listener interfaces it implements, and each click becomes either a detail activity started
 * with request code 1011 or a fragment added to base_container, after any auto-refresh callbacks
 * are cancelled. onCreate sets the layout, then builds the views, the drawer and the MenuFragment
 * in that order. Later calls such as changeNavSelection and onHomeFragmentLoaded depend on that
 * fragment being present under the "menu_fragment" tag or stored as a listener. Bottom-bar
 * selection lives in mLastSelectedBottomItemPos, which BaseActivityDrawerToggle also reads and
 * writes. Several actions are reported twice, as Google Analytics hits through the application
 * tracker and as Tag Manager data-layer events.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.Api;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;
import com.cynera.ndtv.cricket.common.dto.NameIcon;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.io.ImageCacheManager;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.utilities.AccelerometerManager;
import com.cynera.ndtv.cricket.common.utilities.BottomNavScrollBehaviour;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.common.utilities.UiUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.cube.AutoScrollViewpager;
import com.cynera.ndtv.cricket.cube.ConfirmCubeClick;
import com.cynera.ndtv.cricket.cube.CubeFeed;
import com.cynera.ndtv.cricket.cube.CubeFeedManager;
import com.cynera.ndtv.cricket.cube.CubePagerAdapter;
import com.cynera.ndtv.cricket.cube.listener.CubeFaceClickedListener;
import com.cynera.ndtv.cricket.cube.listener.RemoveCubeListener;
import com.cynera.ndtv.cricket.floatingcard.FloatingViewService;
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass;
import com.cynera.ndtv.cricket.home.io.HomeManager;
import com.cynera.ndtv.cricket.home.ui.CricketHomeFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;
import com.cynera.ndtv.cricket.matches.ui.MatchesContainerFragment;
import com.cynera.ndtv.cricket.news.NewsManager;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;
import com.cynera.ndtv.cricket.news.ui.NewsDetailsFragment;
import com.cynera.ndtv.cricket.news.ui.NewsPagerFragment;
import com.cynera.ndtv.cricket.schedule.ScheduleManager;
import com.cynera.ndtv.cricket.videos.VideosManager;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;
import com.cynera.ndtv.cricket.videos.ui.VideoDetailsFragment;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract base for the app's screens; implementing the fragment callback interfaces lets any
 * hosted fragment call into whichever subclass is running.
 */
public abstract class BaseActivity extends AppCompatActivity implements
		MenuFragment.DrawerItemClickListener, Constants.MatchConstants, Constants.BundleKeys, BaseFragment.ToolbarListener,
		Constants.AppConstants, Constants.CustomAPIConstants, BaseFragment.TrackEventListener,
		BaseFragment.ToolBarBtnListener, BaseFragment.DrawerListener, View.OnClickListener,
		BaseFragment.OnHomeFragmentLoadedListener, Constants.SectionTypeConstants,
		Constants.NavigationConstants, AccelerometerManager.AccelerometerListener,
		DesktopModeFragment.OnDMLoadListener, View.OnTouchListener,
		BaseFragment.AddBarListener, BaseFragment.VideoClickListeners ,
        BaseFragment.ListItemClkListener,
		NewsDetailsFragment.OnNewsDetailFragmentListener {

	/**
	 * Request code used with startActivityForResult when the user is sent to the
	 * overlay-permission settings screen in checkPermissionAndOpenFloatingView.
	 */
	public static final int SYSTEM_ALERT_WINDOW_PERMISSION = 2084;
	/**
	 * Saved instance state kept from onCreate; when present it is handed to the new MenuFragment
	 * as its arguments.
	 */
	private Bundle mBundle;
	protected BottomNavigationView viewBottomNav;
	protected FrameLayout rlTinyViewParent;
    /**
     * Mirrors the drawer state: BaseActivityDrawerToggle sets it true on open and false on close.
     */
    protected boolean isLeftMenuOpen = false;
	/**
	 * Set to the MenuFragment in onHomeActivityLaunched; downloadAndCheckMatchesLaunchCubeContent
	 * reports matched cube faces to it.
	 */
	CubeFaceClickedListener mCubeFaceClickedListener;
	/**
	 * Index into DataManager's navigation list of the screen now shown; it is sent with the
	 * detail-activity intents as navigation_position and used to look up the current section.
	 */
	protected int mCurrentNavPos;
	/**
	 * Section index within the current navigation entry; onMatchesListItemClicked and
	 * onNewsListItemClicked pair it with mCurrentNavPos.
	 */
	protected int mSectionPos;
	/**
	 * Section index resolved from an app link's section title; written only when that title is
	 * found in the navigation entry.
	 */
	protected int mSectionForAppLink;
	protected TextView mToolbarTitleTV, mDisclaimerTV;
	protected Toolbar mToolbar;
	protected ImageButton mBackBtn;
	protected DrawerLayout mDrawerLayout;
	protected ActionBarDrawerToggle mDrawerToggle;
	protected View mDrawerView;
	/**
	 * True between onNewsDetailFragmentLoad and onNewsDetailFragmentDestroy; on load it is also
	 * copied into NewsManager.isFromScheduleFragment.
	 */
	public boolean mIsNewsDetailFragment = false;
	public boolean mIsSearchIconEnabled = true;
	protected PublisherAdView mAdBannerView;
	private InterstitialAd mInterstitialAd;
	/**
	 * True while a desktop-mode launch is pending or its fragment is showing; onShake does nothing
	 * while it is set.
	 */
	boolean mIsDMShown = false;
	/**
	 * Home fragment cached by keepCurrentFragment before a match web view is added, so
	 * onHomeNewsItemClick can still reach it when no tagged fragment yields one.
	 */
	private Fragment mFragment;
	protected ImageView mHomeHeaderImage;
	/**
	 * Auto-refresh handler and task; removeAutoRefreshHandler cancels them only when both are
	 * non-null, and nothing in this class assigns either.
	 */
	protected Handler mHandler;
	protected Runnable mRunnable;
	private LinearLayout adContainer;
	protected Spinner mToolbarSpinner;
    /**
     * Menu position of the highlighted bottom-bar item, or -1 for none. It is written in the Glide
     * image callbacks of the selection methods and set to 0 after a match detail launch, and the
     * drawer toggle reads it when a drawer opened via More closes.
     */
    protected int mLastSelectedBottomItemPos = -1;
    /**
     * True after the More item opened the drawer, false after a regular bottom item was picked;
     * the drawer toggle uses it to decide how to restore the selection on close.
     */
    protected boolean mIsMoreClicked;

    /**For Cube*/

	private OnHomeResumedListener mHomeResumeListener;
	/**
	 * Cube pager; the same view is reused across launches and parked back in place by removeCube.
	 */
	private AutoScrollViewpager mPager;
	private CubePagerAdapter mAdapter;
	/**
	 * Kept so setCube can remove the previous listener before adding a new one, leaving a single
	 * listener attached.
	 */
	private ViewPager.OnPageChangeListener mCubePageChangeListener;
	private FrameLayout fl_cubeContainer;
	private NetworkImageView viewCubeIcon;
	/**
	 * Offset between the dragged view's position and the raw touch point, captured on ACTION_DOWN
	 * and added back on each move.
	 */
	private float dY;
	private float dX;
	private GestureDetector gestureDetector;
	private String mAppLinkItemId;
	/**
	 * Copy of the most recently downloaded batch of cube faces; appended to mCubeFeed when the
	 * pager reaches its last page, so the cube keeps cycling.
	 */
	private List<CubeFeed.Cubeface> downloadedCubeFeeds = new ArrayList<>();
	/**
	 * Api Response needed to be set globally.
	 */
	private CubeFeed mCubeFeed;
	/**
	 * Custom API key for the bottom navigation item list; BaseActivityDrawerToggle reads the same
	 * key.
	 */
	public static final int KEY_CUSTOM_API_BOTTOM_ITEMS = 171;

    /**
     * Returns null until setCube has looked the pager up.
     */
    public AutoScrollViewpager getCubePager() {
        return mPager;
    }

    /**
     * Detector built in onCreate around ConfirmCubeClick, whose remove callback calls removeCube;
     * nothing in this class passes touch events to it, so callers obtain it here.
     */
    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before onHomeActivityLaunched runs, because that method hands it to the
		// MenuFragment.
		if (savedInstanceState != null) {
			mBundle = savedInstanceState;
		}
		// The layout must be set before onHomeActivityLaunched, which finds every view with
		// findViewById.
		setContentView(R.layout.activity_home_layout);
		onHomeActivityLaunched();
        gestureDetector = new GestureDetector(this, new ConfirmCubeClick(this, new RemoveCubeListener() {
            @Override
            public void onCubeRemove() {
                removeCube();
            }
        }));

		// Reports the value from PreferenceHelper.getGAID as an analytics event titled "gaid".
		onEventTriggered("gaid",
				PreferenceHelper.getInstance(this).getGAID());

	}

	/**
	 * Runs in sequence: views, then the toolbar and drawer, then the MenuFragment. The fragment is
	 * registered as both the home-resume and the cube-face listener and placed in
	 * menu_container_fragment under the "menu_fragment" tag that changeNavSelection looks up
	 * later.
	 */
	private void onHomeActivityLaunched() {
		initViews();
		initializeDrawerLayout();
		MenuFragment menuFragment = new MenuFragment();
		if (null != mBundle) {
			menuFragment.setArguments(mBundle);
		}
		mHomeResumeListener = menuFragment;
		mCubeFaceClickedListener = menuFragment;
		FragmentHelper.replaceContentFragment(this,
				R.id.menu_container_fragment, menuFragment,
				"menu_fragment");

	}

	/*************************** Photo Event ***********************************/
	public void onPhotoItemClicked(String photoUrl, boolean fromHome) {
		// Cancels the auto-refresh callbacks and hides the tiny view before leaving.
		// PhotoDetailActivity is started for result with request code 1011, the same code the
		// other detail launches here use.
		removeAutoRefreshHandler();
		rlTinyViewParent.setVisibility(View.GONE);
		Intent intent = new Intent(this, PhotoDetailActivity.class);
		intent.putExtra("url", photoUrl);
		intent.putExtra("is_from_home", fromHome);
		intent.putExtra("navigation_position", mCurrentNavPos);
		intent.putExtra("title", getString(R.string.label_photo));
		startActivityForResult(intent, 1011);
	}

	/*************************** Video Event ***********************************/
	public void onVideoItemClicked(VideoResultListDTO listDTO) {
		// Same steps as the photo launch: stop auto-refresh, hide the tiny view, then open
		// VideoDetailActivity with the parcelled item and the current navigation index.
		removeAutoRefreshHandler();
		rlTinyViewParent.setVisibility(View.GONE);
		Intent intent = new Intent(this, VideoDetailActivity.class);
		intent.putExtra("parcel", listDTO);
		intent.putExtra("title", getString(R.string.label_video));
		intent.putExtra("navigation_position", mCurrentNavPos);
		startActivityForResult(intent, 1011);
	}

	/**
	 * Builds the interstitial, the toolbar widgets, the bottom bar and the cube icon. If the
	 * bottom-nav custom API object is missing it relaunches the app and returns early, leaving the
	 * cube icon, header image and disclaimer fields unassigned.
	 */
	private void initViews() {
		mInterstitialAd = new InterstitialAd(this);
		// Shows the interstitial as soon as it finishes loading, so a call to loadInterstitialAD
		// is enough to display one.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
		mBackBtn = (ImageButton) findViewById(R.id.back_img_btn);
		mToolbarTitleTV = (TextView) findViewById(R.id.toolbar_header_tv);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbarSpinner = (Spinner) findViewById(R.id.toolbar_spinner);
		// The whole spinner container is clickable and forwards the tap to the spinner, which
		// opens its dropdown.
		findViewById(R.id.toolbar_spinner_container).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mToolbarSpinner.performClick();
					}
				});
		viewBottomNav = findViewById(R.id.bottom_navigation);
        adContainer = (LinearLayout) findViewById(R.id.adContainer);
        // The bottom bar's CoordinatorLayout behaviour is set to BottomNavScrollBehaviour, which
        // is handed the ad container as well.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) viewBottomNav.getLayoutParams();
        params.setBehavior(new BottomNavScrollBehaviour(adContainer));

        Api customBottomNav = DataManager.INSTANCE.getCustomAPIObject(KEY_CUSTOM_API_BOTTOM_ITEMS);
        if (customBottomNav == null) {
            restartApp();
            return;
        } else {
            // Item i gets id i and, being added in order, menu position i. This lets
            // selectBottomNavIfItemAvail and loadSelectedUnselectedIcon use one number for both
            // customBottomNav.items and the menu. With a null or empty list no items are added,
            // not even More.
            if (customBottomNav.items != null  && !customBottomNav.items.isEmpty() ){
                final int size = customBottomNav.items.size();
                for (int i = 0 ; i < size  ; i++) {
                    final MenuItem menuItem = viewBottomNav.getMenu().add(0, i, 0, customBottomNav.items.get(i).name);
                    // Icons load asynchronously: an item has no icon until Glide delivers one, and
                    // onLoadCleared leaves whatever was set.
                    Glide.with(this).load(customBottomNav.items.get(i).icon).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            menuItem.setIcon(resource);
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            //Do nothing.
                        }
                    });
                }
                //Hard coded item
                final MenuItem moreItem = viewBottomNav.getMenu().add(0, 100, 0, getString(R.string.label_more_title_case));
                // The More entry is appended last with id 100, after every remote item; onResume
                // recognises it by title, not by id.
                moreItem.setIcon(R.drawable.ic_bottom_menu_more);
                // Reapplies each item view's checked state; see removeShiftMode.
                removeShiftMode(viewBottomNav);
            }
        }

		//For Cube
		viewCubeIcon = (NetworkImageView) findViewById(R.id.img_cube);
		// A custom API status of 1 under key 115 turns the cube on; the same key supplies the cube
		// icon in handleCubeIcon and the feed URL in downloadCubeFeed.
		int isCube = DataManager.INSTANCE.getCustomAPIStatus(115);
		if (isCube == 1) {
			viewCubeIcon.setVisibility(View.VISIBLE);
			handleCubeIcon();
		} else {
			viewCubeIcon.setVisibility(View.GONE);
		}
		mHomeHeaderImage = (ImageView) findViewById(R.id.home_header_iv);
		mDisclaimerTV = (TextView) findViewById(R.id.disclaimer_bottom_tv);
	}

    /**
     * Relaunches the package's launcher activity with FLAG_ACTIVITY_CLEAR_TOP, which clears
     * activities above it if it is already in the task.
     */
    private void restartApp() {
        Intent launchIntent = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(launchIntent);
    }

    /**
     * On the first run (isCubeFirstLaunch false) the cube is marked visible and undismissed,
     * launched after 1000 ms, and the flag is set so later starts skip the automatic launch.
     * Tapping the icon marks it visible again and launches it, or shows a toast when offline.
     */
    protected void handleCubeIcon() {
		String imageUrl = DataManager.INSTANCE.getCustomAPIIcon(115);
		viewCubeIcon.setImageUrl(imageUrl, ImageCacheManager.getInstance(this)
				.getImageLoader());
		if (!PreferenceHelper.getInstance(this).isCubeFirstLaunch()) {
			PreferenceHelper.getInstance(this).setCubeVisibility(true);
			PreferenceHelper.getInstance(this).setCubeDismiss(false);
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					launchCube();
				}
			}, 1000);
			PreferenceHelper.getInstance(this).setCubeFirstLaunch(true);
		}
		viewCubeIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The visibility flag is written before the network check, so the next successful
				// downloadCubeFeed will go on to call setCube.
				PreferenceHelper.getInstance(BaseActivity.this).setCubeVisibility(true);
				PreferenceHelper.getInstance(BaseActivity.this).setCubeDismiss(false);
				if (!NetUtility.isNetworkAvailable(BaseActivity.this)) {
					Toast.makeText(BaseActivity.this, R.string.not_avail_feature_in_ofline, Toast.LENGTH_SHORT).show();
					return;
				}
				launchCube();
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d(BaseActivity.class.getName(), "New intent of base");
	}

	/*************************
	 * Bottom Nav hide
	 *********************************/
	public void hideShowBottomNavLayout(boolean hide) {
		if (null != viewBottomNav) {
			viewBottomNav.setVisibility(hide ? View.VISIBLE : View.GONE);
		}
	}

	public void hideShowTooolBar(boolean hide) {
		if (null != mToolbar) {
			mToolbar.setVisibility(hide ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Resolves the navigation index by title, then loads that entry's sections asynchronously. In
	 * the callback it records the section index only when the title is found (-1 means absent),
	 * stores the item id, and after 100 ms selects the navigation entry through the MenuFragment.
	 */
	public void launchAppLinkComponent(String navigationName,
			String sectionName, String appLinkItemId) {
		int pos = DataManager.INSTANCE.getNavIndexBasedOnTitle(navigationName);
		DataManager.INSTANCE.getSectionByNavPos(pos,
                sectionList -> {
                    if (-1 != DataManager.INSTANCE.getSectionIndexBasedOnTitle(
                            pos, sectionName)) {
                        mSectionForAppLink = DataManager.INSTANCE
                                .getSectionIndexBasedOnTitle(pos, sectionName);
                    }
                    mAppLinkItemId = appLinkItemId;
                    new Handler().postDelayed(() -> changeNavSelection(pos), 100L);

                });

	}

	/**
	 * Returns null until launchAppLinkComponent has run, and an empty string after
	 * resetAppLinkItemIdIf.
	 */
	public String getAppLinkItemIdIf() {
		return mAppLinkItemId;
	}

	public void resetAppLinkItemIdIf() {
		mAppLinkItemId = "";
	}

	/**
	 * Installs the toolbar as the action bar with its title hidden and attaches
	 * BaseActivityDrawerToggle, so drawer open and close update the options menu, isLeftMenuOpen
	 * and analytics; syncState then draws the hamburger to match the current drawer state.
	 */
	private void initializeDrawerLayout() {
		Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(tb);
		if (null != getSupportActionBar())
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerView = findViewById(R.id.drawer);
		mDrawerToggle = new BaseActivityDrawerToggle(this, this, mDrawerLayout,
				tb, R.string.app_name, R.string.abc_action_bar_home_description);
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mDrawerToggle.syncState();
	}

	protected void setCurrentNavPos(int navPos) {
		mCurrentNavPos = navPos;
	}

	/**
	 * The ad container is made visible in both branches; only the disclaimer text view depends on
	 * the message and is hidden when the message is null or empty.
	 */
	public void showDisclamierMsg(String disclaimerMsg) {
		if (!TextUtils.isEmpty(disclaimerMsg)) {
			findViewById(R.id.adContainer)
					.setVisibility(View.VISIBLE);
			mDisclaimerTV.setVisibility(View.VISIBLE);
			mDisclaimerTV.setText(disclaimerMsg);
		} else {
			findViewById(R.id.adContainer)
					.setVisibility(View.VISIBLE);
			mDisclaimerTV.setVisibility(View.GONE);
		}
	}

	/**
	 * Caches the home fragment held inside the "pager_fragment" pager into mFragment, so
	 * onHomeNewsItemClick can fall back to it after another fragment is layered on top.
	 */
	private void keepCurrentFragment() {
		if (null != getSupportFragmentManager().findFragmentByTag(
				"pager_fragment")
				&& (getSupportFragmentManager()
						.findFragmentByTag("pager_fragment") instanceof BasePagerFragment)) {
			Fragment frag = getSupportFragmentManager().findFragmentByTag(
					"pager_fragment");
			if (null != frag
					&& (((BasePagerFragment) frag).getHomeFragmentFromPager() instanceof CricketHomeFragment)) {
				mFragment = ((BasePagerFragment) frag)
						.getHomeFragmentFromPager();
			}
		}
	}
    /**
     * Has three outcomes. If the current section has a detail web URL and a game id is given, a
     * WebViewFragment opens. Otherwise an upcoming match ("U") sets a reminder alarm. Otherwise
     * the home fragment's matches are copied into MatchesManager and MatchDetailActivity starts.
     * When no CricketHomeFragment can be found, nothing opens.
     */
    public void onMatchesListItemClicked(boolean isLive,
			int listPosition, int sectionPosition, String gameId, MatchItem match) {
        Section section = DataManager.INSTANCE.getSection(mSectionPos, mCurrentNavPos);
        if (null != section && !TextUtils.isEmpty(section.detailWebkitUrl)
                && !TextUtils.isEmpty(gameId)) {

            // For live matches a stub MatchItem that holds only the game id becomes the selected
            // match.
            if (isLive) {
                MatchItem liveMatch = new MatchItem();
                liveMatch.game_id = gameId;
                MatchesManager.getInstance().setSelectedMatch(liveMatch);
            }
            keepCurrentFragment();
            removeAutoRefreshHandler();
            rlTinyViewParent.setVisibility(View.GONE);
            // The @matchid placeholder is replaced by the game id, e.g. "…/score/@matchid" with id
            // 123 gives "…/score/123".
            WebViewFragment webViewFragment = WebViewFragment.newInstance(
                    section.detailWebkitUrl.replace("@matchid", gameId),
                    isLive);
            FragmentHelper.addToBacksatackAndAdd(this, webViewFragment,
                    R.id.base_container, "match_detail_in_web_view");
            // Slides the app bar and bottom bar back into view so the added web view starts with
            // both visible.
            showBottomAndTopView();
            return;
        }


		// Upcoming matches read the first two participants by index, so such a match must carry at
		// least two.
		if (null != match && match.event_state.equalsIgnoreCase("U")) {
			Utility.setAlarm(this, Utility.getDateString(match),
					Utility.getMatchString(match),
					Utility.getEndDateString(match), match.event_format,
					match.participants.get(0).name, match.participants.get(1)
							.name, match.event_stage, match.venue_name, false);
			return;
		}
		// In live mode index becomes the clicked match's 1-based position; in the other mode it
		// stays 0.
		ArrayList<MatchItem> list = new ArrayList<>();
		int index = 0;
		MatchItem item = new MatchItem();

		if (null != getSupportFragmentManager()
				&& null != getSupportFragmentManager().getFragments()) {

			// Home fragment lookup, in priority order: the fragment tagged
			// "cricket_home_fragment", then the home page inside "matches_detail_fragment", then
			// the home page inside "pager_fragment". A pager whose current home page is not a
			// CricketHomeFragment yields null.
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(
					"cricket_home_fragment");
			Fragment frag = null;
			if (null != fragment)
				frag = getSupportFragmentManager().findFragmentByTag(
						"cricket_home_fragment");

			else if (null != getSupportFragmentManager().findFragmentByTag(
					"matches_detail_fragment")) {
				frag = getSupportFragmentManager().findFragmentByTag(
						"matches_detail_fragment");
				if (frag instanceof MatchesContainerFragment)
					if (null != ((MatchesContainerFragment) frag)
							.getHomeFragmentFromPager()
							&& (((MatchesContainerFragment) frag)
									.getHomeFragmentFromPager() instanceof CricketHomeFragment))
						frag = ((MatchesContainerFragment) frag)
								.getHomeFragmentFromPager();
					else
						frag = null;
			}

			else if (null != getSupportFragmentManager().findFragmentByTag(
					"pager_fragment")
					&& (getSupportFragmentManager().findFragmentByTag(
							"pager_fragment") instanceof BasePagerFragment)) {
				frag = getSupportFragmentManager().findFragmentByTag(
						"pager_fragment");
				if (null != frag
						&& (((BasePagerFragment) frag)
								.getHomeFragmentFromPager() instanceof CricketHomeFragment))
					frag = ((BasePagerFragment) frag)
							.getHomeFragmentFromPager();
				else
					frag = null;
			}

			if (null != frag && frag instanceof CricketHomeFragment) {
				ArrayList<MatchItemDataClass> matches = ((CricketHomeFragment) frag)
						.getMatches(isLive);
				boolean found = false;
				MatchItemDataClass c;
				// Live mode copies every match into the list and counts index up to and including
				// the clicked one. For matches A, B, C and a click on B, index becomes 2 and item
				// is B's copy. If no id matches, index ends at the list size and item stays an
				// empty MatchItem.
				for (MatchItemDataClass it : matches) {
					MatchItem newItem;
					if (isLive) {
						c = it;
						newItem = new MatchItem();
						newItem.end_date = c.getEndDate();
						newItem.start_date = c.getStartDate();
						newItem.game_id = c.getGameId();
						newItem.series_id = c.getSeriesId();
						newItem.event_session = c.getEventSession();
						newItem.event_day = c.getEventDay();
						newItem.event_status = c.getEventStatus();
						newItem.event_sub_status = c.getEventSubStatus();
						newItem.event_day = c.getEventDay();
						newItem.venue_name = c.getVenueName();
						newItem.venue_id = c.getVenueId();
						newItem.event_name = c.getEventName();
						newItem.event_stage = c.getEventStage();
						newItem.event_session = c.getEventSession();
						newItem.participants = getParticipants(c);
						newItem.event_format = c.getEventFormat();
						newItem.event_is_daynight = c.getEventIsDaynight();
						newItem.event_priority = c.getEventPriority();
						newItem.series_name = c.getSeriesName();
						newItem.event_state = c.getEventState();
						newItem.league_code = c.getLeagueCode();
						if (!found)
							index++;

						if (gameId.equalsIgnoreCase(c.getGameId())) {
							found = true;
							item = newItem;
						}
						list.add(newItem);

					} else {
						// Non-live mode copies only the clicked match, so the list holds at most
						// one item and index stays 0.
						c = it;
						if (gameId.equalsIgnoreCase(c.getGameId())) {
							item = new MatchItem();
							item.end_date = c.getEndDate();
							item.start_date = c.getStartDate();
							item.game_id = c.getGameId();
							item.series_id = c.getSeriesId();
							item.event_session = c.getEventSession();
							item.event_day = c.getEventDay();
							item.event_status = c.getEventStatus();
							item.event_sub_status = c.getEventSubStatus();
							item.event_day = c.getEventDay();
							item.venue_name = c.getVenueName();
							item.venue_id = c.getVenueId();
							item.event_name = c.getEventName();
							item.event_stage = c.getEventStage();
							item.event_session = c.getEventSession();
							item.participants = getParticipants(c);
							item.event_format = c.getEventFormat();
							item.event_is_daynight = c.getEventIsDaynight();
							item.event_priority = c.getEventPriority();
							item.series_name = c.getSeriesName();
							item.event_state = c.getEventState();
							item.league_code = c.getLeagueCode();
							list.add(item);
							break;
						}
					}
				}
				// The selected match is null only when the list is empty; in live mode with no id
				// match it is the empty placeholder.
				MatchesManager.getInstance().setMatchesList(list);
				MatchesManager.getInstance().setSelectedMatch(
						list.isEmpty() ? null : item);

			} else {
				return;
			}

		}

		Log.e("HomeActivity", "onMatchesListItemClickedGameId=" + gameId + ",="
				+ sectionPosition + "=" + listPosition);
		// The detail activity receives index, not listPosition, as list_item_position, along with
		// the last bottom selection. Afterwards the scroll and inning positions are reset and the
		// bottom selection index is set to 0.
		Intent intent = new Intent(this, MatchDetailActivity.class);
		intent.putExtra("is_live", isLive);
		intent.putExtra("navigation_position", mCurrentNavPos);
		intent.putExtra("section_position", sectionPosition);

		intent.putExtra("list_item_position", index);
		intent.putExtra("last_seleted_bottom_nav_pos", mLastSelectedBottomItemPos);
		startActivityForResult(intent, 1011);
		resetMatchesSpinnerAndListPositions();
        mLastSelectedBottomItemPos = 0;
	}

	/**
	 * To Reset Data.
	 */
	protected void resetMatchesSpinnerAndListPositions() {
		MatchesManager.getInstance().setScoreCardInningIndex(0);
		MatchesManager.getInstance().setCommentaryInningIndex(0);
		MatchesManager.getInstance().setSummaryScrollPosition(0, 0);
		MatchesManager.getInstance().setScorecardScrollPosition(0, 0);
		MatchesManager.getInstance().setCommentaryScrollPosition(0, 0);
	}

	/**
	 * Copies each participant field by field into a PlayingTeamsDTO, keeping their order; the
	 * participant list must be non-null.
	 */
	private ArrayList<PlayingTeamsDTO> getParticipants(MatchItemDataClass match) {
		PlayingTeamsDTO playingTeamsDTO;
		ArrayList<PlayingTeamsDTO> participants = new ArrayList<>();
		for (int i = 0; i < match.getParticipants().size(); i++) {
			playingTeamsDTO = new PlayingTeamsDTO();
			playingTeamsDTO.firstup  =match.getParticipants().get(i).getFirstup();
			playingTeamsDTO.name=match.getParticipants().get(i).getName();
			playingTeamsDTO.short_name=match.getParticipants().get(i).getShortName();
			playingTeamsDTO.value=match.getParticipants().get(i).getValue();
			playingTeamsDTO.now=match.getParticipants().get(i).getNow();
			playingTeamsDTO.id=match.getParticipants().get(i).getId();
			participants.add(playingTeamsDTO);

		}
		return participants;
	}
	public void onHomeNewsItemClick(
			ArrayList<NewsResultDTO> newsDataArrayList, int listPosition,
			int sectionPosition, String sectionTitle) {

		// Opens NewsDetailActivity at the given position; an empty section title falls back to the
		// news_back string.
		removeAutoRefreshHandler();
		rlTinyViewParent.setVisibility(View.GONE);
		Intent intent = new Intent(this, NewsDetailActivity.class);
		intent.putParcelableArrayListExtra("intent_data_news", newsDataArrayList);
		intent.putExtra("list_item_position", listPosition);
		intent.putExtra("navigation_position", mCurrentNavPos);
		intent.putExtra(
				"title",
				TextUtils.isEmpty(sectionTitle) ? getString(R.string.news_back)
						: sectionTitle);
		startActivityForResult(intent, 1011);
	}

	/******************************* News Event ************************************/
	@Override
	public void onNewsListItemClicked(int navigationPosition, int sectionPos,
			int listPosition) {
		// Passing -1 for both positions means the current navigation entry and section are used.
		if (-1 == navigationPosition && -1 == sectionPos) {
			navigationPosition = mCurrentNavPos;
			sectionPos = mSectionPos;
		}
		NewsDetailsFragment newsDetailsFragment = new NewsDetailsFragment();
		Bundle b = new Bundle();
		b.putInt("navigation_position", navigationPosition);
		b.putInt("news_section_position", sectionPos);
		b.putInt("news_item_selected", listPosition);
		newsDetailsFragment.setArguments(b);
		removeAutoRefreshHandler();
		rlTinyViewParent.setVisibility(View.GONE);
		FragmentHelper.addToBacksatackAndAdd(this, newsDetailsFragment,
				R.id.base_container, "news_details_fragments");
	}

	/**
	 * The second call also drops any other pending callbacks and messages on that handler, not
	 * just mRunnable.
	 */
	protected void removeAutoRefreshHandler() {
		if (null != mHandler && null != mRunnable) {
			mHandler.removeCallbacks(mRunnable);
			mHandler.removeCallbacksAndMessages(null);

		}
	}

	/******************************* Video Event ************************************/
	@Override
	public void onVideoItemClicked(VideoResultListDTO videoItem,
			boolean fromStackFlow) {
		removeAutoRefreshHandler();
		rlTinyViewParent.setVisibility(View.GONE);
		VideoDetailsFragment videoFragment = new VideoDetailsFragment();
		Bundle b = new Bundle();
		b.putParcelable("parcel", videoItem);
		videoFragment.setArguments(b);

		// fromStackFlow chooses replaceAndAddContentFragment and other calls use
		// addToBacksatackAndAdd; both tag the fragment "video_detail_fragment".
		if (fromStackFlow)
			FragmentHelper.replaceAndAddContentFragment(this,
					R.id.base_container, videoFragment, "video_detail_fragment");
		else
			FragmentHelper.addToBacksatackAndAdd(this, videoFragment,
					R.id.base_container, "video_detail_fragment");

	}

	public void onHomeNewsItemClick(String sectionName, int clickedPosition,
			String sectionTitle) {
		// Uses the same tag priority as onMatchesListItemClicked and falls back to the fragment
		// cached by keepCurrentFragment. It then asks the home fragment for that section's news
		// and the tapped position before opening NewsDetailActivity, and returns silently when no
		// home fragment is found.
		if (null != getSupportFragmentManager()
				&& null != getSupportFragmentManager().getFragments()) {
			Fragment fragment = null;
			if (null != getSupportFragmentManager().findFragmentByTag(
					"cricket_home_fragment"))
				fragment = getSupportFragmentManager().findFragmentByTag(
						"cricket_home_fragment");
			else if (null != getSupportFragmentManager().findFragmentByTag(
					"matches_detail_fragment")) {
				Fragment frag = getSupportFragmentManager()
						.findFragmentByTag(
								"matches_detail_fragment");
				if ((frag instanceof MatchesContainerFragment)
						&& null != ((MatchesContainerFragment) frag)
								.getHomeFragmentFromPager()
						&& (((MatchesContainerFragment) frag)
								.getHomeFragmentFromPager() instanceof CricketHomeFragment))
					fragment = ((MatchesContainerFragment) frag)
							.getHomeFragmentFromPager();
			} else if (null != getSupportFragmentManager().findFragmentByTag(
					"pager_fragment")
					&& (getSupportFragmentManager().findFragmentByTag(
							"pager_fragment") instanceof BasePagerFragment)) {
				Fragment frag = getSupportFragmentManager().findFragmentByTag(
						"pager_fragment");
				if (null != frag
						&& (((BasePagerFragment) frag)
								.getHomeFragmentFromPager() instanceof CricketHomeFragment))
					fragment = ((BasePagerFragment) frag)
							.getHomeFragmentFromPager();
			}

			if (null == fragment && null != mFragment
					&& (mFragment instanceof CricketHomeFragment))
				fragment = mFragment;
			else if (null == fragment)
				return;

			CricketHomeFragment homeFragment = (CricketHomeFragment) fragment;
			ArrayList<NewsResultDTO> newsDataArrayList = homeFragment
					.getNews(sectionName);
			int listPosition = homeFragment.getTappedNewsPos();
			removeAutoRefreshHandler();
			rlTinyViewParent.setVisibility(View.GONE);
			Intent intent = new Intent(this, NewsDetailActivity.class);
			intent.putParcelableArrayListExtra("intent_data_news",
					newsDataArrayList);
			intent.putExtra("list_item_position", listPosition);
			intent.putExtra("navigation_position", mCurrentNavPos);
			intent.putExtra(
					"title",
					TextUtils.isEmpty(sectionTitle) ? getString(R.string.news_back)
							: sectionTitle);
			startActivityForResult(intent, 1011);
		}
	}

	/**
	 * Swaps the content of base_container for a NewsPagerFragment built from the URL and the
	 * current navigation index, tagged "WEB_VIEW_FRAGMENT".
	 */
	public void replaceWebViewFragmentOnMainView1(String url) {
		FragmentHelper.replaceContentFragmentByTag(this,
				R.id.base_container,
				NewsPagerFragment.newInstance(url, mCurrentNavPos),
				"WEB_VIEW_FRAGMENT");
	}

	/**
	 * Relies on the drawer views found in initializeDrawerLayout, so it works only after onCreate.
	 */
	protected boolean isDrawerOpened() {
		return mDrawerLayout.isDrawerOpen(mDrawerView);
	}

	/**
	 * Returns at once when banner ads are switched off. Otherwise each call destroys the previous
	 * ad view, creates a new one and sends an "adcall" hit, and the banner stays hidden until
	 * onAdLoaded shows it. A failure sends "adfail" and keeps it hidden. synchronized stops two
	 * calls from replacing mAdBannerView at the same time.
	 */
	public synchronized void loadBannerAd(String adUnitId, final String siteSection) {
		if (!Utility.getBannerAdStatus()) {
			return;
		}
		if (null != mAdBannerView) {
			mAdBannerView.destroy();
		}
		mAdBannerView = new PublisherAdView(BaseActivity.this);
		Tracker t = CricketApplication.getAppContext()
				.getGoogleTracker();
		t.send(new HitBuilders.EventBuilder().setCategory("adcall")
				.setAction(siteSection + "/Banner").setLabel("").build());
		hideBannerAd();
		AdListener adListener = new AdListener() {
			@Override
			public void onAdClosed() {
				// Code to be executed when the user is about to return to the
				// app after tapping on an ad.
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				android.util.Log.d("GAH SndAdCallInitEvent", "AdCall , " + "Banner");

				Tracker t = CricketApplication.getAppContext().getGoogleTracker();
				t.send(new HitBuilders.EventBuilder()
						.setCategory("adfail")
						.setAction(siteSection + "/Banner").setLabel("")
						.build());

				hideBannerAd();
			}

			@Override
			public void onAdLeftApplication() {
				// Code to be executed when the user has left the app.
			}

			@Override
			public void onAdLoaded() {
				Tracker t = CricketApplication.getAppContext().getGoogleTracker();
				t.send(new HitBuilders.EventBuilder()
						.setCategory("adsuccess")
						.setAction(siteSection + "/Banner").setLabel("")
						.build());
				showBannerAd();
			}

			@Override
			public void onAdOpened() {
				// Code to be executed when an ad opens an overlay that covers
				// the screen.
			}
		};
		if (null != mAdBannerView) {
			// An empty ad unit id falls back to the URL stored under custom API key 106.
			if (!TextUtils.isEmpty(adUnitId)) {
				mAdBannerView.setAdUnitId(adUnitId);
			} else {
				mAdBannerView.setAdUnitId(DataManager.INSTANCE.getCustomAPIURL(106));
			}
			mAdBannerView.setAdListener(adListener);
			mAdBannerView.setAdSizes(AdSize.BANNER);
			// Left invisible until the load succeeds; showBannerAd then makes it visible.
			mAdBannerView.setVisibility(View.INVISIBLE);
			PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
					.build();
			mAdBannerView.loadAd(adRequest);
		}

	}

	public Toolbar getActionBarToolbar() {
		return mToolbar;
	}

	/**
	 * Clears banner_ad and re-adds the current ad view, so only the newest banner is shown even
	 * after several loadBannerAd calls.
	 */
	public void showBannerAd() {
		if (adContainer!=null)
			adContainer.setVisibility(View.VISIBLE);
		if (null != mAdBannerView) {
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.banner_ad);
			linearLayout.setVisibility(View.VISIBLE);
			linearLayout.removeAllViews();
			linearLayout.addView(mAdBannerView);
			mAdBannerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides the ad container and the banner holder but leaves the ad view inside it.
	 */
	public void hideBannerAd() {
		if (adContainer!=null)
			adContainer.setVisibility(View.GONE);
		if (null != mAdBannerView) {
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.banner_ad);
			linearLayout.setVisibility(View.GONE);
			mAdBannerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads an interstitial with the ad_unit_id string resource; the listener set in initViews
	 * shows it as soon as it loads.
	 */
	public void loadInterstitialAD() {
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	/**
	 * Does nothing if no interstitial has finished loading.
	 */
	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	@Override
	protected void onDestroy() {
		// Besides destroying the banner, clears the Home, Matches, Schedule and Videos manager
		// singletons and stops the accelerometer if it is listening.
		super.onDestroy();
		if (null != mAdBannerView) {
			mAdBannerView.destroy();
		}
		clearManagers();
		if (AccelerometerManager.isListening())
			AccelerometerManager.stopListening();

	}

	private void clearManagers() {
		HomeManager.getInstance().cleanUp();
		MatchesManager.getInstance().cleanUp();
		ScheduleManager.getInstance().cleanUp();
		VideosManager.getInstance().cleanUp();
	}

	protected void closeDrawer() {
		// The isDrawerOpen checks here and in openDrawer make each call a no-op when the left
		// drawer is already in the requested state.
		if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
			mDrawerLayout.closeDrawer(Gravity.LEFT);
	}

	protected void openDrawer() {
		if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT))
			mDrawerLayout.openDrawer(Gravity.LEFT);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with ViewPump so inflated views pass through its interceptors.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	protected void onResume() {
		// Resumes the banner, starts shake detection when an accelerometer is present, and
		// re-attaches the bottom-bar selection listener on every resume.
		super.onResume();
		if (null != mAdBannerView) {
			mAdBannerView.resume();
		}
		if (AccelerometerManager.isSupported(this)) {
			// Start Accelerometer Listening
			AccelerometerManager.startListening(this);
		}

		// The tapped item is matched by title. The More title opens the drawer; otherwise the
		// first navigation entry whose title matches case-insensitively is selected and tracked.
		// Returning false, when nothing matches or data is missing, leaves the item unselected.
		viewBottomNav.setOnNavigationItemSelectedListener(menuItem -> {
            List<LeftMenu> menuList = DataManager.INSTANCE.getNavigationList();
            if (menuList != null && menuItem != null) {
                if(String.valueOf(menuItem.getTitle()).equalsIgnoreCase(getString(R.string.label_more))) {
                    mIsMoreClicked = true;
                    openDrawer();
                    return true;
                }
                for (int i = 0; i < menuList.size() ; i++) {
                    if (menuList.get(i).title.equalsIgnoreCase(String.valueOf(menuItem.getTitle()))) {
                        changeNavSelection(i);
                        mIsMoreClicked = false;
                        pushScreenEvent("Bottomnav", "Tap", menuList.get(i).title, System.currentTimeMillis());
                        Utility.trackEvents(CricketApplication.getAppContext(),
                                "Bottomnav",
                                "Tap",
                                menuList.get(i).title);
                        return true;
                    }
                }
            }

            return false;
        });
	}

	protected void changeNavSelection(int position) {

		// Delegates to the MenuFragment found by the "menu_fragment" tag and does nothing before
		// that fragment is added.
		if (null != getSupportFragmentManager()
				&& null != getSupportFragmentManager().getFragments()
				&& null != getSupportFragmentManager().findFragmentByTag(
						"menu_fragment")) {
			((MenuFragment) getSupportFragmentManager().findFragmentByTag(
					"menu_fragment")).changeNavSelection(position);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (null != mAdBannerView) {
			mAdBannerView.pause();
		}
		Log.d("Inside", "OnPause BaseActivity");
	}

	@Override
	public void onPageVisted(String title) {
		// Forwards the page title to Utility.trackPages with the application instance.
		Utility.trackPages((CricketApplication) getApplication(), title);

	}

	@Override
	public void onEventTriggered(String title, String action) {
		// Both overloads forward to Utility.trackEvents; this two-argument form sends a null
		// label.
		Utility.trackEvents((CricketApplication) getApplication(), title,
				action, null);

	}

	@Override
	public void onEventTriggered(String title, String action, String label) {
		Utility.trackEvents((CricketApplication) getApplication(), title,
				action, label);

	}

	protected void setDrawerLockMode(boolean lock) {
		// A null drawer layout is ignored. Locking keeps the drawer closed; unlocking lets it be
		// swiped open again.
		if (null == mDrawerLayout)
			return;
		if (lock)
			mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		else
			mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

	}

	// Shares the item's title and link through a chooser
	@Override
	public void onShareBtnClicked(ShareItem shareItem) {

		// The title passes through Html.fromHtml so tags and entities become plain text, and the
		// body puts the link after a blank line.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(
				android.content.Intent.EXTRA_TEXT,
				Html.fromHtml(shareItem.title) + "\n\n" + shareItem.link);

		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				Html.fromHtml(shareItem.title));
		startActivity(Intent.createChooser(sharingIntent,
				getString(R.string.share_using)));
	}

	@Override
	public void closeDrawerFromFragment() {
		closeDrawer();
	}

	@Override
	@Deprecated
	public void setDrawerLayoutMODE(boolean lockMode) {
		// Boolean form of setDrawerLayoutMode: true locks the drawer closed and false unlocks it,
		// without touching the toolbar buttons.
		setDrawerLockMode(lockMode);

	}

	@Override
	public void setDrawerLayoutMode(int lockMode) {
		mDrawerLayout.setDrawerLockMode(lockMode);

		// Locked-closed mode swaps the hamburger for the back button and makes the title
		// clickable, both routed to this activity's onClick. Unlocked mode restores the hamburger
		// through syncState and hides the back button. Other modes only change the lock.
		switch (lockMode) {

		case DrawerLayout.LOCK_MODE_LOCKED_CLOSED:
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			mToolbarTitleTV.setOnClickListener(this);
			mBackBtn.setOnClickListener(this);
			mBackBtn.setVisibility(View.VISIBLE);

			break;
		case DrawerLayout.LOCK_MODE_UNLOCKED:
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			mToolbarTitleTV.setOnClickListener(null);
			mDrawerToggle.syncState();
			mBackBtn.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}

	@Override
	public void onHomeFragmentLoaded(int navPosition) {
		// Forwards to the MenuFragment registered in onHomeActivityLaunched.
		mHomeResumeListener.onHomeResumed(navPosition);

	}

	//DM

	protected DesktopModeFragment mDesktopModeFragment;

	public boolean isDesktopModeRunning() {
		// False before desktop mode is first launched and whenever its fragment is not visible.
		return null != mDesktopModeFragment && mDesktopModeFragment.isVisible();
	}

	@Override
	public void onAccelerationChanged(float x, float y, float z) {

	}

	@Override
	public void onShake(float force) {
		// A shake starts the desktop-mode check only when that fragment is not visible and no
		// launch is pending.
		if (null != mDesktopModeFragment && mDesktopModeFragment.isVisible()) {
			return;
		}
		if (!mIsDMShown) {
			downloadAndCheckLiveMatchesLaunchDMAndCubeContent();
		}
	}

	/**
	 * mIsDMShown is set first so that repeated shakes during the download do nothing. It is
	 * cleared again when there is no match feed URL, when the download fails, when it returns no
	 * matches, or when there is no network, so a later shake retries. Once the fragment is added
	 * the flag stays true until onDMDestroy.
	 */
	protected void downloadAndCheckLiveMatchesLaunchDMAndCubeContent() {
		mIsDMShown = true;
		final String matchFeedUrl = DataManager.INSTANCE.getCustomAPIURL(173);

		if (TextUtils.isEmpty(matchFeedUrl)) {
			android.util.Log.d("BaseActivity",
					"Navigation or section is null, cant procced to DM");
			mIsDMShown = false;
			return;
		}

		// The listener runs later; until it reports back, mIsDMShown stays true and blocks further
		// shakes.
		MatchesManager.getInstance().getMatches(this, matchFeedUrl,
                new BaseFragment.MatchesDownloadListener() {
                    @Override
                    public void onMatchesDownloadSuccess(MatchesDTO matchesDto) {
                        Log.e("BaseActivity", "dummyUrl="
                                + matchFeedUrl);
                        if (null != matchesDto
                                && null != matchesDto.matches
                                && !matchesDto.matches.isEmpty()) {
                            // The network is checked again after the download. A desktop-mode
                            // fragment that is already visible ends the callback without clearing
                            // mIsDMShown.
                            if (NetUtility.isNetworkAvailable(BaseActivity.this)) {
                                if (null != mDesktopModeFragment
                                        && mDesktopModeFragment.isVisible())
                                    return;
                                Bundle b = new Bundle();
                                b.putString("url", matchFeedUrl);
                                // Prefers the match already selected in MatchesManager; otherwise
                                // the downloaded list is sorted in place with
                                // sortOnIndiaMatchonTop and its first game id is used.
                                if (null != MatchesManager
                                        .getInstance()
                                        .getSelectedMatchItem()) {
                                    MatchItem item = MatchesManager
                                            .getInstance()
                                            .getSelectedMatchItem();
                                    b.putString("match_id",
                                            item.game_id);

                                } else {
                                    Collections.sort(matchesDto.matches,
                                            MatchItem.sortOnIndiaMatchonTop);
                                    b.putString("match_id",
                                            matchesDto.matches.get(0).game_id);
                                }
                                mDesktopModeFragment = new DesktopModeFragment();
                                mDesktopModeFragment.setArguments(b);
                                // The fragment is added without a container under the "loading"
                                // tag. commitAllowingStateLoss lets this run after state has been
                                // saved, and executePendingTransactions applies it at once.
                                if (null != BaseActivity.this
                                        && !(BaseActivity.this)
                                        .isFinishing()) {
                                    FragmentTransaction ft = (BaseActivity.this).getSupportFragmentManager()
                                            .beginTransaction();
                                    ft.add(mDesktopModeFragment, "loading");
                                    ft.commitAllowingStateLoss();
                                    (BaseActivity.this)
                                            .getSupportFragmentManager()
                                            .executePendingTransactions();
                                }
                                return;
                            }
                        }
                        // Reached when the feed is empty or the device is offline, so a later
                        // shake can retry.
                        mIsDMShown = false;
                    }

                    @Override
                    public void onMatchesDownloadFailed() {
                        mIsDMShown = false;
                    }
                }
        );
	}
    /**
     * Downloads the match feed of every section at position 0 of the "Home" navigation entry and
     * looks for matchId. When it is found live ("L") or as "R", that state, the page name, the
     * action and the id go to the cube-face listener. mIsDMShown is set true at the start and
     * cleared here only when a download fails.
     */
    protected void downloadAndCheckMatchesLaunchCubeContent(final String matchId, final String pageName, final String action) {
        mIsDMShown = true;
		int pos = DataManager.INSTANCE.getNavIndexBasedOnTitle("Home");

		DataManager.INSTANCE.getSectionByNavAndSecPos(pos, 0,
                list -> {
                    if (list != null) {
                        for (Section model : list) {
                            final String matchFeedUrl = model.matchUrl;
                            MatchesManager.getInstance().getMatches(this, matchFeedUrl,
                                    new BaseFragment.MatchesDownloadListener() {
                                        @Override
                                        public void onMatchesDownloadSuccess(MatchesDTO matchesDto) {
                                            Log.e("BaseActivity", "dummyUrl="
                                                    + model.url);
                                            if (null != matchesDto
                                                    && null != matchesDto.matches
                                                    && !matchesDto.matches.isEmpty()) {
                                                if (NetUtility.isNetworkAvailable(BaseActivity.this) && !TextUtils.isEmpty(matchId)) {
                                                    for (MatchItem match : matchesDto.matches) {
                                                        if ("L".equalsIgnoreCase(match.event_state) &&
                                                                match.game_id.equalsIgnoreCase(matchId)) {
                                                            mCubeFaceClickedListener.onCubeFaceClicked("L", pageName, action, matchId);
                                                            return;
                                                        } else if ("R".equalsIgnoreCase(match.event_state) &&
                                                                match.game_id.equalsIgnoreCase(matchId)) {
                                                            mCubeFaceClickedListener.onCubeFaceClicked("R", pageName, action, matchId);
                                                            return;
                                                        } if ("L".equalsIgnoreCase(match.event_state) &&
                                                                match.game_id.equalsIgnoreCase(matchId)) {
                                                            mCubeFaceClickedListener.onCubeFaceClicked("R", pageName, action, matchId);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onMatchesDownloadFailed() {
                                            mIsDMShown = false;
                                        }
                                    });
                        }
                    }
                });
    }



	@Override
	public void onDMLoadComplete() {
		// Keeps the flag in step with the desktop-mode fragment: set when it finishes loading and
		// cleared when it is destroyed, which lets the next shake launch it again.
		mIsDMShown = true;

	}

	@Override
	public void onDMDestroy() {
		mIsDMShown = false;
	}

	/*
	* CUBE Starts
	* * */

	public void setCube() {
        // Expects mCubeFeed to be set already, as downloadCubeFeed does before calling this. The
        // adapter is built over that feed, so later additions to its face list appear after
        // notifyDataSetChanged.
        mPager = (AutoScrollViewpager) findViewById(R.id.id_container);
		mAdapter = new CubePagerAdapter(getSupportFragmentManager(), mCubeFeed);

		fl_cubeContainer = (FrameLayout) findViewById(R.id.cube_container);
		fl_cubeContainer.setVisibility(View.VISIBLE);
		if (null != PreferenceHelper.getInstance(this)) {
			PreferenceHelper.getInstance(this).setCubeVisibility(true);
		}
		if (null != mPager) {
			ViewGroup.LayoutParams layoutParams = mPager
					.getLayoutParams();
			// The pager is sized to 90 dp square, converted to pixels for the screen density.
			layoutParams.height = Utility.convertDpTOPixel(90, this);
			layoutParams.width = Utility.convertDpTOPixel(90, this);
			mPager.setLayoutParams(layoutParams);
			// setBackground exists from API 16; older devices use the deprecated
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				mPager.setBackground(ContextCompat.getDrawable(this, R.drawable.cube_shadow));
			} else {
				mPager.setBackgroundDrawable(getResources().getDrawable(R.drawable.cube_shadow));
			}
			mPager.setAdapter(mAdapter);
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
			mPager.startAnimation(animation);
			mPager.startAutoScroll();

			if (null != mCubePageChangeListener) {
				mPager.removeOnPageChangeListener(mCubePageChangeListener);
			}
			mPager.addOnPageChangeListener(mCubePageChangeListener = new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {

					// Every tenth page (10, 20, 30 and so on, never 0) fetches another batch of
					// faces in the background.
					if (position > 0 && position % 10 == 0) {
						downloadCubeFeedAndNotify();
					}

					// On the last page the stored batch is appended so the pager keeps going; e.g.
					// 12 faces plus a stored batch of 12 give 24 once position 11 is reached.
					if (mPager.getAdapter().getCount() - 1 == position) {
						// User reaches the last cube, append the previously
						// saved cube feed and update UI.
						mCubeFeed.cube.cubeface.addAll(downloadedCubeFeeds);
						mAdapter.notifyDataSetChanged();
					}
				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}
			});
			// Touches on the pager go to onTouch, which lets the user drag it around.
			mPager.setOnTouchListener(this);
		}

		//For Cube
        Utility.trackCubeEvents((CricketApplication) getApplication(), "Live Cube", "NDTV CRICKET_Launch Cube", null);
        pushScreenEvent("Live Cube", "NDTV CRICKET_Launch Cube");
	}

	public void launchCube() {
		// Offline calls are ignored without a message; the icon's click handler shows its own
		// toast before calling this.
		if (NetUtility.isNetworkAvailable(getApplicationContext())) {
			downloadCubeFeed();
		}
	}

	public void stopScroll() {
		// A no-op until setCube has assigned the pager.
		if (null != mPager) {
			mPager.stopAutoScroll();
		}
	}

	// Drags the cube; releasing it mostly off screen removes it
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// Offset from the finger to the view's left edge; e.g. view x 300 and raw x 320 give
			// dX = -20.
			dX = v.getX() - event.getRawX();
			dY = v.getY() - event.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			// Breaks out of the switch so the move reaches the position update below, which places
			// the view at rawX + dX (raw x 500 gives 480).
			break;

		case MotionEvent.ACTION_UP:
			Rect r = new Rect();
			// The visible part of the pager in its own coordinates; less than 100 px in either
			// direction counts as dragged off screen.
			mPager.getLocalVisibleRect(r);
			if (r.width() < 100 || r.height() < 100) {
				// The removal is delayed 200 ms and skipped if the pager was hidden in the
				// meantime.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						if (mPager.getVisibility() == View.VISIBLE) {
							removeCube();
						}
					}
				}, 200);
			}

			// Every path returns false, so the event is never marked as consumed.
			return false;

		default:
			return false;
		}
        v.setY(event.getRawY() + dY);
        v.setX(event.getRawX() + dX);
		return false;
	}

	/**
	 * Fetches the feed from the URL under custom API key 115. A response whose face list exists
	 * but is empty is ignored. Otherwise it becomes mCubeFeed, its faces are copied into
	 * downloadedCubeFeeds, and setCube runs only if the stored cube visibility flag is true.
	 * Errors are only logged.
	 */
	public void downloadCubeFeed() {
		final String cubeUrl = DataManager.INSTANCE.getCustomAPIURL(115);
		CubeFeedManager.getInstance().downloadCubeFeed(this, cubeUrl, new Response.Listener<CubeFeed>() {

			@Override
			public void onResponse(CubeFeed response) {
				if (response != null) {
					if (response.cube != null && response.cube.cubeface != null
							&& response.cube.cubeface.size() == 0) {
						return;
					}
					mCubeFeed = response;
					if (null != downloadedCubeFeeds) {
						downloadedCubeFeeds.clear();
						downloadedCubeFeeds.addAll(response.cube.cubeface);
					}
					if (null != PreferenceHelper.getInstance(BaseActivity.this) && PreferenceHelper.getInstance(BaseActivity.this).getCubeVisibility()) {
						setCube();
					}
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				android.util.Log.d("BA", "onErrorResponse: Eror");
			}
		});
	}

	/**
	 * Appends a fresh batch to the live feed at once and also keeps it as the next batch to add at
	 * the last page; errors are ignored.
	 */
	private void downloadCubeFeedAndNotify() {
		final String cubeUrl = DataManager.INSTANCE.getCustomAPIURL(115);

		CubeFeedManager.getInstance().downloadCubeFeed(this, cubeUrl, new Response.Listener<CubeFeed>() {

			@Override
			public void onResponse(CubeFeed dto) {
				if (dto != null) {
					// Only reached from the page listener that setCube installs, so mCubeFeed and
					// mAdapter are already set.
					mCubeFeed.cube.cubeface.addAll(dto.cube.cubeface);

					if (null != downloadedCubeFeeds) {
						downloadedCubeFeeds.clear();
						downloadedCubeFeeds.addAll(dto.cube.cubeface);
					}

					mAdapter.notifyDataSetChanged();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
	}

	/**
	 * Hides the container at once, then after 500 ms parks the pager 110 dp from the right edge
	 * and 90 dp from the top, where it stays for the next launch, and stops auto scroll.
	 */
	public void removeCube() {
		FrameLayout cubeContainer = (FrameLayout) findViewById(R.id.cube_container);
        cubeContainer.setVisibility(View.GONE);
        if (null != mPager) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mPager.setX(UiUtility.getScreenWidth(BaseActivity.this) - Utility.convertDpTOPixel(110, BaseActivity.this));
                    mPager.setY(Utility.convertDpTOPixel(90, BaseActivity.this));
                }
            }, 500);
        }
		stopScroll();
	}

	public void addContentFragment(final String pageName, final String action, String matchId) {
	    // An empty matchId does nothing; otherwise the match feeds are downloaded and checked
	    // before the cube listener is told.
	    if (!TextUtils.isEmpty(matchId)) {
            downloadAndCheckMatchesLaunchCubeContent(matchId, pageName, action);
        }

	}

	public void displayAlertDialog(Context a, int titleId, int messageId, int buttonId, DialogInterface.OnClickListener clickListener) {

        // Builds a non-cancelable dialog with one positive button, using the Material alert theme
        // on API 21 and above. BadTokenException, thrown when the window can no longer host a
        // dialog, is caught and printed.
        try {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(a, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(a);
            }
            builder.setTitle(titleId)
                    .setMessage(messageId)
                    .setCancelable(false)
                    .setPositiveButton(buttonId, clickListener)
                    .create().show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

	/******************************************
	 * GTM Advertisement Control Events
	 *************/

	public void pushAdCallInitScreenEvent(String adType, String action,
			String label) {
		DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();
		// Null or empty action and label become "". The Tag Manager action is "action - adType",
		// e.g. "Home - Banner", or " - Banner" when the action is empty.
		String gaAction = TextUtils.isEmpty(action) ? "" : action;
		String advertType = gaAction + " - "
				+ adType;
		String advertLabel = TextUtils.isEmpty(label) ? "" : label;
		android.util.Log.d("GTM", " AdCallInit adtype" + adType + " action " + gaAction);

		dataLayer.pushEvent("tvc_gtmevent_adcall", DataLayer.mapOf("tvc_ga_category", "adcall",
				"tvc_ga_action", advertType, "tvc_ga_label", advertLabel));
	}

    public void pushAdCallFailScreenEvent(String adType, String action,
                                          String label) {
        // Same shape as pushAdCallInitScreenEvent, with the adfail event name and category.
        DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();
        String gaAction = TextUtils.isEmpty(action) ? "" : action;
        String advertType = gaAction + " - "
                + adType;
        String advertLabel = TextUtils.isEmpty(label) ? "" : label;
        android.util.Log.d("GTM", " AdCallfail adtype" + adType + " action " + gaAction);

        dataLayer.pushEvent("tvc_gtmevent_adfail", DataLayer.mapOf("tvc_ga_category", "adfail",
                "tvc_ga_action", advertType, "tvc_ga_label", advertLabel));
    }

    public void pushAdCallSucceedScreenEvent(String adType, String action,
                                             String label) {
        // Same shape as pushAdCallInitScreenEvent, with the adsuccess event name and category.
        DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();
        String gaAction = TextUtils.isEmpty(action) ? "" : action;
        String advertType = gaAction + " - "
                + adType;
        String advertLabel = TextUtils.isEmpty(label) ? "" : label;
        android.util.Log.d("GTM", " AdCallSuccessed adtype" + adType + " action " + gaAction);

        dataLayer.pushEvent("tvc_gtmevent_adsuccess", DataLayer.mapOf("tvc_ga_category", "adsuccess",
                "tvc_ga_action", advertType, "tvc_ga_label", advertLabel));
    }

    public static void pushNonArticleScreenValue(Context context, String screenName) {
        // Pushes an openScreen event whose article fields are all "NA"; a null or empty name
        // becomes "".
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        String screName = TextUtils.isEmpty(screenName) ? "" : screenName;
        android.util.Log.d("GTM", " screenName "  + screName);
        dataLayer.pushEvent("openScreen", DataLayer.mapOf("screenName", screName,
                "article_author","NA",
                "article_category","NA",
                "article_title", "NA",
                "publication_year","NA",
                "publication_month", "NA",
                "publication_date","NA",
                "article_lenght", "NA",
                "language","NA",
                "article_position", "NA",
                "article_tags", "NA",
                "article_age", "NA"));
    }

    public void pushScreenEvent(String category, String action) {
        // The event name is built from the category, e.g. "Hamburger" gives
        // "tvc_gtmevent_Hamburger"; the label is always empty.
        DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();
        String gaCat = TextUtils.isEmpty(category) ? "" : category;
        String gaAct = TextUtils.isEmpty(action) ? "" : action;
        String gaLabel = "";
        android.util.Log.d("GTM", " gtmevent category " + gaCat + " action " + gaAct);
        dataLayer.pushEvent("tvc_gtmevent_" + gaCat, DataLayer.mapOf("tvc_ga_category", gaCat,
                "tvc_ga_action", gaAct, "tvc_ga_label", gaLabel));
    }

    public void pushScreenEvent(String category, String action, String label, Long value) {
        // Adds a label and a value; callers in this class pass the current time in milliseconds as
        // the value.
        DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();
        String gaCat = TextUtils.isEmpty(category) ? "" : category;
        String gaAct = TextUtils.isEmpty(action) ? "" : action;
        String gaLabel = TextUtils.isEmpty(label) ? "" : label;
        android.util.Log.d("GTM", " gtmevent category " + gaCat + " action " + gaAct +
                " label " + gaLabel + " value " + value);
        dataLayer.pushEvent("tvc_gtmevent_" + gaCat, DataLayer.mapOf("tvc_ga_category", gaCat,
                                                                                 "tvc_ga_action", gaAct,
                                                                                 "tvc_ga_label", gaLabel,
                                                                                "tvc_ga_value", value));
    }
    /******************************************
     * GTM Widget Control Events
     * *************/
    public synchronized void sendWidgetViewEvent (Context context, String title, String action) {
	    Log.d("GAHandler  Widget View" , "");
        // Sends a Widget/View Google Analytics hit labelled "title - action", then the matching
        // Tag Manager push.
        Tracker t = CricketApplication.getAppContext().getGoogleTracker();
        t.send(new HitBuilders.EventBuilder().setCategory("Widget")
                .setAction("View").setLabel(title + " - " + action)
                .build());
        pushWidgetViewEvent(context, title, action);
    }
    public synchronized void sendWidgetTapEvent (Context context, String title, String action) {
        Log.d("GAHandler  Widget View" , "");
        // Same as sendWidgetViewEvent with action Tap, except that the Tag Manager label carries
        // only the widget name.
        Tracker t = CricketApplication.getAppContext().getGoogleTracker();
        t.send(new HitBuilders.EventBuilder().setCategory("Widget")
                .setAction("Tap").setLabel(title + " - " + action)
                .build());
        pushWidgetTapEvent(context, title, action);
    }
    public static void pushWidgetTapEvent(Context context, String widgetType, String widgetName) {
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        String wType = TextUtils.isEmpty(widgetType) ? "" : widgetType;
        // No event is pushed when the widget type is null or empty, and the label is the widget
        // name alone.
        if (wType.isEmpty())
            return;
        String wName = TextUtils.isEmpty(widgetName) ? "" : widgetName;
        Log.d("GTM", " WidgetVIew Widget Type" + widgetType  + widgetName);
        dataLayer.pushEvent("tvc_gtmevent_Widget", DataLayer.mapOf("tvc_ga_category", "Widget",
                "tvc_ga_action", "Tap", "tvc_ga_label", wName));
    }

    public static void pushWidgetViewEvent(Context context, String widgetType, String widgetName) {
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        String wType = TextUtils.isEmpty(widgetType) ? "" : widgetType;
        if (wType.isEmpty())
            return;
        String wName = TextUtils.isEmpty(widgetName) ? "" : widgetName;
        Log.d("GTM", " WidgetVIew Widget Type" + widgetType  + widgetName);
        // The label is "type - name", or just the type when the name is empty; e.g. "Video -
        // Trending" or "Video".
        dataLayer.pushEvent("tvc_gtmevent_Widget", DataLayer.mapOf("tvc_ga_category", "Widget",
                "tvc_ga_action", "View", "tvc_ga_label",
              wName.isEmpty() ?  wType : wType + " - " + wName));
    }

    public synchronized void sendWidgetPlayEvent (Context context, String title, String action) {
        Log.d("GAHandler  Widget play" , "");
        // Play variant: a Google Analytics hit labelled "title - action", then a Tag Manager push
        // labelled with the name only.
        Tracker t = CricketApplication.getAppContext().getGoogleTracker();
        t.send(new HitBuilders.EventBuilder().setCategory("Widget")
                .setAction("Play").setLabel(title + " - " + action)
                .build());

        pushWidgetPlayEvent(context, title, action);
    }

    public static void pushWidgetPlayEvent(Context context, String widgetType, String widgetName) {
        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
        String wType = TextUtils.isEmpty(widgetType) ? "" : widgetType;

        // Returns without pushing when the type is empty, like the tap and view variants.
        if (wType.isEmpty())
            return;

        String wName = TextUtils.isEmpty(widgetName) ? "" : widgetName;
        Log.d("GTM", " WidgetVIew Widget Type" + widgetType  + widgetName);
        dataLayer.pushEvent("tvc_gtmevent_Widget", DataLayer.mapOf("tvc_ga_category", "Widget",
                "tvc_ga_action", "Play", "tvc_ga_label", wName));
    }


	public  static void removeShiftMode(BottomNavigationView view) {
		BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
		// Re-sets each item view's checked state from its menu item. The item-view casts sit
		// inside the try, so any exception there is logged and the remaining items are skipped.
		try {
			for (int i = 0; i < menuView.getChildCount(); i++) {
				BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);

				item.setChecked(item.getItemData().isChecked());
			}
		} catch (Exception e) {
			android.util.Log.e("BottomNav", "Unable to get shift mode field", e);
		}
	}


	@Override
	public void setAddbarVisibility(int visibility) {
		// Only the ad view changes visibility; the ad container and the banner holder keep theirs.
		if (null != mAdBannerView) {
			mAdBannerView.setVisibility(visibility);
		}
	}

    /*For Bottom Nav item selection*/

    protected void selectBottomNavIfItemAvail(int selectedNavPos) {
        // Highlights the bottom item whose title equals the navigation entry's title exactly
        // (case-sensitive), swapping icons through loadSelectedUnselectedIcon. If nothing matches
        // and an earlier selection exists, its plain icon is reloaded; once the icon arrives the
        // group becomes uncheckable and the position resets to -1. With no earlier selection the
        // group is just made uncheckable.
        if (null != viewBottomNav) {
            final boolean[] found = {false};
            List<LeftMenu> menuList = DataManager.INSTANCE.getNavigationList();
            // selectedNavPos must not be negative; a value at or past the list size is treated as
            // not found.
            if (menuList != null && !menuList.isEmpty() && selectedNavPos < menuList.size()) {
                LeftMenu selectedMenu = menuList.get(selectedNavPos);
                for (int i = 0 ; i < viewBottomNav.getMenu().size(); i++) {
                    MenuItem item = viewBottomNav.getMenu().getItem(i);
                    if (item.getTitle().equals(selectedMenu.title)) {
                        viewBottomNav.getMenu().setGroupCheckable(0, true, true);
                        //De select old selection if any
                        loadSelectedUnselectedIcon(mLastSelectedBottomItemPos, i);
                        found[0] = true;
                    }
                }
            }

            if (!found[0]) {
                if (-1 != mLastSelectedBottomItemPos) {
                    viewBottomNav.getMenu().setGroupCheckable(0, true, true);
                    final Api customBottomNav = DataManager.INSTANCE.getCustomAPIObject(KEY_CUSTOM_API_BOTTOM_ITEMS);
                    // mLastSelectedBottomItemPos indexes both the custom item list and the menu,
                    // which share positions.
                    final NameIcon item = customBottomNav.items.get(mLastSelectedBottomItemPos);
                    final MenuItem newItem = viewBottomNav.getMenu().getItem(mLastSelectedBottomItemPos);
                    Glide.with(this).load(item.icon).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            newItem.setIcon(resource);
                            viewBottomNav.getMenu().setGroupCheckable(0, false, true);
                            mLastSelectedBottomItemPos = -1;
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            //Do nothing.
                        }
                    });
                } else {
                    viewBottomNav.getMenu().setGroupCheckable(0, false, true);
                }
            }
        }
    }

    /**
     * Loads the plain icon for the old position and the selected icon for the new one, each
     * asynchronously. Checked state and mLastSelectedBottomItemPos change only when an image
     * arrives, so the field ends up holding whichever load finished last.
     */
    protected void loadSelectedUnselectedIcon(final int oldSelectedPos, final int newSelectedPos) {
        final Api customBottomNav = DataManager.INSTANCE.getCustomAPIObject(KEY_CUSTOM_API_BOTTOM_ITEMS);
        if (customBottomNav == null || customBottomNav.items == null)
            return;
        // -1 means no position, so -1 for both is a no-op.
        if (-1 == oldSelectedPos && -1 == newSelectedPos) {
            return;
        }
        if (-1 != oldSelectedPos) {
            final NameIcon item = customBottomNav.items.get(oldSelectedPos);
            final MenuItem oldItem = viewBottomNav.getMenu().getItem(oldSelectedPos);
            Glide.with(this).load(item.icon).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    oldItem.setIcon(resource);
                    oldItem.setChecked(false);
                    mLastSelectedBottomItemPos = oldSelectedPos;
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    //Do nothing.
                }
            });
        }


        if (-1 != newSelectedPos) {
            final NameIcon item = customBottomNav.items.get(newSelectedPos);
            final MenuItem newItem = viewBottomNav.getMenu().getItem(newSelectedPos);
            Glide.with(this).load(item.iconSelected).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    newItem.setIcon(resource);
                    newItem.setChecked(true);
                    mLastSelectedBottomItemPos = newSelectedPos;
                }
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    //Do nothing.
                }
            });
        }
    }

    /**
     * Expands the app bar and slides the bottom nav and ad container back
     * to translation 0, i.e. fully in view.
     */
    public void showBottomAndTopView() {
        AppBarLayout appLayout = (AppBarLayout) findViewById(R.id.app_bar);
        if (null != appLayout) {
            appLayout.setExpanded(true);
        }
        if (null != viewBottomNav) {
            viewBottomNav.animate().translationY(0);
        }
        if (null != adContainer) {
            adContainer.animate().translationY(0);
        }
    }
    /**
     * Collapses the app bar and slides the bottom bar and ad container 55 dp down;
     * showBottomAndTopView undoes this.
     */
    public void hideBottomAndTopView() {
        AppBarLayout appLayout = (AppBarLayout) findViewById(R.id.app_bar);
        if (null != appLayout) {
            appLayout.setExpanded(false);
        }

        if (null != viewBottomNav) {
            viewBottomNav.animate().translationY(Utility.convertDpTOPixel(55, this));
        }
        if (null != adContainer) {
            adContainer.animate().translationY(Utility.convertDpTOPixel(55, this));
        }

    }

	public void updateSpinner(int position) {
		// position is 1-based: 3 selects spinner index 2, and the selection is applied only when
		// the adapter has more than position - 1 items.
		if (null != mToolbarSpinner && null != mToolbarSpinner.getAdapter()) {
			if (mToolbarSpinner.getAdapter().getCount() > (position - 1))
				mToolbarSpinner.setSelection(position - 1);
		}
	}

    public void checkPermissionAndOpenFloatingView(String gameID, int gameType,
                                                   String gameDate) {
        // check if the application has draw over other apps permission or not?
        // This permission is by default available for API<23. But for API > 23
        // you have to ask for the permission in runtume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            // If permission is not given, send the user to the settings to
            // allow this permission.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            // The user's choice comes back through onActivityResult with this request code; the
            // scorecard is not opened on this path.
            startActivityForResult(intent, SYSTEM_ALERT_WINDOW_PERMISSION);
        } else {
            // Do execution here as you have the permission to draw over other
            // apps.
            openFloatingScorecard(gameID, gameType, gameDate);
        }
    }

    /* method to start floating scorecard view. */
    private void openFloatingScorecard(String gameID, int gameType, String gameDate) {
        // Needs a non-empty game id. The refresh interval under custom API key 108 must be a
        // decimal integer string, or parseInt throws. All values reach FloatingViewService inside
        // a "match_data" bundle.
        if (!TextUtils.isEmpty(gameID)) {
            String imagePath = DataManager.INSTANCE.getCustomAPIURL(151);
            String jsonUrl = DataManager.INSTANCE.getCustomAPIURL(134);
            String refreshInterval = DataManager.INSTANCE.getCustomAPIURL(108);
            int autoRefreshInterval = Integer.parseInt(refreshInterval);
            Intent intent = new Intent(BaseActivity.this, FloatingViewService.class);
            Bundle bundle = new Bundle();
            bundle.putString("image_path", imagePath);
            bundle.putString("game_id", gameID);
            bundle.putString("match_feed_url", jsonUrl);
            bundle.putInt("game_type", gameType);
            bundle.putString("GAME_SCHEDULED_DATE_TIME", gameDate);
            bundle.putInt("auto_refresh_interval", autoRefreshInterval);
            intent.putExtra("match_data", bundle);
            // From API 26 the service is started with startForegroundService, which obliges it to
            // call startForeground soon after it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            }else {
                startService(intent);
            }
        }
    }

    @Override
	public void onNewsDetailFragmentLoad() {
		// While a news detail fragment is shown, the toolbar switches to back-button mode and the
		// drawer locks closed; invalidateOptionsMenu rebuilds the menu for that state.
		mIsNewsDetailFragment = true;
		NewsManager.getInstance().isFromScheduleFragment = mIsNewsDetailFragment;
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		mBackBtn.setOnClickListener(this);
		mBackBtn.setVisibility(View.VISIBLE);
		invalidateOptionsMenu();

	}

	@Override
	public void onNewsDetailFragmentDestroy() {
		// Reverses onNewsDetailFragmentLoad: the hamburger is restored through syncState, the
		// drawer unlocked and the back button hidden.
		mIsNewsDetailFragment = false;
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mDrawerToggle.syncState();
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		mBackBtn.setVisibility(View.GONE);
		invalidateOptionsMenu();

	}
}
