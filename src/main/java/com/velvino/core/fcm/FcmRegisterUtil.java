/*
 * Sets up push notifications. On Android O and later it first creates a high-importance
 * notification channel with a bundled sound, then asks Firebase Messaging for the current token
 * asynchronously. When a non-empty token arrives it is stored locally, and only if push is enabled
 * in preferences does the code decide whether to register again. A changed app version or a due
 * registration time triggers FcmUtility.registerInBackground. Otherwise a stored id leads to a
 * server update on a time-zone change and to initialising the NowClient singleton with that id,
 * with the server update running on a background AsyncTask.
 */
package com.velvino.core.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.now.NowClient;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.TimeUtils;

public class FcmRegisterUtil {


    public static void setupNowClient(String token) {

        initNowClient(token);
    }

    public static void initNowClient(String token) {
        NowClient.getInstance().init(token);

    }

    public static void registerToGCMServer() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Builds an android.resource URI from the package name and the raw resource id, so the
            // channel plays the bundled notification_sound file.
            final String NOTIFICATION_CHANNEL_SOUND_PATH = "android.resource://" + NdtvApplication.getApplication().getPackageName() + "/" + R.raw.notification_sound;
            Uri soundUri = Uri.parse(NOTIFICATION_CHANNEL_SOUND_PATH);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

            NotificationManager notificationManager = (NotificationManager) NdtvApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            // Channel creation is skipped when the service is unavailable, but the token fetch
            // below still runs.
            if (notificationManager != null) {
                NotificationChannel notificationChannel_h = new NotificationChannel("cricketen", FcmUtility.DEFAULT_NOTIFICATION_CHANNEL, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel_h.setDescription("This channel is used to display all notifications");
                notificationChannel_h.setShowBadge(true);
                notificationChannel_h.setSound(soundUri, audioAttributes);
                notificationManager.createNotificationChannel(notificationChannel_h);


            }
        }


        // The listener runs later on completion, so registerToGCMServer returns before any token
        // is stored or any registration happens.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        // A failed fetch is only logged: nothing is stored and no registration is
                        // attempted.
                        if (!task.isSuccessful()) {
                            LogUtils.LOGD("FCM", "Fetching FCM registration token failed", task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String newToken = task.getResult();
                        Log.e("newToken", "FCM registration token received");
                        if (!TextUtils.isEmpty(newToken)) {
                            // saving gcmId
                            FcmUtility.storeRegistrationId(NdtvApplication.getApplication(), newToken);
                            PreferencesManager manager = PreferencesManager.getInstance(NdtvApplication.getApplication());
                            if (manager != null) {
                                if (manager.getPushStatus()) {

                                    // getting gcmId from local, so that we do not need to fetch from gcm server
                                    String registrationId = FcmUtility.getRegistrationId(NdtvApplication.getApplication());
                                    LogUtils.LOGI("GCM", "in settings the regid is (regId set = " + !TextUtils.isEmpty(registrationId) + ")");
                                    if (NdtvApplication.getApplication() != null) {
                                        // A version change takes priority over both the time check
                                        // and the time-zone check.
                                        if (FcmUtility.isAppVersionChanged(NdtvApplication.getApplication())) {
                                            FcmUtility.registerInBackground(NdtvApplication.getApplication(), registrationId, null);
                                            LogUtils.LOGD("GCM", "Regisrartion is called");
                                        } else {
                                            if (TimeUtils.isTimeToRegister(manager.getLastSavedTime())) {
                                                FcmUtility.registerInBackground(NdtvApplication.getApplication(), registrationId, null);
                                                LogUtils.LOGD("GCM", "48 Hours limit exceeded, registering again");
                                            } else if (!TextUtils.isEmpty(FcmUtility.getRegistrationId(NdtvApplication.getApplication()))) {
                                                // Compares the zone saved in preferences with the
                                                // device's current zone id, ignoring case, and
                                                // re-sends the stored id to the server when they
                                                // differ.
                                                if (!manager.getCurrentTimeZone().equalsIgnoreCase(ApplicationUtils.getCurrentTimeZone().getID())) {
                                                    LogUtils.LOGD("GCM", "Change in time zone, registration is called");
                                                    updateGcmToNdtvServer();
                                                }
                                                //Init NOw Client
                                                setupNowClient(FcmUtility.getRegistrationId(NdtvApplication.getApplication()));

                                            }

                                        }
                                    }
                                }
                            }
                        }


                    }
                });


    }

    /**
     * Raw AsyncTask with no result type; it reads the stored id itself and sends it through
     * ServerUtilities.register off the main thread.
     */
    public static class ServerRegisterTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {
            Log.v("updateGcmToNdtvServer", "Thread task 1 is : ");
            ServerUtilities.register(NdtvApplication.getApplication(), FcmUtility.getRegistrationId(NdtvApplication.getApplication()));
            return null;
        }
    }

    public static void updateGcmToNdtvServer() {
        // Each call creates a new task, because an AsyncTask instance can be executed only once.
        new ServerRegisterTask().execute();
    }

}
