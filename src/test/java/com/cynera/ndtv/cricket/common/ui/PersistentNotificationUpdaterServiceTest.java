/*
 * Follows the ongoing live-score notification from its settings switch to its dismiss action. The
 * test opens Settings and drains the services started so far. It flips the persistent switch off
 * and on, and takes the service start that names match m2. That service is then created and
 * started by hand, and the test polls the notification manager until notification 20192 has its
 * sub text. It reads the score from the notification's remote views, then broadcasts the dismiss
 * action and checks that the shell is started again.
 */
package com.cynera.ndtv.cricket.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;


import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Drawer;
import testsupport.Served;

/** The live score kept in an ongoing notification, switched on in the settings, and its dismiss. */
@RunWith(RobolectricTestRunner.class)
public class PersistentNotificationUpdaterServiceTest {

    @Test
    public void theSettingsSwitchPostsTheLiveScoreAndDismissReturnsToTheShell() throws Exception {
        Served.start();
        HomeActivity home = (HomeActivity) StartApp.launch();
        Drawer.open(home, "Settings");
        // The queue of started services is emptied, so the next one seen comes from the switch.
        while (shadowOf(home).getNextStartedService() != null) {
            continue;
        }
        ToggleButton persistent = home.findViewById(R.id.tb_persistent_noti);
        // At first run the persistent notification is already switched on, so the first click
        // turns it off and the second turns it on again. Turning it on is what starts the updater
        // service.
        persistent.performClick();
        persistent.performClick();
        Served.await(() -> shadowOf(home).peekNextStartedService() != null);
        Intent start = shadowOf(home).getNextStartedService();
        // The service is started for the live match m2, passed inside the match_data bundle.
        assertEquals("m2", start.getBundleExtra("match_data").getString("game_id"));

        // The started service is built and run here with flags 0 and start id 1, using the intent
        // the switch produced.
        PersistentNotificationUpdaterService service = Robolectric.buildService(PersistentNotificationUpdaterService.class, start)
                .create().startCommand(0, 1).get();
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The poll waits for the sub text too, not just the notification, since the series name is
        // only present once the score has been filled in.
        Served.await(() -> shadowOf(manager).getNotification(20192) != null
                && shadowOf(manager).getNotification(20192).extras.getCharSequence(Notification.EXTRA_SUB_TEXT) != null);
        Notification posted = shadowOf(manager).getNotification(20192);
        assertEquals("NZ tour", posted.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        Context app = home.getApplicationContext();
        // The notification's remote views are applied into a throwaway parent so their texts can
        // be read.
        View score = posted.contentView.apply(app, new FrameLayout(app));
        assertEquals("NZ", ((TextView) score.findViewById(R.id.team_batting)).getText().toString());
        assertEquals("280/6 (85.2)", ((TextView) score.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("ENG", ((TextView) score.findViewById(R.id.team_bowling)).getText().toString());

        // The dismiss action is sent to the shell's receiver together with the
        // persistent-notification flag.
        home.sendBroadcast(new Intent(home, HomeActivity.PersistentNotificationActionReceiver.class)
                .setAction("action.cancel.notification.dismiss_click").putExtra("is_from_persistent_noti", true));
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver answers by starting HomeActivity again, carrying the same flag.
        Intent reopened = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue(reopened.getBooleanExtra("is_from_persistent_noti", false));
    }
}
