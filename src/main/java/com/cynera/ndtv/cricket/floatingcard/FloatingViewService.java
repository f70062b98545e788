/*
 * Shows a draggable scorecard for one pinned cricket match over other apps and keeps it up to date
 * while running as a foreground service. onStartCommand reads the match bundle and creates the
 * presenter once. It fills the match id into the feed URL, starts fetching with auto-refresh, and
 * inflates the scorecard view the first time. The presenter reports back through onDataReceived
 * and onError. onDataReceived switches the card between an upcoming layout and a live layout and
 * reposts the sticky notification under the same foreground id. When the floating view manager
 * reports the card finished, onFinishFloatingView logs the unpin, stops refreshing and stops the
 * service, and onDestroy then removes the window views.
 */
package com.cynera.ndtv.cricket.floatingcard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.cynera.ndtv.cricket.R;
import com.cynera.ndtv.cricket.common.CricketApplication;
import com.cynera.ndtv.cricket.common.ui.Home;
import com.cynera.ndtv.cricket.common.utilities.Log;
import com.cynera.ndtv.cricket.common.utilities.Utility;
import com.cynera.ndtv.cricket.floatingcard.floating.FloatingViewListener;
import com.cynera.ndtv.cricket.floatingcard.floating.FloatingViewManager;
import com.cynera.ndtv.cricket.gcm.FcmListenerService;
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass;
import com.cynera.ndtv.cricket.matches.dto.InningDetailsDataClass;
import com.cynera.ndtv.cricket.matches.dto.MiniMatchDetailDataClass;
import com.cynera.ndtv.cricket.matches.dto.TeamDetailsDataClass;

import java.util.Calendar;
import java.util.HashMap;

public class FloatingViewService extends Service implements FloatingViewListener, FloatingViewServiceView, View.OnClickListener {

    private static final String STRING_MATCH_YET_TO_BEGIN = "Match yet to begin";
    private static final String STRING_MATCH_ENDED = "Match Ended";
    public static final String BASE_IMAGE_PATH = "image_path";

    public static final String MATCH_FEED_URL = "match_feed_url";

    public static final String GAME_ID = "game_id";
    public static final String GAME_TYPE = "game_type";
    public static final String IS_FROM_FLOATING_INTENT = "is_from_floating_widget";

    public static final String GAME_SCHEDULED_DATE_TIME = "GAME_SCHEDULED_DATE_TIME";

    public static final String AUTO_REFRESH_INTERVAL = "auto_refresh_interval";
    public static final String MATCH_DATA = "match_data";

    /**
     * Owns the window views; created in onCreate with this service as both context and listener,
     * so onFinishFloatingView is its callback.
     */
    private FloatingViewManager floatingViewManager;
    private LayoutInflater layoutInflater;
    /**
     * Root of the inflated scorecard; it holds both the live and the upcoming sub-layouts and is
     * null until addFloatingView runs.
     */
    private View llScorecard;

    private ImageView ivTeamOne;
    private ImageView ivTeamTwo;
    private ImageView ivTeamOneUpc;
    private ImageView ivTeamTwoUpc;

    private TextView tvTeamOneName;
    private TextView tvTeamTwoName;
    private TextView tvTeamOneNameUpc;
    private TextView tvTeamTwoNameUpc;

    private TextView tvOver;

    private TextView tvRR;

    private String mMatchUrl;
    private int autoRefreshInterval;
    private String imagePath;
    private String gameId;
    /**
     * Id of the game the card currently shows, compared on each start so pinning the same game
     * again only shows a toast.
     */
    private String currentGameId;
    /**
     * Created on the first start only, so the refresh interval from that first bundle is kept for
     * later pins.
     */
    private FloatingViewServicePresenter presenter;
    /**
     * Set after the first inflation so later start commands reuse the existing card instead of
     * adding a second one.
     */
    private boolean mAlreadyInflated;

