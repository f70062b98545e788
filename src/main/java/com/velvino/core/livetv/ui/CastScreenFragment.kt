/*
 * Loads the image given to newInstance into the view and shows the cast device's name through the
 * casting_to string. The name is read from the current Cast session when the view is created.
 */
package com.velvino.core.livetv.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.google.android.gms.cast.framework.CastContext
import com.velvino.core.R
import com.velvino.core.databinding.CastScreenFragmentBinding
import com.velvino.core.ui.BaseFragment

/**
 * Stands in for the local player while the video plays on a cast device: the show's image and the
 * name of the device it plays on.
 */
class CastScreenFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CastScreenFragmentBinding.inflate(inflater, container, false)
        Glide.with(this).load(arguments?.getString(ARG_IMAGE)).into(binding.imgSrc)
        // getSharedInstance can throw when the Cast framework cannot be set up; that case, like no
        // session or no device, falls back to the generic cast_device name.
        val deviceName = try {
            CastContext.getSharedInstance(requireContext()).sessionManager.currentCastSession?.castDevice?.friendlyName
        } catch (e: RuntimeException) {
            null
        }
        binding.tvCastingTv.text = getString(R.string.casting_to, deviceName ?: getString(R.string.cast_device))
        return binding.root
    }

    companion object {
        private const val ARG_IMAGE = "cast_image"

        fun newInstance(image: String?): CastScreenFragment {
            val fragment = CastScreenFragment()
            // The image goes in the arguments so a fragment recreated by the system still has it.
            fragment.arguments = Bundle().apply { putString(ARG_IMAGE, image) }
            return fragment
        }
    }
}
