/*
 * Robolectric tests of the Podcasts and Radio sections under Videos, run on a 1000dp-high screen.
 * Each test binds a MediaPlayerService built by Robolectric as the answer to a media browser bind.
 * It then opens a section through CoreSections and waits for served titles with Shown.await. The
 * checks cover what reaches the shared PlayerDataSource.INSTANCE after a tap, how refresh and
 * removal change the count of bound service connections, and how MediaPlaybackPreparer and
 * MediaPlayerQueueNavigator handle the episode queue. The last test checks that the Radio schedule
 * appears. Served.start() runs once before the class's tests so the local server at port 8765 can
 * answer their requests.
 */
package com.velvino.core.podcast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;
import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.NdtvApplication;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.mediaplayer.MediaPlaybackPreparer;
import com.velvino.core.mediaplayer.MediaPlayerQueueNavigator;
import com.velvino.core.mediaplayer.PlayerDataSource;
import com.velvino.core.mediaplayer.services.MediaPlayerService;
import com.velvino.core.podcast.adapter.PodcastListingAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.stream.Collectors;

import kotlin.Unit;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.CricketShell;
import testsupport.Served;
import testsupport.Shown;

/**
 * The Podcasts section lists the served episodes; a tap hands the section's episodes to
 * MediaPlayerService as its queue; an episode asked for waits for the queue, which skips both ways;
 * the Radio section shows the station's schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class, qualifiers = "h1000dp")
public class PodcastListingFragmentTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** The player service, bound as Android binds it for a media browser. */
    private static MediaPlayerService playerService() {
        Application app = ApplicationProvider.getApplicationContext();
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        // Any bindService call to this component now receives the binder from this service's
        // onBind for the media browser interface. The section's media browser therefore connects
        // to the same instance the tests later inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    private static void tap(View list, String text) {
        View row = CoreScreens.withText(list, text);
        // The matched text view usually has no click listener of its own, so the loop climbs
        // parents until it reaches the row view that does. The loop assumes such an ancestor
        // exists.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void anEpisodePlaysInThePlayerServiceWithTheEpisodesQueued() {
        MediaPlayerService service = playerService();
        PodcastListingFragment podcasts = (PodcastListingFragment) CoreSections.open("Videos", "Podcasts");
        // The first served title is the signal that the list is bound; the returned texts are then
        // checked for the episode to tap.
        List<String> shown = Shown.await(podcasts.getView(), "The final, ball by ball");
        assertTrue(shown.toString(), shown.contains("Picking the team of the year"));

        tap(podcasts.getView(), "Picking the team of the year");
        // Robolectric's media session passes no transport controls on: what reaches the service is the queue.
        CricketShell.await(() -> PlayerDataSource.INSTANCE.isInitialized() ? true : null);
        // The queue holds the section's two served episodes in order, e301 then e302, not only the
        // tapped one.
        assertEquals(List.of("e301", "e302"), PlayerDataSource.INSTANCE.getPodcastEpisodes().stream()
                .map(episode -> episode.id).collect(Collectors.toList()));
        assertEquals("Podcast", PlayerDataSource.INSTANCE.getGACategory());
        // isSessionReady shows that the view model's controller connected to the bound service.
        assertTrue(podcasts.mPodcastListingViewModel.getController().isSessionReady());
    }

    @Test
    public void aPullToRefreshKeepsTheOneConnectionToThePlayerService() {
        playerService();
        PodcastListingFragment podcasts = (PodcastListingFragment) CoreSections.open("Videos", "Podcasts");
        Shown.await(podcasts.getView(), "The final, ball by ball");
        Application app = ApplicationProvider.getApplicationContext();
        // The count is taken once the section has loaded. A refresh that bound again would raise
        // it and fail the equality below.
        int connections = shadowOf(app).getBoundServiceConnections().size();

        podcasts.onRefreshData();
        // Waits until the refreshed list has an adapter. Idling the main looper afterwards runs
        // any pending bind or unbind before the count is compared.
        CricketShell.await(() -> podcasts.mRecyclerView.getAdapter());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(connections, shadowOf(app).getBoundServiceConnections().size());
    }

    @Test
    public void aPodcastsSectionThatIsDestroyedReleasesItsConnectionToThePlayerService() {
        playerService();
        Fragment podcasts = CoreSections.open("Videos", "Podcasts");
        Shown.await(podcasts.getView(), "The final, ball by ball");
        Application app = ApplicationProvider.getApplicationContext();
        int connections = shadowOf(app).getBoundServiceConnections().size();
        // commitNow removes the fragment synchronously, and the idle that follows delivers the
        // unbind. The expected count is one fewer than before.
        podcasts.getParentFragmentManager().beginTransaction().remove(podcasts).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(connections - 1, shadowOf(app).getBoundServiceConnections().size());
    }

    /**
     * A minimal playable episode whose id doubles as its title, pointing at the served silence.mp3
     * with a length of "1".
     */
    private static NewsItems episode(String id) {
        NewsItems episode = new NewsItems();
        episode.id = id;
        episode.title = id;
        episode.mediaFilePath = "http://localhost:8765/core/media/silence.mp3";
        episode.media_duration = "1";
        return episode;
    }

    @Test
    public void anEpisodeAskedForBeforeTheQueueIsReadyWaitsForItAndTheQueueSkipsBothWays() {
        MediaPlayerService service = playerService();
        PlayerDataSource.INSTANCE.refresh();
        List<MediaMetadataCompat> prepared = new ArrayList<>();
        // The callback records every item it is handed, null included, so the list shows both when
        // and what was prepared.
        MediaPlaybackPreparer preparer = new MediaPlaybackPreparer(PlayerDataSource.INSTANCE, item -> {
            prepared.add(item);
            return Unit.INSTANCE;
        });
        preparer.onPrepareFromMediaId("e302", true, null);
        // The request for e302 comes before any episodes are set, so nothing is prepared yet.
        assertTrue(prepared.isEmpty());

        // Setting the episodes answers the waiting request: the first recorded item is e302.
        PlayerDataSource.INSTANCE.setEpisodes(List.of(episode("e301"), episode("e302")));
        assertEquals("e302", prepared.get(0).getDescription().getMediaId());
        preparer.onPrepareFromMediaId("e999", true, null);
        // Once the queue is ready, an id that is not in it is answered at once with a null item,
        // recorded as the second entry.
        assertNull(prepared.get(1));

        // Both episodes go into the player with the prepared e302 item, giving 2 media items to
        // step through.
        service.preparePlayback(PlayerDataSource.INSTANCE.getMediaMetadataEpisodes(), prepared.get(0), false);
        assertEquals(2, service.exoPlayer.getMediaItemCount());
        MediaPlayerQueueNavigator queue = new MediaPlayerQueueNavigator(
                new MediaSessionCompat(ApplicationProvider.getApplicationContext(), "queue"), PlayerDataSource.INSTANCE);
        // Skipping next lands on e302 and skipping previous returns to e301, so the navigator
        // moves in both directions over the two items.
        queue.onSkipToNext(service.exoPlayer);
        assertEquals("e302", queue.getMediaDescription(service.exoPlayer, service.exoPlayer.getCurrentMediaItemIndex()).getMediaId());
        queue.onSkipToPrevious(service.exoPlayer);
        assertEquals("e301", queue.getMediaDescription(service.exoPlayer, service.exoPlayer.getCurrentMediaItemIndex()).getMediaId());
    }

    @Test
    public void episodesWithNoOrZeroLengthAreListedAndPlayed() {
        playerService();
        PodcastListingFragment podcasts = (PodcastListingFragment) CoreSections.open("Videos", "Podcasts");
        Shown.await(podcasts.getView(), "The final, ball by ball");
        NewsItems noLength = episode("e303");
        noLength.title = "An episode with no length";
        // An empty length and a length of "0" are the two cases the listing must tolerate. The
        // second is nested below in a "trending" row's sublist, so it is bound through the nested
        // row as well.
        noLength.media_duration = "";
        NewsItems zeroLength = episode("e304");
        zeroLength.title = "An episode of length zero";
        zeroLength.media_duration = "0";
        NewsItems continueListening = new NewsItems();
        continueListening.contentType = "trending";
        continueListening.title = "Continue Watching";
        continueListening.sublist = new ArrayList<>(List.of(zeroLength));
        PodcastListingAdapter adapter = new PodcastListingAdapter(podcasts.requireActivity(), "Podcasts",
                new ArrayList<>(List.of(noLength, continueListening)), podcasts, podcasts);
        podcasts.mRecyclerView.setAdapter(adapter);
        Shown.await(podcasts.getView(), "An episode of length zero");
        Shown.await(podcasts.getView(), "An episode with no length");

        // Updating the playback position of the episode with no length rebinds its row, and the
        // row must still show afterwards.
        adapter.updateCurrentPlaybackPosition("e303", 500L);
        shadowOf(Looper.getMainLooper()).idle();
        Shown.await(podcasts.getView(), "An episode with no length");
    }

    @Test
    public void radioShowsTheStationsSchedule() {
        // The served shows start at 00:00, 08:00 and 16:00 local time; the zone is set so that it
        // is 10:00 now, when "Live Commentary" is on air and "Night Review" comes up next.
        TimeZone zone = TimeZone.getDefault();
        // Picks the whole-hour offset that makes local time 10:mm, kept between -12 and +11. At
        // 03:xx UTC: 10-3+12=19, floorMod 24 gives 19, minus 12 gives +7, and 03+7=10. At 20:xx
        // UTC: 10-20+12=2, then 2-12 gives -10, and 20-10=10.
        int offset = Math.floorMod(10 - OffsetDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
        try {
            playerService();
            Fragment radio = CoreSections.open("Videos", "Radio");
            Shown.await(radio.getView(), "Night Review");
        } finally {
            // The default zone is JVM-wide, so it is restored even when the wait fails; otherwise
            // later tests would run in the shifted zone.
            TimeZone.setDefault(zone);
        }
    }
}
