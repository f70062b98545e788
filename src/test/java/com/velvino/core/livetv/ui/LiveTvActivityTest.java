/*
 * Tests the Live TV list and LiveTvActivity under Robolectric with native graphics, a tall screen
 * and the NoComscore shadow. LiveTvActivity is built from the intent the list starts, or from a
 * live_tv_name extra alone. player() waits for the resumed channel page whose media_container
 * holds a VideoFragment with a player. playing() reads that player's current media URI, and most
 * checks go through these two. The tests cover the stream picked for guests and subscribers,
 * fullscreen toggling, the bottom menu handing back to the page that opened Live TV, recreation
 * with the schedule sheet open, and a turn from landscape to portrait.
 */
package com.velvino.core.livetv.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.video.videoplayerutil.VideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import testsupport.CoreSections;
import testsupport.CricketShell;
import testsupport.NoComscore;
import testsupport.Served;
import testsupport.Shown;

/**
 * The Live TV section lists the served channels; a channel opens LiveTvActivity, which shows the
 * channels and plays the channel's served stream, the HD one for subscribers only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp", shadows = NoComscore.class)
public class LiveTvActivityTest {

    /**
     * Compared as a whole string, query included, with what the player of a non-subscriber plays.
     */
    private static final String STREAM = "http://localhost:8765/core/livetv/channel1.m3u8?b=400,800,1500";
    private static final String HD_STREAM = "http://localhost:8765/core/livetv/channel1_hd.m3u8";

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** The shown channel's player. */
    private static VideoFragment player(LiveTvActivity screen) {
        // Several channel pages can sit in the child manager, and the resumed one is taken as the
        // shown channel. The lambda returns null until that page's player exists, so
        // CricketShell.await keeps trying.
        Fragment home = screen.getSupportFragmentManager().findFragmentById(R.id.play_container);
        return CricketShell.await(() -> home.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof LiveTvSectionFragment && page.isResumed())
                .map(page -> (VideoFragment) page.getChildFragmentManager().findFragmentById(R.id.media_container))
                .filter(player -> player != null && player.getPlayer() != null).findFirst().orElse(null));
    }

    /** The stream the shown channel's player plays. */
    private static String playing(LiveTvActivity screen) {
        // Follows the current MediaItem to its playback URI, whose full text is compared with
        // STREAM or HD_STREAM.
        return player(screen).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void channelsListAndAChannelPlaysItsStream() {
        Fragment channels = CoreSections.open("Videos", "Live TV");
        List<String> shown = Shown.await(channels.getView(), "Channel 1");
        assertTrue(shown.toString(), shown.contains("Today on Channel 1"));
        RecyclerView list = channels.getView().findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking the first row only records a start of LiveTvActivity, so the test builds the
        // activity from the recorded intent.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(channels.requireActivity()).getNextStartedActivity();
        assertEquals(LiveTvActivity.class.getName(), open.getComponent().getClassName());

        LiveTvActivity screen = Robolectric.buildActivity(LiveTvActivity.class, open).setup().visible().get();
        assertEquals(STREAM, playing(screen));
        // One tab per served channel, the same two the list shows.
        assertEquals(2, ((TabLayout) screen.findViewById(R.id.sliding_tab)).getTabCount());
    }

    @Test
    public void onlySubscribersGetTheHdStream() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        PreferencesManager preferences = PreferencesManager.getInstance(ApplicationProvider.getApplicationContext());
        // The subscriber flag is kept in preferences, which outlive the test, so finally resets it
        // even when the assertion fails.
        preferences.setIsSubscribedUser(true);
        try {
            Intent open = new Intent(ApplicationProvider.getApplicationContext(), LiveTvActivity.class)
                    .putExtra("live_tv_name", "Channel 1");
            assertEquals(HD_STREAM, playing(Robolectric.buildActivity(LiveTvActivity.class, open).setup().visible().get()));
        } finally {
            preferences.setIsSubscribedUser(false);
        }
    }

    @Test
    public void leavingFullscreenRestoresThePlayersHeight() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), LiveTvActivity.class)
                .putExtra("live_tv_name", "Channel 1");
        VideoFragment video = player(Robolectric.buildActivity(LiveTvActivity.class, open).setup().visible().get());
        // Toggling fullscreen twice must bring the player's layout height back to the value read
        // before.
        int height = video.getVideoLayoutPrams().height;
        video.toggleFullscreen();
        video.toggleFullscreen();
        assertEquals(height, video.getVideoLayoutPrams().height);
    }

    /** On a screen that shows Live TV's bottom menu, a tap on Cricket closes Live TV and the core page that opened it shows Cricket. */
    @Test
    @Config(qualifiers = "+xxhdpi")
    public void bottomMenuTapLeavesLiveTvForTheEntryInCoresFrame() {
        // The +xxhdpi qualifier adds a density to the class's h1000dp, giving a screen where Live
        // TV shows its bottom menu.
        Fragment channels = CoreSections.open("Videos", "Live TV");
        Shown.await(channels.getView(), "Channel 1");
        ((RecyclerView) channels.getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        BaseActivity page = (BaseActivity) channels.requireActivity();
        Intent open = shadowOf(page).getNextStartedActivity();
        LiveTvActivity screen = Robolectric.buildActivity(LiveTvActivity.class, open).setup().visible().get();

        BottomNavigationView bar = screen.findViewById(R.id.bottom_navigation);
        assertEquals("Cricket", bar.getMenu().getItem(1).getTitle().toString());
        bar.setSelectedItemId(bar.getMenu().getItem(1).getItemId());
        // Idling for a second lets the work posted, and delayed, after the selection run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        // Live TV finishes without starting another activity; the chosen entry travels back as its
        // result.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The two activities are built separately, so the opening page is handed Live TV's result
        // code and intent by hand. The page must then show Cricket with a served Cricket story.
        shadowOf(page).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Cricket", page.getTitle().toString());
        Shown.await(page.getCurrentFragment().getView(), "Captain names the eleven for the final");
    }

    /** The schedule sheet open when the screen is recreated comes back with the channel's schedule. */
    @Test
    public void theScheduleSheetComesBackWhenTheScreenIsRecreated() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), LiveTvActivity.class)
                .putExtra("live_tv_name", "Channel 1");
        ActivityController<LiveTvActivity> controller = Robolectric.buildActivity(LiveTvActivity.class, open).setup().visible();
        // The schedule title belongs to the channel page that holds the player, reached as the
        // player's parent fragment.
        Fragment channel = player(controller.get()).getParentFragment();
        channel.requireView().findViewById(R.id.scheduleTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() saves state, destroys the activity and rebuilds it. The sheet must come back
        // in the new channel page's child manager, where the wait looks for it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        LiveTvScheduleBottomSheet sheet = CricketShell.await(() -> player(controller.get()).getParentFragment()
                .getChildFragmentManager().getFragments().stream().filter(page -> page instanceof LiveTvScheduleBottomSheet)
                .map(page -> (LiveTvScheduleBottomSheet) page).findFirst().orElse(null));
        // The restored sheet's WebView must have loaded the channel's schedule page.
        assertEquals("http://localhost:8765/core/livetv/schedule_channel1.html",
                shadowOf((WebView) sheet.requireView().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Opened in landscape and turned to portrait, the player keeps a visible height. */
    @Test
    @Config(qualifiers = "land")
    public void playerStaysVisibleWhenTurnedToPortrait() {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), LiveTvActivity.class)
                .putExtra("live_tv_name", "Channel 1");
        ActivityController<LiveTvActivity> controller = Robolectric.buildActivity(LiveTvActivity.class, open).setup().visible();
        // Called only to wait until the player exists before the configuration changes.
        playing(controller.get());
        RuntimeEnvironment.setQualifiers("+port");
        // setQualifiers switches the device to portrait, and configurationChange hands the new
        // configuration to the activity.
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();

        // Looked up through controller.get(), since the change may leave a new activity instance;
        // a height of 0 would hide the player.
        View player = controller.get().findViewById(R.id.media_container);
        assertNotEquals(0, player.getLayoutParams().height);
    }
}
