/*
 * Pins a live match from the Matches list and follows the floating score card it opens. The test
 * allows overlays and opens Matches. It waits for the pin on the live list's first row, taps it,
 * and pulls the FloatingViewService start out of the started-service queue. The service is created
 * by hand, and its last added window view is read as the card. After checking the scores and the
 * foreground notification, the test leaves for News. Tapping the card should bring the shell back
 * to the Matches entry.
 */
package com.cynera.ndtv.cricket.floatingcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.matches.ui.adapter.MatchesListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import testsupport.Drawer;
import testsupport.Served;

/** The floating score card a pinned match opens over other apps. */
@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceTest {

    private static String text(View card, int id) {
        // Spaces are removed, so "AUS - 250/8" compares as "AUS-250/8" whatever spacing the layout
        // adds.
        return ((TextView) card.findViewById(id)).getText().toString().replace(" ", "");
    }

    /** The first list of matches in the view tree: the live section's, which the Matches entry shows first. */
    private static ListView matchesList(View view) {
        // The search is depth-first and returns the first ListView backed by a MatchesListAdapter.
        if (view instanceof ListView && ((ListView) view).getAdapter() instanceof MatchesListAdapter) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition stops the descent at views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = matchesList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The pin of the live list's first match, or null while the live list does not show it. */
    private static View livePin(View screen) {
        ListView live = matchesList(screen);
        // Row 0 is built fresh through getView instead of reading a child already on screen, so
        // this works even before the list has laid out its rows.
        View pin = live == null ? null : live.getAdapter().getView(0, null, live).findViewById(R.id.btn_home_screen);
        return pin != null && pin.getVisibility() == View.VISIBLE ? pin : null;
    }

    @Test
    public void aLiveMatchPinnedFromTheListFloatsItsScoreAndATapReturnsToTheMatches() throws Exception {
        Served.start();
        FragmentActivity home = (FragmentActivity) StartApp.launch();
        // Overlay permission is granted before the pin is tapped, so the service is allowed to add
        // its card window.
        ShadowSettings.setCanDrawOverlays(true);
        Drawer.open(home, "Matches");
        View screen = home.getWindow().getDecorView();
        // The live matches are downloaded: tap the pin once the live list shows it.
        Served.await(() -> livePin(screen) != null);
        livePin(screen).performClick();
        Intent pin;
        // Other services may have been started before the pin tap, so the queue is drained until
        // the floating service's start turns up.
        do {
            pin = shadowOf(home).getNextStartedService();
        } while (!FloatingViewService.class.getName().equals(pin.getComponent().getClassName()));
        // A service start is only recorded in the test environment, so the service is created and
        // given its start command here.
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class, pin).create().startCommand(0, 1).get();

        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // The card is taken as the most recently added window view.
        View card = windows.get(windows.size() - 1);
        // The poll waits for the second team's text, which is filled in once the match data has
        // been downloaded.
        Served.await(() -> text(card, R.id.tv_team_two_name).length() > 0);
        assertEquals("AUS-250/8", text(card, R.id.tv_team_one_name));
        assertEquals("IND-120/2", text(card, R.id.tv_team_two_name));
        assertEquals("CRR:5.85", text(card, R.id.tv_rr));
        assertEquals("Australia vs India", shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));

        // Switching to News first makes the card tap's return to Matches an observable change.
        Drawer.open(home, "News");
        card.performClick();
        StartApp.settle(home, Duration.ofSeconds(2));
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("pager_fragment");
        // The pager's navigation_position argument is looked up in DataManager, and it must name
        // the Matches entry.
        assertEquals("Matches", DataManager.INSTANCE.getNavigation(pager.getArguments().getInt("navigation_position")).title);
    }
}
