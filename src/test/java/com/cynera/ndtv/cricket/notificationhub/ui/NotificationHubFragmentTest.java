/*
 * Checks that the Notification Hub drawer entry lists three notifications and that tapping each
 * kind of row opens the matching detail screen. Each test starts the home activity through
 * CricketShell, opens the drawer entry and waits for the hub list before it acts. Tapping a row
 * means clicking its notification_parent_layout child rather than the row itself. One test
 * rewrites a row's app link through reflection on the adapter's private list. Another scrolls by a
 * single pixel and waits for a fourth row.
 */
package com.cynera.ndtv.cricket.notificationhub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.notificationhub.dto.NotificationHubDTO;
import com.cynera.ndtv.cricket.notificationhub.ui.adapter.NotificationHubAdapter;
import com.cynera.ndtv.cricket.photos.ui.adapter.PhotoDetailsPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import testsupport.CricketShell;

/** The Notification Hub drawer entry lists the served notifications; each kind opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHubFragmentTest {

    /**
     * Shared set-up for the tap tests: it returns the decor view so the caller can search the
     * whole window for the screen the tap opened. It takes a row index, and rows 0, 1 and 2 are
     * tapped as the story, photo and video notifications.
     */
    private static View openHubAndTap(int row) {
        HomeActivity shell = CricketShell.start();
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "Notification Hub");
        // The lookup only succeeds once the hub adapter is attached and exactly three rows are
        // laid out, so a list that is still loading or another RecyclerView on screen is skipped.
        RecyclerView notifications = CricketShell.await(() -> CricketShell.find(screen, RecyclerView.class,
                list -> list.getAdapter() instanceof NotificationHubAdapter && list.getChildCount() == 3));
        // This proves the served page has been bound before a row is tapped.
        assertTrue(CricketShell.texts(notifications).contains("Day one in pictures"));
        // The click goes to the inner parent layout, so that is where the click listener is
        // expected to be.
        notifications.getChildAt(row).findViewById(R.id.notification_parent_layout).performClick();
        return screen;
    }

    @Test
    public void storyNotificationOpensTheStoryPage() {
        View screen = openHubAndTap(0);
        // Any WebView counts, but only once it has loaded a URL, which skips web views that exist
        // but are still blank.
        WebView story = CricketShell.await(() -> CricketShell.find(screen, WebView.class,
                web -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals("http://localhost:8765/cricket/news/story_1001.html", shadowOf(story).getLastLoadedUrl());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void storyNotificationWithoutASubcategoryOpensTheStoryPage() throws Exception {
        HomeActivity shell = CricketShell.start();
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "Notification Hub");
        RecyclerView notifications = CricketShell.await(() -> CricketShell.find(screen, RecyclerView.class,
                list -> list.getAdapter() instanceof NotificationHubAdapter && list.getChildCount() == 3));
        // The adapter does not expose its rows, so the private mNotificationList field is read
        // through reflection. The first row's appLink is then replaced with one that has a
        // category and id but no subcategory.
        Field rows = NotificationHubAdapter.class.getDeclaredField("mNotificationList");
        rows.setAccessible(true);
        ((List<NotificationHubDTO.Results>) rows.get(notifications.getAdapter())).get(0).appLink = "cricketapp://category=news&id=1001";
        // The row is clicked after the rewrite, so the click handler reads the changed link.
        notifications.getChildAt(0).findViewById(R.id.notification_parent_layout).performClick();
        WebView story = CricketShell.await(() -> CricketShell.find(screen, WebView.class,
                web -> shadowOf(web).getLastLoadedUrl() != null));
        // The link without a subcategory still opens the same story URL as the unmodified row 0.
        assertEquals("http://localhost:8765/cricket/news/story_1001.html", shadowOf(story).getLastLoadedUrl());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() {
        HomeActivity shell = CricketShell.start();
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "Notification Hub");
        RecyclerView notifications = CricketShell.await(() -> CricketShell.find(screen, RecyclerView.class,
                list -> list.getAdapter() instanceof NotificationHubAdapter && list.getChildCount() == 3));
        // A one-pixel scroll is enough to reach the end of the list, and the test expects that to
        // fetch and append the next page.
        notifications.smoothScrollBy(0, 1);
        // The await returns the list only when a fourth child is laid out; until then it returns
        // null, so the wait goes on.
        CricketShell.await(() -> notifications.getChildCount() == 4 ? notifications : null);
        // Four items means the next page added exactly one notification to the first three.
        assertEquals(4, notifications.getAdapter().getItemCount());
        assertTrue(CricketShell.texts(notifications).contains("Australia name an unchanged squad"));
    }

    @Test
    public void photoNotificationOpensTheAlbum() {
        View screen = openHubAndTap(1);
        // The pager must have the photo-details adapter and at least one page laid out before its
        // count and texts are read.
        ViewPager album = CricketShell.await(() -> CricketShell.find(screen, ViewPager.class,
                pager -> pager.getAdapter() instanceof PhotoDetailsPagerAdapter && pager.getChildCount() > 0));
        // The album opened from the notification has two photos, and one of the titles shown is
        // "The toss".
        assertEquals(2, album.getAdapter().getCount());
        assertTrue(CricketShell.texts(album).contains("The toss"));
    }

    @Test
    public void videoNotificationOpensTheVideoPage() {
        View screen = openHubAndTap(2);
        // The video page is found by its title_tv once the title has text, since the view can
        // exist before the data is bound.
        TextView title = CricketShell.await(() -> CricketShell.find(screen, TextView.class,
                text -> text.getId() == R.id.title_tv && text.getText().length() > 0));
        assertEquals("Series opener highlights", title.getText().toString());
    }
}
