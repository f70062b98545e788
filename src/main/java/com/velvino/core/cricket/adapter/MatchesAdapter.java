/*
 * Binds a list of cricket matches into a RecyclerView, using one of three row kinds chosen from
 * each match's event_state: live, recent or upcoming. getItemViewType maps the state to a view
 * type. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder passes
 * the match to that holder's bindData. The holders share static helpers: formatScore and
 * formatOvers add "Ov" to overs in score text, and getFlagUrl fills a configured URL template with
 * the team's flag or id. Each holder reports a tap to the shared MatchesPresenter with its row
 * position, and updateList refills the list given to the constructor.
 */
package com.velvino.core.cricket.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Represents an adapter class for List of {@link MatchItemModel}
 */
public class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ApplicationConstants.Constants {

    /**
     * Compared, ignoring case, with MatchItemModel.event_state in getItemViewType. Any other
     * state, including null, falls through to the upcoming row.
     */
    private static final String TAG_IS_LIVE_MATCH = "L";
    private static final String TAG_IS_RECENT_MATCH = "R";
    /**
     * Compared, ignoring case, with event_format to decide whether the live row shows its day and
     * session line.
     */
    private static final String TEST_STRING = "test";

    /**
     * Holds the views of a live-match row and fills them from one MatchItemModel. It bolds the
     * team whose now flag is set, and a tap reports the position to the presenter with type 0.
     */
    public static class LiveMatchesViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        public MatchesPresenter presenter;
        // Now Matches View
        public TextView matchSubTitleLiveTV;
        public TextView teamAScoreLiveTV;
        public TextView teamBScoreLiveTV;
        public TextView teamAShortnameLiveTV;
        public TextView teamBShortnameLiveTV;
        public ImageView teamAFlagIVLive;
        public ImageView teamBFlagIVLive;
        public TextView matchEquationMessageLiveTV;
        public TextView matchTitleLiveTV;
        public TextView matchSessionWithDay;
        /**
         * Taken from the item view and used as the Glide context for loading both flag images.
         */
        public Context context;

        public LiveMatchesViewHolder(@NonNull View itemView,MatchesPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
            rootView = itemView;
            this.context = itemView.getContext();
            matchSubTitleLiveTV = itemView.findViewById(R.id.tv_series_name);
            matchTitleLiveTV = itemView.findViewById(R.id.title_tv);
            teamAFlagIVLive = itemView.findViewById(R.id.iv_player_one);
            teamBFlagIVLive = itemView.findViewById(R.id.iv_player_two);
            teamAScoreLiveTV = itemView.findViewById(R.id.tv_score_one);
            teamBScoreLiveTV = itemView.findViewById(R.id.tv_score_two);
            teamAShortnameLiveTV = itemView.findViewById(R.id.tv_player_one);
            teamBShortnameLiveTV = itemView.findViewById(R.id.tv_player_two);
            matchEquationMessageLiveTV = itemView.findViewById(R.id.tv_status);
            matchSessionWithDay = itemView.findViewById(R.id.tv_match_period);
        }

