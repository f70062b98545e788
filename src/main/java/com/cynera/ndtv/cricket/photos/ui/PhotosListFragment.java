/*
 * Shows a paged list of photo entries in a RecyclerView, fetching pages from the URL given in the
 * fragment arguments. onActivityCreated sets up the adapter. When the network is up, it also reads
 * the navigation and section positions and requests the first page. After that, touches and
 * scrolls ask canLoadMore whether to request the next page. Each request bumps mPageNumber and
 * sets mLoading, and a response appends to mPhotosList, records the server total and refreshes the
 * adapter. A local broadcast, registered between onResume and onPause, redraws the rows, and
 * onResumeFromBackStack restores the toolbar title and reports the screen path.
 */
package com.cynera.ndtv.cricket.photos.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.ui.RecyclerViewFragment;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;
import com.cynera.ndtv.cricket.photos.dto.PhotosDTO;
import com.cynera.ndtv.cricket.photos.io.PhotosConnectionManager;
import com.cynera.ndtv.cricket.photos.ui.adapter.PhotosListAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotosListFragment extends RecyclerViewFragment {
    /**
     * Grows by one page of results per successful response; its size is compared with
     * mTotalItemCount to decide whether more pages exist.
     */
    private List<PhotoItem> mPhotosList = new ArrayList<>();
    private String mUrl;
    /**
     * Total item count reported by the latest response; stays 0 until the first page arrives.
     */
    private int mTotalItemCount;
    /**
     * Starts at 0 and is incremented before each request, so the first request asks for page 1 and
     * the third for page 3.
     */
    private int mPageNumber;
    private int mNavigationPosition;
    private int mSectionPos;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showProgressBar();
        // The same URL is used for every page request and as the key passed to cancelRequest in
        // onDetach.
        mUrl = getArguments().getString("url");
        Log.e("PhotoListFragment", "URL=" + mUrl);
        // Returning false leaves the touch to the RecyclerView's own scrolling; the listener only
        // stops the parent from intercepting and gives a chance to fetch the next page.
        mRecyclerView.setOnTouchListener((View v, MotionEvent event) -> {
            // Disallow the touch request for parent scroll on touch of child view
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (canLoadMore(mPhotosList.size(), mTotalItemCount)) {
                downloadPhotosList();
            }
            return false;
        });
        mRecyclerView.setAdapter(new PhotosListAdapter(mPhotosList, (BaseFragment.PhotoClickListeners) getActivity(),
                getArguments().getInt("navigation_position", -1)));
        // Offline, only the alert is shown: no data is requested and no scroll listener is added.
        if (!NetUtility.isNetworkAvailable(getActivity())) {
            showNoNetworkAlert(getActivity());
        } else {
            extractData();
            downloadPhotosList();
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (canLoadMore(mPhotosList.size(), mTotalItemCount)) {
                        downloadPhotosList();
                    }
                }
            });
        }
    }

    private void extractData() {
        if (getArguments() != null) {
            mNavigationPosition = getArguments().getInt("navigation_position", 0);
            mSectionPos = getArguments().getInt("section_position", 0);
        }

        // The refresh gesture only stops the spinner; it does not reload the list.
        pullToRefreshView.setOnRefreshListener(() -> {
            pullToRefreshView.setRefreshing(false);
        });
    }


    private void downloadPhotosList() {
        mPageNumber++;//Increment the offset by 1
        // Set before the request is sent and cleared by the error callback or by a response that
        // carries results.
        mLoading = true;
        PhotosConnectionManager.downloadPhotoList(getActivity(), mUrl, mPageNumber,
                new Response.Listener<PhotosDTO>() {
            @Override
            public void onResponse(PhotosDTO response) {
                // The callback may arrive after the fragment has left its activity; then the UI is
                // not touched.
                if (getActivity() == null) {
                    return;
                }
                if (response != null && response.results != null) {
                    // The total replaces the earlier value on every page and is pushed to the
                    // adapter before it is notified.
                    mTotalItemCount = response.total;
                    mPhotosList.addAll(response.results);
                    ((PhotosListAdapter) mRecyclerView.getAdapter()).setTotalItemCount(mTotalItemCount);
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    // A list that is still empty after appending means no page has returned any
                    // results, so the empty view is shown.
                    if (mPhotosList.size() == 0) {
                        showEmptyView();
                    }

                    hideProgressBar();
                    mLoading = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() == null) {
                    return;
                }
                // A failed request shows the empty view only when nothing has loaded yet; earlier
                // pages stay visible.
                if (mPhotosList.size() == 0) {
                    showEmptyView();
                }
                hideProgressBar();
                mLoading = false;
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the pending request registered under the list URL when the fragment leaves its
        // activity.
        VolleyHelper.getInstance(getActivity()).cancelRequest(mUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so the receiver only runs while the fragment is
        // resumed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPhotoDetailsClosed,
                new IntentFilter("refresh_photo_list"));
    }

    BroadcastReceiver mPhotoDetailsClosed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Redraws all rows without fetching; the list contents stay as they are.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPhotoDetailsClosed);
    }

    @Override
    public void onResumeFromBackStack() {
        Log.d("", "onResumeFromBackStack: Resuming from backstack...");
        // Both lookups use the positions saved by extractData, which stay 0 if the arguments
        // lacked them or if the network was down at start, since extractData is then never called.
        String title = DataManager.INSTANCE.getNavigation(mNavigationPosition).title;
        String section = DataManager.INSTANCE.getNavigation(mNavigationPosition).section.get(mSectionPos).title;
        if (!TextUtils.isEmpty(title) && getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setToolbarTitle(title);
        }
        if (null != castToTrackListner()) {
            // The two paths differ for an empty section: with title Photos and an empty section,
            // onPageVisted gets /Photos/ while pushNonArticleScreenValue gets /Photos.
            castToTrackListner().onPageVisted("/" + title + "/" + section);
            pushNonArticleScreenValue("/" + title + (!TextUtils.isEmpty(section) ? ("/" + section) : ""));
        }
    }

}
