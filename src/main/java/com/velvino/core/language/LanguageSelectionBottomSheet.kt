/*
 * Shows a confirmation sheet for switching either the app's language/channel or its edition, and
 * on confirmation stores the choice and relaunches the host activity. The secondary constructor
 * packs name, code and type into the fragment arguments, and the getters read them back on each
 * access. onCreateDialog builds the dialog and expands it once shown, while onCreateView inflates
 * the layout and hands it to initViews, which sets the texts and wires both buttons. A type of
 * "edition" takes the edition path, which leaves the locale alone; any other type, null included,
 * takes the language path.
 */
package com.velvino.core.language

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.io.viewmodel.BreakingSSELiveData
import com.velvino.core.utils.LocaleManager
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.views.fonts.RobotoRegularTextView

class LanguageSelectionBottomSheet() : BottomSheetDialogFragment() {

    /**
     * What the callers pass is kept in the arguments, so a sheet the system recreates through the
     * no-argument constructor still has it; mContext is the host activity.
     */
    constructor(mContext: Activity, name: String?, code: String, type: String?) : this() {
        arguments = Bundle().apply { putString("name", name); putString("code", code); putString("type", type) }
    }

    /**
     * These getters are evaluated on every access, so they throw while the fragment is detached or
     * was created without arguments.
     */
    private val mContext: Activity get() = requireActivity()
    private val name: String? get() = requireArguments().getString("name")
    /**
     * The !! means a sheet whose arguments lack "code" fails on first use rather than carrying a
     * null code.
     */
    private val code: String get() = requireArguments().getString("code")!!
    private val type: String? get() = requireArguments().getString("type")

