package com.velvino.core.football.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.Served;
import testsupport.Shown;

/**
 * K22 schedule (F2): "See All" of the results row opens the schedule on the last day played; the
 * arrows step through the served match days, and past the first one there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class FootballScheduleActivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void resultsOpenOnTheLastDayPlayedAndStepThroughTheDays() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Intent seeAll = new Intent(ApplicationProvider.getApplicationContext(), FootballScheduleActivity.class)
                .putExtra("type", "recent_match").putExtra("@league", "9").putExtra("title", "Premier League")
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        FootballScheduleActivity screen = Robolectric.buildActivity(FootballScheduleActivity.class, seeAll).setup().visible().get();
        View content = screen.findViewById(R.id.container);

        List<String> shown = Shown.await(content, "Leeds");
        assertTrue(shown.toString(), shown.containsAll(List.of("15 Jan, 2026", "Premier League", "Leeds", "Wolves", "Match postponed")));

        screen.findViewById(R.id.iv_left).performClick();
        Shown.await(content, "01 Jan, 2026");
        screen.findViewById(R.id.iv_left).performClick();
        assertEquals("No match available", ShadowToast.getTextOfLatestToast());
    }
}
