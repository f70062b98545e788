/*
 * Turns the sections of one navigation entry into pager fragments. The constructor fetches the
 * section list from DataManager; when the live tab is to be removed, it builds a copy without the
 * first section. That copy then drives the count, the titles and the items. getItem picks a
 * fragment class by section type and fills its argument bundle. It also records the last three
 * built fragments so getHomeFragment can find a CricketHomeFragment among them.
 */
package com.cynera.ndtv.cricket.common.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.CommonWebFragment;
import com.cynera.ndtv.cricket.common.ui.DummyFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.home.ui.CricketHomeFragment;
import com.cynera.ndtv.cricket.matches.ui.MatchesListFragment;
import com.cynera.ndtv.cricket.news.ui.NewsListFragment;
import com.cynera.ndtv.cricket.notificationhub.ui.NotificationHubFragment;
import com.cynera.ndtv.cricket.photos.ui.PhotosListFragment;
import com.cynera.ndtv.cricket.schedule.ui.ScheduleFragment;
import com.cynera.ndtv.cricket.settings.FeedBackFragment;
import com.cynera.ndtv.cricket.settings.NotificationConfigrationFragment;
import com.cynera.ndtv.cricket.videos.ui.VideosListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BasePagerAdapter extends FragmentStatePagerAdapter implements Constants.SectionTypeConstants, Constants.BundleKeys, Constants.NavigationConstants {
    private ArrayList<Fragment> mCurrentFragment;
    private boolean mIsRemoveLiveTab;
    private List<Section> mMatchesSectionList;
    private int mNavigationPosition;
    private List<Section> mSectionList;

    /**
     * Only position is stored, as the navigation index; the live-tab copy reads mSectionList
     * immediately after getSectionByNavPos, so it depends on the callback having assigned it by
     * then.
     */
    public BasePagerAdapter(FragmentManager fm, Context context, int position, int nav_position, int section_position, boolean isRemoveLiveTab) {
        super(fm);
        this.mMatchesSectionList = new ArrayList<>();
        this.mCurrentFragment = new ArrayList<>(3);
        this.mNavigationPosition = position;
        this.mIsRemoveLiveTab = isRemoveLiveTab;
        Log.e("BasePagerAdpter", "Live Change=" + this.mIsRemoveLiveTab);
        DataManager.INSTANCE.getSectionByNavPos(this.mNavigationPosition, sectionList -> this.mSectionList = sectionList);
        if (this.mIsRemoveLiveTab) {
            this.mMatchesSectionList.addAll(this.mSectionList);
            // Dropping index 0 shifts everything down by one: visible item i is original section
            // i+1.
            this.mMatchesSectionList.remove(0);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Section section;
        if (this.mIsRemoveLiveTab) {
            section = this.mMatchesSectionList.get(position);
        } else {
            section = this.mSectionList.get(position);
        }
        Bundle args = new Bundle();
        BaseFragment fragment;
        switch (section.type) {
            case 2:
                fragment = new PhotosListFragment();
                args.putString("url", section.url);
                args.putInt("navigation_position", this.mNavigationPosition);
                // Most types pass the visible position as section_position. Only types 32 and 35
                // convert back to the original index, so with the live tab removed, visible 2
                // becomes 3.
                args.putInt("section_position", position);
                break;
            case 3:
                fragment = new VideosListFragment();
                args.putInt("navigation_position", this.mNavigationPosition);
                args.putInt("section_position", position);
                args.putString("url", section.url);
                break;
            case 4:
                fragment = new NewsListFragment();
                args.putInt("navigation_position", this.mNavigationPosition);
                args.putInt("section_position", position);
                break;
            case 9:
                fragment = new NotificationHubFragment();
                args.putInt("navigation_position", this.mNavigationPosition);
                args.putInt("section_position", position);
                args.putString("url", section.url);
                break;
            case 10:
                fragment = new CommonWebFragment();
                args.putInt("navigation_position", this.mNavigationPosition);
                args.putInt("section_position", position);
                break;
            case 20:
                args.putInt("navigation_position", this.mNavigationPosition);
                args.putInt("section_position", position);
                args.putBoolean("should_hide_cricket_logo_on_top", true);
                fragment = new CricketHomeFragment();
                break;
            case 22:
                fragment = new MatchesListFragment();
                args.putInt("navigation_position", this.mNavigationPosition);
                args.putInt("section_position", position);
                args.putBoolean("disclaimer", true);
                break;
            case 32:
                // is_schedule is set only when the navigation title equals the text_schedule
                // string, ignoring case.
                if (CricketApplication.getAppContext().getString(R.string.text_schedule)
                        .equalsIgnoreCase(DataManager.INSTANCE.getNavigation(this.mNavigationPosition).title)) {
                    args.putBoolean("is_schedule", true);
                }
                fragment = new ScheduleFragment();
                args.putInt("navigation_position", this.mNavigationPosition);
                // The removed live tab shifts the visible index by one
                args.putInt("section_position", this.mIsRemoveLiveTab ? position + 1 : position);
                break;
            case 35:
                fragment = new MatchesListFragment();
                args.putInt("navigation_position", this.mNavigationPosition);
                args.putInt("section_position", this.mIsRemoveLiveTab ? position + 1 : position);
                // The disclaimer flag is added only under a navigation titled "matches", in any
                // letter case.
                if (DataManager.INSTANCE.getNavigation(this.mNavigationPosition).title.equalsIgnoreCase("matches")) {
                    args.putBoolean("disclaimer", true);
                }
                break;
            case 37:
                return new NotificationConfigrationFragment();
            case 100:
                return new FeedBackFragment();
            default:
                return new DummyFragment();
        }
        fragment.setArguments(args);
        saveCurrentFragment(fragment);
        return fragment;
    }

    // Keeps only the three most recently created fragments
    private void saveCurrentFragment(Fragment fragment) {
        if (this.mCurrentFragment != null) {
            if (3 != this.mCurrentFragment.size()) {
                this.mCurrentFragment.add(fragment);
            } else {
                this.mCurrentFragment.remove(0);
                this.mCurrentFragment.add(fragment);
            }
        }
    }

    /**
     * Returns the first CricketHomeFragment in the three-item window. It returns null if none was
     * built or if one has been evicted by newer pages.
     */
    public Fragment getHomeFragment() {
        if (this.mCurrentFragment != null) {
            Iterator<Fragment> it = this.mCurrentFragment.iterator();
            while (it.hasNext()) {
                Fragment f = it.next();
                if (f instanceof CricketHomeFragment) {
                    return f;
                }
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // With the live tab removed, the copy's size is used; otherwise a section list still null
        // counts as 0 pages.
        return this.mIsRemoveLiveTab ? this.mMatchesSectionList.size() : this.mSectionList != null ? this.mSectionList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any exception, such as an out-of-range index or a null list, is sent to Crashlytics and
        // yields an empty title, as does a null or empty title.
        try {
            String pageTitle = "";
            if (this.mIsRemoveLiveTab) {
                pageTitle = this.mMatchesSectionList.get(position).title;
                Log.e("BasePagerAdapter", "Inside If=" + this.mIsRemoveLiveTab + "pageTitle=" + pageTitle);
            } else {
                pageTitle = this.mSectionList.get(position).title;
                Log.e("BasePagerAdapter", "Inside Else=" + this.mIsRemoveLiveTab + "pageTitle=" + pageTitle);
            }
            if (!TextUtils.isEmpty(pageTitle)) {
                return pageTitle;
            }
            return "";
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
    }

    /**
     * Returns the live list itself, so changes by callers alter the window that getHomeFragment
     * searches.
     */
    public ArrayList<Fragment> getCurrentFragment() {
        return this.mCurrentFragment;
    }
}
