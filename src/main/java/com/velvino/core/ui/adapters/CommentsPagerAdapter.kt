/*
 * Builds a three-page ViewPager2 adapter. Every page is a CommentsListFragment made from the one
 * constructor Bundle, with the page index written under "selected_pos" just before each fragment
 * is created.
 */
package com.velvino.core.ui.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvino.core.ui.comments.ui.CommentsListFragment

class CommentsPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val mBundle: Bundle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        mBundle.putInt("selected_pos", position)
        return CommentsListFragment.newInstance(mBundle)
    }
}
