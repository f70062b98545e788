package com.velvino.core.cricket.cricketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.ui.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.Served;
import testsupport.Shown;

/**
 * K23 match list (C1): the "Matches" section of core's Cricket entry lists the served live
 * matches; a tap opens the match's scorecard screen with the match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp")
public class MatchListFragmentTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void liveMatchesShowAndATapOpensTheMatch() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().visible().get();
        screen.setContentView(R.layout.activity_home);
        screen.launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        // As the section pager creates the page of a "matches" section (Cricket, sixth section).
        Section matches = ConfigManager.getInstance().getSection(5, 1);
        assertEquals("matches", matches.type);
        screen.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, MatchListFragment.newInstance(matches.getTabList(), 5, matches.title, 1)).commitNow();
        View content = screen.findViewById(R.id.container);

        List<String> shown = Shown.await(content, "NZ tour");
        assertTrue(shown.toString(), shown.containsAll(List.of("Australia tour", "IND", "AUS", "ENG", "NZ", "Day 3 | Stumps")));

        RecyclerView list = content.findViewById(R.id.match_list_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchDetailactivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m1", ((MatchItemModel) open.getParcelableExtra("selected_match_data")).game_id);
    }
}
