package com.velvino.core.electionNative;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.electionNative.allseat.WinningCandidatesFragment;
import com.velvino.core.electionNative.candidate.CandidateFilterDialogFragment;
import com.velvino.core.electionNative.candidate.CandidateListContainerFragment;
import com.velvino.core.electionNative.constituency.ConstituencyContainerFragment;
import com.velvino.core.electionNative.infographics.agewise.AgeWiseContainerFragment;
import com.velvino.core.electionNative.infographics.common.CommonFragment;
import com.velvino.core.electionNative.infographics.educaiton.EducationContainerFragment;
import com.velvino.core.electionNative.infographics.pojo.StackItem;
import com.velvino.core.electionNative.party.PartiesFragment;
import com.velvino.core.electionNative.personality.PersonalitesFragment;
import com.velvino.core.electionNative.region.RegionFragment;
import com.velvino.core.ui.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.CoreScreens;
import testsupport.Served;

/**
 * E3-E6, E8, E9, E11, E13: the parties, constituencies, candidates, personalities, winners, region and
 * infographics sections of the election navigation open with their served data; their filter dialog
 * narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h2400dp")
public class ElectionSectionScreensTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    private static Fragment showsAll(BaseActivity screen, String... texts) {
        Fragment fragment = screen.getCurrentFragment();
        try {
            Served.await(() -> ElectionSections.texts(fragment.getView()).containsAll(List.of(texts)));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + ElectionSections.texts(fragment.getView()), e);
        }
        return fragment;
    }

    @Test
    public void partiesShowEachAllianceTally() {
        showsAll(ElectionSections.open("Parties", (section, sec, nav) ->
                        PartiesFragment.newInstance(section.url, sec, section.title, nav)),
                "Alliance", "Won + Lead", "Lotus Front", "38", "Cycle Alliance", "27", "65");
    }

    @Test
    public void regionsShowEachPartysLeads() {
        showsAll(ElectionSections.open("Region", (section, sec, nav) ->
                        RegionFragment.newInstance(section.url, sec, section.title, nav)),
                "North", "Lotus Front", "30", "+3", "West", "8");
    }

    @Test
    public void ageWiseBreakupCountsCandidatesAndListsABandsCandidates() {
        AgeWiseContainerFragment ageWise = (AgeWiseContainerFragment) showsAll(ElectionSections.open("Age-wise",
                (section, sec, nav) -> AgeWiseContainerFragment.newInstance(nav, sec, null, section.title, section.title,
                        section.getItemSubType(), section.url, section.getStatusColor(), null, section.getSponsorUrl())),
                "Total MLAs: 3");
        ageWise.onBarStackItemSelected("Cycle Alliance", new StackItem("Over 60 years", 1));
        Served.await(() -> ElectionSections.texts(ageWise.getView()).containsAll(List.of("S. Khan", "R. Yadav")));
        assertTrue(!ElectionSections.texts(ageWise.getView()).contains("A. Sharma"));
    }

    @Test
    public void educationBreakupCountsEachLevel() {
        showsAll(ElectionSections.open("Education", (section, sec, nav) ->
                        EducationContainerFragment.newInstance(nav, sec, null, section.title, section.title,
                                section.getItemSubType(), section.url, section.getStatusColor(), null, section.getSponsorUrl())),
                "Post Graduates: 1", "Graduates: 1", "Class XIIth: 1");
    }

    @Test
    public void wealthListsTheRichestFirst() {
        showsAll(ElectionSections.open("Wealth", (section, sec, nav) ->
                        CommonFragment.newInstance(nav, sec, null, section.title, section.title,
                                section.getItemSubType(), section.url, section.getStatusColor(), null, section.getSponsorUrl())),
                "Total MLAs: 3", "A. Sharma", "50,00,000");
    }

    @Test
    public void candidatesShowAConstituencysCandidates() {
        showsAll(ElectionSections.open("Candidates", (section, sec, nav) ->
                        CandidateListContainerFragment.newInstance(section.url, sec, section.title, nav)),
                "Lucknow", "A. Sharma", "R. Yadav");
    }

    @Test
    public void constituenciesShowEachSeatAndSearchFindsOne() {
        BaseActivity screen = ElectionSections.open("Constituencies", (section, sec, nav) ->
                ConstituencyContainerFragment.newInstance(section.url, sec, section.title, nav));
        Fragment seats = showsAll(screen, "Lucknow - A. Sharma", "Holds", "4,12,000", "Varanasi - S. Khan", "Gains", "12.4%");

        ((EditText) seats.getView().findViewById(R.id.et_search_query)).setText("kanpur");
        seats.getView().findViewById(R.id.iv_search).performClick();
        Served.await(() -> !ElectionSections.texts(seats.getView()).contains("Lucknow - A. Sharma"));
        assertTrue(ElectionSections.texts(seats.getView()).contains("Kanpur - M. Gupta"));
    }

    @Test
    public void statusFilterDialogOffersHoldsAndGainsAndKeepsTheGains() {
        BaseActivity screen = ElectionSections.open("Constituencies", (section, sec, nav) ->
                ConstituencyContainerFragment.newInstance(section.url, sec, section.title, nav));
        Fragment seats = showsAll(screen, "Lucknow - A. Sharma");

        seats.getView().findViewById(R.id.tv_filter_by_status).performClick();
        choose(seats.getChildFragmentManager(), "Filter By: Status", "Gains");
        Served.await(() -> ElectionSections.texts(seats.getView()).contains("Status: Gains"));
        List<String> shown = ElectionSections.texts(seats.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Varanasi - S. Khan", "Kanpur - M. Gupta")));
        assertFalse(shown.contains("Lucknow - A. Sharma"));
    }

    @Test
    public void personalitiesShowEachCandidatesStatusAndSearchNarrowsThem() {
        Fragment personalities = showsAll(ElectionSections.open("Personalities", (section, sec, nav) ->
                        PersonalitesFragment.newInstance(section.url, section.title, nav, sec)),
                "A. Sharma | Lotus Front", "Won", "R. Yadav | Cycle Alliance", "Lost", "P. Verma | Lotus Front", "New Delhi");

        ((EditText) personalities.getView().findViewById(R.id.et_search_query)).setText("delhi");
        Served.await(() -> !ElectionSections.texts(personalities.getView()).contains("A. Sharma | Lotus Front"));
        assertTrue(ElectionSections.texts(personalities.getView()).contains("P. Verma | Lotus Front"));
    }

    @Test
    public void winnersShowEachSeatsWinnerAndThePartyFilterKeepsOneParty() {
        Fragment winners = showsAll(ElectionSections.open("Winners", (section, sec, nav) ->
                        WinningCandidatesFragment.newInstance(nav, sec, section.url, section.title)),
                "Lucknow", "A. Sharma", " | Lotus Front", "Uttar Pradesh", "52 Years", "412000 (48.1%)", "Lawyer",
                "New Delhi", "P. Verma", "Delhi");

        winners.getView().findViewById(R.id.tv_filter_by_party).performClick();
        choose(winners.getParentFragmentManager(), "Filter By: Party", "Cycle Alliance");
        Served.await(() -> !ElectionSections.texts(winners.getView()).contains("A. Sharma"));
        assertTrue(ElectionSections.texts(winners.getView()).containsAll(List.of("Party: Cycle Alliance", "R. Yadav")));
    }

    /** Ticks the choice in the shown filter dialog of that title and searches with it. */
    private static void choose(FragmentManager fragments, String title, String choice) {
        Served.await(() -> dialog(fragments) != null && CoreScreens.withText(dialog(fragments).getView(), choice) != null);
        DialogFragment dialog = dialog(fragments);
        assertTrue(ElectionSections.texts(dialog.getView()).contains(title));
        CoreScreens.withText(dialog.getView(), choice).performClick();
        dialog.getView().findViewById(R.id.tv_search).performClick();
    }

    private static DialogFragment dialog(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof CandidateFilterDialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }
}
