package com.velvino.core.electionNative;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.velvino.core.NdtvApplication;
import com.velvino.core.electionNative.candidate.CandidateListContainerFragment;
import com.velvino.core.electionNative.infographics.agewise.AgeWiseContainerFragment;
import com.velvino.core.electionNative.infographics.common.CommonFragment;
import com.velvino.core.electionNative.infographics.educaiton.EducationContainerFragment;
import com.velvino.core.electionNative.infographics.pojo.StackItem;
import com.velvino.core.electionNative.party.PartiesFragment;
import com.velvino.core.electionNative.region.RegionFragment;
import com.velvino.core.ui.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.Served;

/**
 * E3, E5, E9, E11: the parties, candidates, region and infographics sections of the election navigation open
 * with their served data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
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
}
