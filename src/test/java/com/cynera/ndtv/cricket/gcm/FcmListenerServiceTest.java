/*
 * Drives the push service directly under Robolectric. Each test starts the served backend and
 * builds a RemoteMessage. It hands the message to the service, then finds the posted notification
 * whose text matches. Its content intent is replayed through StartApp to see which navigation
 * title or detail fragment results. push must run before any launch, because the intent only
 * exists once the service has posted its notification. openedSection turns the pager fragment's
 * navigation_position into a title through DataManager's navigation list.
 */
package com.cynera.ndtv.cricket.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Served;

/** Push messages: the notification they post, and where tapping it leads through the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FcmListenerServiceTest {

    /** Posts the push and returns the intent its notification opens. */
    private static Intent push(String message, String section) {
        // setupService takes the service through its creation lifecycle, so getSystemService and
        // posted notifications behave as on a device.
        FcmListenerService service = Robolectric.setupService(FcmListenerService.class);
        RemoteMessage.Builder builder = new RemoteMessage.Builder("cricket@fcm.example").addData("message", message);
        // The section key is added only when one is given, so null models a push that carries no
        // section at all.
        if (section != null) {
            builder.addData("section", section);
        }
        service.onMessageReceived(builder.build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are matched by text rather than taking the last one, so a test that pushes
        // twice still finds the right one; String.valueOf turns a missing text into "null" instead
        // of throwing.
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
            if (message.equals(String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                // The saved intent is the one the PendingIntent was built from, which is what a
                // tap on the notification would deliver.
                return shadowOf(posted.contentIntent).getSavedIntent();
            }
        }
        // Reached only when no posted notification carries the message text.
        throw new AssertionError("no notification shows " + message);
    }

    /** The title of the navigation the shell shows after the tap. */
    private static String openedSection(Intent tap) throws Exception {
        FragmentActivity home = (FragmentActivity) StartApp.launch(tap);
        StartApp.settle(home, Duration.ofSeconds(2));
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("pager_fragment");
        // The title comes from DataManager's navigation list, so it relies on the start having
        // loaded that list before the pager was shown.
        return DataManager.INSTANCE.getNavigation(pager.getArguments().getInt("navigation_position")).title;
    }

    @Test
    public void aPushOpensItsSectionThroughTheStart() throws Exception {
        Served.start();
        assertEquals("Schedule", openedSection(push("The schedule is out", "Schedule")));
    }

    @Test
    public void aPushWithoutSectionOpensTheNotificationHub() throws Exception {
        Served.start();
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        assertEquals("Notification Hub", openedSection(push("Breaking news", null)));
    }

    @Test
    public void aNewsPushOpensTheStoryOverTheNewsSection() throws Exception {
        Served.start();
        // A section with slash-separated parts leads to a detail fragment instead of a navigation
        // title, so the check is on the fragment tag.
        Activity home = StartApp.launch(push("India win", "News/cricket/1001"));
        StartApp.settle(home, Duration.ofSeconds(2));
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("push_notification_news_detail"));
    }

    @Test
    public void photoAndVideoPushesOpenTheirDetail() throws Exception {
        Served.start();
        Activity home = StartApp.launch(push("New album", "Photos/cricket/101"));
        StartApp.settle(home, Duration.ofSeconds(2));
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("push_notification_photo_detail"));
        // The second push is posted while the first notification may still be shown; push tells
        // them apart by their text.
        home = StartApp.launch(push("New video", "Video/latest/7001"));
        StartApp.settle(home, Duration.ofSeconds(2));
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("push_notification_video_detail"));
    }

    @Test
    public void aNewTokenIsKept() {
        Served.start();
        FcmListenerService service = Robolectric.setupService(FcmListenerService.class);
        service.onNewToken("token-1");
        // The token is read back through PreferenceHelper with the service as its context, so it
        // must have been stored during onNewToken itself.
        assertEquals("token-1", PreferenceHelper.getInstance(service).getRegistrationId());
    }
}
