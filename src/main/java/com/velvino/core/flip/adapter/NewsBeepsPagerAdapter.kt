/*
 * Builds one NewsBeepDetailFragment page for each NewsItems entry. Each page gets the shared click
 * listener and the navPos and secPos given at construction. As a FragmentStatePagerAdapter, it may
 * destroy off-screen pages and rebuild them later by calling getItem again. The list is kept by
 * reference, so getCount reflects its current size.
 */
package com.velvino.core.flip.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.ui.NewsBeepDetailFragment
import com.velvino.core.flip.utils.NewsBeepClickListener

/**
 * Class for news beep detail shown in view pager
 */
class NewsBeepsPagerAdapter : FragmentStatePagerAdapter {

    //list of beeps
    private var newsLists: List<NewsItems>
    //click listener
    private var clickListener: NewsBeepClickListener

   private val navPos:Int
   private val secPos:Int

    /**
     * behaviour is passed to the FragmentStatePagerAdapter constructor, for example
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT. The other constructor uses the superclass's default
     * behaviour.
     */
    constructor(
        fragmentManager: FragmentManager,
        behaviour: Int,
        newsList: List<NewsItems>,
        clickListener: NewsBeepClickListener,
        navPos:Int,
        secPos:Int
    ) : super(fragmentManager, behaviour) {
        this.newsLists = newsList
        this.clickListener = clickListener
        this.navPos = navPos
        this.secPos = secPos
    }

    constructor(
        fragmentManager: FragmentManager,
        newsList: List<NewsItems>,
        clickListener: NewsBeepClickListener,
        navPos:Int,
        secPos:Int
    ) : super(fragmentManager) {
        this.newsLists = newsList
        this.clickListener = clickListener
        this.navPos = navPos
        this.secPos = secPos
    }

    override fun getCount(): Int {
        return newsLists.size
    }

    /**
     * position indexes newsLists directly, so it must be below getCount. The page index is also
     * passed to the fragment with its item.
     */
    override fun getItem(position: Int): Fragment {
        return NewsBeepDetailFragment.getInstance(
            position,
            newsLists.get(position),
            clickListener,
            navPos, secPos
        )

    }

}
