/*
 * Splash screen that downloads a remote configuration and then forwards the user to HomeActivity.
 * onCreate attaches a HomePresenter to this view and asks it for the configuration. When the
 * configuration arrives through onConfigurationDownloaded, content configuration may also be
 * downloaded; either way control reaches startHomeOrMatchDetail. That method calls
 * launchHomeActivity, which copies the launch extras and finishes this activity. A separate path
 * opens MatchDetailActivity from onMatchDownloaded with request code 1011, and a RESULT_OK reply
 * to it also ends in launchHomeActivity.
 */
package com.cynera.ndtv.cricket.common.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.ContentConfigManager;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.cp.HomeContract;
import com.cynera.ndtv.cricket.common.cp.HomePresenter;
import com.cynera.ndtv.cricket.common.dto.Configuration;
import com.cynera.ndtv.cricket.common.dto.CricketContentDTO;
import com.cynera.ndtv.cricket.common.dto.Section;
import com.cynera.ndtv.cricket.common.manager.DataManager;
import com.cynera.ndtv.cricket.common.utilities.Constants;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.PreferenceHelper;
import com.cynera.ndtv.cricket.homeWidget.CricketAppWidget;
import com.cynera.ndtv.cricket.matches.MatchesManager;
import com.cynera.ndtv.cricket.matches.dto.MatchItem;

import java.util.ArrayList;
import java.util.List;

