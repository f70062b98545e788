/*
 * Lists the series names stored for the section. A tap records the series id of that row as the
 * schedule's series filter and hands control back to the host.
 */
package com.cynera.ndtv.cricket.schedule.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cynera.ndtv.cricket.schedule.ScheduleManager;
import com.cynera.ndtv.cricket.schedule.dto.SeriesDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The series of the section's matches; picking one shows that series' matches.
 */
public class ScheduleSeriesFragment extends ScheduleFilterFragment {

    @Override
    protected List<String> getFilterItems() {
        List<String> items = new ArrayList<>();
        for (SeriesDTO series : ScheduleManager.getInstance().getSeriesList(getSectionPosition())) {
            items.add(series.seriesName);
        }
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScheduleManager manager = ScheduleManager.getInstance();
        // Row positions map to list indexes because getFilterItems built the rows in list order
        // from the same section's list.
        manager.setSeriesId(manager.getSeriesList(getSectionPosition()).get(position).seriesId);
        manager.setSeriesSelected(true);
        onFilterChosen();
    }
}
