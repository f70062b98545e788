package com.cynera.ndtv.cricket.schedule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.schedule.ScheduleManager;

import java.util.Arrays;
import java.util.List;

/**
 * The schedule's filter screen: "All matches" and the kinds of filter (month, team, match type,
 * series). The host opens the list of the kind picked; the lists are subclasses of this screen.
 */
public class ScheduleFilterFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public interface OnFilterItemClickListener {
        void onFilterItemClicked(int position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedule_filter_layout, container, false);
        ListView list = view.findViewById(R.id.filter_list);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, getFilterItems()));
        list.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof ToolbarListener) {
            ((ToolbarListener) getActivity()).setToolbarTitle(getString(R.string.filter_by));
        }
        if (getActivity() instanceof OnFilterPageLoadListener) {
            ((OnFilterPageLoadListener) getActivity()).onFilterPageLoad();
        }
    }

    /** The section whose matches are filtered. */
    protected int getSectionPosition() {
        return getArguments() != null && getArguments().containsKey("section_position")
                ? getArguments().getInt("section_position") : ScheduleManager.getInstance().getSectionPosition();
    }

    /** The rows shown, in order. */
    protected List<String> getFilterItems() {
        return Arrays.asList(getResources().getStringArray(R.array.schedule_filter_options));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((OnFilterItemClickListener) getActivity()).onFilterItemClicked(position);
    }

    /** Tells the host a filter was picked, so that it goes back to the schedule. */
    protected void onFilterChosen() {
        ((OnFilterListItemClickListener) getActivity()).onFilterListItemClicked();
    }
}
