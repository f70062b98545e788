/*
 * Hosts the football match detail screen. onCreate sets up the home layout and navigation, reads
 * the match id, state and parcelled Sublist from the intent, then puts a
 * FootballMatchDetailsFragment in R.id.container under the tag "FOOTBALL_DETAIL_FRAGMENT". When a
 * fragment with that tag already exists, it is refreshed and its view rebuilt instead of replaced.
 * The bottom bar is left unselected or set to a tab passed by the caller.
 */
package com.velvino.core.football.ui.matchdetails;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.FragmentHelper;

public class FootballMatchDetailActivity extends BaseActivity {

    /**
     * Set from the intent extras in onCreate before the fragment is created; they stay null when
     * the intent has no extras.
     */
    public String matchId;
    public String matchState;
    public Sublist subList;

    public void addMatchContainerFragment() {
        if (getSupportFragmentManager() != null && (getSupportFragmentManager().findFragmentByTag("FOOTBALL_DETAIL_FRAGMENT") != null)) {
            FootballMatchDetailsFragment footballMatchDetailsFragment = (FootballMatchDetailsFragment) getSupportFragmentManager().findFragmentByTag("FOOTBALL_DETAIL_FRAGMENT");
            footballMatchDetailsFragment.refresh();

            // Detaching and then attaching the same fragment in one transaction destroys and
            // recreates its view, so the refreshed data is drawn again.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.detach(footballMatchDetailsFragment);
            ft.attach(footballMatchDetailsFragment);
            ft.commit();
        } else {
            FragmentHelper.replaceFragmentWithTag(this, R.id.container, FootballMatchDetailsFragment.newInstance(matchId,matchState,subList), "FOOTBALL_DETAIL_FRAGMENT");
            // The navigation index is updated only when the fragment is first added.
            updateNavigationIndex(getNavigationPos());
        }
    }

    @Override
    public int getNavigationPos() {
        // Returns the "navigation_position" extra, or -1 when there is no intent or no such extra.
        return (getIntent() == null || -1 == getIntent().getIntExtra("navigation_position", -1) ? -1 : getIntent().getIntExtra("navigation_position", -1));
    }

    public int getNavigationSectionPos() {
        return (getIntent() == null || -1 == getIntent().getIntExtra("section_position", -1) ? -1 : getIntent().getIntExtra("section_position", -1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        enableBackButton(true);
        if(getIntent().getExtras()!= null) {
            matchId = getIntent().getExtras().getString("matchId");
            matchState = getIntent().getExtras().getString("match_state");
            subList = getIntent().getExtras().getParcelable("SUB_LIST");
        }
        // Must run after the extras are read, since newInstance takes matchId, matchState and
        // subList.
        addMatchContainerFragment();

        //Below code for handling bottom navigation bar state on detail page from other page
        int selectedBottomNavPos = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
        // -1, the default when the caller passes no tab, calls unselectBototmMenuTab and sets
        // mHandleTabChange.
        if (selectedBottomNavPos == -1) {
            unselectBototmMenuTab();
            mHandleTabChange = true;
        } else {
            selectBottomBarItem(selectedBottomNavPos);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            menu.clear();
        }
    }
}
