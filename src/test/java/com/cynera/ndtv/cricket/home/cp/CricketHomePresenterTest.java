package com.cynera.ndtv.cricket.home.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.common.manager.ApiHelper;
import com.cynera.ndtv.cricket.home.dto.BaseDataClass;
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Served;

/**
 * The home match strips from the served match feed: one match each, India's first, scores with
 * "Ov" after the overs, and "more" expanding a strip to all its matches and collapsing it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketHomePresenterTest {

    @Test
    public void stripsShowIndiaFirstAndExpandOnMore() {
        Served.start();
        ApiHelper.INSTANCE.init(ApplicationProvider.getApplicationContext());
        Strips view = new Strips();
        CricketHomePresenter presenter = new CricketHomePresenter();
        presenter.attachView(view);

        presenter.requestMatchData("http://localhost:8765/cricket/home/matches.json", false, true);
        Served.await(() -> view.matches != null);

        MatchItemDataClass live = (MatchItemDataClass) view.matches.get(0).get(0);
        assertEquals("310 (98.2 Ov)", live.getParticipants().get(0).getFormattedRun());
        assertEquals("120/3 (40.2 Ov)", live.getParticipants().get(1).getFormattedRun());
        assertEquals(1, view.matches.get(1).size());
        MatchItemDataClass recent = (MatchItemDataClass) view.matches.get(1).get(0);
        assertEquals("g2", recent.getGameId());
        assertTrue(recent.getHasMore());

        presenter.onMoreMatchesClick("R");
        assertEquals("R", view.moreType);
        assertEquals(2, view.more.size());
        assertEquals("g4", view.more.get(1).getGameId());
        assertTrue(view.more.get(0).getExpended());

        presenter.onMoreMatchesClick("R");
        assertEquals(1, view.more.size());
        assertFalse(view.more.get(0).getExpended());
    }

    private static class Strips implements CricketHomeContract.CricketHomeView {
        SparseArray<List<BaseDataClass>> matches;
        List<MatchItemDataClass> more;
        String moreType;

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
        }

        @Override
        public void showProgress(boolean isLoading) {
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
