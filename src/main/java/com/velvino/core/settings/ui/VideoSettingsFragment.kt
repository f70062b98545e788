/*
 * Shows a settings screen where subscribed users pick one of two playback options, stored as 1 or
 * 2 through writeBPToPreference, with the image on the chosen row made visible. Non-subscribers
 * see both images hidden, and tapping the audio row opens the AdsFreeNew subscription page.
 * onCreate reads the title and navigation position, onCreateView inflates and binds the views, and
 * onViewCreated wires the click listeners according to subscription status. The activity's back
 * button is enabled while the fragment is attached.
 */
package com.velvino.core.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.subscription.ui.AdsFreeNew
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.views.fonts.RobotoRegularTextView

class VideoSettingsFragment : BaseFragment(){

    /**
     * All views are nullable because initViews binds them after inflation, so later code reaches
     * them through safe calls.
     */
    private var audioLayout: ConstraintLayout? = null
    private var mTitle: String? = null
    /**
     * Stays -1 until readArguments runs. It selects the URL from getWebUrl.
     */
    private var mNavigationPosition: Int = -1
    private var imagePip: ImageView? = null
    private var imageAudio: ImageView? = null
    private var textPictureInPicture: RobotoRegularTextView? = null
    private var textAudio: RobotoRegularTextView? = null
    private var headerText: RobotoRegularTextView? = null
    private var pipLayout: ConstraintLayout? = null
    private var txtUpgradePremium: RobotoRegularTextView? = null

    /**
     * Stores 2, which updatePipAudioIcons reads back to show imageAudio. This listener is only set
     * for subscribed users.
     */
    private fun onAudioClicked(view: View) {
        PreferencesManager.getInstance(requireActivity()).writeBPToPreference(2)
        updatePipAudioIcons()
    }
    /**
     * Stores 1. Any stored value other than 2 shows imagePip.
     */
    private fun onPipClicked(view: View) {
        PreferencesManager.getInstance(requireActivity()).writeBPToPreference(1)
        updatePipAudioIcons()
    }

    private fun onSubscriptionClicked(view: View) {
        val webUrl: String? = ConfigManager.getInstance().getConfiguration().getWebUrl(mNavigationPosition)
        // replace Ads Free fragemnt
        val fragment: Fragment = AdsFreeNew.newInstance(webUrl, mTitle)
        // Clears the drawer-launch flag before opening the subscription page.
        PreferencesManager.getInstance(
            NdtvApplication.getApplication().applicationContext
        ).launchSubscriptionFromDrawer(false)
        // Enter animation plays going forward and the exit animation plays on pop. Zero means no
        // animation for the other two transitions.
        navigateToFragment(fragment, R.anim.settings_anim_enter, 0, 0, R.anim.settings_anim_exit)
    }


    /**
     * Must run before onViewCreated, which reads every field set here.
     */
    fun initViews(view: View){
        textPictureInPicture = view.findViewById(R.id.txt_pip)
        textAudio = view.findViewById(R.id.txt_audio)
        headerText = view.findViewById(R.id.header_text)
        pipLayout = view.findViewById(R.id.pipLayout)
        audioLayout = view.findViewById(R.id.audioLayout)
        imagePip = view.findViewById(R.id.image_pip)
        imageAudio = view.findViewById(R.id.image_audio)
        txtUpgradePremium = view.findViewById(R.id.txt_upgrade)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here means the title and position are ready before any click
        // handler runs.
        readArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Turned back off in onDetach.
        if (activity != null && activity is HomeActivity)
            (activity as HomeActivity).enableBackButton(true)
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_video_settings, container, false)
        initViews(view)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        if (activity != null && activity is HomeActivity) (activity as HomeActivity).enableBackButton(
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribed users get the header and upgrade text hidden, the stored choice shown, and
        // both rows selectable.
        if (PreferencesManager.getInstance(requireActivity()).getIsSubscribedUser()) {
            headerText?.visibility = View.GONE
            txtUpgradePremium?.visibility = View.GONE
            textAudio?.setText(R.string.label_audio)
            updatePipAudioIcons()
            audioLayout?.setOnClickListener { view -> onAudioClicked(view) }
            pipLayout?.setOnClickListener { view -> onPipClicked(view) }
        } else {
            // For non-subscribers only the audio row responds, leading to the subscription page.
            // The pip row gets no listener.
            audioLayout?.setOnClickListener { view -> onSubscriptionClicked(view) }
            imagePip?.visibility = View.GONE
            imageAudio?.visibility = View.GONE

        }
    }

    fun navigateToFragment(
        fragment: Fragment,
        enterId: Int,
        exitId: Int,
        popenterId: Int,
        popexitId: Int
    ) {
        val manager = requireActivity().getSupportFragmentManager()
        // Does nothing if the activity has no container view.
        if (requireActivity().findViewById<View?>(R.id.container) != null) {
            // An empty container is filled without a back-stack entry, so the animation arguments
            // go unused. Otherwise the replacement is added to the back stack so Back returns
            // here.
            if (manager.findFragmentById(R.id.container) == null) {
                FragmentHelper.replaceFragment(requireActivity(), R.id.container, fragment)
            } else {
                FragmentHelper.replaceAndAddToBackStack(
                    requireActivity(), R.id.container, fragment,
                    null, enterId, exitId, popenterId, popexitId
                )
            }
        }
    }
    fun readArguments() {
        if (getArguments() != null) {
            mTitle = requireArguments().getString("title")
            // If the key is absent, getInt returns 0 instead of the -1 default.
            mNavigationPosition = requireArguments().getInt("navigation_position")
        }
    }

    /**
     * For example, a stored 2 shows imageAudio and hides imagePip, while 1 or any other value
     * shows imagePip instead.
     */
    fun updatePipAudioIcons() {
        if (PreferencesManager.getInstance(requireActivity()).readBPFromPreference() == 2) {
            imageAudio?.visibility = View.VISIBLE
            imagePip?.visibility = View.GONE
        } else {
            imageAudio?.visibility = View.GONE
            imagePip?.visibility = View.VISIBLE
        }
    }
}
