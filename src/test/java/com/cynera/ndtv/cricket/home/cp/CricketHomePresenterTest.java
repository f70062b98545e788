/*
 * Runs CricketHomePresenter against the served match feed with a recording view. The @Before step
 * stores a configuration and initialises ApiHelper. It then attaches the Strips view and requests
 * the feed, and waits until match strips arrive. Results reach the test only through the view's
 * callbacks, so attachView must come before any request. Each Strips field starts null, so a null
 * field means its callback has not fired yet.
 */
package com.cynera.ndtv.cricket.home.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.common.dto.Configuration;
import com.cynera.ndtv.cricket.common.manager.ApiHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.home.dto.BaseDataClass;
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Served;

/**
 * The home match strips from the served match feed: one match each, India's first, scores with
 * "Ov" after the overs, and "more" expanding a strip to all its matches and collapsing it again;
 * a pushed scorecard updates the live match once the first pushes have passed.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketHomePresenterTest {

    /**
     * A fresh recorder per test, since JUnit builds a new test instance for every test method.
     */
    private final Strips view = new Strips();
    private final CricketHomePresenter presenter = new CricketHomePresenter();

    @Before
    public void loadStrips() {
        Served.start();
        // The presenter needs a stored configuration before its first request; this one is parsed
        // from JSON holding only an empty customapis object.
        DataManager.INSTANCE.keepConfig(new Gson().fromJson("{\"customapis\":{}}", Configuration.class));
        ApiHelper.INSTANCE.init(ApplicationProvider.getApplicationContext());
        presenter.attachView(view);
        presenter.requestMatchData("http://localhost:8765/cricket/home/matches.json", false, true);
        // The request completes asynchronously, so the test polls until the view has received the
        // strips.
        Served.await(() -> view.matches != null);
    }

    @Test
    public void stripsShowIndiaFirstAndExpandOnMore() {
        // Key 0 of the SparseArray is the live strip; its first match's first participant shows
        // runs and overs only, the second runs/wickets before the overs.
        MatchItemDataClass live = (MatchItemDataClass) view.matches.get(0).get(0);
        assertEquals("310 (98.2 Ov)", live.getParticipants().get(0).getFormattedRun());
        assertEquals("120/3 (40.2 Ov)", live.getParticipants().get(1).getFormattedRun());
        // The recent strip (key 1) shows a single match although its hasMore flag says there are
        // more.
        assertEquals(1, view.matches.get(1).size());
        MatchItemDataClass recent = (MatchItemDataClass) view.matches.get(1).get(0);
        assertEquals("g2", recent.getGameId());
        assertTrue(recent.getHasMore());

        // The first click on "R" expands: the view gets the full recent list of two, with the
        // first marked expanded.
        presenter.onMoreMatchesClick("R");
        assertEquals("R", view.moreType);
        assertEquals(2, view.more.size());
        assertEquals("g4", view.more.get(1).getGameId());
        assertTrue(view.more.get(0).getExpended());

        // A second click on the same type collapses back to one match and clears the expanded
        // flag, so the click toggles.
        presenter.onMoreMatchesClick("R");
        assertEquals(1, view.more.size());
        assertFalse(view.more.get(0).getExpended());
    }

    @Test
    public void pushedScorecardUpdatesTheBattingSideAfterTheFirstPushes() {
        // A minimal scorecard with one innings: batting team "1", total 150, 4 wickets, 45.0
        // overs.
        String card = "{\"Innings\":[{\"Battingteam\":\"1\",\"Total\":\"150\",\"Wickets\":4,\"Overs\":\"45.0\"}]}";
        presenter.onPushDataAvailable("g1_mini", card);
        presenter.onPushDataAvailable("g1_mini", card);
        // The first two pushes for the same key never reach the view.
        assertNull(view.live);

        presenter.onPushDataAvailable("g1_mini", card);
        // Delivery of the third push is asynchronous, so the test waits for the live callback.
        Served.await(() -> view.live != null);
        assertEquals("150/4 (45.0 Ov)", view.live.get(0).getParticipants().get(1).getFormattedRun());
        // Only the second participant is marked as batting now; the first has its flag cleared.
        assertTrue(view.live.get(0).getParticipants().get(1).getNow());
        assertFalse(view.live.get(0).getParticipants().get(0).getNow());
    }

    @Test
    public void aMatchFeedThatFailsEndsTheSpinner() {
        // Reset to null so the false left over from the load in @Before cannot end the wait; only
        // a showProgress(false) after this failing request satisfies it.
        view.progress = null;
        presenter.requestMatchData("http://localhost:8765/cricket/home/no-such-feed.json", false, true);
        Served.await(() -> Boolean.FALSE.equals(view.progress));
    }

    /**
     * Records each callback's argument in a field; callbacks the tests don't check do nothing.
     */
    private static class Strips implements CricketHomeContract.CricketHomeView {
        SparseArray<List<BaseDataClass>> matches;
        List<MatchItemDataClass> more;
        String moreType;
        List<MatchItemDataClass> live;
        Boolean progress;

        @Override
        public void onMatchDataAvailable(SparseArray<List<BaseDataClass>> data) {
            matches = data;
        }

        @Override
        public void onUpdateMoreMatchesData(List<MatchItemDataClass> data, String matchType) {
            more = data;
            moreType = matchType;
        }

        @Override
        public void onTopItemsDownloaded(List<BaseDataClass> data) {
        }

        @Override
        public void onHomeNewsFeedDataAvailable(List<BaseDataClass> data) {
        }

        @Override
        public void onLIveMatchDataAvailable(List<MatchItemDataClass> data) {
            live = data;
        }

        @Override
        public void showProgress(boolean isLoading) {
            progress = isLoading;
        }

        @Override
        public void showErrorMessage(String message) {
        }

        @Override
        public Context getContext() {
            return ApplicationProvider.getApplicationContext();
        }
    }
}
