/*
 * Drives the app from its launcher into the Matches entry, taps the first live match and walks
 * every tab of its detail pager. On each tab it waits until the served text or URL shows. It then
 * returns to Summary, reads the first batsman row and opens that batsman's pop-up. Waits go
 * through MatchesJourney, which advances the main looper while replies arrive from the local
 * server, so each check polls instead of reading once.
 */
package com.cynera.ndtv.cricket.matches.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.BatsmenDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/** A tapped live match opens its tabs, each showing the match's served data. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailJobTest {

    @Test
    public void everyTabOfTheTappedMatchShowsItsData() throws Exception {
        HomeActivity home = MatchesJourney.launch();
        MatchesJourney.open(home, "Matches", 0);
        MatchesJourney.tapMatch(home, 0);
        // The detail screen is found by the tag it is added under in the activity's fragment
        // manager.
        MatchesContainerFragment detail = (MatchesContainerFragment) home.getSupportFragmentManager().findFragmentByTag("matches_detail_fragment");
        ViewPager tabs = detail.getView().findViewById(R.id.matches_view_pager);
        // The tabs are set once the match's scorecard download answers.
        MatchesJourney.await(() -> tabs.getAdapter() == null ? "" : "tabs set", "tabs set");

        // LinkedHashMap keeps insertion order, which is the tab order. Each value is text expected
        // on that tab, or, when it starts with http, the URL a web tab loads.
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("Summary", "CRR 5.85");
        expected.put("Scorecard", "Arjun Kumar (C)*");
        expected.put("Commentary", "MARK BROWN TO ARJUN KUMAR");
        expected.put("Squads", "Playing XI");
        expected.put("News", "Kumar leads India's chase against Australia");
        expected.put("Videos", "Smith's 98 against India");
        expected.put("Live Blog", "http://localhost:8765/cricket/matches/web/m1.html");
        expected.put("Worm", "http://localhost:8765/cricket/matches/web/graph_m1.html?type=ODI");
        expected.put("Info", "Australia, chose to bat");
        expected.put("Highlights", "India 100 in 17.2 overs");
        expected.put("Ground", "Wankhede Stadium");
        expected.put("Head to Head", "Won by India");
        expected.put("Over Comparison", "243.00");
        assertEquals(expected.size(), tabs.getAdapter().getCount());
        int position = 0;
        // Each title is checked before switching, and the switch is not animated so the shown page
        // changes at once; the lambda captures this iteration's entry.
        for (Map.Entry<String, String> tab : expected.entrySet()) {
            assertEquals(tab.getKey(), tabs.getAdapter().getPageTitle(position));
            tabs.setCurrentItem(position++, false);
            MatchesJourney.await(() -> shown(detail, tab.getValue().startsWith("http")), tab.getValue());
        }

        // Back to Summary; settling gives its list time to fill before rows are read.
        tabs.setCurrentItem(0, false);
        MatchesJourney.settle(1000);
        ExpandableListView summary = shownPage(detail).getView().findViewById(R.id.live_match_elv);
        // Group 1, child 0 is the first batsman row; a null convertView makes the adapter build a
        // fresh view, whose tag holds the row's BatsmenDTO. Its strike rate 101.69 is 60 runs
        // times 100 over 59 balls, matching the pop-up's "60 (59)".
        View batsman = summary.getExpandableListAdapter().getChildView(1, 0, false, null, summary);
        assertTrue(MatchesJourney.texts(batsman), MatchesJourney.texts(batsman).startsWith("Arjun Kumar*") && MatchesJourney.texts(batsman).contains("101.69"));
        // The pop-up shows the batsman details the detail page asked for on opening: tap once they are in.
        BatsmenDTO tapped = (BatsmenDTO) batsman.getTag();
        MatchesJourney.await(() -> MatchesManager.getInstance().getBatsmanPopDetails(
                MatchesManager.getInstance().getCurrentInningNumber(), tapped.Batsman) == null ? "" : "details in", "details in");
        batsman.performClick();
        // The pop-up is read from the latest dialog's window; its shown texts are joined one per
        // line, hence the "\n" in the checks.
        String popUp = MatchesJourney.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(popUp, popUp.contains("Arjun Kumar\n") && popUp.contains("THIS INNINGS\n60 (59)") && popUp.contains("SCORING SHOTS (%)\n50.85"));
    }

    /** The shown tab's texts, or the page its web view loaded. */
    private static String shown(MatchesContainerFragment detail, boolean webPage) {
        // On text tabs the web view lookup may return null, but it is used only in the web branch.
        // String.valueOf turns a not-yet-loaded URL into "null", so await keeps polling.
        View page = shownPage(detail).getView();
        WebView web = find(page, WebView.class);
        return webPage ? String.valueOf(shadowOf(web).getLastLoadedUrl()) : MatchesJourney.texts(page);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first: the view itself first, then each child in order, returning the first match
        // or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Fragment shownPage(MatchesContainerFragment detail) {
        for (Fragment page : detail.getChildFragmentManager().getFragments()) {
            // The current pager page is the one with the user-visible hint; requiring a view skips
            // pages whose views do not exist.
            if (page.getUserVisibleHint() && page.getView() != null) {
                return page;
            }
        }
        // await does not catch this AssertionError, so the test stops at once if no page is shown.
        throw new AssertionError("no tab page shown");
    }
}
