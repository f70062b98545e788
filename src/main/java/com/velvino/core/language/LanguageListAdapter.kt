/*
 * Binds a list of languages into rows, with each language a string map read through the keys
 * "title", "abb" and optional "stitle". A check mark is shown on the language stored in
 * PreferencesManager. Tapping a row whose "abb" differs from the stored language opens a
 * LanguageSelectionBottomSheet for that language. When the adapter is built with a deep-linked id,
 * the first bind that finds a matching entry opens the same sheet for it and clears the id, so the
 * sheet is not opened again.
 */
package com.velvino.core.language

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.views.fonts.RobotoRegularTextView

class LanguageListAdapter : RecyclerView.Adapter<LanguageListAdapter.ViewHolder> {
    private val languageList: List<HashMap<String, String>>
    /**
     * Abbreviation to open automatically; set to null once its sheet has been shown.
     */
    private var deepLinkedLanguageID: String?
    val mContext: Activity
    val childFragmentManager: FragmentManager

    @Suppress("DEPRECATION")
    constructor(
        mContext: Activity,
        childFragmentManager: FragmentManager,
        languageList: List<HashMap<String, String>>,
        deepLinkedLanguageID: String?
    ) {
        this.mContext = mContext
        this.childFragmentManager = childFragmentManager
        this.languageList = languageList
        this.deepLinkedLanguageID = deepLinkedLanguageID
    }

    /**
     * Returns the first entry whose "abb" equals deepLinkedLanguageID ignoring case, or null when
     * none match.
     */
    @Suppress("DEPRECATION")
    fun findDeepLinkedLanguage(): HashMap<String, String>? {
        for (language in languageList) {
            if (language["abb"].equals(deepLinkedLanguageID, ignoreCase = true)) {
                return language
            }
        }
        return null
    }

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.languageName.setText(languageList[i] ["title"])
        val currentLanguage: String? =
            PreferencesManager.getInstance(mContext).getLanguage()
        // Kotlin's nullable equals counts two nulls as equal, so when no language is stored, an
        // entry lacking "abb" is checked. Both branches set the check state because recycled
        // holders keep the previous row's values.
        if (languageList[i]["abb"].equals(currentLanguage,ignoreCase= true)) {
            holder.languageName.checkMarkDrawable = mContext.getDrawable(R.drawable.ic_check_24)
            holder.languageName.isChecked = true
        } else {
            holder.languageName.checkMarkDrawable = null
            holder.languageName.isChecked = false
        }
        if (!TextUtils.isEmpty(languageList[i]["stitle"])) {
            holder.sTitle.visibility = View.VISIBLE
            holder.sTitle.text = languageList[i]["stitle"]
        } else {
            holder.sTitle.visibility = View.GONE
        }
        // The last row has no divider below it.
        if (i == languageList.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        // Nothing happens when the tapped language is already the stored one.
        holder.languageItem.setOnClickListener { view: View? ->
            if (PreferencesManager.getInstance(
                    mContext
                ).language != languageList[i]["abb"]
            ) {
                LanguageSelectionBottomSheet(
                    mContext,
                    languageList[i] ["title"],
                    languageList[i]["abb"]!!,"language"
                ).show(
                    childFragmentManager,
                    "ModalBottomSheet"
                )
            }
        }

        // Deep linked language found.
        if (!TextUtils.isEmpty(deepLinkedLanguageID)) {
            if (findDeepLinkedLanguage() != null) {
                val languageSelected = findDeepLinkedLanguage()
                LanguageSelectionBottomSheet(
                    mContext,
                    languageSelected!!["title"],
                    languageSelected["abb"]!!,"language"
                ).show(
                    childFragmentManager,
                    "ModalBottomSheet"
                )
                deepLinkedLanguageID = null
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_language, viewGroup, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    @Suppress("DEPRECATION")
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The casts fail when the holder is created if list_item_language uses other view types
         * for these ids.
         */
        val languageName = itemView.findViewById<View>(R.id.checkbox) as CheckedTextView
        val sTitle = itemView.findViewById<View>(R.id.sTitle) as RobotoRegularTextView
        val languageItem = itemView.findViewById<View>(R.id.languageItem) as LinearLayoutCompat
        val divider: View

        init {
            divider = itemView.findViewById(R.id.divider)
        }
    }
}
