/*
 * Hosts the app's main screen and decides what sits in the base container. Drawer picks load the
 * home fragment, a single list fragment or a section pager, and list, photo and filter clicks push
 * detail fragments on top. Back presses unwind those screens and restore the toolbar title. The
 * sticky mini-score container is hidden when a detail opens and rebuilt on resume and when a
 * detail is left. onResume and onPause pair the local click receiver, the activity-active flag and
 * the push listeners, and push payloads rewrite scores of the sticky live matches in place.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.velvino.core.ui.stikcyfragments.StickyContainerFragments;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.CricketConfigManager;
import com.cynera.ndtv.cricket.common.api.ServerPushReceiverImpl;
import com.cynera.ndtv.cricket.common.dto.Api;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.dto.SectionTabDTO;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.singleFragmentWithList.SingleFragmentWithList;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.home.ui.CricketHomeFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.InningsDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;
import com.cynera.ndtv.cricket.matches.ui.MatchesContainerFragment;
import com.cynera.ndtv.cricket.news.ui.NewsDetailsFragment;
import com.cynera.ndtv.cricket.news.ui.NewsPagerFragment;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;
import com.cynera.ndtv.cricket.photos.ui.PhotoDetailsFragment;
import com.cynera.ndtv.cricket.schedule.ScheduleManager;
import com.cynera.ndtv.cricket.schedule.ui.ScheduleFilterFragment;
import com.cynera.ndtv.cricket.schedule.ui.ScheduleMonthsFragment;
import com.cynera.ndtv.cricket.schedule.ui.ScheduleSeriesFragment;
import com.cynera.ndtv.cricket.schedule.ui.ScheduleTeamsFragment;
import com.cynera.ndtv.cricket.schedule.ui.ScheduleTypeFragment;
import com.cynera.ndtv.cricket.videos.ui.VideoDetailsFragment;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the fragment callback interfaces so child fragments drive navigation through this
 * activity; fields such as mSectionPos, mCurrentNavPos, mSectionForAppLink, rlTinyViewParent and
 * the toolbar views are inherited from BaseActivity.
 */
public class HomeActivity extends BaseActivity implements ScheduleFilterFragment.OnFilterItemClickListener, BaseFragment.OnSchedulePageLoadListener, BaseFragment.OnFilterListItemClickListener, BaseFragment.OnSchedulePageChangeListener, BaseFragment.OnFilterPageLoadListener, AdapterView.OnItemSelectedListener, BaseFragment.PhotoClickListeners, View.OnClickListener, NewsDetailsFragment.OnNewsDetailFragmentListener, BaseFragment.AddBarListener, Constants.SectionTypeConstants, BaseFragment.DisclaimerBottomListener, ServerPushReceiverImpl {
    public static final String TAG_FRAGMENT_HOME = "cricket_home_fragment";
    public static final String KEY_LATEST_PHOTO_POS = "key_latest_photo_pos";
    /**
     * Compared with navigation.type in onDrawerItemClick to choose the home fragment; any type
     * other than this and TYPE_SINGLE_FRAGMENT_WITH_LIST opens the section pager.
     */
    private static final int TYPE_HOME = 20;
    /**
     * Navigation type that opens a SingleFragmentWithList built from the navigation's listitem and
     * title.
     */
    private static final int TYPE_SINGLE_FRAGMENT_WITH_LIST = 14;
    public List<SectionTabDTO> mSectionTab = new ArrayList<SectionTabDTO>();
    protected int mDefaultSectionPos = 0;
    // Holds the value of current page pos based on the selection.
    private int mNavigationPosition = 0;
    /**
     * Stays 0 within this class; it is read when fetching section tabs in onCreate and when
     * building the default-section bundle in onBackPressed.
     */
    private int mSectionPosition = 0;
    private static final String TAG_PHOTO_DETAIL_FRAGMENT = "photo_detail_fragment";
    /**
     * Matches whose participant scores onPushDataAvailable rewrites in place; while it is null or
     * empty every push is ignored.
     */
    private ArrayList<MatchItem> mLiveMatchesInSticky;
    private boolean mFirstLaunch = true;
    private String mAppLinkItemId;
    /**
     * Set through setMatchFOrOpenDetails and forwarded to the next pager under
     * "should_open_match_details_for_push"; it is null until set.
     */
    private String mMatchIdForDetailScreen;
    /**
     * Timestamp kept for callers through getLastTime and setLastTime; nothing in this class reads
     * it.
     */
    protected long mLastCallTime;
    private boolean mFromDrawer;
    private int selectedBottomNavPos = -1;
    /**
     * Firestore registrations collected for the server push feed and handed to
     * unRegiserForServerPush in onPause.
     */
    private ArrayList<ListenerRegistration> mListenerRegistrations;
    /**
     * Creates the list lazily on first use and skips a registration that the list already
     * contains, as judged by equals, so one listener is never unregistered twice.
     */
    private void addServerPushListener(ListenerRegistration listenerRegistration){
        if(mListenerRegistrations == null){
            mListenerRegistrations = new ArrayList<>();
        }

        if(!mListenerRegistrations.contains(listenerRegistration)){
            mListenerRegistrations.add(listenerRegistration);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the launching intent's extras to the superclass in place of the saved-state
        // bundle, so BaseActivity receives the launch extras on every creation, including
        // recreation.
        super.onCreate(getIntent().getExtras());
        // Start processing the volley request queue
        VolleyHelper.getInstance(getApplicationContext()).startProcessingRequestQueue();
        // Lets vector drawables be referenced through other drawable resources, such as selectors,
        // on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if(mSectionTab == null) {
            List<SectionTabDTO> tabItems = DataManager.INSTANCE.getSectionTabs(mSectionPosition, mNavigationPosition);
            mSectionTab.addAll(tabItems);
        }
   }

