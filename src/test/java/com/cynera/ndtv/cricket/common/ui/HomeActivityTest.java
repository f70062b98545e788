/*
 * Covers the launcher and the shell from start to navigation. The launcher's splash, Home,
 * downloads the configuration and hands over to HomeActivity. The helpers read the fragment in
 * base_container, the toolbar title, the visible tab texts and the pager's page classes. A
 * class-wide Served.start runs before every test. The tests check first-run preferences and push
 * categories, the no-network dialog and a failed config request. They also check the font, bottom
 * navigation with its analytics and ad hits, the back-stack, drawer entries by section type,
 * push-message routing, and share.
 */
package com.cynera.ndtv.cricket.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.cp.HomePresenter;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;
import com.cynera.ndtv.cricket.common.dto.ShareItem;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.singleFragmentWithList.SingleFragmentWithList;
import com.cynera.ndtv.cricket.common.ui.adapter.BasePagerAdapter;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.gcm.GCMManager;
import com.cynera.ndtv.cricket.home.ui.CricketHomeFragment;
import com.cynera.ndtv.cricket.matches.ui.MatchesListFragment;
import com.cynera.ndtv.cricket.news.ui.NewsListFragment;
import com.cynera.ndtv.cricket.photos.ui.PhotosListFragment;
import com.cynera.ndtv.cricket.schedule.ui.ScheduleFragment;
import com.cynera.ndtv.cricket.settings.FeedBackFragment;
import com.cynera.ndtv.cricket.settings.NotificationConfigrationFragment;
import com.cynera.ndtv.cricket.videos.ui.VideosListFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import testsupport.Served;

