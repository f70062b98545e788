/*
 * Keeps all of its state in static fields, so the whole app shares one accelerometer registration
 * and one listener. startListening first tears down any earlier registration and then registers
 * the single SENSOR_LISTENER. Each sensor event passes the raw axes on and may also raise onShake.
 * stopListening clears everything and can be called when nothing is registered.
 */
package com.cynera.ndtv.cricket.common.utilities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer for one listener at a time and reports a shake when the
 * acceleration beyond gravity passes a threshold, at most once a second.
 */
public final class AccelerometerManager {

    /** Acceleration beyond gravity, in m/s², that counts as a shake. */
    private static final float SHAKE_THRESHOLD = 12f;
    private static final long SHAKE_INTERVAL_MS = 1000;

    private static SensorManager sSensorManager;
    private static AccelerometerListener sListener;
    private static boolean sListening;
    /**
     * Event time of the last reported shake, in ms. It starts at 0, so the first strong reading
     * counts once the event clock is past one second.
     */
    private static long sLastShake;

    private AccelerometerManager() {
    }

    public interface AccelerometerListener {
        void onAccelerationChanged(float x, float y, float z);

        void onShake(float force);
    }

    private static final SensorEventListener SENSOR_LISTENER = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // Read once into a local, so both callbacks below reach the same listener even if it
            // is replaced or cleared meanwhile.
            AccelerometerListener listener = sListener;
            if (listener == null) {
                return;
            }
            listener.onAccelerationChanged(x, y, z);
            // Magnitude minus gravity: a phone at rest reads about 9.81, which gives a force of
            // about 0. Example: (18, 15, 0) gives √549 ≈ 23.4, a force of about 13.6, which is
            // above 12; (15, 15, 0) gives about 21.2 and a force of 11.4, so no shake.
            float force = (float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
            // Event timestamps are in nanoseconds; dividing by 1,000,000 gives milliseconds to
            // compare with SHAKE_INTERVAL_MS.
            long now = event.timestamp / 1_000_000L;
            // Example: of shakes at 5000 ms and 5800 ms, only the first is reported; a later one
            // at 6100 ms is reported, since 1100 > 1000.
            if (force > SHAKE_THRESHOLD && now - sLastShake > SHAKE_INTERVAL_MS) {
                sLastShake = now;
                listener.onShake(force);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public static boolean isListening() {
        return sListening;
    }

    public static boolean isSupported(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return manager != null && !manager.getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty();
    }

    /** The listener must be a Context (the activity); it replaces any earlier listener. */
    public static void startListening(AccelerometerListener listener) {
        stopListening();
        // Throws ClassCastException if the listener is not a Context.
        SensorManager manager = (SensorManager) ((Context) listener).getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        sSensorManager = manager;
        sListener = listener;
        // sListening takes the result of registerListener, so it can be false while the listener
        // and manager are still stored.
        sListening = manager.registerListener(SENSOR_LISTENER, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public static void stopListening() {
        if (sSensorManager != null) {
            sSensorManager.unregisterListener(SENSOR_LISTENER);
        }
        sSensorManager = null;
        sListener = null;
        sListening = false;
    }
}
