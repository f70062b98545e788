/*
 * News article screen: a HomeNewsDetailFragment takes the launch intent's extras as its arguments
 * and fills base_container, while the intent's "title" extra is shown in the toolbar. The drawer
 * stays locked closed. Back, whether from the system or the toolbar button, runs the default
 * handling and then finishes the activity with its exit transition.
 */
package com.cynera.ndtv.cricket.common.ui

import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper
import com.cynera.ndtv.cricket.home.ui.HomeNewsDetailFragment

class NewsDetailActivity: DetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        var detailFragment: HomeNewsDetailFragment = HomeNewsDetailFragment()

        detailFragment.arguments = intent.extras

        mToolbarTitleTV.setText(intent.getStringExtra("title"))

        FragmentHelper.replaceAndAddContentFragment(this, R.id.base_container, detailFragment, "news_detail_fragment")

    }

    override fun onResume() {
        super.onResume()

        mBackBtn.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view:View?) {
                onBackPressed()
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The activity finishes even when the default handling has only popped a fragment.
        ActivityCompat.finishAfterTransition(this)
    }
}
