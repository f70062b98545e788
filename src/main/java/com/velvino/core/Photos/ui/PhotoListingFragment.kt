/*
 * Lists the albums of one photo section. onViewCreated copies the section's positions and title
 * from the arguments into the base fragment's fields. It then wires a PhotoListAdapter over the
 * base's shared album list and requests page 1 of the feed. When the feed arrives, the list is
 * replaced in place, a top ad is added and the adapter is refreshed; pull-to-refresh repeats the
 * same request.
 */
package com.velvino.core.Photos.ui

import android.os.Bundle
import android.view.View
import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.Photos.io.PhotosManager
import com.velvino.core.Photos.ui.adapter.PhotoListAdapter
import com.velvino.core.ui.BaseFragment

/**
 * A photo section of core's navigation: the section's albums; an album opens in its pages
 * (AlbumDetailFragment).
 */
class PhotoListingFragment : PhotoListBaseFragment(), BaseFragment.PhotoFeedDownloadListener {

    private var mAdapter: PhotoListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before the adapter is built, because the adapter takes mSecTitle.
        arguments?.let {
            mNavPos = it.getInt("navigation_position")
            mSecPos = it.getInt("section_position")
            mSecTitle = it.getString("title")
        }
        mAdapter = PhotoListAdapter(mAllPhotoItemList, mSecTitle, activity, this)
        mRecyclerView.adapter = mAdapter
        loadAlbums()
    }

    private fun loadAlbums() {
        // Without a url no request is made and no loader is shown.
        val url = arguments?.getString("url_string") ?: return
        showHorizontalLoader()
        // The request is always for page 1, so a refresh reloads from the start rather than
        // appending.
        PhotosManager.getsInstance().downloadPhotosList(url, 1, requireContext(), this, this)
    }

    override fun onPhotoFeedDownloaded(photoFeed: PhotoFeed) {
        hideHorizontalLoader()
        // Clearing and refilling the same list object keeps the adapter's reference valid. A null
        // results field leaves the list empty.
        mAllPhotoItemList.clear()
        photoFeed.results?.let { mAllPhotoItemList.addAll(it) }
        addTopDFPAd(mAdapter, fragmentUiVisibleHint)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onRefreshData() {
        // The swipe spinner stops at once; the horizontal loader shown by loadAlbums marks the
        // reload instead.
        mSwipeRefreshView?.isRefreshing = false
        loadAlbums()
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?, url: String?, navigationPos: Int, sectionPos: Int): PhotoListingFragment {
            val fragment = PhotoListingFragment()
            fragment.arguments = Bundle().apply {
                putString("title", title)
                putString("url_string", url)
                putInt("navigation_position", navigationPos)
                putInt("section_position", sectionPos)
            }
            return fragment
        }
    }
}
