/*
 * Robolectric tests of the notification settings screen, each starting with the master push switch
 * and all five sections stored on. `open` shows the fragment in a host activity, and the tests
 * then tap switches in the rendered rows. Most tests remove the fragment with `commitNow` before
 * reading `PreferencesManager`, so they rely on choices being written when the screen is left. The
 * preferences object is a shared singleton, so the `@Before` seeding is what keeps one test's taps
 * from leaking into the next.
 */
package com.velvino.core.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.CoreScreens;
import testsupport.Served;

/**
 * The notification settings list the push sections with their stored state; a section turned
 * off is stored off when the screen is left, and the master switch turns every section off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class NotificationFragmentNewTest {

    /**
     * Section names used both as preference keys and as the expected row texts, in row order;
     * index 1 is "Cricket", the row the tests tap.
     */
    private static final List<String> SECTIONS = List.of("Breaking News", "Cricket", "India", "World", "Business");
    private PreferencesManager settings;

    @BeforeClass
    public static void serve() {
        // Starts the served backend once for the whole class, before any `@Before` runs.
        Served.start();
    }

    @Before
    public void config() {
        CoreScreens.servedConfig();
    }

    @Before
    public void pushOnForEverySection() {
        // `getInstance` hands back one shared store, so each section is reset to on here before
        // every test.
        settings = PreferencesManager.getInstance(NdtvApplication.getApplication());
        settings.setPushStatus(true);
        for (String section : SECTIONS) {
            settings.setNotificationSettings(section, true);
        }
    }

    /**
     * The one-element array lets this return the fragment while also giving the caller the host
     * activity, which the tests need in order to remove the fragment.
     */
    private static NotificationFragmentNew open(BaseActivity[] host) {
        NotificationFragmentNew screen = new NotificationFragmentNew();
        Bundle args = new Bundle();
        args.putString("section_title", "Notifications");
        screen.setArguments(args);
        host[0] = CoreScreens.host(screen);
        // Runs work posted to the main looper, so the list rows are bound before the caller looks
        // at them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void sectionTurnedOffIsStoredOffWhenTheScreenIsLeft() {
        BaseActivity[] host = new BaseActivity[1];
        NotificationFragmentNew screen = open(host);
        RecyclerView list = screen.getView().findViewById(R.id.notification_list);
        // All five sections are in the adapter, but only laid-out children exist as views, so the
        // text check covers `subList(0, childCount)`; for example, three visible rows compare
        // against the first three names.
        assertEquals(SECTIONS.size(), list.getAdapter().getItemCount());
        assertEquals(SECTIONS.subList(0, list.getChildCount()), CoreScreens.texts(list));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(((CompoundButton) list.getChildAt(i).findViewById(R.id.checkbox)).isChecked());
        }

        // Child 1 is "Cricket" because the row order was just checked against `SECTIONS`.
        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        // `commitNow` removes the fragment synchronously, so its teardown has run before the
        // preference checks below.
        host[0].getSupportFragmentManager().beginTransaction().remove(screen).commitNow();

        assertFalse(settings.getNotificationSettings("Cricket"));
        // Only the tapped section changes; the other sections and the master switch stay on.
        assertTrue(settings.getNotificationSettings("Breaking News"));
        assertTrue(settings.getNotificationSettings("Business"));
        assertTrue(settings.getPushStatus());
    }

    @Test
    public void sectionTurnedOffIsStillStoredAfterTheTestingRowIsTapped() {
        BaseActivity[] host = new BaseActivity[1];
        NotificationFragmentNew screen = open(host);
        RecyclerView list = screen.getView().findViewById(R.id.notification_list);

        list.getChildAt(1).findViewById(R.id.checkbox).performClick();
        // Tapping the testing row between the toggle and leaving must not drop the pending section
        // choice.
        screen.getView().findViewById(R.id.notification_testing).performClick();
        host[0].getSupportFragmentManager().beginTransaction().remove(screen).commitNow();

        assertFalse(settings.getNotificationSettings("Cricket"));
    }

    @Test
    public void masterSwitchOffTurnsEverySectionOffAndHidesTheList() {
        BaseActivity[] host = new BaseActivity[1];
        NotificationFragmentNew screen = open(host);
        View enable = screen.getView().findViewById(R.id.ll_enable_notification);
        SwitchCompat master = enable.findViewById(R.id.checkbox);
        assertTrue(master.isChecked());

        master.performClick();
        // Lets work posted by the switch's listener finish before the stored state and the
        // visibility are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(settings.getPushStatus());
        for (String section : SECTIONS) {
            assertFalse(settings.getNotificationSettings(section));
        }
        // With push off, the section list container is hidden rather than merely unchecked.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.rl_list_container).getVisibility());
    }

    @Test
    public void nightSettingChangedBeforeTheMasterSwitchIsStillStoredWhenTheScreenIsLeft() {
        // The night setting is stored off first, so the single tap below flips it to on; the test
        // checks that turning the master switch off afterwards does not lose that change.
        settings.setNotificationSettings("notification_at_night", false);
        BaseActivity[] host = new BaseActivity[1];
        NotificationFragmentNew screen = open(host);

        screen.getView().findViewById(R.id.notification_night).findViewById(R.id.checkbox).performClick();
        screen.getView().findViewById(R.id.ll_enable_notification).findViewById(R.id.checkbox).performClick();
        host[0].getSupportFragmentManager().beginTransaction().remove(screen).commitNow();

        assertTrue(settings.getNotificationSettings("notification_at_night"));
        assertFalse(settings.getPushStatus());
    }
}
