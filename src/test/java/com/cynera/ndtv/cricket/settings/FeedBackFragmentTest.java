/*
 * Checks that the Settings "Feedback" tab sends the typed note as a mail intent through a chooser,
 * with the app version added to the body.
 */
package com.cynera.ndtv.cricket.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Drawer;
import testsupport.Served;

/** The feedback screen (drawer "Settings", tab "Feedback"). */
@RunWith(RobolectricTestRunner.class)
public class FeedBackFragmentTest {

    @Test
    public void sendsTheNoteByMailWithTheAppVersion() throws Exception {
        Served.start();
        FragmentActivity home = (FragmentActivity) StartApp.launch();
        Drawer.open(home, "Settings");
        StartApp.settle(home, Duration.ofSeconds(2));
        View feedback = null;
        // The loop keeps the view of the last FeedBackFragment among the pager's tabs. If there is
        // none, feedback stays null and the next call throws.
        for (Fragment tab : home.getSupportFragmentManager().findFragmentByTag("pager_fragment").getChildFragmentManager().getFragments()) {
            if (tab instanceof FeedBackFragment) {
                feedback = tab.getView();
            }
        }

        ((EditText) feedback.findViewById(R.id.feedback_txt)).setText("Great scores");
        feedback.findViewById(R.id.submit_feedback_btn).performClick();

        // The started intent is the chooser, and the mail intent itself is wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The body is passed as the failure message, so a mismatch prints the whole text.
        assertTrue(body, body.startsWith("Great scores") && body.contains("App version: 4.3.5"));
    }
}
