/*
 * Hosts the search screen as tabs of results for one query. onCreate reads the query and
 * favourites flag from the arguments, trims the query and pushes it into the host BaseActivity as
 * query text and title. onViewCreated then builds a ViewPager2 adapter whose tab titles come from
 * a string array resource and links it to a TabLayout. setPagerAdapter marks search tabs as active
 * in preferences, and onDetach clears that and the stored tab position. The back button is off
 * when opened from favourites and on otherwise, and it turns on whenever a page is selected.
 */
package com.velvino.core.search.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvino.core.R;
import com.velvino.core.search.adapter.SearchSectionPagerAdapter;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.Arrays;
import java.util.List;

public class SearchFragment extends Fragment implements View.OnKeyListener {

    public TabLayout mSlidingTabLayout;
    private String mSearchText;
    private List<String> mTabSectionList;
    private boolean isFromFavourites;
    public ViewPager2 mViewPager;


    public SearchFragment() {
    }

    /**
     * Titles are looked up by position, so the string array needs an entry for every page the
     * adapter has.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(mTabSectionList.get(position));
    }


    public static Fragment newInstance(String searchText, boolean isFromFavourites) {
        Fragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putString("Search_Text", searchText);
        args.putBoolean("IS_FAVOURITE", isFromFavourites);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment getCurrentFragment() {
        // ViewPager2 tags each child fragment with "f" plus its item id, so this finds the
        // fragment of the current page, or null if it is not created yet.
        return getChildFragmentManager().findFragmentByTag("f" + mViewPager.getAdapter().getItemId(mViewPager.getCurrentItem()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Sets the host's selected tab index to -1 while search is shown.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).mSelectedTabPos = -1;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        mSearchText = extras.getString("Search_Text");
        // The query argument must be non-null for the trim.
        mSearchText = mSearchText.trim();
        isFromFavourites = extras.getBoolean("IS_FAVOURITE");
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setQueryText(mSearchText);
            ((BaseActivity) getActivity()).setFromFavourite(isFromFavourites);
            ((BaseActivity) getActivity()).setTitle("" + mSearchText);
        }

        if (isFromFavourites) {
            ((BaseActivity) getActivity()).enableBackButton(false);
        } else {
            ((BaseActivity) getActivity()).enableBackButton(true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Leaving search clears the stored search tab position, marks navigation as coming from
        // the drawer and turns the search-tabs flag off.
        PreferencesManager.getInstance(getActivity()).setSearchTabsSectionPos("serach_tabs_pos", null);
        PreferencesManager.getInstance(getActivity()).setIsFromNavigationDrawer("is_from_drawer", true);
        PreferencesManager.getInstance(getContext()).setIsSerachTabs("is_search_tabs", false);
        ((BaseActivity) getActivity()).enableBackButton(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mViewPager = (ViewPager2) view.findViewById(R.id.view_pager);
        mSlidingTabLayout = (TabLayout) view.findViewById(R.id.sliding_tab);
        setPagerAdapter();

    }


    public void setPagerAdapter() {
        ((BaseActivity) getActivity()).setTitle("" + mSearchText);
        // Arrays.asList gives a fixed-size list backed by the resource array.
        mTabSectionList = Arrays.asList(getActivity().getResources().getStringArray(R.array.search_headers));
        SearchSectionPagerAdapter pagerAdapter = new SearchSectionPagerAdapter(getChildFragmentManager(), getLifecycle(), getActivity(), mSearchText, isFromFavourites);
        PreferencesManager.getInstance(getContext()).setIsSerachTabs("is_search_tabs", true);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0, true);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scrolling between pages hides the soft keyboard, and any exception from that is
                // swallowed so paging goes on.
                if (getActivity() == null)
                    return;
                try {
                    ApplicationUtils.hideSoftKeyboard(getActivity());
                } catch (Exception e) {
                }

            }

            @Override
            public void onPageSelected(int position) {
                System.out.println("onPageSelected position :" + position);

                ((BaseActivity) getActivity()).enableBackButton(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                super.onPageScrollStateChanged(state);
            }
        });


        // The mediator is attached after the adapter is set, because TabLayoutMediator needs an
        // adapter to build the tabs.
        new TabLayoutMediator(mSlidingTabLayout, mViewPager,
                this::setTabTitle).attach();
        mSlidingTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        if (isFromFavourites) {
            ((BaseActivity) getActivity()).enableBackButton(false);
        } else {
            ((BaseActivity) getActivity()).enableBackButton(true);
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed.
        return false;
    }
}
