/*
 * A dialog fragment that requests one candidate's profile from the presenter and shows the answer.
 * onViewCreated reads the feed URL from the arguments and puts the state abbreviation in place of
 * "@stateab". It then attaches itself and starts the request with the candidate id and key. The
 * presenter answers through the view callbacks, which replace the row list shared with the
 * adapter. onDestroyView cleans up and detaches the presenter before super runs.
 */
package com.velvino.core.electionNative.candidate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R

/**
 * A candidate's profile, shown over the list it was opened from: name, state and description,
 * then the rows the presenter builds from the "candprofile" feed (headers and label/value rows).
 */
class CandidateProfileFragment : DialogFragment(), ElectionCandidateProfileContract.ElectionCandidateProfileView {

    private val presenter = ElectionCandidateProfilePresenter()
    /**
     * This list is shared by reference with the adapter, so new data reaches the screen by
     * clearing, refilling and notifying. Each triple holds the row type, then the label and the
     * value.
     */
    private val rows = ArrayList<Triple<Int, String, String>>()
    private val adapter = ProfileRowAdapter(rows)
    /**
     * Looked up in onViewCreated and null before that, so the callbacks use safe calls.
     */
    private var tvTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var tvAbout: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_candidate_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubTitle = view.findViewById(R.id.tv_sub_title)
        tvAbout = view.findViewById(R.id.tv_adr)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        recycler.layoutManager = LinearLayoutManager(view.context)
        recycler.adapter = adapter
        // requireArguments throws if the fragment was created without the bundle from newInstance.
        val args = requireArguments()
        // Missing arguments become "". For example, ".../@stateab.json" with state_ab "XY" becomes
        // ".../XY.json", and a missing state just removes the placeholder. Every occurrence is
        // replaced.
        val url = args.getString(URL).orEmpty().replace("@stateab", args.getString(STATE_AB).orEmpty())
        // The fragment attaches before requesting, so the answer has a view to reach.
        presenter.attachView(this)
        showProgress(true)
        presenter.requestCandidateProfileData(url, args.getString(CANDIDATE_ID).orEmpty(), args.getString(KEY).orEmpty())
    }

    override fun onDestroyView() {
        // The presenter is cleaned up and detached before super, while the views still exist.
        presenter.cleanUp()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showProgress(shoulShow: Boolean) {
        // Loading hides R.id.rl_image_no_of_const as INVISIBLE, so it keeps its space. Before the
        // view exists, the call does nothing.
        view?.findViewById<View>(R.id.rl_image_no_of_const)?.visibility = if (shoulShow) View.INVISIBLE else View.VISIBLE
    }

    override fun showError(errorMessage: String) {
        // No toast is shown once the fragment has no context.
        context?.let { Toast.makeText(it, errorMessage, Toast.LENGTH_SHORT).show() }
    }

    override fun onSelectedCandidateProfileDataAvaibale(candidateProfileDataClass: CandidateProfileDataClass?, triples: ArrayList<Triple<Int, String, String>>?) {
        showProgress(false)
        tvTitle?.text = candidateProfileDataClass?.candName
        tvSubTitle?.text = candidateProfileDataClass?.state
        tvAbout?.text = candidateProfileDataClass?.description
        // Rows are replaced, not appended, so a repeated answer does not duplicate them. A null
        // list leaves the list empty.
        rows.clear()
        triples?.let { rows.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    override fun onStateAndConstiListForSelectedCandidateAvaibale(stateName: String, stateCode: String) {}

    override fun onCandidateOtherDataAvailable(candidateDetailDataArrayList: ArrayList<CandidateDetailData>) {}

    /** Header rows (type 3) in the title row layout, the others as a label and value. */
    private class ProfileRowAdapter(val rows: List<Triple<Int, String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The row type doubles as the view type: 3 picks the header layout, and any other value
         * picks the label/value layout.
         */
        override fun getItemViewType(position: Int) = rows[position].first

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layout = if (viewType == 3) R.layout.layout_row_cadidate_title else R.layout.layout_row_cadidate_personal_d
            // A plain anonymous holder is used, so binding looks up the text views on every bind.
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            // Header rows use only the second value. Other rows show the second value as the label
            // and the third as the value.
            if (row.first == 3) {
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = row.second
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_key).text = row.second
                holder.itemView.findViewById<TextView>(R.id.tv_value).text = row.third
            }
        }

        override fun getItemCount() = rows.size
    }

    companion object {
        private const val URL = "url"
        private const val MODE = "mode"
        private const val KEY = "key"
        private const val CANDIDATE_ID = "cand_id"
        private const val COLOR = "color"
        private const val STATE_AB = "state_ab"

        /**
         * The positions are stored under "navigation_position" and "section_position", the keys
         * BaseExtendedNativeElectionFragment reads.
         */
        fun newInstance(navigationPosition: Int, sectionPosition: Int, url: String?, mode: String?, key: String?,
                        candidateId: String?, color: String?, stateAb: String?): CandidateProfileFragment {
            val fragment = CandidateProfileFragment()
            fragment.arguments = Bundle().apply {
                putInt("navigation_position", navigationPosition)
                putInt("section_position", sectionPosition)
                putString(URL, url)
                putString(MODE, mode)
                putString(KEY, key)
                putString(CANDIDATE_ID, candidateId)
                putString(COLOR, color)
                putString(STATE_AB, stateAb)
            }
            return fragment
        }
    }
}
