package com.cynera.ndtv.cricket.floatingcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.ui.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import testsupport.Served;

/** The floating score card a pinned match opens over other apps. */
@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceTest {

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString().replace(" ", "");
    }

    @Test
    public void aPinnedLiveMatchFloatsItsScoreAndATapOpensTheMatches() throws Exception {
        Served.start();
        FragmentActivity home = (FragmentActivity) StartApp.launch();
        ShadowSettings.setCanDrawOverlays(true);
        ((BaseActivity) home).checkPermissionAndOpenFloatingView("m1", 1, null);
        Intent pin;
        do {
            pin = shadowOf(home).getNextStartedService();
        } while (!FloatingViewService.class.getName().equals(pin.getComponent().getClassName()));
        FloatingViewService service = Robolectric.buildService(FloatingViewService.class, pin).create().startCommand(0, 1).get();

        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View card = windows.get(windows.size() - 1);
        Served.await(() -> text(card, R.id.tv_team_two_name).length() > 0);
        assertEquals("AUS-250/8", text(card, R.id.tv_team_one_name));
        assertEquals("IND-120/2", text(card, R.id.tv_team_two_name));
        assertEquals("CRR:5.85", text(card, R.id.tv_rr));
        assertEquals("Australia vs India", shadowOf(service).getLastForegroundNotification().extras.getString("android.title"));

        card.performClick();
        StartApp.settle(home, Duration.ofSeconds(2));
        Fragment pager = home.getSupportFragmentManager().findFragmentByTag("pager_fragment");
        assertEquals("Matches", DataManager.INSTANCE.getNavigation(pager.getArguments().getInt("navigation_position")).title);
    }
}
