/*
 * Opens FootballStandingActivity under Robolectric with the extras that See All on the standings
 * row sends. moreLink points at a table stub served on localhost. seeAll waits for the
 * configuration, builds and shows the activity and returns its controller, so the last test can
 * recreate it. The path picks the stub: one table with a named group and an unnamed group, and one
 * where a named group has no teams.
 */
package com.velvino.core.football.ui.standings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.Served;
import testsupport.Shown;

/**
 * "See All" of the standings row shows each group of the served table; a named
 * group gets its title row, an unnamed one is a bare table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class FootballStandingActivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** The standings as "See All" of the standings row opens them, for the served table at path. */
    private static ActivityController<FootballStandingActivity> seeAll(String path) {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        // moreLink is the full URL of the table, so path picks the stub file under core/football.
        Intent seeAll = new Intent(ApplicationProvider.getApplicationContext(), FootballStandingActivity.class)
                .putExtra("moreLink", "http://localhost:8765/core/football/" + path).putExtra("seriesName", "Premier League")
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        return Robolectric.buildActivity(FootballStandingActivity.class, seeAll).setup().visible();
    }

    @Test
    public void standingsShowEachGroupOfTheTable() {
        FootballStandingActivity screen = seeAll("standings.json").get();
        View content = screen.findViewById(R.id.container);

        List<String> shown = Shown.await(content, "Liverpool");
        assertTrue(shown.toString(), shown.containsAll(List.of("Premier League", "Group A", "Chelsea", "Arsenal", "3", "Liverpool")));
        RecyclerView groups = content.findViewById(R.id.rcl_standings);
        // Group A with its title, the unnamed group as a bare table, then the Taboola row.
        assertEquals(3, groups.getAdapter().getItemCount());
        // Position 0 must use view type 1 and position 1 type 2, so renumbering the adapter's view
        // types breaks this test.
        assertEquals(1, groups.getAdapter().getItemViewType(0));
        assertEquals(2, groups.getAdapter().getItemViewType(1));
    }

    @Test
    public void aNamedGroupWithoutTeamsShowsItsTitleAndTheOtherGroups() {
        View content = seeAll("standings-untabled.json").get().findViewById(R.id.container);

        // Group B has a title but no teams; waiting on Chelsea shows that the other group's rows
        // still render after it.
        List<String> shown = Shown.await(content, "Chelsea");
        assertTrue(shown.toString(), shown.containsAll(List.of("Group B", "Group A")));
    }

    @Test
    public void recreatedStandingsShowTheTableAgain() {
        ActivityController<FootballStandingActivity> controller = seeAll("standings.json");
        Shown.await(controller.get().findViewById(R.id.container), "Liverpool");

        // recreate() destroys the activity and rebuilds it from its saved state; the wait reads
        // the new instance through controller.get(), which must show the table again.
        controller.recreate();
        List<String> shown = Shown.await(controller.get().findViewById(R.id.container), "Liverpool");
        assertTrue(shown.toString(), shown.containsAll(List.of("Premier League", "Group A", "Chelsea")));
    }
}
