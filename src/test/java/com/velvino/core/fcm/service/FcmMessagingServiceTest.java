/*
 * Drives the push service with built RemoteMessages and checks the Robolectric notification tray,
 * the intents it holds and the share activity those intents start. Tests cover the tray entry and
 * its share action, a failed image, sharing without a fetched page, live TV, offline sharing,
 * repeated pushes, delete pushes and Recent-match pushes. Each test first loads the served config
 * and creates a new service and tray handle, because shares build their links from that config.
 */
package com.velvino.core.fcm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.messaging.RemoteMessage;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.fcm.ui.FcmTransparentActivity;
import com.velvino.core.ui.HomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.CoreScreens;
import testsupport.Served;

/** A push posts its notification; its share action fetches the story's link and shares it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class FcmMessagingServiceTest {

    /**
     * The same text is pushed as the message and is expected at the start of the shared text.
     */
    private static final String STORY = "Series opener goes down to the last over";
    private FcmMessagingService service;
    private NotificationManager tray;

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Before
    public void config() {
        CoreScreens.servedConfig();
        // A new service is created for each test, so no state is carried over from the service
        // object, though the tray and any saved preferences still belong to the application.
        service = Robolectric.setupService(FcmMessagingService.class);
        tray = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The arguments are key/value pairs, flattened: push("msgid", "77") adds one entry. An odd
     * count would make data[i + 1] read past the end of the array.
     */
    private void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("core@fcm.example");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        service.onMessageReceived(message.build());
    }

    @Test
    public void aPushPostsTheStoryAndItsShareActionSharesTheStoryLink() {
        push("title", "Breaking", "message", STORY, "section", "news/cricket/101", "msgid", "77");

        // The msgid value becomes the notification id, so "77" is looked up as 77.
        Notification posted = shadowOf(tray).getNotification(77);
        assertEquals("Breaking", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(STORY, posted.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens HomeActivity with the pushed section under the
        // "Notification Hub" extra.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("news/cricket/101", tap.getStringExtra("Notification Hub"));

        // The first action is the share action, and its pending intent targets the share activity.
        Intent share = shadowOf(posted.actions[0].actionIntent).getSavedIntent();
        assertEquals(FcmTransparentActivity.class.getName(), share.getComponent().getClassName());
        ShadowActivity sharing = shadowOf(Robolectric.buildActivity(FcmTransparentActivity.class, share).setup().get());
        // The story link is fetched before anything is shared, so the test waits until the
        // activity has started an activity for a result.
        Served.await(() -> sharing.peekNextStartedActivityForResult() != null);
        // What is started is a chooser that wraps the real send intent under EXTRA_INTENT.
        Intent sent = sharing.getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the story, a blank line, then the link served for story 101, the id
        // at the end of the section path.
        assertEquals(STORY + "\n\nhttp://localhost:8765/core/stories/101.html", sent.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing also removes the pushed notification from the tray.
        assertNull(shadowOf(tray).getNotification(77));
    }

    @Test
    public void aPushWhoseImageFailsStillPostsItsText() {
        // The image address serves nothing, so the image fails to load.
        push("message", STORY, "section", "news/cricket/101", "msgid", "81", "story_image", "http://localhost:8765/core/none.png");
        // The notification is posted only after the image attempt ends, so the test waits for it.
        Served.await(() -> shadowOf(tray).getNotification(81) != null);
        assertEquals(STORY, shadowOf(tray).getNotification(81).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutPageDetailSharesTheBuiltLinkAndLiveTvWithoutChannelCloses() {
        // This share intent is built by hand, with no page detail, so the link is built from the
        // section's last path part, 102.
        Intent share = new Intent(NdtvApplication.getApplication(), FcmTransparentActivity.class)
                .putExtra("breaking_news", STORY).putExtra("Notification Hub", "news/cricket/102");
        ShadowActivity sharing = shadowOf(Robolectric.buildActivity(FcmTransparentActivity.class, share).setup().get());
        Served.await(() -> sharing.peekNextStartedActivityForResult() != null);
        Intent sent = sharing.getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(STORY + "\n\nhttp://localhost:8765/core/push/share/102.json", sent.getStringExtra(Intent.EXTRA_TEXT));

        // A "live tv" section with no channel makes the share activity finish at once.
        share.putExtra("Notification Hub", "live tv");
        assertTrue(Robolectric.buildActivity(FcmTransparentActivity.class, share).setup().get().isFinishing());
    }

    @Test
    public void shareOfflineShowsTheNoNetworkToastAndCloses() {
        // With no active network the device counts as offline.
        shadowOf(NdtvApplication.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Intent share = new Intent(NdtvApplication.getApplication(), FcmTransparentActivity.class)
                .putExtra("breaking_news", STORY).putExtra("Notification Hub", "news/cricket/102");
        assertTrue(Robolectric.buildActivity(FcmTransparentActivity.class, share).setup().get().isFinishing());
        assertEquals(NdtvApplication.getApplication().getString(R.string.no_network_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatsAreSkippedDeleteIdsCancelAndRecentMatchesGetNoShareNorBroadcast() {
        // The second push reuses msgid 5 after the tray is cleared, and it is skipped, so the tray
        // stays empty.
        push("message", STORY, "section", "news/cricket/101", "msgid", "5");
        tray.cancelAll();
        push("message", STORY, "section", "news/cricket/101", "msgid", "5");
        assertEquals(0, shadowOf(tray).size());

        push("message", "Toss won", "section", "news/cricket/102", "msgid", "6");
        // deleteid 6 cancels notification 6, and this delete push posts nothing of its own, so the
        // tray is empty again.
        push("message", "Toss won", "deleteid", "6", "msgid", "7");
        assertEquals(0, shadowOf(tray).size());

        // Broadcasts are counted now so that any sent by the next push can be detected.
        int broadcasts = shadowOf(NdtvApplication.getApplication()).getBroadcastIntents().size();
        push("message", "Result", "section", "Matches/Recent/9", "msgid", "8");
        // A Matches/Recent push gets a notification with no actions, so it has no share action.
        assertNull(shadowOf(tray).getNotification(8).actions);
        List<Intent> sent = shadowOf(NdtvApplication.getApplication()).getBroadcastIntents();
        assertEquals(broadcasts, sent.size());
        // The count is unchanged, so this cricket broadcast must come from the earlier cricket
        // pushes in this test.
        assertTrue(sent.stream().anyMatch(i -> "breaking_cricket_en".equals(i.getAction())));
    }
}
