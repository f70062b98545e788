/*
 * Shows commentary for the match selected in MatchesManager, one innings at a time, with filters
 * for fours, sixes and wickets. onActivityCreated builds the innings spinner from MatchesManager's
 * innings list and requests the last innings. Each spinner selection records its position and
 * downloads that innings again. A successful download is stored in mCommentaryList, and
 * setFilterTypeList reapplies the filter type held in MatchesManager, so the chosen filter carries
 * over when the innings changes. Clicking a filter label rebuilds the RecyclerView adapter from
 * mCommentaryList, and the empty view and the filter bar are shown and hidden opposite each other.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.BaseManager;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.customviews.DividerItemDecoration;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.CommentaryDTO;
import com.cynera.ndtv.cricket.matches.dto.InningsDTO;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.MatchesCommentaryDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own spinner selection listener and as the click listener for the four filter labels,
 * telling them apart by view id in onClick.
 */
public class CommentaryFragment extends BaseFragment implements Constants.MatchConstants,
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Spinner mInningsSpinner;
    /**
     * Holds the unfiltered commentary of the innings currently shown. Every filter reads from this
     * list, so the filters never narrow an already filtered result.
     */
    private ArrayList<CommentaryDTO> mCommentaryList;
    private CommentaryAdapter mCommentaryAdapter;
    private TextView mEmptyTextView;
    private CharSequence mDefaultEmptyText;
    private TextView mAllFilterTV, mFourFilterTV, mSixFilterTV, mWicketsFilterTV;
    private View mFilterLay;
    private ProgressBar mProgressBar;
    private RecyclerView commentaryRecyclerView;
    /**
     * Holds one full team name per innings, appended in the same order as the spinner entries. A
     * spinner position can therefore index it directly when the unfiltered adapter is built.
     */
    private ArrayList<String> mCountryList = new ArrayList<>();
    /**
     * Set to true by the spinner's touch listener. onItemSelected only stores the user's choice
     * and sends tracking calls while it is true.
     */
    private boolean mIsSpinnerActuallySelectedByTouch;
    /**
     * Spinner position of the innings on screen. Download callbacks compare their own index with
     * it to drop results for an innings that is no longer selected.
     */
    private int mSelectedInnings = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commentary_fragment_layout, container, false);
        initViews(view);
        initListeners();
        return view;
    }

    private void initViews(View view) {
        mInningsSpinner = (Spinner) view.findViewById(R.id.innings_spinner);
        // Makes a tap anywhere on the spinner container open the spinner's dropdown, as if the
        // spinner itself was tapped.
        view.findViewById(R.id.spinner_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInningsSpinner.performClick();
            }
        });
        commentaryRecyclerView = view.findViewById(R.id.commentaryRecyclerView);
        commentaryRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divider));
        mFilterLay = view.findViewById(R.id.filter_lay);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mEmptyTextView = (TextView) view.findViewById(R.id.empty_view);
        // Keeps the layout's original empty text, because setEmptyMsg and the filter methods
        // overwrite the same TextView and showEmptyView needs to restore it.
        mDefaultEmptyText = mEmptyTextView.getText();
        mAllFilterTV = (TextView) view.findViewById(R.id.all_filter_tv);
        mFourFilterTV = (TextView) view.findViewById(R.id.four_filter_tv);
        mSixFilterTV = (TextView) view.findViewById(R.id.six_filter_tv);
        mWicketsFilterTV = (TextView) view.findViewById(R.id.wickets_filter_tv);
    }


    private void initListeners() {
        mAllFilterTV.setOnClickListener(this);
        mFourFilterTV.setOnClickListener(this);
        mSixFilterTV.setOnClickListener(this);
        mWicketsFilterTV.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns early when the fragment is no longer attached. Both the spinner adapter and the
        // download need an Activity context.
        if (getActivity() == null) {
            return;
        }
        initializeSpinner();
        ArrayList<InningsDTO> matchInnings = MatchesManager.getInstance().getMatchInnings();
        // Starts with the latest innings. For example, with two innings the index is 1, and
        // downloadCricketCommentary requests inning "2".
        if (matchInnings != null && !matchInnings.isEmpty() && 1 <= matchInnings.size()) {
            downloadCricketCommentary(matchInnings.size() - 1);
        }
    }

    private void initializeSpinner() {
        ArrayList<InningsDTO> matchInnings = MatchesManager.getInstance().getMatchInnings();
        MatchItem selectedmatch = MatchesManager.getInstance().getSelectedMatchItem();

        List<String> spinnerArray = new ArrayList<String>();
        // With no innings there is nothing to choose: the empty view is shown, the spinner
        // container is hidden, and the spinner still receives an empty adapter below.
        if (matchInnings == null || matchInnings.isEmpty()) {
            showEmptyView();
            getView().findViewById(R.id.spinner_container).setVisibility(View.GONE);

            // Checks case-insensitively for "abandoned" by lowering both sides. If found, the
            // match's sub-status text replaces the default empty message.
            if (selectedmatch != null && !TextUtils.isEmpty(selectedmatch.event_sub_status) && ((selectedmatch.event_sub_status).toLowerCase()).contains("Abandoned".toLowerCase())) {
                setEmptyMsg(selectedmatch.event_sub_status);
            }
            hideProgressBar();
        } else {
            // length is the 1-based innings number shown in each label, incremented once per
            // innings.
            int length = 1;
            for (InningsDTO inningsDTO : matchInnings) {
                String s = Utility.getAppendedStringWithNumbersForOvers("" + length) + " " + CricketApplication.getAppContext().getString(R.string.label_inning) + " ";
                // Decides which team batted by comparing participant 0's id, as a string, with
                // Battingteam while ignoring case. Any other value is treated as participant 1's
                // innings.
                if (String.valueOf(selectedmatch.participants.get(0).id).equalsIgnoreCase(inningsDTO.Battingteam)) {
                    // Prefers the series-specific team details from ContentConfigManager. It falls
                    // back to the participant's own short_name and name when that lookup returns
                    // null.
                    if (ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedmatch.series_id, String.valueOf(selectedmatch.participants.get(0).id)) != null) {
                        s = s + ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedmatch.series_id, String.valueOf(selectedmatch.participants.get(0).id)).shortName;
                        mCountryList.add(ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedmatch.series_id, String.valueOf(selectedmatch.participants.get(0).id)).name);
                    } else {
                        s = s + selectedmatch.participants.get(0).short_name;
                        mCountryList.add(selectedmatch.participants.get(0).name);
                    }
                } else {
                    if (ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedmatch.series_id, String.valueOf(selectedmatch.participants.get(1).id)) != null) {
                        s = s + ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedmatch.series_id, String.valueOf(selectedmatch.participants.get(1).id)).shortName;
                        mCountryList.add(ContentConfigManager.getInstance().getTeamDetailsBySeries(selectedmatch.series_id, String.valueOf(selectedmatch.participants.get(1).id)).name);
                    } else {
                        s = s + selectedmatch.participants.get(1).short_name;
                        mCountryList.add(selectedmatch.participants.get(1).name);
                    }
                }
                // Appends total and wickets to the label. For example, a prefix followed by Total
                // 250 and Wickets 6 gives the prefix plus " 250/6".
                s = MessageFormat.format("{0} {1}/{2}", s, inningsDTO.Total, inningsDTO.Wickets);
                spinnerArray.add(s);
                length++;
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, spinnerArray);
        adapter.setDropDownViewResource(R.layout.custom_spinner_layout);
        mInningsSpinner.setAdapter(adapter);
        // The remembered position is restored only when it is a valid index, that is when the
        // adapter count is greater than it; otherwise the first innings is selected. The restore
        // is posted to the UI thread queue, so it runs after the listener below is attached and
        // produces an onItemSelected call.
        if(mInningsSpinner.getAdapter().getCount() > MatchesManager.getInstance().getUserSelectedCommenteryInningPosIf() && isCommentartyIsCurrentVisibleFragment()){
            mInningsSpinner.post(new Runnable() {
                @Override
                public void run() {
                    mInningsSpinner.setSelection(MatchesManager.getInstance().getUserSelectedCommenteryInningPosIf());
                }
            });
        } else if(mInningsSpinner.getAdapter().getCount() > MatchesManager.getInstance().getUserSelectedCommenteryInningPosIf()) {
            mInningsSpinner.post(new Runnable() {
                @Override
                public void run() {
                    mInningsSpinner.setSelection(MatchesManager.getInstance().getUserSelectedCommenteryInningPosIf());
                }
            });
        } else {
            mInningsSpinner.setSelection(0);
        }

        mInningsSpinner.setOnItemSelectedListener(this);

        // Marks that the next selection comes from the user rather than from code
        mInningsSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the spinner still handles the touch and opens its dropdown
                // normally.
                mIsSpinnerActuallySelectedByTouch = true;
                return false;
            }
        });
    }


    private void downloadCricketCommentary(final int inningIndex) {
        showProgressBar();
        MatchItem selectedmatch = MatchesManager.getInstance().getSelectedMatchItem();
        if (selectedmatch == null) {
            return;
        }
        // The server expects a 1-based inning number as a string, so index 0 is sent as "1". The
        // call blocks nothing; the result arrives in one of the two callbacks below.
        MatchesManager.getInstance().getMatchCommentary(getActivity(), true, selectedmatch.game_id, (inningIndex + 1) + "", new BaseManager.CricketCommentaryDownloadListener() {

            @Override
            public void onDownloadCompleted(MatchesCommentaryDTO commentaryDTO) {
                if (getActivity() == null) {
                    return;
                }
                // Drops a response that arrives after the user has moved to another innings. For
                // example, a response for index 2 is ignored once mSelectedInnings is 0.
                if (inningIndex != mSelectedInnings) {
                    return;
                }
                // Highlights All first; setFilterTypeList then moves the highlight to the stored
                // filter if it is a different one.
                changeTVBackgrounds(mAllFilterTV);
                if (commentaryDTO != null && commentaryDTO.Commentary != null && !commentaryDTO.Commentary.isEmpty()) {
                    hideEmptyView();
                    mCommentaryList = commentaryDTO.Commentary;
                    setFilterTypeList();
                    // A single entry is not worth filtering, so the filter bar is hidden again
                    // after hideEmptyView showed it.
                    if (mCommentaryList.size() <= 1) {
                        hideFilters();
                    }
                } else {
                    showEmptyView();
                }
                hideProgressBar();
            }

            @Override
            public void onDownloadFailed(boolean isNoCommentaryAvailable) {

                if (getActivity() == null) {
                    return;
                }
                // When the flag is false, the list becomes a single synthetic entry carrying the
                // no-commentary message, and the filters are hidden. When the flag is true, only
                // the progress bar is hidden and whatever was on screen stays.
                if (!isNoCommentaryAvailable) {
                    hideEmptyView();
                    hideFilters();
                    ArrayList<CommentaryDTO> commentaryList = null;
                    CommentaryDTO commentaryDTO = new CommentaryDTO("", "", "There will be no commentary available for this game.", "", false, false, "", "", null);

                    commentaryList = new ArrayList<>();
                    commentaryList.add(commentaryDTO);
                    mCommentaryList = commentaryList;

                    // Clears the old layout manager before installing a fresh LinearLayoutManager.
                    // The same reset is repeated wherever the adapter is replaced.
                    commentaryRecyclerView.setLayoutManager(null);
                    commentaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mCommentaryAdapter = new CommentaryAdapter(getActivity(), 0, commentaryList, mCountryList.get(mSelectedInnings), false);
                    commentaryRecyclerView.setAdapter(mCommentaryAdapter);
                }
                hideProgressBar();
            }
        });
    }

    /**
     * Hiding the filter bar and restoring the default text keep the bar and the empty view in
     * opposite states. They also undo any custom message left by a filter or by setEmptyMsg.
     */
    private void showEmptyView() {
        if (getView() == null) {
            return;
        }
        hideFilters();
        mEmptyTextView.setText(mDefaultEmptyText);
        getView().findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
    }

    /**
     * The getView checks in these helpers make them no-ops once the fragment's view is gone, for
     * example when a download finishes after the view has been destroyed.
     */
    private void hideFilters() {
        if (getView() == null) {
            return;
        }
        mFilterLay.setVisibility(View.GONE);
    }

    private void showFilters() {
        if (getView() == null) {
            return;
        }
        mFilterLay.setVisibility(View.VISIBLE);
    }

    private void setEmptyMsg(String msg) {
        if (getView() == null) {
            return;
        }
        TextView tv_empty = (TextView) getView().findViewById(R.id.empty_view);
        tv_empty.setText(msg);
    }

    /**
     * The counterpart of showEmptyView: making content visible also brings the filter bar back.
     */
    private void hideEmptyView() {
        if (getView() == null) {
            return;
        }
        showFilters();
        getView().findViewById(R.id.empty_view).setVisibility(View.GONE);
    }

    private void showProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgressBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id_) {

        // The position is recorded in the field and in MatchesManager for every selection,
        // including ones made from code. This keeps the stale-response check in sync.
        mSelectedInnings = position;
        MatchesManager.getInstance().setCommentaryInningIndex(position);

        // The user-selected position and the tracking calls are stored only when a touch preceded
        // this selection, not for selections set from code.
        if (mIsSpinnerActuallySelectedByTouch) {
            MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();
            if (matchItem != null && matchItem.participants != null && !matchItem.participants.isEmpty()) {
                if (MatchesManager.getInstance().getSelectedMatchItem() != null) {
                    PlayingTeamsDTO datum1 = matchItem.participants.get(0);
                    PlayingTeamsDTO datum2 = matchItem.participants.get(1);
                    if (datum1 != null && datum2 != null) {
                        String tourTeamVersus = (datum1.short_name + " vs " + datum2.short_name + " - ");
                        MatchesManager.getInstance().setUserSelectedCommentartyInningNow(position);
                        // For example, with short names IND and AUS and game 123, the page name is
                        // "MatchDetail - IND vs AUS - 123 - Commentary - innings tab switch". The
                        // event name has the same text.
                        castToTrackListner().onPageVisted("MatchDetail - " + tourTeamVersus + MatchesManager.getInstance().getSelectedMatchItem().game_id + " - Commentary - " + "innings tab switch");
                        pushNonArticleScreenValue("MatchDetail - " + tourTeamVersus + MatchesManager.getInstance().getSelectedMatchItem().game_id + " - Commentary - " + "innings tab switch");
                        castToTrackListner().onEventTriggered("MatchDetail - " + tourTeamVersus + MatchesManager.getInstance().getSelectedMatchItem().game_id + " - " + "Commentary" + " - " + "innings tab switch", "");
                        pushScreenEvent("MatchDetail - " + tourTeamVersus + MatchesManager.getInstance().getSelectedMatchItem().game_id + " - Commentary - " + "innings tab switch", "");
                    }
                }
            }
        }
        // Every selection triggers a new download, so reselecting an innings refreshes it.
        downloadCricketCommentary(position);
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Reapplies the filter type stored in MatchesManager to the freshly downloaded list. Values
     * other than 0 to 3 match no case, and the adapter is left unchanged.
     */
    private void setFilterTypeList() {
        switch (MatchesManager.getInstance().getCommentaryFilterType()) {
            case 0:
                MatchesManager.getInstance().setCommentaryFilterType(0);
                // Only the unfiltered adapter receives the team name for the selected innings. The
                // filtered adapters below receive null and true instead.
                mCommentaryAdapter = new CommentaryAdapter(getActivity(), 0, mCommentaryList, mCountryList.get(mSelectedInnings), false);
                commentaryRecyclerView.setLayoutManager(null);
                commentaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                commentaryRecyclerView.setAdapter(mCommentaryAdapter);
                mEmptyTextView.setVisibility(View.GONE);
                changeTVBackgrounds(mAllFilterTV);
                break;
            case 1:
                MatchesManager.getInstance().setCommentaryFilterType(1);
                filterForFours();
                changeTVBackgrounds(mFourFilterTV);
                break;
            case 2:
                MatchesManager.getInstance().setCommentaryFilterType(2);
                filterForSixes();
                changeTVBackgrounds(mSixFilterTV);
                break;
            case 3:
                MatchesManager.getInstance().setCommentaryFilterType(3);
                filterForWickets();
                changeTVBackgrounds(mWicketsFilterTV);
                break;
        }
    }

    /**
     * Lets the first click on All go untracked, while later clicks on All are tagged. The other
     * filters are tagged on every click.
     */
    boolean isFirstTime = true;

    /**
     * Builds a name such as "MatchDetail - IND vs AUS - 123 - Commentary Filter - Six" and sends
     * it to the page, screen and event tracking calls. It only does so when the selected match has
     * participants.
     */
    void tagData(String eventDescription) {

        MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();
        if (matchItem != null && matchItem.participants != null && !matchItem.participants.isEmpty()) {
            if (matchItem != null && matchItem.participants != null && !matchItem.participants.isEmpty()) {
                PlayingTeamsDTO datum1 = matchItem.participants.get(0);
                PlayingTeamsDTO datum2 = matchItem.participants.get(1);
                if (datum1 != null && datum2 != null) {
                    String tourTeamVersus = (datum1.short_name + " vs " + datum2.short_name + " - ");

                    castToTrackListner().onPageVisted("MatchDetail - " + tourTeamVersus + matchItem.game_id + " - Commentary Filter - " + eventDescription);
                    pushNonArticleScreenValue("MatchDetail - " + tourTeamVersus + matchItem.game_id + " - Commentary Filter - " + eventDescription);
                    castToTrackListner().onEventTriggered("MatchDetail - " + tourTeamVersus + MatchesManager.getInstance().getSelectedMatchItem().game_id  + " - Commentary Filter - " + eventDescription, "");
                    pushScreenEvent("MatchDetail - " + tourTeamVersus + MatchesManager.getInstance().getSelectedMatchItem().game_id + " - Commentary Filter - " + eventDescription, "");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Filter clicks do nothing until a download has produced both a list and an adapter to
        // filter.
        if (mCommentaryAdapter == null || mCommentaryList == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.all_filter_tv:
                // Storing the filter type in MatchesManager makes setFilterTypeList apply it again
                // after the next innings download.
                MatchesManager.getInstance().setCommentaryFilterType(0);
                mCommentaryAdapter = new CommentaryAdapter(getActivity(), 0, mCommentaryList, mCountryList.get(mSelectedInnings), false);
                commentaryRecyclerView.setLayoutManager(null);
                commentaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                commentaryRecyclerView.setAdapter(mCommentaryAdapter);
                mEmptyTextView.setVisibility(View.GONE);
                changeTVBackgrounds(mAllFilterTV);
                if (!isFirstTime)
                {
                    tagData("All");
                }
                isFirstTime = false;
                break;
            case R.id.four_filter_tv:
                MatchesManager.getInstance().setCommentaryFilterType(1);
                filterForFours();
                changeTVBackgrounds(mFourFilterTV);
                tagData("Four");
                break;
            case R.id.six_filter_tv:
                MatchesManager.getInstance().setCommentaryFilterType(2);
                filterForSixes();
                changeTVBackgrounds(mSixFilterTV);
                tagData("Six");
                break;
            case R.id.wickets_filter_tv:
                MatchesManager.getInstance().setCommentaryFilterType(3);
                filterForWickets();
                changeTVBackgrounds(mWicketsFilterTV);
                tagData("Wicket");
                break;
        }
    }

    /**
     * Keeps only the entries whose Iswicket flag is set. The empty view is hidden first, then
     * shown with the text DataManager returns for 155 when nothing matches.
     */
    private void filterForWickets() {
        ArrayList<CommentaryDTO> commentaryListSorted = new ArrayList<>();
        for (CommentaryDTO commentaryDTO : mCommentaryList) {
            if (commentaryDTO.Iswicket) {
                commentaryListSorted.add(commentaryDTO);
            }
        }
        mEmptyTextView.setVisibility(View.GONE);
        if (commentaryListSorted.isEmpty()) {
            String emptyMsg;
            emptyMsg = DataManager.INSTANCE.getCustomAPIURL(155);
            mEmptyTextView.setVisibility(View.VISIBLE);
            mEmptyTextView.setText(emptyMsg);
        }
        mCommentaryAdapter = new CommentaryAdapter(getActivity(), 0, commentaryListSorted, null, true);
        commentaryRecyclerView.setLayoutManager(null);
        commentaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentaryRecyclerView.setAdapter(mCommentaryAdapter);
    }

    private void filterForFours() {
        ArrayList<CommentaryDTO> commentaryListSorted = new ArrayList<>();
        for (CommentaryDTO commentaryDTO : mCommentaryList) {
            // Compares Runs with "4" as text, ignoring case, so only entries whose Runs string is
            // exactly "4" are kept.
            if (commentaryDTO.Runs.equalsIgnoreCase("4")) {
                commentaryListSorted.add(commentaryDTO);
            }
        }
        mEmptyTextView.setVisibility(View.GONE);
        if (commentaryListSorted.isEmpty()) {
            String emptyMsg;
            // Fours and sixes share the text DataManager returns for 154. Its "@" placeholder is
            // replaced with the run count, and a null message is passed to setText unchanged.
            emptyMsg = DataManager.INSTANCE.getCustomAPIURL(154);
            if (emptyMsg != null) {
                emptyMsg = emptyMsg.replace("@", "4");
            }
            mEmptyTextView.setVisibility(View.VISIBLE);
            mEmptyTextView.setText(emptyMsg);
        }
        mCommentaryAdapter = new CommentaryAdapter(getActivity(), 0, commentaryListSorted, null, true);
        commentaryRecyclerView.setLayoutManager(null);
        commentaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentaryRecyclerView.setAdapter(mCommentaryAdapter);
    }

    private void filterForSixes() {
        ArrayList<CommentaryDTO> commentaryListSorted = new ArrayList<>();
        for (CommentaryDTO commentaryDTO : mCommentaryList) {
            // Same filtering as filterForFours with "6". Only the digit placed into the empty
            // message differs.
            if (commentaryDTO.Runs.equalsIgnoreCase("6")) {
                commentaryListSorted.add(commentaryDTO);
            }
        }
        mEmptyTextView.setVisibility(View.GONE);
        if (commentaryListSorted.isEmpty()) {
            String emptyMsg;
            emptyMsg = DataManager.INSTANCE.getCustomAPIURL(154);
            if (emptyMsg != null) {
                emptyMsg = emptyMsg.replace("@", "6");
            }
            mEmptyTextView.setVisibility(View.VISIBLE);
            mEmptyTextView.setText(emptyMsg);
        }
        mCommentaryAdapter = new CommentaryAdapter(getActivity(), 0, commentaryListSorted, null, true);
        commentaryRecyclerView.setLayoutManager(null);
        commentaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentaryRecyclerView.setAdapter(mCommentaryAdapter);
    }

    /**
     * Resets all four labels to the unselected circle and grey text, then highlights only the
     * given one. This leaves exactly one filter marked.
     */
    private void changeTVBackgrounds(TextView selectedFilterTV) {
        mAllFilterTV.setBackgroundResource(R.drawable.runs_wikets_circle);
        mAllFilterTV.setTextColor(getResources().getColor(R.color.dark_grey_color_1));

        mFourFilterTV.setBackgroundResource(R.drawable.runs_wikets_circle);
        mFourFilterTV.setTextColor(getResources().getColor(R.color.dark_grey_color_1));

        mSixFilterTV.setBackgroundResource(R.drawable.runs_wikets_circle);
        mSixFilterTV.setTextColor(getResources().getColor(R.color.dark_grey_color_1));

        mWicketsFilterTV.setBackgroundResource(R.drawable.runs_wikets_circle);
        mWicketsFilterTV.setTextColor(getResources().getColor(R.color.dark_grey_color_1));

        selectedFilterTV.setBackgroundResource(R.drawable.circle_bg1);
        selectedFilterTV.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mInningsSpinner != null) {
            // Detaches the innings adapter from the spinner when the view is torn down.
            // initializeSpinner builds a new one when the view is created again.
            mInningsSpinner.setAdapter(null);
        }
    }
}
