/*
 * Checks how the shell reads the served cricket config: drawer titles, bottom-navigation mapping,
 * custom API entries, lazily downloaded sections, the bottom disclaimer and push-category
 * defaults. The local server starts once for the class. Most tests first download the config and
 * keep it in DataManager, then wait for that, because every later lookup reads the kept config.
 * Expected values are the ones the served files hold.
 */
package com.cynera.ndtv.cricket.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.dto.LeftMenu;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.ui.BaseFragment;
import com.cynera.ndtv.cricket.gcm.GCMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import testsupport.Served;

/** The rules the shell reads the served cricket config by. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigRulesTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /**
     * Initialises ApiHelper, requests the config from the cricket_config_file_url string and
     * stores it in DataManager. Served.await then blocks until the subscriber has run. Returns the
     * application context for callers that need it.
     */
    private static Context keepServedConfig() {
        Context context = ApplicationProvider.getApplicationContext();
        ApiHelper.INSTANCE.init(context);
        AtomicReference<Boolean> kept = new AtomicReference<>(false);
        ApiHelper.INSTANCE.requestConfiguration(context.getString(R.string.cricket_config_file_url))
                .subscribe(config -> {
                    DataManager.INSTANCE.keepConfig(config);
                    kept.set(true);
                });
        Served.await(kept::get);
        return context;
    }

    @Test
    public void drawerAndBottomNavigationComeFromTheConfig() {
        keepServedConfig();
        List<String> titles = new ArrayList<>();
        for (LeftMenu menu : DataManager.INSTANCE.getNavigationList()) {
            titles.add(menu.title);
        }
        assertEquals(Arrays.asList("Home", "Matches", "Results", "News", "Photos", "Videos", "Schedule", "Notification Hub",
                "Points Table", "Settings", "About"), titles);
        // Lowercase "news" still finds the News entry, which maps to bottom-bar position 2.
        // Schedule is in the drawer but not the bottom bar, hence -1.
        assertEquals(2, DataManager.INSTANCE.getBottomNavPosByNavTitle(DataManager.INSTANCE.getNavIndexBasedOnTitle("news")));
        assertEquals(-1, DataManager.INSTANCE.getBottomNavPosByNavTitle(DataManager.INSTANCE.getNavIndexBasedOnTitle("Schedule")));
        // Custom API id 103 holds "Home". An unknown id gives an empty value and a status of -1.
        assertEquals("Home", DataManager.INSTANCE.getCustomAPIURL(103));
        assertEquals("", DataManager.INSTANCE.getCustomAPIURL(999));
        assertEquals(-1, DataManager.INSTANCE.getCustomAPIStatus(999));
    }

    @Test
    public void sectionsOfAnEntryWithoutThemAreDownloadedOnceAndKept() {
        keepServedConfig();
        int settings = DataManager.INSTANCE.getNavIndexBasedOnTitle("Settings");
        AtomicReference<List<Section>> received = new AtomicReference<>();
        DataManager.INSTANCE.getSectionByNavPos(settings, received::set);
        Served.await(() -> received.get() != null && !received.get().isEmpty());
        assertEquals(37, received.get().get(0).type);
        assertEquals(100, received.get().get(1).type);

        // This second answer is compared with no wait, so it must arrive synchronously from the
        // kept sections and equal the first list.
        AtomicReference<List<Section>> again = new AtomicReference<>();
        DataManager.INSTANCE.getSectionByNavPos(settings, again::set);
        assertEquals(received.get(), again.get());
    }

    @Test
    public void bottomDisclaimerShowsOnlyForEntriesTheContentConfigNames() {
        Context context = keepServedConfig();
        // The disclaimer check reads the separate content config, so the test waits for that
        // download first.
        AtomicReference<Boolean> loaded = new AtomicReference<>(false);
        ContentConfigManager.getInstance().getContentConfig(context, new ContentConfigManager.OnContentConfigDownloadListener() {
            @Override
            public void onContentDownloadComplete(com.cynera.ndtv.cricket.common.dto.CricketContentDTO response) {
                loaded.set(true);
            }

            @Override
            public void onContentDownloadError() {
            }
        });
        Served.await(loaded::get);
        List<String> shown = new ArrayList<>();
        // Logs each disclaimer call as the text when set visible, an empty string for any other
        // visibility, and "hidden" for hideDisclaimer.
        BaseFragment.DisclaimerBottomListener bar = new BaseFragment.DisclaimerBottomListener() {
            @Override
            public void setDisclaimerText(String disclaimerText, int visibility) {
                shown.add(visibility == View.VISIBLE ? disclaimerText : "");
            }

            @Override
            public void hideDisclaimer() {
                shown.add("hidden");
            }
        };
        // Calls the check from an unattached BaseFragment subclass: "matches" shows the
        // score-delay text, while "News" is hidden.
        new BaseFragment() {
            void check() {
                checkAndDisplayBottomDisclaimerForList("matches", bar);
                checkAndDisplayBottomDisclaimerForList("News", bar);
            }
        }.check();
        assertEquals(Arrays.asList("Scores may be delayed by a few seconds.", "hidden"), shown);
    }

    @Test
    public void firstRunSwitchesEveryPushTypeOnAndKeepsTheChoice() {
        Context context = ApplicationProvider.getApplicationContext();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        GCMManager gcm = GCMManager.getInstance();
        gcm.downloadPushData(context.getString(R.string.notifications_get_url), context, new GCMManager.PushDataDownloadListener() {
            @Override
            public void onPushDataDownloaded(com.cynera.ndtv.cricket.gcm.dto.PushNotification response) {
                // Mirrors a first download: the first notification group's types are added to the
                // manager's list and saved.
                gcm.mTypeList.addAll(response.notifications.get(0).list);
                gcm.saveTypeList(context);
                done.set(true);
            }

            @Override
            public void onPushDataDownloadFailed() {
            }
        });
        Served.await(done::get);
        // Unchecking the first type and saving leaves only "12" in the stored categories.
        gcm.mTypeList.get(0).isChecked = false;
        gcm.saveTypeList(context);
        assertEquals(Arrays.asList("12"), gcm.getTypeCategories(context));

        // The defaults switch every type back on, giving "1" then "12". The downloaded push
        // response stays available with at least three notification groups.
        gcm.setDefaultPushCategories(context);
        assertEquals(Arrays.asList("1", "12"), gcm.getTypeCategories(context));
        assertNotNull(gcm.getPushGetResponse());
        assertTrue(gcm.getPushGetResponse().notifications.size() >= 3);
    }
}
