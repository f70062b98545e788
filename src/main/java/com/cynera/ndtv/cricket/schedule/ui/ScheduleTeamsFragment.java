/*
 * Lists the team names stored for the section. A tap records the team id of that row as the
 * schedule's team filter and hands control back to the host.
 */
package com.cynera.ndtv.cricket.schedule.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cynera.ndtv.cricket.schedule.ScheduleManager;
import com.cynera.ndtv.cricket.schedule.dto.ScheduleTeamDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The teams of the section's matches; picking one shows that team's matches.
 */
public class ScheduleTeamsFragment extends ScheduleFilterFragment {

    @Override
    protected List<String> getFilterItems() {
        List<String> items = new ArrayList<>();
        for (ScheduleTeamDTO team : ScheduleManager.getInstance().getTeamsList(getSectionPosition())) {
            items.add(team.mTeamName);
        }
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScheduleManager manager = ScheduleManager.getInstance();
        // Row positions map to list indexes because getFilterItems built the rows in list order
        // from the same section's list.
        manager.setTeamId(manager.getTeamsList(getSectionPosition()).get(position).mTeamId);
        manager.setTeamSelected(true);
        onFilterChosen();
    }
}
