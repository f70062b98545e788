/*
 * Shows a paged photo list in a RecyclerView for the "url" argument. On start it uses
 * PhotosManager's cached list if it is non-empty, and otherwise downloads page 1. When the adapter
 * hits the end, it calls isLoading(true) and then startLoadMore. That downloads page pageCount,
 * and a success appends to mPhotoItems and advances pageCount. A normal load replaces the list
 * instead. onResume redraws the rows and loads the banner ad; after a pause it also reports the
 * screen to tracking.
 */
package com.cynera.ndtv.cricket.photos.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.RecyclerViewFragment;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.photos.PhotosManager;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;
import com.cynera.ndtv.cricket.photos.dto.PhotosDTO;
import com.cynera.ndtv.cricket.photos.ui.adapter.CricketPhotosListAdapter;

import java.util.ArrayList;

@Deprecated
public class PhotoListFragment extends RecyclerViewFragment implements AdapterView.OnItemClickListener, Constants.PhotoConstant, Constants.BundleKeys {
    protected TextView mEmptyView;
    private int mSectionPos, mNavigationPosition;
    private String mUrl;
    /**
     * The adapter holds this same list, so it is only changed in place (clear/addAll) and then
     * notified; assigning a new list would leave the adapter showing stale rows.
     */
    private ArrayList<PhotoItem> mPhotoItems = new ArrayList<>();
    private CricketPhotosListAdapter cricketPhotoAdapter;
    /**
     * Set in onPause, so onResume sends tracking only when the fragment comes back, not on its
     * first resume.
     */
    private boolean mIsPaused;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A detached fragment has nothing to set up.
        if (getActivity() == null) {
            return;
        }
        extracBundle();
        showProgressBar();
        // The host activity must implement PhotoClickListeners, or this cast throws
        // ClassCastException.
        cricketPhotoAdapter = new CricketPhotosListAdapter(mPhotoItems, (BaseFragment.PhotoClickListeners) getActivity(), loadMore);
        // The "horizontal" argument holds a LinearLayoutManager orientation and defaults to
        // vertical.
        setLinearLayoutManagerOrientation(getArguments().getInt("horizontal", LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(cricketPhotoAdapter);
        if (PhotosManager.getInstance().getPhotosDTOFromCache(mUrl) != null) {
            ArrayList<PhotoItem> photoItems = PhotosManager.getInstance().getPhotosDTOFromCache(mUrl).results;
            if (photoItems != null && photoItems.size() > 0) {
                // Works out the next page from the cached count, taking 20 items per page: 45
                // cached items give 45 / 20 + 1 = 3, so the next load asks for page 3.
                pageCount = (photoItems.size() / 20) + 1;
                mPhotoItems.clear();
                mPhotoItems.addAll(photoItems);
                cricketPhotoAdapter.notifyDataSetChanged();
                hideProgressBar();
            } else {
                // An empty cache is treated like no cache: start again from page 1.
                pageCount = 1;
                downloadPhotos();
            }
        } else {
            pageCount = 1;
            downloadPhotos();
        }
    }


    /**
     * Redraws after mPhotoItems changed. If a load-more was running, it clears the flag and tells
     * the adapter loading finished.
     */
    private void setCricketPhotosListAdapter(ArrayList<PhotoItem> mPhotoItems) {
        cricketPhotoAdapter.notifyDataSetChanged();
        if (loadingMore) {
            loadingMore = false;
            cricketPhotoAdapter.loadingCompleted();
        }
    }

    private void extracBundle() {
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
            mNavigationPosition = getArguments().getInt("navigation_position", 0);
        }
        // Pull-to-refresh only stops its spinner; it does not reload.
        pullToRefreshView.setOnRefreshListener(() -> pullToRefreshView.setRefreshing(false));
    }

