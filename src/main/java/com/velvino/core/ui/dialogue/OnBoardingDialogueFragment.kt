/*
 * Shows a full-screen dialog whose web view loads the URL passed to newInstance and handles taps
 * on links that use a custom scheme prefix. onCreate reads the URL from the arguments, and
 * onCreateView logs a screen view and sets up the web view. The web view client handles each
 * intercepted request. A close link logs the stored language, calls addNavigation(true) on the
 * host BaseActivity and dismisses after a short delay. A language link does the same when that
 * language is already stored; otherwise it saves the language, resets preferences and restarts the
 * host activity in a fresh task.
 */
package com.velvino.core.ui.dialogue

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.DialogFragment

import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.io.viewmodel.BreakingSSELiveData
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.LocaleHelper
import com.velvino.core.utils.LocaleManager
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.setWebViewDarkMode
import com.velvino.core.views.VideoEnabledWebview

import java.util.regex.Pattern

class OnBoardingDialogueFragment : DialogFragment() {


    private lateinit var webView: VideoEnabledWebview
    /**
     * Set only from the arguments in onCreate, and setUpWebView asserts it is non-null, so the
     * fragment must be created with the "url_string" argument, as newInstance does.
     */
    private var mUrl: String?=null

    companion object {

        /**
         * Stores the URL under the key that onCreate reads, and fragment arguments are kept when
         * the fragment is recreated.
         */
        fun newInstance(
            url: String
        ): OnBoardingDialogueFragment {
            val args = Bundle()
            args.putString("url_string", url)
            val fragment = OnBoardingDialogueFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.SplashTheme)
        arguments?.let {
            mUrl = it.getString("url_string")
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.onboarding_dialog, container, false)
        GA4AnalyticsHandler.pushGA4ListScreenView(requireContext(),"Onboard Launch","OnBoardingDialogueFragment","Onboard Launch",false)
            setUpWebView(view)
        return view
    }

    fun setUpWebView(view: View){
        webView = view.findViewById(R.id.webView)
        webView.isMixedContentAllowed = true
        webView.setCookiesEnabled(true)
        webView.setThirdPartyCookiesEnabled(true)
        // Built-in zoom is switched on with its on-screen controls hidden, but
        // setSupportZoom(false) below turns zooming off.
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.javaScriptEnabled = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.setSupportZoom(false)
        webView.setBackgroundColor(
            requireContext().getColor(
                R.color.author_drawable_color_2
            ))
        setWebViewDarkMode(webView)

        // Throws if no URL argument was supplied.
        webView.loadUrl(mUrl!!)

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }


            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // When request is null, this becomes the text "null" rather than an empty string,
                // so the isEmpty check below does not catch it.
                val url: String = request?.url.toString()
                LogUtils.LOGD("shouldOverrideUrlLoading","shouldOverrideUrlLoading is called:${url}")

                // A request whose hit test type is zero (unknown) skips all handling but still
                // returns true, so the web view does not load it.
                if (view != null && view.hitTestResult != null && view.hitTestResult.type > 0) {
                    // if type > 0 then link is clicked

                    if (!TextUtils.isEmpty(url)) {
                        // The close link is checked first because it also contains the general
                        // scheme prefix tested below.
                        if (url.contains("ndtv://closelang")) {
                            //close the dialog
                            activity.let {
                                if (activity is BaseActivity) {
                                    // Logs the language already saved in preferences, and the !!
                                    // throws if none is stored.
                                    logLanguageSelection(
                                        PreferencesManager.getInstance(requireContext()).language!!
                                    )
                                    LocaleHelper()
                                    (activity as BaseActivity).addNavigation(true)
                                }
                            }
                            // The dismissal is posted 500 ms later on the main looper, and the
                            // method returns true right after posting it.
                            val handler =
                                Handler(Looper.getMainLooper()) // Main thread handler
                            handler.postDelayed({
                                dismiss() // Dismiss the dialog after the delay
                            }, 500)


                        } else {
                            // Non-close links are handled only inside a BaseActivity; under any
                            // other host the tap is consumed and the dialog stays open.
                            if(activity is BaseActivity) {
                                if (url.contains("ndtv://")) {
                                    // Splitting on the prefix leaves the text after it in
                                    // parts[1]. For example, prefix followed by "hi" splits into
                                    // an empty first part and "hi", so lang is "hi".
                                    val parts = Pattern.compile("ndtv://").split(url)
                                    if (parts.size > 1 && activity != null) {
                                        val lang = parts[1]
                                        // Choosing the stored language again skips saving and
                                        // restarting, and instead follows the close-link path:
                                        // log, add navigation, delayed dismiss.
                                        if (PreferencesManager.getInstance(activity).language == lang) {
                                            logLanguageSelection(lang)
                                            activity.let {
                                                if (activity is BaseActivity) {
                                                    LocaleHelper()
                                                    (activity as BaseActivity).addNavigation(true)
                                                }
                                            }
                                            val handler = Handler(Looper.getMainLooper()) // Main thread handler
                                            handler.postDelayed({
                                                dismiss() // Dismiss the dialog after the delay
                                            }, 500)
                                            return true
                                        }
                                        // A different language is logged, saved and applied as the
                                        // locale, then the BreakingSSELiveData receiver is
                                        // unregistered and preferences are reset before the
                                        // restart.
                                        logLanguageSelection(lang)
                                        PreferencesManager.getInstance(activity)
                                            .setLanguage(lang)
                                        LocaleManager.setNewLocale(activity!!, lang)
                                        BreakingSSELiveData.getInstance().unRegisterReceiver()
                                        PreferencesManager.getInstance(activity!!)
                                            .resetPreferencesOnLanguageSwitch(true)
                                        // Reuses the host activity's own intent with its extras
                                        // replaced by a language-change flag, then starts it in a
                                        // new task that clears the old one, so the app comes back
                                        // in the chosen locale.
                                        val intent = activity!!.intent
                                        intent.replaceExtras(Bundle())
                                        intent.putExtra("language_change", true)
                                        intent.putExtra("Notification Hub", "")
                                        (startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)));
                                    }
                                }
                                // Reached for every non-close link in a BaseActivity except a
                                // re-selected language, including links without the prefix or with
                                // nothing after it, so those taps close the dialog at once.
                                dismiss()
                            }
                        }

                    }
                }
                // Each intercepted request is reported as handled, so the web view itself loads
                // none of them.
                return true
            }
        }


    }

    /**
     * Sends the selected language as a parameter of a GA4 click event, and requireContext throws
     * if the fragment is no longer attached.
     */
    fun logLanguageSelection(lang:String) {
        GA4AnalyticsHandler.ga4ClickEvent(requireContext(),"default_language_selection","selected_language", lang )
    }

}
