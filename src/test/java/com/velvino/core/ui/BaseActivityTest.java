/*
 * Tests of `BaseActivity` as the shell for core screens. `openCoreScreen` waits for the served
 * configuration and then repeats a detail screen's `onCreate` steps on a bare `BaseActivity`, so
 * the drawer, the bottom menu and the back arrow come from that configuration. The link tests call
 * the activity's link and inline-click handlers, take the intent each one starts and, where
 * needed, build that activity from it with Robolectric, because started activities are only
 * recorded and not launched. The last test drives the video detail screen's feed callback with an
 * empty feed and then shares.
 */
package com.velvino.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.dto.PhotoResults;
import com.velvino.core.Photos.ui.DeeplinkingAlbumActivity;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Albums;
import com.velvino.core.io.NewsManager;
import com.velvino.core.video.dto.Videos;
import com.velvino.core.video.ui.InLineVideoDetailActivity;
import com.velvino.core.video.ui.InLineVideoDetailFragment;
import com.velvino.core.video.videoplayerutil.VideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.NoComscore;
import testsupport.Served;

/**
 * Every core screen opens through BaseActivity (drawer layout, then core's navigation from the
 * served config); links and tapped items open through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, shadows = NoComscore.class)
public class BaseActivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** What a core detail screen does in onCreate. */
    private static BaseActivity openCoreScreen() {
        // `launchNavigation` is fed the configuration, so the screen is built only once the served
        // configuration has loaded.
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BaseActivity.class);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // The home layout is set first because it holds the drawer and bottom-menu views that the
        // navigation fills and that the tests look up.
        screen.setContentView(R.layout.activity_home);
        screen.setIsDetailPage(true);
        screen.launchNavigation(ConfigManager.getInstance().getConfiguration(), true);
        screen.enableBackButton(true);
        return screen;
    }

    @Test
    public void coreScreenShowsCoreNavigation() {
        BaseActivity screen = openCoreScreen();

        ListView drawer = screen.findViewById(R.id.navigation_list);
        List<Object> entries = new ArrayList<>();
        // List equality compares element by element, so each adapter item must equal its title
        // string; for example, item 1 must equal "Cricket".
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            entries.add(drawer.getAdapter().getItem(i));
        }
        assertEquals(List.of("Home", "Cricket", "Videos", "Elections"), entries);

        Menu bottom = ((BottomNavigationView) screen.findViewById(R.id.bottom_menu)).getMenu();
        // The bottom menu holds three entries, while the drawer holds four.
        assertEquals(3, bottom.size());
        assertEquals("Cricket", bottom.getItem(1).getTitle().toString());

        ActionBar bar = screen.getSupportActionBar();
        // The back arrow enabled above shows up as the home-as-up bit in the action bar's display
        // options.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void appLinksOpenTheScreenOfTheirCategory() {
        BaseActivity screen = openCoreScreen();

        // Only the link varies between these calls; an app-scheme video link with id 55 must open
        // the video detail screen with that id's feed URL on the served host.
        screen.onHandleDeepLink(null, "ndtv://category=videos&id=55", 0, 0, false, false, false,
                -1, null, -1, false, false, false, null);
        // `getNextStartedActivity` removes the recorded intent, so the second call below sees the
        // next start.
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.velvino.core.video.ui.InLineVideoDetailActivity", video.getComponent().getClassName());
        assertEquals("http://localhost:8765/core/video/detail/55.json", video.getStringExtra("deep_link_url"));

        // A plain web story link opens the deep-link screen in its web-view mode.
        screen.onHandleDeepLink(null, "http://localhost:8765/core/stories/101.html", 0, 0, false, false, false,
                -1, null, -1, false, false, false, null);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.velvino.core.deeplinking.ui.DeeplinkingActivity", page.getComponent().getClassName());
        assertTrue(page.getBooleanExtra("is_webkit", false));
    }

    @Test
    public void anInlineAlbumLinkOpensThatAlbum() {
        BaseActivity screen = openCoreScreen();
        PhotoResults album = new PhotoResults();
        // The album carries only its id; the album screen gets its title from the served data,
        // which the await below checks.
        album.setId("a201");
        screen.onAlbumInlineLinkClicked(new Albums(album));

        Intent opened = shadowOf(screen).getNextStartedActivity();
        BaseActivity albumScreen = Robolectric.buildActivity(DeeplinkingAlbumActivity.class, opened).setup().get();
        Served.await(() -> "Final day in pictures".equals(albumScreen.getToolbarTitle()));
    }

    @Test
    public void anInlineVideoLinkPlaysThatVideo() {
        BaseActivity screen = openCoreScreen();
        // A video feed with one result carrying only the id v101 stands for the tapped inline
        // video.
        screen.onVideoInlineLinkClicked(new Gson().fromJson("{\"results\": [{\"id\": \"v101\"}]}", Videos.class));

        InLineVideoDetailActivity video = Robolectric.buildActivity(InLineVideoDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Fragment detail = video.getSupportFragmentManager().findFragmentById(R.id.play_container);
        // The detail fragment loads the video asynchronously, and its child container holds a
        // `VideoFragment` once playback is set up.
        Served.await(() -> detail.getChildFragmentManager().findFragmentById(R.id.video_container) instanceof VideoFragment);
    }

    @Test
    public void aVideoLinkWhoseFeedIsEmptyOpensAndSharesWithoutCrashing() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        String feed = "http://localhost:8765/core/video/detail/empty.json";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InLineVideoDetailActivity.class)
                .putExtra("is_deeplink_url", true).putExtra("deep_link_url", feed);
        InLineVideoDetailActivity screen = Robolectric.buildActivity(InLineVideoDetailActivity.class, intent).setup().get();
        InLineVideoDetailFragment detail = (InLineVideoDetailFragment) screen.getSupportFragmentManager().findFragmentById(R.id.play_container);
        List<Videos> served = new ArrayList<>();
        // The test delivers the downloaded feed to both the activity and the fragment, and records
        // it so the await knows the callback ran.
        NewsManager.getInstance().downloadVideoItem(screen, feed, (videos, autoPlay, container) -> {
            screen.onVideoAvailable(videos, autoPlay, container);
            detail.onVideoAvailable(videos, autoPlay, container);
            served.add(videos);
        }, error -> { }, true, null);
        Served.await(() -> !served.isEmpty());
        // The empty feed parses into a video list with no entries.
        assertTrue(served.get(0).getVideoList().isEmpty());
        // Sharing with no video loaded must not throw; the test passes if this returns.
        detail.shareUsingIntent();
    }
}
