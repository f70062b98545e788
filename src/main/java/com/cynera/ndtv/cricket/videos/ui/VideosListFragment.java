/*
 * Shows a paged list of videos fetched from the URL in the fragment arguments, appending each page
 * to one list that the adapter reads directly. Touch and scroll events ask for the next page when
 * the inherited canLoadMore check allows it, and pull to refresh empties the list and counters and
 * starts again from page 1. Each request raises mPageNumber before it is sent, and a null result
 * or error lowers it again, so the next trigger asks for the same page. The server's total is
 * handed to the adapter so it can add a load-more row. When the fragment returns from the back
 * stack, it uses the navigation data to set the toolbar title, report the screen and load a banner
 * ad.
 */
package com.cynera.ndtv.cricket.videos.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cynera.ndtv.cricket.common.dto.Navigation;
import com.cynera.ndtv.cricket.common.io.VolleyHelper;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.ui.RecyclerViewFragment;
import com.cynera.ndtv.cricket.common.utilities.NetUtility;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;
import com.cynera.ndtv.cricket.videos.dto.VideosDTO;
import com.cynera.ndtv.cricket.videos.io.VideosConnectionManager;
import com.cynera.ndtv.cricket.videos.ui.adapter.VideosListAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideosListFragment extends RecyclerViewFragment {
	/**
	 * Stays -1 when the argument is absent; onResumeFromBackStack then does nothing.
	 */
	private int mSectionPos;
	private int mNavigationPosition;
	private String mUrl;
	/**
	 * Server total from the latest response; 0 before the first page and after a refresh.
	 */
	private int mTotalItemCount;
	/**
	 * Last requested page. Example: after two loaded pages it is 2, and a failed third request
	 * returns it to 2.
	 */
	private int mPageNumber;
	/**
	 * The adapter holds this same instance, so every change here must be followed by
	 * notifyDataSetChanged.
	 */
	private List<VideoResultListDTO> mVideoList = new ArrayList<VideoResultListDTO>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		showProgressBar();
		mUrl = getArguments().getString("url");
		mRecyclerView.setOnTouchListener((v, event) -> {
			// Keeps the parent from taking over the gesture; returning false leaves normal
			// scrolling in place.
			v.getParent().requestDisallowInterceptTouchEvent(true);

			if(canLoadMore(mVideoList.size(), mTotalItemCount))
				downloadVideoList();
			return false;
		});
		mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (canLoadMore(mVideoList.size(), mTotalItemCount))
					downloadVideoList();
			}
		});
		// The hosting activity must implement VideoClickListeners, or this cast throws
		// ClassCastException.
		mRecyclerView.setAdapter(new VideosListAdapter(mVideoList, ((BaseFragment.VideoClickListeners) getActivity())));
		// When offline at creation, no page is requested; pull to refresh can load the list later.
		extractData();
		if (!NetUtility.isNetworkAvailable(getActivity())) {
			showNoNetworkAlert(getActivity());
			hideProgressBar();
			return;
		}
		downloadVideoList();
	}

	private void extractData() {
		if (getArguments() != null) {
			mNavigationPosition = getArguments().getInt("navigation_position", -1);
			mSectionPos = getArguments().getInt("section_position", -1);
		}
		// Resetting the page to 0 makes the next download request page 1, and a total of 0 removes
		// the footer row.
		pullToRefreshView.setOnRefreshListener(() -> {
			if (mVideoList != null)
				mVideoList.clear();
			mTotalItemCount = 0;
			mPageNumber = 0;
			if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
				((VideosListAdapter) mRecyclerView.getAdapter()).setTotalItemCount(mTotalItemCount);
				mRecyclerView.getAdapter().notifyDataSetChanged();
				pullToRefreshView.setRefreshing(false);
			}
			downloadVideoList();
		});
	}


	private void downloadVideoList() {
		mPageNumber++;
		mLoading = true;
		VideosConnectionManager.downloadVideoList(getActivity(), mUrl, mPageNumber, new Response.Listener<VideosDTO>() {
			@Override
			public void onResponse(VideosDTO videoResult) {
				// The fragment left its activity while the request was in flight, so the UI is not
				// touched.
				if (getActivity() == null) {
					return;
				}
				if (videoResult == null || videoResult.results == null) {
					// Rolls the page back so the same page is asked for again.
					mPageNumber--;
					hideProgressBar();
					mLoading = false;
					return;
				}
				// Example: total 25 and a first page of 10 items give 11 adapter rows, the last
				// being the load-more row.
				mTotalItemCount = videoResult.total;
				mVideoList.addAll(videoResult.results);
				((VideosListAdapter) mRecyclerView.getAdapter()).setTotalItemCount(mTotalItemCount);
				mRecyclerView.getAdapter().notifyDataSetChanged();
				if (mVideoList.size() == 0) {
					showEmptyView();
				}
				hideProgressBar();
				mLoading = false;
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Decremented before the detach check, so the counter is corrected even when the
				// fragment is gone.
				mPageNumber--;
				if (getActivity() == null) {
					return;
				}
				if (mVideoList.size() == 0) {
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
		// Asks VolleyHelper to cancel the request for the current URL once the fragment leaves its
		// activity.
		VolleyHelper.getInstance(getActivity()).cancelRequest(mUrl);
	}

	/**
	 * Rebinds all rows when a local DETAIL_CLOSED broadcast arrives.
	 */
	BroadcastReceiver videoDetailsClosed = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mRecyclerView.getAdapter() != null) {
				mRecyclerView.getAdapter().notifyDataSetChanged();
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered only between onResume and onPause.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(videoDetailsClosed, new IntentFilter("DETAIL_CLOSED"));
	}

	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(videoDetailsClosed);

	}


	@Override
	public void onResumeFromBackStack() {
		Log.d("", "onResumeFromBackStack: Resuming from backstack...");
		if (-1 == mNavigationPosition) {
			return;
		}
		Navigation navInfo = DataManager.INSTANCE.getNavigation(mNavigationPosition);
		// Empty when there is no navigation entry or no section index.
		String sectionTitle = (navInfo != null && -1 != mSectionPos) ? navInfo.section.get(mSectionPos).title : "";
		if (navInfo != null && !TextUtils.isEmpty(navInfo.title) && getActivity() != null && getActivity() instanceof HomeActivity) {
			((HomeActivity) getActivity()).setToolbarTitle(navInfo.title);
		}
		if (null != castToTrackListner() && null != navInfo) {
			// Example: navigation "Videos" with no section reports "/Videos/" here and "/Videos"
			// as the screen name below; with section "Highlights" both are "/Videos/Highlights".
			castToTrackListner().onPageVisted("/" + navInfo.title + "/" + sectionTitle);
			String videoListGAScreeName = "/" + navInfo.title + ((TextUtils.isEmpty(sectionTitle)) ? "" : ("/" + sectionTitle));
			pushNonArticleScreenValue(videoListGAScreeName);


		}
		if (getActivity() instanceof BaseActivity && null != getArguments() && -1 != mNavigationPosition && null != navInfo) {
			// Falls back to DataManager's custom API URL entry when the navigation item has no
			// site id.
			String adSiteId = !TextUtils.isEmpty(navInfo.dfp_ad_site_id) ? navInfo.dfp_ad_site_id : DataManager.INSTANCE.getCustomAPIURL(106);
			((BaseActivity) getActivity()).loadBannerAd(adSiteId, "videolistingbottom");
		}
	}

	/**
	 * Switches to a non-empty URL and requests the next page number without clearing the list;
	 * nothing is requested before the adapter is attached.
	 */
	public void refreshData(String url) {
		if (!TextUtils.isEmpty(url)) {
			mUrl = url;
		}
		if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
			downloadVideoList();
		}
	}
}
