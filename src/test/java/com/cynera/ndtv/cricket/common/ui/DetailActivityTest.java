/*
 * Tests the news detail screen, which is started straight from an intent carrying two stories
 * rather than through the launcher. Before each test, the served configuration is read from the
 * stub file into DataManager. Each test builds the activity and idles the main looper so the pager
 * fragment is attached. The tests check the starting page, share, and the bottom-nav result
 * returned to the shell.
 */
package com.cynera.ndtv.cricket.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.dto.Configuration;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.home.ui.HomeNewsDetailFragment;
import com.cynera.ndtv.cricket.news.dto.NewsResultDTO;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The home detail screens: the news screen pages through the stories it is given from the tapped
 * one, and a bottom-nav tab chosen there goes back to the shell as a result naming the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * The activity is built directly and not from the launcher, so the configuration the launcher
     * would download is loaded from the stub file instead.
     */
    @Before
    public void keepServedConfig() throws IOException {
        try (FileReader config = new FileReader("stubs/content/cricket/config.json")) {
            DataManager.INSTANCE.keepConfig(new Gson().fromJson(config, Configuration.class));
        }
    }

    @Test
    public void newsScreenOpensOnTheTappedStory() {
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, newsIntent()).setup().get();
        // Idling runs the fragment work posted during setup, so the "news_detail_fragment" pager
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        HomeNewsDetailFragment pager = (HomeNewsDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("news_detail_fragment");
        ViewPager stories = pager.getView().findViewById(R.id.view_pager);
        // Two stories are passed with list_item_position 1. So the pager has 2 pages and opens on
        // index 1, story 1002.
        assertEquals(2, stories.getAdapter().getCount());
        assertEquals(1, stories.getCurrentItem());
    }

    @Test
    public void shareSendsTheStoryOnScreen() {
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, newsIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewsDetailFragment pager = (HomeNewsDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("news_detail_fragment");
        ViewPager stories = pager.getView().findViewById(R.id.view_pager);

        // Moving to page 0 without animation and idling makes story 1001 the one on screen. Its
        // title can then be told apart from the tapped story 1002.
        stories.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(detail).clickMenuItem(R.id.action_share);

        // Share starts a chooser whose EXTRA_INTENT holds the send intent, and the send intent
        // carries the subject.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Story 1001", String.valueOf(share.getCharSequenceExtra(Intent.EXTRA_SUBJECT)));
    }

    @Test
    public void bottomNavTabGoesBackToTheShellWithItsPosition() {
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, newsIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Bottom-nav item 1 is selected on the detail screen itself.
        detail.viewBottomNav.setSelectedItemId(detail.viewBottomNav.getMenu().getItem(1).getItemId());

        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("last_seleted_bottom_nav_pos", -1));
        // The activity finishes after setting the result, so the shell gets the tab position back.
        assertTrue(detail.isFinishing());
    }

    /**
     * Builds the detail intent with two stories, 1001 and 1002, each titled "Story <id>" and
     * pointing at its served HTML page. Position 1 makes story 1002 the tapped one.
     */
    private static Intent newsIntent() {
        ArrayList<NewsResultDTO> stories = new ArrayList<>();
        for (String id : new String[]{"1001", "1002"}) {
            NewsResultDTO story = new NewsResultDTO();
            story.id = id;
            story.title = "Story " + id;
            story.device = "http://localhost:8765/cricket/news/story_" + id + ".html";
            stories.add(story);
        }
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), NewsDetailActivity.class);
        intent.putParcelableArrayListExtra("intent_data_news", stories);
        intent.putExtra("list_item_position", 1);
        intent.putExtra("navigation_position", 0);
        intent.putExtra("title", "News");
        return intent;
    }
}
