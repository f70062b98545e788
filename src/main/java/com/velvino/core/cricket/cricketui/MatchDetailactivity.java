/*
 * Shows the detail screen for one cricket match. onCreate reads the match from the intent extra
 * "selected_match_data" and places a MatchDetailContainerFragment in R.id.container under the tag
 * "MATCH_DETAIL_CONTAINER_FRAGMENT". Later calls look the fragment up by that tag to refresh it or
 * to reach its visible child. The navigation and section positions also come from intent extras,
 * default -1, and are resolved through ConfigManager into analytics and display titles. The
 * options menu shows only the auto-refresh item. A tap on it reloads the scorecard or commentary
 * child that is currently visible.
 */
package com.velvino.core.cricket.cricketui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.FragmentHelper;

public class MatchDetailactivity extends BaseActivity implements ApplicationConstants.Constants {
    private int mActiveBottomTabPos = -1;
    private boolean isBackPressed;
    /**
     * Set only by readSelectedMatchData; stays null when the intent carries no
     * "selected_match_data" extra.
     */
    private MatchItemModel mSelectedMatchData;
    /**
     * Set through resetMenus. When true, onCreateOptionsMenu hides the auto-refresh item.
     */
    private boolean mShouldRemoveMenus = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initViews();
        setIsDetailPage(true);
        launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        enableBackButton(true);
        // The match is read before the container fragment is added. onCreateOptionsMenu later
        // dereferences it.
        readSelectedMatchData();
        addMatchContainerFragment();
        // MatchListFragment passes its host's active bottom tab here. With -1 (no extra), every
        // bottom tab is deselected and the inherited mHandleTabChange flag is set.
        int navIndex = getIntent().getIntExtra("selected_bottom_nav_pos", -1);
        if (navIndex == -1) {
            unselectBototmMenuTab();
            mHandleTabChange=true;
        }else{
            selectBottomBarItem(navIndex);
        }
    }

    /**
     * If a container fragment with the tag already exists, it is refreshed and then detached and
     * attached in one transaction, which rebuilds its view. Otherwise a new one replaces the
     * container's contents and the navigation index is updated, which happens only on that first
     * add.
     */
    public void addMatchContainerFragment() {
        if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag("MATCH_DETAIL_CONTAINER_FRAGMENT") != null) {
            MatchDetailContainerFragment matchResultFragment = (MatchDetailContainerFragment) getSupportFragmentManager().findFragmentByTag("MATCH_DETAIL_CONTAINER_FRAGMENT");
            matchResultFragment.refresh();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.detach(matchResultFragment);
            transaction.attach(matchResultFragment);
            // commit throws IllegalStateException once the activity's state has been saved. The
            // fallback still applies the detach/attach, at the cost of it not being kept in saved
            // state.
            try {
                transaction.commit();
            } catch (IllegalStateException ex) {
                transaction.commitAllowingStateLoss();
            }
        } else {
            FragmentHelper.replaceFragmentWithTag(this, R.id.container, new MatchDetailContainerFragment(), "MATCH_DETAIL_CONTAINER_FRAGMENT");
            updateNavigationIndex(getNavigationPos());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_cricket_autorefresh, menu);
        // First pass: resetMenus(true) hides the auto-refresh item whatever the match state.
        if (mShouldRemoveMenus) {
            for (int j = 0; j < menu.size(); j++) {
                if (R.id.nemu_item_auto_refresh == menu.getItem(j).getItemId()) {
                    menu.getItem(j).setVisible(false);

                }
            }
        }
        // Second pass: every item other than auto-refresh is hidden, including any added by the
        // superclass. Auto-refresh is also hidden when event_state equals "R" ignoring case, so
        // "r" hides it too. mSelectedMatchData must be non-null by this point.
        for (int j = 0; j < menu.size(); j++) {
            if (R.id.nemu_item_auto_refresh == menu.getItem(j).getItemId()) {
                if ("R".equalsIgnoreCase(mSelectedMatchData.event_state)) {
                    menu.getItem(j).setVisible(false);
                }
            } else {
                menu.getItem(j).setVisible(false);
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pushes a screen view named "navTitle-sectionTitle" only when both positions resolve. For
        // example, "Cricket" and "Live" give "Cricket-Live".
        int navPos = getNavigationPos();
        int sectionPos = getNavigationSectionPos();
        Navigation n = ConfigManager.getInstance().getNavigation(navPos);
        Section s = ConfigManager.getInstance().getSection(sectionPos, navPos);
        if(n!=null && s!=null){
            GAAnalyticsHandler.INSTANCE.pushScreenView(MatchDetailactivity.this, n.getTitle()+"-"+s.title, "");
        }
        final Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.getMenu().clear();
        }
    }

    /**
     * invalidateOptionsMenu makes the framework call onCreateOptionsMenu again, which applies the
     * new flag.
     */
    public void resetMenus(boolean hideMenus) {
        mShouldRemoveMenus = hideMenus;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the auto-refresh item is acted on. The visible child must be a scorecard or
        // commentary fragment; any other child is ignored. Every item returns true, so no item
        // reaches the superclass handler.
        if (R.id.nemu_item_auto_refresh == item.getItemId()) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("MATCH_DETAIL_CONTAINER_FRAGMENT");
            if (f != null && f.isAdded()) {
                Fragment cf = ((MatchDetailContainerFragment) f).getCurrentVisibleChildFragment();
                if (cf instanceof MatchesScorecardFragment) {
                    ((MatchesScorecardFragment) cf).forceReloadWithNewData();
                } else if (cf instanceof MatchCommentaryFragment) {
                    ((MatchCommentaryFragment) cf).forceReloadWithNewData();

                }
            }
        }
        return true;
    }

    /**
     * Leaves the previous value in place when the extra is missing.
     */
    public final void readSelectedMatchData() {
        if (getIntent() != null) {
            if (getIntent().getParcelableExtra("selected_match_data") != null) {
                mSelectedMatchData = getIntent().getParcelableExtra("selected_match_data");
            }
        }
    }

    public MatchItemModel getSelectedMatchData() {
        return mSelectedMatchData != null ? mSelectedMatchData : null;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Builds "Nav - Section - BAT vs BOWL" from the batting and bowling teams' short names. The
     * result is an empty string if the navigation, the section or the match is missing.
     */
    public String getMatchNameWithNavAndScetion() {
        StringBuffer stringBuffer = new StringBuffer();
        int navPos = getNavigationPos();
        int sectionPos = getNavigationSectionPos();
        Navigation n = ConfigManager.getInstance().getNavigation(navPos);
        Section s = ConfigManager.getInstance().getSection(sectionPos, navPos);
        if (n != null && s != null && mSelectedMatchData != null) {
            stringBuffer.append(n.getTitle())
                    .append(" - ")
                    .append(s.getTitle())
                    .append(" - ")
                    .append(mSelectedMatchData.getCurrentBattingTeamShortName())
                    .append(" vs ")
                    .append(mSelectedMatchData.getBollwingTeamShortName());
        }
        return stringBuffer.toString();
    }

    /**
     * Builds "Nav - BAT vs BOWL - Commentary". The section title is not in the text, but the
     * section must still resolve or the result is empty.
     */
    public String getMatchNameWithNavAndScetionForCommentary() {
        StringBuffer stringBuffer = new StringBuffer();
        int navPos = getNavigationPos();
        int sectionPos = getNavigationSectionPos();
        Navigation n = ConfigManager.getInstance().getNavigation(navPos);
        Section s = ConfigManager.getInstance().getSection(sectionPos, navPos);
        if (n != null && s != null && mSelectedMatchData != null) {
            stringBuffer.append(n.getTitle())
                    .append(" - ")
                    .append(mSelectedMatchData.getCurrentBattingTeamShortName())
                    .append(" vs ")
                    .append(mSelectedMatchData.getBollwingTeamShortName())
                    .append(" - ").append("Commentary");
        }
        return stringBuffer.toString();
    }

    /**
     * Returns -1 when there is no intent or no "navigation_position" extra. An extra holding -1
     * gives the same result.
     */
    @Override
    public int getNavigationPos() {
        if (getIntent() != null && -1 != getIntent().getIntExtra("navigation_position", -1)) {
            return getIntent().getIntExtra("navigation_position", -1);
        }
        return -1;
    }

    /**
     * Same rule as getNavigationPos, applied to the "section_position" extra.
     */
    public int getNavigationSectionPos() {
        if (getIntent() != null && -1 != getIntent().getIntExtra("section_position", -1)) {
            return getIntent().getIntExtra("section_position", -1);
        }
        return -1;
    }
}
