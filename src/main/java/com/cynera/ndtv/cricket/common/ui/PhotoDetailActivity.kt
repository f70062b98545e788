/*
 * Shows one photo's detail screen. The drawer stays locked closed, and a PhotoDetailsFragment is
 * placed in the base container. The fragment gets its URL, title and "is_from_home" flag from the
 * launching intent.
 */
package com.cynera.ndtv.cricket.common.ui

import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper
import com.cynera.ndtv.cricket.photos.ui.PhotoDetailsFragment

class PhotoDetailActivity : DetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Done in onPostCreate so the base activity's setup from onCreate has finished before the
     * fragment is added.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val photoDetailFragment = PhotoDetailsFragment()
        val bundle = Bundle()
        bundle.putString("url", intent.getStringExtra("url"))
        // "is_from_home" defaults to false when the launching intent omits it.
        bundle.putBoolean("is_from_home", intent.getBooleanExtra("is_from_home",false))
        photoDetailFragment.arguments = bundle
        mToolbarTitleTV.text = intent.getStringExtra("title")
        FragmentHelper.replaceAndAddContentFragment(this, R.id.base_container, photoDetailFragment, "photo_detail_fragment")
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume; each call replaces the previous listener on the same button.
        mBackBtn.setOnClickListener {
                    onBackPressed()
                }
    }

    override fun onBackPressed() {
        // finishAfterTransition runs after the default back handling, so the activity closes with
        // its shared-element return transition where that is supported.
        super.onBackPressed()
        ActivityCompat.finishAfterTransition(this)
    }

}
