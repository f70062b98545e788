/*
 * Hosts a video detail screen inside the shared detail layout. Creation locks the side drawer
 * closed. Post-creation forwards the launching intent's "parcel" extra and "title" to a
 * VideoDetailsFragment and the toolbar. Both back paths end the screen with its exit transition.
 */
package com.cynera.ndtv.cricket.common.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper
import com.cynera.ndtv.cricket.videos.ui.VideoDetailsFragment

class VideoDetailActivity : DetailActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val videoDetailsFragment = VideoDetailsFragment()
        val bundle = Bundle()
        // The extra is forwarded under the same key, and a missing extra puts null into the
        // fragment arguments.
        bundle.putParcelable("parcel", intent.getParcelableExtra<Parcelable>("parcel"))
        videoDetailsFragment.arguments = bundle
        mToolbarTitleTV.setText(intent.getStringExtra("title"))
        FragmentHelper.replaceAndAddContentFragment(this, R.id.base_container, videoDetailsFragment, "photo_detail_fragment")

    }

    override fun onResume() {
        super.onResume()

        mBackBtn.setOnClickListener {
            onBackPressed()
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after the default back handling, so the finish can play any shared-element
        // return transition.
        ActivityCompat.finishAfterTransition(this)

    }
}
