/*
 * Shows a list of photo albums fetched from a feed URL. When one is tapped, it downloads that
 * album's feed and opens its detail, either in a separate activity or as a fragment handed to the
 * host. getInstance stores the arguments, and onCreate reads them back. onCreateView inflates the
 * view and calls initViews, which starts loadFeed; handleFeed then fills mNewsList and rebuilds
 * the adapter. A tap runs onItemClick, then openAlbum, showAlbumDetail and navigateToAlbum. Both
 * downloads share one disposable field and one trace field, and onDestroyView disposes the latest
 * subscription and releases the binding.
 */
package com.velvino.core.Photos.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.Photos.ui.adapter.ExploreGallerySectionAdapter
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.databinding.FragmentExploreGallriesBinding
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The fragment is its own click listener: updateAdapter passes this to the adapter, so row taps
 * arrive at onItemClick with the row position.
 */
class ExploreGalleryFragment : BaseFragment(), BaseFragment.OnItemClickListener {
    private var galleryName: String? = null
    private var feedUrl: String? = null
    private var mNavigationPosition = 0
    private var mSectionPosition = 0
    private var bIsFromSearch = false
    private var isFromMicroTab = false
    /**
     * Set in onAttach only when the host activity implements this interface; while it is null,
     * navigateToAlbum opens nothing.
     */
    private var mOnDetailFragmentListener: BaseFragment.OnPhotoDetailFragmentListener? = null
    /**
     * Created empty in onCreate and refilled by handleFeed, so its indexes match the adapter rows
     * that onItemClick and openAlbum index by.
     */
    private var mNewsList: ArrayList<PhotoFeedItem>? = null
    private var mAdapter: ExploreGallerySectionAdapter? = null
    private var myTrace: Trace? = null
    private var _binding: FragmentExploreGallriesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    val binding get() = _binding!!
    private var mAlbumId: String? = null
    /**
     * Holds only the most recent subscription from loadFeed or openAlbum, because each call
     * assigns over it.
     */
    private var disposable: Disposable? = null

    fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        loadFeed()
    }

    /**
     * Does nothing when feedUrl is null or empty, and shows a toast instead of requesting when
     * there is no network.
     */
    fun loadFeed() {
        if (NetworkUtil.isInternetOn(activity)) {
            if (!TextUtils.isEmpty(feedUrl)) {
                // Exclude the current album from the gallery list
                if (feedUrl != null && mAlbumId != null) {
                    // The token is replaced inside feedUrl itself: for example,
                    // "...exclude=@excludeid" with album id "42" becomes "...exclude=42", and
                    // later calls find no token left.
                    feedUrl = feedUrl!!.replace("@excludeid", mAlbumId!!)
                }
                LogUtils.LOGD(
                    TAG,
                    "Mapping URL = $feedUrl"
                )
                // Started here and stopped in handleFeed or handleError; the metric is named by
                // the URL and given the current time in milliseconds as its value.
                myTrace = FirebasePerformance.getInstance()
                    .newTrace("explore_gallery_list_download_time_start")
                myTrace?.start()
                myTrace?.incrementMetric(feedUrl!!, System.currentTimeMillis())
                val api = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                // Runs the request on the io scheduler and delivers results on the main thread, so
                // handleFeed and handleError can touch views.
                disposable = api.getPhotoFeedObservable(feedUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { news -> handleFeed(news) }
                    ) { err -> handleError(err) }
            }
        } else UiUtil.showToastS(getString(R.string.no_network_message))
    }

    /**
     * Expects position to be a valid index into mNewsList; an item with an empty rss link opens
     * nothing.
     */
    fun openAlbum(position: Int, selectedItemId: String) {
        if (NetworkUtil.isInternetOn(activity)) {
            if (!TextUtils.isEmpty(mNewsList!![position].rss)) {
                // Always requests page 1, with the configured default page size passed as a
                // string.
                val url = UrlUtils.buildUrl(
                    mNewsList!![position].rss,
                    1,
                    "" + ConfigManager.getInstance().deafaultPageSize
                )
                LogUtils.LOGD(
                    TAG,
                    "Mapping URL = $url"
                )
                myTrace = FirebasePerformance.getInstance()
                    .newTrace("album_detail_feed_time_start")
                myTrace?.start()
                // The metric is named by feedUrl, the gallery feed, not by the album url built
                // above.
                myTrace?.incrementMetric(feedUrl!!, System.currentTimeMillis())
                val api = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                disposable = api.downloadPhotoAlbum(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { news -> showAlbumDetail(news, selectedItemId) }
                    ) { err -> handleError(err) }
            }
        } else UiUtil.showToastS(getString(R.string.no_network_message))
    }

    /**
     * Keys match those written by getInstance; missing ints read as 0 and missing booleans read as
     * false.
     */
    fun readArguments() {
        val args = arguments
        if (args != null) {
            galleryName = args.getString("title")
            feedUrl = args.getString("url_string")
            mNavigationPosition = args.getInt("navigation_position")
            mSectionPosition = args.getInt("section_position")
            bIsFromSearch = args.getBoolean("is_from_search")
            isFromMicroTab = args.getBoolean("is_from_micro_tab")
            mAlbumId = args.getString("album_id")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host does not implement the listener, the cast throws, the exception is
            // swallowed and the listener stays null.
            if (activity != null) mOnDetailFragmentListener = activity as BaseFragment.OnPhotoDetailFragmentListener?
        } catch (ignored: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        mNewsList = ArrayList<PhotoFeedItem>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentExploreGallriesBinding.inflate(inflater, container, false)

        initViews()

        return binding.root
    }

    override fun onItemClick(position: Int, view: View?) {
        // Counts the tap on the host only when it is a BaseActivity.
        if (activity != null && activity is BaseActivity) (activity as BaseActivity?)!!.setInteractionCount()
        openAlbum(position, mNewsList!![position].id)
    }

    override fun onResume() {
        super.onResume()
        binding.rootLayout.requestLayout()
    }

    override fun onDestroyView() {
        // Disposing before clearing the binding stops a pending response from reaching handleFeed
        // and the now-null binding.
        disposable?.dispose()
        disposable = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Only logs and stops the trace; the current list and adapter stay as they were.
     */
    fun handleError(error: Throwable?) {
        LogUtils.LOGE(
            TAG,
            "Downloading Failure " + error?.localizedMessage
        )
        if (myTrace != null) myTrace?.stop()
    }

    fun showAlbumDetail(albums: Albums?, selectedItemId: String?) {
        if (activity != null) {
            // Skips navigation when the child container already holds an AlbumDetailFragment, so
            // repeated taps do not stack detail screens.
            if (childFragmentManager.findFragmentById(R.id.container) !is AlbumDetailFragment)
                navigateToAlbum(albums, selectedItemId)
        }
    }

    fun handleFeed(newsFeedResponse: PhotoFeed?) {
        val results = newsFeedResponse?.results
        if (results != null) {
            // Replaces the list rather than appending to it; a null response or null results
            // leaves the old list in place, and the trace is still stopped.
            if (!mNewsList.isNullOrEmpty()) mNewsList?.clear()
            mNewsList?.addAll(results)
            updateAdapter()
        }
        if (myTrace != null) myTrace?.stop()
    }

    fun navigateToAlbum(album: Albums?, itemId: String?) {
        if (album != null && activity != null && !TextUtils.isEmpty(itemId)) {
            // Resets the stored photo index so the detail screen starts at the first photo.
            PreferencesManager.getInstance(activity).setCurrentPhotoIndex(
                "image_index", 0
            )
            if (mOnDetailFragmentListener != null) {
                // Search and micro-tab entries open a separate activity with the state packed in a
                // bundle; all other entries add a detail fragment through the host listener.
                if (isFromMicroTab || bIsFromSearch) {
                    val intent = Intent(activity, Detailactiivity::class.java)

                    val bundle = Bundle()
                    bundle.putString("section_name", galleryName)
                    bundle.putInt("navigation_position", mNavigationPosition)
                    bundle.putInt("section_position", mSectionPosition)
                    bundle.putBoolean("is_from_search", bIsFromSearch)
                    bundle.putString("album_id", itemId)
                    bundle.putBoolean("is_from_micro_tab", isFromMicroTab)
                    bundle.putSerializable("photo_detail", album.results)
                    intent.putExtra("bundle", bundle)

                    if (activity is BaseActivity) {
                        val baseActivity = activity as BaseActivity
                        // Passes the host's active bottom tab so the detail activity can show the
                        // same tab.
                        intent.putExtra("selected_bottom_nav_pos", baseActivity.activeBottomTabPos)
                    }
                    startActivityForResult(intent, 111)
                } else {
                    // Hides the host's bottom sheet before the detail fragment is added.
                    if (activity is BaseActivity)
                        (activity as BaseActivity?)!!.hideBottomSheet()
                    val fragment = AlbumDetailFragment.newInstance(
                        galleryName,
                        mNavigationPosition,
                        mSectionPosition,
                        false,
                        itemId,
                        album.results
                    )
                    // The fragment is passed together with this class's name, so the host knows
                    // which screen it came from.
                    mOnDetailFragmentListener!!.onAddPhotoDetailFragment(
                        fragment,
                        ExploreGalleryFragment::class.java.name
                    )
                }
            }
        }
    }

    /**
     * Builds a new adapter over the same mNewsList instance on every call, and does nothing when
     * the fragment has no activity.
     */
    fun updateAdapter() {
        val context = activity
        if (context != null) {
            mAdapter = if (mNewsList != null) {
                ExploreGallerySectionAdapter(
                    mNewsList!!,
                    context,
                    this
                )
            } else {
                null
            }
            binding.recyclerView.adapter = mAdapter
        }
    }

    companion object {
        /**
         * Stores every value in the arguments bundle so it survives fragment recreation;
         * readArguments reads it back under the same keys.
         */
        fun getInstance(
            galleryName: String?,
            feedUrl: String?,
            mNavPos: Int,
            mSectionPos: Int,
            albumId: String?,
            bIsFromSearch: Boolean,
            isFromMicroTab: Boolean,
        ): ExploreGalleryFragment {
            val fragment = ExploreGalleryFragment()
            val args = Bundle()
            args.putString("title", galleryName)
            args.putString("url_string", feedUrl)
            args.putInt("navigation_position", mNavPos)
            args.putInt("section_position", mSectionPos)
            args.putBoolean("is_from_search", bIsFromSearch)
            args.putBoolean("is_from_micro_tab", isFromMicroTab)
            args.putString("album_id", albumId)
            fragment.arguments = args
            return fragment
        }
    }
}
