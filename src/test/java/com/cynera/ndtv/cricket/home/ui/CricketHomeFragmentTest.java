/*
 * Runs the app from its launcher activity into HomeActivity and checks the home tab's list against
 * the served feeds. openShell starts the backend and builds whatever activity the manifest
 * launches. It lets StartApp.settle carry that activity to the intent it starts, then builds
 * HomeActivity from that intent. homeList waits until the home fragment's list has exactly 15
 * laid-out children. Tests read rows by adapter position, so they depend on that fixed order. Taps
 * are checked through the intents recorded by the shell's shadow. The private settle advances the
 * main looper in 100 ms steps for up to 10 s of looper time. It sleeps briefly between steps so
 * replies on other threads can land.
 */
package com.cynera.ndtv.cricket.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.common.ui.NewsDetailActivity;
import com.cynera.ndtv.cricket.common.ui.PhotoDetailActivity;
import com.cynera.ndtv.cricket.common.ui.VideoDetailActivity;
import com.cynera.ndtv.cricket.home.dto.NewsItem;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.BigImgVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.BreakingNewsWidgetVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.CategoryListWidgetHolder;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.DiscoveryWidgetVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.MatchContainerVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.NewsListNormalVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.NumberListNewsWidgetVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.OnePlus2NewsWidgetVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.TrendingNewsWidgetVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.TwoImgNewsWidgetVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.TwoNHalfNewsWidgetVH;
import com.cynera.ndtv.cricket.home.ui.adapter.vh.WebKitNewsWidgetVH;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;
import com.cynera.ndtv.cricket.videos.dto.VideoResultListDTO;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import testsupport.Served;

