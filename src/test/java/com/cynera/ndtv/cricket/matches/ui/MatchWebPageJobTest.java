/*
 * Launches the app, opens the first section of the Results drawer entry and taps its first match.
 * It then checks that the web detail fragment, found by its tag, loaded that match's page URL.
 */
package com.cynera.ndtv.cricket.matches.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.ui.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In a section with a web detail page, a tapped match opens that page. */
@RunWith(RobolectricTestRunner.class)
public class MatchWebPageJobTest {

    @Test
    public void aResultOpensAsItsWebPage() throws Exception {
        HomeActivity home = MatchesJourney.launch();
        MatchesJourney.open(home, "Results", 0);
        MatchesJourney.tapMatch(home, 0);

        WebViewFragment page = (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("match_detail_in_web_view");
        WebView web = page.getView().findViewById(R.id.webview);
        // Only the URL the web view was asked to load is checked, not the page content.
        assertEquals("http://localhost:8765/cricket/matches/web/m3.html", shadowOf(web).getLastLoadedUrl());
    }
}
