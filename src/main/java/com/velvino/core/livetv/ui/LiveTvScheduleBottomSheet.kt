package com.velvino.core.livetv.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.databinding.LiveTvScheduleBottomSheetBinding

/**
 * A channel's TV schedule page in a bottom sheet over the player; callback learns when the sheet
 * is hidden, so the paused player can resume.
 */
class LiveTvScheduleBottomSheet() : BottomSheetDialogFragment() {

    /**
     * The URL is kept in the arguments, so a sheet the system recreates through the no-argument
     * constructor still shows it; such a sheet has no callback, its player was made anew.
     */
    constructor(scheduleUrl: String, callback: BottomSheetBehavior.BottomSheetCallback) : this() {
        arguments = Bundle().apply { putString("scheduleUrl", scheduleUrl) }
        this.callback = callback
    }

    private val scheduleUrl: String get() = requireArguments().getString("scheduleUrl")!!
    private var callback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        callback?.let { dialog.behavior.addBottomSheetCallback(it) }
        return dialog
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveTvScheduleBottomSheetBinding.inflate(inflater, container, false)
        binding.close.setOnClickListener { dismiss() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(scheduleUrl)
        return binding.root
    }

    /** A sheet closed by a tap outside never reaches the hidden state, so it is reported here. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        view?.let { callback?.onStateChanged(it, BottomSheetBehavior.STATE_HIDDEN) }
    }
}
