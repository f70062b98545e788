/*
 * Turns a list of cricket matches into list rows for an Android ListView, with four row kinds
 * chosen from each item's event state: live match, finished match, loading spinner and Taboola
 * block. getItemViewType picks the kind and getView inflates or reuses the matching layout.
 * getView then fills in team names, scores, flags, the result text and, for Test matches, a day
 * and session line. Before display, team names can be replaced with per-series names from
 * ContentConfigManager, and this rewrites the shared MatchItem objects in place.
 * getScoreWithOverAppended formats every score string shown in a row.
 */
package com.cynera.ndtv.cricket.matches.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.adapter.vh.TaboolaBottomVH;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.TimeUtility;
import com.cynera.ndtv.cricket.common.utilities.UrlUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Row kinds are told apart by getItemViewType, so a ListView hands back a recycled view only of
 * the same kind, and the tag cast in getView matches what was stored.
 */
public class MatchesListAdapter extends ArrayAdapter<MatchItem> implements
		Constants.MatchConstants {
	/**
	 * Read once in the constructor, so a later change to the custom API status only takes effect
	 * when a new adapter is built; a value of 1 shows the pin-to-home button on live rows.
	 */
	private final int mPinToHomeEnable;
	/**
	 * View type indices must stay within 0 to getViewTypeCount() minus 1, so the four constants
	 * run from 0 to 3.
	 */
	private static final int TYPE_ITEM_LIVE = 0;
	private static final int TYPE_ITEM_RECENT = 1;
	private static final int TYPE_ITEM_PROGRESS = 2;
	private static final int TYPE_ITEM_TABOOLA = 3;

	private LayoutInflater mInflater;

	/**
	 * Caches the views of one cricket_matches_now_row so recycled rows skip findViewById; live and
	 * finished rows share this holder because both inflate the same layout.
	 */
	public static class CricketMatchesNowViewHolder {
		public TextView matchTitleLiveTV;
		public TextView matchSubTitleLiveTV;
		public ImageView teamAFlagIVLive;
		public TextView teamAShortnameLiveTV;
		public TextView teamAScoreLiveTV;
		public TextView teamAprevInnScoreLiveTV;
		public TextView teamAOversLiveTV;

		public TextView currentRunRateLiveTV;
		public ImageView teamBFlagIVLive;
		public TextView teamBShortnameLiveTV;
		public TextView teamBScoreLiveTV;
		public TextView teamBprevInnScoreLiveTV;
		public TextView teamBOversLiveTV;
		public TextView matchEquationMessageLiveTV;
		public TextView matchSessionWithDay;
		public TextView matchStatus;
		public View viewEmpty;
		public View cvPinToHome;
	}

	public static class ProgressViewHolder {
		public ProgressBar progress;
	}

	/**
	 * The context must be an Activity, since its LayoutInflater is taken through a cast; any other
	 * Context throws ClassCastException here.
	 */
	public MatchesListAdapter(Context mContext, int resource,
			List<MatchItem> items) {
		super(mContext, resource, items);
		mInflater = ((Activity) mContext).getLayoutInflater();
		// The pin-to-home setting is read here once instead of on each bind.
		mPinToHomeEnable = DataManager.INSTANCE
				.getCustomAPIStatus(172);
	}

	@Override
	public int getItemViewType(int position) {
		// A null item is the placeholder for loading more, so it maps to the progress row.
		MatchItem match = getItem(position);
		if (match == null)
			return TYPE_ITEM_PROGRESS;
		else {
			// Event states are compared case-insensitively, and any state other than "R" or
			// "taboola", including null, is drawn as a live row.
			if ("L".equalsIgnoreCase(match.event_state))
				return TYPE_ITEM_LIVE;
			else if ("R".equalsIgnoreCase(match.event_state))
				return TYPE_ITEM_RECENT;
			else if ("taboola".equalsIgnoreCase(match.event_state))
				return TYPE_ITEM_TABOOLA;
			else
				return TYPE_ITEM_LIVE;
		}
	}

	@Override
	public int getViewTypeCount() {
		// Returns the number of TYPE_ITEM_* constants; ListView keeps a separate recycle pool for
		// each type index.
		return 4;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions past the end of the list yield no view.
		if (position >= getCount()) {
			return null;
		}
		CricketMatchesNowViewHolder mHolder;

		View mRowView = convertView;

		final MatchItem cricketMatch = getItem(position);
		// The progress row is inflated fresh each time and never bound or recycled through a
		// holder.
		if (TYPE_ITEM_PROGRESS == getItemViewType(position)) {
			if (getItem(position) == null) {
				mRowView = mInflater.inflate(R.layout.load_more_recycler_progress_bar_layout, parent,
						false);
				return mRowView;
			}
		}else if (getItemViewType(position) == TYPE_ITEM_LIVE) {

			// The holder is built once per inflated row and kept as its tag, so a recycled
			// convertView brings its looked-up children with it.
			if (convertView == null) {
				mHolder = new CricketMatchesNowViewHolder();
				mRowView = mInflater.inflate(R.layout.cricket_matches_now_row,
						parent, false);
				mHolder.teamAFlagIVLive = (ImageView) mRowView
						.findViewById(R.id.team_A_flag_iv_live);
				mHolder.teamBFlagIVLive = (ImageView) mRowView
						.findViewById(R.id.team_B_flag_iv_live);
				mHolder.matchTitleLiveTV = (TextView) mRowView
						.findViewById(R.id.match_title_live_tv);
				mHolder.matchSubTitleLiveTV = (TextView) mRowView
						.findViewById(R.id.tv_series_name_sub);
				mHolder.teamAScoreLiveTV = (TextView) mRowView
						.findViewById(R.id.team_A_score_tv_live);
				mHolder.teamBScoreLiveTV = (TextView) mRowView
						.findViewById(R.id.team_B_score_tv_live);
				mHolder.teamAShortnameLiveTV = (TextView) mRowView
						.findViewById(R.id.team_A_short_name_tv_live);
				mHolder.teamBShortnameLiveTV = (TextView) mRowView
						.findViewById(R.id.team_B_short_name_tv_live);
				mHolder.matchEquationMessageLiveTV = (TextView) mRowView
						.findViewById(R.id.match_equation_message_tv_live);
				mHolder.matchSessionWithDay = (TextView) mRowView
						.findViewById(R.id.day_time_session_tv);
				mHolder.viewEmpty = mRowView.findViewById(R.id.view_empty);
				mHolder.cvPinToHome = mRowView
						.findViewById(R.id.btn_home_screen);
				mRowView.setTag(mHolder);

			} else {
				mHolder = (CricketMatchesNowViewHolder) convertView.getTag();
			}
			// Alternates the row background by position parity, so row 0 is white and row 1 uses
			// grey_color_new.
			if (position % 2 == 0) {
				mRowView.setBackgroundColor(mInflater.getContext()
						.getResources().getColor(R.color.white));
			} else {
				mRowView.setBackgroundColor(mInflater.getContext()
						.getResources().getColor(R.color.grey_color_new));
			}
			String strTitle = cricketMatch.event_name;
			final ArrayList<PlayingTeamsDTO> score = cricketMatch.participants;
			// Sorting fixes which participant is team A and which is team B; the order comes from
			// PlayingTeamsDTO's own comparison, and the sort reorders the item's list in place.
			Collections.sort(score);
			if (score.get(0) != null && score.get(1) != null) {
				final PlayingTeamsDTO teamAScore = cricketMatch.participants
						.get(0);
				final PlayingTeamsDTO teamBScore = cricketMatch.participants
						.get(1);
				String teamAName = teamAScore.name;
				String teamBName = teamBScore.name;
				// When the series config has an entry for the team, its display name replaces the
				// feed name both in the result text and for this row, and its short name is
				// written back into the participant.
				if (ContentConfigManager.getInstance().getTeamDetailsBySeries(
						cricketMatch.series_id,
						String.valueOf(teamAScore.id)) != null) {
					CricketContentItem.TeamItem item = ContentConfigManager
							.getInstance().getTeamDetailsBySeries(
									cricketMatch.series_id,
									String.valueOf(teamAScore.id));
					// The result text is rewritten before being shown, so it names teams the same
					// way as the title. The change stays on the MatchItem, so later binds of the
					// same item see the rewritten text.
					if (!TextUtils.isEmpty(cricketMatch.event_sub_status)
							&& cricketMatch.event_sub_status.contains(teamAName)) {
						cricketMatch.event_sub_status = cricketMatch.event_sub_status
								.replace(teamAName, item.name);
					}
					teamAName = item.name;
					teamAScore.short_name = item.shortName;
				}

				if (ContentConfigManager.getInstance().getTeamDetailsBySeries(
						cricketMatch.series_id,
						String.valueOf(teamBScore.id)) != null) {
					CricketContentItem.TeamItem item = ContentConfigManager
							.getInstance().getTeamDetailsBySeries(
									cricketMatch.series_id,
									String.valueOf(teamBScore.id));
					if (!TextUtils.isEmpty(cricketMatch.event_sub_status)
							&& cricketMatch.event_sub_status.contains(teamBName)) {
						cricketMatch.event_sub_status = cricketMatch.event_sub_status
								.replace(teamBName, item.name);
					}
					teamBName = item.name;
					teamBScore.short_name = item.shortName;
				}
				// On a live row, the participant's now flag decides which side gets bold short
				// name and bold score.
				if (teamAScore != null) {
					mHolder.teamAShortnameLiveTV
							.setText(teamAScore.now ? Html.fromHtml("<b>"
									+ teamAScore.short_name + "</b>")
									: teamAScore.short_name);
				}
				if (teamBScore != null) {
					mHolder.teamBShortnameLiveTV
							.setText(teamBScore.now ? Html.fromHtml("<b>"
									+ teamBScore.short_name + "</b>")
									: teamBScore.short_name);
				}
				String strDescription = "";
				if (null != score && !score.isEmpty()
						&& 2 <= score.size()) {
					strDescription = strTitle + " : " + teamAName + " vs "
							+ teamBName + ", ";
				}
				String matchName = cricketMatch.event_name;
				String place = cricketMatch.venue_name;
				String dateString = TimeUtility.getMatchesDateRangeString(Utility.getDateString(cricketMatch),Utility.getEndDateString(cricketMatch));
				// The title reads "event: A VS B, venue, dates"; for example "1st Test: India VS
				// Australia, Perth, " followed by the range built from the item's start and end
				// dates.
				mHolder.matchTitleLiveTV.setText(matchName + ": " + teamAName
						+ " VS " + teamBName + ", " + place + ", " + dateString);
				mHolder.teamAScoreLiveTV
						.setText(teamAScore.now ? Html.fromHtml("<b>"
								+ getScoreWithOverAppended(teamAScore.value)
								+ "</b>") : getScoreWithOverAppended(teamAScore.value));
				mHolder.teamBScoreLiveTV
						.setText(teamBScore.now ? Html.fromHtml("<b>"
								+ getScoreWithOverAppended(teamBScore.value)
								+ "</b>") : getScoreWithOverAppended(teamBScore.value));

				// Flag images are loaded by team id and series id, so the same team can show a
				// different flag per series.
				Glide.with(mHolder.teamAFlagIVLive.getContext())
						.load(UrlUtility.getUrlForCricketFlags(
								String.valueOf(teamAScore.id),
								cricketMatch.series_id))
						.into(mHolder.teamAFlagIVLive);
				Glide.with(mHolder.teamBFlagIVLive.getContext())
						.load(UrlUtility.getUrlForCricketFlags(
								String.valueOf(teamBScore.id),
								cricketMatch.series_id))
						.into(mHolder.teamBFlagIVLive);
				mHolder.matchEquationMessageLiveTV
						.setText(cricketMatch.event_sub_status);
				// Only Test-format matches, compared case-insensitively, show the day line; other
				// formats hide it with INVISIBLE, which keeps its space in the layout.
				if ("test"
						.equalsIgnoreCase(cricketMatch.event_format)) {
					mHolder.matchSessionWithDay.setVisibility(View.VISIBLE);
					SpannableStringBuilder sb = new SpannableStringBuilder();
					// Builds "Day N | status", for example "Day 3 | In Progress", with the day
					// part in bold.
					sb.append(Html.fromHtml("<b> "+CricketApplication.getAppContext().getString(R.string.label_day)+" "
							+ cricketMatch.event_day + "</b>"
							+ " | "));
					if(!TextUtils.isEmpty(cricketMatch.event_status)){
						sb.append(cricketMatch.event_status);
					}
					// The session text is added only while play is ongoing; statuses matching the
					// stumps, lunch, tea, match ended or yet to begin strings, ignoring case, stop
					// after the status.
					if(cricketMatch.event_status != null && !cricketMatch.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_stumps)) &&
							!cricketMatch.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_lunch)) &&
							!cricketMatch.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_tea)) &&
							!cricketMatch.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_match_ended)) &&
							!cricketMatch.event_status.equalsIgnoreCase(CricketApplication.getAppContext().getString(R.string.text_yet_to_begin))
							){
						sb.append(" | ");
						sb.append(Utility.getSessionTextWithDay(cricketMatch));

					}
					mHolder.matchSessionWithDay.setText(sb);

				}else {
					mHolder.matchSessionWithDay.setVisibility(View.INVISIBLE);
				}
				// Shows the spacer under the last match row. With 5 items where item 4 is the
				// Taboola block, row 3 shows it; with no Taboola block at the end, the last row
				// shows it.
				if (mHolder.viewEmpty != null) {
					if ((getCount() - 2) == position
							&& getItem(position + 1) != null
							&& "taboola".equalsIgnoreCase(getItem(position + 1).event_state))
						mHolder.viewEmpty.setVisibility(View.VISIBLE);
					else if ((getCount() - 1) == position
							&& !getItem(position).event_state
									.equalsIgnoreCase("taboola"))
						mHolder.viewEmpty.setVisibility(View.VISIBLE);
					else
						mHolder.viewEmpty.setVisibility(View.GONE);
				}
				// The click listener is set again on every bind, so a recycled row always opens
				// the floating view for the match it currently shows.
				if (1 == mPinToHomeEnable){
					mHolder.cvPinToHome.setVisibility(View.VISIBLE);
					mHolder.cvPinToHome.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The floating view can only be opened from a BaseActivity; any other
							// host context makes the click do nothing.
							if (mInflater.getContext() instanceof BaseActivity) {
								((BaseActivity) mInflater.getContext()).checkPermissionAndOpenFloatingView(cricketMatch.game_id, 1, null);
							}
						}
					});
				}else {
					mHolder.cvPinToHome.setVisibility(View.GONE);
				}
			} else {
				// A null in either of the first two participant slots gives no row view for this
				// live match.
				return null;
			}

		} else if (getItemViewType(position) == TYPE_ITEM_RECENT) {
			// Finished rows inflate the same layout as live rows but never look up the pin-to-home
			// button.
			if (convertView == null) {
				mHolder = new CricketMatchesNowViewHolder();
				mRowView = mInflater.inflate(R.layout.cricket_matches_now_row,
						parent, false);
				mHolder.teamAFlagIVLive = (ImageView) mRowView
						.findViewById(R.id.team_A_flag_iv_live);
				mHolder.teamBFlagIVLive = (ImageView) mRowView
						.findViewById(R.id.team_B_flag_iv_live);
				mHolder.matchTitleLiveTV = (TextView) mRowView
						.findViewById(R.id.match_title_live_tv);
				mHolder.matchSubTitleLiveTV = (TextView) mRowView
						.findViewById(R.id.tv_series_name_sub);
				mHolder.teamAScoreLiveTV = (TextView) mRowView
						.findViewById(R.id.team_A_score_tv_live);
				mHolder.teamBScoreLiveTV = (TextView) mRowView
						.findViewById(R.id.team_B_score_tv_live);
				mHolder.teamAShortnameLiveTV = (TextView) mRowView
						.findViewById(R.id.team_A_short_name_tv_live);
				mHolder.teamBShortnameLiveTV = (TextView) mRowView
						.findViewById(R.id.team_B_short_name_tv_live);
				mHolder.matchEquationMessageLiveTV = (TextView) mRowView
						.findViewById(R.id.match_equation_message_tv_live);
				mHolder.matchSessionWithDay = (TextView) mRowView
						.findViewById(R.id.day_time_session_tv);
				mHolder.viewEmpty = mRowView.findViewById(R.id.view_empty);
				mRowView.setTag(mHolder);
			} else {

				mHolder = (CricketMatchesNowViewHolder) convertView.getTag();
			}
			// Odd rows use matches_list_color here, not the grey used for live rows.
			if (position % 2 == 0) {
				mRowView.setBackgroundColor(mInflater.getContext()
						.getResources().getColor(R.color.white));
			} else {
				mRowView.setBackgroundColor(mInflater.getContext()
						.getResources().getColor(R.color.matches_list_color));
			}
			// Same spacer rule as for live rows: the last match row before an optional trailing
			// Taboola block shows it.
			if (mHolder.viewEmpty != null) {
				if ((getCount() - 2) == position
						&& getItem(position + 1) != null
						&& "taboola".equalsIgnoreCase(getItem(position + 1).event_state))
					mHolder.viewEmpty.setVisibility(View.VISIBLE);
				else if ((getCount() - 1) == position
						&& !getItem(position).event_state
								.equalsIgnoreCase("taboola"))
					mHolder.viewEmpty.setVisibility(View.VISIBLE);
				else
					mHolder.viewEmpty.setVisibility(View.GONE);
			}
			String strTitle = cricketMatch.event_name;
			final ArrayList<PlayingTeamsDTO> score = cricketMatch.participants;
			Collections.sort(score);
			final PlayingTeamsDTO teamAScore = cricketMatch.participants
					.get(0);
			final PlayingTeamsDTO teamBScore = cricketMatch.participants
					.get(1);
			String teamAName = teamAScore.name;
			String teamBName = teamBScore.name;
			// Team names must be overridden before the winner is read from the result text, so the
			// winner and the row's names use the same wording when compared.
			if (ContentConfigManager.getInstance().getTeamDetailsBySeries(
					cricketMatch.series_id, String.valueOf(teamAScore.id)) != null) {
				CricketContentItem.TeamItem item = ContentConfigManager
						.getInstance().getTeamDetailsBySeries(
								cricketMatch.series_id,
								String.valueOf(teamAScore.id));
				if (!TextUtils.isEmpty(cricketMatch.event_sub_status)
						&& cricketMatch.event_sub_status.contains(teamAName)) {
					cricketMatch.event_sub_status = cricketMatch.event_sub_status
							.replace(teamAName, item.name);
				}
				teamAName = item.name;
				teamAScore.short_name = item.shortName;
			}

			if (ContentConfigManager.getInstance().getTeamDetailsBySeries(
					cricketMatch.series_id, String.valueOf(teamBScore.id)) != null) {
				CricketContentItem.TeamItem item = ContentConfigManager
						.getInstance().getTeamDetailsBySeries(
								cricketMatch.series_id,
								String.valueOf(teamBScore.id));
				if (!TextUtils.isEmpty(cricketMatch.event_sub_status)
						&& cricketMatch.event_sub_status.contains(teamBName)) {
					cricketMatch.event_sub_status = cricketMatch.event_sub_status
							.replace(teamBName, item.name);
				}
				teamBName = item.name;
				teamBScore.short_name = item.shortName;
			}
			// The winning team is the text before the "beat" word in the result message
			String teamNow =  "";
			// For "India beat Australia by 5 wickets", teamNow becomes "India"; with no "beat"
			// word the whole trimmed text is used, which only matches a team if the text is just
			// that name.
			if (!TextUtils.isEmpty(cricketMatch.event_sub_status)) {
				teamNow = cricketMatch.event_sub_status.split(CricketApplication.getAppContext().getString(R.string.text_beat))[0].trim();
			}
			// On a finished row, bold marks the winner, found by a case-insensitive match of
			// teamNow against each team name, not the now flag.
			if (teamAScore != null) {
				mHolder.teamAShortnameLiveTV
						.setText(teamNow.equalsIgnoreCase(teamAName) ? Html.fromHtml("<b>"
								+ teamAScore.short_name + "</b>")
								: teamAScore.short_name);
			}
			if (teamBScore != null) {
				mHolder.teamBShortnameLiveTV
						.setText(teamNow.equalsIgnoreCase(teamBName) ? Html.fromHtml("<b>"
								+ teamBScore.short_name + "</b>")
								: teamBScore.short_name);
			}

			String strDescription = "";
			if (null != score && !score.isEmpty()
					&& 2 <= score.size()) {
				strDescription = strTitle + " : " + teamAName + " vs "
						+ teamBName + ", ";
			}
			String matchName = cricketMatch.event_name;
			String place = cricketMatch.venue_name;
			String dateString = TimeUtility.getMatchesDateRangeString(Utility.getDateString(cricketMatch),Utility.getEndDateString(cricketMatch));
			mHolder.matchTitleLiveTV.setText(matchName + ": " + teamAName
					+ " VS " + teamBName + ", " + place + ", " + dateString);
			// Scores are bolded by the same winner test as the short names, so the winning side's
			// name and score stand out together.
			mHolder.teamAScoreLiveTV
					.setText(teamNow.equalsIgnoreCase(teamAName) ? Html
							.fromHtml("<b>"
									+ getScoreWithOverAppended(teamAScore.value) + "</b>")
							: getScoreWithOverAppended(teamAScore.value));
			mHolder.teamBScoreLiveTV
					.setText(teamNow.equalsIgnoreCase(teamBName) ? Html
							.fromHtml("<b>"
									+ getScoreWithOverAppended(teamBScore.value) + "</b>")
							: getScoreWithOverAppended(teamBScore.value));
			Glide.with(mHolder.teamAFlagIVLive.getContext())
					.load(UrlUtility
							.getUrlForCricketFlags(String.valueOf(teamAScore.id),
									cricketMatch.series_id))
					.into(mHolder.teamAFlagIVLive);

			Glide.with(mHolder.teamBFlagIVLive.getContext())
					.load(UrlUtility
							.getUrlForCricketFlags(String.valueOf(teamBScore.id),
									cricketMatch.series_id))
					.into(mHolder.teamBFlagIVLive);

			mHolder.matchEquationMessageLiveTV
					.setText(cricketMatch.event_sub_status);
		} else if (TYPE_ITEM_TABOOLA == getItemViewType(position)) {
			// Taboola rows use their own holder type; a recycled view of this type always carries
			// a TaboolaBottomVH tag.
			TaboolaBottomVH mViewHolder;
			if (convertView == null) {
				mRowView = mInflater.inflate(R.layout.layout_item_taboola,
						parent, false);
				mViewHolder = new TaboolaBottomVH(mRowView);
				mRowView.setTag(mViewHolder);
			} else {
				mViewHolder = (TaboolaBottomVH) convertView.getTag();
			}
			// The block is bound with an empty list and position 0, so the row does not depend on
			// this adapter's MatchItem data.
			if (mViewHolder != null)
				mViewHolder.onBind(new ArrayList<>(), 0);
		}
		return mRowView;
	}

	// Appends " Ov" to the overs shown in brackets and marks a follow-on as "(F/O)"
	private String getScoreWithOverAppended(String score){
		if (TextUtils.isEmpty(score))
			return "";

		// Two innings are split on " & ", and only the first two parts are read.
		if(score.contains(" & ")){
			String[] scoreArray = score.split(" & ");
			String innScore = scoreArray[0];
			if(innScore.contains(" (") && innScore.contains(")")){
				// In the first innings the cut starts at the space, so " (80.2" is replaced by "
				// (80.2 Ov". The rest of the original string is then appended after the first
				// innings' length, which keeps the " & " separator.
				String overStr = innScore.substring(innScore.indexOf(" ("),innScore.indexOf(")"));
				score = innScore.replace(overStr,overStr + " Ov") + score.substring(innScore.length());
			}
			innScore = scoreArray[1];
			if(innScore.contains(" (") && innScore.contains(")")){
				// The "+1" skips the space, so the match starts at "(". Replacing inserts " Ov"
				// just before ")" in the second innings only.
				String overStr = innScore.substring(innScore.indexOf(" (")+1,innScore.indexOf(")"));
				// Restricting the replace to the text after " & " stops a matching bracket in the
				// first innings from getting " Ov" twice. For example "250 (80.2) & 100/2 (20)"
				// becomes "250 (80.2 Ov) & 100/2 (20 Ov)".
				int secondStart = score.indexOf(" & ") + 3;
				score = score.substring(0, secondStart) + score.substring(secondStart).replace(overStr,overStr + " Ov");
			}
		}else {
			if(score.contains(" (") && score.contains(")")){
				String innScore = score.substring(score.indexOf(" (")+1,score.indexOf(")"));
				score = score.replace(innScore,innScore + " Ov");
			}
		}
		// Every "fol" in the result is replaced, so "150 & 200/4 fol" ends as "150 & 200/4 (F/O)".
		if(!TextUtils.isEmpty(score))
			score = score.replace("fol","(F/O)");

		return score;
	}


}
