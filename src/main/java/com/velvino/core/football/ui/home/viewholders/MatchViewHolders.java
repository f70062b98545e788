/*
 * Base for the live, recent and upcoming match rows. bindData stores the match for the subclasses'
 * click handlers and fills the series name and both sides' names, blanking any missing value.
 * Subclasses call super.bindData first and then add their own fields.
 */
package com.velvino.core.football.ui.home.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.genericadapter.GenericViewHolder;
import com.velvino.core.football.ui.home.pojo.Participant;
import com.velvino.core.football.ui.home.pojo.Sublist;

/**
 * Base of the match rows: keeps the bound match and shows the series and both sides' names
 * (participants 0 and 1).
 */
public class MatchViewHolders extends GenericViewHolder<Sublist, OnRecyclerObjectClickListener<Sublist>> {

    /**
     * Public so that subclass click handlers can report the match that is bound now; it is null
     * until the first bind.
     */
    public Sublist mSublist;
    public TextView mTvPlayerFirst, mTvPlayerSecond, mTvSeriesName;

    public MatchViewHolders(View itemView) {
        super(itemView);
        mTvPlayerFirst = itemView.findViewById(R.id.tv_player_one);
        mTvPlayerSecond = itemView.findViewById(R.id.tv_player_two);
        mTvSeriesName = itemView.findViewById(R.id.tv_series_name);
    }

    @Override
    public void bindData(int position, Sublist sublist) {
        mSublist = sublist;
        mTvSeriesName.setText(TextUtils.isEmpty(sublist.getSeriesName()) ? "" : sublist.getSeriesName());
        mTvPlayerFirst.setText(nameOf(sublist, 0));
        mTvPlayerSecond.setText(nameOf(sublist, 1));
    }

    private static String nameOf(Sublist sublist, int index) {
        // A missing participant list, or one that is too short, gives "" rather than failing; one
        // participant leaves the second name blank, and this also clears a recycled row.
        if (sublist.getParticipants() == null || sublist.getParticipants().size() <= index) {
            return "";
        }
        Participant participant = sublist.getParticipants().get(index);
        return TextUtils.isEmpty(participant.getName()) ? "" : participant.getName();
    }
}
