/*
 * Exercises the home-screen widget under a shadowed AppWidgetManager. Each flow creates a widget
 * and sends CricketAppWidget an update broadcast for that one id. It then takes the alarm the
 * provider schedules and starts HomeWidgetUpdateService with the alarm's saved intent; the service
 * fills the widget view, which the tests poll. WidgetHost passes provider-wide and partial updates
 * on to the placed widget's view, so the service's changes become visible. Buttons are pressed on
 * that view after a pause of just over two seconds. The final tap's started activity is replayed
 * through StartApp.
 */
package com.cynera.ndtv.cricket.homeWidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.StartApp;
import com.cynera.ndtv.cricket.common.ui.Home;
import com.cynera.ndtv.cricket.common.ui.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import testsupport.Served;

/** The home-screen widget: placed by the launcher, filled by its update service, turned by its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CricketAppWidgetTest.WidgetHost.class)
public class CricketAppWidgetTest {

    /** The launcher's widget host: an update for the provider reaches each of its placed widgets. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards a provider-level update to the per-id overload for each widget id
            // registered for that provider.
            updateAppWidget(getAppWidgetIds(provider), views);
        }

        /** A partial update changes only what its views set, on each placed widget. */
        @Implementation
        protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
            // Each placed widget's existing view has the update's actions reapplied to it, so
            // views the update does not set keep their content; an empty id array changes nothing.
            for (int appWidgetId : appWidgetIds) {
                View widget = getViewFor(appWidgetId);
                views.reapply(widget.getContext(), widget);
            }
        }
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    /**
     * At most 100 looper steps of 100 ms; unlike an assertion, a timeout just returns and leaves
     * the failure to the checks that follow.
     */
    private static void await(BooleanSupplier condition) {
        for (int waited = 0; waited < 10_000 && !condition.getAsBoolean(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A tap on a widget control, at a person's pace (the service drops a second tap within two seconds). */
    private static void tap(View widget, int id) throws InterruptedException {
        // 2.1 s of real time clears the service's two-second window, so this tap is not dropped as
        // a repeat.
        Thread.sleep(2100);
        widget.findViewById(id).performClick();
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlacedWidgetShowsTheLiveMatchAndItsButtonsTurnTheLists() throws Exception {
        Served.start();
        Context app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Inflates cricket_app_widget for the provider and returns the new widget's id.
        int id = widgets.createWidget(CricketAppWidget.class, R.layout.cricket_app_widget);
        // The widget host updates this provider alone (Robolectric would also hand an explicit
        // broadcast to every other provider listening for updates).
        new CricketAppWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, CricketAppWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        // Runs the work posted by onReceive, after which the provider's alarm is scheduled.
        shadowOf(Looper.getMainLooper()).idle();
        // The scheduled alarm's PendingIntent is what starts the update service; if none was
        // scheduled this fails on null.
        PendingIntent update = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
        // Builds the service from the alarm's intent and delivers one start command with flags 0
        // and start id 1.
        Robolectric.buildService(HomeWidgetUpdateService.class, shadowOf(update).getSavedIntent()).create().startCommand(0, 1);

        View widget = widgets.getViewFor(id);
        await(() -> text(widget, R.id.tv_match_name).length() > 0);
        assertEquals("1st Test : India Vs Australia, Melbourne Cricket Ground, 04 - 08 JAN 2024", text(widget, R.id.tv_match_name));
        assertEquals("310 (98.2 Ov)", text(widget, R.id.tv_player1_score));
        assertEquals("India lead by 52 runs", text(widget, R.id.tv_match_desc));
        // The live list shows first and has no next button.
        assertEquals(View.INVISIBLE, widget.findViewById(R.id.tv_next).getVisibility());

        tap(widget, R.id.tv_recent_match_switch);
        await(() -> text(widget, R.id.tv_match_name).startsWith("2nd ODI"));
        // The recent switch turns the widget to the recent matches, and a next button appears.
        assertEquals("India beat Australia by 5 wickets", text(widget, R.id.tv_match_desc));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.tv_next).getVisibility());

        tap(widget, R.id.tv_next);
        await(() -> text(widget, R.id.tv_match_desc).startsWith("Australia beat"));
        assertEquals("2nd ODI : Australia Vs England, Melbourne Cricket Ground, 28 DEC 2023", text(widget, R.id.tv_match_name));
        // Next moves to another recent match and makes the previous button visible.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.tv_prev).getVisibility());

        tap(widget, R.id.LineaRLayout1);
        Intent open = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(Home.class.getName(), open.getComponent().getClassName());
        // Tapping the widget body opens Home with the shown match's game id, g4.
        assertEquals("g4", open.getStringExtra("game_id"));
        // Replaying that intent through StartApp must end in the shell.
        assertTrue(StartApp.launch(open) instanceof HomeActivity);
    }

    @Test
    public void theShownMatchOutlastsTheButtonAndProgressUpdates() {
        Served.start();
        Context app = ApplicationProvider.getApplicationContext();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // As on a launcher, a full update replaces the whole widget with the views it is sent.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        int id = widgets.createWidget(CricketAppWidget.class, R.layout.cricket_app_widget);
        new CricketAppWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(app, CricketAppWidget.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        shadowOf(Looper.getMainLooper()).idle();
        PendingIntent update = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
        Robolectric.buildService(HomeWidgetUpdateService.class, shadowOf(update).getSavedIntent()).create().startCommand(0, 1);

        // Fills only once the full updates, which recreate the view, have left the live match name
        // in place with next hidden; partial updates alone would not wipe it.
        await(() -> widgets.getViewFor(id).findViewById(R.id.tv_next).getVisibility() == View.INVISIBLE
                && text(widgets.getViewFor(id), R.id.tv_match_name).length() > 0);
        View widget = widgets.getViewFor(id);
        assertTrue(text(widget, R.id.tv_match_name).startsWith("1st "));
        assertTrue(text(widget, R.id.tv_player1_score).length() > 0);
        // The progress view is gone once the match is shown.
        assertEquals(View.GONE, widget.findViewById(R.id.progress_view).getVisibility());
    }

    @Test
    public void theUpdateServiceRunsInTheForegroundOnAChannelWithAnIcon() {
        // Only create() runs, so the foreground notification checked here is one the service posts
        // while being created.
        HomeWidgetUpdateService service = Robolectric.buildService(HomeWidgetUpdateService.class).create().get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertTrue(service.getSystemService(NotificationManager.class).getNotificationChannels().stream()
                .anyMatch(channel -> channel.getId().equals(foreground.getChannelId())));
        assertNotNull(foreground.getSmallIcon());
    }
}
