/*
 * Checks the Settings "Notifications" tab: the category rows built from the served data, and what
 * switching Match Alerts off and on does. Before each test the Firebase init provider is created
 * by hand, and the four lists on the GCMManager singleton are emptied. Tests then open Settings
 * from the drawer and find the tab's view among the pager's child fragments. Rows are read by
 * title from the ListView children that are laid out.
 */
package com.cynera.ndtv.cricket.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.gcm.GCMManager;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.Drawer;
import testsupport.Served;

/** The push settings (drawer "Settings", tab "Notifications"). */
@RunWith(RobolectricTestRunner.class)
public class NotificationConfigrationFragmentTest {

    /** The push lists live as long as the process; each test starts as a first run. */
    @Before
    public void firstRun() {
        // Android creates the manifest's providers as the process starts; Robolectric leaves that to the test.
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        // Without clearing them, lists filled by an earlier test in the same process would add to
        // this test's rows.
        GCMManager.getInstance().mTypeList.clear();
        GCMManager.getInstance().mT20List.clear();
        GCMManager.getInstance().mODIList.clear();
        GCMManager.getInstance().mTestList.clear();
    }

    /**
     * The tab's view is returned directly. A missing tab fails with an assertion instead of a null
     * pointer.
     */
    private static View openSettings(FragmentActivity home) {
        Drawer.open(home, "Settings");
        StartApp.settle(home, Duration.ofSeconds(3));
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("pager_fragment");
        for (Fragment tab : pager.getChildFragmentManager().getFragments()) {
            if (tab instanceof NotificationConfigrationFragment) {
                return tab.getView();
            }
        }
        throw new AssertionError("no notification settings tab");
    }

    /**
     * The title view id is passed in because the two lists use different row layouts: type_title,
     * and android.R.id.text1 for the match types.
     */
    private static List<String> rows(ListView list, int titleId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTheServedCategoriesWithTheirSwitches() throws Exception {
        Served.start();
        View settings = openSettings((FragmentActivity) StartApp.launch());

        assertEquals("Notification Type", ((TextView) settings.findViewById(R.id.notification_type)).getText().toString());
        ListView types = settings.findViewById(R.id.type_categories);
        assertEquals(List.of("Breaking News", "Match Alerts"), rows(types, R.id.type_title));
        // Row 1, Match Alerts, starts switched on.
        assertTrue(((ToggleButton) types.getChildAt(1).findViewById(R.id.type_togglebutton)).isChecked());
        assertEquals(List.of("T20", "ODI", "Test"), rows(settings.findViewById(R.id.customize_categories), android.R.id.text1));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_persistent_noti).getVisibility());
    }

    @Test
    public void matchAlertsOffDropsTheCategoryAndLocksTeamsAndMatchTypes() throws Exception {
        Served.start();
        FragmentActivity home = (FragmentActivity) StartApp.launch();
        View settings = openSettings(home);
        ListView types = settings.findViewById(R.id.type_categories);
        ListView customize = settings.findViewById(R.id.customize_categories);

        // Row 1 is clicked with its own view as the row and with 1 as its position and id, which
        // switches Match Alerts off.
        types.performItemClick(types.getChildAt(1), 1, 1);
        // Switching it off removes "12" from the stored type categories, which leaves only "1".
        assertEquals(List.of("1"), GCMManager.getInstance().getTypeCategories(home));
        assertTrue(PreferenceHelper.getInstance(home).isSettingPageLisNull());
        // With Match Alerts off, the match type list and the add-team button have no listeners, so
        // they cannot be changed.
        assertNull(customize.getOnItemClickListener());
        assertFalse(settings.findViewById(R.id.add_another_team).hasOnClickListeners());

        types.performItemClick(types.getChildAt(1), 1, 1);
        // Switching it on again adds "12" back after "1" and restores the add-team listener.
        assertEquals(List.of("1", "12"), GCMManager.getInstance().getTypeCategories(home));
        assertFalse(PreferenceHelper.getInstance(home).isSettingPageLisNull());
        assertTrue(settings.findViewById(R.id.add_another_team).hasOnClickListeners());

        Drawer.open(home, "Home");
        // Moving to Home detaches the settings view from its parent.
        assertNull(settings.getParent());
    }
}