public class Home extends AppCompatActivity implements HomeContract.HomeView,
        Constants.CustomAPIConstants {
    private HomeContract.HomePresenter mPresenter;

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so both window calls come
        // ahead of setContentView; requestWindowFeature throws once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_screen);

        init();

        // Below API 29 the app is forced into light mode; on 29 and above the default night mode
        // is left unchanged.
        if (Build.VERSION.SDK_INT < 29) {
            //noinspection deprecation
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        // The presenter is attached and its API helper initialised before requestConfiguration,
        // since the result is delivered back through this view.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mPresenter.initApiHelper();

        Context context = getApplicationContext();
        // The configuration URL comes from a string resource rather than being built in code.
        String configUrl = context.getResources().getString(R.string.cricket_config_file_url);

        mPresenter.requestConfiguration(configUrl);
    }

    private void init() {
        progressBar = findViewById(R.id.progress_bar);

        // The flag is written once, so persistent notifications are switched on by default only on
        // the very first launch; later launches keep whatever value is stored.
        PreferenceHelper pref = PreferenceHelper.getInstance(this);
        if (!pref.getIsAppFirstLaunchCompleted()) {
            pref.setIsAppFirstLaunchCompleted(true);
            pref.setPersistentNotificationStatus(true);
        }
    }

    public static void displayAlertDialog(Context context, int title, int message, int button, DialogInterface.OnClickListener onClickListener) {
        try {
            // The dialog is not cancelable, so only the positive button dismisses it. If the
            // window token is no longer valid, BadTokenException is caught and printed, and no
            // dialog appears.
            new MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(button, onClickListener)
                    .create()
                    .show();
        } catch (WindowManager.BadTokenException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent delivered to a running instance is routed straight away, without
        // downloading the configuration again.
        super.onNewIntent(intent);
        com.cynera.ndtv.cricket.common.utilities.Log.d("NEWINTENT", "Home New Intent called....");

        // launchHomeActivity copies extras from getIntent(), which is not replaced here, so the
        // forwarded extras are those of the intent that created this activity.
        startHomeOrMatchDetail(intent);
    }

    private void launchHomeActivity() {
        Intent mainActivityIntent = new Intent(Home.this, HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity in the task to the front and clears the
        // activities above it, instead of stacking a second copy.
        mainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent intent = this.getIntent();
        if (intent != null) {
            // getStringExtra returns null when no push_msg extra is present, so the log then shows
            // "Home=null".
            com.cynera.ndtv.cricket.common.utilities.Log.e("Home", "Home=" + intent.getStringExtra("push_msg"));
            mainActivityIntent.putExtras(intent);
        }

        startActivity(mainActivityIntent);
        // Finishing removes the splash from the back stack, so Back from HomeActivity does not
        // return here.
        finish();
    }

    private void downloadCricketContentDetails() {
        // Success and failure both continue to routing, so a failed download only adds a toast.
        // The downloaded DTO is not read here.
        ContentConfigManager.getInstance().getContentConfig(this, new ContentConfigManager.OnContentConfigDownloadListener() {
            @Override
            public void onContentDownloadError() {
                Toast.makeText(getApplicationContext(), "Config Download Failed", Toast.LENGTH_SHORT).show();
                startHomeOrMatchDetail(getIntent());
            }

            @Override
            public void onContentDownloadComplete(CricketContentDTO cricketContentDTO) {
                startHomeOrMatchDetail(getIntent());

            }
        });
    }

    // Every launch source (widget, floating widget, push, plain start) currently leads to HomeActivity
    private void startHomeOrMatchDetail(Intent intent) {
        // A null intent or an intent without extras still reaches HomeActivity. Bundle.getBoolean
        // returns false for absent keys, so missing flags count as a plain start.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                boolean isFromHomeWidget = bundle.getBoolean(CricketAppWidget.TAG_IS_FROM_HOME_WIDGET);
                boolean isFromFloatingWidget = bundle.getBoolean("is_from_floating_widget");
                boolean isFromPushNotification = bundle.getBoolean("is_from_push_notification");
                bundle.getBoolean("is_from_persistent_noti");

                if ((isFromHomeWidget) || isFromFloatingWidget || isFromPushNotification) {
                    launchHomeActivity();
                } else {
                    launchHomeActivity();
                }
            } else {
                launchHomeActivity();
            }
        } else {
            launchHomeActivity();
        }
    }

    @Override
    public void onConfigurationDownloaded(Configuration configuration) {
        // When no URL is configured under this key, the content configuration step is skipped and
        // routing happens immediately.
        String matchUrl = DataManager.INSTANCE.getCustomAPIURL(153);

        if (!TextUtils.isEmpty(matchUrl)) {
            downloadCricketContentDetails();
        } else {
            startHomeOrMatchDetail(getIntent());
        }
    }

    @Override
    public void onMatchDownloaded(ArrayList<MatchItem> matchItemArrayList, MatchItem selectedMatch, boolean isLive, int listItemPosition) {

        // The list is stored even when null. The selected match is set only for a non-null list.
        MatchesManager.getInstance().setMatchesList(matchItemArrayList);

        if (matchItemArrayList != null) {
            MatchesManager.getInstance().setSelectedMatch(selectedMatch);
        }

        // The index of the "matches" navigation entry is looked up by its label and mapped to a
        // bottom-nav position. Both values are passed as extras.
        int navTitleMatchesIndex = DataManager.INSTANCE.getNavIndexBasedOnTitle(CricketApplication.getAppContext().getString(R.string.label_matches));
        int bottomNavPosMatchesIndex = DataManager.INSTANCE.getBottomNavPosByNavTitle(navTitleMatchesIndex);

        Intent intent = new Intent(Home.this, MatchDetailActivity.class);
        intent.putExtra("navigation_position", navTitleMatchesIndex);
        intent.putExtra("section_position", 0);
        intent.putExtra("list_item_position", listItemPosition);
        intent.putExtra("is_live", isLive);
        intent.putExtra("last_seleted_bottom_nav_pos", bottomNavPosMatchesIndex);
        // Request code 1011 is matched in onActivityResult below.
        startActivityForResult(intent, 1011);
    }

    private void downloadMatchesAndStartDetail(Intent notificationIntent) {
        String gameId = notificationIntent.getStringExtra("game_id");

        final int navPos = DataManager.INSTANCE.getNavIndexBasedOnTitle("HOME");
        int secPos = 0;
        DataManager.INSTANCE.getSectionByNavAndSecPos(navPos, secPos, newsFeedBeanList -> {

            if (newsFeedBeanList == null) {
                return;
            }

            final Section selectedSection = newsFeedBeanList.get(0);
            if (TextUtils.isEmpty(selectedSection.matchUrl)) {
                android.util.Log.d("BaseActivity", "Navigation or section is null, cant procced to DM");
                return;
            }

            if (!TextUtils.isEmpty(gameId)) {
                mPresenter.requestMatch(selectedSection.matchUrl, gameId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result or request code does nothing, so this activity stays on screen.
        if (1011 == requestCode && resultCode == RESULT_OK) {
            launchHomeActivity();
        }

    }

    public boolean isRunning(Class<HomeActivity> activityClass) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (activityClass.getName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }

        return false;

    }

    @Override
    public void showProgress(boolean flag) {
        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        progressBar.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void displayNoInternetDialog(int titleId, int messageId, int buttonTextId) {
        // The only way out of the dialog is its button, which finishes the activity; there is no
        // retry.
        displayAlertDialog(this, titleId, messageId, buttonTextId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so callers get a themed context tied to this window rather
        // than the application context.
        return this;
    }

}
