package com.velvino.core.hub.ui;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.NdtvApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.CoreScreens;
import testsupport.Served;

/** K9: the notification hub section lists the served notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class NotificationsHubFragmentTest {

    @Test
    public void hubListsTheServedNotifications() {
        CoreScreens.servedConfig();
        FragmentActivity host = CoreScreens.host(NotificationsHubFragment.newInstance(1, "Notifications", 1));
        View screen = host.findViewById(android.R.id.content);

        Served.await(() -> CoreScreens.withText(screen, "India win the series 3-1") != null);
        assertTrue(CoreScreens.texts(screen).contains("Squad announced for the tour"));
    }
}
