/*
 * Shows the app's language list from a cached language config, and downloads the config from the
 * "appurls" URL when the cache is missing or holds no languages. newInstance stores the arguments
 * that onCreate reads. onViewCreated fills the RecyclerView from PreferencesManager or calls
 * downloadLanguageConfig, whose Retrofit callback saves the response, reads it back and builds the
 * adapter if the view still exists. onResume sets the activity title and, once mLanguageList is
 * filled, sends screen views using the isOnPauseCalled flag that onPause sets. A Firebase
 * Performance trace times each download.
 */
package com.velvino.core.language

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.LanguageConfigApis
import com.velvino.core.config.model.Navigation
import com.velvino.core.databinding.FragmentLanguageListBinding
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LanguageListFragment : BaseFragment() {
    private var _binding: FragmentLanguageListBinding? = null
    /**
     * Valid only from onCreateView to onDestroyView. Any access outside that throws.
     */
    private val binding get() = _binding!!
    /**
     * Index read from the arguments in onCreate and used to look up mNavigation in ConfigManager.
     */
    private var mNavigationPosition: Int = 0
    private var mNavigation: Navigation? = null
    /**
     * Passed to every LanguageListAdapter built here. A null id from newInstance becomes ""
     * because onCreate reads it with an empty-string default.
     */
    var deepLinkedLanguageID = ""
    private var mNavTitle: String? = null
    /**
     * True only when the host activity was in STARTED state at this fragment's pause. It is passed
     * to the GA4 screen view on the next resume and then cleared.
     */
    private var isOnPauseCalled = false
    private var mSectionTitle: String? = null
    private var isFromSettings: Boolean = false

    /**
     * A new trace is created on each download and stopped in whichever callback runs.
     */
    internal var myTrace: Trace? = null
    /**
     * Each entry is read by the keys "abb" and "title" in onResume. The list stays empty until a
     * config with languages is loaded.
     */
    var mLanguageList: List<HashMap<String, String>> = emptyList()

    /**
     * Returns without a request when ConfigManager has no "appurls" object. The response is
     * handled asynchronously, after the view may already be gone.
     */
    fun downloadLanguageConfig(context: Context) {
        val configObj = ConfigManager.getInstance().getCustomApiObj("appurls")
        if (configObj == null) {
            return
        }
        LogUtils.LOGD("LanguageListFragment", " Downloading *********LanguageConfig*********" + configObj + ".url")

        myTrace = FirebasePerformance.getInstance().newTrace("language_config_download_time_start")
        myTrace?.start()

        if (!TextUtils.isEmpty(configObj.url)) {
            val apiService =
                RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
            val call = apiService.getLanguageConfig(configObj.url)

            call.enqueue(object : Callback<LanguageConfigApis> {
                override fun onResponse(
                    call: Call<LanguageConfigApis>,
                    response: Response<LanguageConfigApis>,
                ) {
                    LogUtils.LOGD("LanguageConfig", "Response config :" + response.message() + " : " + response.body())
                    //Set adsVersion for language config.
                    val config = ConfigManager.getInstance().getCustomApiObj("appurls")
                    if (config != null) {
                        PreferencesManager.getInstance(context).saveLanguageConfigVersion(config.adsVersionFloat)
                    }
                    var languageConfig = response.body()
                    PreferencesManager.getInstance(context).saveLanguageConfig(languageConfig)

                    // The list comes from the value read back out of preferences after saving.
                    // That is the same stored value onViewCreated will find on the next visit.
                    languageConfig = PreferencesManager.getInstance(context).languageConfig
                    // The callback can arrive after onDestroyView cleared _binding or after the
                    // fragment was detached. Returning here keeps binding and requireActivity from
                    // throwing, while the config stays saved and the trace is still stopped.
                    if (_binding == null || !isAdded) {
                        myTrace?.stop()
                        return
                    }
                    if (languageConfig != null) {
                        mLanguageList = languageConfig.languages
                        if (mLanguageList.isNotEmpty()) {
                            // Made visible again because onViewCreated hid this layout before
                            // starting the download.
                            binding.preferredLanguageLayout.visibility = View.VISIBLE
                            val linearLayoutManager = LinearLayoutManager(activity)
                            binding.languageList.layoutManager = linearLayoutManager
                            binding.languageList.adapter = LanguageListAdapter(
                                requireActivity(),
                                childFragmentManager,
                                mLanguageList,
                                deepLinkedLanguageID
                            )
                        } else {
                            binding.preferredLanguageLayout.visibility = View.GONE
                        }
                    } else {
                        binding.preferredLanguageLayout.visibility = View.GONE
                    }
                    if (myTrace != null) {
                        myTrace!!.stop()
                    }
                }

                override fun onFailure(call: Call<LanguageConfigApis>, t: Throwable) {
                    LogUtils.LOGD("LanguageConfig", "Download failed :" + t.message)
                    if (myTrace != null) {
                        myTrace!!.stop()
                    }
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, and newInstance
        // always sets them. The keys here must match the ones it writes.
        mNavigationPosition = requireArguments().getInt("navigation_position")
        isFromSettings = requireArguments().getBoolean("is_from_settings")
        // Can be null, and onResume then skips the title setup.
        mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        deepLinkedLanguageID = requireArguments().getString("item_id", "")
        mSectionTitle = requireArguments().getString("section_name", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentLanguageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        val activity = activity
        if (activity != null) {
            val activityLifecycleState = activity.lifecycle.currentState
            // The flag is set only for this lifecycle state. Any other state leaves it unchanged.
            if (activityLifecycleState == Lifecycle.State.STARTED) {
                isOnPauseCalled = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //Set template title to activity title
        if (mNavigation != null) {
            val activity = activity
            // The title is only changed when the navigation title is non-empty and the host is a
            // BaseActivity. A non-empty section title wins over the navigation title.
            if (!TextUtils.isEmpty(mNavigation!!.getTitle()) && activity is BaseActivity) {
                mNavTitle = mNavigation!!.getTitle()
                if (!TextUtils.isEmpty(mSectionTitle)) {
                    activity.title = mSectionTitle
                } else {
                    activity.title = mNavTitle
                }
                if (isFromSettings) {
                    // Back navigation is enabled only for the settings entry. onStop disables it
                    // again.
                    activity.enableBackButton(true)
                }
                activity.invalidateOptionsMenu()
            }
        }
        val activity = getActivity()
        if (activity is BaseActivity){
            activity.hideSearchTextView()
        }
        activity?.let { currentActivity ->
            if (mLanguageList.isNotEmpty()) {
                var fragmentTitle = mNavTitle
                val languageAbb = PreferencesManager.getInstance(currentActivity).language
                var languageTitle = ""
                // Linear search for the first entry whose "abb" matches the stored language,
                // ignoring case. If none matches, languageTitle stays "". A matching entry without
                // "title" makes the !! throw.
                for (entry: HashMap<String, String> in mLanguageList) {
                    val abb = entry["abb"]
                    if (abb.equals(languageAbb, ignoreCase = true)) {
                        languageTitle = entry["title"]!!
                        break
                    }
                }
                var title: String
                // Example: navigation "News", section "Sports" and language title "English" give
                // "News - Sports - English" with fragment title "Sports". Without a section the
                // result is "News - English" with fragment title "News".
                if (!TextUtils.isEmpty(mSectionTitle)) {
                    title = "$mNavTitle - $mSectionTitle - $languageTitle"
                    fragmentTitle = mSectionTitle
                } else {
                    title = "$mNavTitle - $languageTitle"
                }
                GAAnalyticsHandler.pushScreenView(currentActivity, title, "")
                GA4AnalyticsHandler.pushGA4ListScreenView(
                    currentActivity, title, "LanguageListFragment",
                    fragmentTitle, isOnPauseCalled
                )
            }
        }
        // Cleared so that only the resume directly after a qualifying pause reports true.
        isOnPauseCalled = false
    }

    override fun onStop() {
        super.onStop()
        val activity = getActivity()
        // Undoes the back button that onResume enabled for the settings entry.
        if (activity is BaseActivity && isFromSettings) {
            activity.enableBackButton(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var languageConfig = PreferencesManager.getInstance(context).languageConfig
        if (languageConfig != null) {
            mLanguageList = languageConfig.languages

            // A cached config with an empty language list is handled the same as no config: the
            // layout is hidden and a download starts.
            if (!mLanguageList.isNullOrEmpty()) {
                val linearLayoutManager = LinearLayoutManager(activity)
                binding.languageList.layoutManager = linearLayoutManager
                binding.languageList.adapter =
                    LanguageListAdapter(
                        requireActivity(),
                        childFragmentManager,
                        mLanguageList,
                        deepLinkedLanguageID
                    )
            } else {
                binding.preferredLanguageLayout.visibility = View.GONE
                downloadLanguageConfig(requireContext())
            }
        } else {
            binding.preferredLanguageLayout.visibility = View.GONE
            downloadLanguageConfig(requireContext())
        }
    }

    companion object {
        private val TAG = LanguageListFragment::class.java.name
        /**
         * Any of the four values can be passed. Null strings for the id and section title are read
         * back as "" in onCreate.
         */
        fun newInstance(
            navigationPos: Int,
            isFromSettings: Boolean,
            deepLinkedLanguageID: String?,
            sectionTitle: String?,
        ): LanguageListFragment {
            val args = Bundle()
            val fragment = LanguageListFragment()
            args.putInt("navigation_position", navigationPos)
            args.putBoolean("is_from_settings", isFromSettings)
            args.putString("item_id", deepLinkedLanguageID)
            args.putString("section_name", sectionTitle)
            fragment.arguments = args
            return fragment
        }
    }
}
