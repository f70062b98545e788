package com.velvino.core.ui.stikcyfragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.CricketShell;
import testsupport.Served;

/**
 * The cricket Home entry (the one whose served entry shows the mini score) shows the served
 * live match in the strip under the toolbar, drawn (not left see-through), from the start and again
 * after another entry.
 */
@RunWith(RobolectricTestRunner.class)
public class StickyContainerFragmentsTest {

    /** Icon, batting side, its score and overs, "vs", the other side: one row. */
    private static final List<String> MATCH = List.of("IND", "245/6", "45.2 ov", "vs", "AUS");

    @BeforeClass
    public static void serve() {
        // Up before the application starts: it downloads core's config (the strip's feed) in onCreate.
        Served.start();
    }

    @Test
    public void homeStripShowsTheServedLiveMatch() {
        HomeActivity shell = CricketShell.start();
        View strip = shell.findViewById(R.id.frame_layout);
        assertEquals(MATCH, CricketShell.await(() -> shown(strip)));

        CricketShell.openDrawerEntry(shell, "News");
        CricketShell.await(() -> strip.isShown() ? null : true);
        CricketShell.openDrawerEntry(shell, "Home");
        assertEquals(MATCH, CricketShell.await(() -> shown(strip)));
    }

    private static List<String> shown(View strip) {
        List<String> texts = CricketShell.texts(strip);
        return texts.contains("245/6") && drawn(strip.findViewById(R.id.tv_score), strip) ? texts : null;
    }

    /** Not see-through: the view and each one above it up to the strip (the pager's page among them). */
    private static boolean drawn(View view, View strip) {
        for (View v = view; v != strip; v = (View) v.getParent()) {
            if (v.getAlpha() <= 0) {
                return false;
            }
        }
        return true;
    }
}
