/*
 * Shows the editions as a checked list in a RecyclerView and opens a confirmation bottom sheet
 * when the user taps an edition other than the stored one. onCreateViewHolder inflates one row
 * into a ViewHolder. onBindViewHolder fills that row from the editions list and compares each
 * entry's abb with the edition abb stored in PreferencesManager to set the check mark. Each row's
 * click leads to onEditionSelected. The list is declared nullable, but every method dereferences
 * it with !!, so it must be non-null whenever the adapter is used.
 */
package com.velvino.core.edition

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.model.Editions
import com.velvino.core.language.LanguageSelectionBottomSheet
import com.velvino.core.utils.PreferencesManager

class EditionListAdapter(val mContext: Activity, val childFragmentManager: FragmentManager, private val editionsList: List<Editions>?) : RecyclerView.Adapter<ViewHolder>() {


    /**
     * Does nothing when the tapped edition is already the stored one. Otherwise it picks title_hi
     * when the stored language is "hi" and title in any other case, then hands that title, the abb
     * and the "edition" tag to LanguageSelectionBottomSheet on the given fragment manager.
     */
    private fun onEditionSelected(position: Int, inflatedView: View?) {

        if (PreferencesManager.getInstance(mContext).getEditionAbb() != editionsList!![position].abb) {
            val title = if (PreferencesManager.getInstance(mContext).getLanguage().equals("hi")) {
                editionsList!![position].title_hi
            } else {
                editionsList!![position].title
            }

            val abb = editionsList!![position].abb
            LanguageSelectionBottomSheet(mContext,title,abb,"edition").show(childFragmentManager,"ModalBottomSheet")
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(R.layout.list_item_language, parent, false)


        return ViewHolder(inflatedView)

    }

   override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row label always uses the default title, whatever the stored language is.
        holder.editionName.setText(editionsList!![position].title)

       val editionAbb = PreferencesManager.getInstance(mContext).getEditionAbb()
       val abb = editionsList!![position].abb
       // The match ignores case, so a stored "EN" checks the row whose abb is "en". Both branches
       // set the drawable and the checked state, because recycled holders keep whatever an earlier
       // bind left on them.
       if (abb.equals(editionAbb, ignoreCase = true)) {
           holder.editionName.setCheckMarkDrawable(mContext.getDrawable(R.drawable.ic_check_24))
           holder.editionName.isChecked = true
       } else {
           holder.editionName.setCheckMarkDrawable(null)
           holder.editionName.isChecked = false
       }

       // A null or empty subtitle removes its view from the layout with GONE rather than leaving
       // an empty gap.
       if (editionsList!![position].stitle.isNullOrEmpty()) {
           holder.sTitle.visibility = View.GONE
       } else {
           holder.sTitle.visibility = View.VISIBLE
           holder.sTitle.setText(editionsList!![position].stitle)
       }

       //hiding divider for last item
       if (position == editionsList!!.size - 1) {
           holder.divider.visibility = View.GONE
       } else {
           holder.divider.visibility = View.VISIBLE
       }

       // The listener is replaced on every bind and captures the position of this bind.
       holder.editionItem.setOnClickListener { onEditionSelected(position, it) }


    }


    override fun getItemCount(): Int {
        return editionsList!!.size
    }
}
