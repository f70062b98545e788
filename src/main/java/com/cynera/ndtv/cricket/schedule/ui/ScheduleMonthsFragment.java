/*
 * Lists the months stored for the section, turning each "month/year" value into a month name and
 * year. A tap records that month as the schedule's month filter and hands control back to the
 * host.
 */
package com.cynera.ndtv.cricket.schedule.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.schedule.ScheduleManager;
import com.cynera.ndtv.cricket.schedule.dto.ScheduleMonthDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The months of the section's matches, as "Mar 2024"; picking one shows that month's matches.
 */
public class ScheduleMonthsFragment extends ScheduleFilterFragment {

    @Override
    protected List<String> getFilterItems() {
        List<String> items = new ArrayList<>();
        for (ScheduleMonthDTO month : ScheduleManager.getInstance().getMonthList(getSectionPosition())) {
            String[] parts = month.date.split("/");
            // For example, "3/2024" splits into "3" and "2024", and 3 - 1 = 2 selects index 2 of
            // MONTHS_ARRAY.
            items.add(TimeUtility.MONTHS_ARRAY[Integer.parseInt(parts[0]) - 1] + " " + parts[1]);
        }
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScheduleManager manager = ScheduleManager.getInstance();
        // Row positions match list indexes because both come from getMonthList for the same
        // section. The raw "month/year" string is stored, not the label shown.
        manager.setMonthDetail(manager.getMonthList(getSectionPosition()).get(position).date);
        manager.setMontheSelected(true);
        onFilterChosen();
    }
}
