/*
 * Tests the match list's two error paths in one run: the Matches section's url is set to a feed
 * that fails, then, through the presenter, to a feed holding no matches. The Section returned by
 * ConfigManager is changed in place, so each later download reads the new url. The same fragment
 * and view serve both steps.
 */
package com.velvino.core.cricket.cricketui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.Served;

/** The match list's feed failing, and answering without matches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchListFeedErrorsTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void aFailedFeedSaysSoAndAFeedWithoutMatchesSaysNoLiveMatch() {
        BaseActivity page = CoreScreens.storyPage();
        // This Section object is the one the Matches list reads its url from, so setting url
        // before the tap decides the first download.
        Section matches = ConfigManager.getInstance().getSection(5, 1);
        matches.url = "http://localhost:8765/cricket/matches/none.json?gamestate=1";
        CoreScreens.tap(page, "Cricket");
        MatchListFragment list = (MatchListFragment) CoreSections.section(page, "Matches");
        View host = list.requireView();
        Served.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Some Error Occured, Try Again...", ShadowToast.getTextOfLatestToast());
        // After the failure the progress bar is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, host.findViewById(R.id.progress_bar).getVisibility());

        // A feed that answers but holds no cricket matches.
        matches.url = "http://localhost:8765/core/football/home.json?gamestate=1";
        // As a pull to refresh reloads.
        MatchListFragment.getPresenter(list).downloadLatestMatches(1, 5);
        TextView message = host.findViewById(R.id.no_network_view);
        // The message is polled because the reload answers later; contentEquals compares the
        // TextView's CharSequence without making a String of it.
        Served.await(() -> "No live match".contentEquals(message.getText()));
        assertEquals(View.VISIBLE, message.getVisibility());
        // The content layout is GONE, so only the message takes the space.
        assertEquals(View.GONE, host.findViewById(R.id.ll_content_layout).getVisibility());
    }
}
