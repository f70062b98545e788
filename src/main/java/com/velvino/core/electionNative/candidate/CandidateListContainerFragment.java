/*
 * Tab container that shows one CandidatesFragment per state title. init takes the titles,
 * candidate URLs and lead URLs from the base class, pairs them by index into fragments, and hands
 * the titles and fragments to the pager adapter before calling setupViewPager. getUrl and
 * getLeadUrl return the URL at the current selection position, or null when the matching list is
 * empty.
 */
package com.velvino.core.electionNative.candidate;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.electionNative.common.BaseExtendedNativeElectionFragment;
import com.velvino.core.views.NdtvViewPager;

import java.util.List;
import java.util.Vector;

/**
 * <p>
 * Tabs will be State Name.
 */

public class CandidateListContainerFragment extends BaseExtendedNativeElectionFragment {
  private TabLayout tlStates;
  private NdtvViewPager vpStates;
  private View rootView;
  private int mSelectedState;
  private ProgressBar progress;

  /**
   * @param navigationUrl      - navigation url of the section
   * @param sectionNumber      - section position
   * @param title              - section title
   * @param navigationPosition - navigation position
   * @return CandidateListContainerFragment
   */
  public static Fragment newInstance(String navigationUrl, int sectionNumber, String title, int navigationPosition) {
    Fragment fragment = new CandidateListContainerFragment();
    Bundle args = new Bundle();
    args.putString("navigation_url", navigationUrl);
    args.putString("title", title);
    args.putInt("navigation_position", navigationPosition);
    args.putInt("section_position", sectionNumber);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Returns null only when the list is empty. Otherwise the selection position must be a valid
   * index, or get throws.
   */
  public String getLeadUrl() {
    List<String> urls = getLeadUrls();
    if (urls.size() == 0)
      return null;
    int position = getSelectionPosition();
    return urls.get(position);
  }

  public String getUrl() {
    List<String> urls = getCandidatesUrlList();
    if (urls.size() == 0)
      return null;
    int position = getSelectionPosition();
    return urls.get(position);
  }

  @Override
  public void init() {
    List<String> titles = getStates();
    List<String> urls = getCandidatesUrlList();
    List<String> leadUrls = getLeadUrls();

    Vector<Fragment> fragments = new Vector<>();
    // Index ii is used in all three lists, so urls and leadUrls must each have at least as many
    // entries as titles.
    for (int ii = 0; ii < titles.size(); ii++) {
      fragments.add(CandidatesFragment.newInstance(urls.get(ii), leadUrls.get(ii), getSectionPosition(), getTitle(), getNavigationPosition()));
    }
    // Titles are set before fragments, and both are set before the pager is wired up.
    getStatesPagerAdapter().setTitles(titles);
    getStatesPagerAdapter().setFragments(fragments);

    setupViewPager();
  }




  @Override
  public void onResume() {
    super.onResume();
    // The screen view is reported only when the fragment is currently visible to the user, so
    // pages that are resumed off-screen send nothing.
    if (getUserVisibleHint())
      sendScreenView();
  }

  public void sendScreenView() {
    sendScreenViewGAEvent();
  }


}
