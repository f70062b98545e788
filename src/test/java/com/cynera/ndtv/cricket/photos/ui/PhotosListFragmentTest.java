/*
 * Checks the Photos drawer entry from the album list to the photo pager and on to the full-screen
 * viewer. It also checks that an album with no photos hides its spinner, and that resuming the
 * list fragment sends a tracking hit. The UI tests drive the app through CricketShell and wait for
 * views by adapter type. The empty-album test points the first album at another feed through
 * reflection. The tracking test builds the fragment itself and moves it through pause and resume
 * with setMaxLifecycle.
 */
package com.cynera.ndtv.cricket.photos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.photos.dto.PhotoItem;
import com.cynera.ndtv.cricket.photos.ui.adapter.PhotoDetailsPagerAdapter;
import com.cynera.ndtv.cricket.photos.ui.adapter.PhotosListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import testsupport.CricketShell;

/** The Photos drawer entry lists the served albums; an album opens its pager, a photo the full-screen viewer. */
@RunWith(RobolectricTestRunner.class)
public class PhotosListFragmentTest {

    @Test
    public void albumOpensItsPhotosAndAPhotoOpensFullScreen() {
        HomeActivity shell = CricketShell.start();
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "Photos");

        // The album list is the RecyclerView whose adapter is a PhotosListAdapter and that has at
        // least one row laid out.
        RecyclerView albums = CricketShell.await(() -> CricketShell.find(screen, RecyclerView.class,
                list -> list.getAdapter() instanceof PhotosListAdapter && list.getChildCount() > 0));
        assertTrue(CricketShell.texts(albums).contains("Day one in pictures"));

        // Clicking the row root of the first album opens its photo pager.
        albums.getChildAt(0).performClick();
        ViewPager photos = CricketShell.await(() -> CricketShell.find(screen, ViewPager.class,
                pager -> pager.getAdapter() instanceof PhotoDetailsPagerAdapter && pager.getChildCount() > 0));
        // A page is a direct child of the pager that contains a title view, which skips the title
        // views nested deeper in the pager.
        View page = CricketShell.find(photos, View.class, view -> view.findViewById(R.id.title) != null
                && view.getParent() == photos);
        assertEquals("The toss", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The counter shows the one-based position and the total: the first of two photos reads
        // "Photo 1 of 2".
        assertEquals("Photo 1 of 2", ((TextView) page.findViewById(R.id.count)).getText().toString());
        // The caption ends above the bottom navigation, which would cover it.
        View caption = page.findViewById(R.id.description);
        // Index 0 of each array receives the x position and index 1 the y position, in screen
        // pixels.
        int[] captionAt = new int[2];
        int[] navAt = new int[2];
        caption.getLocationOnScreen(captionAt);
        shell.findViewById(R.id.bottom_navigation).getLocationOnScreen(navAt);
        // The caption's bottom edge, its top y plus its height, must not be below the top edge of
        // the bottom navigation.
        assertTrue(captionAt[1] + caption.getHeight() <= navAt[1]);

        // Robolectric records the intent of a started activity instead of launching it, so the
        // next started intent is read from the shadow.
        page.findViewById(R.id.image_view).performClick();
        Intent fullScreen = shadowOf(shell).getNextStartedActivity();
        assertEquals(PhotoContainerFullscreenActivity.class.getName(), fullScreen.getComponent().getClassName());
        // The viewer is built by hand from the recorded intent, so it receives the same extras the
        // pager sent.
        PhotoContainerFullscreenActivity viewer = Robolectric.buildActivity(PhotoContainerFullscreenActivity.class, fullScreen).setup().get();
        ViewPager fullPhotos = CricketShell.await(() -> CricketShell.find(viewer.getWindow().getDecorView(), ViewPager.class,
                pager -> pager.getAdapter() != null && pager.getChildCount() > 0));
        // The full-screen pager holds the same two photos as the album pager.
        assertEquals(2, fullPhotos.getAdapter().getCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAlbumWithoutPhotosOpensEmptyWithoutASpinner() throws Exception {
        HomeActivity shell = CricketShell.start();
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "Photos");
        RecyclerView albums = CricketShell.await(() -> CricketShell.find(screen, RecyclerView.class,
                list -> list.getAdapter() instanceof PhotosListAdapter && list.getChildCount() > 0));
        // The first album's private rss field is changed through reflection, so the click loads
        // another album feed, one the test expects to hold no photos.
        Field rows = PhotosListAdapter.class.getDeclaredField("mPhotoList");
        rows.setAccessible(true);
        ((List<PhotoItem>) rows.get(albums.getAdapter())).get(0).rss = "http://localhost:8765/cricket/photos/album_103.json";

        albums.getChildAt(0).performClick();
        // This wait checks only the adapter type and not for laid-out pages, because an empty
        // album never lays any out.
        ViewPager photos = CricketShell.await(() -> CricketShell.find(screen, ViewPager.class,
                pager -> pager.getAdapter() instanceof PhotoDetailsPagerAdapter));
        assertEquals(0, photos.getAdapter().getCount());
        // The spinner is looked up beside the pager, in its parent. It must be GONE even though no
        // page arrived.
        assertEquals(View.GONE, ((View) photos.getParent()).findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void theAlbumListTracksTheEntryItWasOpenedFor() {
        HomeActivity shell = CricketShell.start();
        // The fragment is built directly with its arguments, the albums URL and navigation
        // position 4, instead of being opened from the drawer.
        PhotoListFragment albums = new PhotoListFragment();
        Bundle args = new Bundle();
        args.putString("url", "http://localhost:8765/cricket/photos/albums.json");
        args.putInt("navigation_position", 4);
        albums.setArguments(args);
        // commitNow runs the transaction at once, so the fragment is resumed before the next line.
        shell.getSupportFragmentManager().beginTransaction().replace(R.id.base_container, albums).commitNow();
        // A resume after a pause tracks the page.
        shell.getSupportFragmentManager().beginTransaction().setMaxLifecycle(albums, Lifecycle.State.STARTED).commitNow();
        // Capping the lifecycle at STARTED pauses the fragment, and raising it back to RESUMED
        // resumes it again.
        shell.getSupportFragmentManager().beginTransaction().setMaxLifecycle(albums, Lifecycle.State.RESUMED).commitNow();
        List<Map<String, String>> hits = CricketApplication.getAppContext().getGoogleTracker().getSentHits();
        // Only the last hit is checked, so hits sent earlier, such as from the first resume, do
        // not matter.
        assertEquals("/Photos/Albums", hits.get(hits.size() - 1).get("screenName"));
    }
}