    /**
     * Starts the persistent score notification service for one game, but only when the user
     * preference for it is on. The image path, match feed URL and refresh interval are read from
     * DataManager's custom API entries and packed into a bundle under "match_data". The interval
     * entry must hold an integer string; a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException before any service starts.
     */
    public void buildPersistentNotification(String gameId){
        if (!PreferenceHelper.getInstance(this).getPersistentNotificationStatus())
            return;
        Intent intent;
        Bundle bundle = new Bundle();
        String imagePath = DataManager.INSTANCE.getCustomAPIURL(151);
        String matchFeedUrl = DataManager.INSTANCE.getCustomAPIURL(173);
        int autoRefreshInterval = Integer.parseInt(DataManager.INSTANCE.getCustomAPIURL(108));
        bundle.putString("image_path",imagePath);
        bundle.putString("match_feed_url",matchFeedUrl);
        bundle.putInt("auto_refresh_interval",autoRefreshInterval);
        bundle.putString("game_id",gameId);
        intent = new Intent(this, PersistentNotificationUpdaterService.class);
        intent.putExtra("match_data", bundle);
        // From API 26 a service started from the app must go through startForegroundService, and
        // the service then has to call startForeground promptly or the system stops it with an
        // error.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(intent);
        else
            startService(intent);
    }

