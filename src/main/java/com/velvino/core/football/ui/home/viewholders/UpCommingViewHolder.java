/*
 * Binds a row for an upcoming match: it shows either a postponed or abandoned notice or the
 * formatted start date and time. The pin control shows only when both the app config and the bound
 * item enable pinning. The config flag is read once per holder in the constructor, while the item
 * flag is read again on every bind. Row clicks and pin clicks forward the bound item to the same
 * listener with the tag "upcoming_match", through onItemClicked and onMatchPinned in turn.
 */
package com.velvino.core.football.ui.home.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.footballutils.FootballUtils;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.home.pojo.Sublist;

public class UpCommingViewHolder extends MatchViewHolders {
    public RelativeLayout pinContainer;
    public TextView startTimeView,startDateView;
    private String pinStatus;
    private String pinStatusInFeed;
    public UpCommingViewHolder(View itemView) {
        super(itemView);
        startTimeView = itemView.findViewById(R.id.tv_start_time);
        startDateView = itemView.findViewById(R.id.tv_start_date);

        // Falls back to "0", which keeps the pin hidden, when the config has no entry for
        // SHOW_PIN_WIDGET; getCustomApiObj is called twice on the path that finds one.
        pinStatus = ConfigManager.getInstance().getCustomApiObj(FootballConstants.customApi.SHOW_PIN_WIDGET) != null ? ConfigManager.getInstance().getCustomApiObj(FootballConstants.customApi.SHOW_PIN_WIDGET).getStatus() : "0";

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getClickListener() != null && mSublist != null) {
                    ((OnRecyclerObjectClickListener) getClickListener()).onItemClicked(mSublist, "upcoming_match");
                }
            }
        });
        pinContainer = (RelativeLayout) itemView.findViewById(R.id.rl_pin_container);

        pinContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getClickListener() != null && mSublist != null) {
                    ((OnRecyclerObjectClickListener) getClickListener()).onMatchPinned(mSublist, "upcoming_match");
                }
            }
        });
    }

    @Override
    public void bindData(int position, Sublist sublist) {
        super.bindData(position, sublist);
        // Ids 213 and 27 replace the time with a status text and blank the date. Any other id
        // shows the formatted start date and time, as does an empty id.
        // parseInt is unguarded here, so the id must be numeric.
        if(!TextUtils.isEmpty(sublist.getEventStatusId())){
            if (Integer.parseInt(sublist.getEventStatusId()) == FootballConstants.EVENT_STATUS_ID.MATCH_POSTPONED) {
                startTimeView.setText("Match postponed");
                // The date is cleared because a recycled holder may still show an earlier match's
                // date.
                startDateView.setText("");
            } else if (Integer.parseInt(sublist.getEventStatusId()) == FootballConstants.EVENT_STATUS_ID.MATCH_ABONDONED) {
                startTimeView.setText("Match Abandoned");
                startDateView.setText("");
            }else {
                startDateView.setText(FootballUtils.getDateInStringFormat(sublist.getStartDate(), "date"));
                startTimeView.setText(FootballUtils.getDateInStringFormat(sublist.getStartDate(), "type"));
            }
        } else {
            startDateView.setText(FootballUtils.getDateInStringFormat(sublist.getStartDate(), "date"));
            startTimeView.setText(FootballUtils.getDateInStringFormat(sublist.getStartDate(), "type"));
        }
        if(!TextUtils.isEmpty(sublist.getPinStatus())){
            pinStatusInFeed = sublist.getPinStatus();
        }
        else {
            // A missing pin status counts as "0", so the container stays hidden.
            pinStatusInFeed = "0";
        }

        // Both flags must equal "1", ignoring case; any other value, such as "true", hides the
        // pin.
        if(pinStatus.equalsIgnoreCase("1") && pinStatusInFeed.equalsIgnoreCase("1")){
            pinContainer.setVisibility(View.VISIBLE);
        }
        else {
            // INVISIBLE, unlike GONE, keeps the container's space in the row layout.
            pinContainer.setVisibility(View.INVISIBLE);
        }

    }
}