    companion object{
        // The cast holds because onCreateDialog always creates a BottomSheetDialog. The library's
        // container is made transparent so only the inflated layout's own background shows, and it
        // is expanded each time the dialog is shown.
        private fun setupBottomSheetState(di: DialogInterface) {
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    fun initViews(view: View) {
        // BottomSheetBehavior.from throws unless this view's layout params carry a
        // BottomSheetBehavior, so the layout must declare one on bottom_sheet.
        val bottomSheet = view.findViewById<View>(R.id.bottom_sheet) as LinearLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true // Prevent STATE_COLLAPSED transition
        val messageText: RobotoRegularTextView = view.findViewById<View>(R.id.message) as RobotoRegularTextView
        val positiveButton: RobotoRegularTextView = view.findViewById<View>(R.id.confirm) as RobotoRegularTextView
        val negativeButton: RobotoRegularTextView = view.findViewById<View>(R.id.cancel) as RobotoRegularTextView

        // The wording of the edition prompt follows the currently stored language ("hi" or
        // anything else), not the code being switched to.
        if (!TextUtils.isEmpty(type) && type.equals("edition")) {
            if (PreferencesManager.getInstance(activity).getLanguage().equals("hi")) {
                messageText.setText("NDTV के $name एडिशन पर स्विच करे")
                positiveButton.setText("ठीक है")
                negativeButton.setText("रद्द करें")
            } else {
                messageText.setText("Switching to NDTV's $name Edition")
                positiveButton.setText("Ok")
                negativeButton.setText("Cancel")
            }
        } else {
            setMessageTexts(code, name, messageText, positiveButton, negativeButton)
        }

        // Preferences are written before dismissing and restarting, so they are already stored
        // when the new task starts.
        positiveButton.setOnClickListener {
            if (!TextUtils.isEmpty(type) && type.equals("edition")) {
                saveEditionPreferences()
                dismiss()
                // Passing false skips the locale change and the "language_change" extra.
                restartWithLanguage(mContext, code, false)
            } else {
                saveLanguagePreference()
                dismiss()
                restartWithLanguage(mContext, code, true)
            }
        }

        negativeButton.setOnClickListener { dismiss() }
    }

    /**
     * Stores code as the edition abbreviation and name as the edition name, then logs the switch
     * with name as its value.
     */
    fun saveEditionPreferences() {
        PreferencesManager.getInstance(mContext).setEditionAbb(code)
        PreferencesManager.getInstance(mContext).setEditionName(name)
        GA4AnalyticsHandler.ga4ClickEvent(mContext, "edition_switch", "edition", name)
    }

    fun saveLanguagePreference() {
        PreferencesManager.getInstance(mContext).setLanguage(code)
        GA4AnalyticsHandler.ga4ClickEvent(mContext, "language_switch", "channel", name)
    }

    /**
     * The text is chosen by the target code. For example, "mp" and "rj" get the same Hindi channel
     * prompt, and an unlisted code such as "fr" falls to the English channel prompt. A null
     * languageName is rendered as the word "null" in every branch.
     */
    fun setMessageTexts(
        languageCode: String,
        languageName: String?,
        headerText: RobotoRegularTextView,
        positiveButtonText: RobotoRegularTextView,
        negativeButtonText: RobotoRegularTextView,
    ) {
        when (languageCode) {
            "en" -> {
                // Constant comparison: the branch is fixed at build time
                if ("cricketen".equals(
                        "cricketen",
                        true
                    )
                ) headerText.text = "Would you like to use "+languageName+" as your primary language?" else  headerText.text = "Would you like to use "+languageName+" as your primary channel?"
                positiveButtonText.text = "Ok"
                negativeButtonText.text = "Cancel"
            }

            "hi" -> {
                // Constant comparison: the branch is fixed at build time
                if ("cricketen".equals(
                        "cricketen",
                        true
                    )
                ) headerText.text = "क्या आप ऐप पर अपनी प्राथमिक भाषा के रूप में $languageName का उपयोग करना चाहेंगे?" else  headerText.text = "क्या आप ऐप पर अपने प्राथमिक चैनल के रूप में $languageName का उपयोग करना चाहेंगे?"
                positiveButtonText.text = "ठीक है"
                negativeButtonText.text = "रद्द करें"
            }

            "mp" -> {
                headerText.text = "क्या आप ऐप पर अपने प्राथमिक चैनल के रूप में $languageName का उपयोग करना चाहेंगे?"
                positiveButtonText.text = "ठीक है"
                negativeButtonText.text = "रद्द करें"
            }

            "rj" -> {
                headerText.text = "क्या आप ऐप पर अपने प्राथमिक चैनल के रूप में $languageName का उपयोग करना चाहेंगे?"
                positiveButtonText.text = "ठीक है"
                negativeButtonText.text = "रद्द करें"
            }

            else -> {
                headerText.text = "Would you like to use "+languageName+" as your primary channel?"
                positiveButtonText.text = "Ok"
                negativeButtonText.text = "Cancel"
            }
        }
    }

    fun restartWithLanguage(
        mContext: Activity,
        language: String,
        isLanguageChange: Boolean,
    ) {
        // The locale is set only on the language path. Both paths then reset preferences with the
        // same flag.
        if (isLanguageChange) {
            LocaleManager.setNewLocale(mContext, language)
        }
        PreferencesManager.getInstance(mContext).resetPreferencesOnLanguageSwitch(isLanguageChange)
        // The activity's own intent is reused. replaceExtras wipes every earlier extra, so the
        // restarted activity sees only "language_change" (language path only) and an empty
        // "Notification Hub".
        val intent = mContext.intent
        intent.replaceExtras(Bundle())
        if (isLanguageChange)
            intent.putExtra("language_change", true)
        intent.putExtra("Notification Hub", "")
        BreakingSSELiveData.getInstance().unRegisterReceiver()
        // CLEAR_TASK with NEW_TASK discards the current task, so the activity is recreated as the
        // root of a fresh one.
        startActivity(intent.apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the DialogFragment's theme, so any style set on the fragment is applied to the
        // dialog.
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.setOnShowListener { setupBottomSheetState(it) }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.language_selection_bottom_sheet, container, false)
        initViews(view)
        return view
    }
}
