/*
 * A Robolectric test of the offline sync. It stores two offline sections with only the first
 * checked, then runs RefreshWorkManager once through a WorkManager initialised on a single-thread
 * executor. It counts NewsDatabase news item rows per section to check what was stored. It then
 * schedules the periodic work through OfflineSyncUtil and reads the stored interval back from
 * WorkManager's own database.
 */
package com.velvino.core.service;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.os.Parcel;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.db.NewsDatabase;
import com.velvino.core.ui.uiUtil.OfflineSyncUtil;
import com.velvino.core.utils.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import testsupport.CoreScreens;
import testsupport.Served;

/** The offline sync stores the feeds of the checked offline sections, and only those. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class RefreshWorkManagerTest {

    @Test
    public void checkedSectionsAreStoredForOffline() throws Exception {
        CoreScreens.servedConfig();
        NdtvApplication app = NdtvApplication.getApplication();
        ArrayList<OfflineSectionsItem> sections = new ArrayList<>();
        sections.add(section("Home/Top Stories"));
        sections.add(section("Home/Cricket"));
        PreferencesManager.getInstance(app).storeOfflineItems(sections);
        // The flags line up with the sections by index: Top Stories checked, Cricket not.
        PreferencesManager.getInstance(app).storeArray(new boolean[]{true, false}, "offline_checked_section_array", app);

        // WorkManager is initialised here with a real executor, so the worker runs on its own
        // thread while Served.await polls the database.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(RefreshWorkManager.class));

        // The section column holds the path without its slash, "Home/Top Stories" becoming
        // "HomeTop Stories". The test waits for exactly 4 rows, while the unchecked section must
        // have none.
        Served.await(() -> stored("HomeTop Stories") == 4);
        assertEquals(0, stored("HomeCricket"));

        // Scheduled as the offline settings do it, with the first duration choice: every 3 hours.
        OfflineSyncUtil.triggerSectionReqForoffline(sections, new boolean[]{true, false});
        String id = WorkManager.getInstance(app).getWorkInfosForUniqueWork("Ndtv-scheduled-data-Refresh").get().get(0).getId().toString();
        WorkDatabase work = WorkManagerImpl.getInstance(app).getWorkDatabase();
        // The unique work's WorkSpec is read through the DAO off the test thread, and its interval
        // must equal 3 hours in milliseconds.
        assertEquals(TimeUnit.HOURS.toMillis(3), (long) CompletableFuture.supplyAsync(() -> work.workSpecDao().getWorkSpec(id).intervalDuration).get());
    }

    private static OfflineSectionsItem section(String path) {
        Parcel parcel = Parcel.obtain();
        // The Parcel holds the full path, then the part after the first slash; for "Home/Cricket"
        // that is "Home/Cricket" and "Cricket".
        parcel.writeString(path);
        parcel.writeString(path.substring(path.indexOf('/') + 1));
        // Rewinding to position 0 lets the Parcel constructor read the two strings from their
        // start rather than past the end of what was written.
        parcel.setDataPosition(0);
        return new OfflineSectionsItem(parcel);
    }

    private static long stored(String section) {
        // Counts news item rows whose section column equals the given value, passed as a bound
        // argument.
        return DatabaseUtils.queryNumEntries(NewsDatabase.getInstance(NdtvApplication.getApplication()).getReadableDatabase(),
                NewsDatabase.TABLE_NEWS_ITEMS, NewsDatabase.COLUMN_SECTION + "=?", new String[]{section});
    }
}