    private void initiatingLoadmoreView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.loadmore_layout, null, false);
    }

    /*********************************************
     * GET PHOTOS
     *********************************************/

    boolean loadingMore = false;
    /**
     * Next page to request; it goes up by one only after a non-empty success.
     */
    private int pageCount = 1;

    private void downloadPhotos() {
        // Without a URL no request is made.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        PhotosManager.getInstance().getPhotoss(getActivity(), mUrl, new BaseFragment.PhotoDownloadListener() {
            @Override
            public void onPhotoDownloadSuccess(PhotosDTO photosDTO) {
                // The response goes to PhotosManager before its contents are checked.
                PhotosManager.getInstance().storePhotoListResponse(mUrl, photosDTO);
                if (photosDTO != null && photosDTO.results != null && photosDTO.results.size() > 0) {

                    // Load-more appends the new page; a first load or reload replaces the list.
                    if (loadingMore) {
                        mPhotoItems.addAll(photosDTO.results);
                    } else if (mPhotoItems != null) {
                        mPhotoItems.clear();
                        mPhotoItems.addAll(photosDTO.results);
                    }
                    setCricketPhotosListAdapter(mPhotoItems);
                    hideProgressBar();
                    hideEmptyView();
                    pageCount = pageCount + 1;
                } else {
                    // no photos in the response
                    hideProgressBar();
                    // An empty page shows the empty view only on a first load; during load-more
                    // the existing rows stay and the load-more state is ended.
                    if (!loadingMore) {
                        showEmptyView();
                    }
                    if (loadingMore) {
                        loadingMore = false;
                        cricketPhotoAdapter.loadingCompleted();
                    }
                }
            }

            @Override
            public void onPhotoDownloadFaild() {
                hideProgressBar();
                if (!loadingMore) {
                    showEmptyView();
                }
                if (loadingMore) {
                    loadingMore = false;
                    cricketPhotoAdapter.loadingCompleted();
                }
            }
        }, pageCount);
    }


    /**
     * The adapter's paging callback: startLoadMore downloads only while loadingMore is true, so
     * the adapter must call isLoading(true) first.
     */
    LoadMore loadMore = new LoadMore() {
        @Override
        public void startLoadMore() {
            if (loadingMore) {
                downloadPhotos();
            }
        }

        @Override
        public void isLoading(boolean isLoading) {
            loadingMore = isLoading;
        }
    };


    /*****************************************************************
     * PHOTOS LIST ADAPTER
     *****************************************************************/
    private void createPhotoList() {
        loadingMore = false;

        if (mPhotoItems != null && !mPhotoItems.isEmpty()) {
            cricketPhotoAdapter.notifyDataSetChanged();
            setCricketPhotosListAdapter(mPhotoItems);
        } else {
            getView().findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            hideProgressBar();
        }
    }

    /*****************************************************************
     * ON ITEM CLICK
     *****************************************************************/
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes mPhotoItems directly; the selection is stored in PhotosManager for
        // the detail screen.
        PhotoItem photoItem = mPhotoItems.get(position);
        PhotosManager.getInstance().setSelectedPhotoItem(photoItem);
        launchPhotoDetailFragment(mNavigationPosition,mSectionPos,position);
    }



    /**
     * Contract between this fragment and its list adapter for loading further pages.
     */
    public interface LoadMore {
        void startLoadMore();

        void isLoading(boolean loadingmore);
    }

    @Override
    public void onResume() {
        // Redraws rows before resuming, in case items changed while the fragment was away.
        if (cricketPhotoAdapter != null) {
            cricketPhotoAdapter.notifyDataSetChanged();
        }
        super.onResume();
        // A null navigation skips both tracking and the ad.
        Navigation navigation = DataManager.INSTANCE.getNavigation(mNavigationPosition);

        // Tracks "/<navigation title>/<first section title>". The pushed value drops the second
        // part when the section title is empty. This needs at least one section in the navigation.
        if (null != navigation&&mIsPaused && castToTrackListner() != null) {
            String pageTitle = DataManager.INSTANCE.getNavigation(mNavigationPosition).section.get(0).title;
            castToTrackListner().onPageVisted("/" + navigation.title
                    + "/" + pageTitle);//Page Visted
            pushNonArticleScreenValue("/" + navigation.title
                    + (TextUtils.isEmpty(pageTitle) ? "" : "/" + pageTitle));
        }
        // A -1 navigation position skips the ad; a missing argument reads as 0.
        if (getActivity() instanceof BaseActivity && getArguments() != null && -1 != mNavigationPosition && navigation != null) {
            String adUnitID = !TextUtils.isEmpty(navigation.dfp_ad_site_id) ? navigation.dfp_ad_site_id : DataManager.INSTANCE.getCustomAPIURL(106);
            ((BaseActivity) getActivity()).loadBannerAd(adUnitID, "photolistingbottom");
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPaused = true;
    }

    private void launchPhotoDetailFragment(int mNavigationPosition, int mSectionPos, int position) {

    }
}
