/*
 * Builds the Cast framework's options for this app. The receiver ID comes from a string resource,
 * and a media notification offers toggle-playback and stop-casting actions. Launch options use the
 * device's default locale, and reconnection is enabled. Whether the receiver stops at session end
 * is read from default shared preferences. getCastOptions builds the notification, media and
 * launch options first, then nests them into the returned CastOptions.
 */
package com.velvino.core.chromecast;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.velvino.core.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // Reads the "termination_policy" preference through the application context; when it was
        // never stored this is null, which leaves receiver stopping off.
        String appId = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext())
                .getString("termination_policy", null);
        // The int array lists, by index into the actions list, which actions the compact
        // notification shows: 0 is toggle playback and 1 is stop casting.
        NotificationOptions notificationOptions = new NotificationOptions.Builder().setActions(
                Arrays.asList("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
                        "com.google.android.gms.cast.framework.action.STOP_CASTING"),
                new int[]{0, 1}).build();

        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .build();

        // With relaunch off, a receiver already running is joined rather than restarted.
        LaunchOptions launchOptions = new LaunchOptions.Builder()
                .setLocale(Locale.getDefault())
                .setRelaunchIfRunning(false)
                .build();

        // The receiver app is stopped on session end only when the stored termination policy is "1"
        CastOptions castOptions =new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.cc_app_id))
                .setCastMediaOptions(mediaOptions)
                .setEnableReconnectionService(true)
                .setLaunchOptions(launchOptions)
                .setStopReceiverApplicationWhenEndingSession(
                        appId != null && "1".equals(appId))
                .build();
        return castOptions;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No session providers besides the default Cast one are offered.
        return null;
    }
}
