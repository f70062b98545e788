/*
 * Opens FootballScheduleActivity under Robolectric with the extras that See All on the results row
 * sends, then checks the day shown, stepping between days and the calendar picker.
 * resultsController waits for the configuration, builds and shows the activity and returns the
 * controller, so one test can recreate it. The calendar tests idle the main looper after opening
 * the picker so its fragment transaction runs. They then reach SelectDateFragment through the
 * schedule fragment's child fragment manager and click grid cells that cell() finds by date.
 */
package com.velvino.core.football.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import testsupport.Served;
import testsupport.Shown;

/**
 * "See All" of the results row opens the schedule on the last day played; the
 * arrows step through the served match days, and past the first one there is none; the calendar
 * opens a day with matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class FootballScheduleActivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** The schedule as "See All" of the results row opens it. */
    private static FootballScheduleActivity results() {
        return resultsController().get();
    }

    private static ActivityController<FootballScheduleActivity> resultsController() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        // The title extra is what later shows up as Premier League in the first test's assertions.
        Intent seeAll = new Intent(ApplicationProvider.getApplicationContext(), FootballScheduleActivity.class)
                .putExtra("type", "recent_match").putExtra("@league", "9").putExtra("title", "Premier League")
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        return Robolectric.buildActivity(FootballScheduleActivity.class, seeAll).setup().visible();
    }

    @Test
    public void resultsOpenOnTheLastDayPlayedAndStepThroughTheDays() {
        FootballScheduleActivity screen = results();
        View content = screen.findViewById(R.id.container);

        List<String> shown = Shown.await(content, "Leeds");
        assertTrue(shown.toString(), shown.containsAll(List.of("15 Jan, 2026", "Premier League", "Leeds", "Wolves", "Match postponed")));

        // Each left arrow steps one served match day back, first to 01 Jan 2026. The next press
        // goes past the earliest day, and a toast is shown instead of a new day.
        screen.findViewById(R.id.iv_left).performClick();
        Shown.await(content, "01 Jan, 2026");
        screen.findViewById(R.id.iv_left).performClick();
        assertEquals("No match available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCalendarOpensOnlyADayWithMatches() {
        FootballScheduleActivity screen = results();
        View content = screen.findViewById(R.id.container);
        Shown.await(content, "Leeds");

        // Idling the main looper runs the pending fragment transaction, so the picker can be found
        // by its tag.
        screen.findViewById(R.id.ll_date_picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is a child of the schedule fragment in the container, not of the activity, so
        // it is looked up through that fragment's child manager.
        Fragment schedule = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        SelectDateFragment picker = (SelectDateFragment) schedule.getChildFragmentManager().findFragmentByTag("DatePicker");
        GridView days = picker.rootView.findViewById(R.id.calendar_grid);
        // 02 Jan 2026 has no served matches, so the click must leave the dialog open.
        days.performItemClick(null, cell(days, "02012026"), 0);
        assertTrue(picker.getDialog().isShowing());

        // 01 Jan 2026 has matches, so this click opens that day: Chelsea and Arsenal appear and
        // the Leeds day is gone.
        days.performItemClick(null, cell(days, "01012026"), 0);
        List<String> shown = Shown.await(content, "Chelsea");
        assertTrue(shown.toString(), shown.containsAll(List.of("01 Jan, 2026", "Arsenal")));
        assertFalse(shown.contains("Leeds"));
    }

    @Test
    public void aRecreatedScheduleWithTheCalendarOpenStillOpensADay() {
        ActivityController<FootballScheduleActivity> controller = resultsController();
        Shown.await(controller.get().findViewById(R.id.container), "Leeds");
        controller.get().findViewById(R.id.ll_date_picker).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The picker is open when the activity is recreated. The restored dialog must still have a
        // working grid that opens a day in the new instance.
        controller.recreate();
        View content = controller.get().findViewById(R.id.container);
        Shown.await(content, "Leeds");
        Fragment schedule = controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        SelectDateFragment picker = (SelectDateFragment) schedule.getChildFragmentManager().findFragmentByTag("DatePicker");
        GridView days = picker.rootView.findViewById(R.id.calendar_grid);
        days.performItemClick(null, cell(days, "01012026"), 0);
        Shown.await(content, "Chelsea");
    }

    /**
     * Scans every grid item and returns the first position whose Date, run through
     * SelectDateFragment.convertDateToString, equals the given text; for example, 01012026 finds
     * the cell for 1 January 2026. A day that no cell matches fails the test with an
     * AssertionError.
     */
    private static int cell(GridView days, String ddMMyyyy) {
        for (int i = 0; i < days.getCount(); i++) {
            if (SelectDateFragment.convertDateToString((Date) days.getItemAtPosition(i)).equals(ddMMyyyy)) {
                return i;
            }
        }
        throw new AssertionError("no cell " + ddMMyyyy);
    }
}
