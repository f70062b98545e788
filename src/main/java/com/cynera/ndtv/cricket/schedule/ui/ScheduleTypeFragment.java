/*
 * Lists the match formats stored for the section. A tap records the format of that row as the
 * schedule's match-type filter and hands control back to the host.
 */
package com.cynera.ndtv.cricket.schedule.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cynera.ndtv.cricket.schedule.ScheduleManager;
import com.cynera.ndtv.cricket.schedule.dto.MatchTypeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The match formats of the section's matches; picking one shows the matches of that format.
 */
public class ScheduleTypeFragment extends ScheduleFilterFragment {

    @Override
    protected List<String> getFilterItems() {
        List<String> items = new ArrayList<>();
        for (MatchTypeDTO type : ScheduleManager.getInstance().getMatchTypeList(getSectionPosition())) {
            // Shows the format text as it was stored. MatchTypeDTO equality ignores case, but this
            // text is not changed.
            items.add(type.matchType);
        }
        return items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScheduleManager manager = ScheduleManager.getInstance();
        // The stored value keeps its original case, and the row position indexes the same
        // section's list.
        manager.setMatchType(manager.getMatchTypeList(getSectionPosition()).get(position).matchType);
        manager.setMatchTypeSelected(true);
        onFilterChosen();
    }
}