/**
 * From the launcher, the shell's home tab shows the served top item, match strips and every
 * home widget, and a story, a photo card and a video card open their detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketHomeFragmentTest {

    @Test
    public void homeTabShowsEachWidgetAndItsItemsOpenTheirDetailScreens() {
        HomeActivity shell = openShell();
        RecyclerView list = homeList(shell);

        List<Class<?>> rows = new ArrayList<>();
        // findViewHolderForAdapterPosition returns only laid-out holders; homeList has waited for
        // all 15 children, otherwise getClass would fail on null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).getClass());
        }
        // Row 0 is the top item, rows 1 to 3 the three match strips and rows 4 to 14 the news
        // widgets, in the order they are served.
        assertEquals(Arrays.asList(BigImgVH.class, MatchContainerVH.class, MatchContainerVH.class, MatchContainerVH.class,
                BreakingNewsWidgetVH.class, NewsListNormalVH.class, TwoNHalfNewsWidgetVH.class, TrendingNewsWidgetVH.class,
                TwoImgNewsWidgetVH.class, NumberListNewsWidgetVH.class, WebKitNewsWidgetVH.class, OnePlus2NewsWidgetVH.class,
                CategoryListWidgetHolder.class, DiscoveryWidgetVH.class, NewsListNormalVH.class), rows);
        // Row 3 is the third match strip.
        assertEquals("Upcoming", text(list, 3, R.id.tv_match_status));
        assertEquals("Most read", text(list, 9, R.id.numberlist_title));

        // Row 5, the first normal news row, opens the news detail screen when tapped.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent news = shadowOf(shell).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        ArrayList<NewsResultDTO> stories = news.getParcelableArrayListExtra("intent_data_news");
        // The intent carries the whole story list plus the tapped position; the -1 default makes a
        // missing position fail on the list lookup.
        assertEquals("Captain backs young openers", stories.get(news.getIntExtra("list_item_position", -1)).title);

        // The one-plus-two widget at row 11 reacts to a tap on its ll_top child, not on the row as
        // a whole.
        list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.ll_top).performClick();
        Intent photo = shadowOf(shell).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("http://localhost:8765/cricket/photos/album_101.json", photo.getStringExtra("url"));

        // The breaking-news widget at row 4 holds its own RecyclerView; its first card is a video.
        RecyclerView breaking = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.reclycler_view);
        breaking.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent video = shadowOf(shell).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        VideoResultListDTO clip = video.getParcelableExtra("parcel");
        assertEquals("http://localhost:8765/cricket/videos/clip.mp4", clip.filepath);
    }

    @Test
    public void anExpandedMatchStripStaysExpandedAfterAPullToRefresh() throws Exception {
        HomeActivity shell = openShell();
        RecyclerView list = homeList(shell);
        // Row 2 is the second match strip; tapping its ll_more expands it.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_more).performClick();
        // The label turns to "Less" once the strip is expanded, which is the state the refresh
        // must keep.
        settle(() -> "Less".equals(text(list, 2, R.id.tv_more)));
        assertEquals(2, strip(list, 2).getAdapter().getItemCount());

        // The person pulls the list down: the layout calls its refresh listener.
        SwipeRefreshLayout pull = shell.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_FRAGMENT_HOME)
                .getView().findViewById(R.id.pull_to_refresh);
        // SwipeRefreshLayout keeps its listener in the private mListener field, so it is read by
        // reflection; this breaks if the library renames the field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // Three seconds let the refreshed feeds arrive and the list rebind before the strip is
        // checked again.
        StartApp.settle(shell, Duration.ofSeconds(3));

        assertEquals("Less", text(list, 2, R.id.tv_more));
        // Still two matches after the refresh, so the expansion survived the rebind and was not
        // only kept in the label.
        assertEquals(2, strip(list, 2).getAdapter().getItemCount());
    }

    @Test
    public void aCustomBreakingCardLoadsItsPageInTheWidgetWebView() {
        HomeActivity shell = openShell();
        RecyclerView breaking = strip(homeList(shell), 4);
        // Card 3 may lie outside the nested list's visible area, so it is scrolled to and awaited
        // until a holder exists.
        breaking.scrollToPosition(3);
        settle(() -> breaking.findViewHolderForAdapterPosition(3) != null);

        WebView page = breaking.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.widget_webview);
        // The shadow's last loaded URL is the one passed to loadUrl, so this shows the card's page
        // reached the WebView.
        assertEquals("http://localhost:8765/cricket/home/widget.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aNewsRowWithAnUnknownLabelColourStillShowsItsLabel() {
        NewsListNormalVH row = (NewsListNormalVH) homeList(openShell()).findViewHolderForAdapterPosition(5);
        // "reddish" cannot be parsed as a colour, which is the case under test; the row must still
        // show the label text.
        NewsItem story = new Gson().fromJson("{\"type\":\"story\",\"title\":\"Opinion piece\","
                + "\"nodes\":{\"type\":\"story\",\"stype\":{\"t\":\"Opinion\",\"tc\":\"reddish\"}}}", NewsItem.class);
        // Rebinds the existing row in place with the hand-built story.
        row.setNewsItem(story, 0);
        assertEquals("Opinion", ((TextView) row.itemView.findViewById(R.id.news_item_subline)).getText().toString());
    }

    /**
     * Returns a row's nested RecyclerView, found by the reclycler_view id as the layouts spell it.
     */
    private static RecyclerView strip(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.reclycler_view);
    }

    /** Starts the launcher activity and opens the shell it goes on to, as the system would. */
    static HomeActivity openShell() {
        Served.start();
        Context app = ApplicationProvider.getApplicationContext();
        // The launcher activity comes from the manifest rather than being named, so the test
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash;
        try {
            // setup takes the launcher activity through create, start and resume, as a real launch
            // would.
            splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Waits up to 10 s for the launcher activity to start its next screen and returns the
        // intent it started.
        Intent next = StartApp.settle(splash, Duration.ofSeconds(10));
        // Building HomeActivity from that intent passes on any extras the launcher activity added.
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** The home tab's list once the three served feeds are in it. */
    static RecyclerView homeList(HomeActivity shell) {
        settle(() -> {
            Fragment home = shell.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_FRAGMENT_HOME);
            // Fifteen children is the full set of served rows; fewer means a feed has not arrived
            // yet.
            return home instanceof CricketHomeFragment && home.getView() != null
                    && ((RecyclerView) home.getView().findViewById(R.id.recycler_view)).getChildCount() == 15;
        });
        // Looked up again after the wait, because the fragment present before it may have been
        // replaced.
        return shell.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_FRAGMENT_HOME).getView().findViewById(R.id.recycler_view);
    }

    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper's clock on, while replies arrive, until the condition holds. */
    private static void settle(BooleanSupplier condition) {
        // At most 100 steps of 100 ms, so the looper clock advances at most 10 s; real time spent
        // is only the 20 ms sleeps plus the work run.
        for (int waited = 0; waited < 10_000; waited += 100) {
            // Runs every main-looper task that falls due within the next 100 ms of the shadow
            // clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real-time pause lets responses on network threads arrive before the next
                // step.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on waiting.
                Thread.currentThread().interrupt();
            }
        }
        // A final check after the last step, so a condition still false fails with this message,
        // whatever it was waiting for.
        assertTrue("home feeds not shown within 10 s", condition.getAsBoolean());
    }
}
