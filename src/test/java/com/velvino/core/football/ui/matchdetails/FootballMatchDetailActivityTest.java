/*
 * Builds FootballMatchDetailActivity under Robolectric with the extras a tapped match row carries,
 * once for a live match and once for a finished one, then checks the texts shown under its
 * container. The live test jumps the ViewPager straight to the commentary and stats pages. The
 * finished test clicks the goal filter and waits for a player who did not score to disappear.
 */
package com.velvino.core.football.ui.matchdetails;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.LiveMatchModel;
import com.velvino.core.football.ui.home.pojo.Sublist;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;

import testsupport.CoreScreens;
import testsupport.Served;
import testsupport.Shown;

/**
 * A tapped live match shows its card with the goals of the events feed,
 * then its timeline, commentary and stats tabs. A finished match shows its whole timeline, which
 * filters to the goals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp")
public class FootballMatchDetailActivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** The live match as the football home row hands it on (the served live feed). */
    public static Sublist servedLiveMatch() throws IOException {
        try (Reader live = new FileReader("stubs/content/core/football/schedule/9&gamestate=1.json")) {
            // Try-with-resources closes the reader even if parsing throws; get(0) takes the feed's
            // first match, so a stub with no matches would throw IndexOutOfBoundsException.
            return new Gson().fromJson(live, LiveMatchModel.class).getMatches().get(0);
        }
    }

    @Test
    public void liveMatchShowsItsCardTimelineCommentaryAndStats() throws IOException {
        // The activity is built only once ConfigManager holds a configuration; both tests wait for
        // this first.
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        // Sublist goes in as an object extra, so it has to be Serializable or Parcelable for
        // putExtra to accept it; match_state is L here and R for the finished match below.
        Intent tap = new Intent(ApplicationProvider.getApplicationContext(), FootballMatchDetailActivity.class)
                .putExtra("matchId", "fb-2").putExtra("match_state", "L").putExtra("SUB_LIST", servedLiveMatch())
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        // setup() takes the activity through create, start and resume; visible() attaches its
        // views so they can be found and clicked.
        FootballMatchDetailActivity screen = Robolectric.buildActivity(FootballMatchDetailActivity.class, tap).setup().visible().get();
        View content = screen.findViewById(R.id.container);

        // The wait keys on a scorer from the events feed, so the card's goals have arrived before
        // the snapshot is checked.
        List<String> card = Shown.await(content, "R. Hale 61'");
        assertTrue(card.toString(), card.containsAll(List.of("Liverpool", "Everton", "1", "67'", "J. Forde 23'",
                "Timeline", "Commentary", "Stats")));

        // A swipe to each tab (smooth scrolls don't finish without frames being drawn).
        ViewPager tabs = content.findViewById(R.id.view_pager);
        // Passing false jumps to the page at once. Page 1 is commentary and page 2 stats, in the
        // order of the tab titles checked above.
        tabs.setCurrentItem(1, false);
        Shown.await(content, "GOAL! Liverpool lead");
        tabs.setCurrentItem(2, false);
        List<String> stats = Shown.await(content, "58%");
        assertTrue(stats.toString(), stats.containsAll(List.of("Possession", "42%", "Shots on target", "Anfield")));
    }

    @Test
    public void finishedMatchShowsItsWholeTimelineAndFiltersTheGoals() throws IOException {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Sublist result;
        // The finished match is the first entry of the first section of the home stub, so that
        // stub needs at least one of each.
        try (Reader home = new FileReader("stubs/content/core/football/home.json")) {
            result = new Gson().fromJson(home, HomePojo.class).getResults().get(0).getSublist().get(0);
        }
        Intent tap = new Intent(ApplicationProvider.getApplicationContext(), FootballMatchDetailActivity.class)
                .putExtra("matchId", "fb-1").putExtra("match_state", "R").putExtra("SUB_LIST", result)
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        FootballMatchDetailActivity screen = Robolectric.buildActivity(FootballMatchDetailActivity.class, tap).setup().visible().get();
        View content = screen.findViewById(R.id.container);

        List<String> timeline = Shown.await(content, "N. Jackson");
        assertTrue(timeline.toString(), timeline.containsAll(List.of("Chelsea", "Arsenal", "FT", "Goals", "KICK OFF", "C. Palmer",
                "B. Saka", "K. Havertz")));
        content.findViewById(R.id.goal_layout).performClick();
        // The goal filter hides non-goal events: the wait ends once B. Saka is gone, and the
        // scorers must still be shown afterwards.
        Served.await(() -> !CoreScreens.texts(content).contains("B. Saka"));
        assertTrue(CoreScreens.texts(content).containsAll(List.of("C. Palmer", "K. Havertz", "N. Jackson")));
    }
}
