/*
 * Opens the Matches drawer entry and reads the row texts of the three sections in turn: section 0
 * live, 1 results, 2 upcoming. Each row is its shown text views joined with " | ", so the checks
 * match prefixes or fragments of that joined line.
 */
package com.cynera.ndtv.cricket.matches.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.common.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Matches entry lists the served live matches, India's first, the results and the upcoming fixtures. */
@RunWith(RobolectricTestRunner.class)
public class MatchesListJobTest {

    @Test
    public void liveAndRecentSectionsListTheServedMatches() throws Exception {
        HomeActivity home = MatchesJourney.launch();
        ViewPager sections = MatchesJourney.open(home, "Matches", 0);
        List<String> live = MatchesJourney.rows(home);
        // The row list is the failure message, so a mismatch shows every row.
        assertEquals(live.toString(), 2, live.size());
        assertTrue(live.get(0), live.get(0).startsWith("1st ODI: India VS Australia, Wankhede, 16 Dec | IND | 120/2 (20.3 Ov) | AUS | 250/8 (50.0 Ov)"));
        assertTrue(live.get(1), live.get(1).startsWith("2nd Test: New Zealand VS England, Lord's, 14 - 18 Dec | NZ | 280/6 (85.2 Ov) | ENG | 320 (98.4 Ov) | Day 3 | Stumps"));

        // rows() reads whichever matches list is visible, so each section switch must happen
        // before its rows are read.
        MatchesJourney.showSection(sections, 1);
        List<String> recent = MatchesJourney.rows(home);
        assertEquals(recent.toString(), 1, recent.size());
        assertTrue(recent.get(0), recent.get(0).contains("South Africa beat Pakistan by 6 wickets"));

        MatchesJourney.showSection(sections, 2);
        List<String> upcoming = MatchesJourney.rows(home);
        assertEquals(upcoming.toString(), 1, upcoming.size());
        assertTrue(upcoming.get(0), upcoming.get(0).startsWith("2nd ODI: India VS Australia, Eden Gardens, 20 Dec"));
        assertTrue(upcoming.get(0), upcoming.get(0).contains("Match starts at 14:30 local time"));
    }
}
