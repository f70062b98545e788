/*
 * Supplies a pager with one PhotoGalleryFragment per entry of mPhotoList. Every page gets the same
 * album-level values plus its own photo and position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page is moved to the resumed state.
 */
package com.velvino.core.Photos.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velvino.core.Photos.dto.Photos
import com.velvino.core.Photos.ui.PhotoGalleryFragment

/**
 * fm must not be null, because the !! in the superclass call throws NullPointerException when it
 * is.
 */
class AlbumPagerAdapter(
    fm: FragmentManager?,
    var mPhotoList: List<Photos>,
   val albumTitle: String?,
   val category: String?,
   val albumId: String?,
   val pubDate: String?,
   val webUrl: String?,
    val mNavPos: Int,
    val mSecPos: Int,
    private val photoCount : String?,
    private val bIsFromSearch: Boolean,
    private val isFromMicroTab: Boolean
) : FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment{
        // The position is passed through, so each fragment knows its index within mPhotoList.
        return  PhotoGalleryFragment.getInstance(mPhotoList[position], albumTitle, photoCount, albumId, category, pubDate, webUrl,
            mNavPos, mSecPos, bIsFromSearch, isFromMicroTab, position)
    }
    override fun getCount(): Int {
        return mPhotoList.size
    }

}
