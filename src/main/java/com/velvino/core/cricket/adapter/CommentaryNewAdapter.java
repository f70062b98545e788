/*
 * Shows a cricket match's commentary as a scrolling list, with one row per commentary entry. A row
 * is either a ball entry, with a runs badge, the over, a "bowler to batsman" line and the text, or
 * a plain text entry with a quote icon and no ball details. When an entry carries an over summary
 * and the list is not filtered, an end-of-over block is built and placed at the top of that row.
 * Player IDs in both kinds of data are turned into names through the score card object. updateData
 * swaps in new entries and a new score card, then rebinds every row.
 */
package com.velvino.core.cricket.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.cricket.dto.CommentaryDTO;
import com.velvino.core.cricket.dto.MatchesScoreCard;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentaryNewAdapter extends RecyclerView.Adapter<CommentaryNewAdapter.CommentaryViewHolder> {
    private LayoutInflater mInflater;
    /**
     * When true, over summaries are hidden even for entries that carry one.
     */
    private boolean mFilterIndicator;
    /**
     * Kept by reference: updateData clears and refills this same list object, so the caller's list
     * changes with it.
     */
    private List<CommentaryDTO> mCommentaryList;
    private String mTeamName;
    private MatchesScoreCard mMatchScoreCard;
    private final Context mContext;


    /**
     * The context must be an Activity, because the inflater is taken from it by a cast that throws
     * ClassCastException for any other context.
     */
    public CommentaryNewAdapter(Context context, List<CommentaryDTO> commentaryList, String teamName, boolean filterIndicator, MatchesScoreCard matchesScoreCard) {
        mCommentaryList = commentaryList;
        mTeamName = teamName;
        mFilterIndicator = filterIndicator;
        mMatchScoreCard = matchesScoreCard;
        mInflater = ((Activity) context).getLayoutInflater();
        mContext = context;

    }

    /**
     * Finds each child view of commentary_row_layout once, so that binding a recycled row needs no
     * further lookups.
     */
    public static class CommentaryViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout overSummaryView;
        public TextView runsScoreText,oversText,bowlToText,commentaryText;
        public RelativeLayout quoteIconLayout;


        public CommentaryViewHolder(@NonNull  View itemView) {
            super(itemView);
            overSummaryView = (LinearLayout)itemView.findViewById(R.id.oversummary_view);
            runsScoreText = (TextView) itemView.findViewById(R.id.runs_score_tv);
            oversText = (TextView) itemView.findViewById(R.id.overs_tv);
            bowlToText = (TextView) itemView.findViewById(R.id.bowl_to_tv);
            commentaryText = (TextView)itemView.findViewById(R.id.commentary_tv);
            quoteIconLayout = (RelativeLayout)itemView.findViewById(R.id.ll_quote_icon);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                quoteIconLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null); //Use software rendering on API 26+
            }
        }
    }

    /**
     * Inflates one over_summary_item, fills it from the summary and appends it to linearLayout.
     * The caller must empty the layout first, or blocks pile up in recycled rows. The left text
     * reads as the bold end-of-over label, then the over and the runs; for example, over "12" with
     * runs "8" gives "<label> 12 | 8 runs". All strings are parsed as HTML.
     */
    public void addOverSummary(LinearLayout linearLayout, CommentaryDTO.OverSummary summary) {
        String RunStr =  "<b>" + mContext.getString(R.string.eoo)+"</b>";
        String Overs = summary.over;
        String Runs = summary.runs;
        StringBuilder batsmanPart = null;
        StringBuilder bowlerPart = null;
        View view  = mInflater.inflate(R.layout.over_summary_item,null,false);
        TextView overSummaryInfoleft = (TextView) view.findViewById(R.id.summary_info_left);
        overSummaryInfoleft.setText(Html.fromHtml(RunStr+" "+Overs+ " | "+Runs+" runs"));
        String totalRunsStr = "<b>"+mContext.getString(R.string.label_total_run)+"</b> " + summary.score;
        TextView totalRuns = (TextView) view.findViewById(R.id.tv_total_run);
        totalRuns.setText(Html.fromHtml(totalRunsStr));
        ArrayList<CommentaryDTO.Batsman> batsmenList = summary.batsmenList;
        batsmanPart = new StringBuilder();
        // The first batsman is shown only if the list is non-empty; otherwise tv_batsman1 keeps
        // whatever the layout holds. An asterisk marks the striker, so a batsman on 34 runs who is
        // on strike shows as "<name> 34*".
        if(batsmenList!=null&&batsmenList.size()>0){
            batsmanPart.append("" + mMatchScoreCard.getplayerNameByID(summary.batsmenList.get(0).batsmanID));
            batsmanPart.append(" " + summary.batsmenList.get(0).runs);
            if(summary.batsmenList.get(0).isOnStrike)
                batsmanPart.append("*");
            TextView batsman1 = (TextView) view.findViewById(R.id.tv_batsman1);
            batsman1.setText(Html.fromHtml(batsmanPart.toString()));
        }

        ArrayList<CommentaryDTO.Bowler> bowlerList = summary.bowlerList;
        bowlerPart = new StringBuilder();
        // Bowler figures are written as overs-maidens-runs-wickets, so 4 overs, 0 maidens, 28 runs
        // and 2 wickets read "<name> 4-0-28-2".
        if(bowlerList!=null&&bowlerList.size()>0){
            bowlerPart.append("" + mMatchScoreCard.getplayerNameByID(summary.bowlerList.get(0).bowlerId));
            bowlerPart.append(" " + summary.bowlerList.get(0).overs + "-");
            bowlerPart.append(summary.bowlerList.get(0).maidens + "-");
            bowlerPart.append(summary.bowlerList.get(0).runs + "-");
            bowlerPart.append(summary.bowlerList.get(0).wickets);

            TextView bowler1 = (TextView) view.findViewById(R.id.tv_bowler1);
            bowler1.setText(Html.fromHtml(bowlerPart.toString()));
        }
        // A fresh builder is needed here, or the second batsman's text would start with the first
        // batsman's.
        batsmanPart = new StringBuilder();
        batsmenList = summary.batsmenList;
        // Only the first two entries of each list are shown; a size of at least 2 is needed to
        // read index 1.
        if(batsmenList !=null && batsmenList.size()>1){
            batsmanPart.append(""+mMatchScoreCard.getplayerNameByID(summary.batsmenList.get(1).batsmanID));
            batsmanPart.append(" "+summary.batsmenList.get(1).runs);
            if(summary.batsmenList.get(1).isOnStrike)
                batsmanPart.append("*");
            TextView batsman2 = (TextView) view.findViewById(R.id.tv_batsman2);
            batsman2.setText(Html.fromHtml(batsmanPart.toString()));
        }

        bowlerPart = new StringBuilder();
        bowlerList = summary.bowlerList;
        if(bowlerList!=null&&bowlerList.size()>1){
            bowlerPart.append(""+mMatchScoreCard.getplayerNameByID(summary.bowlerList.get(1).bowlerId));
            bowlerPart.append(" " + summary.bowlerList.get(1).overs+"-") ;
            bowlerPart.append(summary.bowlerList.get(1).maidens+"-");
            bowlerPart.append(summary.bowlerList.get(1).runs+"-");
            bowlerPart.append(summary.bowlerList.get(1).wickets);
            TextView bowler2 = (TextView) view.findViewById(R.id.tv_bowler2);
            bowler2.setText(Html.fromHtml(bowlerPart.toString()));
        }
        linearLayout.addView(view);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return mCommentaryList == null ? 0 : mCommentaryList.size();
    }

    /**
     * Update data and refresh the list
     *
     * @param commentaries goes the commentary list
     * @param matchesScoreCard  goes the matchesScoreCard object
     * @param isFilteredData whether the list holds filtered data
     */
    public void updateData(ArrayList<CommentaryDTO> commentaries, MatchesScoreCard matchesScoreCard, boolean isFilteredData) {

        // If the adapter was built with a null list, the new entries are dropped, but the filter
        // flag and the score card are still replaced.
        mFilterIndicator = isFilteredData;
        if (null != mCommentaryList) {
            mCommentaryList.clear();
            mCommentaryList.addAll(commentaries);
        }
        mMatchScoreCard = matchesScoreCard;
        // Every row is rebound, so summaries and names are rebuilt against the new score card.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentaryViewHolder holder, int position) {
        CommentaryDTO commentaryItem = mCommentaryList.get(position);
        String runsScore = null;

        /*
        if the overSummary is not null and mFilterIndicator is false(To not add overSummery to view when it is in filteredData)
        add the overSummary View to the linear layout and set the visibility to VISIBLE
         */
        if (commentaryItem.summary != null && !mFilterIndicator) {
            // Rows are recycled, so old summary views must be removed before a new one is added.
            holder.overSummaryView.removeAllViews();
            holder.overSummaryView.setVisibility(View.VISIBLE);
            addOverSummary(holder.overSummaryView, commentaryItem.summary);
        } else {
            // Hiding the container in the else branch stops a recycled row from still showing a
            // previous entry's summary.
            holder.overSummaryView.setVisibility(View.GONE);
        }
        String bowler, batsman, bolwerPlayerId, battingPlayerId;
        if (commentaryItem.Isball) {
            batsman = "";
            bowler = "";
            bolwerPlayerId = commentaryItem.Bowler;
            // An empty ID leaves that side of the "to" line blank. "".equalsIgnoreCase(null) is
            // false, so a null ID is still passed to the lookup.
            if (!"".equalsIgnoreCase(bolwerPlayerId)) {
                bowler = mMatchScoreCard.getplayerNameByID(commentaryItem.Bowler);
            }
            battingPlayerId = commentaryItem.Batsman;

            if (!"".equalsIgnoreCase(battingPlayerId)) {
                batsman = mMatchScoreCard.getplayerNameByID(commentaryItem.Batsman);
            }
            Resources res = mContext.getResources();
            // On API 23 and later, the bullet is replaced by a mutate()d copy, so its color filter
            // does not spread to other drawables that share the same state. On older versions, the
            // filter is set on the drawable returned by getDrawable.
            Drawable bulletDrawable = res.getDrawable(R.drawable.bullet_whiite);
            bulletDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.native_story_text), PorterDuff.Mode.MULTIPLY));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                bulletDrawable = ContextCompat.getDrawable(mContext, R.drawable.bullet_whiite).mutate();
                bulletDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.selected_commentary_filter,null), PorterDuff.Mode.MULTIPLY));
            } else {
                bulletDrawable.setColorFilter(new PorterDuffColorFilter(res.getColor(R.color.selected_commentary_filter), PorterDuff.Mode.MULTIPLY));
            }
            // check if the wicket has been fallen or not
            if (commentaryItem.Iswicket) {
                holder.runsScoreText.setBackground(bulletDrawable);
                runsScore = "W";
                holder.runsScoreText.setText(runsScore);
            } else {
                holder.runsScoreText.setBackground(bulletDrawable);
                // A Detail that contains "wd", "nb", "lb" or "b" is appended to the runs; because
                // of the "b" check, any Detail holding that letter qualifies. For example, Runs
                // "1" with Detail "wd" shows "1wd", while a null or empty Detail shows only "1".
                if (TextUtils.isEmpty(commentaryItem.Detail)) {
                    runsScore = commentaryItem.Runs;
                } else if (commentaryItem.Detail.contains("wd") || commentaryItem.Detail.contains("nb") || commentaryItem.Detail.contains("lb") || commentaryItem.Detail.contains("b")) {
                    runsScore = (commentaryItem.Runs + commentaryItem.Detail);
                } else {
                    runsScore = commentaryItem.Runs;
                }
                holder.runsScoreText.setText(runsScore);
            }
            holder.oversText.setText(commentaryItem.Over);
            // This gives, for example, "<bowler> to <batsman>"; a blank name leaves that side
            // empty.
            holder.bowlToText.setText(MessageFormat.format("{0} to {1}", bowler, batsman));

            //Set the commentary text
            holder.commentaryText.setText(commentaryItem.Commentary);
            ((View) holder.runsScoreText.getParent()).setVisibility(View.VISIBLE);
            // Visibility is set in both branches, because a recycled holder may last have shown
            // the other kind of entry.
            holder.bowlToText.setVisibility(View.VISIBLE);
            holder.quoteIconLayout.setVisibility(View.GONE);
        } else {
            ((View) holder.runsScoreText.getParent()).setVisibility(View.GONE);
            holder.bowlToText.setVisibility(View.GONE);
            holder.quoteIconLayout.setVisibility(View.VISIBLE);
            // Trimming needs a non-null Commentary in plain text entries, whereas the ball branch
            // passes the text to setText unchanged.
            holder.commentaryText.setText(commentaryItem.Commentary.trim());
        }
    }

    @NonNull
    @Override
    public CommentaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, with
        // attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commentary_row_layout, parent, false);
        return new CommentaryViewHolder(view);
    }

}
