package com.velvino.core.cricket.cricketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.ui.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.Served;
import testsupport.Shown;

/**
 * The "Matches" section of core's Cricket entry lists the served live
 * matches; a tap opens the match's scorecard screen with the match, whose bottom menu opens Videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h2000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MatchListFragmentTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void liveMatchesShowAndATapOpensTheMatch() {
        Fragment matches = CoreSections.open("Cricket", "Matches");
        View content = matches.requireView();

        List<String> shown = Shown.await(content, "NZ tour");
        assertTrue(shown.toString(), shown.containsAll(List.of("Australia tour", "IND", "AUS", "ENG", "NZ", "Day 3 | Stumps")));

        RecyclerView list = content.findViewById(R.id.match_list_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(matches.requireActivity()).getNextStartedActivity();
        assertEquals(MatchDetailactivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m1", ((MatchItemModel) open.getParcelableExtra("selected_match_data")).game_id);

        BaseActivity match = Robolectric.buildActivity(MatchDetailactivity.class, open).setup().visible().get();
        // The scorecard the page asked for on opening is shown first, so its answer can't come after the tap.
        Shown.await(match.findViewById(R.id.container), "Arjun Kumar (C)*");
        CoreScreens.tap(match, "Videos");
        Shown.await(match.findViewById(R.id.container), "Nets session before the final");
    }

    @Test
    public void upcomingMatchesWhoseTeamsAreNotKnownYetShow() {
        BaseActivity page = CoreScreens.storyPage();
        ConfigManager.getInstance().getSection(5, 1).url = "http://localhost:8765/core/cricket/upcoming.json";
        CoreScreens.tap(page, "Cricket");
        View content = CoreSections.section(page, "Matches").requireView();

        List<String> shown = Shown.await(content, "Final : Eden Gardens");
        assertTrue(shown.toString(), shown.contains("AUSTRALIA TOUR"));
        // Each row fills the list: the next one, with only one of its teams known, is a scroll away.
        ((RecyclerView) content.findViewById(R.id.match_list_recycler)).scrollToPosition(1);
        Shown.await(content, "Semi-final : Wankhede");
    }
}
