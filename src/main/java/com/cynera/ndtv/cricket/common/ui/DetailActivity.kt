/*
 * Base activity for detail screens that hands a chosen navigation position back to the screen that
 * started it and then closes. onCreate wires the bottom-navigation listener, reads
 * navigation_position into mCurrentNavPos and may launch the cube from stored preferences. Drawer
 * clicks and bottom-nav taps both put "last_seleted_bottom_nav_pos" into a result Intent, set
 * RESULT_OK on this activity or its parent, and finish with the exit transition. Drawer clicks do
 * this only once onResume has run. The toolbar and match callbacks are left empty here.
 */
package com.cynera.ndtv.cricket.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.manager.DataManager
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper

open class DetailActivity: BaseActivity() {

    /**
     * Set to true in onResume and never cleared in this class, so it only gates drawer clicks that
     * arrive before the first resume.
     */
    private var mIsDetailLoaded : Boolean = false
    private var mLastPos : Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleBottomNavClick()
        // -1 marks an intent that carried no navigation position.
        mCurrentNavPos = intent.getIntExtra("navigation_position", -1)

        if (PreferenceHelper.getInstance(this) != null) {
            // The cube is shown only when its visibility preference is on and the user has not
            // dismissed it.
            if (PreferenceHelper.getInstance(this).cubeVisibility && !PreferenceHelper.getInstance(this).isCubeDismiss) launchCube()
        }
    }

    override fun setToolbarVisibility(visiblity: Int) {

    }

    override fun setToolbarSpinnerLayoutVisibility(visibility: Int) {

    }

    override fun setToolbarTitle(titleText: String?) {

    }

    override fun setToolbarTitleTextVisibility(visibility: Int) {

    }

    override fun setHomeHeaderImageVisibility(visibility: Int) {

    }

    override fun onClick(view: View?) {


    }

    override fun onMatchesListItemClicked(isLive: Boolean, navigationPos: Int, sectionPos: Int, listItemClkPos: Int) {

    }

    override fun onMatchesDetailPageLaunched(isLive: Boolean, listClickPos: Int) {

    }



    override fun onDrawerItemClick(position: Int, bundle: Bundle?) {
        selecNavAndBottomNav()

        // Before the first onResume the click only updates the menu and bottom-nav selection, and
        // the activity stays open.
        if (mIsDetailLoaded) {
            val intent:Intent = Intent()

            // With no navigation list the method returns without setting a result or finishing.
            DataManager.getNavigationList() ?: return

            intent.putExtra("last_seleted_bottom_nav_pos", position)
            // A non-null parent means this activity is embedded in another, so the result goes to
            // that parent instead.
            if (parent == null) {
                setResult(Activity.RESULT_OK, intent)
            } else {
                parent.setResult(Activity.RESULT_OK, intent)
            }
            ActivityCompat.finishAfterTransition(this)
        }
    }

    private fun selecNavAndBottomNav() {
        val pos:Int = intent.getIntExtra("navigation_position", -1)


        // The drawer menu selection is moved only when a real position was passed and the
        // menu_fragment is present; selectBottomNavIfItemAvail still runs, even with -1.
        if (-1 != pos) {
            if(null != supportFragmentManager)
            {

                if(    null != supportFragmentManager.findFragmentByTag("menu_fragment") ) {
                    ((supportFragmentManager.findFragmentByTag("menu_fragment")) as MenuFragment).setMenuSelectedIndex(pos)
                }
            }
        }

        selectBottomNavIfItemAvail(pos)
    }

    private fun handleBottomNavClick() {
       viewBottomNav.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
           override fun onNavigationItemSelected(item:MenuItem): Boolean {

               // The "More" item, matched case-insensitively by title, opens the drawer and
               // returns true so it shows as selected, while any other item closes this screen.
               if (item.title.toString().equals(this@DetailActivity.getString(R.string.label_more), ignoreCase = true)) {
                   openDrawer()
                   return true
               } else {
                   val intent:Intent = Intent()

                   val list = DataManager.getNavigationList() ?: return false

                   // The position comes from the first navigation entry whose title matches the
                   // tapped item, e.g. titles [Home, News, Videos] and a tap on News put 1; with
                   // no match no extra is added, yet RESULT_OK is still returned.
                   var index = 0
               for (i in 0 until list.size) {
                   if (list[i].title == item.title) {
                       index = i
                       intent.putExtra("last_seleted_bottom_nav_pos", index)
                       break
                   }
               }

               if (this@DetailActivity.parent == null) {
                   this@DetailActivity.setResult(Activity.RESULT_OK, intent)
               } else {
                   this@DetailActivity.parent.setResult(Activity.RESULT_OK, intent)
               }

               ActivityCompat.finishAfterTransition(this@DetailActivity)
               // Returning false keeps the tapped item from being shown as selected while the
               // activity finishes.
               return false
           }
           }})
         }

    override fun onResume() {
        // Set before super.onResume, so drawer clicks from then on finish the activity.
        mIsDetailLoaded = true
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

}
