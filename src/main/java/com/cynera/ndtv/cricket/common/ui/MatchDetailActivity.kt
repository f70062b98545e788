/*
 * Match detail screen: a toolbar spinner lists every match from MatchesManager as "A vs B", and a
 * MatchesContainerFragment fills base_container. onPostCreate builds the spinner before adding the
 * fragment, passing on the launch intent's is_live flag and its navigation, section and list-item
 * positions. Picking a spinner entry makes that match the selected one in MatchesManager and asks
 * the current container fragment to refresh. Back closes the drawer or pops the fragment back
 * stack; if neither applies, it returns the navigation position to the caller and finishes.
 */
package com.cynera.ndtv.cricket.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager

import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.ContentConfigManager
import com.velvino.core.cricket.dto.CricketContentItem
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.utilities.FragmentHelper
import com.cynera.ndtv.cricket.matches.MatchesManager
import com.cynera.ndtv.cricket.matches.dto.MatchItem
import com.cynera.ndtv.cricket.matches.ui.MatchesContainerFragment

import java.text.MessageFormat

class MatchDetailActivity: DetailActivity(), AdapterView.OnItemSelectedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The drawer is locked closed, so it cannot be swiped open on this screen.
        setDrawerLayoutMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Replaces the toolbar title with a spinner whose entries follow the order of getMatchesList,
     * which onItemSelected relies on.
     */
    private fun handleSpinner() {
        mToolbarTitleTV.visibility = View.GONE
        var toolbarContainer:View = findViewById(R.id.toolbar_spinner_container)
        toolbarContainer.visibility = View.VISIBLE

        var matchesManager:MatchesManager = MatchesManager.getInstance()

        var matchesList:List<MatchItem> = matchesManager.getMatchesList()

        var matchNames:MutableList<String> = ArrayList()



        matchesList.forEach {

            // Each match is read as having at least two participants, [0] and [1]. The short name
            // from the series team config is used first, and the participant's own short_name only
            // when no config entry is found.
            var teamDetailsEntityA:CricketContentItem.TeamItem? = ContentConfigManager.getInstance().getTeamDetailsBySeries(it.series_id, it.participants[0].id.toString())
            var teamDetailsEntityB:CricketContentItem.TeamItem? = ContentConfigManager.getInstance().getTeamDetailsBySeries(it.series_id, it.participants[1].id.toString())

            var nameA:String = ""
            var nameB:String = ""

            if (null != teamDetailsEntityA) {
                nameA = teamDetailsEntityA!!.shortName
            } else {
                nameA = it.participants[0].short_name
            }

            if (null != teamDetailsEntityB) {
                nameB = teamDetailsEntityB!!.shortName
            } else {
                nameB = it.participants[1].short_name
            }


            // E.g. nameA "IND" and nameB "AUS" give "IND vs AUS".
            var name: String = MessageFormat.format("{0} vs {1}", nameA, nameB)
            matchNames.add(name)
        }

        var adapter = ArrayAdapter(this, R.layout.toolbar_spinner_item, matchNames)

        adapter?.setDropDownViewResource(R.layout.custom_spinner_layout)
        mToolbarSpinner.adapter = adapter
        mToolbarSpinner.setSelection(0, false)

        // With a single match or a match that is not live the spinner is disabled and its
        // background removed, so it reads as a plain title.
        if (1 == matchNames.size || !intent.getBooleanExtra("is_live", false)) {
            mToolbarSpinner.setBackgroundResource(0)
            mToolbarSpinner.isEnabled = false
        }
        // The listener is attached only after the initial selection of entry 0 has been set.
        mToolbarSpinner.onItemSelectedListener = this

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // The spinner is built before the fragment is added.
        handleSpinner()

        var fragment = MatchesContainerFragment()

        var bundle = Bundle()
        bundle.putBoolean("is_live", intent.getBooleanExtra("is_live", false))
        bundle.putInt("navigation_position", intent.getIntExtra("navigation_position", -1))
        bundle.putInt("section_position", intent.getIntExtra("section_position", -1))
        // Missing extras default to -1 for the navigation and section positions and to 0 for the
        // list item.
        bundle.putInt("list_item_position", intent.getIntExtra("list_item_position", 0))

        fragment.arguments = bundle

        FragmentHelper.replaceAndAddContentFragment(this, R.id.base_container, fragment, "matches_detail_fragment")

    }

    override fun onResume() {
        super.onResume()

        // The toolbar back button is rewired on each resume to run the same back handling as the
        // system back key.
        mBackBtn.setOnClickListener(object:View.OnClickListener {
            override fun onClick(view:View?) {
                    onBackPressed()
            }
        })
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onClick(view:View?) {

            if (null != view) {
                when (view.id) {
                    R.id.back_img_btn -> {
                        onBackPressed()
                    }
                }
            }
    }

    override fun onBackPressed() {

        // The default back handling runs first, before the drawer and back-stack checks below.
        super.onBackPressed()

        if (isDrawerOpened()) {
            closeDrawer()
        } else {
            var manager = supportFragmentManager
            var count = manager.backStackEntryCount

            var fragment = supportFragmentManager.findFragmentById(R.id.base_container)

            // Whenever the back stack has entries, the method returns here without finishing, even
            // if no tagged fragment was found.
            if (count > 0) {
                var fragment = supportFragmentManager.findFragmentByTag("matches_detail_fragment")
                if (null != fragment) {
                    var id = manager.getBackStackEntryAt(0).id

                    // Popping inclusively from the entry at index 0 clears the whole stack, e.g.
                    // all three entries when there are three.
                    supportFragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                return

            }
        }


        var intent:Intent = Intent()

        // With no navigation list nothing is returned to the caller and the activity is not
        // finished here.
        var list = DataManager.getNavigationList() ?: return

        // Here a missing navigation_position defaults to 0, not -1 as in onPostCreate.
        var index: Int = getIntent().getIntExtra("navigation_position", 0)

        intent.putExtra("last_seleted_bottom_nav_pos", index)
        if (parent == null) {
            setResult(Activity.RESULT_OK, intent)
        } else {
            parent.setResult(Activity.RESULT_OK, intent)
        }

        ActivityCompat.finishAfterTransition(this)


    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
        TODO("not implemented")
    }

    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        // p2 is the spinner position, which maps directly to getMatchesList because the names were
        // built in that order.
        MatchesManager.getInstance().setSelectedMatch(MatchesManager.getInstance().getMatchesList().get(p2))
        var container = FragmentHelper.getFragment(this, R.id.base_container)

        // The safe cast means a refresh happens only when base_container holds a
        // MatchesContainerFragment.
        var fragment = container as? MatchesContainerFragment

        if (null != fragment) {
            fragment!!.doRefresh()
        }
    }
}
