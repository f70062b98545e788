/*
 * Loads the served config into DataManager and sets a selected match on the MatchesManager
 * singleton. It then builds a MatchesPagerAdapter and checks tab count, order, fragment types and
 * arguments. tabsFor sets the match before building the adapter, and the tests expect the tabs to
 * follow that match's format and sub status.
 */
package com.cynera.ndtv.cricket.matches.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cynera.ndtv.cricket.common.dto.Configuration;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.ui.LiveMatchFragment;
import com.cynera.ndtv.cricket.matches.ui.MatchesScorecardFragment;
import com.cynera.ndtv.cricket.matches.ui.OverComparisonFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Which tabs a match gets from the Live section of the served config, by its format and state. */
@RunWith(RobolectricTestRunner.class)
public class MatchTabsTest {

    /**
     * The same section type goes to the adapter and to getSection, so both read the same config
     * section.
     */
    private static final int MATCHES = 1;
    private FragmentManager mFragments;

    @Before
    public void keepServedConfig() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/content/cricket/config.json")), "UTF-8");
        DataManager.INSTANCE.keepConfig(new Gson().fromJson(json, Configuration.class));
        // A set-up FragmentActivity supplies a working fragment manager for the adapter.
        mFragments = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
    }

    private MatchesPagerAdapter tabsFor(String format, String subStatus) {
        MatchItem match = new MatchItem();
        match.event_format = format;
        match.event_sub_status = subStatus;
        MatchesManager.getInstance().setSelectedMatch(match);
        return new MatchesPagerAdapter(mFragments, MATCHES, 0, 0, true);
    }

    private static List<String> titles(MatchesPagerAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        return titles;
    }

    @Test
    public void aLimitedOversMatchGetsEveryTabInConfigOrder() {
        MatchesPagerAdapter adapter = tabsFor("ODI", "");
        // From the served config, an ODI with no sub status gets all 13 tabs, with Summary first
        // and Over Comparison last; tab 12's refresh type is 25.
        assertEquals(13, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof LiveMatchFragment);
        assertTrue(adapter.getItem(1) instanceof MatchesScorecardFragment);
        assertTrue(adapter.getItem(12) instanceof OverComparisonFragment);
        assertEquals(25, adapter.getTabTypeToHandleRefresh(12));
    }

    @Test
    public void aTestMatchHasNoOverComparisonAndAnAbandonedMatchOnlyItsSummary() {
        List<String> test = titles(tabsFor("test", ""));
        // The test format loses only Over Comparison, so 12 of the 13 tabs remain.
        assertEquals(12, test.size());
        assertTrue(!test.contains("Over Comparison"));

        // An "Abandoned" sub status reduces an ODI to the summary tab alone.
        MatchesPagerAdapter abandoned = tabsFor("ODI", "Abandoned");
        assertEquals(1, abandoned.getCount());
        assertTrue(abandoned.getItem(0) instanceof LiveMatchFragment);
    }

    @Test
    public void contentTabsWithoutEntityAreDroppedAndTheOthersGetItsId() {
        MatchesPagerAdapter adapter = tabsFor("ODI", "");
        // With empty first two arguments and a video entity, News is dropped. Videos moves from
        // index 5 to 4, and its url argument is built from the id.
        adapter.removeTabsIfNeeded("", "", "m1videos");

        List<String> titles = titles(adapter);
        assertEquals(12, titles.size());
        assertTrue(!titles.contains("News"));
        assertEquals("Videos", titles.get(4));
        assertEquals("http://localhost:8765/cricket/matches/videos/m1videos.json", adapter.getItem(4).getArguments().getString("url"));
        // Removal changes only the adapter's tabs; the config section still lists all 13.
        assertEquals(13, DataManager.INSTANCE.getSection(0, MATCHES).tab.size());
    }
}
