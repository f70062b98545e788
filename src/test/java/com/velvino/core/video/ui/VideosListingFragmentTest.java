/*
 * Robolectric tests of the videos section and the video player, using the locally served content.
 * The NoComscore shadow turns the player's analytics calls into no-ops, and the tall screen
 * qualifier gives the list room to lay out rows. The first test goes from the story page to the
 * Videos entry and its Latest section, taps the first row, then builds the player from the
 * captured intent and checks the stream URL. The second test rebuilds the player activity and
 * checks that the title survives. The third test sends three served detail files through
 * getVideoType and records which route each one takes.
 */
package com.velvino.core.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.NewsManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.videoplayerutil.VideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.NoComscore;
import testsupport.Served;
import testsupport.Shown;

/**
 * The Videos entry (tapped on the story page, whose comment count then leaves the toolbar) lists
 * the served videos; a tap plays the video's served stream; a video of the web-page template opens as a page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp", shadows = NoComscore.class)
public class VideosListingFragmentTest {

    @BeforeClass
    public static void serve() {
        // The server must be running before the application starts, because the application's own
        // start reads served data.
        Served.start();
    }

    @Test
    public void videosListAndATapPlaysTheServedStream() {
        BaseActivity page = CoreScreens.storyPage();
        // The story page's toolbar subtitle reaches "3" once the served story has loaded. The next
        // line checks that leaving the story for Videos clears it.
        Served.await(() -> "3".contentEquals(page.mToolbar.getSubtitle()));
        CoreScreens.tap(page, "Videos");
        assertNull(page.mToolbar.getSubtitle());
        // Switches the pager straight to the Latest tab and returns the page fragment the pager
        // shows for it.
        Fragment videos = CoreSections.section(page, "Latest");
        List<String> shown = Shown.await(videos.getView(), "Nets session before the final");
        // The full list of shown texts is the failure message, so a missing title can be seen next
        // to what was actually listed.
        assertTrue(shown.toString(), shown.contains("Captain on the pitch report"));

        RecyclerView list = videos.getView().findViewById(R.id.recycler_view);
        // Robolectric records the started intent instead of launching the activity. The test takes
        // that intent and builds the player from it by hand.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(videos.requireActivity()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().visible().get();
        Fragment detail = player.getSupportFragmentManager().findFragmentById(R.id.play_container);
        Shown.await(detail.getView(), "Nets session before the final");
        VideoFragment video = (VideoFragment) detail.getChildFragmentManager().findFragmentById(R.id.media_container);
        // The current media item of the fragment's player must point at the served file that the
        // first video's detail names.
        assertEquals("http://localhost:8765/core/media/silence.mp3",
                video.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void theVideoPageKeepsItsVideoWhenRecreated() {
        CoreScreens.servedConfig();
        // The item is built directly with only a title and a media path, so this test does not
        // depend on the listing.
        NewsItems item = new NewsItems();
        item.title = "Nets session before the final";
        item.mediaFilePath = "http://localhost:8765/core/media/silence.mp3";
        Intent play = new Intent(ApplicationProvider.getApplicationContext(), VideoPlayActivity.class)
                .putExtra(VideoPlayActivity.VIDEO_ITEM, item);
        ActivityController<VideoPlayActivity> player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().visible();
        // recreate destroys the activity and builds a new one. The title checked below must
        // therefore come back through the rebuilt fragment, not from the old view.
        player.recreate();
        Fragment detail = player.get().getSupportFragmentManager().findFragmentById(R.id.play_container);
        assertEquals(item.title, ((TextView) detail.requireView().findViewById(R.id.video_title)).getText().toString());
    }

    @Test
    public void aWebkitTemplateVideoOpensItsPageAndAnyOtherThePlayer() {
        List<String> opened = new ArrayList<>();
        // Records each route taken: "player" for the native player, or the video's trimmed device
        // value for the web page.
        BaseFragment.VideoDetailNavigationListener route = new BaseFragment.VideoDetailNavigationListener() {
            @Override
            public void navigateToNativeVideo() {
                opened.add("player");
            }

            @Override
            public void navigateToWebKitVideo(VideoItem video) {
                opened.add(video.device.trim());
            }
        };
        List<String> videos = List.of("core/video/detail/v101.json", "core/video/detail/v103.json", "core/video/detail/none.json");
        for (String video : videos) {
            // The size before each call lets the await wait for this call's own callback, since
            // getVideoType answers asynchronously.
            int before = opened.size();
            NewsManager.getInstance().getVideoType("http://localhost:8765/" + video, route);
            Served.await(() -> opened.size() > before);
        }
        // v101 and none.json both go to the player; only v103 opens its page, at the URL held in
        // its device field.
        assertEquals(List.of("player", "http://localhost:8765/core/video/v103.html", "player"), opened);
    }
}