    /**
     * Shows the sticky mini-score container when the current navigation allows it and the score
     * API entry is enabled. A navigation with showMiniOrNot false returns early, but a null
     * navigation does not block it. The API object must have status 1 and a non-empty url, and the
     * team colour URL must be non-empty. Only then are team colours requested, and the container
     * is attached when that request answers.
     */
    private void buildTinyScoreView() {
        rlTinyViewParent = (FrameLayout) findViewById(R.id.frame_layout);
        Api api = DataManager.INSTANCE.getCustomAPIObject(177);
        String teamColorUrl = DataManager.INSTANCE.getCustomAPIURL(178);

        if (DataManager.INSTANCE.getNavigation(mNavigationPosition) != null) {
            if (!DataManager.INSTANCE.getNavigation(mNavigationPosition).showMiniOrNot) {
                return;
            }
        }

        if (api != null && 1 == api.status && !TextUtils.isEmpty(api.url) && !TextUtils.isEmpty(teamColorUrl)) {
            DataManager.INSTANCE.requestTeamColorNCache(teamColorUrl, result -> {
                // The colour request answers later, so the frame reference is checked again inside
                // the callback.
                if (rlTinyViewParent != null) {
                    rlTinyViewParent.setVisibility(View.VISIBLE);
                    StickyContainerFragments containerFragment = new StickyContainerFragments();
                    // The callback can arrive after onSaveInstanceState; a plain commit would then
                    // throw IllegalStateException, while commitAllowingStateLoss still swaps in
                    // the container under the tag "sticky_container".
                    getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, containerFragment, "sticky_container").commitAllowingStateLoss();
                }
            });
        }
    }

    /**
     * Called for each drawer selection. It returns at once until CricketConfigManager exists, then
     * records the position in both mNavigationPosition and the inherited mCurrentNavPos. It
     * schedules the mini-score view and the bottom-nav highlight, and then opens the content
     * matching navigation.type. setCurrentNavPos and closeDrawer run after the switch for every
     * non-null navigation.
     */
    @Override
    public void onDrawerItemClick(int navigationPosition, Bundle bundle) {
        if (CricketConfigManager.getInstance() == null) {
            return;
        }
        // On drawer item selection change the fragments respectively.
        mNavigationPosition = navigationPosition;
        mCurrentNavPos = navigationPosition;
        Navigation navigation = DataManager.INSTANCE.getNavigation(navigationPosition);
         // Navigations that want the mini score rebuild it after 2000 ms so the new content can
         // settle first; all others hide the container at once.
         if(navigation != null && navigation.showMiniOrNot) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    buildTinyScoreView();
                }
            }, 2000);
        } else {
            if (rlTinyViewParent != null)
                rlTinyViewParent.setVisibility(View.GONE);
        }
        // The bottom navigation is synced 100 ms later for the same position, whether or not the
        // navigation turns out to be null.
        new android.os.Handler().postDelayed(
                () -> selectBottomNavIfItemAvail(navigationPosition),
                100);
        Bundle homeArgs = new Bundle();
        homeArgs.putInt("navigation_position",navigationPosition);
        // A position with no navigation only closes the drawer; the delayed posts above are
        // already queued and still run.
        if (navigation == null) {
            closeDrawer();
            return;
        }
        switch(navigation.type){
            case TYPE_HOME:
                homeArgs.putInt("section_position",0);
                launchHomeFragment(homeArgs);
                hideDisclaimer();
                break;
            case TYPE_SINGLE_FRAGMENT_WITH_LIST:
                launchSingleFragmentWithList(navigation.listitem,navigation.title);
                break;
            default:
                // For App Links this has to be set
                if(-1 == mSectionForAppLink){
                    // A value of -1 means no app-link section is pending, so the pager opens at
                    // its first section; launchPager sets it back to -1 once the pager is placed.
                    mSectionForAppLink = 0;
                }
                launchPager(navigationPosition, mSectionForAppLink,0);
                break;
        }
        setCurrentNavPos(navigationPosition);
        closeDrawer();
    }

    /**
     * A null or empty list URL opens nothing. Otherwise, after 100 ms, the base container's
     * content is replaced and added to the back stack under "SINGLE_VIEW_FRAG", the tag
     * onBackPressed looks for.
     */
    private void launchSingleFragmentWithList(String listitem, String title) {
        if(TextUtils.isEmpty(listitem))
            return;
        else {
            Handler handler = new Handler();
            handler.postDelayed(() -> FragmentHelper.replaceAndAddContentFragment(HomeActivity.this,R.id.base_container, SingleFragmentWithList.getInstance(listitem,title), "SINGLE_VIEW_FRAG"),100);
        }
    }

    /**
     * Handles re-delivery to a running instance, such as the single-top launch from
     * PersistentNotificationActionReceiver.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d("NEWINTENT", "NewIntent method is called..");
        if (null != intent) {
            if (intent.getBooleanExtra("is_from_persistent_noti", false)) {
                // When app was already open and we need to open live match detail
                List<LeftMenu> optionsList = DataManager.INSTANCE.getNavigationList();

                if (optionsList != null && !optionsList.isEmpty()) {
                    for (int index = 0; index < optionsList.size(); index++) {
                        // The first navigation entry of type 13 wins; when no entry has that type,
                        // or the list is null or empty, the current screen is left as it is.
                        if (optionsList.get(index).type == 13) {
                            changeNavSelection(index);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // PersistentNotificationActionReceiver reads this flag to choose between reopening this
        // activity and starting Home.
        CricketApplication.getAppContext().mIsHomeActivityActive = true;
        // Register broadcast handler to listen floating view clicks
        IntentFilter intentFilter = new IntentFilter("FLOATING_CLICK_RECEIVER");
        intentFilter.addAction("HOME_WIDGET_CLICK_RECEIVER");
        // Registered for both actions with the same receiver, which always opens a match detail;
        // onPause unregisters it, so clicks are only handled while the activity is resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(mFloatingClickReceiver, intentFilter);
        //Add Tiny Score card
        buildTinyScoreView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished and the view setup is complete, so the push service
        // starts with the activity ready.
        initServerPushService(this);

    }



    // Broadcast receiver to listen to the click events from floating view in the form of clicks from home widget
    private BroadcastReceiver mFloatingClickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Open the match detail for the received game
            launchCricketDetail(intent);
        }
    };

    /**
     * Opens a match from a floating-view or widget broadcast that carries game_id, game_type and a
     * live-availability flag. It looks up the matches navigation by its label, fetches its
     * sections asynchronously, and scans them in order. The first matching section is passed to
     * launchAppLinkComponent. A null or empty section list, an empty game_type or a type other
     * than "L" or "R" opens nothing.
     */
    private void launchCricketDetail(Intent intent) {
        String matchId = intent.getStringExtra("game_id");
        String matchType = intent.getStringExtra("game_type");
        boolean isLiveMatchAvailable  = intent.getBooleanExtra("IS_LIVE_MATCH_AVAIBLE",false);
        int itemPos = DataManager.INSTANCE.getNavIndexBasedOnTitle(
                getString(R.string.label_matches));
        DataManager.INSTANCE.getSectionByNavPos(itemPos, sections -> {
            if (sections==null || sections.isEmpty()) {
                return;
            }
            for (int pos = 0; pos < sections.size(); pos++){
                // Type "L" picks the section whose title equals the live label, ignoring case.
                if(!TextUtils.isEmpty(matchType) && matchType.equalsIgnoreCase("L") && sections.get(pos)!=null && sections.get(pos).title.equalsIgnoreCase(getString(R.string.text_live))){
                    launchAppLinkComponent(
                            getString(R.string.label_matches), sections.get(pos).title,
                            matchId);
                    break;
                }else if(!TextUtils.isEmpty(matchType) && matchType.equalsIgnoreCase("R") && sections.get(pos)!=null && sections.get(pos).title.equalsIgnoreCase("recent")){
                    // When the broadcast says no live match is available, the section before
                    // "recent" is used instead: with "recent" at index 2 and the flag false, the
                    // title at index 1 is launched.
                    int secPos = pos;
                    if(!isLiveMatchAvailable){
                        secPos--;
                    }
                    launchAppLinkComponent(
                            getString(R.string.label_matches), sections.get(secPos).title,
                            matchId);
                    break;
                }

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the auto-refresh timer and undoes onResume: it clears the active flag, drops the
        // push registrations and unregisters the click receiver.
        removeAutoRefreshHandler();
        CricketApplication.getAppContext().mIsHomeActivityActive = false;
        unRegiserForServerPush(mListenerRegistrations);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mFloatingClickReceiver);
    }

    /**
     * Clears the back stack, then swaps in the home fragment after 500 ms. Its arguments are fixed
     * now, so later changes to the bundle's source have no effect.
     */
    private void launchHomeFragment(Bundle bundle){
        FragmentHelper.clearBackStack(this);
        final Fragment finalHomeFragment = new CricketHomeFragment();
        finalHomeFragment.setArguments(bundle);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The home fragment is not added to the back stack
                FragmentHelper.replaceContentFragmentByTag(HomeActivity.this, R.id.base_container, finalHomeFragment,
                        TAG_FRAGMENT_HOME);

            }
        }, 500);
    }

    /**
     * Clears the back stack and builds the pager's arguments now: section, navigation, list
     * position and any pending push match id. The fragment is placed 500 ms later.
     */
    protected void launchPager(int navigationPosition, int sectionPosition, int listPos) {
        FragmentHelper.clearBackStack(this);
        final BasePagerFragment basePagerFragment = new BasePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_position",sectionPosition);
        bundle.putInt("navigation_position",navigationPosition);
        bundle.putInt("list_item_position",listPos);
        bundle.putString("should_open_match_details_for_push", mMatchIdForDetailScreen);
        basePagerFragment.setArguments(bundle);
        new Handler().postDelayed(() -> {
            // The navigation is looked up inside the delayed task; a title equal to the schedule
            // label, ignoring case, takes the schedule path. Both paths use the tag
            // "pager_fragment", which the back-stack listener looks for.
            if(CricketApplication.getAppContext().getString(R.string.label_schedule).equalsIgnoreCase(
                    DataManager.INSTANCE.getNavigation(navigationPosition).title)) {
                replaceWithScheduleFragment(basePagerFragment);
            } else {
                replaceFragmentInContainer(basePagerFragment);
            }
            // This is being used for Pager Frag
            mSectionForAppLink = -1;
        }, 500);
    }

    private void replaceWithScheduleFragment(BasePagerFragment basePagerFragment) {
        // The schedule pager always starts at its first section, whatever section was shown
        // before.
        ScheduleManager.getInstance().setSectionPosition(0);
        FragmentHelper.replaceContentFragment(this, R.id.base_container, basePagerFragment, "pager_fragment");
    }

    private void replaceFragmentInContainer(BasePagerFragment basePagerFragment) {
        FragmentHelper.replaceContentFragment(HomeActivity.this, R.id.base_container, basePagerFragment, "pager_fragment");
    }

    /**
     * Opens the detail for the match held in MatchesManager. The section that decides the route
     * comes from the inherited mSectionPos and mCurrentNavPos, not from the parameters. Nothing
     * opens when the selected match or its game_id is missing.
     */
    @Override
    public void onMatchesListItemClicked(boolean isLive, int navigationPosition, int sectionPosition, int listPos) {
        Section sec = DataManager.INSTANCE.getSection(mSectionPos, mCurrentNavPos);
        MatchItem item = MatchesManager.getInstance().getSelectedMatchItem();
        if (item == null || TextUtils.isEmpty(item.game_id)) {
            return;
        }
        // A section with a detailWebkitUrl opens a web detail; its "@matchid" placeholder is
        // replaced, so "score?id=@matchid" with game_id 123 becomes "score?id=123". Otherwise the
        // native container opens with the given positions.
        if (sec != null && !TextUtils.isEmpty(sec.detailWebkitUrl)  && item != null && !TextUtils.isEmpty(item.game_id)) {
            removeAutoRefreshHandler();
            // The mini score stays hidden while the web detail is on top; onBackPressed rebuilds
            // it when "match_detail_in_web_view" is left.
            rlTinyViewParent.setVisibility(View.GONE);
            FragmentHelper.addToBacksatackAndAdd(
                    this,
                    WebViewFragment.newInstance(
                            sec.detailWebkitUrl.replace("@matchid", item.game_id), isLive),
                    R.id.base_container, "match_detail_in_web_view");
            showBottomAndTopView();
        } else {
            Log.e("HomeActivity", "onMatchesListItemClicked=" + listPos+",="+sectionPosition+"="+navigationPosition);
            MatchesContainerFragment matchesContainerFragment = new MatchesContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_live", isLive);
            bundle.putInt("navigation_position",navigationPosition);
            bundle.putInt("section_position",sectionPosition);
            bundle.putInt("list_item_position",listPos);
            matchesContainerFragment.setArguments(bundle);
            FragmentHelper.replaceAndAddContentFragment(
                    this, R.id.base_container, matchesContainerFragment, "matches_detail_fragment");
            // Reset the values after launching detail
            resetMatchesSpinnerAndListPositions();
        }
    }

    @Override
    public void onFilterItemClicked(int position) {
        // Positions 1 to 4 push the months, teams, type and series sub-filters, all tagged
        // "filter_sub_fragment". Position 0 pops back and restores the schedule title, and any
        // other position does nothing.
        switch (position) {
            case 1:
                ScheduleMonthsFragment scheduleMonthsFragment = new ScheduleMonthsFragment();
                scheduleMonthsFragment.setArguments(new Bundle());
                FragmentHelper.addToBacksatackAndAdd(this,
                        scheduleMonthsFragment, R.id.base_container, "filter_sub_fragment");
                break;
            case 2:
                ScheduleTeamsFragment scheduleTeamsFragment = new ScheduleTeamsFragment();
                scheduleTeamsFragment.setArguments(new Bundle());
                FragmentHelper.addToBacksatackAndAdd(this,
                        scheduleTeamsFragment, R.id.base_container, "filter_sub_fragment");
                break;
            case 3:
                ScheduleTypeFragment scheduleTypeFragment = new ScheduleTypeFragment();
                scheduleTypeFragment.setArguments(new Bundle());
                FragmentHelper.addToBacksatackAndAdd(this,
                        scheduleTypeFragment, R.id.base_container, "filter_sub_fragment");
                break;
            case 4:
                ScheduleSeriesFragment scheduleSeriesFragment = new ScheduleSeriesFragment();
                scheduleSeriesFragment.setArguments(new Bundle());
                FragmentHelper.addToBacksatackAndAdd(this,
                        scheduleSeriesFragment, R.id.base_container, "filter_sub_fragment");
                break;
            case 0:
                FragmentHelper.popContentFragment(this, "pop");
                setToolbarTitle(CricketApplication.getAppContext().getString(R.string.label_schedule));
                break;
        }
    }

    /**
     * While the schedule page is shown, the drawer is locked closed and the own back button and
     * toolbar title both lead to onClick and a back press. invalidateOptionsMenu makes the options
     * menu be rebuilt for this state.
     */
    @Override
    public void onSchedulePageLoad() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mBackBtn.setOnClickListener(this);
        mBackBtn.setVisibility(View.VISIBLE);
        mToolbarTitleTV.setOnClickListener(this);
        invalidateOptionsMenu();
    }

    @Override
    public void onSchedulePageDestroy() {
        // Reverses onSchedulePageLoad; syncState redraws the drawer toggle icon to match the
        // drawer's current state.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDrawerToggle.syncState();
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        mBackBtn.setVisibility(View.GONE);
        mToolbarTitleTV.setOnClickListener(null);
        invalidateOptionsMenu();
    }

    @Override
    public void onFilterListItemClicked() {
        // Two pops leave a sub-filter list: the first removes the sub-filter, the second the
        // filter fragment, returning to the schedule pager.
        FragmentHelper.popContentFragment(this, "pop");
        FragmentHelper.popContentFragment(this, "pop");
        setToolbarTitle(getString(R.string.label_schedule));
    }

    @Override
    public void onSchedulePageChanged(int position) {
        // Remembered so filterSchedule can pass the current schedule section to the filter screen.
        mSectionPos = position;
    }

    @Override
    public void onFilterPageLoad() {
        mIsSearchIconEnabled = false;
    }

    @Override
    public void setToolbarTitle(String title) {
        // A null or empty title keeps the previous text.
        if(mToolbarTitleTV != null && !TextUtils.isEmpty(title)) {
            mToolbarTitleTV.setText(title);
        }
    }

    @Override
    public void setToolbarTitleTextVisibility(int visibility) {
        mToolbarTitleTV.setVisibility(visibility);
    }

    @Override
    public void setHomeHeaderImageVisibility(int visibility) {
        if(mHomeHeaderImage != null) {
            mHomeHeaderImage.setVisibility(visibility);
        }
    }

    @Override
    public void setToolbarSpinnerLayoutVisibility(int visibility) {
        if(mToolbarSpinner != null) {
            // The visibility is applied to the spinner's container, not the spinner itself, and
            // only once the spinner has been set up.
            findViewById(R.id.toolbar_spinner_container).setVisibility(visibility);
        }
    }

    /**
     * Fills the toolbar spinner with "X vs Y" labels for the matches list and restores the clicked
     * position. Non-live details, and live details with exactly one match, get a disabled spinner
     * without background. The selection is posted 50 ms later and skipped when the position is
     * beyond the adapter's count. resetMatchesSpinnerAndListPositions runs on every path.
     */
    @Override
    public void onMatchesDetailPageLaunched(boolean isLive, int positionOfClickedItem) {
        ArrayList<MatchItem> matchsesList = MatchesManager.getInstance().getMatchesList();
        ArrayList<String> pairsList = new ArrayList<>();
        if(1 == pairsList.size() && !isLive){
            mToolbarSpinner.setBackgroundResource(0);
            mToolbarSpinner.setEnabled(false);
            // Reset the values after launching detail
            resetMatchesSpinnerAndListPositions();
            return;
        }
        for (MatchItem item : matchsesList) {
            if (item != null && !TextUtils.isEmpty(item.series_id)) {
                // Only matches with a series_id get a label, and each such match needs at least
                // two participants; fewer throws IndexOutOfBoundsException.
                CricketContentItem.TeamItem teamItem1 = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(item.participants.get(0).id));
                CricketContentItem.TeamItem teamItem2 = ContentConfigManager.getInstance().getTeamDetailsBySeries(item.series_id, String.valueOf(item.participants.get(1).id));
                // Short names from ContentConfigManager for the series win over the participant's
                // own short_name, so team ids known to the series give labels such as "ABC vs
                // XYZ".
                String pair = MessageFormat.format("{0} vs {1}", teamItem1 != null ? teamItem1.shortName : item.participants.get(0).short_name, teamItem2 != null ? teamItem2.shortName : item.participants.get(1).short_name);
                pairsList.add(pair);
            }
        }

        ArrayAdapter<String> teamsPeerListAdapter = new ArrayAdapter<String>(this,
                R.layout.toolbar_spinner_item, pairsList);
        teamsPeerListAdapter.setDropDownViewResource(R.layout.custom_spinner_layout);
        mToolbarSpinner.setAdapter(teamsPeerListAdapter);
        if(!isLive){
            mToolbarSpinner.setBackgroundResource(0);
            mToolbarSpinner.setEnabled(false);
            // Reset the values after launching detail
            resetMatchesSpinnerAndListPositions();
        }
        if(isLive && matchsesList!= null && 1 == matchsesList.size()){
            mToolbarSpinner.setBackgroundResource(0);
            mToolbarSpinner.setEnabled(false);
            // Reset the values after launching detail
            resetMatchesSpinnerAndListPositions();
        }
        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if(mToolbarSpinner != null && mToolbarSpinner.getCount() > positionOfClickedItem) {
                            mToolbarSpinner.setSelection(positionOfClickedItem, false);
                        }
                    }
                }, 50);
        mToolbarSpinner.setOnItemSelectedListener(this);
        // Reset the values after launching detail
        resetMatchesSpinnerAndListPositions();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Select the chosen match and refresh the match detail fragment
        MatchItem selectedMatch = getMatchForSpinnerPosition(position);
        if(selectedMatch != null) {
            // The spinner position counts only matches with a series_id, as the labels do.
            // Out-of-range positions are ignored.
            MatchesManager.getInstance().setSelectedMatch(selectedMatch);
            // Only a match detail container currently in the base container is refreshed; on any
            // other screen the new selection is only stored in MatchesManager.
            Fragment fragment = FragmentHelper.getFragment(this, R.id.base_container);
            if (fragment instanceof MatchesContainerFragment) {
                ((MatchesContainerFragment)fragment).doRefresh();
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Maps a spinner position back to its match using the same filter that built the labels. For
     * matches [A without series_id, B, C], position 1 returns C. It returns null when the position
     * is past the last labelled match.
     */
    private MatchItem getMatchForSpinnerPosition(int position) {
        int labelPos = 0;
        for (MatchItem item : MatchesManager.getInstance().getMatchesList()) {
            if (item != null && !TextUtils.isEmpty(item.series_id)) {
                if (labelPos == position) {
                    return item;
                }
                labelPos++;
            }
        }
        return null;
    }

    @Override
    public void setToolbarVisibility(int visibility) {
        if (mToolbar != null) {
            mToolbar.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        // The back image button and the toolbar title both act as back; clicks from any other view
        // are ignored.
        switch(v.getId()) {
            case R.id.back_img_btn:
                // Go back
                onBackPressed();
                break;
            case R.id.toolbar_header_tv:
                onBackPressed();
                break;
        }
    }

    /**
     * Opens a photo gallery detail using the item's rss value as its url. From home it replaces
     * the content and adds to the back stack; elsewhere it is added on top so the pager stays
     * underneath. The mini score and auto-refresh stop while it shows.
     */
    @Override
    public void onPhotoItemClicked(PhotoItem item, boolean isFromHome, int navigationPosition) {
        removeAutoRefreshHandler();
        rlTinyViewParent.setVisibility(View.GONE);
        PhotoDetailsFragment photoDetailsFragment = new PhotoDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", item.rss);
        bundle.putBoolean("is_from_home", isFromHome);
        bundle.putInt("navigation_position", navigationPosition);
        photoDetailsFragment.setArguments(bundle);
        if(isFromHome) {
            FragmentHelper.replaceAndAddContentFragment(HomeActivity.this, R.id.base_container, photoDetailsFragment, TAG_PHOTO_DETAIL_FRAGMENT);
        } else {
            FragmentHelper.addToBacksatackAndAdd(HomeActivity.this, photoDetailsFragment, R.id.base_container, TAG_PHOTO_DETAIL_FRAGMENT);
        }
        showBottomAndTopView();
    }

    @Override
    public void setAddbarVisibility(int visibility) {
        if(mAdBannerView!= null) {
            mAdBannerView.setVisibility(visibility);
        }
    }

    public boolean isLeftMenuOpen() {
        // Reads the drawer state field held by BaseActivity.
        return isLeftMenuOpen;
    }

    /**
     * Returns a new listener on each call. After each back-stack change it asks the pager to log
     * analytics only when a "pager_fragment" exists and none of the four detail tags is present.
     */
    private FragmentManager.OnBackStackChangedListener getListener() {
        return new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                FragmentManager manager = getSupportFragmentManager();

                if (manager != null) {
                    boolean shouldAddAnalayticsData = false;
                    // Only report pager analytics when no detail screen is on top
                    if (manager.findFragmentByTag("news_details_fragments") != null
                            || manager.findFragmentByTag("notification_hub") != null
                            || manager.findFragmentByTag("video_detail_fragment") != null
                            || manager.findFragmentByTag(TAG_PHOTO_DETAIL_FRAGMENT) != null) {
                        shouldAddAnalayticsData = false;
                    } else if(manager.findFragmentByTag("pager_fragment") != null) {
                        shouldAddAnalayticsData = true;
                    }

                    if (shouldAddAnalayticsData) {
                        BasePagerFragment pagerFragment = (BasePagerFragment) manager.findFragmentByTag("pager_fragment");
                        if (pagerFragment != null) {
                            pagerFragment.addAnalytics();
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onFilterClicked() {
        filterSchedule();
    }

    private void filterSchedule() {
        // Opens the schedule filter for the remembered schedule section under the tag
        // "filter_fragment", which onBackPressed maps to the schedule title.
        ScheduleFilterFragment filterFragment = new ScheduleFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("section_position",mSectionPos);
        filterFragment.setArguments(bundle);
        FragmentHelper.replaceAndAddContentFragment(HomeActivity.this,R.id.base_container,filterFragment,"filter_fragment");
    }

    /**
     * Restores the toolbar title for the screen being left, closes the drawer if it is open,
     * otherwise returns to the default section or pops the back stack.
     */

    @Override
    public void onBackPressed() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment activeFragment = fragmentManager.findFragmentById(R.id.base_container);
        // When a news pager sits above the tagged list fragment, the list is removed and rebuilt
        // with the same URL and title under an empty tag, and this back press ends there.
        if (activeFragment != null && activeFragment instanceof NewsPagerFragment && fragmentManager.findFragmentByTag("SINGLE_VIEW_FRAG") != null) {
            Fragment fragment = fragmentManager.findFragmentByTag("SINGLE_VIEW_FRAG");
            String url = ((SingleFragmentWithList)fragment).getListUrl();
            String title = ((SingleFragmentWithList)fragment).getLTitle();
            fragmentManager.beginTransaction().remove(fragment).commit();
            fragmentManager.beginTransaction().replace(R.id.base_container, SingleFragmentWithList.getInstance(url,title),"").commit();
            return;
        } else if (activeFragment != null && activeFragment instanceof SingleFragmentWithList && fragmentManager.findFragmentByTag("SINGLE_VIEW_FRAG") != null) {
            // When the tagged list itself is showing, back returns to the default navigation entry
            // instead of popping.
            fragmentManager.findFragmentByTag("SINGLE_VIEW_FRAG").onDestroy();
            changeNavSelection(mDefaultSectionPos);
            return;
        }  else if(null != activeFragment && activeFragment.getTag() != null  && activeFragment.getTag().equalsIgnoreCase("notification_hub")) {
            // Set toolbar title
            setToolbarTitle(getString(R.string.label_notification_hub));
        }
        // By the tag of the fragment being left, the title of the screen beneath is restored.
        // Detail screens restore the navigation title, and filter and push-detail screens get
        // fixed labels.
        Fragment fragment = fragmentManager.findFragmentById(R.id.base_container);
        if (null != fragment && null != fragment.getTag()) {
            Navigation navigation = DataManager.INSTANCE.getNavigation(mNavigationPosition);


            if (fragment.getTag().equalsIgnoreCase("video_detail_fragment")) {
                if (fragment instanceof VideoDetailsFragment) {
                    VideoDetailsFragment videoDetailsFragment = (VideoDetailsFragment) fragment;
                    // A full-screen video only leaves full screen; this press changes nothing
                    // else.
                    if (videoDetailsFragment.isVideoPlayingInFullScreenView()) {
                        videoDetailsFragment.onExitFullScreen();
                        return;
                    }
                }
                if(navigation != null) {
                    setToolbarTitle(navigation.title);
                }
            }
            if (fragment.getTag().equalsIgnoreCase(TAG_PHOTO_DETAIL_FRAGMENT) && navigation != null) {
                setToolbarTitle(navigation.title);
            }
            if(fragment.getTag().equalsIgnoreCase("news_details_fragments")&& navigation != null) {
                setToolbarTitle(navigation.title);
            }
            if (fragment.getTag().equalsIgnoreCase("filter_sub_fragment")) {
                setToolbarTitle(getString(R.string.filter_by));
            }
            if (fragment.getTag().equalsIgnoreCase("filter_fragment")) {
                setToolbarTitle(getString(R.string.label_schedule));
            }
            if (fragment.getTag().equalsIgnoreCase("push_notification_photo_detail")) {
                setToolbarTitle(getString(R.string.label_photo));
            }
            if (fragment.getTag().equalsIgnoreCase("push_notification_video_detail")) {
                setToolbarTitle(getString(R.string.label_video));
            }
            if (fragment.getTag().equalsIgnoreCase("push_notification_news_detail")) {
                setToolbarTitle(getString(R.string.news_back));
            }
        }

        // An open drawer only closes, and no fragment is popped.
        if (isDrawerOpened()) {
            // Close the drawer on back press
            closeDrawer();
        } else {
            int count = fragmentManager.getBackStackEntryCount();
            final Fragment contentFragment = fragmentManager.findFragmentById(R.id.base_container);
            // With nothing on the back stack the activity finishes from the home fragment or the
            // default entry. From any other entry it switches to the default navigation and hides
            // the disclaimer instead.
            if (count == 0) {
                if((contentFragment instanceof CricketHomeFragment) || mCurrentNavPos == mDefaultSectionPos) {
                    super.onBackPressed();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("navigation_position",mDefaultSectionPos);
                    bundle.putInt("section_position", mSectionPosition);
                    changeNavSelection(mDefaultSectionPos);
                    hideDisclaimer();
                }
            } else {
                int fragmentCount = fragmentManager.getBackStackEntryCount();
                // With two or more entries, the entry at index 1 and everything above it are
                // popped, then the default handling goes back once more. A news detail above a
                // match detail is popped through that fragment's id instead.
                if (null != fragmentManager && 2 <= fragmentCount) {
                    if (null != fragmentManager.getBackStackEntryAt(1) && null != fragment.getTag() && null != fragmentManager.getFragments() && 2 < fragmentManager.getFragments().size() && null != fragmentManager.getFragments().get(2).getTag() && fragment.getTag().equalsIgnoreCase("news_details_fragments") && fragmentManager.getFragments().get(2).getTag().equalsIgnoreCase("matches_detail_fragment")) {
                        fragmentManager.popBackStack(fragmentManager.getFragments().get(2).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    } else {
                        fragmentManager.popBackStack(
                                fragmentManager.getBackStackEntryAt(1).getId(),
                                FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    super.onBackPressed();
                } else {
                    // With one entry, a photo detail first gets the press. If its backPressed()
                    // returns true it handled the press and nothing else happens; otherwise the
                    // mini score is rebuilt before going back.
                    if(null != fragmentManager && null != fragmentManager.findFragmentByTag(TAG_PHOTO_DETAIL_FRAGMENT)) {
                        if(!((PhotoDetailsFragment) fragmentManager.findFragmentByTag(TAG_PHOTO_DETAIL_FRAGMENT)).backPressed()) {
                            buildTinyScoreView();
                            super.onBackPressed();
                        }
                    }
                    else {
                        // Leaving any detail that hid the mini score rebuilds it before the
                        // default back handling runs.
                        if (contentFragment != null && contentFragment.getTag() != null &&
                                (contentFragment.getTag().equalsIgnoreCase("match_detail_in_web_view") ||
                                        contentFragment.getTag().equalsIgnoreCase("news_details_fragments") ||
                                        contentFragment.getTag().equalsIgnoreCase(TAG_PHOTO_DETAIL_FRAGMENT) ||
                                        contentFragment.getTag().equalsIgnoreCase("video_detail_fragment"))) {
                            buildTinyScoreView();
                        }
                        super.onBackPressed();
                    }
                }
            }
        }
    }

    @Override
    public void setDisclaimerText(String disclaimerText, int visibility) {
        // Sets text and visibility together, so callers pass the visibility they want with each
        // text.
        mDisclaimerTV.setText(disclaimerText);
        mDisclaimerTV.setVisibility(visibility);
    }

    @Override
    public void hideDisclaimer() {
        if(mDisclaimerTV != null) {
            mDisclaimerTV.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the request from the volley request queue
        VolleyHelper.getInstance(getApplicationContext()).cancelRequest("TAG_WINNING_PERCENTAGE");
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Both flags are cleared each time the activity stops, so they describe only the current
        // visible session.
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(HomeActivity.this);
        // Clearing up the flag which specifies whether detail was launched or not.
        preferenceHelper.setDetailPageLaunched(false);
        preferenceHelper.setFirstLaunch(false);
    }

    public void setMatchFOrOpenDetails(String matchId) {
        // The id reaches a screen only through the next launchPager call's arguments.
        this.mMatchIdForDetailScreen = matchId;
    }

    public long getLastTime() {
        return mLastCallTime;
    }

    public void setLastTime(long currentTime) {
        mLastCallTime = currentTime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1011 with RESULT_OK switches to the returned bottom-nav position, defaulting to
        // 0, unless it equals the default entry. It returns early, so the cube and photo steps
        // below are skipped for it.
        if ((1011 == requestCode) && (RESULT_OK == resultCode)) {
            int section = data.getIntExtra("last_seleted_bottom_nav_pos", 0);
            if(mDefaultSectionPos != section) {
                changeNavSelection(section);
            }
            return;
        }
        // For every other result the cube is shown only when the preference enables it and it has
        // not been dismissed; otherwise it is removed.
        if (PreferenceHelper.getInstance(this) != null && PreferenceHelper.getInstance(this).getCubeVisibility() && !PreferenceHelper.getInstance(this).isCubeDismiss()) {
            launchCube();
        }
        else {
            removeCube();
        }
            // Let the photo detail fragment leave full screen with the latest photo position
            if (getSupportFragmentManager() != null) {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_PHOTO_DETAIL_FRAGMENT);
                if (null != fragment && fragment instanceof PhotoDetailsFragment) {
                    ((PhotoDetailsFragment) fragment).onExitFullScreenActivity(data != null ? data.getIntExtra(KEY_LATEST_PHOTO_POS, -1) : -1);
                }
            }
    }





    /**
     * Shows the given URL in a news pager for the current navigation, tagged "WEB_VIEW_FRAGMENT",
     * without adding it to the back stack.
     */
    public void replaceWebViewFragmentOnMainView(String redirection_url) {
        FragmentHelper.replaceContentFragmentByTag(this, R.id.base_container, NewsPagerFragment.newInstance(redirection_url, mNavigationPosition),
                "WEB_VIEW_FRAGMENT");
    }

    /**
     * Push ids carry a "_mini" suffix that is stripped before comparing with game_id, so
     * "12345_mini" matches game "12345" and an id without the suffix matches nothing. With a
     * non-empty sticky list, any non-empty payload stops the auto-refresh handler, even when no
     * sticky match matches. A null or empty sticky list makes every push a no-op.
     */
    @Override
    public void onPushDataAvailable(String matchId, String jsonString) {
        Log.d("Push Data received", matchId + ": " + jsonString);
        if (mLiveMatchesInSticky == null || mLiveMatchesInSticky.isEmpty()) return;
        if (!TextUtils.isEmpty(jsonString)) removeAutoRefreshHandler();
        for (MatchItem match : mLiveMatchesInSticky) {
            if (!TextUtils.isEmpty(matchId)) {
                String matchIdFromResponse = matchId.contains("_mini") ? matchId.replace("_mini", "") : "";
                if (match.game_id.equalsIgnoreCase(matchIdFromResponse)) {
                    ArrayList<PlayingTeamsDTO> teamsDTO = match.participants;
                    // Both participants must exist, since team 1 and team 2 are read by index.
                    if (!TextUtils.isEmpty(jsonString) && teamsDTO != null && !teamsDTO.isEmpty() && teamsDTO.size() > 1) {
                        PlayingTeamsDTO team1 = teamsDTO.get(0);
                        PlayingTeamsDTO team2 = teamsDTO.get(1);
                        MatchesScoreCard matchesScoreCard = new Gson().fromJson(jsonString, MatchesScoreCard.class);
                        // Only the first innings in the payload is used to update the score.
                        if (matchesScoreCard != null && matchesScoreCard.Innings != null && matchesScoreCard.Innings.size() > 0) {
                            InningsDTO inningsDTO = matchesScoreCard.Innings.get(0);
                            if (inningsDTO != null && !TextUtils.isEmpty(inningsDTO.Battingteam)) {
                                // The batting team id is compared as text with team 1's id; any
                                // other value marks team 2 as batting.
                                if (inningsDTO.Battingteam.equalsIgnoreCase(String.valueOf(team1.id))) {
                                    team1.now = true;
                                    // With Total 245, Wickets 7 and Overs 45.3 the value becomes
                                    // "245/7 (45.3)"; with 10 wickets the count is dropped, giving
                                    // "245 (45.3)".
                                    team1.value = inningsDTO.Total + (inningsDTO.Wickets == 10 ? "" : "/" + inningsDTO.Wickets) + " (" + inningsDTO.Overs + ")";
                                    team2.now = false;
                                } else {
                                    team2.now = true;
                                    team2.value = inningsDTO.Total + (inningsDTO.Wickets == 10 ? "" : "/" + inningsDTO.Wickets) + " (" + inningsDTO.Overs + ")";
                                    team1.now = false;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPushDataError() {
        // Errors are only logged; scores and the refresh timer stay as they are.
        Log.d("Push Data Error", "");
    }

    @Override
    public void onPushCricketDataAvailble(String matchDetails, String inning) {

    }


    /**
     * Opens the app from the persistent notification's action. When HomeActivity is marked active
     * it is reopened with CLEAR_TOP and SINGLE_TOP, so the running instance receives the flag in
     * onNewIntent. Otherwise Home is started with the same flags and extra. NEW_TASK is required
     * because a receiver's context is not an activity.
     */
    public static class PersistentNotificationActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(CricketApplication.getAppContext().mIsHomeActivityActive) {
                Intent openActivityIntent = new Intent(context, HomeActivity.class);
                openActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                openActivityIntent.putExtra("is_from_persistent_noti",true);
                context.startActivity(openActivityIntent);
            } else {
                Intent openActivityIntent = new Intent(context, Home.class);
                openActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                openActivityIntent.putExtra("is_from_persistent_noti",true);
                context.startActivity(openActivityIntent);
            }
            // Sent after the launch so the notification shade and other system dialogs close over
            // the opened screen.
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

}
