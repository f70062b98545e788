/*
 * Base for the match information tabs. onActivityCreated shows the progress bar and calls
 * download(), which subclasses override to fetch their own feed. Each reply is turned into
 * labelled rows by addInfoRow, after which showEmptyViewIf decides on the empty message. This
 * class fetches the match info itself, adding up to seven rows, and its failure handler is the
 * shared path the ground and head-to-head tabs call.
 */
package com.cynera.ndtv.cricket.matches.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchInfoDTO;

/**
 * Info tab of a match: series, match, date, venue, toss and officials, one labelled row each.
 */
public class MatchInfoFragment extends BaseFragment implements BaseFragment.MatchInfoDownloadListener {

    /**
     * Rows are only appended to this container. Its child count is what showEmptyViewIf tests.
     */
    protected LinearLayout mInfoContainer;
    protected ProgressBar mProgressBar;
    protected TextView mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_info_fragment_layout, container, false);
        mInfoContainer = view.findViewById(R.id.info_container);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mEmptyView = view.findViewById(R.id.empty_view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The download starts only while the fragment is attached, since download() passes
        // getActivity() on to MatchesManager.
        if (getActivity() != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            download();
        }
    }

    /** Requests this tab's feed; the reply lands in the listener methods. */
    protected void download() {
        MatchesManager.getInstance().getMatchInfo(getActivity(), this);
    }

    @Override
    public void onMatchInfoDownloadSuccess(MatchInfoDTO matchInfo) {
        // The reply can arrive after the fragment has detached; then nothing is touched.
        if (getActivity() == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        // Each field becomes a row only if it is non-empty. For example, a reply with no Toss or
        // Referee gives five rows.
        addInfoRow(mInfoContainer, getString(R.string.label_info_series), matchInfo.Series);
        addInfoRow(mInfoContainer, getString(R.string.label_info_match), matchInfo.Match);
        addInfoRow(mInfoContainer, getString(R.string.label_info_date), matchInfo.Date);
        addInfoRow(mInfoContainer, getString(R.string.label_info_venue), matchInfo.Venue);
        addInfoRow(mInfoContainer, getString(R.string.label_info_toss), matchInfo.Toss);
        addInfoRow(mInfoContainer, getString(R.string.label_info_umpires), matchInfo.Umpires);
        addInfoRow(mInfoContainer, getString(R.string.label_info_referee), matchInfo.Referee);
        showEmptyViewIf();
    }

    @Override
    public void onMatchInfoDownloadFailed() {
        // On failure no rows are added, so the container is usually empty and the empty message
        // shows.
        if (getActivity() != null) {
            mProgressBar.setVisibility(View.GONE);
            showEmptyViewIf();
        }
    }

    /** The empty message shows while no row was added. */
    protected void showEmptyViewIf() {
        // Zero children shows the message. For example, a reply whose seven fields are all empty
        // adds nothing and leaves the message visible.
        mEmptyView.setVisibility(mInfoContainer.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Adds a "label: value" row; an empty value adds nothing. */
    static void addInfoRow(LinearLayout container, String label, String value) {
        // Both null and "" count as empty here, so missing feed fields leave no blank rows.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // Rows use the player pop-up's key/value item layout, which has the info_key and
        // info_value views.
        View row = LayoutInflater.from(container.getContext()).inflate(R.layout.player_popup_item, container, false);
        ((TextView) row.findViewById(R.id.info_key)).setText(label);
        ((TextView) row.findViewById(R.id.info_value)).setText(value);
        container.addView(row);
    }
}