    private String formattedScheduleUrl;
    /**
     * 1 marks a live match: only then does a tap open the match. 0 together with a yet-to-begin
     * status selects the upcoming layout.
     */
    private int mGameType;
    private Notification stickyNotification;
    /**
     * Last data accepted by onDataReceived; it feeds the analytics labels, and onError uses it to
     * tell whether anything has been shown yet.
     */
    private MiniMatchDetailDataClass mCurrentMatchData;
    private String mGameDateTime;
    private final String STICKY_NOTIFICATION_CHANNEL = "2048";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        floatingViewManager = new FloatingViewManager(this, this);
        floatingViewManager.setFixedTrashIconImage(R.drawable.ic_trash_fixed);
        floatingViewManager.setActionTrashIconImage(R.drawable.ic_trash_action);
        // A blank notification so that stickyNotification is never null when updateNotification
        // passes it to startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            stickyNotification = new Notification.Builder(this)
                    .build();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts this START_STICKY service, and then the
        // stored match fields are kept as they are.
        if (intent != null && intent.hasExtra(MATCH_DATA) && intent.getBundleExtra(MATCH_DATA) != null) {
            Bundle bundle = intent.getBundleExtra(MATCH_DATA);
            imagePath = bundle.getString(BASE_IMAGE_PATH);
            // Missing keys give an interval of 0 and a game type of 0.
            autoRefreshInterval = bundle.getInt(AUTO_REFRESH_INTERVAL, 0);
            gameId = bundle.getString(GAME_ID);
            mMatchUrl = bundle.getString(MATCH_FEED_URL);
            mGameType = bundle.getInt(GAME_TYPE);
            mGameDateTime = bundle.getString(GAME_SCHEDULED_DATE_TIME, null);
            if (presenter == null)
                presenter = new FloatingViewServicePresenter(this, autoRefreshInterval);

            if (!TextUtils.isEmpty(mMatchUrl) && !TextUtils.isEmpty(gameId)) {
                // Example: a template ending in feed/@matchid with game id 1234 becomes feed/1234.
                // Fetching restarts on every start that has both values, even for the same game.
                mMatchUrl = mMatchUrl.replace("@matchid", gameId);
                presenter.fetchMatchListing(mMatchUrl);
                presenter.enableAutoRefresh();
            }

            if (!TextUtils.isEmpty(currentGameId) && currentGameId.equals(gameId)) {
                Toast.makeText(FloatingViewService.this, getString(R.string.label_already_pinned), Toast.LENGTH_SHORT).show();
            } else {
                formattedScheduleUrl = "";
                currentGameId = gameId;
                if (!mAlreadyInflated)
                    addFloatingView();
            }
        }

