package com.cynera.ndtv.cricket.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.cynera.ndtv.cricket.common.ui.HomeActivity;
import com.cynera.ndtv.cricket.news.ui.adapter.NewsListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.CricketShell;

/** C9: the News drawer entry lists the served stories; a tap opens the story page. */
@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

    @Test
    public void newsEntryListsServedStoriesAndOpensTheTappedOne() {
        HomeActivity shell = CricketShell.start();
        View screen = shell.getWindow().getDecorView();
        CricketShell.openDrawerEntry(shell, "News");

        ListView stories = CricketShell.await(() -> CricketShell.find(screen, ListView.class,
                list -> list.getAdapter() instanceof NewsListAdapter && list.getChildCount() > 0));
        assertTrue(CricketShell.texts(stories).contains("Spinners in focus before the second Test"));

        stories.performItemClick(stories.getChildAt(1), 1, 1);
        WebView page = CricketShell.await(() -> CricketShell.find(screen, WebView.class,
                web -> shadowOf(web).getLastLoadedUrl() != null));
        assertEquals("http://localhost:8765/cricket/news/story_1002.html", shadowOf(page).getLastLoadedUrl());
    }
}
