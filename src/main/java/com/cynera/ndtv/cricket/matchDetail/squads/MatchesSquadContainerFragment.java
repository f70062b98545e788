/*
 * Shows the squad of one of the two teams in the selected match, with two tab-like text views to
 * switch between them. Team ids and short names come from the match held by MatchesManager. A tap
 * recolors the tabs, asks SquadsPresenter for that team's squad using the DataManager squads url
 * and the team's playing XI, clears the shown list and sends tracking events. The presenter
 * answers through showProgress, showErrorMessage and onSquadsDataAvailable, and it stays attached
 * from onCreateView until onDestroy.
 */
package com.cynera.ndtv.cricket.matchDetail.squads;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.Api;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.home.dto.BaseDataClass;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;
import com.cynera.ndtv.cricket.matches.dto.PlayerDTO;
import com.cynera.ndtv.cricket.matches.dto.PlayingTeamsDTO;
import com.cynera.ndtv.cricket.matches.ui.adapter.MatchSquadsAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MatchesSquadContainerFragment extends BaseFragment implements View.OnClickListener, SquadsContract.SquadsView {

    private TextView mTeam1TV;
    private TextView mTeam2TV;
    private View mTeam1SelectionIndicator;
    private View mTeam2SelectionIndicator;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private SquadsPresenter mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.squad_layout, container, false);

        // The presenter must exist and be attached before initViews runs, because initViews may
        // already call downLoadSquadsForTeam and so requestSquads.
        mPresenter = new SquadsPresenter();
        mPresenter.attachView(this);
        initViews(v);
        return v;
    }

    private void initViews(View v) {
        mTeam1TV = v.findViewById(R.id.team1_squad_tv);
        mTeam2TV = v.findViewById(R.id.team2_squad_tv);
        recyclerView = v.findViewById(R.id.recycler_squads);
        progressBar = v.findViewById(R.id.progress_bar);

        mTeam1SelectionIndicator = v.findViewById(R.id.team1_selection_indicator_view);
        mTeam2SelectionIndicator = v.findViewById(R.id.team2_selection_indicator_view);

        // Team labels and the default load happen only when a match is selected and has
        // participants; otherwise no label is set from the match and nothing is requested, though
        // the click listeners below are still set.
        if (MatchesManager.getInstance().getSelectedMatchItem() != null
                && null != MatchesManager.getInstance().getSelectedMatchItem().participants) {
            MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();

            if (matchItem.participants != null
                    && null != matchItem.participants.get(0)
                    && null != matchItem.participants.get(1)) {
                mTeam1TV.setText(matchItem.participants.get(0).short_name.toUpperCase(Locale.US));
                // Each tab's tag stores its team id as an Integer, and the default load and the
                // click handler turn it back into text with + "" to name the team to fetch.
                mTeam1TV.setTag(Integer.valueOf(matchItem.participants.get(0).id));

                mTeam2TV.setText(matchItem.participants.get(1).short_name.toUpperCase(Locale.US));
                mTeam2TV.setTag(Integer.valueOf(matchItem.participants.get(1).id));
            }

            //by default load 1st team squad
            downLoadSquadsForTeam(mTeam1TV.getTag() + "");
        }
        mTeam1TV.setOnClickListener(this);
        mTeam2TV.setOnClickListener(this);
    }


    /**
     * A missing squads API entry or English url shows a toast and stops. A missing series_id or
     * league_code, or an absent or empty playing XI for the team, stops with no message and leaves
     * the list as it is.
     */
    private void downLoadSquadsForTeam(String teamId) {
        Api apiSquads = DataManager.INSTANCE.getCustomAPIObject(139);
        String squadsAuth = DataManager.INSTANCE.getCustomAPIURL(143);

        if (apiSquads == null || TextUtils.isEmpty(apiSquads.urlEn)) {
            //show some error message
            showErrorMessage("Some Error Occured, Try Again...");
            return;
        }

        // The auth string and the playing XI are both fetched before the checks, but the presenter
        // gets them only when every check below passes.
        ArrayList<PlayerDTO> squadsPlayingXI = MatchesManager.getInstance().getPlayingXI(teamId);
        MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();
        if (matchItem != null && !TextUtils.isEmpty(matchItem.series_id)
                && !TextUtils.isEmpty(matchItem.league_code)
                && null != squadsPlayingXI && !squadsPlayingXI.isEmpty()) {
            mPresenter.requestSquads(squadsAuth, apiSquads.urlEn,
                    teamId,
                    matchItem.series_id, matchItem.league_code, squadsPlayingXI);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Colors team 1's tab and indicator as selected, matching the squad that initViews loads
        // by default.
        if (null != getActivity()) {
            mTeam1TV.setTextColor(getResources().getColor(R.color.selected_menu_item));
            mTeam1SelectionIndicator.setBackgroundColor(getResources().getColor(R.color.selected_menu_item));
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSquadsDataAvailable(List<BaseDataClass> data) {

        // A null list leaves the current adapter in place. Otherwise a new MatchSquadsAdapter
        // replaces the old one, and the vertical layout manager is set again on each delivery.
        if (null != data) {
            MatchSquadsAdapter adapter = new MatchSquadsAdapter(data);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two team tabs register this listener, so any other id falls to the team 2
        // branch. Each branch highlights the tapped tab, resets the other to the tab text color
        // with a white indicator, then loads that team's squad and sends tracking.
        if (v.getId() == mTeam1TV.getId()) {
            mTeam1TV.setTextColor(getResources().getColor(R.color.selected_menu_item));
            mTeam1SelectionIndicator.setBackgroundColor(getResources().getColor(R.color.selected_menu_item));

            mTeam2TV.setTextColor(getResources().getColor(R.color.tab_text_color));
            mTeam2SelectionIndicator.setBackgroundColor(getResources().getColor(R.color.white));

            downLoadSquadsForTeam(mTeam1TV.getTag()+"");
            tagTeamNameSquad(mTeam1TV.getText().toString());
        } else {
            mTeam2TV.setTextColor(getResources().getColor(R.color.selected_menu_item));
            mTeam2SelectionIndicator.setBackgroundColor(getResources().getColor(R.color.selected_menu_item));

            mTeam1TV.setTextColor(getResources().getColor(R.color.tab_text_color));
            mTeam1SelectionIndicator.setBackgroundColor(getResources().getColor(R.color.white));

            downLoadSquadsForTeam(mTeam2TV.getTag() + "");
            tagTeamNameSquad(mTeam2TV.getText().toString());

        }

        //clear existing list
        if (null != recyclerView && null != recyclerView.getAdapter()) {
            // The cast holds because this class only ever installs MatchSquadsAdapter instances.
            MatchSquadsAdapter adapter = (MatchSquadsAdapter) recyclerView.getAdapter();
            adapter.clearDataAndNotify();
        }
    }

    /**
     * Builds one label and reports it as a page visit and as an event, both to the track listener
     * and through the screen push helpers. For example, short names IND and AUS with game_id 123
     * and tapped tab IND give "MatchDetail - IND vs AUS - 123 - Squads - IND". Both of the first
     * two participants are read, though only isEmpty is checked.
     */
    void tagTeamNameSquad(String teamName) {
        MatchItem matchItem = MatchesManager.getInstance().getSelectedMatchItem();
        if (matchItem != null && matchItem.participants != null && !matchItem.participants.isEmpty()) {
            if (null != MatchesManager.getInstance().getSelectedMatchItem()) {
                PlayingTeamsDTO dto1 = matchItem.participants.get(0);
                PlayingTeamsDTO dto2 = matchItem.participants.get(1);

                String matchNumName = dto1.short_name + " vs " + dto2.short_name + " - ";
                //At a time triggering both event and also pageVisited
                castToTrackListner().onPageVisted("MatchDetail - " + matchNumName
                        + MatchesManager.getInstance().getSelectedMatchItem().game_id
                        + " - Squads - " + teamName);

                pushNonArticleScreenValue("MatchDetail - " + matchNumName
                        + MatchesManager.getInstance().getSelectedMatchItem().game_id
                        + " - Squads - " + teamName);

                castToTrackListner().onEventTriggered("MatchDetail - " + matchNumName
                        + MatchesManager.getInstance().getSelectedMatchItem().game_id
                        + " - Squads - " + teamName, "");
                pushScreenEvent("MatchDetail - " + matchNumName
                        + MatchesManager.getInstance().getSelectedMatchItem().game_id
                        + " - Squads - " + teamName, "");

            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreateView.
        mPresenter.detachView();
    }
}
