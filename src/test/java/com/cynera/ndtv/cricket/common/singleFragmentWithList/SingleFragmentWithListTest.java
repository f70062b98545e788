/*
 * Starts the app from its launcher activity against the local server, opens About from the drawer,
 * and checks the single-view list, whose first row is Privacy Policy and second Feedback. Tapping
 * Feedback must start a SENDTO mail intent with one address in EXTRA_EMAIL. Tapping Privacy Policy
 * must leave a NewsPagerFragment under the web-view tag once the main looper has settled.
 */
package com.cynera.ndtv.cricket.common.singleFragmentWithList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.news.ui.NewsPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Drawer;
import testsupport.Served;

/** The single link list (drawer "About"): a web page item and the feedback mail item. */
@RunWith(RobolectricTestRunner.class)
public class SingleFragmentWithListTest {

    @Test
    public void listsTheLinksAndOpensThePageOrTheFeedbackMail() throws Exception {
        Served.start();
        FragmentActivity home = (FragmentActivity) StartApp.launch();
        Drawer.open(home, "About");
        // The fragment's root view is the RecyclerView itself, and the rows read are its first two
        // laid-out children.
        RecyclerView list = (RecyclerView) home.getSupportFragmentManager().findFragmentByTag("SINGLE_VIEW_FRAG").getView();
        assertEquals("Privacy Policy", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Feedback", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(1).performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        list.getChildAt(0).performClick();
        // settle advances the main looper for up to a second, so the pending fragment change takes
        // effect before the lookup.
        StartApp.settle(home, Duration.ofSeconds(1));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("WEB_VIEW_FRAGMENT") instanceof NewsPagerFragment);
    }
}
