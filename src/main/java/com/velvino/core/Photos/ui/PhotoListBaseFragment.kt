/*
 * Base list fragment for photo feeds. It holds the feed rows in mAllPhotoItemList and handles
 * taps: an album row is downloaded through PhotosManager, and any other row opens its link. Album
 * downloads report back to this fragment through its download and failure listener interfaces, and
 * isPhotoAlbumFetching allows only one album request at a time. On success, an AlbumDetailFragment
 * is built and handed to the host activity through the listener captured in onAttach. An optional
 * top ad row with itemType 3 can be put at index 0.
 */
package com.velvino.core.Photos.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.android.volley.VolleyError
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.Photos.io.PhotosManager
import com.velvino.core.Photos.ui.adapter.PhotoListAdapter
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.model.Albums
import com.velvino.core.search.ui.PhotoListingSearchFragment
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UrlUtils

open class PhotoListBaseFragment : RecyclerViewFragment(), RecyclerViewFragment.ListItemClickListner,
        BaseFragment.OnDownloadFailedListner,
        BaseFragment.PhotoAlbumDownloadListner{

    /**
     * Navigation and section positions, passed unchanged to AlbumDetailFragment.newInstance.
     */
    var mNavPos: Int = 0
    var mSecPos: Int = 0

    private var bIsFromSearch = false
    /**
     * Saved to preferences as the current section name and passed to the detail fragment.
     */
    var mSecTitle: String? = ""
    private var mOnDetailFragmentListener: BaseFragment.OnPhotoDetailFragmentListener? = null
    private val TAG_PHOTO = PhotoListBaseFragment.javaClass.simpleName
    /**
     * Blocks a second album download while one is in flight. It is cleared in onPhotoAblumDownloaded,
     * showAlbumDetail or onDownloadFailed.
     */
    private var isPhotoAlbumFetching = false;
    /**
     * Feed rows: itemType 2 marks an album and 3 marks the top ad; the tap position indexes this
     * list directly.
     */
    var mAllPhotoItemList: ArrayList<PhotoFeedItem> = ArrayList()
    var mDownloadData: Boolean = true

    /**
     * Adds at most one top ad, and only when AdUtils reports the "top_dfp_ad_photo_listing" unit
     * enabled and visibilityHint is true. For example, [album, album] becomes [ad, album, album],
     * and a second call leaves it unchanged because index 0 already has itemType 3. The adapter is
     * refreshed only if one is passed.
     */
    fun addTopDFPAd(mAdapter: PhotoListAdapter? =null, visibilityHint: Boolean) {

        if (AdUtils.isCustomAdsEnabled("top_dfp_ad_photo_listing") && visibilityHint) {

            if (mAllPhotoItemList == null) return
            val feedItem = PhotoFeedItem()
            feedItem.itemType = 3
            feedItem.displayAds = AdUtils.getCustomAdsUnit("top_dfp_ad_photo_listing")
            feedItem.pubMaticListAdUrl = AdUtils.getCustomAdsPubUnit("top_dfp_ad_photo_listing")

            if (mAllPhotoItemList == null || mAllPhotoItemList!!.isEmpty()) {
                mAllPhotoItemList!!.add(0, feedItem)
            } else {
                if (mAllPhotoItemList!![0].itemType == 3) return
                mAllPhotoItemList!!.add(0, feedItem)
            }
            if (mAdapter != null) mAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemClicked(position: Int, id: String, view: View?, strLink: String?) {
        mDownloadData = false
        // Rows that are not albums go to showInAppContent, so their link must be non-null.
        if (mAllPhotoItemList!![position].itemType == 2) downloadAlbum(position, id) else showInAppContent(strLink!!)
    }

    fun downloadAlbum(position: Int, selectedItemId: String) {
        // Position and section name are saved before the in-flight check, so they update even when
        // the tap starts no new download.
        PreferencesManager.getInstance(activity).setCurrentAlbumPosition("curr_album_pos", position)
        PreferencesManager.getInstance(activity).setCurrentSectionName("curr_section_name", mSecTitle)
        if (!isPhotoAlbumFetching) {
            isPhotoAlbumFetching = true
            if (PhotosManager.getsInstance() != null) {
                PhotosManager.getsInstance().downloadPhotoAlbum(mAllPhotoItemList!![position].getRss(),
                        requireActivity(), this, this, selectedItemId)
            }
        }
    }

    /**
     * The flag is cleared first so that later taps can fetch again; no detail is shown once
     * detached or while the child container already holds an AlbumDetailFragment.
     */
    override fun onPhotoAblumDownloaded(albums: Albums, selectedItemId: String) {
        isPhotoAlbumFetching = false
        if (activity != null) {
            val fragment = childFragmentManager.findFragmentById(R.id.container)
            if (fragment !is AlbumDetailFragment) {
                showAlbumDetail(albums, selectedItemId)
            }
        }
    }

    fun showAlbumDetail(albums: Albums?, selectedItemId: String) {
        // Needs a non-null album, an attached activity and a non-empty item id. The saved image
        // index is reset to 0 before the detail opens. bIsFromSearch, once set, stays true.
        if (albums != null && activity != null && !TextUtils.isEmpty(selectedItemId)) {
            PreferencesManager.getInstance(activity).setCurrentPhotoIndex("image_index", 0)
            if (mOnDetailFragmentListener != null) {
                if (isSearchFragment) {
                    bIsFromSearch = true
                }
                val fragment = AlbumDetailFragment.newInstance(mSecTitle, mNavPos, mSecPos, bIsFromSearch, selectedItemId, mAllPhotoItemList)
                mOnDetailFragmentListener!!.onAddPhotoDetailFragment(fragment, javaClass.name)
            }
            isPhotoAlbumFetching = false
        }
    }

    /**
     * True only when this instance is a PhotoListingSearchFragment.
     */
    private val isSearchFragment: Boolean
        get() = this is PhotoListingSearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Clearing the flag lets the next tap retry; the timeout toast shows only while the fragment
     * is attached.
     */
    override fun onDownloadFailed(error: VolleyError) {
        isPhotoAlbumFetching = false
        hideHorizontalLoader()
        if (activity != null) {
            Toast.makeText(activity, getString(R.string.network_timeout_msg), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRefreshData() {}

    protected fun showInAppContent(strLink: String) {
        println(" $mNavPos  PhotoListBaseFragment showInAppContent :$strLink")
        // Links on supported domains open in the app through the inline story API URL from
        // UrlUtils; all other links open externally.
        if (UrlUtils.isDomainSupported(strLink)) {
            val strAPI = UrlUtils.getInlineStoryAPI(strLink)
            println("$strLink : showInAppContent :$strAPI")
            handleStoryInlineLinks(strLink, strAPI, "TABOOLA OC TAP ")
        } else {
            openExternalLinks(strLink)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnPhotoDetailFragmentListener makes the cast throw, which
        // is caught; the listener then stays null and showAlbumDetail opens nothing.
        try {
            if (activity != null) {
                mOnDetailFragmentListener = activity as BaseFragment.OnPhotoDetailFragmentListener
            }
        } catch (ignored: Exception) {
        }
    }

    companion object {
        private val TAG = "PhotoListing "
    }
}
