/*
 * Shows a full-screen dialog with a live scorecard for one live cricket match and a spinner for
 * switching between live matches. When the view is created, visible VideoDetailsFragment instances
 * are notified and the layout and spinner are built; once the activity exists, the feed URL and
 * requested match id are read from the arguments and the matches are downloaded through
 * MatchesManager. Each download or push update runs onMatchDownloadSuccess, which refills the two
 * shared live-match lists, resolves the selected match, rebuilds the card in createDesktopUI and
 * re-arms the handler-driven refresh. Firestore push listeners are registered per live match and
 * patch scores in place.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.api.ServerPushReceiverImpl;
import com.cynera.ndtv.cricket.common.dto.Api;
import com.cynera.ndtv.cricket.common.dto.CricketContentItem;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.adapter.DMModeMatchesSpinnerAdapter;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.common.utilities.UiUtility;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.InningsDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchesScoreCard;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;
import com.cynera.ndtv.cricket.videos.ui.VideoDetailsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The dialog listens for the close click and receives push callbacks through
 * ServerPushReceiverImpl. The host activity must implement OnDMLoadListener, because onDestroy
 * casts it to that type.
 */
public class DesktopModeFragment extends DialogFragment implements
        View.OnClickListener, Constants.SectionTypeConstants, Constants.MatchConstants,
        Constants.NavigationConstants, Constants.BundleKeys, ServerPushReceiverImpl {

    /**
     * Schedules mRunnable for the periodic refresh. dismissDialogue clears every pending message
     * on it, and doTheAutoRefresh replaces any earlier post with a new one.
     */
    private final Handler handler = new Handler();
    /**
     * Live matches that feed the scorecard. createDesktopUI re-sorts this list by match priority,
     * and onDetach sets it to null.
     */
    private ArrayList<MatchItem> mCricketMatches = new ArrayList<>();
    /**
     * Holds the same live matches as mCricketMatches but is never re-sorted. It is the spinner
     * adapter's backing list, so spinner positions index into this list and not into
     * mCricketMatches.
     */
    private ArrayList<MatchItem> mOtherLiveMatches = new ArrayList<>();
    private LinearLayout mContainerLinearLayout;
    private View mView;
    /**
     * Set by onConfigurationChanged. When true the equation line shows the raw sub-status;
     * otherwise it is split over two lines by getFormattedRunRate.
     */
    private boolean mIsLandscape = false;
    private ProgressBar mProgressBar;
    /**
     * Stops mRunnable from starting a second download while one is running. The runnable sets it,
     * and both download callbacks clear it.
     */
    private boolean mIsRefreshInProgress = false;
    private String mUrl;
    /**
     * Game id of the match to show. The "match_id" argument fills it only while it is empty, and a
     * spinner choice overwrites it.
     */
    private String mSelectedMatchId = null;
    private ImageView mCloseIV;
    private DMModeMatchesSpinnerAdapter mSpinnerAdapter;
    /**
     * Position in mOtherLiveMatches, and so in the spinner, of the shown match. At 0 the spinner
     * is left at its default selection.
     */
    private int mSelectedMatchPos = 0;
    private Spinner matchesSpinner;

    /**
     * Cleared once the requested match id has been found among the live matches, so later
     * refreshes no longer move the spinner back to that match.
     */
    private boolean mShouldCheckForDefaultMatchId = true;
    /**
     * Index in the full sorted download list at which the requested game id was seen.
     * createDesktopUI reads it, after a bounds check, as an index into mCricketMatches.
     */
    private int mSelectedMatchIdForDataShowing;
    /**
     * One Firestore registration per live match. They are removed on pause, on destroy and before
     * each new registration round.
     */
    private ArrayList<ListenerRegistration> mListeners;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before any view exists, so a visible video fragment can react to the dialog
        // opening.
        onDMModeStartStopEvent(true);
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A window feature must be requested before the dialog's content is set. onCreateView runs
        // before that point, so the request is made here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The host activity goes full screen while the dialog is open; onDetach clears this flag.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mView = inflater.inflate(R.layout.desktop_mode_fragment_layout, container,
                false);
        initViews(mView);
        // The spinner and its adapter must exist before the first download finishes, because
        // onMatchDownloadSuccess and setOtherMatchesUIIfAny use both.
        initTotalMatchesSpinner();
        return mView;
    }

    /**
     * Binds the close button, container and progress bar, then logs the launch for analytics.
     * populateViewForOrientation calls it again after re-inflating, so these fields always point
     * at the current views.
     */
    private void initViews(View view) {
        mCloseIV = (ImageView) view.findViewById(R.id.close_iv);
        mContainerLinearLayout = (LinearLayout) view
                .findViewById(R.id.container_lay);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar1);

        mCloseIV.setOnClickListener(this);
        mCloseIV.setColorFilter(ContextCompat.getColor(getContext(), R.color.photo_list_item_imagecounttextview_color));

        //Analytics for Desktop Mode
        Utility.trackPages(CricketApplication.getAppContext(), "Desktopmode launched");
        // The first fragment in the manager receives the screen name when it is a BaseFragment.
        if (getFragmentManager() != null && getFragmentManager().getFragments() != null
                && getFragmentManager().getFragments().get(0) instanceof BaseFragment) {
            ((BaseFragment) getFragmentManager().getFragments().get(0)).pushNonArticleScreenValue("Desktopmode launched");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dialog window is resized to the full screen size on every resume.
        // onConfigurationChanged repeats this after rotation.
        int deviceHeight = UiUtility.getScreenHeight(getActivity());
        int deviceWidth = UiUtility.getScreenWidth(getActivity());

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(deviceWidth, deviceHeight);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
        // Lets the screen rotate freely while the dialog is open. onDetach puts the activity back
        // to sensor portrait.
        getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // Arguments are read before the download because downloadCricketMatchesData returns early
        // when mUrl is empty.
        extractArguments();
        downloadCricketMatchesData();
    }

    /**
     * Reads "url" every time. The "match_id" argument fills mSelectedMatchId only when it is
     * empty, so a spinner choice survives the re-read done after rotation.
     */
    private void extractArguments() {
        if (getArguments() != null) {
            mUrl = getArguments().getString("url", null);
            if (TextUtils.isEmpty(mSelectedMatchId)) {
                mSelectedMatchId = getArguments().getString("match_id", null);
            }
        }
    }

    /**
     * Walks every fragment in the activity's support manager and forwards the start or stop to
     * each visible VideoDetailsFragment. It is called with true from onCreateView and with false
     * from onDestroy.
     */
    private void onDMModeStartStopEvent(boolean isStart) {
        if (getActivity().getSupportFragmentManager() == null) {
            return;
        }
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();

        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null && fragments.get(i).isVisible()) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof VideoDetailsFragment) {
                    if (isStart)
                        ((VideoDetailsFragment) fragment).onDMModeStart();
                    else
                        ((VideoDetailsFragment) fragment).onDMModeStop();

                }
            }
        }
    }

    private void downloadCricketMatchesData() {
        // With no URL or no network the method returns at once: no callback fires and no next
        // refresh is posted.
        if (TextUtils.isEmpty(mUrl) || !NetUtility.isNetworkAvailable(getActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(mUrl))
            mUrl = mUrl.replace("@state", "1");
        // The listener below receives either the parsed matches or a failure.
        MatchesManager.getInstance().getMatches(getActivity(), mUrl,
                new BaseFragment.MatchesDownloadListener() {
                    @Override
                    public void onMatchesDownloadSuccess(MatchesDTO matchesData) {
                        Log.e("DesktopModeFragment", "dummyUrl" + mUrl);
                        // Cleared before the detach check, so a later scheduled refresh is not
                        // blocked even if this result is discarded.
                        mIsRefreshInProgress = false;
                        if (getActivity() == null) {
                            return;
                        }
                        // Data present: rebuild the lists and card (which also schedules the next
                        // refresh), hide the spinner-wheel progress bar and register push
                        // listeners for the current live set. A null result closes the dialog
                        // instead.
                        if (matchesData != null) {
                            onMatchDownloadSuccess(matchesData.matches);
                            mProgressBar.setVisibility(View.GONE);
                            registerForServerPush();
                        } else {
                            // Any exception from dismissing, such as one from a dialog already
                            // torn down, is swallowed so a late callback cannot crash.
                            try {
                                dismissDialogue();
                            } catch (Exception ex) {
                                //Ignore
                            }
                        }
                    }

                    @Override
                    public void onMatchesDownloadFailed() {
                        mIsRefreshInProgress = false;
                        if (getActivity() == null) {
                            return;
                        }
                        // The dialog closes on failure. dismissDialogue clears the handler first,
                        // and doTheAutoRefresh then posts a new refresh only if the activity is
                        // still attached.
                        try {
                            dismissDialogue();
                        } catch (Exception ex) {
                            //Ignore
                        }
                        doTheAutoRefresh();
                    }
                });
    }

    /**
     * Merges a download into the shared state. For example, with sorted input [A live, B not live,
     * C live] and mSelectedMatchId equal to C's id, both lists become [A, C],
     * mSelectedMatchIdForDataShowing becomes 2 (C's index in the full input) and mSelectedMatchPos
     * becomes 1. The card is then rebuilt and the next refresh is scheduled.
     */
    private void onMatchDownloadSuccess(ArrayList<MatchItem> matches) {
        // The lists are cleared in place rather than replaced. mOtherLiveMatches is the adapter's
        // backing list, and replacing it would leave the adapter showing stale data.
        if (mCricketMatches != null) {
            mCricketMatches.clear();
            mOtherLiveMatches.clear();
        }
        if (matches != null && matches != null) {
            // Sorted with the comparator named for putting India matches on top before filtering,
            // so the loop index i is a position in this sorted list.
            Collections.sort(matches, MatchItem.sortOnIndiaMatchonTop);
        }
        for (int i = 0; matches != null && i < matches.size(); i++) {
            MatchItem matchItem = matches.get(i);
            // Only matches whose event_state is "L" (case ignored) are kept.
            if (matchItem.event_state.equalsIgnoreCase("L")) {
                mCricketMatches.add(matchItem);
                mOtherLiveMatches.add(matchItem);
            }
            if (mSelectedMatchId != null) {
                // While the one-time lookup is still active, the last index whose game id matches
                // is recorded.
                if (mShouldCheckForDefaultMatchId && matchItem.game_id.equalsIgnoreCase(mSelectedMatchId)) {
                    mSelectedMatchIdForDataShowing = i;
                }
            }
        }
        if (mSpinnerAdapter != null) {
            // After the refill the adapter is notified. With exactly one entry the spinner is
            // disabled, since there is nothing to switch to.
            mSpinnerAdapter.notifyDataSetChanged();
            //if only one match, disable spinner
            if (1 == mSpinnerAdapter.getCount())
                matchesSpinner.setEnabled(false);
            else
                matchesSpinner.setEnabled(true);
        }
        //set click for multiple matches
        if (1 != mSpinnerAdapter.getCount()) {
            // With more than one match, tapping the title row opens the spinner dropdown.
            mView.findViewById(R.id.rl_title).setOnClickListener(v -> {
                matchesSpinner.performClick();
            });
        }
        if (mSelectedMatchId != null) {
            // One-time lookup of the requested match's spinner position. The flag is cleared as
            // soon as a match is found, so later refreshes keep whatever the user picked.
            if (mShouldCheckForDefaultMatchId) {
                for (int i = 0; i < mOtherLiveMatches.size(); i++) {
                    if (mSelectedMatchId.equalsIgnoreCase(mOtherLiveMatches.get(i).game_id)) {
                        mSelectedMatchPos = i;
                        mShouldCheckForDefaultMatchId = false;
                    }
                }
            }
        }
        // Push updates also come through here, so every push both redraws the card and restarts
        // the refresh timer.
        createDesktopUI();
        doTheAutoRefresh();
    }

    /**
     * Registers only when the custom API entry with id 176 exists, has status 1 and has a URL. Old
     * registrations are removed and the list is emptied first. A listener is then added per live
     * match under the key game_id + "_mini", for example "123_mini"; onPushDataAvailable strips
     * that suffix again.
     */
    private void registerForServerPush() {
        if (mCricketMatches != null && !mCricketMatches.isEmpty()) {
            Api serverSocketApi = DataManager.INSTANCE.getCustomAPIObject(176);
            if (serverSocketApi != null && serverSocketApi.status == 1 && !TextUtils.isEmpty(serverSocketApi.url)) {
                if (mListeners == null) {
                    mListeners = new ArrayList<>();
                } else {
                    unRegiserForServerPush(mListeners);
                    mListeners.clear();
                }
                for (MatchItem matchItem : mCricketMatches) {
                    if (mListeners == null) {
                        mListeners = new ArrayList<>();
                    }
                    mListeners.add(regiserForServerPush(serverSocketApi.url, matchItem.game_id + "_mini", ""));
                }
            }
        }
    }

    /**
     * Rebuilds the scorecard. The match starts from the stored index, is then overridden by the
     * last entry whose id equals mSelectedMatchId, or, when no id is set, by MatchesManager's
     * selected match if it is live. After sorting by priority, indices here can differ from the
     * spinner positions held in mOtherLiveMatches.
     */
    private void createDesktopUI() {
        Collections.sort(mCricketMatches, MatchItem.sortOnMatchPriority);
        // The old card is removed before any early return, so an empty match list leaves the
        // container empty.
        mContainerLinearLayout.removeAllViews();
        if (mCricketMatches == null || mCricketMatches.isEmpty()) {
            return;
        }

        MatchItem matchItem = null;
        // The bounds check keeps an index taken from the larger, unfiltered list from going past
        // the live list.
        if (mSelectedMatchIdForDataShowing < mCricketMatches.size()) {
            matchItem = mCricketMatches.get(mSelectedMatchIdForDataShowing);
        }

        if (mSelectedMatchId != null) {
            for (int i = 0; i < mCricketMatches.size(); i++) {
                if (mSelectedMatchId.equalsIgnoreCase(mCricketMatches.get(i).game_id)) {
                    matchItem = mCricketMatches.get(i);
                }
            }
        } else {
            if (mOtherLiveMatches != null) {
                MatchItem selectedMatch = MatchesManager.getInstance().getSelectedMatchItem();
                if (selectedMatch != null) {
                    if ("L".equalsIgnoreCase(selectedMatch.event_state)) {
                        matchItem = selectedMatch;
                    }
                }

                // Finds the shown match's position in the unsorted spinner list so that
                // setOtherMatchesUIIfAny can select it.
                for (int i = 0; i < mOtherLiveMatches.size(); i++) {
                    if (mOtherLiveMatches.get(i).game_id
                            .equalsIgnoreCase(matchItem.game_id)) {
                        mSelectedMatchPos = i;
                    }
                }
            }
        }

        // Inflated without a parent; it is added to the container as the last step.
        View desktopModeMatchScoreCardView = getActivity().getLayoutInflater()
                .inflate(R.layout.desktop_mode_live_row_layout, null);
        // The spinner is wired before the null check below, so the spinner still updates when no
        // match could be chosen.
        setOtherMatchesUIIfAny();
        TextView inningNoTV = (TextView) desktopModeMatchScoreCardView
                .findViewById(R.id.inning_no_tv);
        String inningString = "";
        int inning = 1;
        if (matchItem == null) {
            return;
        }
        // Picks the innings label and the innings number passed to getTeamNameScore. With 3 or 4
        // played innings the label is the second-innings one and inning is 3 or 4. With 2, a test
        // gets the first-innings label and other formats the second. Anything else is inning 1.
        if (matchItem != null && 4 == matchItem.getTotalPlayedInning()) {
            inningString = CricketApplication.getAppContext().getString(
                    R.string.label_2nd_inn);
            String teamId = matchItem.getCurrentBattingTeamID();
            inning = 4;
        } else if (matchItem != null && 3 == matchItem.getTotalPlayedInning()) {
            inningString = CricketApplication.getAppContext().getString(
                    R.string.label_2nd_inn);
            String teamid = matchItem.getCurrentBattingTeamID();
            inning = 3;
        } else if (matchItem != null && 2 == matchItem.getTotalPlayedInning()) {
            if (matchItem.event_format != null
                    && matchItem.event_format.equalsIgnoreCase("test")) {
                inningString = CricketApplication.getAppContext().getString(
                        R.string.label_1st_inn);
            } else {
                inningString = CricketApplication.getAppContext().getString(
                        R.string.label_2nd_inn);
            }
            String teamId = matchItem.getCurrentBattingTeamID();
            inning = 2;
        } else {
            inningString = CricketApplication.getAppContext().getString(
                    R.string.label_1st_inn);
            String teamId = matchItem.getCurrentBattingTeamID();
            inning = 1;
        }
        inningNoTV.setText(inningString);
        // teamNameScore packs "shortName\t#runs", for example "IND\t#245/6". Splitting on "\t#"
        // gives the name. The -1 limit keeps a trailing empty field, so "IND\t#" still yields
        // index 1 as an empty run string instead of throwing.
        DesktopModeDTO teamNameScoreOver = getTeamNameScore(inning, matchItem,
                null, null);

        TextView currentTeamNameTV = (TextView) desktopModeMatchScoreCardView
                .findViewById(R.id.current_batting_team_name);
        TextView currentTeamScTV = (TextView) desktopModeMatchScoreCardView
                .findViewById(R.id.current_batting_team_score);
        currentTeamNameTV
                .setText(teamNameScoreOver.teamNameScore.split("\t#")[0]);
        currentTeamScTV.setText(teamNameScoreOver.teamNameScore.split("\t#", -1)[1]);
        // A test match whose label shows the second innings also shows the current batting team's
        // first-innings score. The text is the first-innings label + " : " + runs, and the colour
        // span runs from the start of the runs to the end.
        if ((matchItem.event_format != null && matchItem.event_format
                .equalsIgnoreCase("test"))
                && inningNoTV
                .getText()
                .toString()
                .equalsIgnoreCase(
                        CricketApplication.getAppContext().getString(
                                R.string.label_2nd_inn))) {
            String prefixTxt = CricketApplication.getAppContext().getString(
                    R.string.label_1st_inn)
                    + " : ";
            PlayingTeamsDTO currentTeam = matchItem.getCurrentBattingTeam();
            desktopModeMatchScoreCardView.findViewById(R.id.current_team_1_score).setVisibility(View.VISIBLE);

            if (currentTeam.getRunsForTestMatch() != null && currentTeam.getRunsForTestMatch().get(0) != null) {
                String textScore = prefixTxt + currentTeam.getRunsForTestMatch().get(0).getRunWithWick();
                SpannableString spannableString = new SpannableString(textScore);
                int position = textScore.indexOf(currentTeam.getRunsForTestMatch().get(0).getRunWithWick());
                spannableString.setSpan(
                        new ForegroundColorSpan(getResources().getColor(R.color.selected_menu_item)),
                        position,
                        textScore.length(), 0);

                ((TextView) desktopModeMatchScoreCardView.findViewById(R.id.current_team_1_score)).setText(spannableString);
            }
        }
        TextView overTV = (TextView) desktopModeMatchScoreCardView.findViewById(R.id.over_tv);
        TextView crrTV = (TextView) desktopModeMatchScoreCardView.findViewById(R.id.crr_tv);
        TextView rrrTV = (TextView) desktopModeMatchScoreCardView.findViewById(R.id.rrr_tv);

        TextView txtMatchStatus = desktopModeMatchScoreCardView.findViewById(R.id.match_play_in_progress_status);
        // The status line is shown only when the match has a non-empty event_status.
        if (!TextUtils.isEmpty(matchItem.event_status)) {
            txtMatchStatus.setVisibility(View.VISIBLE);
            txtMatchStatus.setText(matchItem.event_status);
        } else {
            txtMatchStatus.setVisibility(View.GONE);
        }

        // "ov" is stripped from the overs text. The text set here is then replaced by the styled
        // "OVR" version below.
        overTV.setText(teamNameScoreOver.overs.replace("ov", ""));
        crrTV.setText(teamNameScoreOver.crr);
        //For applying color to OVR
        StringBuilder sbTinyOvr = new StringBuilder("OVR").append(" ").append(teamNameScoreOver.overs.replace("ov", ""));
        SpannableString spannableStringOvr = new SpannableString(sbTinyOvr);
        spannableStringOvr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selected_menu_item)), 0, 3, 0);
        StyleSpan boldSpanOvr = new StyleSpan(Typeface.BOLD);
        spannableStringOvr.setSpan(boldSpanOvr, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSpan = new RelativeSizeSpan(.50f);
        spannableStringOvr.setSpan(relativeSpan, 0, 3, 0);
        overTV.setText(spannableStringOvr);

        //For applying color to CRR
        StringBuilder sbTivCRR = new StringBuilder().append(teamNameScoreOver.crr).append(" ").append("CRR");
        SpannableString spannableStringCRR = new SpannableString(sbTivCRR);
        spannableStringCRR.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.selected_menu_item)), spannableStringCRR.length() - 3, spannableStringCRR.length(), 0);
        RelativeSizeSpan relativeSpanCRR = new RelativeSizeSpan(.50f);
        spannableStringCRR.setSpan(relativeSpanCRR, spannableStringCRR.length() - 3, spannableStringCRR.length(), 0);
        StyleSpan boldSpanCRR = new StyleSpan(Typeface.BOLD);
        spannableStringCRR.setSpan(boldSpanCRR, spannableStringCRR.length() - 3, spannableStringCRR.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        crrTV.setText(spannableStringCRR);
        //Getting RRR in OneDay and T20
        String event_substatus = "000";

        // The rate is the text between two characters past the last occurrence of the text_at
        // string and the index of "rpo", then trimmed. If that string is absent, lastIndexOf gives
        // -1 and the start becomes 1.
        if (!TextUtils.isEmpty(matchItem.event_sub_status)
                && matchItem.event_sub_status.contains("rpo")) {
            int rpoIndex = matchItem.event_sub_status.indexOf("rpo");
            int runeRateStartIndex = matchItem.event_sub_status
                    .lastIndexOf(CricketApplication.getAppContext().getString(R.string.text_at)) + 2;
            // If the start is not before "rpo", the "000" default stays and no RRR is shown.
            if (runeRateStartIndex < rpoIndex) {
                event_substatus = (matchItem.event_sub_status != null) ? matchItem.event_sub_status.substring(runeRateStartIndex, rpoIndex) : "000";
            }
        }

        String rrr = event_substatus.trim();
        // In a test, RRR appears only in the fourth innings and only with a real value. Other
        // innings hide it.
        if (matchItem.event_format != null
                && matchItem.event_format.equalsIgnoreCase("test")) {
            if (desktopModeMatchScoreCardView != null
                    && rrrTV != null) {
                if (inning == 4) {
                    if (!TextUtils.isEmpty(rrr)
                            && !rrr.contains("000")) {
                        // For "7.5" the text becomes "7.5 RRR". rrrIndex is 4, so the span covers
                        // characters 4 to 7.
                        StringBuilder sb = new StringBuilder(rrr);
                        sb.append(" RRR");
                        SpannableString spannableStringRRR = new SpannableString(sb);
                        int rrrIndex = sb.indexOf("RRR");
                        spannableStringRRR.setSpan(
                                new ForegroundColorSpan(getResources().getColor(
                                        R.color.selected_menu_item)), rrrIndex,
                                sb.length(), 0);
                        RelativeSizeSpan relativeSpanRRR = new RelativeSizeSpan(.50f);
                        spannableStringRRR.setSpan(relativeSpanRRR, rrrIndex, sb.length(), 0);
                        StyleSpan boldSpanRRR = new StyleSpan(Typeface.BOLD);
                        spannableStringRRR.setSpan(boldSpanRRR, rrrIndex, sb.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        rrrTV.setVisibility(View.VISIBLE);
                        rrrTV.setText(spannableStringRRR);
                    }
                } else
                    rrrTV.setVisibility(View.GONE);
            }
        } else if (rrrTV != null
                && desktopModeMatchScoreCardView != null) {
            // In limited-overs matches RRR is hidden in the first innings and otherwise shown
            // whenever the extracted value lacks "000".
            if (1 == inning) {
                rrrTV.setVisibility(View.GONE);

            } else if (!rrr
                    .contains("000")) {

                StringBuilder sb = new StringBuilder(rrr);
                sb.append(" RRR");
                SpannableString spannableStringRRR = new SpannableString(sb);
                int rrrIndex = sb.indexOf("RRR");
                spannableStringRRR.setSpan(
                        new ForegroundColorSpan(getResources().getColor(
                                R.color.selected_menu_item)), rrrIndex,
                        sb.length(), 0);
                RelativeSizeSpan relativeSpanRRR = new RelativeSizeSpan(.50f);
                spannableStringRRR.setSpan(relativeSpanRRR, rrrIndex, sb.length(), 0);
                StyleSpan boldSpanRRR = new StyleSpan(Typeface.BOLD);
                spannableStringRRR.setSpan(boldSpanRRR, rrrIndex, sb.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rrrTV.setVisibility(View.VISIBLE);
                rrrTV.setText(spannableStringRRR);
            } else {
                rrrTV.setVisibility(View.GONE);
            }
        }
        TextView matchSessionTV = (TextView) desktopModeMatchScoreCardView
                .findViewById(R.id.match_inning_session_tv);
        TextView matchEquationTV = (TextView) desktopModeMatchScoreCardView
                .findViewById(R.id.match_equation_tv);

        // In a test with a sub-status, a session line is shown unless the status is "Match Ended".
        // It holds a bold "Day N" built as HTML and rendered by Html.fromHtml, plus the session
        // text except during lunch or stumps.
        if (matchItem.event_format != null
                && matchItem.event_format.equalsIgnoreCase("test")
                && !TextUtils.isEmpty(matchItem.event_sub_status)) {
            if (!matchItem.event_status
                    .equalsIgnoreCase("Match Ended")) {
                matchSessionTV.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                sb.append("<b>");
                sb.append(CricketApplication.getAppContext().getString(R.string.label_day));
                sb.append(" ");
                sb.append(matchItem.event_day);
                sb.append("</b>");

                if (!matchItem.event_status
                        .equalsIgnoreCase(getString(R.string.text_lunch))
                        && !matchItem.event_status
                        .equalsIgnoreCase(getString(R.string.text_stumps))) {
                    sb.append(" | " + Utility.getSessionTextWithDay(matchItem));
                }
                matchSessionTV.setText(Html.fromHtml(sb.toString()));
            }
            if (TextUtils.isEmpty(matchItem.event_sub_status)) {
                matchEquationTV.setVisibility(View.GONE);
            } else {
                matchEquationTV.setVisibility(View.VISIBLE);
                // Landscape shows the raw sub-status. Portrait splits it at the last " at " so the
                // text fits narrower widths.
                matchEquationTV.setText(mIsLandscape ? matchItem.event_sub_status : getFormattedRunRate(matchItem.event_sub_status));
            }
        } else {
            if (TextUtils.isEmpty(matchItem.event_sub_status)) {
                matchEquationTV.setVisibility(View.GONE);
            } else {
                matchEquationTV.setVisibility(View.VISIBLE);
                matchEquationTV.setText(mIsLandscape ? matchItem.event_sub_status : getFormattedRunRate(matchItem.event_sub_status));

                // For limited-overs matches, participant names inside the equation text are
                // swapped for the names configured for the series. This happens only when both
                // teams have a config entry, and each name is replaced only if it occurs.
                if (matchItem.participants != null && !matchItem.participants.isEmpty()) {
                    PlayingTeamsDTO team1 = matchItem.participants.get(0);
                    PlayingTeamsDTO team2 = matchItem.participants.get(1);

                    CricketContentItem.TeamItem teamItem1 = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, String.valueOf(team1.id));
                    CricketContentItem.TeamItem teamItem2 = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, String.valueOf(team2.id));

                    if (teamItem1 != null && teamItem2 != null) {
                        String equationStr = mIsLandscape ? matchItem.event_sub_status : getFormattedRunRate(matchItem.event_sub_status);
                        if (!TextUtils.isEmpty(equationStr) && equationStr.contains(team1.name)) {
                            equationStr = equationStr.replace(team1.name, teamItem1.name);
                        }
                        if (!TextUtils.isEmpty(equationStr) && equationStr.contains(team2.name)) {
                            equationStr = equationStr.replace(team2.name, teamItem2.name);
                        }
                        if (!TextUtils.isEmpty(equationStr)) {
                            matchEquationTV.setText(equationStr);
                        }
                    }
                }
            }
        }
        // From the second innings on, a new TextView shows the bowling team's short name, taken
        // from the series config or the match itself, followed by " : " and the second team's
        // score with overs. The card view is freshly inflated each time, so this layout starts
        // empty.
        if (matchItem != null && 2 <= matchItem.getTotalPlayedInning()) {
            LinearLayout previousScoreLL = (LinearLayout) desktopModeMatchScoreCardView
                    .findViewById(R.id.previous_inning_score_lay);
            TextView prevScoreTV = new TextView(getActivity());
            prevScoreTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            prevScoreTV.setTextColor(getResources().getColor(R.color.white));
            prevScoreTV.setTypeface(Typeface.createFromAsset(getActivity()
                    .getAssets(), getString(R.string.roboto_bold)));

            previousScoreLL.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            String bowlingTeamID = matchItem.getBowlingTeamID();


            String teamShortNamePlusRunWithWicket;
            CricketContentItem.TeamItem teamItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, bowlingTeamID);
            if (teamItem != null) {
                teamShortNamePlusRunWithWicket = teamItem.shortName + " : ";
                teamShortNamePlusRunWithWicket += matchItem.getSecondPlayingTeamScoresWithOver();
            } else {
                teamShortNamePlusRunWithWicket = matchItem.getBollwingTeamShortName() + " : ";
                teamShortNamePlusRunWithWicket += matchItem.getSecondPlayingTeamScoresWithOver();
            }

            prevScoreTV.setText(teamShortNamePlusRunWithWicket);
            previousScoreLL.addView(prevScoreTV);
        }
        // The finished card is added; nothing else is in the container after removeAllViews above.
        mContainerLinearLayout.addView(desktopModeMatchScoreCardView);

    }


    private String getFormattedRunRate(String runRate) {
        if (TextUtils.isEmpty(runRate)) {
            return runRate;
        }
        // The text is split at the last word "at" and rejoined with a line break. "Need 50 runs
        // at 7.5 rpo" becomes "Need 50 runs ,\n at 7.5 rpo".
        if (runRate.contains("rpo") && runRate.contains(" at ")) {
            // atIndex points at the space before "at". substring(0, atIndex + 1) keeps that space,
            // and atIndex + 3 resumes just after " at", so the inserted ",\n at" puts the word
            // back on the new line.
            int atIndex = runRate.lastIndexOf(" at ");
            runRate = runRate.substring(0, atIndex + 1) + ",\n at" + runRate.substring(atIndex + 3);
        }
        return runRate;
    }

    /**
     * The adapter keeps the mOtherLiveMatches list itself, so clearing, refilling and notifying
     * updates the spinner. No listener is attached yet, so the first layout's default selection
     * cannot start a download.
     */
    private void initTotalMatchesSpinner() {
        matchesSpinner = (Spinner) mView.findViewById(R.id.title_tv_spinner);
        mSpinnerAdapter = new DMModeMatchesSpinnerAdapter(getActivity(),
                -1, -1, mOtherLiveMatches);

        matchesSpinner.setAdapter(mSpinnerAdapter);
        matchesSpinner.setOnItemSelectedListener(null);
    }

    /**
     * With one live match no listener is attached. With several, the drop arrow appears and work
     * is posted to run after layout: first the stored position is applied if it is non-zero and in
     * range, then the listener is attached in a second post.
     */
    private void setOtherMatchesUIIfAny() {
        if (mCricketMatches != null && mCricketMatches.size() > 0) {
            if (1 == mCricketMatches.size()) {
                matchesSpinner.setOnItemSelectedListener(null);
            } else {
                mView.findViewById(R.id.spinner_drop_arrow).setVisibility(View.VISIBLE);
                matchesSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        if (0 != mSelectedMatchPos) {
                            if (null != mCricketMatches && mSelectedMatchPos < mCricketMatches.size()) {
                                if (matchesSpinner.getSelectedItemPosition() != mSelectedMatchPos)
                                    matchesSpinner.setSelection(mSelectedMatchPos);
                            }
                        }
                        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // An event whose position already equals mSelectedMatchPos is an
                                // echo of the programmatic selection and is ignored. A real change
                                // stores the position, takes that entry's game id from the adapter
                                // and downloads again, and the new data then rebuilds the card for
                                // that id.
                                if (matchesSpinner.getSelectedItemPosition() != mSelectedMatchPos) {
                                    mSelectedMatchPos = position;
                                    mSelectedMatchId = mSpinnerAdapter.getItem(mSelectedMatchPos).game_id;
                                    downloadCricketMatchesData();
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        };
                        // Attach the listener only after the selection above has been applied
                        matchesSpinner.post(new Runnable() {
                            @Override
                            public void run() {
                                matchesSpinner.setOnItemSelectedListener(onItemSelectedListener);
                            }
                        });
                    }
                });
            }
        }
    }


    /**
     * Reads the given innings' runs-with-wickets and overs, using "dec" as the overs for a
     * declared innings; inning 1 detects this from "dec" inside the runs text. Innings 1 to 3 name
     * the current batting team and innings 4 the team in inn_team_4, preferring the series config
     * short name. An unknown inning leaves name, runs and overs empty.
     */
    private DesktopModeDTO getTeamNameScore(int inning, MatchItem matchItem,
                                            String teamId, String prevInningsScore) {
        String runs = "";
        String overs = "";
        String shortName = "";
        boolean teamIdMatch;
        CricketContentItem.TeamItem teamItem = null;
        switch (inning) {
            case 1:
                if (matchItem.get1stInningData() != null) {
                    runs = matchItem.get1stInningData().getRunWithWick();

                    overs = !runs.contains("dec") ? matchItem
                            .get1stInningData().getOver() : "dec";
                    if (!TextUtils.isEmpty(teamId)) {
                        teamIdMatch = teamId.equalsIgnoreCase(matchItem.inn_team_1);
                    }
                }
                teamItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, matchItem.getCurrentBattingTeamID());
                if (teamItem != null) {
                    shortName = teamItem.shortName;
                } else {
                    shortName = matchItem.getCurrentBattingTeamShortName();
                }
                break;
            case 2:
                if (matchItem.get2ndInningData() != null) {
                    runs = matchItem.get2ndInningData().getRunWithWick();
                    overs = !matchItem.get2ndInningData().isDec() ? matchItem.get2ndInningData()
                            .getOver() : "dec";
                    if (!TextUtils.isEmpty(teamId)) {
                        teamIdMatch = teamId.equalsIgnoreCase(matchItem.inn_team_2);
                    }
                }
                teamItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, matchItem.getCurrentBattingTeamID());
                if (teamItem != null) {
                    shortName = teamItem.shortName;
                } else {
                    shortName = matchItem.getCurrentBattingTeamShortName();
                }
                break;
            case 3:
                if (matchItem.get3rdInningData() != null) {
                    runs = matchItem.get3rdInningData().getRunWithWick();

                    overs = !matchItem.get3rdInningData().isDec() ? matchItem.get3rdInningData()
                            .getOver() : "dec";
                }
                teamItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, matchItem.getCurrentBattingTeamID());
                if (teamItem != null) {
                    shortName = teamItem.shortName;
                } else {
                    shortName = matchItem.getCurrentBattingTeamShortName();
                }
                break;
            case 4:
                if (matchItem.get4thInningData() != null) {
                    runs = matchItem.get4thInningData().getRunWithWick();

                    overs = !matchItem.get4thInningData().isDec() ? matchItem.get4thInningData()
                            .getOver() : "dec";
                }
                teamItem = ContentConfigManager.getInstance().getTeamDetailsBySeries(matchItem.series_id, matchItem.inn_team_4);
                if (teamItem != null) {
                    shortName = teamItem.shortName;
                } else {
                    shortName = matchItem.getCurrentBattingTeamShortName();
                }
                break;
            default:
        }

        DesktopModeDTO desktopModeDTO = new DesktopModeDTO();
        // Packs name and runs with the "\t#" separator that createDesktopUI splits on.
        desktopModeDTO.teamNameScore = shortName + "\t#" + runs;
        desktopModeDTO.teamScore = "";
        desktopModeDTO.overs = overs;
        desktopModeDTO.prevScore = "";
        desktopModeDTO.bowlingTeamScore = "";
        // Current run rate of the batting team's latest innings, formatted by Double.toString, so
        // 6.5 becomes "6.5".
        desktopModeDTO.crr = Double.toString(matchItem.getCurrentBattingTeam()
                .getCrrForLatestInning());
        return desktopModeDTO;
    }

    @Override
    public void onClick(View v) {

        // Only the close icon is handled; it dismisses the dialog and cancels pending refreshes.
        switch (v.getId()) {
            case R.id.close_iv:
                dismissDialogue();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        // Undoes the changes made at start-up: the orientation goes back to sensor portrait and
        // fullscreen is cleared on the host activity.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        mCricketMatches.clear();
        // After detach the list is null. onPushDataAvailable treats a null list as empty and
        // starts a download instead of patching.
        mCricketMatches = null;
        super.onDetach();
    }

    /**
     * Cancels every pending handler message, including the scheduled refresh, before dismissing,
     * so no refresh fires after the dialog closes.
     */
    private void dismissDialogue() {
        if (getActivity() == null) {
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        dismiss();
    }

    /**
     * Resizes the dialog to the new screen size, records landscape or portrait (other values leave
     * the flag unchanged), and re-inflates and reloads the whole layout for the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int deviceHeight = UiUtility.getScreenHeight(getActivity());
        int deviceWidth = UiUtility.getScreenWidth(getActivity());

        if (getActivity() != null && getActivity().getWindow() != null
                && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(deviceWidth, deviceHeight);
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsLandscape = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mIsLandscape = false;
        }
        populateViewForOrientation(LayoutInflater.from(getActivity()),
                (ViewGroup) getView());
        super.onConfigurationChanged(newConfig);
    }

    /**
     * inflate with a root attaches the layout to viewGroup and returns viewGroup, so initViews
     * searches the fragment root. A new spinner and adapter are built over the same lists, then
     * the arguments are re-read and the data is downloaded again.
     */
    private void populateViewForOrientation(LayoutInflater inflater,
                                            ViewGroup viewGroup) {
        viewGroup.removeAllViewsInLayout();
        // Updating view.
        View view = inflater.inflate(R.layout.desktop_mode_fragment_layout,
                viewGroup);

        initViews(view);
        initTotalMatchesSpinner();
        extractArguments();

        if (getActivity() == null) {
            return;
        }
        downloadCricketMatchesData();
    }

    /**
     * Refresh task posted by doTheAutoRefresh. It does nothing when the fragment is detached or a
     * download is running; otherwise it marks a refresh in progress, and the download callbacks
     * clear that mark.
     */
    Runnable mRunnable = () -> {

        if (getActivity() == null || mIsRefreshInProgress) {
            return;
        }
        mIsRefreshInProgress = true;
        downloadCricketMatchesData();
    };

    /**
     * Replaces any pending refresh with one run after a delay in milliseconds. The delay is read
     * from the custom API entry with id 108 when that text is non-empty, otherwise 20000 ms, that
     * is 20 seconds; a value of "30000" gives 30 seconds.
     */
    private void doTheAutoRefresh() {
        if (getActivity() == null) {
            return;
        }
        handler.removeCallbacks(mRunnable);
        handler.removeCallbacksAndMessages(null);
        String loadInterval = DataManager.INSTANCE
                .getCustomAPIURL(108);
        long delayTime = 20000;
        if (!TextUtils.isEmpty(loadInterval)) {
            delayTime = Long.parseLong(loadInterval);
        }
        handler.postDelayed(mRunnable, delayTime);
    }

    @Override
    public void onPause() {
        // Push listeners are removed on pause and are re-registered only by the next successful
        // download, so live pushes resume once the next scheduled refresh succeeds.
        super.onPause();
        unRegiserForServerPush(mListeners);
    }

    @Override
    public void onDestroy() {
        // Teardown runs only while attached: video fragments are told the mode stopped, the host
        // is notified through OnDMLoadListener, the refresh is cancelled, the quit is tracked and
        // the push listeners are removed.
        if (getActivity() != null) {
            onDMModeStartStopEvent(false);
            ((OnDMLoadListener) getActivity()).onDMDestroy();
            if (handler != null) {
                handler.removeCallbacks(mRunnable);
            }

            //Analytics for Desktop Mode(onQuit)
            Utility.trackPages(CricketApplication.getAppContext(), "Desktopmode Quit");
            if (getFragmentManager() != null && getFragmentManager().getFragments() != null
                    && getFragmentManager().getFragments().get(0) instanceof BaseFragment) {
                ((BaseFragment) getFragmentManager().getFragments().get(0)).pushNonArticleScreenValue("Desktopmode Quit");
            }
            unRegiserForServerPush(mListeners);
        }
        super.onDestroy();
    }

    /**
     * Patches one match from a push and redraws. The id has "_mini" stripped, so "123_mini"
     * matches game_id "123". The first innings in the JSON rewrites the batting participant's
     * score and marks it as batting. A team not equal to participant 1 is treated as participant
     * 2.
     */
    @Override
    public void onPushDataAvailable(String gameId, String score) {
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(score)) {
            return;
        }
        if (mCricketMatches == null || mCricketMatches.isEmpty()) {
            downloadCricketMatchesData();
        } else {
            for (MatchItem matchItem : mCricketMatches) {
                boolean tempId =
                        matchItem.game_id.equals(gameId.contains("_mini") ?
                                gameId.replace("_mini", "") : gameId);
                if (tempId) {
                    MatchesScoreCard matchesScoreCard = new Gson().fromJson(score, MatchesScoreCard.class);
                    if (matchesScoreCard != null) {
                        if (matchesScoreCard.Innings != null && matchesScoreCard.Innings.size() > 0) {
                            InningsDTO inningsDTO = matchesScoreCard.Innings.get(0);
                            PlayingTeamsDTO participant1 = matchItem.participants.get(0);
                            PlayingTeamsDTO participant2 = matchItem.participants.get(1);

                            if (inningsDTO != null && !TextUtils.isEmpty(inningsDTO.Battingteam)) {
                                if (inningsDTO.Battingteam.equalsIgnoreCase(String.valueOf(participant1.id))) {
                                    participant1.now = true;
                                    // A value with " & " keeps its earlier innings and replaces
                                    // only the latest one. For example, "250/10 (80.2) & 30/1
                                    // (10)" with Total 45, Wickets 2 and Overs 14.3 becomes
                                    // "250/10 (80.2) & 45/2 (14.3)".
                                    if (participant1.value.contains(" & ")) {
                                        String[] values = participant1.value.split(" & ");
                                        String inningsScore = inningsDTO.Total + "/" + inningsDTO.Wickets + (inningsDTO.Isdeclared ? " dec" : "")
                                                + " (" + inningsDTO.Overs + ")";
                                        participant1.value = values[0] + " & " + inningsScore;
                                    } else {
                                        participant1.value = inningsDTO.Total + "/" + inningsDTO.Wickets + (inningsDTO.Isdeclared ? " dec" : "")
                                                + " (" + inningsDTO.Overs + ")";
                                    }
                                    participant2.now = false;
                                } else {
                                    participant2.now = true;
                                    if (participant2.value.contains(" & ")) {
                                        String[] values = participant2.value.split(" & ");
                                        String inningsScore = inningsDTO.Total + "/" + inningsDTO.Wickets + (inningsDTO.Isdeclared ? " dec" : "")
                                                + " (" + inningsDTO.Overs + ")";
                                        participant2.value = values[0] + " & " + inningsScore;
                                    } else {
                                        participant2.value = inningsDTO.Total + "/" + inningsDTO.Wickets + (inningsDTO.Isdeclared ? " dec" : "")
                                                + " (" + inningsDTO.Overs + ")";
                                    }
                                    participant1.now = false;
                                }
                            }
                        }
                    }
                    break;
                }
            }
            // A copy is passed because onMatchDownloadSuccess clears mCricketMatches before
            // reading its argument. The copy holds the same MatchItem objects, so the patched
            // scores survive the rebuild.
            onMatchDownloadSuccess(new ArrayList<>(mCricketMatches));
        }
    }

    /**
     * Push errors need no action here; the periodic refresh keeps running.
     */
    @Override
    public void onPushDataError() {

    }

    /**
     * This push variant is not used by this dialog.
     */
    @Override
    public void onPushCricketDataAvailble(String matchDetails, String inning) {

    }

    /**
     * Carries getTeamNameScore's result to createDesktopUI, which reads teamNameScore, overs and
     * crr.
     */
    private class DesktopModeDTO {
        public String teamNameScore;
        public String overs;
        public String crr;
        public String teamScore;
        public String prevScore;
        public String bowlingTeamScore;
        public String rrr;
    }

    /**
     * Callback contract for the host activity; onDestroy calls onDMDestroy on it.
     */
    public interface OnDMLoadListener {
        void onDMLoadComplete();

        void onDMDestroy();
    }

}
