/*
 * Checks the football match rows apart from any screen. LiveViewHolder's static clock text is
 * checked for a status code and a minute, and RecentViewHolder's result row is checked after
 * binding Gson-parsed Sublists. A plain Application is enough, since the rows need only inflation
 * and a context. The last test binds one holder twice to check that the second bind clears what
 * the first one showed.
 */
package com.velvino.core.football.ui.home.viewholders;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.football.ui.home.pojo.Sublist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the match rows: the live clock, and the status and aggregate line of a result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchRowsTest {

    @Test
    public void liveClockShowsPeriodsByStatusAndElseTheMinute() {
        // Status 25 shows "HT" whatever the minute is.
        assertEquals("HT", LiveViewHolder.getMatchTime("25", "45"));
        assertEquals("FT", LiveViewHolder.getMatchTime("28", ""));
        // For "FT", "Match Abandoned" and "PSO" the minute is not needed, so it may be empty or
        // null.
        assertEquals("Match Abandoned", LiveViewHolder.getMatchTime("27", null));
        assertEquals("PSO", LiveViewHolder.getMatchTime("211", "120"));
        // In play (22), the minute is shown with a trailing apostrophe: "67" becomes "67'".
        assertEquals("67'", LiveViewHolder.getMatchTime("22", "67"));
        // A minute that already ends in an apostrophe, such as "90+2'", is shown as it is, with no
        // second apostrophe.
        assertEquals("90+2'", LiveViewHolder.getMatchTime("22", "90+2'"));
        // An empty status and an empty minute give an empty clock.
        assertEquals("", LiveViewHolder.getMatchTime("", ""));
    }

    private static View resultRow(String json) {
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        // The row is inflated against a parent but not attached, so it gets that parent's layout
        // params.
        RecentViewHolder row = new RecentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_football_standings, parent, false));
        row.bindData(0, new Gson().fromJson(json, Sublist.class));
        return row.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void resultShowsItsStatusAndAnAggregateWhenTheTieHasOne() {
        String teams = "\"participants\": [{\"name\": \"A\", \"value\": \"1\"}, {\"name\": \"B\", \"value\": \"1\"}]";
        // Both sides score "1", so any difference between rows comes from the status and aggregate
        // fields.
        View postponed = resultRow("{\"event_status_id\": \"213\", " + teams + "}");
        assertEquals("Match postponed", text(postponed, R.id.tv_time));
        // A postponed result has no aggregate, so the aggregate line is hidden.
        assertEquals(View.GONE, postponed.findViewById(R.id.tv_aggreate).getVisibility());

        assertEquals("Yet to begin", text(resultRow("{\"event_status_id\": \"29\", " + teams + "}"), R.id.tv_time));

        // With result_sub_code "Aggregate", the winning margin "3-2" is shown as "Agg. 3-2" beside
        // the status "Full-Time".
        View aggregate = resultRow("{\"event_status_id\": \"28\", \"result_sub_code\": \"Aggregate\", \"winning_margin\": \"3-2\", " + teams + "}");
        assertEquals("Full-Time", text(aggregate, R.id.tv_time));
        assertEquals("Agg. 3-2", text(aggregate, R.id.tv_aggreate));
        // Each side's score comes from its participant's value.
        assertEquals("1", text(aggregate, R.id.tv_score_one));
    }

    @Test
    public void aRecycledResultRowShowsNoScoreOrAggregateOfTheRowBefore() {
        FrameLayout parent = new FrameLayout(ApplicationProvider.getApplicationContext());
        RecentViewHolder row = new RecentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_football_standings, parent, false));
        // A full-time aggregate result is bound first, so the holder shows scores and an aggregate
        // line.
        row.bindData(0, new Gson().fromJson("{\"event_status_id\": \"28\", \"result_sub_code\": \"Aggregate\", \"winning_margin\": \"3-2\", "
                + "\"participants\": [{\"name\": \"A\", \"value\": \"2\"}, {\"name\": \"B\", \"value\": \"1\"}]}", Sublist.class));
        // The postponed result bound next has empty scores, so nothing from the first result may
        // remain.
        row.bindData(1, new Gson().fromJson("{\"event_status_id\": \"213\", "
                + "\"participants\": [{\"name\": \"C\", \"value\": \"\"}, {\"name\": \"D\", \"value\": \"\"}]}", Sublist.class));
        assertEquals("", text(row.itemView, R.id.tv_score_one));
        assertEquals("", text(row.itemView, R.id.tv_score_two));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_aggreate).getVisibility());
    }
}
