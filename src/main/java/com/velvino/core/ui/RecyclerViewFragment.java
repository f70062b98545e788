package com.velvino.core.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UrlUtils;
import com.velvino.core.views.WrapContentLinearLayoutManager;
import com.velvino.core.views.fonts.RobotoBoldTextView;

import java.util.List;
import java.util.OptionalInt;
import java.util.stream.IntStream;

/**
 * This class will handle common UI flow of similar pattern
 */
public abstract class RecyclerViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public RecyclerView mRecyclerView;
    public WrapContentLinearLayoutManager mLayoutManager;
    public int mTotalPageCount, mPageNum; //variable to hold pagination information
    public boolean mIsLoading; //support for pagination
    public SwipeRefreshLayout mSwipeRefreshView;
    public RobotoBoldTextView mLatestStory;
    public ProgressBar mProgressBar;
    public boolean bIsListLoading;
    public RecyclerViewReadyCallback mRecycelrViewReadyCallback;
    public int mAdPosition;
    public int mAdFrequency;
    public boolean bIsViewVisible;
    public int dfpAdFrequency;
    /** The list's root view (list_layout). */
    public View mRootLayout;

    public interface RecyclerViewReadyCallback {
        void onLayoutReady();
    }

    //Method to check if the item at the given position in the list equals the given item
    public static boolean isSameItemAt(List<NewsItems> mListItem, NewsItems newListItem, int mListPosition) {
        // Throws if mListPosition is outside the list.
        return mListItem.get(mListPosition).equals(newListItem);
    }

    public interface ListItemClickListner {
        void onItemClicked(int position, String type, View mHolder, String NewsTitle);
    }

    public interface InLineClickListener {
        void onItemClicked(String url);
    }

    /** The "continue listening" row of a podcast list: an episode to resume, or one removed from it. */
    public interface ContinueListeningItemClickListener {
        void onContinueListeningItemClick(int selectedItemPos, List<NewsItems> sublist, List<NewsItems> originalList);

        void onContinueListeningItemDelete();
    }

    /**
     * Method to check if we can do pagination or not
     *
     * @return -> true | can load next page
     * ->false | cannot load next page
     */
    public boolean canLoadMore() {

        int visibleItemCount = mRecyclerView.getChildCount();
        int totalItemCount = mLayoutManager.getItemCount();
        int pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition();
        boolean isListEnd = false;
        boolean isCountWithinLimit = false;

        // The end of the list is reached when the laid-out children reach the last adapter item.
        // For example, 5 children with the first visible at 15 and 20 items gives 5 + 15 == 20.
        if ((visibleItemCount + pastVisibleItems) == totalItemCount) {
            isListEnd = true;
        }

        // Pages are only requested while pages fetched times page size stays within
        // mTotalPageCount. With a page size of 10, page 3 needs a total of at least 30.
        if ((mPageNum * UrlUtils.getDefaultPageSize()) <= mTotalPageCount) {
            isCountWithinLimit = true;
        }

        /*main conditions to check can do more pagination or not*/
        if (!mIsLoading && isListEnd && pastVisibleItems >= 0 && isCountWithinLimit) {
            return true;
        }
        return false;
    }

    /**
     * Handle init of views
     *
     * @param mBaseView -> view on which to initialize views
     */
    public final void initViews(View mBaseView) {
        mRootLayout = mBaseView;
        mRecyclerView = (RecyclerView) mBaseView.findViewById(R.id.recycler_view);
        mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(null);
        mSwipeRefreshView = (SwipeRefreshLayout) mBaseView.findViewById(R.id.swipe_container);
        mProgressBar = (ProgressBar) mBaseView.findViewById(R.id.horizontal_loader);
        mLatestStory = (RobotoBoldTextView) mBaseView.findViewById(R.id.txtLatestStory);
        // The latest-story label starts hidden. Subclasses decide when to show it.
        mLatestStory.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init the view
        initViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onViewCreated having run initViews before this, so mProgressBar is set.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getView().getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes a BaseActivity host also implements OnDeepLinkingInterface.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            mDeeplinkListener = (OnDeepLinkingInterface) getActivity();
            ((BaseActivity) getActivity()).adjustContainerHolderMargins(false);
        }
    }

    @Override
    public void onRefresh() {
        onRefreshData();
    }

    public abstract void onRefreshData();

    /** Empties the list before a refresh; lists that place ads also reset the ad positions. */
    public void clearNewsList() {
    }

    /** Shows the strip ads above the list, in lists that have them. */
    public void showTopAds() {
    }

    /**
     * This only stops the spinner. The swipe gesture stays enabled.
     */
    public void disableSwipeToRefresh() {
        if (mSwipeRefreshView != null) mSwipeRefreshView.setRefreshing(false);
    }

    /**
     * This shows the refresh spinner. It does not re-enable the swipe gesture.
     */
    public void enableSwipeToRefresh() {
        if (mSwipeRefreshView != null) mSwipeRefreshView.setRefreshing(true);
    }

    /**
     * Unlike the spinner methods, this has no null check, so it must run after initViews. Clearing
     * the listener as well keeps onRefreshData from firing while disabled.
     */
    public void enableSwipeToRefresh(boolean isEnable) {
        if (!isEnable) {
            mSwipeRefreshView.setEnabled(false);
            mSwipeRefreshView.setOnRefreshListener(null);
        } else {
            mSwipeRefreshView.setEnabled(isEnable);
            mSwipeRefreshView.setOnRefreshListener(this);
        }
    }

    public boolean isRefreshing() {
        return mSwipeRefreshView != null && mSwipeRefreshView.isRefreshing();
    }

    /**
     * Returns null when there is no layout manager or the position is not currently laid out.
     */
    public View getViewByPosition(int pos) {
        View view = null;
        if (mLayoutManager != null) {
            return mLayoutManager.findViewByPosition(pos);
        }
        return view;
    }

    public void setAdRecurringPosition() {
        // When the widget is off, mAdPosition and mAdFrequency keep their previous values.
        if (AdUtils.isTaboolaListWidgetEnabled()) {
            mAdPosition = 4;
            mAdFrequency = 4;
            LogUtils.LOGD("Callback", "Pos:" + mAdPosition);
        }
    }

    /**
     * Sets the DFP Ad list ad frequency
     *
     * @param listConfigKey
     */
    public void setListDfpAdFrequency(String listConfigKey) {
        Api adsApi = null;
        adsApi = ConfigManager.getInstance().getCustomAdsObj(listConfigKey);
        // A missing config or a frequency of zero or less falls back to the default listing
        // config.
        if (adsApi != null && adsApi.getAdsFrequency() > 0) {
            dfpAdFrequency = adsApi.getAdsFrequency();
        } else {
            adsApi = ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250");
            dfpAdFrequency = adsApi.getAdsFrequency();
        }
    }

    public void showHorizontalLoader() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideHorizontalLoader() {
        if (mProgressBar != null) mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Returns the first index whose item equals mNewsItem. An item that is not found yields -1
     * on every platform, as indexOf does.
     */
    public int findItemPositionInNewsList(List<NewsItems> mList, NewsItems mNewsItem) {
        int mPos = -1;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // findFirst on this ordered range returns the lowest matching index even though the
            // stream runs in parallel.
            OptionalInt mIndex = IntStream.range(0, mList.size())
                    .parallel()
                    .filter(index -> isSameItemAt(mList, mNewsItem, index))
                    .findFirst();
            if (mIndex.isPresent()) mPos = mIndex.getAsInt();
        } else {
            mPos = mList.indexOf(mNewsItem);
        }
        return mPos;
    }
}
