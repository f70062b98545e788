package com.velvino.core.video.ui

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.FragmentHelper

/**
 * Plays a video from a video list (VideoDetailFragment) under a toolbar with a back arrow.
 */
class VideoPlayActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_inline)
        setIsDetailPage(true)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_actionbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setInlineTitle()
        if (savedInstanceState == null) {
            FragmentHelper.replaceFragment(
                this, R.id.play_container, VideoDetailFragment.newInstance(
                    intent.getParcelableExtra<NewsItems>(VIDEO_ITEM),
                    intent.getStringExtra(RELATED_URL), intent.getIntExtra("navigation_position", 0)
                )
            )
        }
    }

    /** The toolbar names no item: what plays (or the story opened from the list) shows its own title. */
    fun setInlineTitle() {
        title = ""
    }

    companion object {
        const val VIDEO_ITEM = "video_item"
        const val RELATED_URL = "related_url"
    }
}
