/*
 * Builds a state pager whose pages are ConstituencyFragment instances, one per data URL from the
 * base class, titled by getStates. newInstance stores the navigation URL, title and the two
 * positions in the argument bundle. init creates each page with the same section position, title
 * and navigation position, sets titles and pages on the pager adapter, and only then calls
 * setupViewPager.
 */
package com.velvino.core.electionNative.constituency;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.velvino.core.electionNative.common.BaseExtendedNativeElectionFragment;

import java.util.List;
import java.util.Vector;

public class ConstituencyContainerFragment extends BaseExtendedNativeElectionFragment {

    public static ConstituencyContainerFragment newInstance(String navUrl, int sectionPosition, String title, int navigationPosition) {
        ConstituencyContainerFragment fragment = new ConstituencyContainerFragment();
        Bundle args = new Bundle();
        args.putString("navigation_url", navUrl);
        args.putString("title", title);
        args.putInt("navigation_position", navigationPosition);
        args.putInt("section_position", sectionPosition);
        fragment.setArguments(args);
        return fragment;
    }

    public String getUrl() {
        List<String> urls = getDataUrls();
        if (urls.size() != 0) {
            // Indexes the URL list by the current selection; an empty list returns null instead.
            return urls.get(getSelectionPosition());
        } else return null;
    }

    @Override
    public void init() {
        List<String> titles = getStates();
        List<String> urls = getDataUrls();
        List<Fragment> fragments = new Vector<>();
        for (String u : urls) {
            fragments.add(ConstituencyFragment.newInstance(u, getSectionPosition(), getTitle(), getNavigationPosition()));
        }
        getStatesPagerAdapter().setTitles(titles);
        getStatesPagerAdapter().setFragments(fragments);
        setupViewPager();
    }
}
