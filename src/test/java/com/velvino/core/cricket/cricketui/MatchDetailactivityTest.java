package com.velvino.core.cricket.cricketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.MatchesModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;

import testsupport.Served;
import testsupport.Shown;

/**
 * K23 match detail (C2): a tapped match shows the scorecard of its innings, then its commentary;
 * only a match not yet finished offers auto refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class MatchDetailactivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** The match detail screen opened on the served match, as a tap on its row opens it. */
    private static MatchDetailactivity open(String feed, int match) throws IOException {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Intent tap;
        try (Reader served = new FileReader(feed)) {
            tap = new Intent(ApplicationProvider.getApplicationContext(), MatchDetailactivity.class)
                    .putExtra("selected_match_data", new Gson().fromJson(served, MatchesModel.class).getMatches().get(match))
                    .putExtra("navigation_position", 1).putExtra("section_position", 1);
        }
        return Robolectric.buildActivity(MatchDetailactivity.class, tap).setup().visible().get();
    }

    private static MenuItem autoRefresh(MatchDetailactivity screen) {
        return shadowOf(screen).getOptionsMenu().findItem(R.id.nemu_item_auto_refresh);
    }

    @Test
    public void matchShowsItsScorecardAndCommentary() throws IOException {
        MatchDetailactivity screen = open("stubs/content/cricket/matches/live.json", 1);
        View content = screen.findViewById(R.id.container);
        assertTrue(autoRefresh(screen).isVisible());

        List<String> scorecard = Shown.await(content, "c Rao b Singh");
        assertTrue(scorecard.toString(), scorecard.containsAll(List.of("Australia tour: Australia VS India", "Jack Smith (C)", "98", "110")));
        RecyclerView rows = content.findViewById(R.id.recycler_view);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Shown.await(content, "Fall of wickets");

        TabLayout tabs = content.findViewById(R.id.sliding_tab);
        tabs.getTabAt(1).select();
        Shown.await(content, "Launched over long-on to finish the innings.");
    }

    @Test
    public void aFinishedMatchHasNoAutoRefreshAndAMissingScorecardSaysSo() throws IOException {
        MatchDetailactivity screen = open("stubs/content/cricket/matches/recent.json", 0);
        assertFalse(autoRefresh(screen).isVisible());
        Served.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Some error occured", ShadowToast.getTextOfLatestToast());
    }
}
