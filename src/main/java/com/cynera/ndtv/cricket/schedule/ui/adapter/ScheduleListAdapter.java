/*
 * Binds a list of MatchItem rows into a RecyclerView with two row kinds. An item whose event_state
 * equals "taboola" gets a TaboolaBottomVH that shows its ad when bound. Every other item, a null
 * one included, gets a MatchHolder filled with teams, series and date/venue text. getItemViewType
 * picks the kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder branches
 * on the holder class rather than on the type constant. The adapter keeps a reference to the
 * caller's list, so changes to that list show after a notify call; clear swaps in a fresh empty
 * list and leaves the caller's list untouched.
 */
package com.cynera.ndtv.cricket.schedule.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.common.ui.adapter.vh.TaboolaBottomVH;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;

import java.util.ArrayList;

/**
 * The schedule rows: the two teams, the series and the dates and venue of each match. An item whose
 * event_state is "taboola" is the Taboola unit below the list.
 */
public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder; these are
     * the only two produced.
     */
    private static final int TYPE_MATCH = 0;
    private static final int TYPE_TABOOLA = 1;

    private final Activity mActivity;
    private ArrayList<MatchItem> mMatches;

    public ScheduleListAdapter(Activity activity, ArrayList<MatchItem> matches) {
        mActivity = activity;
        mMatches = matches;
    }

    @Override
    public int getItemViewType(int position) {
        MatchItem item = mMatches.get(position);
        // A null item falls to TYPE_MATCH, so onBindViewHolder has to cope with a null match,
        // which it does by writing empty strings.
        return item != null && "taboola".equals(item.event_state) ? TYPE_TABOOLA : TYPE_MATCH;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (viewType == TYPE_TABOOLA) {
            return new TaboolaBottomVH(inflater.inflate(R.layout.layout_item_taboola, parent, false));
        }
        return new MatchHolder(inflater.inflate(R.layout.schedule_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder class works because onCreateViewHolder builds a TaboolaBottomVH
        // only for TYPE_TABOOLA.
        if (holder instanceof TaboolaBottomVH) {
            ((TaboolaBottomVH) holder).showTaboolaAd();
            return;
        }
        MatchItem match = mMatches.get(position);
        MatchHolder row = (MatchHolder) holder;
        // With fewer than two participants no "A vs B" line can be built, so the event name is
        // shown instead. For example, a match with one listed participant shows its event_name.
        if (match == null || match.participants == null || match.participants.size() < 2) {
            row.teams.setText(match == null ? "" : match.event_name);
        } else {
            row.teams.setText(match.participants.get(0).name + " vs " + match.participants.get(1).name);
        }
        row.series.setText(match == null ? "" : getSeriesName(match));
        row.dateVenue.setText(match == null ? "" : getDateAndVenue(match));
    }

    /**
     * Prefers the first series name from the content config for match.series_id. With no config
     * entry, or an empty series list, it falls back to the series_name carried on the match.
     */
    private static String getSeriesName(MatchItem match) {
        CricketContentItem series = ContentConfigManager.getInstance().getSeriesDetailById(match.series_id);
        if (series != null && series.series != null && !series.series.isEmpty()) {
            return series.series.get(0).name;
        }
        return match.series_name;
    }

    /**
     * Joins the date range and the venue with ", " when both are present, so dates "10-14 Mar" and
     * venue "Lord's" give "10-14 Mar, Lord's". An empty venue returns the dates alone, which may
     * themselves be empty; empty dates return the venue alone.
     */
    private static String getDateAndVenue(MatchItem match) {
        String dates = match.getMatchesDateRangeString();
        if (TextUtils.isEmpty(match.venue_name)) {
            return dates;
        }
        return TextUtils.isEmpty(dates) ? match.venue_name : dates + ", " + match.venue_name;
    }

    @Override
    public int getItemCount() {
        return mMatches.size();
    }

    /** Lets go of the rows; the list they came from is left as it is. */
    public void clear() {
        // After the swap getItemCount returns 0, so notifyDataSetChanged makes the RecyclerView
        // drop every row.
        mMatches = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Holds the three text views of schedule_list_item, looked up once per holder so that binding
     * doesn't search the view tree again.
     */
    static class MatchHolder extends RecyclerView.ViewHolder {
        final TextView teams;
        final TextView series;
        final TextView dateVenue;

        MatchHolder(View view) {
            super(view);
            teams = view.findViewById(R.id.tv_schedule_teams);
            series = view.findViewById(R.id.tv_schedule_series);
            dateVenue = view.findViewById(R.id.tv_schedule_date_venue);
        }
    }
}
