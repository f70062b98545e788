/*
 * Robolectric tests that open election sections through ElectionSections.open, wait for their
 * served texts, then work their charts, lists, search boxes and filter dialogs. showsAll waits
 * until a fragment shows every given text and, on failure, rethrows with what it did show. dialog
 * finds the CandidateFilterDialogFragment in a given FragmentManager, and choose ticks one of its
 * options and presses search. Some tests call presenter and fragment methods directly with inline
 * Gson data, covering a candidate without a party and assets beyond the int range. The h2400dp
 * qualifier gives lists a tall screen to lay out on.
 */
package com.velvino.core.electionNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.electionNative.candidate.CandidateFilterDialogFragment;
import com.velvino.core.electionNative.infographics.agewise.AgeWiseContainerFragment;
import com.velvino.core.electionNative.infographics.pojo.StackItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import testsupport.CoreScreens;
import testsupport.Served;

/**
 * The parties, constituencies, candidates, personalities, winners, region and
 * infographics sections of the election navigation open with their served data; their filter dialog
 * narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = NdtvApplication.class, qualifiers = "h2400dp")
public class ElectionSectionScreensTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    private static Fragment showsAll(Fragment fragment, String... texts) {
        try {
            // getView is called inside the lambda, so each poll reads the fragment's current view.
            Served.await(() -> ElectionSections.texts(fragment.getView()).containsAll(List.of(texts)));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + ElectionSections.texts(fragment.getView()), e);
        }
        return fragment;
    }

    @Test
    public void partiesShowEachAllianceTally() {
        Fragment parties = showsAll(ElectionSections.open("Parties"),
                "Alliance", "Won + Lead", "Lotus Front", "38", "Cycle Alliance", "27", "65");
        // The eleven tabs scroll, each title whole on one line.
        TextView tab = (TextView) CoreScreens.withText(parties.requireParentFragment().requireView(), "Constituencies");
        assertEquals(1, tab.getLineCount());
        assertEquals(0, tab.getLayout().getEllipsisCount(0));
    }

    @Test
    public void ageWiseBreakupIgnoresATapOnAnEmptyColumn() {
        AgeWiseContainerFragment ageWise = (AgeWiseContainerFragment) showsAll(ElectionSections.open("Age-wise"),
                "Total MLAs: 3");
        com.velvino.core.electionNative.infographics.customview.BarStackView chart =
                ageWise.getView().findViewById(R.id.bar_stack_chart_view);
        // setData places the axis title, so the two party bars are in.
        Served.await(() -> chart.labelY > 0 && chart.getWidth() > 0);
        // createBitmap rejects a zero size; the wait above makes the width positive and Math.max
        // keeps the height at least 1.
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), Math.max(1, chart.getHeight()),
                android.graphics.Bitmap.Config.ARGB_8888)));
        // The fourth of the four column slots holds no bar.
        float cellWidth = (chart.getWidth() - chart.leftMargin - chart.rightMargin) / 4;
        float x = chart.leftMargin + 3.5f * cellWidth;
        // The vertical middle of the chart view.
        float y = chart.getHeight() / 2f;
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Served.await(() -> true);
        // A party label here would mean the empty column was taken for a bar.
        assertFalse(ElectionSections.texts(ageWise.getView()).contains("Party: Cycle Alliance"));
    }

    @Test
    public void regionsShowEachPartysLeads() {
        showsAll(ElectionSections.open("Region"),
                "North", "Lotus Front", "30", "+3", "West", "8");
    }

    @Test
    public void ageWiseListShowsItsLoadingAndTakesABandTapBeforeItsData() {
        AgeWiseContainerFragment ageWise = (AgeWiseContainerFragment) showsAll(ElectionSections.open("Age-wise"),
                "Total MLAs: 3");
        // Calls the selection callback directly, as a chosen bar would, so the container adds its
        // candidate list.
        ageWise.onBarStackItemSelected("Cycle Alliance", new StackItem("Over 60 years", 1));
        // Commits the list fragment now, so it is among the children searched below.
        ageWise.getChildFragmentManager().executePendingTransactions();
        Fragment list = null;
        // Keeps the last matching child; if none was added, list stays null and the next line
        // throws.
        for (Fragment child : ageWise.getChildFragmentManager().getFragments()) {
            if (child instanceof com.velvino.core.electionNative.infographics.agewise.AgeWiseCandidateListFragment) {
                list = child;
            }
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout loading = list.getView().findViewById(R.id.swipe_refresh_layout);
        // Right after it is added, the list is refreshing, before its data answers.
        assertTrue(loading.isRefreshing());
        // The user taps a band while the list is still loading.
        list.getView().findViewById(R.id.tv_above_60).performClick();
        // A final copy of list, since a lambda cannot capture a local that is reassigned.
        Fragment shown = list;
        Served.await(() -> ElectionSections.texts(shown.getView()).contains("S. Khan"));
        // Once the band's candidate shows, the loading spinner must have stopped despite the band
        // tap made while loading.
        assertFalse(loading.isRefreshing());
    }

    @Test
    public void ageWiseBreakupCountsCandidatesAndListsABandsCandidates() {
        AgeWiseContainerFragment ageWise = (AgeWiseContainerFragment) showsAll(ElectionSections.open("Age-wise"),
                "Total MLAs: 3");
        ageWise.onBarStackItemSelected("Cycle Alliance", new StackItem("Over 60 years", 1));
        Served.await(() -> ElectionSections.texts(ageWise.getView()).containsAll(List.of("S. Khan", "R. Yadav")));
        // Only candidates of the chosen party and band are listed.
        assertTrue(!ElectionSections.texts(ageWise.getView()).contains("A. Sharma"));
    }

    @Test
    public void ageWiseBreakupTakesACandidateWithoutAParty() {
        AgeWiseContainerFragment ageWise = (AgeWiseContainerFragment) showsAll(ElectionSections.open("Age-wise"),
                "Total MLAs: 3");
        // Found by type among the container's children, keeping the last match.
        com.velvino.core.electionNative.infographics.agewise.AgeWiseBreakupFragment breakup = null;
        for (Fragment child : ageWise.getChildFragmentManager().getFragments()) {
            if (child instanceof com.velvino.core.electionNative.infographics.agewise.AgeWiseBreakupFragment) {
                breakup = (com.velvino.core.electionNative.infographics.agewise.AgeWiseBreakupFragment) child;
            }
        }
        // An independent candidate: the feed leaves out the party.
        breakup.buildBars(new java.util.ArrayList<>(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{\"candidate_name\":\"A. Sharma\",\"party\":\"Lotus Front\",\"age\":\"58\"},"
                        + "{\"candidate_name\":\"K. Das\",\"age\":\"45\"}]",
                com.velvino.core.electionNative.infographics.pojo.Candidate[].class))));
        // Waits on a condition that already holds, then checks that the total still shows after
        // buildBars took a partyless candidate.
        Served.await(() -> true);
        assertTrue(ElectionSections.texts(ageWise.getView()).contains("Total MLAs: 3"));
    }

    @Test
    public void educationBreakupCountsEachLevel() {
        showsAll(ElectionSections.open("Education"),
                "Post Graduates: 1", "Graduates: 1", "Class XIIth: 1");
    }

    @Test
    public void wealthListsTheRichestFirst() {
        // 50,00,000 uses lakh grouping, the largest asset in the served list.
        showsAll(ElectionSections.open("Wealth"),
                "Total MLAs: 3", "A. Sharma", "50,00,000");
    }

    @Test
    public void wealthPutsAssetsBeyondTheIntRangeFirst() {
        com.velvino.core.electionNative.infographics.common.CommonFragment wealth =
                (com.velvino.core.electionNative.infographics.common.CommonFragment) showsAll(ElectionSections.open("Wealth"), "A. Sharma");
        // 300 crore in assets is more than an int holds.
        wealth.updateCandidates(new java.util.ArrayList<>(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "[{\"candidate_name\":\"R. Yadav\",\"total_assets\":\"2500000\"},"
                        + "{\"candidate_name\":\"N. Rao\",\"total_assets\":\"3000000000\"}]",
                com.velvino.core.electionNative.infographics.pojo.Candidate[].class))));
        // 3000000000 is above Integer.MAX_VALUE, 2147483647, while 2500000 is not; row 0 must
        // still be the larger of the two.
        androidx.recyclerview.widget.RecyclerView rows = wealth.getView().findViewById(R.id.rv_candidates);
        try {
            // The holder is checked for null because row 0 may not be bound yet after the new list
            // arrives.
            Served.await(() -> rows.findViewHolderForAdapterPosition(0) != null
                    && ElectionSections.texts(rows.findViewHolderForAdapterPosition(0).itemView).contains("N. Rao"));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + ElectionSections.texts(wealth.getView()), e);
        }
    }

    @Test
    public void candidatesShowAConstituencysCandidates() {
        showsAll(ElectionSections.open("Candidates"),
                "Lucknow", "A. Sharma", "R. Yadav");
    }

    @Test
    public void constituenciesShowEachSeatAndSearchFindsOne() {
        Fragment seats = showsAll(ElectionSections.open("Constituencies"), "Lucknow - A. Sharma", "Holds", "4,12,000", "Varanasi - S. Khan", "Gains", "12.4%");

        ((EditText) seats.getView().findViewById(R.id.et_search_query)).setText("kanpur");
        // Search runs on the icon click, not as text is typed; the lower-case query still finds
        // the capitalised seat, so matching ignores case.
        seats.getView().findViewById(R.id.iv_search).performClick();
        // The wait is on the first seat leaving, since the matching row may already be in the full
        // list.
        Served.await(() -> !ElectionSections.texts(seats.getView()).contains("Lucknow - A. Sharma"));
        assertTrue(ElectionSections.texts(seats.getView()).contains("Kanpur - M. Gupta"));
    }

    @Test
    public void statusFilterDialogOffersHoldsAndGainsAndKeepsTheGains() {
        Fragment seats = showsAll(ElectionSections.open("Constituencies"), "Lucknow - A. Sharma");

        // Constituencies adds its filter dialog to its child manager; personalities and winners
        // below use their parent's.
        seats.getView().findViewById(R.id.tv_filter_by_status).performClick();
        choose(seats.getChildFragmentManager(), "Filter By: Status", "Gains");
        // The filter label shows the chosen status once it is applied.
        Served.await(() -> ElectionSections.texts(seats.getView()).contains("Status: Gains"));
        List<String> shown = ElectionSections.texts(seats.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Varanasi - S. Khan", "Kanpur - M. Gupta")));
        assertFalse(shown.contains("Lucknow - A. Sharma"));
    }

    @Test
    public void statusFilterSearchedWithNothingTickedKeepsEverySeat() {
        Fragment seats = showsAll(ElectionSections.open("Constituencies"), "Lucknow - A. Sharma");

        seats.getView().findViewById(R.id.tv_filter_by_status).performClick();
        // Waits for the dialog and its options, then presses search with nothing ticked.
        Served.await(() -> dialog(seats.getChildFragmentManager()) != null
                && CoreScreens.withText(dialog(seats.getChildFragmentManager()).getView(), "Gains") != null);
        dialog(seats.getChildFragmentManager()).getView().findViewById(R.id.tv_search).performClick();
        showsAll(seats, "Lucknow - A. Sharma", "Varanasi - S. Khan", "Kanpur - M. Gupta");
    }

    @Test
    public void personalitiesShowEachCandidatesStatusAndSearchNarrowsThem() {
        Fragment personalities = showsAll(ElectionSections.open("Personalities"),
                "A. Sharma | Lotus Front", "Won", "R. Yadav | Cycle Alliance", "Lost", "P. Verma | Lotus Front", "New Delhi");

        ((EditText) personalities.getView().findViewById(R.id.et_search_query)).setText("delhi");
        Served.await(() -> !ElectionSections.texts(personalities.getView()).contains("A. Sharma | Lotus Front"));
        assertTrue(ElectionSections.texts(personalities.getView()).contains("P. Verma | Lotus Front"));
    }

    @Test
    public void personalitiesStatusFilterSearchedWithNothingTickedKeepsEveryone() {
        Fragment personalities = showsAll(ElectionSections.open("Personalities"), "A. Sharma | Lotus Front");

        personalities.getView().findViewById(R.id.tv_filter_by_status).performClick();
        FragmentManager fragments = personalities.getParentFragmentManager();
        Served.await(() -> dialog(fragments) != null && CoreScreens.withText(dialog(fragments).getView(), "Won") != null);
        dialog(fragments).getView().findViewById(R.id.tv_search).performClick();
        showsAll(personalities, "A. Sharma | Lotus Front", "R. Yadav | Cycle Alliance");
    }

    @Test
    public void partiesTakeAFeedWithoutStandings() {
        // Before counting starts the feed holds no party standings.
        new com.velvino.core.electionNative.party.PartiesPresenter().parsePartiesData("{\"PS\":null}", "2019");
    }

    @Test
    public void winnersShowEachSeatsWinnerAndThePartyFilterKeepsOneParty() {
        Fragment winners = showsAll(ElectionSections.open("Winners"),
                "Lucknow", "A. Sharma", " | Lotus Front", "Uttar Pradesh", "52 Years", "412000 (48.1%)", "Lawyer",
                "New Delhi", "P. Verma", "Delhi");

        winners.getView().findViewById(R.id.tv_filter_by_party).performClick();
        choose(winners.getParentFragmentManager(), "Filter By: Party", "Cycle Alliance");
        // The wait is on the other party's winner dropping out, then on the chosen party's
        // showing.
        Served.await(() -> !ElectionSections.texts(winners.getView()).contains("A. Sharma"));
        assertTrue(ElectionSections.texts(winners.getView()).containsAll(List.of("Party: Cycle Alliance", "R. Yadav")));
    }

    /** Ticks the choice in the shown filter dialog of that title and searches with it. */
    private static void choose(FragmentManager fragments, String title, String choice) {
        // The choice is polled too, since the dialog can exist before its options show.
        Served.await(() -> dialog(fragments) != null && CoreScreens.withText(dialog(fragments).getView(), choice) != null);
        DialogFragment dialog = dialog(fragments);
        // The title confirms that the dialog found is the one for this filter.
        assertTrue(ElectionSections.texts(dialog.getView()).contains(title));
        CoreScreens.withText(dialog.getView(), choice).performClick();
        // The choice takes effect only when search is pressed.
        dialog.getView().findViewById(R.id.tv_search).performClick();
    }

    /**
     * Returns the first filter dialog among this manager's own fragments, or null; nested managers
     * are not searched.
     */
    private static DialogFragment dialog(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof CandidateFilterDialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
