/*
 * Fragment that implements the MatchesView contract. newInstance stores the section position,
 * title, tab list and navigation position in public fields. It also copies position, title and
 * navigation position into the arguments bundle under "position", "section" and
 * "navigation_position", the same keys MatchListFragment uses. onCreateView leaves view creation
 * entirely to BaseFragment, so the layout and its views come from there.
 */
package com.velvino.core.cricket.cricketui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.config.model.TabItem;
import com.velvino.core.cricket.MatchesContract;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.adapter.MatchesAdapter;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchHomeFragment extends BaseFragment implements MatchesContract.MatchesView {

    private static final String TAG = MatchListFragment.class.getName();
    private static final String AD_CONTENT_URL = "https://sports.news.example/cricket";
    /**
     * Section and navigation positions, written directly by newInstance and not read back from the
     * arguments in this class.
     */
    public int mSectionPosiiton;
    public int mNavigationPosition;
    public String title;
    public List<TabItem> tabList;
    private ViewGroup rootView;
    private TextView tvNoInternet;
    private MatchesAdapter mAdapter;
    private MatchesPresenter mPresenter;
    private ProgressBar progressView;
    private boolean isCricketPage;
    private HorizontalScrollView mScrollView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private RadioGroup tabsGroup;
    /**
     * Only position, title and navigation position go into the arguments. tabList and
     * isCricketPage exist only in fields. isCricketPage is always false for instances built here.
     */
    public static MatchHomeFragment newInstance(List<TabItem> tabList, int position, String title, int navPosition) {
        MatchHomeFragment matchHomeFragment = new MatchHomeFragment();
        matchHomeFragment.mSectionPosiiton = position;
        matchHomeFragment.title = title;
        matchHomeFragment.isCricketPage = false;
        matchHomeFragment.tabList = tabList;
        matchHomeFragment.mNavigationPosition = navPosition;
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("section", title);
        args.putInt("navigation_position", navPosition);
        matchHomeFragment.setArguments(args);
        return matchHomeFragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns whatever view BaseFragment builds, with no extra setup in this class.
        return super.onCreateView(inflater, container, savedInstanceState);



    }

    @Override
    public void setClanderAlarm(Intent reminderIntent) {

    }

    @Override
    public void navigateToMatchDetails(MatchItemModel matchData) {

    }

    @Override
    public void updateMatchDataUI(ArrayList<MatchItemModel> matchData) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showNoMatchMsg() {

    }

    @Override
    public void showProgress(boolean isProgress) {

    }

    @Override
    public void onMatchDelayDataAvailable(boolean isDelayed, String delayMsg, boolean isDisclaimer, String disclaimerMsg) {

    }
}
