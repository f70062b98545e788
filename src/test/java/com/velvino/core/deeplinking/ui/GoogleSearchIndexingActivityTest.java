package com.velvino.core.deeplinking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.velvino.core.NdtvApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.CoreScreens;
import testsupport.Served;

/** K5: an ndtv:// link from search opens the story it names, downloaded from the native story service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class GoogleSearchIndexingActivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** Opens the search link as the system does and returns the screen the entry starts. */
    private static Intent opened(String link) {
        GoogleSearchIndexingActivity entry = Robolectric.buildActivity(GoogleSearchIndexingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Served.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void aSearchLinkOpensTheStory() {
        // A link to an id the service has no story for opens no story.
        Intent unknown = opened("ndtv://type=story/category=cricket/id=999");
        assertNotEquals("Series opener goes down to the last over", unknown.getStringExtra("deeplink_story_title"));
        View none = Robolectric.buildActivity(DeeplinkingActivity.class, unknown).setup().get().findViewById(android.R.id.content);
        assertNull(CoreScreens.withText(none, "Series opener goes down to the last over"));

        Intent story = opened("ndtv://type=story/category=cricket/id=101");
        assertEquals(DeeplinkingActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("Series opener goes down to the last over", story.getStringExtra("deeplink_story_title"));

        DeeplinkingActivity screen = Robolectric.buildActivity(DeeplinkingActivity.class, story).setup().get();
        View page = screen.findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.texts(page).stream().anyMatch(t -> t.contains("A boundary off the fourth ball settled it.")));
        assertNotNull(CoreScreens.withText(page, "Series opener goes down to the last over"));
    }
}
