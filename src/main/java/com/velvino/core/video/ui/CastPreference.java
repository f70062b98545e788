/*
 * Shows the application settings screen from the application_preference XML, with each list
 * preference's summary reflecting the value currently stored for it. onCreate fills the
 * termination-policy and volume-target summaries from the default shared preferences, then
 * registers the activity as a change listener so later edits rewrite those summaries. onDestroy
 * removes that listener. Two static helpers read and set a boolean flag under FTU_SHOWN_KEY in the
 * same default preferences, and callers can use them without opening this screen.
 */
package com.velvino.core.video.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.velvino.core.R;
import com.velvino.core.utils.ApplicationUtils;

public class CastPreference extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String VOLUME_SELCTION_KEY = "volume_target";
    public static final String APP_DESTRUCTION_KEY = "application_destruction";
    public static final String TERMINATION_POLICY_KEY = "termination_policy";
    /**
     * These are the two stored policy strings. getTerminationSummary shows CONTINUE_ON_DISCONNECT
     * as name index 0 and any other value as index 1.
     */
    public static final String STOP_ON_DISCONNECT = "1";
    public static final String CONTINUE_ON_DISCONNECT = "0";

    public static final String FTU_SHOWN_KEY = "ftu_shown";

    private ListPreference mVolumeListPreference;
    private ListPreference mTerminationListPreference;

    /**
     * Returns false until setFtuShown has run at least once.
     */
    public static boolean isFtuShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(FTU_SHOWN_KEY, false);
    }

    /**
     * Only ever writes true, and nothing in this class clears the flag. apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public static void setFtuShown(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(FTU_SHOWN_KEY, true)
                .apply();
    }

    public final String getTerminationSummary(SharedPreferences preferences) {
        String key = preferences.getString(TERMINATION_POLICY_KEY, CONTINUE_ON_DISCONNECT);
        // Any value other than "continue" maps to the "stop" entry
        int index = !CONTINUE_ON_DISCONNECT.equals(key) ? 1 : 0;
        // The names array must hold at least two entries, with the continue entry first. If the
        // key has never been stored, the default "0" gives index 0.
        return getResources().getStringArray(R.array.prefs_termination_policy_names)[index];
    }

    /**
     * Suppresses lint's format-string check for the getString calls with format arguments in this
     * method.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.application_preference);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Registered here and unregistered in onDestroy, so summaries track changes only while
        // this activity exists.
        preferences.registerOnSharedPreferenceChangeListener(this);
        mTerminationListPreference
                = (ListPreference) getPreferenceScreen().findPreference(TERMINATION_POLICY_KEY);
        mTerminationListPreference.setSummary(getTerminationSummary(preferences));
        mVolumeListPreference = (ListPreference) getPreferenceScreen().findPreference(VOLUME_SELCTION_KEY);
        // Before the user picks a target, prefs_volume_default fills the summary template instead
        // of a stored value.
        String volumeTarget = preferences.getString(VOLUME_SELCTION_KEY,
                getString(R.string.prefs_volume_default));
        String prefsVolumeTitleSummary = getResources()
                .getString(R.string.prefs_volume_title_summary, volumeTarget);
        mVolumeListPreference.setSummary(prefsVolumeTitleSummary);

        EditTextPreference appVersionPrefs = (EditTextPreference) findPreference("app_version");


        try {
            appVersionPrefs.setTitle(getString(getPackageManager().getPackageInfo("com.google.android.gms",
                    0).versionCode,
                    ApplicationUtils.getApplicationVersion(CastPreference.this),
                    getString(getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode)));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version title keeps whatever the preference XML
            // defines.
            e.printStackTrace();
        }


    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (VOLUME_SELCTION_KEY.equals(key)) {
            // Unlike onCreate, this falls back to an empty string. A removed key therefore formats
            // the summary with an empty target.
            String volumeTarget = sharedPreferences.getString(VOLUME_SELCTION_KEY, "");
            String prefsVolumeTitleSummary = getResources().getString(R.string.prefs_volume_title_summary, volumeTarget);
            mVolumeListPreference.setSummary(prefsVolumeTitleSummary);
        } else if (TERMINATION_POLICY_KEY.equals(key)) {
            mTerminationListPreference.setSummary(getTerminationSummary(sharedPreferences));
        }
    }
}
