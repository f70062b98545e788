/*
 * Drives the search entry activity with custom-scheme VIEW intents and follows the Intent it
 * starts into DeeplinkingActivity screens built from it. opened builds the entry, waits until it
 * has started something and takes that Intent. The test then builds each story screen, waits for
 * its served body text and taps a link inside it; tapLink places synthetic touch events on the
 * link, using showing to find the TextView that holds it.
 */
package com.velvino.core.deeplinking.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvino.core.NdtvApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.CoreScreens;
import testsupport.Served;

/**
 * An ndtv:// link from search opens the story it names (an opinion piece), downloaded from
 * the native story service; a story link in its text opens that story.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoogleSearchIndexingActivityTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    /** Opens the search link as the system does and returns the screen the entry starts. */
    private static Intent opened(String link) {
        GoogleSearchIndexingActivity entry = Robolectric.buildActivity(GoogleSearchIndexingActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // peek leaves the Intent queued, so polling does not consume it; getNextStartedActivity
        // then removes and returns it.
        Served.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void aSearchLinkOpensTheStory() {
        // A link to an id the service has no story for opens no story.
        Intent unknown = opened("ndtv://type=story/category=cricket/id=999");
        // An unknown id still starts some screen, since opened waits for one; only the title in
        // its extras and the built screen are checked.
        assertNotEquals("Series opener goes down to the last over", unknown.getStringExtra("deeplink_story_title"));
        // android.R.id.content is the root of whatever the activity set as its content.
        View none = Robolectric.buildActivity(DeeplinkingActivity.class, unknown).setup().get().findViewById(android.R.id.content);
        assertNull(CoreScreens.withText(none, "Series opener goes down to the last over"));

        Intent story = opened("ndtv://type=story/category=cricket/id=104");
        assertEquals(DeeplinkingActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("Why the last over belonged to the bowlers", story.getStringExtra("deeplink_story_title"));

        DeeplinkingActivity opinion = Robolectric.buildActivity(DeeplinkingActivity.class, story).setup().get();
        View page = opinion.findViewById(android.R.id.content);
        // The body arrives after setup, so it is polled; contains is used because the paragraph
        // holds more than this sentence.
        Served.await(() -> CoreScreens.texts(page).stream().anyMatch(t -> t.contains("Yorkers win close finishes.")));
        assertNotNull(CoreScreens.withText(page, "A Columnist"));

        tapLink(page, "the series opener");
        // Null here means the tap started nothing, which the message below reports.
        Intent linked = shadowOf(opinion).getNextStartedActivity();
        assertNotNull("the story link opened nothing", linked);
        DeeplinkingActivity screen = Robolectric.buildActivity(DeeplinkingActivity.class, linked).setup().get();
        View linkedPage = screen.findViewById(android.R.id.content);
        Served.await(() -> CoreScreens.texts(linkedPage).stream().anyMatch(t -> t.contains("A boundary off the fourth ball settled it.")));
        assertNotNull(CoreScreens.withText(linkedPage, "Series opener goes down to the last over"));
        assertNotNull(CoreScreens.withText(linkedPage, "Cricket | Story updated 17 December 2026"));
    }

    /** A finger down and up on the link's second letter, in the text that shows it. */
    private static void tapLink(View page, String linkText) {
        TextView text = showing(page, linkText);
        Spanned spanned = (Spanned) text.getText();
        // The first URLSpan in the text is taken, and an empty span array throws; adding 1 aims
        // inside the link, away from its boundary with the text before it. A link starting at
        // offset 12 is hit at 13.
        int at = spanned.getSpanStart(spanned.getSpans(0, spanned.length(), URLSpan.class)[0]) + 1;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(at);
        // Layout coordinates exclude the TextView's padding, so the total padding is added to
        // reach view coordinates.
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        // The middle of the line between its top and bottom, so the touch falls inside the line's
        // height.
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        // A down at time 0 and an up at time 10 on the same spot form a tap, not a drag.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView, in
     * child order, whose text contains part, or null.
     */
    private static TextView showing(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        // The instanceof test in the condition means a leaf view runs no iterations and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = showing(((ViewGroup) view).getChildAt(i), part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
