package com.velvino.core.electionNative.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNative.electionresult.StatesPagerAdapter;
import com.velvino.core.views.NdtvViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the election screens tabbed by state: one tab per state of the section's state list
 * ("A,B"), each page fed by the URL at the same index of the section's data list; the
 * navigation URL argument lists the candidate feeds the same way. A subclass fills the pager's
 * adapter in {@link #init()} and calls {@link #setupViewPager()}.
 */
public class BaseExtendedNativeElectionFragment extends BaseExtendedElectionGAFragment {

    private StatesPagerAdapter mStatesPagerAdapter;
    private TabLayout mTabLayout;
    private NdtvViewPager mViewPager;
    private View mProgressBar;

    public int getNavigationPosition() {
        return getArguments() == null ? 0 : getArguments().getInt("navigation_position");
    }

    public int getSectionPosition() {
        return getArguments() == null ? 0 : getArguments().getInt("section_position");
    }

    public String getTitle() {
        return getArguments() == null ? null : getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_extended_election_native, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTabLayout = view.findViewById(R.id.tl_states);
        mViewPager = view.findViewById(R.id.vp_states);
        mProgressBar = view.findViewById(R.id.progress_bar);
        mStatesPagerAdapter = new StatesPagerAdapter(getChildFragmentManager());
        init();
    }

    /** Fills the states pager; the screens tabbed by state override it. */
    public void init() {
    }

    public StatesPagerAdapter getStatesPagerAdapter() {
        return mStatesPagerAdapter;
    }

    /** Shows the adapter's pages, with the tab strip only when there is more than one. */
    public void setupViewPager() {
        mViewPager.setAdapter(mStatesPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setVisibility(mStatesPagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        showHideProgress(false);
    }

    /** The selected state's index. */
    public int getSelectionPosition() {
        return mViewPager == null ? 0 : mViewPager.getCurrentItem();
    }

    public void showHideProgress(boolean show) {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public List<String> getStates() {
        Section section = getSection();
        return split(section == null ? null : section.getStateList());
    }

    public List<String> getDataUrls() {
        Section section = getSection();
        return split(section == null ? null : section.getDataListUrl());
    }

    /** The feeds of each state's candidates: the navigation URL argument, one per state. */
    public List<String> getCandidatesUrlList() {
        return split(getArguments() == null ? null : getArguments().getString("navigation_url"));
    }

    /** The feeds of each state's leading candidates: the section's data list. */
    public List<String> getLeadUrls() {
        return getDataUrls();
    }

    private Section getSection() {
        return ConfigManager.getInstance().getSection(getSectionPosition(), getNavigationPosition());
    }

    private static List<String> split(String list) {
        return TextUtils.isEmpty(list) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list.split(",")));
    }
}
