package com.velvino.core.floatingcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.ui.matchdetails.FootballMatchDetailActivityTest;
import com.velvino.core.ui.BaseActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import testsupport.Served;

/**
 * K22 pin (F5): pinning a live football match starts the floating card service with the match and
 * its feeds; the card over other apps shows the score and the clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NdtvApplication.class)
public class FloatingViewServiceTest {

    @BeforeClass
    public static void serve() {
        Served.start();
    }

    @Test
    public void pinnedMatchShowsAsAFloatingCard() throws IOException {
        Served.await(() -> ConfigManager.getInstance().getConfiguration() != null);
        ShadowSettings.setCanDrawOverlays(true);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();

        screen.checkPermissionAndOpenFloatingView(FootballMatchDetailActivityTest.servedLiveMatch());

        Intent pin = shadowOf(screen).getNextStartedService();
        assertEquals(FloatingViewService.class.getName(), pin.getComponent().getClassName());
        assertEquals("fb-2", pin.getBundleExtra("match_data").getString("GAME_ID"));
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class, pin).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl window = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        View card = null;
        for (View view : window.getViews()) {
            if (view.findViewById(R.id.id_tv_time) != null) {
                card = view;
            }
        }
        assertEquals("LIV", text(card, R.id.tv_team_one_name));
        assertEquals("EVE", text(card, R.id.tv_team_two_name));
        assertEquals("1", text(card, R.id.id_tv_team_one_score));
        assertEquals("67'", text(card, R.id.id_tv_time));
        assertEquals(View.VISIBLE, card.findViewById(R.id.id_match_live).getVisibility());
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
