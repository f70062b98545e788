/*
 * Opens Home's Football tab from the stub content and checks the order of its widget rows and
 * where a tap on each kind of row leads. It also checks how the live row behaves under repeated
 * polls and reloads, and how the list behaves offline, after a failed reload and after an empty
 * reload. The tall h2000dp qualifier lets the list lay out every widget row at once, because
 * titles() can read only rows that are laid out. A news row's See All is checked to switch Home to
 * a news tab. The static row helper is also used by the floating card test.
 */
package com.velvino.core.football.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.matchdetails.FootballMatchDetailActivity;
import com.velvino.core.football.ui.schedule.FootballScheduleActivity;
import com.velvino.core.football.ui.standings.FootballStandingActivity;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeFragment;
import com.velvino.core.ui.NewsListingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.Served;
import testsupport.Shown;

/**
 * Home's Football section shows the live match above the served results,
 * fixtures and standings; a tap on a result opens its match detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootballHomeFragmentTest {

    @Test
    public void widgetsShowAndATapOpensTheMatch() {
        // Opening the section returns its fragment, and its activity records the activities
        // started by taps.
        BaseActivity host = (BaseActivity) CoreSections.open("Home", "Football").requireActivity();
        View screen = host.findViewById(android.R.id.content);

        // The awaited list holds the on-screen texts in screen order, and the loop below depends
        // on that order.
        List<String> shown = Shown.await(screen, "Liverpool");
        List<String> rows = List.of("Football", "Live", "Liverpool", "67'", "Results", "Chelsea", "Arsenal", "Full-Time",
                "Fixtures", "Fulham", "01 Jan, 2030", "Standings", "Pts", "Chelsea", "Arsenal");
        // The loop checks that the expected texts appear in this order, not next to each other.
        // Each search starts just after the last match, so the second "Chelsea" must come after
        // "Pts" and cannot reuse the first.
        int from = 0;
        for (String text : rows) {
            int at = shown.subList(from, shown.size()).indexOf(text);
            assertTrue(text + " not in order in " + shown, at >= 0);
            from += at + 1;
        }

        // Arsenal is in a finished result, and tapping its row opens match detail for fb-1.
        row(CoreScreens.withText(screen, "Arsenal")).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(FootballMatchDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("fb-1", open.getStringExtra("matchId"));
    }

    @Test
    public void liveAndPlayedMatchesOpenTheirDetailUpcomingOnesAndSeeAllTheirListing() {
        BaseActivity host = (BaseActivity) CoreSections.open("Home", "Football").requireActivity();
        View screen = host.findViewById(android.R.id.content);
        Shown.await(screen, "Liverpool");

        row(CoreScreens.withText(screen, "Liverpool")).performClick();
        Intent live = shadowOf(host).getNextStartedActivity();
        assertEquals(FootballMatchDetailActivity.class.getName(), live.getComponent().getClassName());
        // A live match opens detail with match_state "L" and its whole Sublist as a parcelable.
        assertEquals("L", live.getStringExtra("match_state"));
        assertEquals("fb-2", ((Sublist) live.getParcelableExtra("SUB_LIST")).getGameId());

        // An upcoming match opens its league's fixtures listing, not a match detail.
        row(CoreScreens.withText(screen, "Fulham")).performClick();
        Intent upcoming = shadowOf(host).getNextStartedActivity();
        assertEquals(FootballScheduleActivity.class.getName(), upcoming.getComponent().getClassName());
        assertEquals("upcoming_match", upcoming.getStringExtra("type"));
        assertEquals("9", upcoming.getStringExtra("@league"));
        assertEquals(0, upcoming.getIntExtra("navigation_position", -1));
        assertEquals(2, upcoming.getIntExtra("section_position", -1));

        // See All is looked for only inside the Standings row, because the news rows can have
        // their own.
        CoreScreens.withText(row(CoreScreens.withText(screen, "Standings")), "See All").performClick();
        Intent standings = shadowOf(host).getNextStartedActivity();
        assertEquals(FootballStandingActivity.class.getName(), standings.getComponent().getClassName());
        // The standings screen gets the widget's link as moreLink, and the series name as its
        // title.
        assertEquals("http://localhost:8765/core/football/standings.json", standings.getStringExtra("moreLink"));
        assertEquals("Premier League", standings.getStringExtra("seriesName"));
    }

    @Test
    public void repeatedLivePollsKeepOneLiveRow() throws IOException {
        FootballHomeFragment home = (FootballHomeFragment) CoreSections.open("Home", "Football");
        View screen = home.requireView();
        Shown.await(screen, "Liverpool");

        LiveMatchModel live;
        // The live update is read from the same file the live poll is served from.
        try (Reader served = new FileReader("stubs/content/core/football/schedule/9&gamestate=1.json")) {
            live = new Gson().fromJson(served, LiveMatchModel.class);
        }
        // The polling checker is stopped so that only the binds made here add live data.
        home.stopStatusChecker();
        home.bindLiveUpdates(live);
        // Binding the same live update twice must update the one live row and not add a second.
        home.bindLiveUpdates(live);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(CoreScreens.texts(screen), "Liverpool"));
        assertEquals(List.of("Live", "Results", "Fixtures", "Standings"), titles(screen));

        // A full reload drops the live row; the next live poll inserts it again.
        try (Reader served = new FileReader("stubs/content/core/football/home.json")) {
            // A full reload rebuilds the rows from the home feed, and that feed has no live row of
            // its own.
            home.bindMatchesToUi(new Gson().fromJson(served, HomePojo.class));
        }
        // The checker is stopped again after the reload, so that the bind below is the only thing
        // that adds the live row.
        home.stopStatusChecker();
        shadowOf(Looper.getMainLooper()).idle();
        home.bindLiveUpdates(live);
        shadowOf(Looper.getMainLooper()).idle();
        // The live row comes back above the other widgets and is not added twice.
        assertEquals(List.of("Live", "Results", "Fixtures", "Standings"), titles(screen));
    }

    @Test
    public void offlineShowsNoListAndAFailedReloadKeepsTheRows() {
        BaseActivity page = CoreScreens.storyPage();
        ConnectivityManager connectivity = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The Football tab is reached while offline, so its first load finds no network.
        CoreScreens.tap(page, "Home");
        FootballHomeFragment home = (FootballHomeFragment) CoreSections.section(page, "Football");
        View screen = home.requireView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_no_internet).getVisibility());
        // Offline, the no-internet layout is shown in place of the list.
        assertEquals(View.GONE, screen.findViewById(R.id.rcl_standings).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, a refresh loads the served rows and hides the no-internet
        // layout.
        home.onRefresh();
        Shown.await(screen, "Chelsea");
        assertEquals(View.GONE, screen.findViewById(R.id.layout_no_internet).getVisibility());

        // The section's URL is pointed at a file that is not served, so this reload fails.
        home.mSection.url = "http://localhost:8765/core/football/none.json";
        home.onRefresh();
        SwipeRefreshLayout pull = screen.findViewById(R.id.swipe_match_list_container);
        // The test waits for the pull-to-refresh spinner to stop, because that is when the reload
        // has ended.
        Served.await(() -> !pull.isRefreshing());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        // A failed reload leaves the earlier rows in place and hides the progress bar.
        assertEquals(List.of("Live", "Results", "Fixtures", "Standings"), titles(screen));

        // A feed with no usable rows must also end the refresh and hide the progress bar.
        home.mSection.url = "http://localhost:8765/core/football/home-empty.json";
        home.onRefresh();
        Served.await(() -> !pull.isRefreshing());
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void seeAllOfANewsRowTurnsHomeToANewsTab() {
        FootballHomeFragment home = (FootballHomeFragment) CoreSections.open("Home", "Football");
        View screen = home.requireView();
        Shown.await(screen, "Liverpool");
        // A feed with only a news widget replaces the rows, so its See All is the only one on
        // screen.
        home.bindMatchesToUi(new Gson().fromJson("{\"results\": [{\"widget_type\": \"news\", \"title\": \"Latest news\"}]}", HomePojo.class));
        home.stopStatusChecker();
        shadowOf(Looper.getMainLooper()).idle();

        CoreScreens.withText(row(CoreScreens.withText(screen, "Latest news")), "See All").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment tabs = (HomeFragment) home.getParentFragment();
        int shownTab = ((ViewPager2) tabs.requireView().findViewById(R.id.view_pager)).getCurrentItem();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so the
        // shown tab's fragment is looked up by that tag.
        assertTrue(tabs.getChildFragmentManager().findFragmentByTag("f" + shownTab) instanceof NewsListingFragment);
    }

    /** The titles of the widget rows shown. */
    private static List<String> titles(View screen) {
        // Only laid-out children are read, which is why the class asks for a tall screen. Rows
        // with no status title are skipped.
        RecyclerView list = screen.findViewById(R.id.rcl_standings);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_match_status);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** The list row holding the view. */
    public static View row(View view) {
        // The view must be inside a RecyclerView. The loop climbs parents until it reaches the
        // view that is a direct child of the list.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
