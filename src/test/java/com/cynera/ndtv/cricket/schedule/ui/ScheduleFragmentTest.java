/*
 * Checks the schedule screen's match list and its filter menu against six served matches. Each
 * test opens "Schedule" from the drawer and waits for it to settle. It then reads the teams line
 * of each laid-out row from the first child fragment of "pager_fragment". A filter is chosen by
 * opening the filter menu and picking a kind in "filter_fragment", then a value in
 * "filter_sub_fragment". The expected lists show that a new filter replaces the previous one
 * instead of narrowing it. They also show that a selected series wins over a team filter.
 */
package com.cynera.ndtv.cricket.schedule.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.schedule.ScheduleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Drawer;
import testsupport.Served;

/** The schedule (drawer "Schedule"): the served months of matches, and its filters. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    /** The teams line of each schedule row, in list order. */
    private static List<String> shownMatches(FragmentActivity home) {
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("pager_fragment");
        // Only the first fragment in the pager's child manager is read, which the test takes to be
        // the visible list.
        RecyclerView list = pager.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        List<String> matches = new ArrayList<>();
        // getChildCount covers only the rows laid out, so any rows outside the viewport would be
        // missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            matches.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_schedule_teams)).getText().toString());
        }
        return matches;
    }

    @Test
    public void showsTheMonthsOfMatchesAndFiltersThemByTeam() throws Exception {
        Served.start();
        FragmentActivity home = (FragmentActivity) StartApp.launch();
        Drawer.open(home, "Schedule");
        StartApp.settle(home, Duration.ofSeconds(3));
        assertEquals(List.of("India vs Australia", "England vs India", "Australia vs England",
                "India vs England", "Australia vs India", "England vs Australia"), shownMatches(home));

        // Of the six matches, the four that name England remain: England vs India, Australia vs
        // England, India vs England and England vs Australia.
        filter(home, "Team", "England");

        assertEquals(List.of("England vs India", "Australia vs England", "India vs England", "England vs Australia"),
                shownMatches(home));
    }

    @Test
    public void filtersByMonthTypeAndSeriesAndSeriesWinsOverTeam() throws Exception {
        Served.start();
        FragmentActivity home = (FragmentActivity) StartApp.launch();
        Drawer.open(home, "Schedule");
        StartApp.settle(home, Duration.ofSeconds(3));

        filter(home, "Month", "Feb 2099");
        // Feb 2099 keeps the last three matches of the full list.
        assertEquals(List.of("India vs England", "Australia vs India", "England vs Australia"), shownMatches(home));
        filter(home, "Match Type", "Test");
        // The Test result includes Australia vs England, which the month filter had removed. This
        // shows the month filter is dropped rather than combined.
        assertEquals(List.of("Australia vs England", "England vs Australia"), shownMatches(home));
        filter(home, "Series", "Border Series");
        // The series result includes India vs Australia, which is not a Test, so the series filter
        // replaces the match type filter as well.
        assertEquals(List.of("India vs Australia", "England vs India", "India vs England"), shownMatches(home));

        shadowOf(home).clickMenuItem(R.id.action_filter);
        StartApp.settle(home, Duration.ofSeconds(1));
        // "All Matches" is picked straight from the first menu, with no sub list, and it restores
        // all six rows.
        pick(home, "filter_fragment", "All Matches");
        assertEquals(6, shownMatches(home).size());

        // The series is set directly on the ScheduleManager singleton, so it is still selected
        // when the team filter below runs.
        ScheduleManager.getInstance().setSeriesId("502");
        ScheduleManager.getInstance().setSeriesSelected(true);
        filter(home, "Team", "India");
        // Australia vs England has no India but is still shown, so the selected series 502 decides
        // the list rather than the team.
        assertEquals(List.of("Australia vs England", "Australia vs India", "England vs Australia"), shownMatches(home));
    }

    /**
     * Each step waits a second after it, so the next fragment exists before it is looked up.
     */
    private static void filter(FragmentActivity home, String kind, String choice) {
        shadowOf(home).clickMenuItem(R.id.action_filter);
        StartApp.settle(home, Duration.ofSeconds(1));
        pick(home, "filter_fragment", kind);
        pick(home, "filter_sub_fragment", choice);
    }

    /**
     * A row is found by comparing each adapter item with the label through String.equals, so only
     * an exact match counts.
     */
    private static void pick(FragmentActivity home, String tag, String row) {
        ListView list = home.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.filter_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (row.equals(list.getAdapter().getItem(i))) {
                // A fresh row view is built from the adapter because the matching row may not be
                // laid out. The position is also passed as the row id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                StartApp.settle(home, Duration.ofSeconds(1));
                return;
            }
        }
        // A missing label fails with the tag named, rather than as a null pointer later on.
        throw new AssertionError("no row " + row + " in " + tag);
    }
}