        /**
         * Sorts the participants in place by their natural order, so the first two entries after
         * sorting become team A and team B. The list needs at least two entries, or get(1) throws.
         * The sort changes the model's own list, so every later reader of it sees the sorted
         * order.
         */
        public void bindData(MatchItemModel matchItemModel, final int position) {
            Collections.sort(matchItemModel.participants);
            PlayingTeamsModel team1 = matchItemModel.participants.get(0);
            PlayingTeamsModel team2 = matchItemModel.participants.get(1);

            /* Setting the description and hierarchy description for the NOW Matches*/
            if (team1 != null) {
                // A team with now set gets its short name wrapped in bold markup, which
                // Html.fromHtml turns into styled text.
                if (team1.now) {
                    teamAShortnameLiveTV.setText(Html.fromHtml("<b>" + team1.short_name + "</b>"));
                } else {
                    teamAShortnameLiveTV.setText(team1.short_name);
                }
            }
            if (team2 != null) {
                if (team2.now) {
                    teamBShortnameLiveTV.setText(Html.fromHtml("<b>" + team2.short_name + "</b>"));
                } else {
                    teamBShortnameLiveTV.setText(team2.short_name);
                }
            }

            /* Setting the logo, status, score for the NOW match */
            matchTitleLiveTV.setText(matchItemModel.series_name);
            // Builds the subtitle as "event: teamA VS teamB, venue, date range" from the model
            // fields and its date range string.
            String matchStadium = matchItemModel.event_name + ": " + team1.name + " VS " + team2.name + ", "
                    + matchItemModel.venue_name + ", " + matchItemModel.getMatchesDateRangeString();
            matchSubTitleLiveTV.setText(matchStadium);
            // The score is bolded only for the team batting now and only when its value is
            // non-empty. formatScore returns null for empty input, and concatenating that into the
            // markup would show the word "null".
            teamAScoreLiveTV.setText(team1.now && !TextUtils.isEmpty(team1.value) ? Html.fromHtml("<b>" + formatScore(team1.value) + "</b>") : formatScore(team1.value));
            teamBScoreLiveTV.setText(team2.now && !TextUtils.isEmpty(team2.value) ? Html.fromHtml("<b>" + formatScore(team2.value) + "</b>") : formatScore(team2.value));
            // getFlagUrl fills the configured template for each team, and Glide loads the image
            // into the flag view asynchronously.
            Glide.with(context).load(getFlagUrl(team1)).into(teamAFlagIVLive);
            Glide.with(context).load(getFlagUrl(team2)).into(teamBFlagIVLive);
            matchEquationMessageLiveTV.setText(matchItemModel.event_sub_status);

            // Only test-format matches show the day line. Other formats set it INVISIBLE, which
            // hides the text but keeps its space in the row layout.
            if (TEST_STRING.equalsIgnoreCase(matchItemModel.event_format)) {
                matchSessionWithDay.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                // Starts the line with the day number, e.g. event_day 3 gives "Day 3 | " ahead of
                // the status text.
                sb.append(Html.fromHtml("<b>" + "Day " + matchItemModel.event_day + "</b> | "));

                if (!TextUtils.isEmpty(matchItemModel.event_status)) {
                    sb.append(matchItemModel.event_status);
                }

                // A null event_status is treated like an empty one. The session text is added
                // only while play is running,
                // not at stumps, lunch, tea, after the match ended or before it begins.
                if (matchItemModel.event_status == null || !(matchItemModel.event_status.equalsIgnoreCase(NdtvApplication.getApplication().getString(R.string.text_stumps))
                        || matchItemModel.event_status.equalsIgnoreCase(NdtvApplication.getApplication().getString(R.string.text_lunch))
                        || matchItemModel.event_status.equalsIgnoreCase(NdtvApplication.getApplication().getString(R.string.text_tea))
                        || matchItemModel.event_status.equalsIgnoreCase(NdtvApplication.getApplication().getString(R.string.text_match_ended))
                        || matchItemModel.event_status.equalsIgnoreCase(NdtvApplication.getApplication().getString(R.string.text_yet_to_begin)))) {
                    sb.append(" | ");
                    // For a running status the line reads "Day N | <status> | <session text>",
                    // with the session text supplied by CricketUtils from the same model.
                    sb.append(CricketUtils.getSessionTextWithDay(matchItemModel));
                }
                matchSessionWithDay.setText(sb.toString());
            } else {
                matchSessionWithDay.setVisibility(View.INVISIBLE);
            }

            /* Scorecard and commentary click listener */
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.LOGD("MatchesAdapter", "onClick: Live match item tapped, Openning scorecard and commentary...");
                    // The position is captured when the row is bound. The second argument, 0,
                    // marks a live item and equals TAG_VIEW_TYPE_LIVE.
                    presenter.listItemTapped(position,0);
                }
            });
        }
    }

    /**
     * Holds the views of a finished-match row. It reads the same view ids as the live holder
     * because both come from the same layout, and it bolds the winning team instead of the team
     * batting now.
     */
    public static class RecentMatchesViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final MatchesPresenter mPresenter;
        public TextView matchSubTitleLiveTV;
        public TextView teamAScoreLiveTV;
        public TextView teamBScoreLiveTV;
        public TextView teamAShortnameLiveTV;
        public TextView teamBShortnameLiveTV;
        public ImageView teamAFlagIVLive;
        public ImageView teamBFlagIVLive;
        public TextView matchEquationMessageLiveTV;
        public TextView matchTitleLiveTV;
        public TextView matchSessionWithDay;

        public RecentMatchesViewHolder(@NonNull View itemView, MatchesPresenter presenter) {
            super(itemView);
            this.mPresenter = presenter;
            rootView = itemView;
            teamAFlagIVLive = itemView.findViewById(R.id.iv_player_one);
            teamBFlagIVLive = itemView.findViewById(R.id.iv_player_two);
            matchTitleLiveTV = itemView.findViewById(R.id.title_tv);
            matchSubTitleLiveTV = itemView.findViewById(R.id.tv_series_name);
            teamAScoreLiveTV = itemView.findViewById(R.id.tv_score_one);
            teamBScoreLiveTV = itemView.findViewById(R.id.tv_score_two);
            teamAShortnameLiveTV = itemView.findViewById(R.id.tv_player_one);
            teamBShortnameLiveTV = itemView.findViewById(R.id.tv_player_two);
            matchEquationMessageLiveTV = itemView.findViewById(R.id.tv_status);
            matchSessionWithDay = itemView.findViewById(R.id.tv_match_period);
        }

        public void bindData(MatchItemModel matchItemModel, final int position) {
            final String event_name = matchItemModel.event_name;
            ArrayList<PlayingTeamsModel> participants = matchItemModel.participants;
            // Sorts the shared participants list in place, just as the live row does, before the
            // first two entries are taken as the teams.
            Collections.sort(participants);
            PlayingTeamsModel team1 = matchItemModel.participants.get(0);
            PlayingTeamsModel team2 = matchItemModel.participants.get(1);
            String homeTeam = team1.name;
            String awayTeam = team2.name;
            String winnerTeam = "";
            if (!TextUtils.isEmpty(matchItemModel.event_sub_status)) {
                // String.split treats the resource text as a regular expression, and the part
                // before the first match, trimmed, is taken as the winner. If that text were
                // "beat", "X beat Y by 20 runs" would give "X". When the text does not occur, the
                // whole sub status becomes winnerTeam.
                String[] subEventStatusString = matchItemModel.event_sub_status.split(NdtvApplication.getApplication().getString(R.string.text_beat));
                winnerTeam = subEventStatusString[0].trim();
            }

            /* Setting the description and hierarchy description for the RECENT Matches*/
            if (team1.name.equalsIgnoreCase(winnerTeam)) {
                teamAShortnameLiveTV.setText(Html.fromHtml("<b>" + team1.short_name + "</b>"));
            } else {
                teamAShortnameLiveTV.setText(team1.short_name);
            }
            if (team2.name.equalsIgnoreCase(winnerTeam)) {
                teamBShortnameLiveTV.setText(Html.fromHtml("<b>" + team2.short_name + "</b>"));
            }else {
                teamBShortnameLiveTV.setText(team2.short_name);
            }

            matchTitleLiveTV.setText(matchItemModel.series_name);
            String matchStadium = matchItemModel.event_name + ": " + team1.name + " VS " + team2.name + ", "
                    + matchItemModel.venue_name + ", " + matchItemModel.getMatchesDateRangeString();
            matchSubTitleLiveTV.setText(matchStadium);
            // The same winner test decides whether each formatted score is wrapped in bold markup.
            teamAScoreLiveTV.setText(team1.name.equalsIgnoreCase(winnerTeam) ? Html.fromHtml("<b>" + formatScore(team1.value) + "</b>") : formatScore(team1.value));
            teamBScoreLiveTV.setText(team2.name.equalsIgnoreCase(winnerTeam) ? Html.fromHtml("<b>" + formatScore(team2.value) + "</b>") : formatScore(team2.value));
            Glide.with(itemView.getContext()).load(getFlagUrl(team1)).into(teamAFlagIVLive);
            Glide.with(itemView.getContext()).load(getFlagUrl(team2)).into(teamBFlagIVLive);
            matchEquationMessageLiveTV.setText(matchItemModel.event_sub_status);

            /* Scorecard and commentary click listener */
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second argument, 1, marks a recent item and equals TAG_VIEW_TYPE_RECENT.
                    mPresenter.listItemTapped(position,1);
                }
            });
        }
    }

    /**
     * Holds the views of an upcoming-match row from its own layout. It shows the start date and
     * time, and a tap asks the presenter to set a calendar reminder for that row.
     */
    public static class UpcomingMatchesViewHolder extends RecyclerView.ViewHolder {
        public ImageView teamAFlagIV;
        public ImageView teamBFlagIV;
        public TextView seriesNameTV;
        public TextView teamAShortnameTV;
        public TextView teamBShortnameTV;
        public TextView dateTimeTV;
        private final MatchesPresenter mPresenter;
        public View mainView;
        public View emptyView;
        public TextView subStatusTV;
        public TextView titleTV;


        public UpcomingMatchesViewHolder(@NonNull View itemView, MatchesPresenter presenter) {
            super(itemView);
            this.mPresenter = presenter;
            mainView = itemView.findViewById(R.id.ll_main);
            teamAFlagIV = itemView.findViewById(R.id.iv_player_one);
            teamBFlagIV = itemView.findViewById(R.id.iv_player_two);
            seriesNameTV = itemView.findViewById(R.id.tv_series_name);
            teamAShortnameTV = itemView.findViewById(R.id.tv_player_one);
            teamBShortnameTV = itemView.findViewById(R.id.tv_player_two);
            dateTimeTV = itemView.findViewById(R.id.tv_date_time);
            emptyView = itemView.findViewById(R.id.empty_view);
            subStatusTV = itemView.findViewById(R.id.tv_game_sub_status);
            titleTV = itemView.findViewById(R.id.tv_title);
        }

        public void bindData(MatchItemModel matchItemModel, final int position) {
            // The row position is stored as the tag of the clickable view.
            mainView.setTag(position);

            //Set Flag Image
            teamAFlagIV.setImageResource(R.drawable.ic_country_flag);
            // Together with the line above, this resets both flags to the placeholder because
            // holders are reused. A match without two participants then shows the placeholder
            // instead of the previous row's flags.
            teamBFlagIV.setImageResource(R.drawable.ic_country_flag);
            PlayingTeamsModel team1 = null;
            PlayingTeamsModel team2 = null;
            // Unlike the live and recent rows, participants are not sorted here, and teams are
            // read only when exactly two are present.
            if (matchItemModel.participants != null && 2 == matchItemModel.participants.size()) {
                team1 = matchItemModel.participants.get(0);
                team2 = matchItemModel.participants.get(1);
            }

            if (team1 != null)
                Glide.with(itemView.getContext()).load(getFlagUrl(team1)).into(teamAFlagIV);
            if (team2 != null)
                Glide.with(itemView.getContext()).load(getFlagUrl(team2)).into(teamBFlagIV);

            //Set series name
            if (TextUtils.isEmpty(matchItemModel.series_name)) {
                // With no series name the subtitle is cleared, and the title and headline code
                // below is skipped.
                seriesNameTV.setText("");
            } else {
                String seriesName = matchItemModel.series_name;
                if (!TextUtils.isEmpty(matchItemModel.series_name)) {
                    // "ICC Cricket" is tried before "ICC" because the shorter text also matches
                    // inside the longer one. replace removes every occurrence, so "ICC Cricket
                    // World Cup" becomes " World Cup" and is shown as " WORLD CUP" with its
                    // leading space kept.
                    if (matchItemModel.series_name.contains(getIccCricketText())) {
                        seriesName = matchItemModel.series_name.replace(getIccCricketText(), "");
                    } else if (matchItemModel.series_name.contains(getIccText())) {
                        seriesName = matchItemModel.series_name.replace(getIccText(), "");
                    }
                }
                titleTV.setText(seriesName.toUpperCase(Locale.US));
                String headline = "";
                // Builds a headline such as "Final : A Vs B, Venue". Without exactly two
                // participants it is just "Final : Venue". It goes through Html.fromHtml, so any
                // markup in the names or venue is interpreted.
                headline = matchItemModel.event_name +" : ";
                if (matchItemModel.participants != null && 2 == matchItemModel.participants.size()) {
                    headline = headline + matchItemModel.participants.get(0).name;
                    headline = headline + " Vs ";
                    headline = headline + matchItemModel.participants.get(1).name+", ";
                }

                headline = headline + matchItemModel.venue_name;

                seriesNameTV.setText(Html.fromHtml(headline));
            }

            if (team1 != null)
                teamAShortnameTV.setText(team1.short_name);

            if (team2 != null)
                teamBShortnameTV.setText(team2.short_name);

            // set match date
            Calendar matchStartDate = matchItemModel.getMatchStartDateInCalender();
            // The device's default zone decides whether the start time is shown once in IST or as
            // local time followed by IST.
            final TimeZone timeZone = TimeZone.getDefault();
            if (timeZone != null) {
                // Minutes are padded to two digits but hours are not, so five past nine reads
                // "9:05". Both values come from the calendar in the zone it already has.
                String minStr = String.format(Locale.US, "%02d", matchStartDate.get(Calendar.MINUTE));
                String startHrsStr = String.valueOf(matchStartDate.get(Calendar.HOUR_OF_DAY) + ":" + minStr);
                String timeStr;

                // Zone IDs are compared ignoring case against both India zone names. A match gives
                // text such as "19:30 IST".
                if (timeZone != null && "Asia/Calcutta".equalsIgnoreCase(timeZone.getID()) || "Asia/kolkata".equalsIgnoreCase(timeZone.getID())) {
                    timeStr = startHrsStr
                            + " IST";
                } else {
                    // Otherwise the time read above is labelled local, then the calendar is
                    // switched to Asia/Calcutta and read again. Calendar recomputes its fields for
                    // the new zone, so a calendar reading 9:00 in UTC gives "9:00 local | 14:30
                    // IST".
                    matchStartDate.setTimeZone(TimeZone.getDefault());
                    timeStr = startHrsStr + " local | ";
                    matchStartDate.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    minStr = String.format(Locale.US, "%02d", matchStartDate.get(Calendar.MINUTE));
                    timeStr += matchStartDate.get(Calendar.HOUR_OF_DAY) + ":" + minStr + " IST";
                }

                // The weekday is formatted in the calendar's current zone and the device's default
                // locale. In the non-IST case the weekday, like the date fields below, is the IST
                // one.
                final SimpleDateFormat sdf = new SimpleDateFormat("EEEE");
                sdf.setTimeZone(matchStartDate.getTimeZone());
                final String dayStr = sdf.format(matchStartDate.getTime());
                // MONTHS_ARRAY_CAP is indexed by the zero-based Calendar.MONTH, so January reads
                // index 0. The text has the form "<date> <month> <weekday> <year>, <time>".
                dateTimeTV.setText(matchStartDate.get(Calendar.DATE) + " " + TimeUtils.MONTHS_ARRAY_CAP[matchStartDate.get(Calendar.MONTH)] + " " + dayStr + " " + matchStartDate.get(Calendar.YEAR) + ", " + timeStr);
            }

            // When the sub status is empty it is set GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(matchItemModel.event_sub_status)) {
                subStatusTV.setVisibility(View.VISIBLE);
                subStatusTV.setText(matchItemModel.event_sub_status);
            } else {
                subStatusTV.setVisibility(View.GONE);
            }

            mainView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time tells the presenter which match the
                    // reminder is for.
                    mPresenter.setCalenderRemainder(position);
                }
            });
        }
    }

    /**
     * Public entry point for score text; it delegates to formatOvers.
     */
    public static String formatScore(String score) {
        return formatOvers(score);
    }
    public static String getIccCricketText() {
        return ICC_CRICKET_TEXT;
    }

    public static String getIccText() {
        return ICC_TEXT;
    }

    /**
     * Prefixes stripped from series names in the upcoming row, read through the two getters above.
     */
    private static String ICC_CRICKET_TEXT = "ICC Cricket";
    private static String ICC_TEXT = "ICC";

    /**
     * Returns null for null or empty input. Otherwise it appends " Ov" to the overs figure of each
     * innings and replaces "fol". For a single innings, "245/6 (45.2)" becomes "245/6 (45.2 Ov)".
     */
    public static String formatOvers(String score) {
        if (TextUtils.isEmpty(score)) {
            return null;
        }

        if (score.contains(" & ")) {
            // Each innings is rewritten within its own text. For "320 (90.1) & 150/3 (40)" the
            // result is "320 (90.1 Ov) & 150/3 (40 Ov)".
            String[] region = score.split(" & ");
            // For the first innings the overs piece includes the leading space and bracket, e.g. "
            // (90.1". It is replaced only within region[0], and the rest of the score is then
            // appended unchanged.
            String string1 = region[0];

            if (string1.contains(" (") && string1.contains(")")) {
                int firstIndex = string1.indexOf(" (");
                int secondIndex = string1.indexOf(")");
                String overs = string1.substring(firstIndex, secondIndex);
                string1 = overs + " Ov";
                score = region[0].replace(overs, string1) + score.substring(region[0].length());
            }

            // For the second innings the overs piece starts at the bracket. The replacement is
            // limited to the text from " & " onward, so a matching figure in the first innings is
            // left alone.
            String string2 = region[1];
            if (string2.contains(" (") && string2.contains(")")) {
                int firstIndex = string2.indexOf(" (");
                int secondIndex = string2.indexOf(")");
                String overs = string2.substring(firstIndex + 1, secondIndex);
                string2 = overs + " Ov";
                int secondStart = score.indexOf(" & ");
                score = score.substring(0, secondStart) + score.substring(secondStart).replace(overs, string2);
            }

        } else {
            // Single innings: the piece from "(" up to the first ")" gets " Ov" appended, and
            // replace changes every occurrence of that piece in the score.
            if (score.contains(" (") && score.contains(")")) {
                int firstIndex = score.indexOf(" (")+1;
                int secondIndex = score.indexOf(")");
                String overs = score.substring(firstIndex, secondIndex);
                String string = overs + " Ov";
                score = score.replace(overs, string);
            }
        }

        // Every "fol" in the result becomes "(F/O)", so "180 fol" reads "180 (F/O)". This also
        // runs for scores with no overs.
        if(!TextUtils.isEmpty(score))
        {
            score = score.replace("fol", "(F/O)");
        }

        return score;
    }

    public static String getFlagUrl(PlayingTeamsModel team) {
        return buildFlagUrl(team);
    }

    public static String buildFlagUrl(PlayingTeamsModel team) {
        String url = ConfigManager.getInstance().getCustomApiUrl("cricket_flags");
        String flagId = TextUtils.isEmpty(team.flag) ? String.valueOf(team.id) : team.flag;
        url = url.replace("@teamid", flagId);
        return url;
    }

    /**
     * Passed to every holder created, so all rows report taps to the same presenter.
     */
    private final MatchesPresenter mPresenter;
    /**
     * View type values are 0 for live and 1 for recent. Upcoming is the literal 2 returned by
     * getItemViewType and handled by the default branch of onCreateViewHolder.
     */
    private final int TAG_VIEW_TYPE_LIVE = 0;
    private final int TAG_VIEW_TYPE_RECENT = 1;
    /**
     * The list given to the constructor is stored by reference, and updateList refills that same
     * object.
     */
    private List<MatchItemModel> mMatches;

    public MatchesAdapter(List<MatchItemModel> matches, MatchesPresenter presenter) {
        mPresenter = presenter;
        mMatches = matches;
        // Stable ids come from getItemId, which returns the position.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mMatches != null ? mMatches.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads event_state at the position; "L" gives live, "R" gives recent, and any other value
        // gives upcoming.
        if (TAG_IS_LIVE_MATCH.equalsIgnoreCase(mMatches.get(position).event_state)) {
            return TAG_VIEW_TYPE_LIVE;
        } else if (TAG_IS_RECENT_MATCH.equalsIgnoreCase(mMatches.get(position).event_state)) {
            return TAG_VIEW_TYPE_RECENT;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class. Any holder that is neither live nor recent is cast to
        // the upcoming holder.
        if (holder instanceof LiveMatchesViewHolder) {
            ((LiveMatchesViewHolder) holder).bindData(mMatches.get(position), position);
        } else if(holder instanceof RecentMatchesViewHolder){
            ((RecentMatchesViewHolder) holder).bindData(mMatches.get(position), position);
        }else {
            ((UpcomingMatchesViewHolder) holder).bindData(mMatches.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // Live and recent rows share one layout and differ only in the holder class that binds
            // it.
            case TAG_VIEW_TYPE_LIVE:
                rowView = inflater.inflate(R.layout.cricket_matches_now_row, parent, false);
                holder = new LiveMatchesViewHolder(rowView,mPresenter);
                break;
            case TAG_VIEW_TYPE_RECENT:
                rowView = inflater.inflate(R.layout.cricket_matches_now_row, parent, false);
                holder = new RecentMatchesViewHolder(rowView,mPresenter);
                break;
            // Any view type other than 0 or 1 gets the upcoming layout and holder.
            default:
                rowView = inflater.inflate(R.layout.cricket_matches_upcoming_row, parent, false);
                holder = new UpcomingMatchesViewHolder(rowView,mPresenter);
                break;
        }
        return holder;
    }

    public void updateList(ArrayList<MatchItemModel> matchItemModels) {
        if (mMatches != null && matchItemModels != null) {
            // Clears and refills the list object held since the constructor, then
            // notifyDataSetChanged rebinds every row. If either list is null, nothing changes.
            mMatches.clear();
            mMatches.addAll(matchItemModels);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so with stable ids on, a row's id changes whenever its
        // position does.
        return position;
    }

}
