/*
 * Attaches a recording view to a NotificationHubPresenter and asks it for the sharing link of a
 * served JSON entry in a given category. It returns the replies once at least one has arrived.
 * Each test compares the whole reply list, so it also checks that exactly one reply came by then.
 */
package com.cynera.ndtv.cricket.notificationhub.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.notificationhub.contract.NotificationHubContract;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.Served;

/** Where the hub finds the sharing link of a tapped notification, by its category. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHubPresenterTest {

    private static final String BASE = "http://localhost:8765/cricket/";

    @BeforeClass
    public static void serve() {
        // The local server starts once for the class, and every test fetches from it.
        Served.start();
    }

    private static List<String> sharingLink(String url, String category) {
        Context context = ApplicationProvider.getApplicationContext();
        // Replies are prefixed "link" or "error", so one list records both outcomes in order;
        // progress calls are ignored.
        List<String> replies = new ArrayList<>();
        NotificationHubPresenter presenter = new NotificationHubPresenter();
        presenter.attachView(new NotificationHubContract.NotificationHubView() {
            @Override
            public void onSharingLinkDownloaded(String sharingLink) {
                replies.add("link " + sharingLink);
            }

            @Override
            public void showProgress(boolean show) {
            }

            @Override
            public void showErrorMessage(String message) {
                replies.add("error " + message);
            }

            @Override
            public Context getContext() {
                return context;
            }
        });
        presenter.getSharingLink(context, url, category);
        // Returns as soon as the view gets any reply, so replies that come later are not seen.
        Served.await(() -> !replies.isEmpty());
        return replies;
    }

    @Test
    public void storyLinkComesFromTheEntry() {
        assertEquals(List.of("link " + BASE + "news/story_1001.html"), sharingLink(BASE + "news/share_1001.json", "news"));
    }

    @Test
    public void videoLinkComesFromTheFirstResult() {
        assertEquals(List.of("link " + BASE + "videos/7001.html"), sharingLink(BASE + "videos/video_7001.json", "video"));
    }

    @Test
    public void photoLinkComesFromTheAlbumResults() {
        // The category is passed as "Photo" with a capital P, and the link is still found in the
        // album results.
        assertEquals(List.of("link " + BASE + "photos/album_101.html"), sharingLink(BASE + "photos/album_101.json", "Photo"));
    }

    @Test
    public void aMissingStoryIsReportedAsASharingError() {
        // A share file the server does not hold yields the sharing error message rather than a
        // link.
        assertEquals(List.of("error Error Occured while Sharing, Try Again"), sharingLink(BASE + "news/share_9999.json", "news"));
    }
}
