/*
 * Drives desktop mode, the full-screen card of a live match, through two entry points. The first
 * test launches the shell with an accelerometer registered. It then pushes one strong sideways
 * reading to every sensor listener and polls the fragment tagged "loading" until its text matches
 * the live score card. The second test adds the same fragment by hand, with arguments naming a
 * match that has not started batting, and waits for the toss line.
 */
package com.cynera.ndtv.cricket.common.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.cynera.ndtv.cricket.matches.ui.MatchesJourney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;

/** Shaking the phone on the shell opens desktop mode, the full-screen card of a live match. */
@RunWith(RobolectricTestRunner.class)
public class DesktopModeJobTest {

    @Test
    public void aShakeShowsTheLiveMatchFullScreen() throws Exception {
        // The accelerometer is added in the launch hook rather than after launch, so it is already
        // present when the shell starts up.
        HomeActivity home = MatchesJourney.launch(activity -> shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)));

        SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
        // The reading is 20 m/s² on x, 0 on y, and gravity (about 9.81) on z, so the sideways pull
        // is about twice gravity. The timestamp is 5 s, which is 5,000,000,000 ns.
        SensorEvent shake = SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                new float[]{20f, 0f, SensorManager.GRAVITY_EARTH}).setTimestamp(Duration.ofSeconds(5).toNanos()).build();
        shadowOf(sensors).sendSensorEventToListeners(shake);

        // The poll yields an empty string until the fragment and its view exist, then all the
        // card's texts joined by newlines.
        MatchesJourney.await(() -> {
            DesktopModeFragment desktop = (DesktopModeFragment) home.getSupportFragmentManager().findFragmentByTag("loading");
            return desktop == null || desktop.getView() == null ? "" : MatchesJourney.texts(desktop.getView());
        }, "IND\n120/2\nOVR 20.3\n5.85 CRR\n4.44 RRR");
    }

    @Test
    public void aLiveMatchNotYetBattingShowsItsCard() throws Exception {
        HomeActivity home = MatchesJourney.launch();
        // The fragment is built directly with the same argument keys, url and match_id, so the
        // test can pick the served match file.
        DesktopModeFragment desktop = new DesktopModeFragment();
        Bundle args = new Bundle();
        args.putString("url", "http://localhost:8765/cricket/matches/live_toss.json");
        args.putString("match_id", "m3");
        desktop.setArguments(args);
        // commitNow attaches the fragment synchronously under the "loading" tag, so the poll below
        // has a view to read once the download completes.
        home.getSupportFragmentManager().beginTransaction().add(desktop, "loading").commitNow();

        MatchesJourney.await(() -> desktop.getView() == null ? "" : MatchesJourney.texts(desktop.getView()), "India opt to bat");
    }
}