/** The start and the shell, from the launcher: splash, toolbar, drawer, bottom navigation, tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Runs once for the whole class, before any test launches the app.
     */
    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /**
     * A null intent launches the app the default way; otherwise the given intent is used, for
     * example a push-message intent.
     */
    private static HomeActivity start(Intent intent) throws Exception {
        return (HomeActivity) (intent == null ? StartApp.launch() : StartApp.launch(intent));
    }

    private static Fragment content(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_container);
    }

    private static String toolbarTitle(HomeActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_header_tv)).getText().toString();
    }

    /**
     * Every adapter row whose LeftMenu title matches is clicked, since the loop does not stop at
     * the first match. A fresh row view from getView is passed to performItemClick. Afterwards the
     * activity is settled for three seconds so the chosen section's fragments load.
     */
    private static void openDrawerEntry(HomeActivity activity, String title) {
        ListView drawer = activity.findViewById(R.id.menu_container_fragment).findViewById(R.id.list_view);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (title.equals(((LeftMenu) drawer.getAdapter().getItem(i)).title)) {
                drawer.performItemClick(drawer.getAdapter().getView(i, null, drawer), i, i);
            }
        }
        StartApp.settle(activity, Duration.ofSeconds(3));
    }

    /**
     * Collects the visible texts under matches_tab_layout in the current content fragment, such as
     * the section's tab titles.
     */
    private static List<String> tabs(HomeActivity activity) {
        List<String> texts = new ArrayList<>();
        StartApp.visibleTexts(content(activity).getView().findViewById(R.id.matches_tab_layout), texts);
        return texts;
    }

    @Test
    public void launcherDownloadsTheConfigSetsUpTheFirstRunAndOpensTheShell() throws Exception {
        HomeActivity activity = start(null);
        // The served configuration has 11 navigation entries, the same count the drawer shows in
        // the push test below.
        assertEquals(11, DataManager.INSTANCE.getNavigationList().size());
        PreferenceHelper preferences = PreferenceHelper.getInstance(activity);
        assertTrue(preferences.getIsAppFirstLaunchCompleted());
        assertTrue(preferences.getPersistentNotificationStatus());
        assertTrue(preferences.isDefaultPushDataSet());
        // Both lists are compared as sets, so the order of the stored categories does not matter.
        assertEquals(new HashSet<>(Arrays.asList("1", "12")), new HashSet<>(GCMManager.getInstance().getTypeCategories(activity)));
        assertTrue(content(activity) instanceof CricketHomeFragment);
    }

    @Test
    public void withoutANetworkTheSplashSaysSoAndClosesOnOk() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the splash treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = StartApp.launch();
        assertTrue(splash instanceof Home);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.no_internet), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the OK click, which ends with the splash finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aFailedConfigDownloadHidesTheSplashSpinner() throws Exception {
        Home splash = Robolectric.buildActivity(Home.class).setup().get();
        // The test waits until the splash's own start has moved on to another activity, so its own
        // run is over before the spinner is checked.
        Served.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        View spinner = splash.findViewById(R.id.progress_bar);
        HomePresenter presenter = new HomePresenter();
        presenter.attachView(splash);
        // A separate presenter is attached to the same splash and sent to a URL the server does
        // not serve, so its request fails.
        presenter.requestConfiguration("http://localhost:8765/cricket/unserved_config.json");
        // The spinner is still visible right after the request is issued, before the failure comes
        // back.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        Served.await(() -> spinner.getVisibility() == View.GONE);
    }

    @Test
    public void applicationStartSetsTheAppFontForTheShell() throws Exception {
        HomeActivity activity = start(null);
        TextView title = activity.findViewById(R.id.toolbar_header_tv);
        // The toolbar title's typeface is the same object TypefaceUtils returns for the app font
        // asset.
        assertEquals(TypefaceUtils.load(activity.getAssets(), "fonts/Roboto-Regular.ttf"), title.getTypeface());
    }

    @Test
    public void bottomNavigationOpensItsEntryAndBackReturnsToTheDefaultThenLeaves() throws Exception {
        HomeActivity activity = start(null);
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_navigation);
        Menu menu = bottom.getMenu();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            items.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals(Arrays.asList("Home", "Matches", "News", "Videos", "More"), items);

        // The argument is a menu item id, not a position; id 2 is the News entry here.
        bottom.setSelectedItemId(2);
        StartApp.settle(activity, Duration.ofSeconds(3));
        assertTrue(content(activity) instanceof BasePagerFragment);
        assertEquals("News", toolbarTitle(activity));
        DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
        // The tap is recorded in the Tag Manager data layer with category "Bottomnav" and the
        // entry title as label.
        assertEquals("Bottomnav", dataLayer.get("tvc_ga_category"));
        assertEquals("News", dataLayer.get("tvc_ga_label"));

        List<String> adHits = new ArrayList<>();
        for (Map<String, String> hit : CricketApplication.getAppContext().getGoogleTracker().getSentHits()) {
            // Each hit's action is cut to the text after its last slash. Only banner hits are
            // kept, in send order, so the first should be the ad call and the last the failure.
            if ("Banner".equals(String.valueOf(hit.get(HitBuilders.ACTION)).replaceAll(".*/", ""))) {
                adHits.add(hit.get(HitBuilders.CATEGORY));
            }
        }
        assertEquals("adcall", adHits.get(0));
        assertEquals("adfail", adHits.get(adHits.size() - 1));
        // The ad container is hidden once the banner has failed.
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());

        // The first back press returns to the default home fragment, not out of the app; the
        // second press finishes the activity.
        activity.onBackPressed();
        StartApp.settle(activity, Duration.ofSeconds(3));
        assertTrue(content(activity) instanceof CricketHomeFragment);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerListsTheEntriesAndAPushMessageOpensItsSection() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Intent push = new Intent(app, Home.class)
                .putExtra("is_from_push_notification", true)
                .putExtra("push_notification_section", "Videos/latest/101");
        HomeActivity activity = start(push);
        ListView drawer = activity.findViewById(R.id.menu_container_fragment).findViewById(R.id.list_view);
        assertEquals(11, drawer.getAdapter().getCount());
        // The push for Videos opens a pager fragment with the Videos title instead of the home
        // fragment.
        assertTrue(content(activity) instanceof BasePagerFragment);
        assertEquals("Videos", toolbarTitle(activity));
    }

    /** The fragment a push message for the given section opens, found by its tag. */
    private static Fragment openedByPush(String section, String tag) throws Exception {
        Intent push = new Intent(ApplicationProvider.getApplicationContext(), Home.class)
                .putExtra("is_from_push_notification", true)
                .putExtra("push_notification_section", section);
        return start(push).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aPushMessageForAStoryWithoutSubcategoryOpensTheStory() throws Exception {
        // The empty middle part of "News//1001" leaves out the subcategory, yet the story's served
        // page is still passed as APPLINK.
        Fragment story = openedByPush("News//1001", "push_notification_news_detail");
        assertEquals("http://localhost:8765/cricket/news/story_1001.html", story.getArguments().getString("APPLINK"));
    }

    @Test
    public void aPushMessageForAnAlbumOpensThatAlbum() throws Exception {
        Fragment album = openedByPush("Photos/albums/102", "push_notification_photo_detail");
        // The album id 102 from the push message becomes the served album URL in the fragment's
        // url argument.
        assertEquals("http://localhost:8765/cricket/photos/album_102.json", album.getArguments().getString("url"));
    }

    private static List<Class<?>> pages(HomeActivity activity) {
        // The page classes are read from the adapter's getItem for each position, not from the
        // fragments on screen.
        BasePagerAdapter adapter = (BasePagerAdapter) ((ViewPager) content(activity).getView().findViewById(R.id.base_view_pager)).getAdapter();
        List<Class<?>> pages = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            pages.add(adapter.getItem(i).getClass());
        }
        return pages;
    }

    @Test
    public void eachDrawerEntryOpensItsScreenBySectionType() throws Exception {
        // All entries are opened in turn in one activity, so each check reads the content left by
        // the latest switch.
        HomeActivity activity = start(null);
        openDrawerEntry(activity, "Matches");
        assertEquals(Arrays.asList(MatchesListFragment.class, MatchesListFragment.class, MatchesListFragment.class), pages(activity));
        openDrawerEntry(activity, "News");
        assertEquals(Arrays.asList("LATEST", "FEATURES"), tabs(activity));
        assertEquals(Arrays.asList(NewsListFragment.class, NewsListFragment.class), pages(activity));
        openDrawerEntry(activity, "Photos");
        assertEquals(Arrays.asList(PhotosListFragment.class), pages(activity));
        openDrawerEntry(activity, "Videos");
        assertEquals(Arrays.asList(VideosListFragment.class), pages(activity));
        openDrawerEntry(activity, "Schedule");
        assertEquals(Arrays.asList(ScheduleFragment.class), pages(activity));
        openDrawerEntry(activity, "Points Table");
        assertEquals(Arrays.asList(CommonWebFragment.class), pages(activity));
        openDrawerEntry(activity, "About");
        // About is not a pager section; its content is a single list fragment.
        assertTrue(content(activity) instanceof SingleFragmentWithList);
        openDrawerEntry(activity, "Home");
        assertTrue(content(activity) instanceof CricketHomeFragment);
        openDrawerEntry(activity, "Settings");
        // Settings reuses the tab layout id, with a notifications page and a feedback page.
        assertEquals(Arrays.asList("NOTIFICATIONS", "FEEDBACK"), tabs(activity));
        assertEquals(Arrays.asList(NotificationConfigrationFragment.class, FeedBackFragment.class), pages(activity));
    }

    @Test
    public void shareSendsTitleAndLinkAndScreensAreTracked() throws Exception {
        HomeActivity activity = start(null);
        ShareItem item = new ShareItem();
        item.title = "India win the series";
        item.link = "http://localhost:8765/cricket/news/1.html";
        ((BaseFragment.ToolBarBtnListener) activity).onShareBtnClicked(item);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text is the title, a blank line, then the link.
        assertEquals("India win the series\n\nhttp://localhost:8765/cricket/news/1.html", send.getStringExtra(Intent.EXTRA_TEXT).toString());

        openDrawerEntry(activity, "News");
        // The last screen hit after opening News names its first tab, Latest.
        assertEquals("/News/Latest", CricketApplication.getAppContext().getGoogleTracker().getSentHits()
                .get(CricketApplication.getAppContext().getGoogleTracker().getSentHits().size() - 1).get("screenName"));
    }
}
