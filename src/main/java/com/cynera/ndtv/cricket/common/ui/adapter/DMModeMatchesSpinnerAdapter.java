/*
 * Shows each MatchItem in a spinner as "A vs B" with short team names, using one layout for the
 * closed spinner and another for dropdown rows. Both getView and getDropDownView go through
 * rowview. rowview reuses a recycled row through a tag-held holder and rebuilds only the title
 * text.
 */
package com.cynera.ndtv.cricket.common.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;

import java.text.MessageFormat;
import java.util.List;

public class DMModeMatchesSpinnerAdapter extends ArrayAdapter<MatchItem> {
    LayoutInflater inflater;
    private boolean mRemoveDropDownArrow;
    private final Activity mContext;

    public DMModeMatchesSpinnerAdapter(Activity context, int layoutId, int intViewResourceId, List<MatchItem> list) {
        super(context, layoutId, intViewResourceId, list);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position, true);
    }

    /**
     * Each match needs at least two participants. A team's short name comes from
     * ContentConfigManager's series team details when found, else from the participant's own
     * short_name.
     */
    private View rowview(View convertView, int position, boolean isSpinnerDropMenu) {
        View rowView;
        viewHolder holder;
        MatchItem matchItem = getItem(position);
        if (convertView == null) {
            holder = new viewHolder();
            // The inflater is fetched again for every newly created row and stored in the shared
            // field.
            this.inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
            if (!isSpinnerDropMenu) {
                rowView = this.inflater.inflate(R.layout.spinner_item_match_heading_text_view, null, false);
            } else {
                rowView = this.inflater.inflate(R.layout.spinner_item_match_heading_text_view_dropdown, null, false);
            }
            holder.txtTitle = (TextView) rowView.findViewById(R.id.title_tv);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            holder = (viewHolder) convertView.getTag();
        }
        CricketContentItem.TeamItem teamOne = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, String.valueOf(matchItem.participants.get(0).id));
        CricketContentItem.TeamItem teamTwo = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, String.valueOf(matchItem.participants.get(1).id));
        // For example, teams IND and AUS give "IND vs AUS".
        String matchTitle = MessageFormat.format("{0} vs {1}", teamOne != null ? teamOne.shortName : matchItem.participants.get(0).short_name, teamTwo != null ? teamTwo.shortName : matchItem.participants.get(1).short_name);
        SpannableString span = new SpannableString(matchTitle);
        // Shrink the " vs" separator between the team names
        int index_range_startindex = matchTitle.indexOf(" vs");
        // In "IND vs AUS" the index is 3, so characters 3 to 6 (" vs") render at 70% size; only
        // the first occurrence is shrunk.
        span.setSpan(new RelativeSizeSpan(0.7f), index_range_startindex, index_range_startindex + 3, 0);
        holder.txtTitle.setText(span);
        return rowView;
    }

    private class viewHolder {
        TextView txtTitle;
    }
}
