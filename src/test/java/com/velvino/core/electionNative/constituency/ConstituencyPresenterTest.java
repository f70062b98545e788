/*
 * Acts as the view for ConstituencyPresenter. It loads seat feeds from the local server, then
 * calls the presenter's filter methods and reads the names each updateConstituencyList delivers.
 * One test walks through combinations of party, status, region and search on constituencies.json,
 * and another starts two loads at once. The other two point the presenter at a feed of the wrong
 * shape and at one the server lacks, to check the two error messages.
 */
package com.velvino.core.electionNative.constituency;

import static org.junit.Assert.assertEquals;

import com.velvino.core.NdtvApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.Served;

/**
 * Rules: seats are narrowed by party, status and region together, the search looks through
 * both leading candidates, the filter dialog offers each party once, and a feed that can't be read
 * shows an error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class ConstituencyPresenterTest implements ConstituencyContract.ConstituencyView {

    private static final String SEATS = "http://localhost:8765/core/election/constituencies.json";

    /**
     * A new presenter per test, since JUnit creates a new instance for each test method.
     */
    private final ConstituencyPresenter presenter = new ConstituencyPresenter();
    private final List<String> shown = new ArrayList<>();
    private final List<String> offered = new ArrayList<>();
    private String error;
    /**
     * Counts updateConstituencyList calls so the double-load test can wait for both loads to
     * finish.
     */
    private int updates;

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    private void load(String url) {
        presenter.attachView(this);
        presenter.fetchAllSeats(null, null, null, null, url);
        // Done when either names or an error arrive, so the same helper serves the success and the
        // failure tests.
        Served.await(() -> !shown.isEmpty() || error != null);
    }

    private List<String> filtered(List<String> parties, List<String> statuses, List<String> regions, String search) {
        presenter.getFilterData(parties, statuses, regions, search);
        // Copies shown right after the call, so it expects the filtered list before getFilterData
        // returns; the copy keeps each result fixed when later calls clear shown.
        return new ArrayList<>(shown);
    }

    @Test
    public void filtersCombineAndSearchLooksThroughBothLeaders() {
        load(SEATS);
        // The party given in lower case still matches Lucknow and Kanpur, so party matching is
        // expected to ignore case.
        assertEquals(List.of("Lucknow", "Kanpur"), filtered(List.of("lotus front"), List.of(), List.of(), ""));
        assertEquals(List.of("Lucknow"), filtered(List.of("Lotus Front"), List.of(), List.of("North"), ""));
        // Status G with region East leaves Varanasi, while status G alone gives Varanasi and
        // Kanpur, so each filter narrows the other.
        assertEquals(List.of("Varanasi"), filtered(List.of(), List.of("G"), List.of("East"), ""));
        assertEquals(List.of("Varanasi", "Kanpur"), filtered(List.of(), List.of("G"), List.of(), ""));
        // RAO in capitals narrows the status G seats to Varanasi, found through one of its leading
        // candidates.
        assertEquals(List.of("Varanasi"), filtered(List.of(), List.of("G"), List.of(), "RAO"));
        // Every filter is set but no seat fits them all, so the list comes back empty rather than
        // unfiltered.
        assertEquals(List.of(), filtered(List.of("Lotus Front"), List.of("H"), List.of("West"), ""));

        presenter.getFilterParametersByParty();
        // Each party is offered once, in this order, though Lotus Front holds both Lucknow and
        // Kanpur.
        assertEquals(List.of("Lotus Front", "Cycle Alliance"), offered);
    }

    @Test
    public void twoLoadsAtOnceShowEachSeatOnce() {
        presenter.attachView(this);
        presenter.fetchAllSeats(null, null, null, null, SEATS);
        presenter.fetchAllSeats(null, null, null, null, SEATS);
        Served.await(() -> updates == 2);
        // Two finished loads leave three names, not six; since shown is cleared on each update,
        // this checks that the presenter's own list has no doubles.
        assertEquals(List.of("Lucknow", "Varanasi", "Kanpur"), shown);
    }

    @Test
    public void aFeedWithoutSeatsShowsAnError() {
        load("http://localhost:8765/core/election/parties.json");
        // A feed without seats and an unreachable feed with nothing stored expect different
        // message texts, each spelled exactly as asserted.
        assertEquals("Some Error Occurred, Please try again", error);
    }

    @Test
    public void anUnreachableFeedWithNothingStoredShowsAnError() {
        load("http://localhost:8765/core/election/none.json");
        assertEquals("Some Error Occured, Try Again", error);
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void showError(String errorMsg) {
        error = errorMsg;
    }

    @Override
    public void updateConstituencyList(List<ConstituencyData> constituencyList) {
        updates++;
        shown.clear();
        for (ConstituencyData seat : constituencyList) {
            shown.add(seat.getNm());
        }
    }

    @Override
    public void onFilterByRegionParametersAvailable(ArrayList<String> stateList) {
    }

    @Override
    public void onFilterByPartyParametersAvailable(ArrayList<String> partyList) {
        offered.addAll(partyList);
    }

    @Override
    public void onFilterByStausParametersAvailable(ArrayList<String> statList) {
    }
}
