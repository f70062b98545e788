/*
 * Supplies a pager with one web-view fragment per news item, built from that item, the stored nav
 * and section positions, the fixed hide-toolbar flag and the click listener. getItem creates each
 * fragment and records it by position in a sparse map, which the two lookup methods read back. The
 * chosen pager behavior resumes only the current page.
 */
package com.velvino.core.webstory.adapter

import android.content.Context
import android.util.SparseArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.utils.NewsBeepClickListener
import com.velvino.core.ui.BasicWebViewFragments

class WebStoriesDetailAdapter(
    manager: FragmentManager?,
    newsList: List<NewsItems>,
    navPos: Int,
    secPos: Int,
    fromSearchPage: Boolean,
    context: Context,
    clickListener: NewsBeepClickListener
) : FragmentStatePagerAdapter(manager!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private  var mNewsList: ArrayList<NewsItems>
    private var mFromSearch: Boolean
    private val mHideToolbar = true

    private var mContext: Context
    private var mClickListener: NewsBeepClickListener
    /**
     * Returns whatever getItem last stored for this position, or null if that page was never
     * created; entries are never removed.
     */
    fun getCurrentFragment(position: Int): Fragment? {
        if (activeFragmentMap != null) {
            if (activeFragmentMap!![position] != null) {
                return activeFragmentMap!![position];
            }
        }
        return null
    }
    private var activeFragmentMap: SparseArray<Fragment>? = SparseArray()
    fun getFragment(pos: Int) : Fragment {
        return BasicWebViewFragments.newInstance(
            mNewsList.get(pos),
            mNavPos,
            mSectionPos,
            mHideToolbar,
            mClickListener);
    }

    override fun getItem(position: Int): Fragment {
        val fr = getFragment(position)
        // Replaces any earlier fragment at this position, so lookups return the newest instance.
        activeFragmentMap!!.put(position, fr)
        return fr
    }

    override fun getCount(): Int {
        return mNewsList.size
    }

    fun getPreviousFragment(position: Int): Fragment? {
        if (activeFragmentMap != null) {
            if (activeFragmentMap!![position] != null) {
                return activeFragmentMap!![position];
            }
        }
        return null
    }
    private var mNavPos = 0
    private var mSectionPos = 0

    /**
     * Runs after the property initializers above it, so the zeroed positions get replaced; a list
     * that is not an ArrayList throws ClassCastException here.
     */
    init {
        mNewsList = newsList as ArrayList
        mFromSearch = fromSearchPage
        mContext = context
        mClickListener = clickListener
        mNavPos = navPos
        mSectionPos = secPos
    }

}
