/*
 * Checks that a video from the Videos drawer list opens its detail page and plays its clip. The
 * test registers the clip's media info with ShadowMediaPlayer before the app can load it, and it
 * hands the player a surface by hand. The second test detaches and reattaches the detail fragment
 * to check that the rebuilt view plays again.
 */
package com.cynera.ndtv.cricket.videos.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.customviews.TextureVideoView;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.videos.ui.adapter.VideosListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.CricketShell;

/** The Videos drawer entry lists the served videos; a video opens its page and plays the served clip. */
@RunWith(RobolectricTestRunner.class)
public class VideosListFragmentTest {

    @Test
    public void videoOpensItsPageAndPlaysTheServedClip() {
        HomeActivity shell = CricketShell.start();
        // ShadowMediaPlayer needs media info for the clip's data source. Here the duration is
        // 95_000 ms, with 0 as the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(shell, Uri.parse("http://localhost:8765/cricket/videos/clip.mp4")),
                new ShadowMediaPlayer.MediaInfo(95_000, 0));
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "Videos");

        RecyclerView videos = CricketShell.await(() -> CricketShell.find(screen, RecyclerView.class,
                list -> list.getAdapter() instanceof VideosListAdapter && list.getChildCount() > 0));
        assertTrue(CricketShell.texts(videos).contains("Series opener highlights"));

        videos.getChildAt(0).performClick();
        // The predicate accepts any TextureVideoView, so the first one in the window is used.
        TextureVideoView player = CricketShell.await(() -> CricketShell.find(screen, TextureVideoView.class, view -> true));
        // The page is the player's grandparent, the layout that holds the published line and the
        // spinner.
        View page = (View) player.getParent().getParent();
        // The 95_000 ms duration shows as 1:35, since 95 s is 1 min 35 s.
        assertEquals("Published on Mar 04, 2019 | Duration 1:35",
                ((TextView) page.findViewById(R.id.tv_published_on)).getText().toString());

        // No surface arrives on its own in the test, so the player's texture callback is called
        // directly.
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 16, 16);
        // The wait ends once the player reports that it is playing.
        CricketShell.await(() -> player.isPlaying() ? player : null);
        // The spinner is hidden once playback has started.
        assertEquals(View.GONE, page.findViewById(R.id.pb).getVisibility());
    }

    @Test
    public void videoPlaysAgainWhenItsPageIsRebuilt() {
        HomeActivity shell = CricketShell.start();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(shell, Uri.parse("http://localhost:8765/cricket/videos/clip.mp4")),
                new ShadowMediaPlayer.MediaInfo(95_000, 0));
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "Videos");
        RecyclerView videos = CricketShell.await(() -> CricketShell.find(screen, RecyclerView.class,
                list -> list.getAdapter() instanceof VideosListAdapter && list.getChildCount() > 0));
        videos.getChildAt(0).performClick();
        CricketShell.await(() -> CricketShell.find(screen, TextureVideoView.class, view -> true));

        // The page's view is torn down and built again, as when it comes back from the back stack.
        FragmentManager fragments = shell.getSupportFragmentManager();
        Fragment detail = fragments.findFragmentByTag("video_detail_fragment");
        // Detaching destroys the fragment's view and attaching creates a new one, while the
        // fragment instance stays the same.
        fragments.beginTransaction().detach(detail).commitNow();
        fragments.beginTransaction().attach(detail).commitNow();

        // The player is looked up again because the earlier one belonged to the destroyed view.
        TextureVideoView player = CricketShell.await(() -> CricketShell.find(screen, TextureVideoView.class, view -> true));
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 16, 16);
        CricketShell.await(() -> player.isPlaying() ? player : null);
        // The spinner is read from the fragment's current view and not from the old page.
        assertEquals(View.GONE, detail.getView().findViewById(R.id.pb).getVisibility());
    }
}
