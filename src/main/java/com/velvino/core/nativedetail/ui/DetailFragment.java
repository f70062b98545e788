/*
 * Builds a filtered copy of NewsManager's current list in onCreate, translating the tapped row's
 * index into that copy. It feeds the copy to a ViewPager whose adapter creates one page fragment
 * per story. Each page selection marks the story read, passes its link and title to the hosting
 * activity as assist content, and resets the toolbar title. The host reads the current story's
 * link, title, id and category through the public getters, which return null on an empty list, and
 * can freeze paging with disablePagerSwipe.
 */
package com.velvino.core.nativedetail.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.databinding.FragmentDetailBinding;
import com.velvino.core.io.NewsManager;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.NewsDetailWebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The story pager of the detail screen: the list the user opened (kept by NewsManager), one page
 * per story, starting at the tapped one. A story's template picks its page: native story,
 * opinion or cheat sheet; any other story is shown as its web page.
 */
public class DetailFragment extends BaseFragment {

    /**
     * Holds only the rows that pass isStory, in NewsManager's order; pager positions index into
     * this list, not the original one.
     */
    private final List<NewsItems> mNewsList = new ArrayList<>();
    private FragmentDetailBinding mBinding;
    private int mStartingPosition;
    private int mNavigationPos;
    private int mSectionPos;
    private String mWidgetTitle;
    /**
     * Read by the pager's touch listener; false makes the listener swallow every touch.
     */
    private boolean mSwipeEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments act as an empty Bundle, so each value falls back to its default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mStartingPosition = args.getInt("starting position", 0);
        mNavigationPos = args.getInt("navigation_position", 0);
        mSectionPos = args.getInt("section_position", 0);
        mWidgetTitle = args.getString("widget_title");
        // A null list leaves mNewsList empty.
        List<NewsItems> list = NewsManager.getInstance().getNewsList();
        int start = 0;
        for (int i = 0; list != null && i < list.size(); i++) {
            // The tapped index counts every row, including non-story ones. When the loop reaches
            // it, the number of stories kept so far is its index in mNewsList, so rows [story, ad,
            // story] with position 2 give start 1. If that row is not a story, start points at the
            // next story kept.
            if (i == mStartingPosition) {
                start = mNewsList.size();
            }
            if (isStory(list.get(i))) {
                mNewsList.add(list.get(i));
            }
        }
        // Clamps start to the list. A position the loop never reaches leaves start at 0, a
        // non-story last row gives size and is clamped to the last story, and an empty list gives
        // max(0, -1) = 0.
        mStartingPosition = Math.max(0, Math.min(start, mNewsList.size() - 1));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentDetailBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The state adapter creates pages on demand from mNewsList through createPage.
        mBinding.detailViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return createPage(mNewsList.get(position));
            }

            @Override
            public int getCount() {
                return mNewsList.size();
            }
        });
        mBinding.detailViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onStoryShown(position);
            }
        });
        // Returning true consumes the touch, so the pager can't be swiped while mSwipeEnabled is
        // false.
        mBinding.detailViewpager.setOnTouchListener((v, event) -> !mSwipeEnabled);
        // Moves to the start page without animation. onStoryShown is called directly because the
        // pager reports a selection only when the page changes, so starting at 0 reports none.
        mBinding.detailViewpager.setCurrentItem(mStartingPosition, false);
        onStoryShown(mStartingPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding goes with the view; the methods below check for null and fall back to
        // mStartingPosition.
        mBinding = null;
    }

    private Fragment createPage(NewsItems item) {
        // A null template falls to the default case, showing the story's link as a web page.
        String template = item.template == null ? "" : item.template;
        switch (template) {
            case "story":
            case "khabar":
                return NewsDetailNativeFragment.getInstance(item, mNavigationPos, mSectionPos, item.displayAds,
                        item.enableComments, item.enableShare);
            case "opinion":
                return OpinionBlogNativeFragment.getInstance(item, mNavigationPos, mSectionPos);
            case "cheat-sheet":
                return CheatSheatNativeFragment.getInstance(item, mNavigationPos, mSectionPos);
            default:
                return NewsDetailWebFragment.newInstance(item, mNavigationPos, mSectionPos, false, false, item.link, false);
        }
    }

    /** Rows that are not stories (ads, widgets without a link) have no page. */
    private static boolean isStory(NewsItems item) {
        // Drops null rows, rows whose content type is top_ad in any letter case, rows holding an
        // ad view, and rows with none of link, device or description.
        return item != null && !"top_ad".equalsIgnoreCase(item.contentType) && item.publisherAdView == null
                && (!TextUtils.isEmpty(item.link) || !TextUtils.isEmpty(item.device) || !TextUtils.isEmpty(item.description));
    }

    private void onStoryShown(int position) {
        NewsItems item = getItem(position);
        // Out-of-range positions, including -1 on an empty list, give null, and nothing happens.
        if (item == null) {
            return;
        }
        // The read status is stored only when there is both an activity and an id.
        if (getActivity() != null && !TextUtils.isEmpty(item.id)) {
            ContentProviderUtils.updateReadStatus(getActivity(), item.id);
        }
        if (getActivity() instanceof Detailactiivity) {
            ((Detailactiivity) getActivity()).setAssistContent(item.link, item.getTitle());
        }
        setToolBarTitle();
    }

    /** The toolbar shows the list's title (the widget or section the story came from). */
    public void setToolBarTitle() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setTitle(mWidgetTitle == null ? "" : mWidgetTitle);
        }
    }

    public int getCurrentViewPostion() {
        return mBinding == null ? mStartingPosition : mBinding.detailViewpager.getCurrentItem();
    }

    /** The position of the story shown, or -1 when there is none. */
    public int getCurrentItemPostion() {
        // Returning -1 makes getItem return null, so the getters below return null on an empty
        // list.
        return mNewsList.isEmpty() ? -1 : getCurrentViewPostion();
    }

    public Fragment getCurrentFragment() {
        if (mBinding == null || mBinding.detailViewpager.getAdapter() == null) {
            return null;
        }
        // instantiateItem returns the fragment the adapter holds for that position, creating it
        // when there is none.
        return (Fragment) mBinding.detailViewpager.getAdapter().instantiateItem(mBinding.detailViewpager, getCurrentViewPostion());
    }

    public void disablePagerSwipe() {
        mSwipeEnabled = false;
    }

    public void enablePagerSwipe() {
        mSwipeEnabled = true;
    }

    public String getShareContentLink() {
        NewsItems item = getItem(getCurrentItemPostion());
        return item == null ? null : item.link;
    }

    public String getTitle() {
        NewsItems item = getItem(getCurrentItemPostion());
        return item == null ? null : item.getTitle();
    }

    public String getNewsItemID() {
        NewsItems item = getItem(getCurrentItemPostion());
        return item == null ? null : item.id;
    }

    public String getNewsCategory() {
        NewsItems item = getItem(getCurrentItemPostion());
        return item == null ? null : item.category;
    }

    private NewsItems getItem(int position) {
        return position >= 0 && position < mNewsList.size() ? mNewsList.get(position) : null;
    }
}
