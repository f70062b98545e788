/*
 * Starts the app shell through CricketShell, opens the News drawer entry and waits until a list
 * backed by NewsListAdapter has rows. One test taps a story and checks the URL its web view loads.
 * Another runs under a French default locale to check that dates still show. The last replays a
 * back-key press on a story with history and checks that it goes back once.
 */
package com.cynera.ndtv.cricket.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.news.ui.adapter.NewsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import testsupport.CricketShell;

/** The News drawer entry lists the served stories; a tap opens the story page. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Test
    public void newsEntryListsServedStoriesAndOpensTheTappedOne() {
        HomeActivity shell = CricketShell.start();
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "News");

        // Rows appear only after the served feed arrives, so the list is found by polling for its
        // adapter type and children.
        ListView stories = CricketShell.await(() -> CricketShell.find(screen, ListView.class,
                list -> list.getAdapter() instanceof NewsListAdapter && list.getChildCount() > 0));
        assertTrue(CricketShell.texts(stories).contains("Spinners in focus before the second Test"));

        // Position 1 is the second row; the test expects it to open story_1002.
        stories.performItemClick(stories.getChildAt(1), 1, 1);
        WebView page = CricketShell.await(() -> CricketShell.find(screen, WebView.class,
                web -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals("http://localhost:8765/cricket/news/story_1002.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void storiesShowTheirDateOnAPhoneSetToFrench() {
        Locale before = Locale.getDefault();
        // The default locale is process-wide, so it is restored in finally for later tests even if
        // the assertion fails.
        Locale.setDefault(Locale.FRENCH);
        try {
            HomeActivity shell = CricketShell.start();
            View screen = shell.getWindow().getDecorView();
            CricketShell.openDrawerEntry(shell, "News");

            ListView stories = CricketShell.await(() -> CricketShell.find(screen, ListView.class,
                    list -> list.getAdapter() instanceof NewsListAdapter && list.getChildCount() > 0));
            // Each story's publication time shows; the feed writes it in English ("March 04, 2019 10:30 AM").
            assertTrue(CricketShell.texts(stories).toString(), CricketShell.texts(stories).toString().contains("2019"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void oneBackPressInAStoryGoesBackOnePage() {
        HomeActivity shell = CricketShell.start();
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "News");
        ListView stories = CricketShell.await(() -> CricketShell.find(screen, ListView.class,
                list -> list.getAdapter() instanceof NewsListAdapter && list.getChildCount() > 0));
        stories.performItemClick(stories.getChildAt(1), 1, 1);
        WebView page = CricketShell.await(() -> CricketShell.find(screen, WebView.class,
                web -> shadowOf(web).getLastLoadedUrl() != null));

        // The story and two links followed inside it, then one press of back: key down and key up.
        shadowOf(page).pushEntryToHistory("http://localhost:8765/cricket/news/story_1002.html");
        shadowOf(page).pushEntryToHistory("http://localhost:8765/cricket/news/story_1003.html");
        shadowOf(page).pushEntryToHistory("http://localhost:8765/cricket/news/story_1001.html");
        // The stand-in WebView hands key events to no listener, so they go to the story's, as Android does.
        View.OnKeyListener story = null;
        // The story fragment is searched among the child fragments of each top fragment and
        // matched by holding this same web view instance. If none matches, story stays null and
        // the calls below fail.
        for (Fragment detail : shell.getSupportFragmentManager().getFragments()) {
            for (Fragment shown : detail.getChildFragmentManager().getFragments()) {
                if (shown instanceof NewsPagerFragment && shown.getView() != null && shown.getView().findViewById(R.id.webview) == page) {
                    // NewsPagerFragment is assigned as a View.OnKeyListener, so its own onKey
                    // handles the events.
                    story = (NewsPagerFragment) shown;
                }
            }
        }
        // Both halves of one press are sent and exactly one goBack is expected, so the handler
        // must act on only one of them.
        story.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        story.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }
}
