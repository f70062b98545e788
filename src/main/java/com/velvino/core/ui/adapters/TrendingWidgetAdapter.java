package com.velvino.core.ui.adapters;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.electionNative.electionresult.DtypeCustomizationParams;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.views.StyledTextView;

import java.util.List;

/**
 * The cards of a trending widget (stories, photos, videos, results), laid out as the breaking
 * widget's cards; the widget's title view is kept so the list can be refreshed under it.
 */
public class TrendingWidgetAdapter extends BreakingWidgetAdapter {

    private final List<NewsItems> mTrendingList;
    private final StyledTextView mTitleView;

    public TrendingWidgetAdapter(List<NewsItems> trendingList, String sectionLink, BaseFragment.OnTrendingItemClickListner listener,
                                 FragmentActivity activity, boolean shouldHideTitle, String historyDataElection,
                                 String personalitiesTitle, DtypeCustomizationParams dtypeParams, StyledTextView titleView) {
        super(trendingList, listener, activity, shouldHideTitle, historyDataElection, personalitiesTitle, dtypeParams, trendingList);
        mTrendingList = trendingList;
        mTitleView = titleView;
    }

    public List<NewsItems> getTrendingList() {
        return mTrendingList;
    }

    /** The widget's list changed (an item was removed from Continue Watching): show it again. */
    public void updateTrendingNewsList(int position, List<NewsItems> trendingList) {
        if (trendingList != mTrendingList) {
            mTrendingList.clear();
            mTrendingList.addAll(trendingList);
        }
        notifyDataSetChanged();
        if (mTrendingList.isEmpty()) {
            mTitleView.setVisibility(android.view.View.GONE);
        }
    }
}
