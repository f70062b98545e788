/*
 * Turns a list of cricket commentary entries into RecyclerView rows. Each row is either a ball
 * entry or a non-ball entry. A ball entry shows a runs or wicket badge, the over, a "BOWLER TO
 * BATSMAN" line and the commentary text. A non-ball entry shows a quote icon and the text. When an
 * entry carries an over summary and the filter flag is off, three two-column summary rows are
 * inflated into the row's summary container. Player IDs are turned into names through the
 * MatchesManager singleton. The list, team name and flag are set once in the constructor and read
 * on every bind and count.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.CommentaryDTO;

import java.text.MessageFormat;
import java.util.ArrayList;

public class CommentaryAdapter extends RecyclerView.Adapter<CommentaryAdapter.CommentaryViewHolder>
{
    /**
     * Held by reference, not copied; a null list is treated as empty by getItemCount.
     */
    private ArrayList<CommentaryDTO> mDataSource = null;
    private LayoutInflater          mInflater = null;
    /**
     * Put in front of the score in the first summary row.
     */
    private String                  mTeamName = null;
    /**
     * When true, over summaries are hidden even for entries that carry one.
     */
    private boolean                 mFilterIndicator = false;

    public CommentaryAdapter(Context context, int fragCode, ArrayList<CommentaryDTO> dataSource, String teamName,
            boolean filterIndicator)
    {
        mDataSource = dataSource;
        mTeamName = teamName;
        mFilterIndicator = filterIndicator;
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mInflater = ((Activity) context).getLayoutInflater();
    }

    /**
     * Adds exactly three rows to the container. The first row is the over header with the team
     * score. The second pairs the first batsman with the first bowler, and the third pairs the
     * second batsman with the second bowler. A missing player leaves that side as an empty string,
     * but the row is still added.
     */
    private void setUpSummaryView(LinearLayout val, CommentaryDTO.OverSummary summary)
    {
       StringBuilder text = new StringBuilder();
       String summary_str = CricketApplication.getAppContext().getString(R.string.label_eoo);

       // For over 12 with 9 runs this gives the eoo label, then " 12 (9 ", then the runs label and
       // ")".
       text.append(summary_str).append(" ").append(summary.over).append(" (").append(summary.runs).append(" ")
               .append(CricketApplication.getAppContext().getString(R.string.label_runs)).append(")");

       StringBuilder summaryStr = new StringBuilder();
       summaryStr.append(mTeamName).append(" ").append(summary.score);

       val.addView(getChildSummaryView(text.toString(), summaryStr.toString()));

        // A fresh builder so the header text does not leak into the batsman row.
        text = new StringBuilder();
        if (summary.batsmenList != null && summary.batsmenList.size() > 0)
        {
           text.append(MatchesManager.getInstance().getplayerNameByID(summary.batsmenList.get(0).batsmanID))
                   .append(" ").append(summary.batsmenList.get(0).runs);

           // The asterisk marks the striker, e.g. "Name 34* (20b 3X4 1X6)" for 34 runs off 20
           // balls with three fours and one six.
           if (summary.batsmenList.get(0).isOnStrike)
               text.append("*");

           text.append(" (").append(summary.batsmenList.get(0).balls).append("b ")
               .append(summary.batsmenList.get(0).fours).append("X4 ")
               .append(summary.batsmenList.get(0).sixes)
               .append("X6)");
        }

        StringBuilder bowlerText = new StringBuilder();
        if (summary.bowlerList != null && summary.bowlerList.size() > 0)
        {
            // Bowler figures read overs-maidens-runs-wickets, e.g. "Name 4-0-28-2".
            bowlerText.append(MatchesManager.getInstance().getplayerNameByID(summary.bowlerList.get(0).bowlerId))
              .append(" ").append(summary.bowlerList.get(0).overs).append("-")
              .append(summary.bowlerList.get(0).maidens).append("-")
              .append(summary.bowlerList.get(0).runs).append("-")
              .append(summary.bowlerList.get(0).wickets);
        }

       val.addView(getChildSummaryView(text.toString(), bowlerText.toString()));
       text = new StringBuilder();

        // Needs a size above 1 because index 1 is read; a one-batsman summary leaves this side
        // blank.
        if (summary.batsmenList != null && summary.batsmenList.size() > 1)
        {
            text.append(MatchesManager.getInstance().getplayerNameByID(summary.batsmenList.get(1).batsmanID))
                    .append(" ").append(summary.batsmenList.get(1).runs);

            if (summary.batsmenList.get(1).isOnStrike)
                text.append("*");

            text.append(" (").append(summary.batsmenList.get(1).balls).append("b ")
                    .append(summary.batsmenList.get(1).fours).append("X4 ")
                    .append(summary.batsmenList.get(1).sixes)
                    .append("X6)");
        }

        bowlerText = new StringBuilder();
        if (summary.bowlerList != null && summary.bowlerList.size() > 1)
        {
            bowlerText.append(MatchesManager.getInstance().getplayerNameByID(summary.bowlerList.get(1).bowlerId))
              .append(" ").append(summary.bowlerList.get(1).overs).append("-")
              .append(summary.bowlerList.get(1).maidens).append("-")
              .append(summary.bowlerList.get(1).runs).append("-")
              .append(summary.bowlerList.get(1).wickets);
        }

        val.addView(getChildSummaryView(text.toString(), bowlerText.toString()));
    }

    private View getChildSummaryView(String info, String summary)
    {
        // Inflated with no parent, so the layout params on the root of the item XML are ignored;
        // the caller attaches the view with addView.
        View v = mInflater.inflate(R.layout.over_summary_item, null, false);

        TextView infoText = v.findViewById(R.id.summary_info_left);
        infoText.setText(info);

        TextView summaryText = v.findViewById(R.id.summary_info_right);
        summaryText.setText(summary);

        return v;
    }


    @Override
    public CommentaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commentary_row_layout, parent, false);
        return new CommentaryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CommentaryViewHolder holder, int position)
    {
        CommentaryDTO theItem = mDataSource.get(position);

        // Holders are recycled, so old summary rows must be removed first or they would build up
        // on each bind. The else branch hides rows left over from an earlier item.
        if (theItem.summary != null && !mFilterIndicator)
        {
            holder.mSummaryView.removeAllViews();
            holder.mSummaryView.setVisibility(View.VISIBLE);
            setUpSummaryView(holder.mSummaryView, theItem.summary);
        }
        else
            holder.mSummaryView.setVisibility(View.GONE);

        if(theItem.Isball)
        {
            String bowlertoBatsmannameText = "";
            String bowlername="";
            String batsmanname="";

            // An empty ID skips the lookup and leaves the name as "", so the line reads " TO
            // BATSMAN".
            if(!"".equalsIgnoreCase(theItem.Bowler))
                bowlername=MatchesManager.getInstance().getplayerNameByID(theItem.Bowler);
            if(!"".equalsIgnoreCase(theItem.Batsman))
                batsmanname=MatchesManager.getInstance().getplayerNameByID(theItem.Batsman);

            if(theItem.Iswicket)
            {
                holder.runsScoredTV.setBackgroundResource(R.drawable.icn_wiket_bg);
                holder.runsScoredTV.setText("W");
            }
            else
            {
                holder.runsScoredTV.setBackgroundResource(R.drawable.circle_bg1);
                // Only a wicket shows "W". Otherwise, a detail containing "wd", "nb", "lb" or the
                // letter "b" is appended to the runs, e.g. Runs "1" with Detail "lb" shows "1lb".
                // Any other detail shows the runs alone.
                if (TextUtils.isEmpty(theItem.Detail))
                    holder.runsScoredTV.setText(theItem.Runs);
                else if (theItem.Detail.contains("wd") || theItem.Detail.contains("nb")
                        || theItem.Detail.contains("lb") || theItem.Detail.contains("b"))
                    holder.runsScoredTV.setText(theItem.Runs + theItem.Detail);

                else
                    holder.runsScoredTV.setText(theItem.Runs);
            }

            holder.oversTV.setText(theItem.Over);
            holder.bowlerTOTV.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            // MessageFormat fills {0} with the bowler and {1} with the batsman, both upper-cased,
            // e.g. "SMITH TO JONES".
            bowlertoBatsmannameText = "{0} TO {1}";
            holder.bowlerTOTV.setText(MessageFormat.format(bowlertoBatsmannameText, bowlername.toUpperCase(), batsmanname.toUpperCase()));
            holder.commentaryTV.setText(theItem.Commentary);
            ((View) holder.runsScoredTV.getParent()).setVisibility(View.VISIBLE);
            holder.bowlerTOTV.setVisibility(View.VISIBLE);
            // Both branches set the visibility of the badge container, the bowler line and the
            // quote icon, so a recycled holder keeps no state from an item of the other kind.
            holder.quoteIconIV.setVisibility(View.GONE);
        }
        else
        {
            ((View) holder.runsScoredTV.getParent()).setVisibility(View.GONE);
            holder.bowlerTOTV.setVisibility(View.GONE);
            holder.quoteIconIV.setVisibility(View.VISIBLE);
            holder.commentaryTV.setText(theItem.Commentary);
        }
    }

    @Override
    public int getItemCount()
    {
        return (mDataSource == null) ? 0 : mDataSource.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not call
     * findViewById again.
     */
    public static class CommentaryViewHolder extends RecyclerView.ViewHolder
    {
        TextView     runsScoredTV;
        TextView     oversTV;
        TextView     bowlerTOTV;
        TextView     commentaryTV;
        LinearLayout mSummaryView;
        ImageView    quoteIconIV;

        public CommentaryViewHolder(View v)
        {
            super(v);
            mSummaryView = v.findViewById(R.id.oversummary_view);
            runsScoredTV = v.findViewById(R.id.runs_score_tv);
            oversTV = v.findViewById(R.id.overs_tv);
            bowlerTOTV = v.findViewById(R.id.bowl_to_tv);
            commentaryTV = v.findViewById(R.id.commentary_tv);
            quoteIconIV = v.findViewById(R.id.quote_icon);
        }
    }

}
