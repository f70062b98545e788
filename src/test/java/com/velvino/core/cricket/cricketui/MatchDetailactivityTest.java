/*
 * Robolectric tests that build the match detail activity from one match parsed out of a stub feed,
 * then drive its scorecard and commentary pages and read its options menu. open waits for the
 * configuration, puts the chosen match and two position extras on an Intent and builds the
 * activity. autoRefresh reads one item from the menu the shadow recorded. inningsTabs polls the
 * container fragment's visible child page until that page's tab bar holds two tabs, so callers get
 * the bar of whichever page is showing.
 */
package com.velvino.core.cricket.cricketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.MatchesModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;

import testsupport.CricketShell;
import testsupport.Served;
import testsupport.Shown;

/**
 * A tapped match shows the scorecard of its innings, then its commentary;
 * only a match not yet finished offers auto refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class MatchDetailactivityTest {

    /**
     * Runs once for the class, so the served stubs are up before any screen asks for them.
     */
    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** The match detail screen opened on the served match, as a tap on its row opens it. */
    private static MatchDetailactivity open(String feed, int match) throws IOException {
        // The Intent is built only once ConfigManager holds a configuration, so the activity does
        // not start without one.
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Intent tap;
        // Try-with-resources closes the reader even if Gson fails; an index past the end of the
        // feed's match list throws from List.get before any activity is built.
        try (Reader served = new FileReader(feed)) {
            tap = new Intent(ApplicationProvider.getApplicationContext(), MatchDetailactivity.class)
                    .putExtra("selected_match_data", new Gson().fromJson(served, MatchesModel.class).getMatches().get(match))
                    .putExtra("navigation_position", 1).putExtra("section_position", 1);
        }
        // setup takes the activity to resumed and visible attaches it to a window, so its views
        // lay out and can be found and scrolled.
        return Robolectric.buildActivity(MatchDetailactivity.class, tap).setup().visible().get();
    }

    private static MenuItem autoRefresh(MatchDetailactivity screen) {
        // Looked up by id each time; the tests read only the item's visibility.
        return shadowOf(screen).getOptionsMenu().findItem(R.id.nemu_item_auto_refresh);
    }

    /** The innings tabs of the page shown now (scorecard or commentary), once it has one per innings. */
    private static TabLayout inningsTabs(MatchDetailactivity screen) {
        // The container is found by the tag it was added under; the cast fails if another fragment
        // holds that tag.
        MatchDetailContainerFragment detail = (MatchDetailContainerFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("MATCH_DETAIL_CONTAINER_FRAGMENT");
        // The lambda returns null while the page, its view or its two tabs are not there yet, so
        // the wait goes on until all three are.
        return CricketShell.await(() -> {
            Fragment page = detail.getCurrentVisibleChildFragment();
            TabLayout tabs = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.tabs);
            return tabs != null && tabs.getTabCount() == 2 ? tabs : null;
        });
    }

    @Test
    public void matchShowsItsScorecardAndCommentary() throws IOException {
        // Match 1 of the live feed is not finished, so the auto refresh item must show.
        MatchDetailactivity screen = open("stubs/content/cricket/matches/live.json", 1);
        View content = screen.findViewById(R.id.container);
        assertTrue(autoRefresh(screen).isVisible());

        // The latest innings shows first; its tab bar leads back to the first innings.
        Shown.await(content, "Arjun Kumar (C)*");
        TabLayout innings = inningsTabs(screen);
        // With two tabs, position 1 is the second, latest innings.
        assertEquals(1, innings.getSelectedTabPosition());
        innings.getTabAt(0).select();
        // This dismissal line appears only in the first innings, so the wait proves the tab switch
        // took effect.
        List<String> scorecard = Shown.await(content, "c Rao b Singh");
        assertTrue(scorecard.toString(), scorecard.containsAll(List.of("Australia tour: Australia VS India", "Jack Smith (C)", "98", "110")));
        RecyclerView rows = content.findViewById(R.id.recycler_view);
        // A RecyclerView lays out only rows near its viewport, so the last row is found only after
        // this scroll.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Shown.await(content, "Fall of wickets");

        TabLayout tabs = content.findViewById(R.id.sliding_tab);
        // Position 1 of the page tab bar switches from scorecard to commentary.
        tabs.getTabAt(1).select();
        // The commentary too opens on the latest innings; its tab bar leads back to the first.
        Shown.await(content, "Worked to midwicket for one.");
        // Looked up again because the commentary is a different child page with its own innings
        // tab bar.
        innings = inningsTabs(screen);
        assertEquals(1, innings.getSelectedTabPosition());
        // The summary of the over before gives each of its two bowlers their own line.
        RecyclerView balls = content.findViewById(R.id.commentary_lv);
        balls.scrollToPosition(1);
        // The holder for row 1 is polled, since it exists only once the scroll has been laid out.
        View over = CricketShell.await(() -> balls.findViewHolderForAdapterPosition(1) == null ? null : balls.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Mark Brown 5-0-25-1", ((TextView) over.findViewById(R.id.tv_bowler1)).getText().toString());
        assertEquals("Paul Clarke 5-0-28-0", ((TextView) over.findViewById(R.id.tv_bowler2)).getText().toString());
        innings.getTabAt(0).select();
        Shown.await(content, "Launched over long-on to finish the innings.");
    }

    @Test
    public void aFinishedMatchHasNoAutoRefreshAndAMissingScorecardSaysSo() throws IOException {
        // Match 0 of the recent feed is finished; no scorecard answers for it, so an error toast
        // follows.
        MatchDetailactivity screen = open("stubs/content/cricket/matches/recent.json", 0);
        assertFalse(autoRefresh(screen).isVisible());
        // Waits for any toast before reading its text, since the error comes only after the
        // scorecard request fails.
        Served.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Some error occured", ShadowToast.getTextOfLatestToast());
    }
}
