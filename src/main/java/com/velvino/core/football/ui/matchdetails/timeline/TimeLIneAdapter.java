/*
 * Shows a match's event list as a RecyclerView timeline with three row kinds: substitutions,
 * penalty shoot-out misses and saves, and a general row for goals, cards and period banners.
 * getItemViewType picks the kind from each event's id. onCreateViewHolder inflates the layout for
 * that kind, and onBindViewHolder casts the holder back by the same kind before calling its
 * onBind. The inner holders read the adapter's shared list and the two team ids to decide which
 * side of the line an event sits on. filterList swaps the contents in place and lets DiffUtil send
 * the matching change notifications.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.football.footballutils.FootballConstants;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.List;

public class TimeLIneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds returned by getItemViewType and matched in both switches; the three values must
     * stay distinct or a holder would be cast to the wrong class.
     */
    public static final int VIEW_SUBSTITUTE_TYPE = 0;
    private static final int VIEW_SCORE_TYPE = 1;
    private static final int VIEW_SHOOT_OUT_MISS_SAVE  = 2;
    /**
     * The caller's list object itself is stored, not a copy, so filterList's clear and addAll also
     * change the list the caller passed in.
     */
    private List<Event> mEventList;
    /**
     * Substitution rows put an event on the left when its team id equals teamIdA; any other id
     * goes right.
     */
    private int teamIdA;
    /**
     * Score and shoot-out rows put an event on the right only when its team id equals teamIdB;
     * every other id, including unknown ones, goes left.
     */
    private int teamIdB;

    public TimeLIneAdapter(List<Event> mEventList, int teamIdA, int teamIdB) {
        this.mEventList = mEventList;
        this.teamIdA = teamIdA;
        this.teamIdB = teamIdB;
    }

    /**
     * The diff must be calculated before the clear, because the callback gets the same list object
     * that is then emptied and refilled. Dispatching after the list is updated keeps the item
     * count the RecyclerView sees consistent with the notifications.
     */
    public void filterList(List<Event> filteredList) {
        final EventsDiffUtils diffCallback = new EventsDiffUtils(this.mEventList, filteredList);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        this.mEventList.clear();
        this.mEventList.addAll(filteredList);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Returns the live backing list; changes made through it reach the adapter without any notify
     * call.
     */
    public List<Event> getFilteredList() {
        return mEventList;
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Example: SUBSTITUTE gives 0; SHOOT_OUT_SAVE or SHOOT_OUT_MISS gives 2; any other id,
     * including SHOOT_OUT_GOAL, cards and period events, gives 1 and is drawn by
     * TimeLineViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (mEventList.get(position).getEventId()==FootballConstants.eventId.SUBSTITUTE) {
            return VIEW_SUBSTITUTE_TYPE;
        }else if(mEventList.get(position).getEventId()==FootballConstants.eventId.SHOOT_OUT_SAVE || mEventList.get(position).getEventId()==FootballConstants.eventId.SHOOT_OUT_MISS){
            return VIEW_SHOOT_OUT_MISS_SAVE;
        }
        else {
            return VIEW_SCORE_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the position rather than read from the holder. It
        // matches the holder's class only while the item at this position has the same event id it
        // had when the holder was created.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case VIEW_SUBSTITUTE_TYPE:
                TimeLineSubstituteViewHolder timeLineSubstituteViewHolder = (TimeLineSubstituteViewHolder) holder;
                timeLineSubstituteViewHolder.onBind(mEventList.get(position), position);
                break;
            case VIEW_SHOOT_OUT_MISS_SAVE:
                ShootOutViewHolder shootOutViewHolder = (ShootOutViewHolder) holder;
                shootOutViewHolder.onBind(mEventList.get(position), position);
                break;

            case VIEW_SCORE_TYPE:
                TimeLineViewHolder timeLineViewHolder = (TimeLineViewHolder) holder;
                timeLineViewHolder.onBind(mEventList.get(position), position);
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0, 1 or 2, so one case always assigns a holder here.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_SUBSTITUTE_TYPE:
                // Inflated with attachToRoot false because the RecyclerView attaches item views
                // itself; the parent is passed only so layout params resolve.
                viewHolder = new TimeLineSubstituteViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_football_substitue_player_layout, parent, false), viewType);
                break;
            case VIEW_SCORE_TYPE:
                viewHolder = new TimeLineViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_timeline_right_view, parent, false), viewType);
                break;

            case VIEW_SHOOT_OUT_MISS_SAVE:
                viewHolder = new ShootOutViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_football_shootout_layout, parent, false));
                break;

        }


        return viewHolder;
    }

    /**
     * One layout holds both a banner (startEndLayout) and a two-sided event row (timelineLayout);
     * each bind shows one and hides the other.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeMarker;
        public RobotoRegularTextView timeValue;
        public TextView playerAText;
        public TextView playerBText;
        public ImageView firstIcon;
        public ImageView secondIcon;
        public RelativeLayout firstPlayerLayout;
        public RelativeLayout secondPlayerLayout;
        public TextView startEndMatchText;
        public LinearLayout startEndLayout;
        public LinearLayout timelineLayout;

        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            timeMarker = itemView.findViewById(R.id.time_marker);
            firstPlayerLayout = itemView.findViewById(R.id.ll_first_player);
            secondPlayerLayout = itemView.findViewById(R.id.ll_second_player);
            timeValue = itemView.findViewById(R.id.time_value);
            playerAText = itemView.findViewById(R.id.tv_player_a);
            playerBText = itemView.findViewById(R.id.tv_player_b);
            firstIcon = itemView.findViewById(R.id.icon_first);
            secondIcon = itemView.findViewById(R.id.icon_second);
            timelineLayout = itemView.findViewById(R.id.ll_timeline_view);
            startEndLayout = itemView.findViewById(R.id.ll_start_end_layout);
            startEndMatchText = itemView.findViewById(R.id.tv_start_end_match);

        }

        /**
         * Holders are recycled, so both player sides are hidden and the marker reset before any
         * branch runs; without this a side shown for an earlier event could stay visible. The
         * checks run top to bottom and the first match wins.
         */
        public void onBind(Event mEvent, int position) {

            firstPlayerLayout.setVisibility(View.INVISIBLE);
            secondPlayerLayout.setVisibility(View.INVISIBLE);
            timeMarker.hideLeftRight(false);
            // Banner cases compare raw status and event numbers. Status 5 alone gives HALF TIME
            // whatever the event id; the other banners also need a particular event id, such as
            // status 6 with event 11.
            if (mEvent.getStatusId() == 1 && mEvent.getEventId() == 1) {
                startEndMatchText.setText("KICK OFF");
                timeMarker.setLeftLine(false);
                timeMarker.hideLeftRight(true);
                startEndLayout.setVisibility(View.VISIBLE);
                timelineLayout.setVisibility(View.GONE);
            } else if (mEvent.getStatusId() == 5) {
                startEndMatchText.setText("HALF TIME");
                timeMarker.setLeftLine(false);
                timeMarker.hideLeftRight(true);
                startEndLayout.setVisibility(View.VISIBLE);
                timelineLayout.setVisibility(View.GONE);
            } else if (mEvent.getStatusId() == 3 && mEvent.getEventId() == 1) {
                startEndMatchText.setText("EXTRA TIME 1ST HALF");
                timeMarker.setLeftLine(false);
                timeMarker.hideLeftRight(true);
                startEndLayout.setVisibility(View.VISIBLE);
                timelineLayout.setVisibility(View.GONE);
            } else if (mEvent.getStatusId() == 4 && mEvent.getEventId() == 1) {
                startEndMatchText.setText("EXTRA TIME 2ND HALF");
                timeMarker.setLeftLine(false);
                timeMarker.hideLeftRight(true);
                startEndLayout.setVisibility(View.VISIBLE);
                timelineLayout.setVisibility(View.GONE);
            } else if (mEvent.getStatusId() == 6 && mEvent.getEventId() == 11) {
                startEndMatchText.setText("FULL TIME");
                timeMarker.setLeftLine(false);
                timeMarker.hideLeftRight(true);
                startEndLayout.setVisibility(View.VISIBLE);
                timelineLayout.setVisibility(View.GONE);
            } else if (mEvent.getStatusId() == 8 && mEvent.getEventId() == FootballConstants.eventId.FULL_TIME) {
                // The banner text depends on the minute. Example: minute 90 gives FULL TIME.
                // Minute 45, 91 or 120 gives MATCH COMPLETED, because the test is 45 < minutes <=
                // 90.
                if(mEvent.getTime().getMinutes()>45 && mEvent.getTime().getMinutes()<= 90) {
                    startEndMatchText.setText("FULL TIME");
                }else{
                    startEndMatchText.setText("MATCH COMPLETED");
                }
                timeMarker.setLeftLine(false);
                timeMarker.hideLeftRight(true);
                startEndLayout.setVisibility(View.VISIBLE);
                timelineLayout.setVisibility(View.GONE);
            } else {
                // Not a banner, so this is an event row. Only the event ids listed below fill it;
                // any other id leaves both player sides hidden from the reset above.
                timelineLayout.setVisibility(View.VISIBLE);
                startEndLayout.setVisibility(View.GONE);
                if (mEvent.getEventId() == FootballConstants.eventId.OWN_GOAL || mEvent.getEventId() == FootballConstants.eventId.GOAL || mEvent.getEventId() == FootballConstants.eventId.YELLOW_CARD || mEvent.getEventId() == FootballConstants.eventId.SECOND_YELLOW_CARD || mEvent.getEventId() == FootballConstants.eventId.GOAL_PENALTY || mEvent.getEventId() == FootballConstants.eventId.RED_CARD || mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_GOAL || mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_MISS || mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_SAVE  )  {
                    // Clears any background left from a card row, so a recycled holder does not
                    // show a yellow or red tint behind a ball icon.
                    firstIcon.setBackgroundResource(0);
                    secondIcon.setBackgroundResource(0);
                    // Own goals, normal and penalty goals, and shoot-out goals all share the ball
                    // icon; their name suffix below tells them apart.
                    if (mEvent.getEventId() == FootballConstants.eventId.OWN_GOAL || mEvent.getEventId() == FootballConstants.eventId.GOAL || mEvent.getEventId() == FootballConstants.eventId.GOAL_PENALTY || mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_GOAL) {
                        //firstIcon

                        firstIcon.setImageResource(R.drawable.ic_soccer);
                        //secondIcon
                        secondIcon.setImageResource(R.drawable.ic_soccer);
                    }else if(mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_MISS) {
                        firstIcon.setImageResource(R.drawable.ic_panelty_shoot_with_cross);
                        secondIcon.setImageResource(R.drawable.ic_panelty_shoot_with_cross);
                    }else if(mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_SAVE) {
                        firstIcon.setImageResource(R.drawable.ic_panelty_shoot_with_cross);
                        secondIcon.setImageResource(R.drawable.ic_panelty_shoot_with_cross);
                    }else {
                        // Both card kinds use one drawable, and the colour comes from the view
                        // background: yellow for YELLOW_CARD, red for SECOND_YELLOW_CARD and
                        // RED_CARD.
                        firstIcon.setImageResource(R.drawable.ic_red_yellow_card);
                        secondIcon.setImageResource(R.drawable.ic_red_yellow_card);
                        if (mEvent.getEventId() == FootballConstants.eventId.YELLOW_CARD) {
                            firstIcon.setBackgroundColor(ContextCompat.getColor(firstIcon.getContext(), R.color.yello_card));
                            secondIcon.setBackgroundColor(ContextCompat.getColor(secondIcon.getContext(), R.color.yello_card));
                        } else if (mEvent.getEventId() == FootballConstants.eventId.SECOND_YELLOW_CARD || mEvent.getEventId() == FootballConstants.eventId.RED_CARD) {
                            firstIcon.setBackgroundColor(ContextCompat.getColor(firstIcon.getContext(), R.color.red_card));
                            secondIcon.setBackgroundColor(ContextCompat.getColor(secondIcon.getContext(), R.color.red_card));
                        }
                    }
                    timeMarker.hideLeftRight(true);
                    // Both icons are set on every pass, but only the layout on the chosen side is
                    // made visible, so only one icon shows.
                    if (mEvent.getTeamId() == teamIdB) {
                        //set player name secondPlayerLayout

                        timeMarker.setLeftLine(false);
                        secondPlayerLayout.setVisibility(View.VISIBLE);
                        firstPlayerLayout.setVisibility(View.INVISIBLE);
                        // Name text is written only when an offensive player exists. If the
                        // display name is null or empty, TextUtils.isEmpty catches it and a single
                        // space is shown with no suffix. Example: a penalty goal with display name
                        // "Name" becomes "Name  (PEN)".
                        if (mEvent.getOffensivePlayer() != null) {

                            if (mEvent.getEventId() == FootballConstants.eventId.OWN_GOAL) {
                                playerBText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (O.G.)" : " ");
                            } else if (mEvent.getEventId() == FootballConstants.eventId.GOAL_PENALTY) {
                                playerBText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (PEN)" : " ");
                            }
                            else if (mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_SAVE) {
                                playerBText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (Saved)" : " ");
                            }
                            else if (mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_MISS) {
                                playerBText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (Missed)" : " ");
                            }else {
                                playerBText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() : " ");
                            }

                        }
                    } else {
                        //set player name to firstPlayerLayout
                        timeMarker.setLeftLine(true);
                        // The left branch repeats the suffix rules of the right branch for
                        // playerAText. An edit to one side's labels has to be made on the other
                        // side too, or the two sides will disagree.
                        secondPlayerLayout.setVisibility(View.INVISIBLE);
                        firstPlayerLayout.setVisibility(View.VISIBLE);
                        timeMarker.setLeftLine(true);
                        if (mEvent.getOffensivePlayer() != null) {
                            if (mEvent.getEventId() == FootballConstants.eventId.OWN_GOAL) {
                                playerAText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (O.G.)" : " ");
                            } else if (mEvent.getEventId() == FootballConstants.eventId.GOAL_PENALTY) {
                                playerAText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (PEN)" : " ");
                            }
                            else if(mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_MISS) {
                                playerAText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (Missed)" : " ");
                            }
                            else if(mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_SAVE) {
                                playerAText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (Saved)" : " ");
                            }
                            else {
                                playerAText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() : " ");
                            }

                        }
                    }

                    // Shoot-out misses and saves are routed to ShootOutViewHolder, so in practice
                    // only SHOOT_OUT_GOAL reaches the "PSO" label here.
                    if (mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_GOAL || mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_MISS || mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_SAVE  ) {
                        timeValue.setText("PSO");
                    } else {
                        if (mEvent.getTime().getAdditionalMinutes() != 0) {
                            // Example: minutes 45 with additionalMinutes 2 gives "45'+2'". Minutes
                            // 30 with 0 added minutes goes to the else branch and gives "30'".
                            timeValue.setText(String.valueOf(mEvent.getTime().getMinutes()) + "\'+" + String.valueOf(mEvent.getTime().getAdditionalMinutes()) + "\'");
                        } else {
                            timeValue.setText(String.valueOf(mEvent.getTime().getMinutes()) + "\'");
                        }
                    }


                }
            }
        }
    }

    /**
     * Draws a substitution row with separate in and out names for each team. Unlike the other
     * holders, it picks the side by comparing with teamIdA.
     */
    public class TimeLineSubstituteViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeMarker;
        public TextView timeValue, playerInAText, playerOutAText, playerInBText, playerOutBText;
        public ImageView iconInA, iconOutA, iconInB, iconOutB;
        public LinearLayout teamALayout;
        public LinearLayout teamBLayout;

        public TimeLineSubstituteViewHolder(View itemView, int viewType) {
            super(itemView);
            playerInAText = itemView.findViewById(R.id.tv_player_in_a);
            playerOutAText = itemView.findViewById(R.id.tv_player_out_a);
            playerInBText = itemView.findViewById(R.id.tv_player_in_b);
            playerOutBText = itemView.findViewById(R.id.tv_player_out_b);
            timeValue = itemView.findViewById(R.id.time_value);
            teamALayout = itemView.findViewById(R.id.team_a);
            teamBLayout = itemView.findViewById(R.id.team_b);
            iconInA = itemView.findViewById(R.id.icon_in_a);
            iconOutA = itemView.findViewById(R.id.icon_out_a);
            iconInB = itemView.findViewById(R.id.icon_in_b);
            iconOutB = itemView.findViewById(R.id.icon_out_b);
            timeMarker = itemView.findViewById(R.id.time_marker);
        }

        public void onBind(Event mEvent, int position) {
            // Only the texts on the visible side are written, so the hidden side can keep names
            // from an earlier bind without showing them.
            if (mEvent.getTeamId() == teamIdA) {
                teamALayout.setVisibility(View.VISIBLE);
                teamBLayout.setVisibility(View.INVISIBLE);
                timeMarker.setLeftLine(true);
                // When the substitution is null, the name texts are not rewritten for this event;
                // the side and time are still set.
                if (mEvent.getSubstitution() != null) {
                    playerInAText.setText(mEvent.getSubstitution().getPlayerIn().getPlayer_name());
                    playerOutAText.setText(mEvent.getSubstitution().getPlayer_out().getPlayer_name());
                }
            } else {
                teamBLayout.setVisibility(View.VISIBLE);
                teamALayout.setVisibility(View.INVISIBLE);
                timeMarker.setLeftLine(false);
                if (mEvent.getSubstitution() != null) {
                    playerInBText.setText(mEvent.getSubstitution().getPlayerIn().getPlayer_name());
                    playerOutBText.setText(mEvent.getSubstitution().getPlayer_out().getPlayer_name());
                }
            }

            // Same minute format as the score row. Example: minutes 90 with 4 added gives
            // "90'+4'".
            if (mEvent.getTime().getAdditionalMinutes() != 0) {
                timeValue.setText(String.valueOf(mEvent.getTime().getMinutes()) + "\'+" + String.valueOf(mEvent.getTime().getAdditionalMinutes()) + "\'");
            } else {
                timeValue.setText(String.valueOf(mEvent.getTime().getMinutes()) + "\'");
            }
        }
    }
    /**
     * Used only for SHOOT_OUT_SAVE and SHOOT_OUT_MISS events. It reads the same view ids as the
     * score row but has no banner handling.
     */
    public class ShootOutViewHolder extends RecyclerView.ViewHolder {
        public TimelineView timeMarker;
        public RobotoRegularTextView timeValue;
        public TextView playerAText;
        public TextView playerBText;
        public ImageView firstIcon;
        public ImageView secondIcon;
        public RelativeLayout firstPlayerLayout;
        public RelativeLayout secondPlayerLayout;

        public ShootOutViewHolder(View itemView) {
            super(itemView);
            timeMarker = itemView.findViewById(R.id.time_marker);
            firstPlayerLayout = itemView.findViewById(R.id.ll_first_player);
            secondPlayerLayout = itemView.findViewById(R.id.ll_second_player);
            timeValue = itemView.findViewById(R.id.time_value);
            playerAText = itemView.findViewById(R.id.tv_player_a);
            playerBText = itemView.findViewById(R.id.tv_player_b);
            firstIcon = itemView.findViewById(R.id.icon_first);
            secondIcon = itemView.findViewById(R.id.icon_second);
            LinearLayout timelineLayout = itemView.findViewById(R.id.ll_timeline_view);
            LinearLayout startEndLayout = itemView.findViewById(R.id.ll_start_end_layout);
            TextView startEndMatchText = itemView.findViewById(R.id.tv_start_end_match);

        }

        /**
         * Visibility of both sides is set on every bind, so a recycled holder never shows two
         * sides. Only the save and miss ids get a name, which matches the only ids getItemViewType
         * sends here.
         */
        public void onBind(Event mEvent, int position) {

            timeMarker.hideLeftRight(true);
            // As in TimeLineViewHolder, only teamIdB goes right; any other team id goes left.
            if (mEvent.getTeamId() == teamIdB) {
                //set player name secondPlayerLayout

                timeMarker.setLeftLine(false);
                secondPlayerLayout.setVisibility(View.VISIBLE);
                firstPlayerLayout.setVisibility(View.INVISIBLE);
                if (mEvent.getOffensivePlayer() != null) {
                    if (mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_SAVE) {
                        // Example: a saved kick by "Name" shows "Name  (Saved)". An empty or null
                        // name shows a single space.
                        playerBText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (Saved)" : " ");
                    }else if (mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_MISS) {
                        playerBText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (Missed)" : " ");
                    }

                }
            } else {

                timeMarker.setLeftLine(true);
                secondPlayerLayout.setVisibility(View.INVISIBLE);
                firstPlayerLayout.setVisibility(View.VISIBLE);
                timeMarker.setLeftLine(true);
                if (mEvent.getOffensivePlayer() != null) {
                    if (mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_MISS) {
                        playerAText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (Missed)" : " ");
                    }else if (mEvent.getEventId() == FootballConstants.eventId.SHOOT_OUT_SAVE) {
                        playerAText.setText(!TextUtils.isEmpty(mEvent.getOffensivePlayer().getDisplayName()) ? mEvent.getOffensivePlayer().getDisplayName() + "  (Saved)" : " ");
                    }

                }
            }
            // Shoot-out rows always show "PSO" instead of a minute, whatever the event's time
            // holds.
            timeValue.setText("PSO");

        }
    }
}
