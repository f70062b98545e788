/*
 * Shows one innings in a RecyclerView by borrowing the row views of ScorecardExpandableAdapter
 * instead of inflating its own. updateData stores the rows, match and innings, and rebuilds that
 * expandable adapter from the label rows' titles. The constructor calls updateData, so this state
 * exists before any bind. Each bind maps its row to a group and child position of the expandable
 * adapter.
 */
package com.velvino.core.cricket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.cricket.dto.BaseDataClass;
import com.velvino.core.cricket.dto.BatsmenDTO;
import com.velvino.core.cricket.dto.BowlersDTO;
import com.velvino.core.cricket.dto.FallofWicketsDTO;
import com.velvino.core.cricket.dto.InningsDTO;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.cricket.utils.CricketUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One innings of the scorecard as a flat list. Each row is drawn by the scorecard's group/child
 * views (ScorecardExpandableAdapter): labels 1, 200, 400 and 500 are the batsmen, bowler, fall of
 * wickets and ad headers, the innings row is its summary; the header row (600) names the match.
 */
public class MatchScorecardAdapter extends RecyclerView.Adapter<MatchScorecardAdapter.RowHolder> {

    private final Activity mActivity;
    private List<BaseDataClass> mRows;
    private MatchItemModel mMatch;
    private InningsDTO mInnings;
    /**
     * Rebuilt on every updateData, so its groups always match the current rows and innings.
     */
    private ScorecardExpandableAdapter mRowViews;

    public MatchScorecardAdapter(Activity activity, List<BaseDataClass> rows, MatchesScoreCard scoreCard,
                                 MatchItemModel match, InningsDTO innings) {
        mActivity = activity;
        updateData(rows, scoreCard, match, innings);
    }

    public void updateData(List<BaseDataClass> rows, MatchesScoreCard scoreCard, MatchItemModel match, InningsDTO innings) {
        mRows = rows;
        mMatch = match;
        mInnings = innings;
        // Rows made with BaseDataClass's no-argument constructor have a null title and are
        // skipped, so only label rows become headers, in list order.
        List<String> headers = new ArrayList<>();
        for (BaseDataClass row : rows) {
            if (row.getTitle() != null) {
                headers.add(row.getTitle());
            }
        }
        mRowViews = new ScorecardExpandableAdapter(mActivity, headers, innings, scoreCard, match);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mRows == null ? 0 : mRows.size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one view type and this empty shell; the real row view is built anew on
        // each bind.
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        FrameLayout container = (FrameLayout) holder.itemView;
        // A recycled holder still holds its last row's view, which must go before the new one is
        // added.
        container.removeAllViews();
        View row = rowView(mRows.get(position), container);
        if (row != null) {
            container.addView(row);
        }
    }

    /**
     * Type checks on the data classes come before the view-type switch. A child position is the
     * row's index in the matching innings list: for example, the third entry of mInnings.Batsmen
     * gives getChildView(0, 2, ...).
     */
    private View rowView(BaseDataClass row, ViewGroup parent) {
        if (row instanceof BatsmenDTO) {
            return mRowViews.getChildView(0, mInnings.Batsmen.indexOf(row), false, null, parent);
        } else if (row instanceof InningsDTO) {
            return mRowViews.getChildView(1, 0, false, null, parent);
        } else if (row instanceof BowlersDTO) {
            return mRowViews.getChildView(2, mInnings.Bowlers.indexOf(row), false, null, parent);
        } else if (row instanceof FallofWicketsDTO) {
            return mRowViews.getChildView(3, mInnings.FallofWickets.indexOf(row), false, null, parent);
        }
        // Label rows map view type to group: 1 to 0, 200 to 2, 400 to 3, 500 to 4. Any other type,
        // such as 600, becomes the match header.
        switch (row.getViewType()) {
            case 1:
                return mRowViews.getGroupView(0, true, null, parent);
            case 200:
                return mRowViews.getGroupView(2, true, null, parent);
            case 400:
                return mRowViews.getGroupView(3, true, null, parent);
            case 500:
                return mRowViews.getGroupView(4, true, null, parent);
            default:
                TextView header = new TextView(parent.getContext());
                // getMatchDetailString gives null with fewer than two participants, which leaves
                // this header without text.
                header.setText(CricketUtils.getMatchDetailString(mMatch));
                return header;
        }
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View itemView) {
            super(itemView);
        }
    }
}
