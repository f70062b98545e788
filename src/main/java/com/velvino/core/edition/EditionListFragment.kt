/*
 * Shows the list of editions for one navigation entry. onCreate reads the navigation position,
 * settings flag and section name from the arguments. onViewCreated builds the adapter from the
 * language config cached in PreferencesManager. When that cache is missing or has no editions, it
 * hides the list and downloads the config through Retrofit. The download callback stores the
 * response, reads it back and fills the list, but only if the view still exists. onResume sets the
 * activity title and back button and sends screen views to two analytics handlers, using the title
 * of the active edition.
 */
package com.velvino.core.edition

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Editions
import com.velvino.core.config.model.LanguageConfigApis
import com.velvino.core.config.model.Navigation
import com.velvino.core.databinding.FragmentEditionListBinding
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A simple [Fragment] subclass.
 * Use the [EditionListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class EditionListFragment : BaseFragment() {

    /**
     * Navigation entry looked up by position in onCreate; when it is null, onResume skips all
     * title and back-button setup.
     */
    private var mNavigation: Navigation? = null

    private  var mNavigationPosition: Int = 0

    /**
     * Set in onResume only when the navigation title is non-empty and the host is a BaseActivity;
     * it forms the first part of the analytics screen name.
     */
    private var mNavTitle: String? = null

    private var _binding: FragmentEditionListBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Enables the back button in onResume and disables it again in onStop, so the two calls stay
     * paired.
     */
    private var isFromSettings: Boolean = false

    /**
     * Read with a default of "", which Bundle also returns when newInstance stored a null section
     * title.
     */
    private var mSectionTitle: String? = null
    /**
     * Started before each download and stopped in every callback path, including the early return
     * for a destroyed view.
     */
    private var myTrace: Trace? = null

    /**
     * Filled from the cached or downloaded config; onResume reads it to find the active edition's
     * title.
     */
    var mEditionList : List<Editions>? = null

    /**
     * Reset to false on each resume just before it is passed to the GA4 screen-view call.
     */
    private var isOnPauseCalled = false

    fun downloadLanguageConfig(context: Context) {
        // With no "appurls" object the method returns before starting a trace or making any
        // request.
        val configObj = ConfigManager.getInstance().getCustomApiObj("appurls")
        if (configObj == null) {
            return
        }
        LogUtils.LOGD("LanguageListFragment"," Downloading *********LanguageConfig*********"+configObj + ".url")
        myTrace = FirebasePerformance.getInstance().newTrace("language_config_download_time_start")
        myTrace?.start()
        // The request is made only when the config object has a non-empty url.
        if (!(configObj.url.isNullOrEmpty())) {

            // Builds the ApiService from the shared Retrofit instance and enqueues the call, so
            // the callback runs later, after this method has returned.
            val editionCall = RetrofitInstance.getRetrofitInstance()
                .create(ApiService::class.java)
                .getLanguageConfig(configObj.url)

            editionCall.enqueue(object : Callback<LanguageConfigApis> {
                override fun onResponse(call: Call<LanguageConfigApis>, response: Response<LanguageConfigApis>) {
                    LogUtils.LOGD("LanguageConfig", "Response config :"+response.message()+" : "+ response.body())
                    // The version saved is adsVersionFloat from the "appurls" object, read again
                    // at the moment the response arrives.
                    val appUrl = ConfigManager.getInstance().getCustomApiObj("appurls")
                    if(appUrl != null) {
                        PreferencesManager.getInstance(context).saveLanguageConfigVersion(appUrl.adsVersionFloat)
                    }

                    // The body is stored and then read back, so the list is built from what
                    // PreferencesManager returns rather than from the response object.
                    PreferencesManager.getInstance(context).saveLanguageConfig(response.body())


                    val langConfig = PreferencesManager.getInstance(context).getLanguageConfig()
                    // The response can arrive after onDestroyView or after the fragment is
                    // detached. Continuing then would make binding throw on its null backing field
                    // and requireActivity throw as well.
                    if (_binding == null || !isAdded) {
                        myTrace?.stop()
                        return
                    }
                    if (langConfig != null) {
                        mEditionList = langConfig.editions
                        if (!mEditionList.isNullOrEmpty()) {
                            // Makes the layout visible again, because onViewCreated hid it before
                            // starting this download.
                            binding.preferredLanguageLayout.visibility = View.VISIBLE

                            val mLayoutManager = LinearLayoutManager(activity)
                            binding.editionList .layoutManager = mLayoutManager
                            // Passes childFragmentManager so the bottom sheet opened by a row is
                            // shown as a child of this fragment.
                            binding.editionList .adapter = EditionListAdapter(
                                requireActivity(),
                                childFragmentManager,
                                mEditionList
                            )
                        } else {
                            binding.preferredLanguageLayout.visibility = View.GONE
                        }
                    } else {
                        binding.preferredLanguageLayout.visibility = View.GONE
                    }
                    myTrace?.stop()
                }

                // A failure is only logged; the layout stays hidden and nothing retries until the
                // view is created again.
                override fun onFailure(call: Call<LanguageConfigApis>, t: Throwable) {
                    LogUtils.LOGD("LanguageConfig", "Download failed :"+t.message)
                    myTrace?.stop() }

            })
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was built without arguments; newInstance
        // writes all three keys read here.
        mNavigationPosition = requireArguments().getInt("navigation_position")
        isFromSettings = requireArguments().getBoolean("is_from_settings")
        mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        mSectionTitle = requireArguments().getString("section_name", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentEditionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy, and
        // it is what the download callback checks.
        _binding = null
    }


    override fun onResume() {
        super.onResume()
        if (mNavigation != null) {
            // When the section title is non-empty, it takes the place of the navigation title in
            // the action bar.
            if (!TextUtils.isEmpty(mNavigation!!.title) && activity != null && activity is BaseActivity) {
                mNavTitle = mNavigation!!.title
                if (!TextUtils.isEmpty(mSectionTitle)) {
                    activity?.setTitle(mSectionTitle)
                } else {
                    activity?.title = mNavTitle
                }
                if (isFromSettings) {
                    (activity as BaseActivity).enableBackButton(true)
                }
                // Asks the activity to rebuild its options menu for this screen.
                activity?.invalidateOptionsMenu()
            }
        }
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).hideSearchTextView()
        }
        isOnPauseCalled = false
        // Analytics is sent only once the edition list is filled. A cached config sets it in
        // onViewCreated, which runs before the first onResume; after a download, the screen view
        // waits until the next resume.
        if (getActivity() != null && !mEditionList.isNullOrEmpty()) {
            var editionTitle: String? = ""
            val activeEditionAbb = PreferencesManager.getInstance(getActivity()).getEditionAbb()
            // Takes the first edition whose abb matches the stored one, ignoring case; if none
            // matches, editionTitle stays "".
            for (edition in mEditionList!!) {
                if (edition?.abb.equals(activeEditionAbb, ignoreCase = true)) {
                    editionTitle = edition.title

                    break
                }
            }
            // Example: with navigation "News", section "Settings" and edition "English", the name
            // becomes "News - Settings - English" and the section title becomes "Settings".
            // Without a section title, the name is "News - English" and the section title is
            // "News".
            var sectionName = mNavTitle + " - " +  editionTitle
            var sectionTitle = mNavTitle
            if (!TextUtils.isEmpty(mSectionTitle)) {
                sectionName = mNavTitle + " - " + mSectionTitle + " - " + editionTitle
                sectionTitle = mSectionTitle
            }
            GAAnalyticsHandler.pushScreenView(getActivity(), sectionName, "")
            GA4AnalyticsHandler.pushGA4ListScreenView(activity,sectionName,
                "EditionListFragment",sectionTitle,isOnPauseCalled)

        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the back button that onResume enabled when the fragment was opened from settings.
        if (activity != null && activity is BaseActivity && isFromSettings) {
            (activity as BaseActivity).enableBackButton(false)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Prefers the cached config. A missing config or an empty edition list hides the layout
        // and starts a download, which shows the list again when it succeeds.
        val langConfig = PreferencesManager.getInstance(getContext()).getLanguageConfig()

        if (langConfig != null) {
            mEditionList = langConfig.editions
            if (!mEditionList.isNullOrEmpty()) {
                val mLayoutManager = LinearLayoutManager(activity)
                binding.editionList .layoutManager = mLayoutManager
                binding.editionList .adapter = EditionListAdapter(requireActivity(),childFragmentManager, mEditionList)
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
        private val TAG = EditionListFragment::class.java.name
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param navigationPos position of the navigation.
         * @param isFromSettings whether the fragment is opened from settings.
         * @param sectionTitle title of the section.
         * @return A new instance of fragment EditionListFragment.
         */
        fun newInstance(
            navigationPos: Int,
            isFromSettings: Boolean,
            sectionTitle: String?
        ): EditionListFragment {
            // The keys written here must match the ones onCreate reads back.
            val args = Bundle()
            val fragment = EditionListFragment()
            args.putInt("navigation_position", navigationPos)
            args.putBoolean("is_from_settings", isFromSettings)
            args.putString("section_name", sectionTitle)
            fragment.arguments = args
            return fragment
        }
    }
}
