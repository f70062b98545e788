/*
 * Drives WinningCandidatesPresenter against the personalities feed from the local test server and
 * checks what reaches its view. A listener records the names each updateAllSeats call delivers and
 * the states the presenter offers, so each test asserts on plain lists. The filter test takes one
 * loaded presenter through party, state and search filters and back to the full list. A separate
 * test binds one winner row straight from JSON, with no presenter involved.
 */
package com.velvino.core.electionNative.allseat;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.electionNative.candidate.CandidateDetailData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.Served;
import unnamed.StateFilterParamsListener;

/**
 * Rules: the winning candidates are filtered by party, state and search text, in the order
 * the filters were chosen, and the state filter offers the states of the loaded seats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class WinningCandidatesPresenterTest {

    /**
     * Cleared and refilled on each updateAllSeats, so it holds only the latest delivered list;
     * JUnit makes a new test instance per method, so nothing carries over between tests.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Appended to by onStateFilterParamsAvailable, so a state offered twice would show up twice
     * here.
     */
    private final List<String> states = new ArrayList<>();

    @BeforeClass
    public static void serve() {
        // Called once for the class, ahead of every test that loads from localhost port 8765.
        Served.start();
    }

    private WinningCandidatesPresenter loaded() {
        WinningCandidatesPresenter presenter = new WinningCandidatesPresenter();
        presenter.attachView(new StateFilterParamsListener() {
            @Override
            public void onStateFilterParamsAvailable(ArrayList<String> filterParams) {
                states.addAll(filterParams);
            }

            @Override
            public void showError(String message) {
            }

            @Override
            public void showProgress(boolean visible) {
            }

            @Override
            public void updateAllSeats(List<CandidateDetailData> data) {
                shown.clear();
                for (CandidateDetailData seat : data) {
                    shown.add(seat.getCdnm());
                }
            }
        });
        presenter.fetchAllSeats("http://localhost:8765/core/election/personalities.json");
        // The condition of three names means the feed's winners have all been delivered before any
        // filter is applied.
        Served.await(() -> shown.size() == 3);
        return presenter;
    }

    @Test
    public void filtersApplyInTheOrderChosen() {
        WinningCandidatesPresenter presenter = loaded();

        // With both parties chosen, all three winners come back, in this order.
        presenter.filterSeatsData(List.of("Cycle Alliance", "Lotus Front"), List.of(), "", List.of(10));
        assertEquals(List.of("R. Yadav", "A. Sharma", "P. Verma"), shown);

        // Lotus Front together with Delhi leaves only P. Verma, so party and state narrow together
        // rather than widen.
        presenter.filterSeatsData(List.of("Lotus Front"), List.of("Delhi"), "", List.of(10, 11));
        assertEquals(List.of("P. Verma"), shown);

        // With no party or state and the search "lucknow" in lower case, two winners remain, and
        // the expected order puts A. Sharma before R. Yadav, unlike the first call.
        presenter.filterSeatsData(List.of(), List.of(), "lucknow", List.of(12));
        assertEquals(List.of("A. Sharma", "R. Yadav"), shown);

        // Both clears come before an empty filter call, which must then give back all three
        // winners.
        presenter.clearSelectedFilters();
        presenter.clearSearchQuery();
        presenter.filterSeatsData(List.of(), List.of(), "", List.of());
        assertEquals(3, shown.size());
    }

    @Test
    public void aWinnerWithoutProfessionShowsADash() {
        WinningCandidateAdapter.CandidateViewHolder row = new WinningCandidateAdapter.CandidateViewHolder(
                LayoutInflater.from(ApplicationProvider.getApplicationContext())
                        .inflate(R.layout.item_view_winning_candidate, null), 0);
        // The JSON has keys c, n and p but none for profession, so the row must fall back to a
        // dash.
        row.bindData(new Gson().fromJson("{\"c\":\"A. Sharma\",\"n\":\"Lucknow\",\"p\":\"Lotus Front\"}",
                CandidateDetailData.class), null);
        assertEquals("-", ((TextView) row.itemView.findViewById(R.id.tv_profession)).getText().toString());
        assertEquals("A. Sharma", row.tvName.getText().toString());
    }

    @Test
    public void stateFilterOffersTheLoadedStates() {
        loaded().searchConstituencyByState();
        // Each state of the loaded seats is offered once, Uttar Pradesh before Delhi.
        assertEquals(List.of("Uttar Pradesh", "Delhi"), states);
    }
}
