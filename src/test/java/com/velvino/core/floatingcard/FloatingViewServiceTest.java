/*
 * Checks the floating match card in three ways. The first test pins a match from the fixtures
 * listing and checks that the started service carries the match. The second pins a live match from
 * Home's Football tab and follows its polled day to the result. The third starts the service by
 * hand with only partial match data. In each case the service is built and started by Robolectric,
 * and the card is then found among the views added to the window manager. The overlay permission
 * is granted before the card is shown.
 */
package com.velvino.core.floatingcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.google.gson.Gson;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.ui.home.FootballHomeFragmentTest;
import com.velvino.core.football.ui.home.pojo.HomePojo;
import com.velvino.core.football.ui.home.pojo.Result;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.schedule.FootballScheduleActivity;
import com.velvino.core.ui.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import testsupport.CoreScreens;
import testsupport.CoreSections;
import testsupport.CricketShell;
import testsupport.Served;
import testsupport.Shown;

/**
 * "Pin" on a listed football match starts the floating card service with the match
 * and its feeds; the card over other apps shows both sides and when the match starts. A live match
 * pinned on the football tab follows its day's listing to the result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatingViewServiceTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void pinnedMatchShowsAsAFloatingCard() {
        // The schedule screen reads the loaded configuration, so the test waits for it first.
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        ShadowSettings.setCanDrawOverlays(true);
        // These extras are the ones the Home Football tab sends when an upcoming match is tapped:
        // league 9, navigation position 0, section position 2.
        Intent fixtures = new Intent(ApplicationProvider.getApplicationContext(), FootballScheduleActivity.class)
                .putExtra("type", "upcoming_match").putExtra("@league", "9")
                .putExtra("navigation_position", 0).putExtra("section_position", 2);
        FootballScheduleActivity screen = Robolectric.buildActivity(FootballScheduleActivity.class, fixtures).setup().visible().get();
        View content = screen.findViewById(R.id.container);
        Shown.await(content, "Fulham");

        // The "Pin" label is looked up by its text, and the click goes to its parent, the view
        // that takes the tap.
        TextView pin = CricketShell.find(content, TextView.class, text -> "Pin".contentEquals(text.getText()));
        ((View) pin.getParent()).performClick();

        // Pinning starts the service rather than showing the card directly, so the test reads the
        // started service intent from the activity.
        Intent pinned = shadowOf(screen).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), pinned.getComponent().getClassName());
        // The match_data bundle carries the pinned game's id under GAME_ID.
        assertEquals("fb-3", pinned.getBundleExtra("match_data").getString("GAME_ID"));
        // create() and then startCommand(flags 0, start id 1) run the service's lifecycle as a
        // real start would.
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class, pinned).create().startCommand(0, 1).get();
        View card = card(service);
        assertEquals("EVE", text(card, R.id.tv_team_one_name));
        assertEquals("FUL", text(card, R.id.tv_team_two_name));
        // An upcoming match shows a "Start at" label with its time container visible, instead of a
        // score.
        assertEquals("Start at", text(card, R.id.id_tv_starts_at));
        assertEquals(View.VISIBLE, card.findViewById(R.id.id_start_time_container).getVisibility());
    }

    @Test
    public void pinnedLiveMatchFromTheFootballTabFollowsItsDayToTheResult() {
        ShadowSettings.setCanDrawOverlays(true);
        BaseActivity host = (BaseActivity) CoreSections.open("Home", "Football").requireActivity();
        View screen = host.findViewById(android.R.id.content);
        Shown.await(screen, "Liverpool");
        // The row helper from the Home Football test climbs from the "Liverpool" text to its list
        // row, so "Pin" is looked for only within that live match.
        View liveRow = FootballHomeFragmentTest.row(CoreScreens.withText(screen, "Liverpool"));
        ((View) CoreScreens.withText(liveRow, "Pin").getParent()).performClick();

        Intent pinned = shadowOf(host).getNextStartedService();
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class, pinned).create().startCommand(0, 1).get();
        View card = card(service);
        // The pinned match's day in the league's listing is polled; there it has ended 2-1.
        Served.await(() -> "FT".equals(text(card, R.id.id_tv_time)));
        assertEquals("2", text(card, R.id.id_tv_team_one_score));
        assertEquals("1", text(card, R.id.id_tv_team_two_score));
    }

    @Test
    public void aPinWithoutScheduleFeedOrMatchDataShowsACardThatTakesTaps() throws IOException {
        ShadowSettings.setCanDrawOverlays(true);
        Bundle data = new Bundle();
        data.putString("GAME_ID", "fb-3");
        // The fb-3 match is read from the same stub file that the home listing serves, so the card
        // gets exactly the listed match.
        try (Reader home = new FileReader("stubs/content/core/football/home.json")) {
            for (Result row : new Gson().fromJson(home, HomePojo.class).getResults()) {
                for (Sublist match : row.getSublist()) {
                    if ("fb-3".equals(match.getGameId())) {
                        // This bundle has a GAME_ID and a MATCH_SUB_LIST, but no schedule feed.
                        data.putParcelable("MATCH_SUB_LIST", match);
                    }
                }
            }
        }
        Intent pin = new Intent(ApplicationProvider.getApplicationContext(), FloatingViewService.class).putExtra("match_data", data);
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class, pin).create().startCommand(0, 1).get();
        assertEquals("EVE", text(card(service), R.id.tv_team_one_name));

        Bundle bare = new Bundle();
        // This bundle carries only a game id, with neither a match list nor a feed.
        bare.putString("GAME_ID", "fb-4");
        FloatingViewService tapped = Robolectric.buildService(FloatingViewService.class,
                new Intent(pin).putExtra("match_data", bare)).create().startCommand(0, 1).get();
        // The second service is given the first service's card to handle a tap, and is then told
        // the floating view is finished. The test passes if neither call throws.
        tapped.onClick(card(service));
        tapped.onFinishFloatingView();
    }

    private static View card(FloatingViewService service) {
        // The window manager's shadow keeps every view added to it; the card is the one that
        // contains the time field.
        ShadowWindowManagerImpl window = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        for (View view : window.getViews()) {
            if (view.findViewById(R.id.id_tv_time) != null) {
                return view;
            }
        }
        // If no card was added this returns null, and text() would then fail on it.
        return null;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
