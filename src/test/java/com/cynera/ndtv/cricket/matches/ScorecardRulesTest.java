/*
 * Feeds a served scorecard JSON file, and in the live case a partial refresh, into the shared
 * MatchesManager singleton, then checks what its lookups return. A listener stores the parsed
 * scorecard or a failure flag in fields. Each test reads those fields straight after
 * createCricketScoreCard, so the tests rely on the listener being answered before that call
 * returns. The singleton is cleaned before each test; otherwise a cached scorecard or selected
 * match would carry into the next test.
 */
package com.cynera.ndtv.cricket.matches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.matches.dto.InningsDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

/** How MatchesManager builds a scorecard from the served feed, and merges a live refresh into it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScorecardRulesTest {

    /**
     * Last scorecard handed to the listener; stays null if no parse succeeded.
     */
    private MatchesScoreCard mParsed;
    /**
     * Set when the manager reports a failed parse; JUnit makes a new instance for each test, so it
     * starts false every time.
     */
    private boolean mFailed;

    private final BaseManager.CricketScoreCardDownloadListener mListener = new BaseManager.CricketScoreCardDownloadListener() {
        @Override
        public void onDownloadCompleted(MatchesScoreCard scoreCard) {
            mParsed = scoreCard;
        }

        @Override
        public void onDownloadFailed() {
            mFailed = true;
        }
    };

    @Before
    public void freshManager() {
        // Without this reset, the live merge test and the failure test would see a scorecard or
        // selected match left by an earlier test.
        MatchesManager.getInstance().cleanUp();
    }

    private static String servedScorecard() throws Exception {
        // The path is relative to the directory the tests run in, and the bytes are decoded as
        // UTF-8.
        return new String(Files.readAllBytes(Paths.get("stubs/content/cricket/matches/scorecard/m1.json")), "UTF-8");
    }

    @Test
    public void teamsPlayersNotesAndWicketsAreReadFromTheFeed() throws Exception {
        MatchesManager manager = MatchesManager.getInstance();
        manager.createCricketScoreCard(servedScorecard(), mListener);

        assertEquals(2, mParsed.teamsBaseDTO.teamsList.size());
        // The scorecard lookup keeps the "(C)" and "(W)" suffixes the feed gives.
        // getplayerNameByID returns the bare name, and an empty string for an unknown id.
        assertEquals("Arjun Kumar (C)", manager.getplayerNameByIDScorecard("101"));
        assertEquals("Vikram Rao (W)", manager.getplayerNameByIDScorecard("103"));
        assertEquals("Mark Brown", manager.getplayerNameByID("202"));
        assertEquals("", manager.getplayerNameByID("999"));
        // Batting info is keyed by player id and a second string: for player 101 the "4" key has
        // an entry and "2" has none, so a missing pair yields null.
        assertEquals("5400", manager.getBattingInfo("101", "4").Runs);
        assertNull(manager.getBattingInfo("101", "2"));
        assertEquals("Jack Smith", manager.getPlayingXI("2").get(0).Name_Full);
        // Highlight inning ids and wicket positions are read as numbers; the second fall of wicket
        // of the first innings is at position 2.
        assertEquals(1, mParsed.highlightsList.get(0).inningID);
        assertEquals(2, mParsed.Innings.get(0).FallofWickets.get(1).wicketDownPos);
        assertEquals(2, manager.getCurrentInningNumber());
        assertEquals("India need 131 runs from 177 balls at 4.44 rpo", manager.getLiveMatchEquation());
    }

    @Test
    public void aLiveRefreshReplacesInningsAndDetailsButKeepsTeams() throws Exception {
        MatchesManager manager = MatchesManager.getInstance();
        MatchItem live = new MatchItem();
        // Marking the selected match live ("L") before the first parse makes the second
        // createCricketScoreCard call act as a refresh of the cached scorecard.
        live.event_state = "L";
        manager.setSelectedMatch(live);
        manager.createCricketScoreCard(servedScorecard(), mListener);
        MatchesScoreCard cached = mParsed;

        // The refresh carries only match details and two innings with no teams, so the two teams
        // checked below must come from the first parse.
        manager.createCricketScoreCard("{\"Matchdetail\": {\"Equation\": \"India need 121 runs\", \"Status\": \"\"},"
                + " \"Innings\": [{\"Number\": \"2\", \"Total\": \"130\", \"Wickets\": 2}, {\"Number\": \"3\", \"Total\": \"1\"}]}", mListener);

        // Same instance: the refresh is merged into the cached scorecard and the listener gets
        // that object back.
        assertSame(cached, mParsed);
        assertEquals(2, mParsed.teamsBaseDTO.teamsList.size());
        // After the merge the list holds two innings, and the one at index 1 carries the refreshed
        // total of 130.
        assertEquals(2, mParsed.Innings.size());
        InningsDTO second = mParsed.Innings.get(1);
        assertEquals("130", second.Total);
        // Equation takes the refreshed text, but the refresh's empty Status does not leave Status
        // empty: the test expects "Second innings".
        assertEquals("India need 121 runs", mParsed.Matchdetail.Equation);
        assertEquals("Second innings", mParsed.Matchdetail.Status);
    }

    @Test
    public void aFeedThatIsNotJsonFails() {
        // Input that is not JSON must go to onDownloadFailed and leave no match details in the
        // manager.
        MatchesManager.getInstance().createCricketScoreCard("<html>", mListener);
        assertTrue(mFailed);
        assertNull(MatchesManager.getInstance().getMatchDetails());
    }
}
