/*
 * Robolectric tests, with native graphics, that host SearchFragment.newInstance(query, false) in a
 * BaseActivity through CoreScreens.host and wait for served result titles to show. The first test
 * checks the trimmed title, the tabs and the results. It then checks that tapping a result starts
 * Detailactiivity. The second selects the photos tab and waits for an album and the results
 * header.
 */
package com.velvino.core.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.search.adapter.SearchSectionPagerAdapter;
import com.velvino.core.ui.BaseActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testsupport.CoreScreens;
import testsupport.Served;

/** A search lists the served results under its tabs, and a result opens the story. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchFragmentTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Before
    public void config() {
        CoreScreens.servedConfig();
    }

    private static BaseActivity search(String query) {
        return CoreScreens.host(SearchFragment.newInstance(query, false));
    }

    /** Waits for the text on the host's screen, laying the window out again while it waits. */
    private static View shown(BaseActivity host, String text) {
        View screen = host.findViewById(android.R.id.content);
        Served.await(() -> {
            // A layout pass that ends with rows still pending leaves the window waiting for a new
            // layout request, as a device's next input or inset change makes one.
            host.getWindow().getDecorView().requestLayout();
            // Each poll advances the main looper by 100 ms so posted layout passes and network
            // callbacks run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return CoreScreens.withText(screen, text) != null;
        });
        // The lambda only reports whether the text was found, so the view is looked up again to
        // return it.
        return CoreScreens.withText(screen, text);
    }

    private static void tap(View view) {
        // Climbs from the text view to the nearest ancestor with a click listener, which is the
        // result row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void aQueryListsTheServedResultsAndAResultOpensTheStory() {
        // The query is padded with spaces, and the title assertion below expects it trimmed to
        // "Kohli".
        BaseActivity host = search("  Kohli ");
        View result = shown(host, "Kohli to lead in the final Test");
        assertEquals("Kohli", host.getTitle().toString());
        assertTrue(CoreScreens.texts(host.findViewById(android.R.id.content))
                .containsAll(List.of("News", "Photos", "Videos", "Kohli hits his fiftieth hundred")));

        tap(result);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Detailactiivity.class.getName(), opened.getComponent().getClassName());
        // The tapped story is expected at index 1 of the list handed to the detail page; -1 marks
        // a missing extra.
        assertEquals(1, opened.getIntExtra("starting position", -1));
    }

    @Test
    public void thePhotosTabListsTheServedAlbums() {
        BaseActivity host = search("Kohli");
        shown(host, "Kohli to lead in the final Test");
        ((TabLayout) host.findViewById(R.id.sliding_tab)).getTabAt(SearchSectionPagerAdapter.TAB_PHOTOS).select();
        assertNotNull(shown(host, "Fans at the stadium"));
        assertNotNull(shown(host, "Results for Kohli"));
    }
}
