/*
 * Registers a fresh push token and checks which sections go with it. Push is switched on, three
 * sections are enabled and one is disabled. The service is then given a new token, and the test
 * waits until the registration has recorded its saved time before it reads back the enabled
 * sections.
 */
package com.velvino.core.fcm;

import static org.junit.Assert.assertEquals;

import android.text.TextUtils;

import com.velvino.core.NdtvApplication;
import com.velvino.core.fcm.service.FcmMessagingService;
import com.velvino.core.utils.PreferencesManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.Served;

/** A new push token is registered with the push server, with the sections the user left on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class ServerUtilitiesTest {

    @BeforeClass
    public static void serve() {
        // The stub content is started once for the class, before any test sends a request.
        Served.start();
    }

    @Test
    public void aNewTokenIsRegisteredWithoutTheMutedSections() {
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        PreferencesManager settings = PreferencesManager.getInstance(service);
        settings.setPushStatus(true);
        for (String section : List.of("Breaking News", "India", "Business")) {
            settings.setNotificationSettings(section, true);
        }
        // Cricket is switched off, so it must be missing from the enabled list read back below.
        settings.setNotificationSettings("Cricket", false);

        service.onNewToken("token-1");

        // The registration runs off the test thread, so the test waits for a non-empty last-saved
        // time as the sign that it has finished.
        Served.await(() -> !TextUtils.isEmpty(settings.getLastSavedTime()));
        // The expected order is the order in which the sections were enabled.
        assertEquals(List.of("Breaking News", "India", "Business"), ServerUtilities.getEnabledSections(service));
    }
}
