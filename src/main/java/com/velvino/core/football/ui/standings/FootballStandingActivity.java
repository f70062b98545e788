/*
 * Shows a football standings table as a detail page on the shared home layout, with a back button.
 * It reads the "moreLink" and "seriesName" extras into fields and then builds or reuses a
 * FootballStandingFragment tagged "STANDING_FRAGMENT". The fragment reads the navigation and
 * section positions from this activity's intent through the two position getters. So the order in
 * onCreate matters: extras first, then navigation setup, then the fragment, then bottom-bar
 * selection.
 */
package com.velvino.core.football.ui.standings;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.FragmentHelper;

public class FootballStandingActivity extends BaseActivity {

    private String mSeriesName,moreLink;
    private String mLeauge;

    @Override
    public int getNavigationPos() {
        // -1 doubles as the default and as "not set". An extra of 3 returns 3, while a missing
        // extra or missing intent returns -1. FootballStandingFragment checks for -1 before it
        // tracks screens or loads banners.
        if (getIntent() != null && -1 != getIntent().getIntExtra("navigation_position", -1)) {
            return getIntent().getIntExtra("navigation_position", -1);
        }

        return -1;
    }

    public int getNavigationSectionPos() {
        if (getIntent() != null && -1 != getIntent().getIntExtra("section_position", -1)) {
            return getIntent().getIntExtra("section_position", -1);
        }

        return -1;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before showStandingFragment, because a new fragment is built from moreLink and
        // mSeriesName; called later, both would still be null.
        readIntentExtras();
        initViews();
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);

        enableBackButton(true);

        showStandingFragment();

        // Without a "selected_bottom_nav_pos" extra, no bottom tab is highlighted and the
        // inherited mHandleTabChange flag is set; otherwise the given tab is selected.
        int selectedTabPos = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
        if (selectedTabPos == -1) {
            unselectBototmMenuTab();
            mHandleTabChange = true;
        } else {
            selectBottomBarItem(selectedTabPos);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toolbar toolbar;
        // The toolbar comes from the shared layout, so its menu items are cleared here when the
        // activity is destroyed.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.getMenu().clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public final void showStandingFragment() {

        // A fragment under this tag can already exist, for example one restored by the fragment
        // manager after recreation. It is refreshed, and the detach/attach pair in one transaction
        // rebuilds its view. Otherwise a new fragment is added and the navigation index is
        // updated.
        if (getSupportFragmentManager() != null &&
                getSupportFragmentManager().findFragmentByTag("STANDING_FRAGMENT") != null) {
            BaseFragment standingFragment = (FootballStandingFragment)
                    getSupportFragmentManager().findFragmentByTag("STANDING_FRAGMENT");

            standingFragment.refresh();
            FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
            fragmentTransaction.detach(standingFragment);
            fragmentTransaction.attach(standingFragment);
            fragmentTransaction.commit();

        } else {
            FragmentHelper.replaceFragmentWithTag(this, R.id.container, FootballStandingFragment.newInstance(moreLink, mSeriesName),
                    "STANDING_FRAGMENT");
            updateNavigationIndex(getNavigationPos());
        }
    }

    public final void readIntentExtras() {
        // With no extras both fields stay null; the fragment then gets a null link, and its swipe
        // refresh skips empty links.
        if (getIntent().getExtras() != null) {
            moreLink = getIntent().getExtras().getString("moreLink");
            mSeriesName = getIntent().getExtras().getString("seriesName");
        }
    }
}
