/*
 * Binds a live match row on top of the names that MatchViewHolders already sets. It fills both
 * scores and a clock text from getMatchTime. The pin control is visible only when the config
 * switch and the match's own pin flag are both "1". A tap on the row reports the match to the
 * click listener, and a tap on the pin asks that same listener to pin it, both tagged
 * "Live_match".
 */
package com.velvino.core.football.ui.home.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.home.pojo.Sublist;

/**
 * Row of a match in play: both scores, the match clock or period, and the pin control when both
 * the config (custom API 111) and the feed allow pinning.
 */
public class LiveViewHolder extends MatchViewHolders {
    private final TextView tvScoreFirst, tvScoreSecond, tvTime;
    private final View pinContainer;
    private final String pinStatus;

    public LiveViewHolder(View itemView) {
        super(itemView);
        tvScoreFirst = itemView.findViewById(R.id.tv_score_one);
        tvScoreSecond = itemView.findViewById(R.id.tv_score_two);
        tvTime = itemView.findViewById(R.id.tv_time);
        pinContainer = itemView.findViewById(R.id.rl_pin_container);
        // The config switch is read once, when the holder is built, so a later config change
        // affects only newly created rows; when the config has no entry, "0" keeps the pin hidden.
        pinStatus = ConfigManager.getInstance().getCustomApiObj(FootballConstants.customApi.SHOW_PIN_WIDGET) != null ? ConfigManager.getInstance().getCustomApiObj(FootballConstants.customApi.SHOW_PIN_WIDGET).getStatus() : "0";
        itemView.setOnClickListener(v -> {
            // mSublist is set by bindData, so taps before the first bind, or when no listener is
            // set, are ignored.
            if (getClickListener() != null && mSublist != null) {
                getClickListener().onItemClicked(mSublist, "Live_match");
            }
        });
        pinContainer.setOnClickListener(v -> {
            if (getClickListener() != null && mSublist != null) {
                getClickListener().onMatchPinned(mSublist, "Live_match");
            }
        });
    }

    /**
     * The clock of a live match: HT (status 25), FT (26, 28), "Match Abandoned" (27), PSO (211),
     * else the sub-status as minutes ("45" gives "45'", "90+2'" stays).
     */
    public static String getMatchTime(String statusId, String subStatus) {
        // The status is trimmed first, so " 26 " still gives "FT"; a null status becomes "" and
        // falls to the sub-status branch.
        switch (TextUtils.isEmpty(statusId) ? "" : statusId.trim()) {
            case "25":
                return "HT";
            case "26":
            case "28":
                return "FT";
            case "27":
                return "Match Abandoned";
            case "211":
                return "PSO";
            default:
                if (TextUtils.isEmpty(subStatus)) {
                    return "";
                }
                // The apostrophe is added only when absent, so a feed value that already carries
                // one is not doubled.
                return subStatus.contains("'") ? subStatus : subStatus + "'";
        }
    }

    @Override
    public void bindData(int position, Sublist sublist) {
        super.bindData(position, sublist);
        // Scores are set only when there are at least two participants; an empty value shows as
        // "0", so values "" and "2" display 0 and 2.
        if (sublist.getParticipants() != null && sublist.getParticipants().size() > 1) {
            tvScoreFirst.setText(TextUtils.isEmpty(sublist.getParticipants().get(0).getValue()) ? "0" : sublist.getParticipants().get(0).getValue());
            tvScoreSecond.setText(TextUtils.isEmpty(sublist.getParticipants().get(1).getValue()) ? "0" : sublist.getParticipants().get(1).getValue());
        }
        tvTime.setText(getMatchTime(sublist.getEventStatusId(), sublist.getEventSubStatus()));
        // Both flags must be exactly "1"; INVISIBLE rather than GONE keeps the row's layout the
        // same whether or not the pin is shown.
        boolean pinnable = "1".equals(pinStatus) && "1".equals(sublist.getPinStatus());
        pinContainer.setVisibility(pinnable ? View.VISIBLE : View.INVISIBLE);
    }
}
