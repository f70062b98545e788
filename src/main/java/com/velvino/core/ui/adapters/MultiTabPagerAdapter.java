/*
 * Feeds a ViewPager2 one NewsListingFragment per section, choosing from the section's template
 * what list and template name the page receives. The pager is captured when the adapter attaches
 * to its inner RecyclerView, and getCurrentFragment depends on that having happened, returning
 * null until then. Only the section list, the section title, navigation and section positions and
 * the widget type and title reach the pages.
 */
package com.velvino.core.ui.adapters;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.NewsListingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that shows one swipeable page for each section in the given list.
 */
public class MultiTabPagerAdapter extends FragmentStateAdapter {
    private final List<NewsItems> mSections;
    private String mSecTitle;
    private final int mNavigationPos;
    private final int mSelectedDrawerPos;
    private Navigation mNavigation;
    private final FragmentManager mFragmentManager;
    private ViewPager2 mPager;
    private String mPrevSelectedTitle;
    private String mMultiTabWidgetType;
    private String mMultiTabWidgetTitle;
    private final int mSecPos;

    public MultiTabPagerAdapter(Navigation navigation, @NonNull FragmentManager fm, Lifecycle lifecycle, List<NewsItems> sections, String secTitle, int navigationPos, int seldrawerPos, String prevSelectedTitle, int secPos, String multiTabWidgetType, String multiTabWidgetTitle) {
        super(fm, lifecycle);
        mFragmentManager = fm;
        mSections = sections;
        mSecTitle = secTitle;
        mNavigationPos = navigationPos;
        mSelectedDrawerPos = seldrawerPos;
        mSecPos = secPos;
        mNavigation = navigation;
        mPrevSelectedTitle = prevSelectedTitle;
        mMultiTabWidgetType = multiTabWidgetType;
        mMultiTabWidgetTitle = multiTabWidgetTitle;
    }

    /**
     * Wraps one section into a new single-element list; title, template and sublist are assigned
     * by reference, so the sublist is shared with the original section.
     */
    public final List<NewsItems> copyItemToList(List<NewsItems> sections, int pos) {
        List<NewsItems> copiedList = new ArrayList<>();
        NewsItems newsItems = new NewsItems();
        newsItems.title = sections.get(pos).title;
        newsItems.template = sections.get(pos).template;
        newsItems.sublist = sections.get(pos).sublist;
        copiedList.add(newsItems);
        return copiedList;
    }

    public Fragment getFragment(List<NewsItems> sections, int position) {
        Log.d("TAG", "getFragment       " + sections.get(position).template.toLowerCase());
        Fragment newsListingFragment = null;
        // The match ignores case, e.g. a template "Trending" lowercases to "trending" and takes
        // the first branch, while the original "Trending" is still what the page receives as its
        // template.
        switch (sections.get(position).template.toLowerCase()) {
            case "onepluslist":
            case "trending":
                // These templates get the section itself as a one-item list rather than its
                // sublist.
                newsListingFragment = NewsListingFragment.newInstance(copyItemToList(sections, position), mSecTitle, false, true, sections.get(position).template, mNavigationPos, mSecPos, mMultiTabWidgetType, mMultiTabWidgetTitle, sections.get(position).title);
                break;
            case "page":
                newsListingFragment = NewsListingFragment.newInstance(sections.get(position).sublist, mSecTitle, false, true, sections.get(position).template, mNavigationPos, mSecPos, mMultiTabWidgetType, mMultiTabWidgetTitle, sections.get(position).title);
                break;
            default:
                // Any unrecognised template passes its sublist and is forced to "storylist".
                newsListingFragment = NewsListingFragment.newInstance(sections.get(position).sublist, mSecTitle, false, true, "storylist", mNavigationPos, mSecPos, mMultiTabWidgetType, mMultiTabWidgetTitle, sections.get(position).title);
        }
        return newsListingFragment;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Pages are created as the pager binds them, not only when shown.
        return getFragment(mSections, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // ViewPager2 holds its RecyclerView as a direct child, so the parent here is the pager
        // itself.
        mPager = (ViewPager2) recyclerView.getParent();
    }

    /**
     * The page at the pager's current item, found by the tag the pager gives it; null before the
     * pager has it.
     */
    public Fragment getCurrentFragment() {
        // FragmentStateAdapter tags pages "f" plus the item id, and getItemId is not overridden
        // here, so it equals the position: current item 2 looks up tag "f2".
        return mPager == null ? null : mFragmentManager.findFragmentByTag("f" + getItemId(mPager.getCurrentItem()));
    }

    @Override
    public int getItemCount() {
        // One page per section, so an empty list gives an empty pager.
        return mSections.size();
    }
}
