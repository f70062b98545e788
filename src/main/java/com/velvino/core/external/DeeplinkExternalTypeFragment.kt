/*
 * Reads a URL, an app link and a navigation position from its arguments. On its first resume it
 * hands them to the hosting BaseActivity: the app link goes to the deep-link listing launcher, and
 * if there is none, the URL goes to openExternalLinks. isLoaded records that this hand-off
 * happened, so a later resume sends the user home instead, either to tab 0 of a HomeFragment in
 * R.id.container or to the default section from ConfigManager. Create it through newInstance so
 * the argument keys match what loadArguments reads.
 */
package com.velvino.core.external

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeFragment
import com.velvino.core.utils.LogUtils.LOGD

class DeeplinkExternalTypeFragment : BaseFragment() {
    private var mUrl: String? = null
    private var mAppLink: String? = null
    private var mNavPos = -1
    private var isLoaded = false
    /**
     * With no arguments bundle the fields keep null and -1; with a bundle but no
     * navigation_position key, getInt gives 0.
     */
    fun loadArguments() {
        val args = arguments
        if (args != null) {
            mUrl = args.getString("url_string")
            mAppLink = args.getString("app_links")
            mNavPos = args.getInt("navigation_position")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadArguments()
        LOGD("Callback", "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        LOGD("Callback", "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LOGD("Callback", "onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        LOGD("Callback", "onPause")
    }

    override fun onResume() {
        super.onResume()
        LOGD("Callback", "onResume")
        // This runs only on resumes after the link was launched, when the user has come back here.
        // Switching an existing HomeFragment to tab 0 is preferred over relaunching the default
        // section.
        if (isLoaded) {
            var launched = false
            activity?.run {
                val container = findViewById<View>(R.id.container)
                var fragment: Fragment? = null
                if (container != null) {
                    fragment = supportFragmentManager.findFragmentById(R.id.container)
                }
                if (fragment is HomeFragment) {
                    launched = true
                    fragment.moveToSelectedTabPos(0)
                }
            }
            // launched stays false when there is no activity, no container view, or a fragment
            // other than HomeFragment in the container. The cast assumes the host is a
            // BaseActivity.
            if (!launched) {
                (activity as BaseActivity).launchDefaultSection(
                    ConfigManager.getInstance().defaultNavPos,
                    false
                )
            }
        }
        // The app link wins when both values are set. isLoaded is set before the launch, so each
        // branch fires at most once per fragment instance.
        if (!TextUtils.isEmpty(mAppLink)) {
            if (!isLoaded) {
                isLoaded = true
                (activity as BaseActivity).launchDeepLinkingListingPage(
                    mAppLink,
                    "",
                    false,
                    false,
                    mNavPos ,
                    false,
                    true
                )
            }
        } else if (!TextUtils.isEmpty(mUrl)) {
            if (!isLoaded) {
                isLoaded = true
                openExternalLinks(mUrl)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        LOGD("Callback", "onStart")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LOGD("Callback", "onViewCreated")
    }

    companion object {
        /**
         * The keys written here must match those read in loadArguments. A null url or appLink is
         * stored as null, which makes onResume skip that branch.
         */
        fun newInstance(url: String?, appLink: String?, navigationPos: Int): Fragment {
            val bundle = Bundle()
            //calling the implict constructor for the class
            val fragment: Fragment = DeeplinkExternalTypeFragment()
            bundle.putString("url_string", url)
            bundle.putString("app_links", appLink)
            bundle.putInt("navigation_position", navigationPos)
            fragment.arguments = bundle
            return fragment
        }
    }
}
