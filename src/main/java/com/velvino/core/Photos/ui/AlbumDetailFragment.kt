/*
 * Shows one photo album as swipeable pages in a ViewPager. onCreate picks the album: the
 * serialised PhotoResults passed in the arguments or, when none was passed, whatever
 * PhotosManager's shared instance holds at that moment. onViewCreated builds an AlbumPagerAdapter
 * from that album and from the navigation and section positions in the arguments. It passes the
 * section's configured web url in place of the album's own link when the section has one. Both
 * newInstance overloads share one argument builder, but only the one taking a PhotoResults stores
 * the album; the other relies on PhotosManager already holding the right album.
 */
package com.velvino.core.Photos.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.Photos.dto.PhotoResults
import com.velvino.core.Photos.io.PhotosManager
import com.velvino.core.Photos.ui.adapter.AlbumPagerAdapter
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.ui.BaseFragment

/**
 * An album's pages (PhotoGalleryFragment each): the album given, or the album PhotosManager
 * downloaded last when it is opened from a list of albums.
 */
class AlbumDetailFragment : BaseFragment() {

    /**
     * Null until onCreate, and it stays null if neither the arguments nor PhotosManager supply an
     * album. In that case the pager gets an empty photo list.
     */
    private var album: PhotoResults? = null

    /**
     * Read-only views of the chosen album for callers; each one is null while the album is null.
     */
    val albumTitle: String? get() = album?.title
    val albumId: String? get() = album?.id
    val albumLinkUrl: String? get() = album?.link
    val albumCategory: String? get() = album?.category

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback applies both when there are no arguments and when the album key is absent.
        album = arguments?.getSerializable(ARG_ALBUM) as PhotoResults? ?: PhotosManager.getsInstance().photoResults
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_album_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so it must be
        // built through newInstance. Int keys that are missing read as 0.
        val args = requireArguments()
        val navPos = args.getInt("navigation_position")
        val secPos = args.getInt("section_position")
        // The section is looked up by section and navigation position. A null section or url
        // leaves the album's link as the url given to the pager.
        val webUrl = ConfigManager.getInstance().getSection(secPos, navPos)?.webUrl
        // Passing childFragmentManager keeps the page fragments owned by this fragment.
        view.findViewById<ViewPager>(R.id.album_view_pager).adapter = AlbumPagerAdapter(
            childFragmentManager, album?.photos ?: emptyList(), album?.title, album?.category, album?.id,
            album?.pubDate, webUrl ?: album?.link, navPos, secPos, album?.count,
            args.getBoolean("is_from_search"), false
        )
        activity?.title = args.getString("section_title")
    }

    companion object {
        private const val ARG_ALBUM = "album"

        /**
         * Bundle keys that onViewCreated reads back under the same names.
         */
        private fun arguments(title: String?, navPos: Int, secPos: Int, isFromSearch: Boolean, albumId: String?) =
            Bundle().apply {
                putString("section_title", title)
                putInt("navigation_position", navPos)
                putInt("section_position", secPos)
                putBoolean("is_from_search", isFromSearch)
                putString("album_id", albumId)
            }

        /** The album just downloaded for the item albumId of the album list. */
        @JvmStatic
        fun newInstance(title: String?, navPos: Int, secPos: Int, isFromSearch: Boolean, albumId: String?,
                        albums: List<PhotoFeedItem>?): AlbumDetailFragment {
            val fragment = AlbumDetailFragment()
            fragment.arguments = arguments(title, navPos, secPos, isFromSearch, albumId)
            return fragment
        }

        @JvmStatic
        fun newInstance(title: String?, navPos: Int, secPos: Int, isFromSearch: Boolean, albumId: String?,
                        album: PhotoResults?): AlbumDetailFragment {
            val fragment = AlbumDetailFragment()
            // The album is stored as a Serializable under ARG_ALBUM, where onCreate reads it
            // before falling back to PhotosManager.
            fragment.arguments = arguments(title, navPos, secPos, isFromSearch, albumId).apply {
                putSerializable(ARG_ALBUM, album)
            }
            return fragment
        }
    }
}
