/*
 * Checks the Points Table drawer entry, which shows a single web page, and the in-page link that
 * opens the cube. After the shell starts, the test opens the entry and digs the web fragment out
 * of the pager fragment's children. It reads the URL the web view loaded, then hands the web view
 * client an app-scheme link directly. Last, it checks that the cube container became visible with
 * its pages.
 */
package com.cynera.ndtv.cricket.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.cube.AutoScrollViewpager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Drawer;
import testsupport.Served;

/** The generic web section (drawer "Points Table") and the cube its page can launch. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebFragmentTest {

    @Test
    public void showsTheSectionPageAndItsCubeLinkOpensTheCube() throws Exception {
        // The asserted page URL points at localhost:8765, which the test expects to be serving
        // content.
        Served.start();
        FragmentActivity home = (FragmentActivity) StartApp.launch();
        Drawer.open(home, "Points Table");
        // The Points Table section holds exactly one page, so the pager fragment's first child is
        // the web fragment.
        Fragment web = home.getSupportFragmentManager().findFragmentByTag("pager_fragment").getChildFragmentManager().getFragments().get(0);
        WebView page = web.getView().findViewById(R.id.taboola_web_view);
        assertEquals("http://localhost:8765/cricket/web/points_table.html", shadowOf(page).getLastLoadedUrl());

        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "ndtv://launchcube"));
        // The cube is shown after the link is handled, so the activity is given two seconds to
        // settle before its views are checked.
        StartApp.settle(home, Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, home.findViewById(R.id.cube_container).getVisibility());
        AutoScrollViewpager cube = home.findViewById(R.id.id_container);
        assertEquals(2, cube.getAdapter().getCount());
    }
}
