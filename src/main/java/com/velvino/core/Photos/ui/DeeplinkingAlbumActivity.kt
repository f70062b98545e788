/*
 * Shows a photo album opened from a deep link inside the home layout. It reads the link, the tab
 * and the navigation positions from the launching Intent, sets up the shared navigation, downloads
 * the album and places a DeepLinkingPhotoFragment in the container. readIntentExtras must run
 * before the tab, title and download steps, because all three read the fields it fills. A tapped
 * photo opens ImageDisplayActivity, and Back returns result code 1111 to the caller.
 */
package com.velvino.core.Photos.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import com.android.volley.VolleyError
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.Section
import com.velvino.core.nativedetail.ui.ImageDisplayActivity
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.DeepLinkingPhotoFragment
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.LifecycleUtil

class DeeplinkingAlbumActivity : BaseActivity(), BaseFragment.OnFullPhotoViewFragmentListener {

    /**
     * Used as the album download address; it becomes null if the Intent has no "deep_link_url"
     * extra.
     */
    private var mDeeplink: String? = ""
    /**
     * Set to -1 when the Intent has no "selected_bottom_nav_pos", and onCreate then clears the
     * bottom bar selection.
     */
    private var mActiveBottomTabPos: Int = 0
    private var mNavigationPosition=0
    private var mSectionPos=0
    private var mPhotoList: Array<Parcelable>?=null
    /**
     * Read only to build the title when no navigation entry exists for mNavigationPosition.
     */
    private var mAppLink: String?=null

    override fun onClickOfPhoto(url: String) {
       // The tapped URL travels to ImageDisplayActivity under the key "IMG_URL".
       val imgDisplayIntent=Intent(DeeplinkingAlbumActivity@this, ImageDisplayActivity::class.java);
       imgDisplayIntent.putExtra("IMG_URL",url);
       startActivity(imgDisplayIntent);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        readIntentExtras()
        initViews()
        setIsDetailPage(true)
        launchNavigation(ConfigManager.getInstance().configuration, true)
        // A value of -1 means no tab was passed, so every bottom tab is unselected and
        // mHandleTabChange is set.
        if (mActiveBottomTabPos == -1) {
            unselectBototmMenuTab()
            mHandleTabChange = true
        } else {
            selectBottomBarItem(mActiveBottomTabPos)
        }
        // The download runs only on first creation, so a recreated activity starts no second
        // download or fragment replace.
        if (savedInstanceState == null) {
            loadDeeplinkedAlbum()
        }
        enableBackButton(true)

        val mNavigation: Navigation? = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        var title: String? = ""
        // With no navigation entry, the title is the deep-link category with its first letter
        // uppercased, so "recipes" becomes "Recipes"; a null or empty category leaves the title
        // empty.
        if(mNavigation==null ){
            if(!TextUtils.isEmpty(ConfigManager.getInstance().getDeeplinkCategory(mAppLink))){
                val deeplinkCategory = ConfigManager.getInstance().getDeeplinkCategory(mAppLink)!!
                title ="${deeplinkCategory.substring(0,1).uppercase()}${deeplinkCategory.substring(1)}"
            }
        } else {
            val section: List<Section>? = mNavigation.section
            // Otherwise the title comes from the section at mSectionPos, which defaults to 0; an
            // empty or null section list leaves the title empty.
            if (section != null && section.size > 0) {
                title = mNavigation.section[mSectionPos].title
            }
        }
        setTitle(title)
    }

    private fun readIntentExtras() {
        mActiveBottomTabPos = intent.getIntExtra("selected_bottom_nav_pos", -1)
        mAppLink = intent.getStringExtra("app_links")
        mDeeplink = intent.getStringExtra("deep_link_url")
        mNavigationPosition = intent.getIntExtra("navigation_position", 0)
        mSectionPos = intent.getIntExtra("section_position", 0)
        mPhotoList = intent.getParcelableArrayExtra("photo_detail")
    }

    override fun onStart() {
        super.onStart()
    }

    private fun loadDeeplinkedAlbum() {
        // The fragment receives the whole extras Bundle as its arguments. Because errors are
        // ignored, a failed download leaves the container unchanged.
        if (intent != null && intent.extras != null) {
            val fragment = DeepLinkingPhotoFragment()
            fragment.arguments = intent.extras
            hideLoader()
            ConfigManager.getInstance().downloadAlbum(this, mDeeplink,{showDeeplinkedPhotoFragment(fragment, this, it)}, {ignoreDownloadError(it)} )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LifecycleUtil.setCurrentActivity(null)
    }

    /**
     * Sets result 1111 with "current position" = 1 before the normal back handling runs.
     */
    override fun onBackPressed() {
        val intent = Intent();
        intent.putExtra("current position", 1)
        setResult(1111, intent);
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume();
        // Records this activity class as current while it is resumed; onDestroy clears it to null.
        LifecycleUtil.setCurrentActivity(this.javaClass)
    }

    companion object {
        private const val TAG = "DeeplinkedPhotoDetail"
        private fun ignoreDownloadError(error: VolleyError?) {}
        /**
         * A non-null result is cast to Albums; the fragment is placed only if it is not already
         * added, so a repeated callback does not replace it again.
         */
        private fun showDeeplinkedPhotoFragment(fragment: DeepLinkingPhotoFragment, activity: DeeplinkingAlbumActivity, albums: Any?) {
            if (albums != null) {
                fragment.albums = albums as Albums
            }
            if (!fragment.isAdded) {
                FragmentHelper.replaceFragment(activity, R.id.container, fragment)
            }

        }
    }
}
