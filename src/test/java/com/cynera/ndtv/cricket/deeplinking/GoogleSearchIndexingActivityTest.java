/*
 * Checks how deep links reach content. Each test builds an explicit VIEW intent for the indexing
 * activity. An app-scheme link is launched through the normal start and ends on the news detail
 * fragment. Served web pages are opened in the indexing activity itself. A page with a full app
 * link hands off to DeepLinkingActivity with the link's type, id and category. A page without one,
 * or with an app link lacking an id, starts nothing further and is shown in a news pager.
 */
package com.cynera.ndtv.cricket.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.news.ui.NewsPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Served;

/** Deep links: the app's own scheme, and web pages that carry an app link or don't. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSearchIndexingActivityTest {

    private static Intent link(String uri) {
        Context context = ApplicationProvider.getApplicationContext();
        // setClass targets the indexing activity explicitly, so intent resolution plays no part in
        // which activity receives the link.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(context, GoogleSearchIndexingActivity.class);
    }

    @Test
    public void anAppLinkOpensTheStoryThroughTheStart() throws Exception {
        Served.start();
        // The path segments give type, id and category, and the result is the same story fragment
        // a news push message opens.
        Activity shown = StartApp.launch(link("ndtvcricket://open/type=news/id=1001/category=cricket"));
        StartApp.settle(shown, Duration.ofSeconds(2));
        assertNotNull(((FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("push_notification_news_detail"));
    }

    @Test
    public void aWebPageLeadsToItsAppLink() throws Exception {
        Served.start();
        Activity page = Robolectric.buildActivity(GoogleSearchIndexingActivity.class,
                link("http://localhost:8765/cricket/deeplink/story.html")).setup().get();
        // settle returns the next activity the page started. Here that is the hand-off built from
        // the page's app link.
        Intent next = StartApp.settle(page, Duration.ofSeconds(5));
        assertEquals(DeepLinkingActivity.class.getName(), next.getComponent().getClassName());
        // The three extras carry the app link's type, id and category: news, 1001 and cricket.
        assertEquals("news", next.getStringExtra("search_type"));
        assertEquals("1001", next.getStringExtra("search_id"));
        assertEquals("cricket", next.getStringExtra("news_category"));
    }

    @Test
    public void aWebPageWithoutAppLinkIsShownAsNews() throws Exception {
        Served.start();
        FragmentActivity page = Robolectric.buildActivity(GoogleSearchIndexingActivity.class,
                link("http://localhost:8765/cricket/web/privacy.html")).setup().get();
        StartApp.settle(page, Duration.ofSeconds(5));
        // The privacy page has no app link, so the indexing activity shows it itself in a news
        // pager.
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewsPagerFragment);
    }

    @Test
    public void aWebPageWhoseAppLinkHasNoIdIsShownAsNews() throws Exception {
        Served.start();
        FragmentActivity page = Robolectric.buildActivity(GoogleSearchIndexingActivity.class,
                link("http://localhost:8765/cricket/deeplink/no_id.html")).setup().get();
        // A null result means no further activity was started, and the page falls back to the news
        // pager.
        assertNull(StartApp.settle(page, Duration.ofSeconds(5)));
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewsPagerFragment);
    }
}