        // From Android O the channel must exist before the notification is posted. Foreground id
        // 2048 matches updateNotification, so later calls replace this placeholder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager systemService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (systemService != null) {
                NotificationChannel floatingChannel = new NotificationChannel(FcmListenerService.Companion.getCHANNEL_ID(),
                        FcmListenerService.Companion.getCHANNEL_ID()
                        , NotificationManager.IMPORTANCE_LOW);
                floatingChannel.setDescription("This channel is used to display floating view notification");
                floatingChannel.setShowBadge(true);
                systemService.createNotificationChannel(floatingChannel);
                Notification mainNotification = new Notification.Builder(this, FcmListenerService.Companion.getCHANNEL_ID())
                        .setSmallIcon(R.drawable.ic_notifi_small)
                        .setAutoCancel(true)
                        .build();
                startForeground(2048, mainNotification);
            } else {
                Notification mainNotification = new NotificationCompat.Builder(this)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setSmallIcon(R.drawable.ic_notifi_small)
                        .setAutoCancel(true)
                        .build();
                startForeground(2048, mainNotification);
            }
        }

        // Records the pin both in the app's event tracker and in the Tag Manager data layer, with
        // the game id as the label.
        if (!TextUtils.isEmpty(gameId)) {
            Utility.trackEvents(CricketApplication.getAppContext(), "Floating Widget", "Pin", gameId);
            DataLayer dataLayer = TagManager.getInstance(FloatingViewService.this).getDataLayer();
            Log.d("GTM", " Unpin Widget Type" + gameId);
            if (dataLayer != null) {
                dataLayer.pushEvent("tvc_gtmevent_Floating Widget",
                        DataLayer.mapOf("tvc_ga_category", "Floating Widget",
                                "tvc_ga_action", "Pin",
                                "tvc_ga_label", !TextUtils.isEmpty(gameId) ? gameId : ""));
            }
        }
        // Asks the system to recreate the service after it is killed, which is why a null intent
        // is handled above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Takes the card off the window; the service ending without this would leave the overlay
        // on screen.
        floatingViewManager.removeAllViewToWindow();
    }

    @Override
    public void onFinishFloatingView() {
        // The label is built from the first two keys of the teams map in its key-set iteration
        // order, so it needs at least two teams.
        if (mCurrentMatchData != null && mCurrentMatchData.getTeams() != null && 2 <= mCurrentMatchData.getTeams().size()) {
            if (mCurrentMatchData.getMatchDetails() != null) {
                String teams = mCurrentMatchData.getTeams().get(mCurrentMatchData.getTeams().keySet().toArray()[0]).getTeamShortName() + " vs " +
                        mCurrentMatchData.getTeams().get(mCurrentMatchData.getTeams().keySet().toArray()[1]).getTeamShortName();
                Utility.trackEvents(CricketApplication.getAppContext(), "Floating Widget", "Unpin", mCurrentMatchData.getMatchDetails().getSeriesData().getSeriesName() + "-" + teams);

                DataLayer dataLayer = TagManager.getInstance(FloatingViewService.this).getDataLayer();
                Log.d("GTM", " Unpin Widget Type" + teams);
                if (dataLayer != null) {
                    dataLayer.pushEvent("tvc_gtmevent_Floating Widget",
                            DataLayer.mapOf("tvc_ga_category", "Floating Widget",
                                    "tvc_ga_action", "Unpin",
                                    "tvc_ga_label", TextUtils.isEmpty(teams) ? "" : teams));
                }
            }
        }
        if (presenter != null) {
            presenter.disableAutoRefresh();
        }
        // Ends the service, which leads to onDestroy removing the card from the window.
        stopSelf();
    }

    @Override
    public void onClick(View v) {

        // Only live matches open the match screen
        if (1 != mGameType)
            return;

        // When Home is already showing, a local broadcast lets that screen switch to the match.
        // Otherwise Home is started as a new task, which a service context requires for starting
        // an activity.
        if (CricketApplication.getAppContext().mIsHomeActivityActive) {
            Intent intent = new Intent("FLOATING_CLICK_RECEIVER");
            intent.putExtra("IS_LIVE_MATCH_AVAIBLE", true);
            intent.putExtra(GAME_ID, gameId);
            intent.putExtra(GAME_TYPE, "L");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            Intent intent = new Intent(this, Home.class);
            intent.putExtra(IS_FROM_FLOATING_INTENT, true);
            intent.putExtra(GAME_ID, gameId);
            intent.putExtra(GAME_TYPE, "L");
            intent.putExtra("IS_LIVE_MATCH_AVAIBLE", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Tap analytics use the same first-two-teams label as the unpin event, with the series
        // name in front.
        if (mCurrentMatchData != null && mCurrentMatchData.getTeams() != null && 2 <= mCurrentMatchData.getTeams().size()) {
            if (mCurrentMatchData.getMatchDetails() != null) {
                String teams = mCurrentMatchData.getTeams().get(mCurrentMatchData.getTeams().keySet().toArray()[0]).getTeamShortName() + " vs " +
                        mCurrentMatchData.getTeams().get(mCurrentMatchData.getTeams().keySet().toArray()[1]).getTeamShortName();
                Utility.trackEvents(CricketApplication.getAppContext(), "Floating Widget", "Tap", mCurrentMatchData.getMatchDetails().getSeriesData().getSeriesName() + "-" + teams);

                DataLayer dataLayer = TagManager.getInstance(FloatingViewService.this).getDataLayer();
                Log.d("GTM", " Floating Widget Tap" + teams);
                if (dataLayer != null) {
                    dataLayer.pushEvent("tvc_gtmevent_Floating Widget",
                            DataLayer.mapOf("tvc_ga_category", "Floating Widget",
                                    "tvc_ga_action", "Tap",
                                    "tvc_ga_label", TextUtils.isEmpty(teams) ? "" : teams));
                }
            }
        }


    }

    @Override
    public void onDataReceived(MiniMatchDetailDataClass miniMatchDetailDataClass) {
        // Data whose teams map holds fewer than two entries is skipped, because index 1 is read.
        if (miniMatchDetailDataClass != null && miniMatchDetailDataClass.getTeams() != null && 2 <= miniMatchDetailDataClass.getTeams().size() &&
                miniMatchDetailDataClass != null && miniMatchDetailDataClass.getMatchDetails() != null) {
            mCurrentMatchData = miniMatchDetailDataClass;
            HashMap<String, TeamDetailsDataClass> teamDetailsData = miniMatchDetailDataClass.getTeams();
            String teamOneId = (String) teamDetailsData.keySet().toArray()[0];
            String teamTwoId = (String) teamDetailsData.keySet().toArray()[1];
            String teamOneName = teamDetailsData.get(teamOneId).getTeamShortName();
            String teamTwoName = teamDetailsData.get(teamTwoId).getTeamShortName();
            // The upcoming layout is used only for game type 0 with a status equal to the
            // yet-to-begin string; anything else falls to the innings check.
            if ((mGameType == 0) &&
                    miniMatchDetailDataClass.getMatchDetails().getStatus().equalsIgnoreCase(getString(R.string.text_yet_to_begin))) {
                llScorecard.findViewById(R.id.ll_view_live).setVisibility(View.GONE);
                llScorecard.findViewById(R.id.ll_view_upcoming).setVisibility(View.VISIBLE);

                TextView idTvStartTime = (TextView) llScorecard.findViewById(R.id.id_tv_start_time);
                String startTime = "";
                Calendar calendar = Utility.getMatchStartDateInCalender(mGameDateTime);

                // If the scheduled time cannot be parsed, the upcoming layout is shown with none
                // of its fields filled.
                if (calendar != null) {
                    // Calendar.HOUR is 0 to 11, so 0 is shown as 12. Example: 14:05 gives HOUR 2,
                    // MINUTE 5 and PM, which reads 02:05 PM.
                    String hr = String.format("%02d", calendar.get(Calendar.HOUR) == 0 ? 12 : calendar.get(Calendar.HOUR));
                    String min = String.format("%02d", calendar.get(Calendar.MINUTE));
                    String amPm = "";
                    if (calendar.get(Calendar.AM_PM) == Calendar.AM)
                        amPm = " AM";
                    else
                        amPm = " PM";
                    startTime = hr + ":" + min + amPm;
                    if (calendar != null) {
                        idTvStartTime.setText(startTime);
                    }

                    tvTeamOneNameUpc.setText(teamOneName);
                    tvTeamTwoNameUpc.setText(teamTwoName);

                    String teamOneImagePathUpc = imagePath.replace("@teamid", teamOneId);
                    String teamTwoImagePathUpc = imagePath.replace("@teamid", teamTwoId);

                    Glide.with(this).load(teamOneImagePathUpc).into(ivTeamOneUpc);
                    Glide.with(this).load(teamTwoImagePathUpc).into(ivTeamTwoUpc);
                }
            } else if (miniMatchDetailDataClass.getInnings() != null && !miniMatchDetailDataClass.getInnings().isEmpty()) {
                llScorecard.findViewById(R.id.ll_view_live).setVisibility(View.VISIBLE);
                llScorecard.findViewById(R.id.ll_view_upcoming).setVisibility(View.GONE);
                String teamOneScore = "";
                // Scans from the newest innings back so each team shows its latest innings, for
                // example a second innings in a multi-innings match.
                for (int i = miniMatchDetailDataClass.getInnings().size() - 1; i >= 0; i--) {
                    InningDetailsDataClass inningDetailsDataClass = miniMatchDetailDataClass.getInnings().get(i);
                    if (inningDetailsDataClass.getTeamId().equalsIgnoreCase(teamOneId)) {
                        // Example: 245 runs for 7 shows 245/7, while an all-out 310 with wickets
                        // "10" shows just 310.
                        teamOneScore = !inningDetailsDataClass.getWickets().equalsIgnoreCase("10") ?
                                inningDetailsDataClass.getTotalRuns() + "/" + inningDetailsDataClass.getWickets() : inningDetailsDataClass.getTotalRuns();
                        break;
                    }
                }
                String teamTwoScore = "";
                for (int i = miniMatchDetailDataClass.getInnings().size() - 1; i >= 0; i--) {
                    InningDetailsDataClass inningDetailsDataClass = miniMatchDetailDataClass.getInnings().get(i);
                    if (inningDetailsDataClass.getTeamId().equalsIgnoreCase(teamTwoId)) {
                        teamTwoScore = !inningDetailsDataClass.getWickets().equalsIgnoreCase("10") ?
                                inningDetailsDataClass.getTotalRuns() + "/" + inningDetailsDataClass.getWickets() : inningDetailsDataClass.getTotalRuns();
                        break;
                    }
                }

                // Two-letter names get one extra space so the dashes line up. Example: IN becomes
                // "IN     - 245/7" and AUS becomes "AUS    - 310".
                teamOneName = teamOneName.length() == 2 ? teamOneName + "     - " : teamOneName + "    - ";
                teamTwoName = teamTwoName.length() == 2 ? teamTwoName + "     - " : teamTwoName + "    - ";

                teamOneName = teamOneName + teamOneScore;
                teamTwoName = teamTwoName + teamTwoScore;

                // Once the status is Match Ended, refreshing stops and the label switches from CRR
                // to RR; both use the latest innings' run rate.
                if (miniMatchDetailDataClass.getMatchDetails().getStatus().equalsIgnoreCase(STRING_MATCH_ENDED)) {
                    tvRR.setText("RR:    " + miniMatchDetailDataClass.getInnings().get(miniMatchDetailDataClass.getInnings().size() - 1).getRunRate());
                    presenter.disableAutoRefresh();
                } else {
                    tvRR.setText("CRR: " + miniMatchDetailDataClass.getInnings().get(miniMatchDetailDataClass.getInnings().size() - 1).getRunRate());

                }
                tvOver.setText("Ov:    " + miniMatchDetailDataClass.getInnings().get(miniMatchDetailDataClass.getInnings().size() - 1).getOvers());

                // The team of the latest innings, the one batting now, is shown in bold.
                if (miniMatchDetailDataClass.getInnings().get(miniMatchDetailDataClass.getInnings().size() - 1).getTeamId().equalsIgnoreCase(teamOneId))
                    tvTeamOneName.setText(Html.fromHtml("<b>" + teamOneName + "</b>"));
                else tvTeamOneName.setText(teamOneName);
                if (miniMatchDetailDataClass.getInnings().get(miniMatchDetailDataClass.getInnings().size() - 1).getTeamId().equalsIgnoreCase(teamTwoId))
                    tvTeamTwoName.setText(Html.fromHtml("<b>" + teamTwoName + "<b>"));
                else tvTeamTwoName.setText(teamTwoName);

                String teamOneImagePath = imagePath.replace("@teamid", teamOneId);
                String teamTwoImagePath = imagePath.replace("@teamid", teamTwoId);

                Glide.with(this).load(teamOneImagePath).into(ivTeamOne);
                Glide.with(this).load(teamTwoImagePath).into(ivTeamTwo);
            }
            // Runs for both the upcoming and the live case, and also when neither branch updated
            // the card.
            updateNotification(miniMatchDetailDataClass, teamOneId, teamTwoId);
        }
    }

    private void updateNotification(MiniMatchDetailDataClass miniMatchDetailDataClass, String teamOneId, String teamTwoId) {
        if (miniMatchDetailDataClass != null && miniMatchDetailDataClass.getTeams() != null && 2 <= miniMatchDetailDataClass.getTeams().size()) {
            // Uses full team names for the notification title, while the card shows short names.
            String contentTitle = miniMatchDetailDataClass.getTeams().get(teamOneId).getTeamFullName() + " vs " + miniMatchDetailDataClass.getTeams().get(teamTwoId).getTeamFullName();
            stickyNotification = new NotificationCompat.Builder(FloatingViewService.this, FcmListenerService.Companion.getCHANNEL_ID())
                    .setContentTitle(contentTitle)
                    .setContentText(getString(R.string.lable_u_pinned_match))
                    .setSmallIcon(R.drawable.ic_ndtv_notfctn)
                    .setChannelId(FcmListenerService.Companion.getCHANNEL_ID())
                    .setOngoing(true)
                    .build();
        }
        // Reposting under the same foreground id replaces the current notification rather than
        // adding a new one.
        startForeground(2048, stickyNotification);
    }

    @Override
    public void onLiveMatchDataAvailable(MatchItemDataClass matchItemDataClass) {
    }


    @Override
    public void onThisMatchNotLive() {

    }

    @Override
    public void onError(String error) {
        // Only a 404 that arrives before any data was accepted stops the service. Other errors,
        // and errors after data was shown, leave the last score on the card.
        if (!TextUtils.isEmpty(error) && error.contains("404") && mCurrentMatchData == null) {
            Toast.makeText(FloatingViewService.this, getString(R.string.data_avai_soon), Toast.LENGTH_SHORT).show();
            stopSelf();
        }
    }

    private void addFloatingView() {
        if (layoutInflater == null) {
            return;
        }
        // Inflated with no parent because the floating view manager attaches it to the window.
        llScorecard = layoutInflater.inflate(R.layout.layout_scorecard, null, false);
        // Must run before any data arrives, because onDataReceived writes into the views it looks
        // up.
        initUi();
        llScorecard.setOnClickListener(this);
        floatingViewManager.addViewToWindow(llScorecard, 1.4142F, 0);
        currentGameId = gameId;
        mAlreadyInflated = true;
    }

    private void initUi() {
        // Caches the live-layout and upcoming-layout views from the one inflated card, so
        // switching layouts only changes visibility.
        ivTeamOne = (ImageView) llScorecard.findViewById(R.id.id_tv_team_one_flag);
        ivTeamTwo = (ImageView) llScorecard.findViewById(R.id.id_tv_team_two_flag);
        ivTeamOneUpc = (ImageView) llScorecard.findViewById(R.id.id_tv_team_one_flag_upc);
        ivTeamTwoUpc = (ImageView) llScorecard.findViewById(R.id.id_tv_team_two_flag_upc);
        tvTeamOneName = (TextView) llScorecard.findViewById(R.id.tv_team_one_name);
        tvTeamTwoName = (TextView) llScorecard.findViewById(R.id.tv_team_two_name);
        tvTeamOneNameUpc = (TextView) llScorecard.findViewById(R.id.tv_team_one_name_upc);
        tvTeamTwoNameUpc = (TextView) llScorecard.findViewById(R.id.tv_team_two_name_upc);
        tvOver = (TextView) llScorecard.findViewById(R.id.tv_over);
        tvRR = (TextView) llScorecard.findViewById(R.id.tv_rr);
    }
}
