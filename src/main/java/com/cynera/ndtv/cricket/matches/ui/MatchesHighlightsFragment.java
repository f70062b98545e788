/*
 * Lists the highlight notes of one innings, taken from the scorecard data MatchesManager already
 * holds; no request is made here. The spinner gets one label per innings. The stored choice in
 * MatchesManager picks the starting innings, falling back to the last one, and each later pick is
 * written back. Picking an innings swaps the ListView's adapter for that innings' highlightsArray.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.HighlightsNotesDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Highlights tab of a match: the scorecard's notes of one innings, chosen in a spinner. The choice
 * is kept in MatchesManager; the latest innings shows until the user picks one.
 */
public class MatchesHighlightsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    private Spinner mInningsSpinner;
    private ListView mHighlightsList;
    private TextView mEmptyView;
    private List<HighlightsNotesDTO> mHighlights;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.highlights_fragment_layout, container, false);
        mInningsSpinner = view.findViewById(R.id.innings_spinner);
        mHighlightsList = view.findViewById(R.id.highlights_lv);
        mEmptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        mHighlights = MatchesManager.getInstance().getHighlightsList();
        // Null means the scorecard gave no notes, so the spinner is hidden and only the empty
        // message shows.
        if (mHighlights == null) {
            mInningsSpinner.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        List<String> innings = new ArrayList<>();
        for (HighlightsNotesDTO notes : mHighlights) {
            // Labels follow the list's order, so spinner position i always maps to
            // mHighlights.get(i).
            innings.add(Utility.getAppendedStringWithNumbersForOvers(String.valueOf(notes.inningID)) + " "
                    + getString(R.string.label_inning));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, innings);
        adapter.setDropDownViewResource(R.layout.custom_spinner_layout);
        mInningsSpinner.setAdapter(adapter);
        int selected = MatchesManager.getInstance().getUserSelectedHighlighDayNowIf();
        // A stored index is used only if it fits the current list; otherwise the last innings is
        // chosen. For example, with three innings a stored 1 selects position 1, while a stored -1
        // or 5 selects position 2. Passing false sets the position without animating.
        mInningsSpinner.setSelection(selected >= 0 && selected < innings.size() ? selected : innings.size() - 1, false);
        // The first innings' notes are shown directly rather than waiting for a selection
        // callback.
        showHighlights(mInningsSpinner.getSelectedItemPosition());
        mInningsSpinner.setOnItemSelectedListener(this);
    }

    private void showHighlights(int position) {
        mHighlightsList.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.highlight_row_layout,
                mHighlights.get(position).highlightsArray));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The choice is stored in the manager, which outlives this fragment, so the tab reopens on
        // the same innings.
        MatchesManager.getInstance().setUserSelectedHighlighDayNow(position);
        showHighlights(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
