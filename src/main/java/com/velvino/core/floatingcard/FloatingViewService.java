/*
 * Shows a pinned football match as a floating scorecard over other apps and keeps it current.
 * onStartCommand reads the match and URLs from the intent's "match_data" bundle, keeps the service
 * in the foreground with an ongoing notification, and calls addScorecardView. That method inflates
 * the card once, loads team flags, fills the card and, once per pin, builds a date-filtered
 * schedule URL for a new FloatingViewServicePresenter to poll. Each poll result comes back through
 * onDataReceived, which swaps in the matching Sublist and redraws the card. Tapping the card opens
 * HomeActivity; when the floating view finishes, polling stops and the service stops itself.
 */
package com.velvino.core.floatingcard;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.floatingcard.floating.FloatingViewListener;
import com.velvino.core.floatingcard.floating.FloatingViewManager;
import com.velvino.core.football.footballutils.FootballConstants.EVENT_STATUS_ID;
import com.velvino.core.football.ui.home.pojo.Participant;
import com.velvino.core.football.ui.home.pojo.Sublist;
import com.velvino.core.football.ui.home.pojo.entity.Entity;
import com.velvino.core.football.ui.home.pojo.entity.Table;
import com.velvino.core.football.ui.schedule.listing.MatchListModel;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.HomeActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FloatingViewService extends Service implements FloatingViewListener, View.OnClickListener, FloatingViewServiceView {

    /**
     * Notification passed to startForeground. onCreate gives it a bare default, and each intent
     * that carries a match replaces it with one titled with both team names.
     */
    private Notification stickyNotification;
    private final String STICKY_NOTIFICATION_CHANNEL = "2048";
    private TextView tvTeamOneName;
    private TextView tvTeamTwoName;
    private TextView tvTeamOneScore;
    private TextView tvTeamTwoScore;
    private TextView tvStartAt;
    private TextView tvStartTime;
    private TextView tvTime;
    private LinearLayout llStartMatch;
    private LinearLayout llLiveMatch;
    private LinearLayout llScorecard;
    /**
     * True while the card is in the window. addScorecardView inflates and adds the card only when
     * this is false, and onFinishFloatingView clears it.
     */
    private boolean isViewAdded;
    private FloatingViewManager floatingViewManager;
    private LayoutInflater layoutInflater;
    private String scheduleUrl;
    private String entityUrl;
    private String imagePath;
    private String autoRefreshInterval;
    private NetworkImageView nivTeamOne;
    private NetworkImageView nivTeamTwo;
    /**
     * Match shown on the card. It is first set from the intent's parcelable, then replaced by each
     * poll result whose game id equals currentGameId. Participants 0 and 1 are read as team one
     * and team two throughout.
     */
    private Sublist currentMatchSubList;
    private FloatingViewServicePresenter presenter;
    /**
     * Game id from the latest intent; addScorecardView copies it to currentGameId.
     */
    private String gameId;
    private String leagueCode;
    /**
     * Id of the game actually pinned. onStartCommand compares new requests against it, and
     * onDataReceived uses it to pick this match out of a poll.
     */
    private String currentGameId;
    /**
     * Schedule URL built for the current pin. While it is empty, addScorecardView may build it and
     * start fetching, so this happens at most once per pin.
     */
    private String formattedScheduleUrl;


    /**
     * Parses a timestamp in yyyy-MM-dd'T'HH:mmZ form. Returns "dd MMM, yyyy" when type is "date"
     * in any case, and a 12-hour "hh:mm a" time for any other type. An unparsable string prints
     * the stack trace and yields "". For the time, the formatter is pinned to Asia/Kolkata when
     * the device zone is that id or its alias Asia/Calcutta; otherwise it uses the device zone.
     * For example, a time part of T19:30+0530 in Asia/Kolkata gives 07:30 PM in an English locale.
     */
    public static String getDateInStringFormat(String date, String type) {
        String strDate = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault());
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
        // No locale is passed here, so the AM/PM marker follows the default locale.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("hh:mm a");
        try {
            Date date2 = dateFormat.parse(date);
            if (type.equalsIgnoreCase("date")) {
                strDate = dateFormat2.format(date2);
            } else {
                TimeZone timeZone = TimeZone.getDefault();
                if (timeZone.getID().equalsIgnoreCase("Asia/Kolkata") || timeZone.getID().equalsIgnoreCase("Asia/Calcutta")) {
                    dateFormat1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                    strDate = dateFormat1.format(date2);
                } else {
                    strDate = dateFormat1.format(date2);
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Shows or refreshes the card for gameId, and does nothing until onCreate has set the
     * inflater. The view is inflated, bound and added to the window only when none is present, so
     * a later pin reuses the same card. Flags, texts and the two pin analytics events need a match
     * with participants. The schedule fetch needs scheduleUrl, gameId and a match, and runs only
     * while formattedScheduleUrl is empty.
     */
    public final void addScorecardView() {
        if (layoutInflater == null) {
            return;
        }
        if (!isViewAdded) {
            llScorecard = (LinearLayout) layoutInflater.inflate(R.layout.layout_scorecard, null, false);
            bindScorecardViews();
            llScorecard.setOnClickListener(this);
            floatingViewManager.addViewToWindow(llScorecard, 1.4142F, 0);
        }

        // Recorded before any fetch so that onDataReceived can match poll results to this game.
        currentGameId = gameId;
        isViewAdded = true;
        if (currentMatchSubList != null && currentMatchSubList.getParticipants().size() != 0) {
            loadTeamFlags(currentMatchSubList.getParticipants().get(0).getId(), currentMatchSubList.getParticipants().get(1).getId(), nivTeamOne, nivTeamTwo);
            updateMatchDisplay();
            String table = currentMatchSubList.getParticipants().get(0).getName() + " vs " + currentMatchSubList.getParticipants().get(1).getName();
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(this, "Floating Widget", "Pin", currentMatchSubList.getSeriesName() + "-" + table, "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(this, "Floating Widget", "Pin", currentMatchSubList.getSeriesName() + "-" + table);
        }
        if ((!TextUtils.isEmpty(scheduleUrl) && !TextUtils.isEmpty(gameId)) && TextUtils.isEmpty(formattedScheduleUrl) && currentMatchSubList != null) {
            String date = currentMatchSubList.getStartDate();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault());
            try {
                Date date2 = dateFormat.parse(date);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String formattedDate = format.format(date2);
                // Fills the league placeholder and swaps the game-state filter for a date range.
                // The range is the start date in dd-MM-yyyy with its dashes removed, which gives
                // eight digits in day-month-year order.
                String scheduleUrlLeaguewise = scheduleUrl.replace("@league", leagueCode);
                scheduleUrlLeaguewise = scheduleUrlLeaguewise.replace("&gamestate=@state", "&daterange=" + formattedDate.replaceAll("-", ""));
                formattedScheduleUrl = scheduleUrlLeaguewise;
                // Fetches once now; enableAutoRefresh then schedules repeats after the interval,
                // and the presenter reuses this URL for them.
                presenter.fetchMatchListing(scheduleUrlLeaguewise);
                presenter.enableAutoRefresh();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    public final void loadTeamFlags(String teamOneID, String teamTwoID, NetworkImageView imageTeamOne, NetworkImageView imageTeamTwo) {
        if (TextUtils.isEmpty(entityUrl) || TextUtils.isEmpty(imagePath)) {
            return;
        }
        //Team Ids should not be null
        if (TextUtils.isEmpty(teamOneID) || TextUtils.isEmpty(teamTwoID)) {
            return;
        }
        String url = entityUrl.replace("@teamidOrPlayerid", teamOneID + "," + teamTwoID);
        url = url.replace("@ForteamOrPlayer", String.valueOf(1));
        fetchTeamFlags(teamOneID, teamTwoID, imagePath, url, imageTeamOne, imageTeamTwo);
    }

    /**
     * Requests entity rows through Volley and sets each row's small image, prefixed with
     * imagePath, on a flag view. A row whose SOURCEOBJECTID equals teamOneID (ignoring case) goes
     * to the first view; every other row goes to the second. Failures are ignored, so the flags
     * keep their current images.
     */
    public final void fetchTeamFlags(final String teamOneID, final String teamTwoID, final String imagePath, String url, final NetworkImageView imageTeamOne, final NetworkImageView imageTeamTwo) {
        GsonObjectRequest<Entity> request = new GsonObjectRequest<>(url, Entity.class, new Response.Listener<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                if (entity != null && entity.getTable() != null && !entity.getTable().isEmpty()) {
                    for (Table table : entity.getTable()) {
                        if (table.getSOURCEOBJECTID().equalsIgnoreCase(teamOneID)) {
                            imageTeamOne.setImageUrl(imagePath + table.getSMALLIMAGE(), VolleyRequestQueue.getInstance().getImageLoader());
                        } else {
                            imageTeamTwo.setImageUrl(imagePath + table.getSMALLIMAGE(), VolleyRequestQueue.getInstance().getImageLoader());
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        VolleyRequestQueue.getInstance().addToRequestQueue(request, false);
    }

    /**
     * Caches the card's child views. It must run right after inflation, before updateMatchDisplay
     * or any highlight method reads these fields.
     */
    public final void bindScorecardViews() {
        nivTeamOne = (NetworkImageView) llScorecard.findViewById(R.id.id_tv_team_one_flag);
        nivTeamTwo = (NetworkImageView) llScorecard.findViewById(R.id.id_tv_team_two_flag);
        llStartMatch = (LinearLayout) llScorecard.findViewById(R.id.id_start_time_container);
        llLiveMatch = (LinearLayout) llScorecard.findViewById(R.id.id_match_live);
        tvStartAt = (TextView) llScorecard.findViewById(R.id.id_tv_starts_at);
        tvStartTime = (TextView) llScorecard.findViewById(R.id.id_tv_start_time);
        tvTeamOneName = (TextView) llScorecard.findViewById(R.id.tv_team_one_name);
        tvTeamTwoName = (TextView) llScorecard.findViewById(R.id.tv_team_two_name);
        tvTeamOneScore = (TextView) llScorecard.findViewById(R.id.id_tv_team_one_score);
        tvTeamTwoScore = (TextView) llScorecard.findViewById(R.id.id_tv_team_two_score);
        tvTime = (TextView) llScorecard.findViewById(R.id.id_tv_time);
    }

    /**
     * Team one wins: team one's score is bold in the live-score colour, and team two's is normal
     * weight in the league text colour.
     */
    public final void highlightTeamOneScore() {
        tvTeamOneScore.setTypeface(tvTeamOneScore.getTypeface(), Typeface.BOLD);
        // Typeface.create with NORMAL derives a non-bold face. The current face may already be
        // bold from an earlier highlight, and passing that face with NORMAL would keep it bold.
        tvTeamTwoScore.setTypeface(Typeface.create(tvTeamTwoScore.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        tvTeamOneScore.setTextColor(getResources().getColor(R.color.color_live_score_87));
        tvTeamTwoScore.setTextColor(getResources().getColor(R.color.color_leauge_text));
    }

    public final void highlightTeamTwoScore() {
        tvTeamOneScore.setTypeface(Typeface.create(tvTeamOneScore.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        tvTeamTwoScore.setTypeface(tvTeamTwoScore.getTypeface(), Typeface.BOLD);
        tvTeamOneScore.setTextColor(getResources().getColor(R.color.color_leauge_text));
        tvTeamTwoScore.setTextColor(getResources().getColor(R.color.color_live_score_87));
    }

    /**
     * On equal scores both sides are bold in the live-score colour.
     */
    public final void highlightDrawScore() {
        tvTeamOneScore.setTypeface(tvTeamOneScore.getTypeface(), Typeface.BOLD);
        tvTeamTwoScore.setTypeface(tvTeamTwoScore.getTypeface(), Typeface.BOLD);
        tvTeamOneScore.setTextColor(getResources().getColor(R.color.color_live_score_87));
        tvTeamTwoScore.setTextColor(getResources().getColor(R.color.color_live_score_87));
    }

    /**
     * Makes both scores transparent. updateMatchDisplay calls it only after both scores parse,
     * right before one highlight method recolours them.
     */
    public final void resetScoreColors() {
        tvTeamOneScore.setTextColor(Color.TRANSPARENT);
        tvTeamTwoScore.setTextColor(Color.TRANSPARENT);
    }

    /**
     * Redraws the card from currentMatchSubList according to its event state "U", "L" or "R"; any
     * other state changes only the team names. A short name overwrites its label only when
     * non-empty, so a blank name keeps the previous text. The numeric event status id chooses the
     * status text in each state, and an empty id leaves that text as it was.
     */
    public final void updateMatchDisplay() {
        if (!TextUtils.isEmpty(currentMatchSubList.getParticipants().get(0).getShortName())) {
            tvTeamOneName.setText(currentMatchSubList.getParticipants().get(0).getShortName());
        }

        if (!TextUtils.isEmpty(currentMatchSubList.getParticipants().get(1).getShortName())) {
            tvTeamTwoName.setText(currentMatchSubList.getParticipants().get(1).getShortName());
        }

        // State "U": the start-time container replaces the live one. A postponed or abandoned id
        // shows "Match" plus that word; any other id shows the kick-off time.
        if (currentMatchSubList.getEventState().equals("U")) {
            llStartMatch.setVisibility(View.VISIBLE);
            llLiveMatch.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(currentMatchSubList.getEventStatusId())) {
                if (Integer.parseInt(currentMatchSubList.getEventStatusId()) == EVENT_STATUS_ID.MATCH_POSTPONED) {
                    tvStartAt.setText("Match");
                    tvStartTime.setText("Postponed");
                } else if (Integer.parseInt(currentMatchSubList.getEventStatusId()) == EVENT_STATUS_ID.MATCH_ABONDONED) {
                    tvStartAt.setText("Match");
                    tvStartTime.setText("Abandoned");
                } else {
                    tvStartAt.setText("Start at");

                    // Any type other than "date" yields the hh:mm a time.
                    tvStartTime.setText(getDateInStringFormat(currentMatchSubList.getStartDate(), "type"));
                }
            }
        } else if (currentMatchSubList.getEventState().equals("L")) {
            llStartMatch.setVisibility(View.GONE);
            llLiveMatch.setVisibility(View.VISIBLE);
            tvTeamOneScore.setText(TextUtils.isEmpty(currentMatchSubList.getParticipants().get(0).getValue()) ? "" : currentMatchSubList.getParticipants().get(0).getValue());
            tvTeamTwoScore.setText(TextUtils.isEmpty(currentMatchSubList.getParticipants().get(1).getValue()) ? "" : currentMatchSubList.getParticipants().get(1).getValue());
            tvTime.setTextColor(getResources().getColor(R.color.football_live_text));
            if (!TextUtils.isEmpty(currentMatchSubList.getEventStatusId())) {
                switch (Integer.parseInt(currentMatchSubList.getEventStatusId())) {

                    case EVENT_STATUS_ID.HALF_TIME: {
                        tvTime.setText("HT");
                        break;
                    }
                    case EVENT_STATUS_ID.FULL_TIME: {
                        tvTime.setText("FT");
                        break;
                    }
                    case EVENT_STATUS_ID.MATCH_ABONDONED: {
                        tvTime.setText("Match Abandoned");
                        break;
                    }
                    case EVENT_STATUS_ID.MATCH_COMPLETED: {
                        tvTime.setText("FT");
                        break;
                    }
                    case EVENT_STATUS_ID.PENALTIES: {
                        tvTime.setText("PSO");
                        break;
                    }
                    // Other ids show the sub status as a minute mark, adding a quote unless one is
                    // present. For example, "67" becomes "67'" and "45+2'" stays as is; an empty
                    // sub status clears the text.
                    default: {
                        if (!currentMatchSubList.getEventSubStatus().contains("'")) {
                            tvTime.setText(!TextUtils.isEmpty(currentMatchSubList.getEventSubStatus()) ? currentMatchSubList.getEventSubStatus() + "'" : "");
                        } else {
                            tvTime.setText(!TextUtils.isEmpty(currentMatchSubList.getEventSubStatus()) ? currentMatchSubList.getEventSubStatus() : "");
                        }
                    }
                }

            }
        } else if (currentMatchSubList.getEventState().equals("R")) {
            if (presenter != null) {
                presenter.disableAutoRefresh();
            }
            if (!TextUtils.isEmpty(currentMatchSubList.getEventStatusId())) {
                switch (Integer.parseInt(currentMatchSubList.getEventStatusId())) {

                    case EVENT_STATUS_ID.HALF_TIME: {
                        tvTime.setText("HT");
                        break;
                    }
                    case EVENT_STATUS_ID.FULL_TIME: {
                        tvTime.setText("FT");
                        break;
                    }
                    case EVENT_STATUS_ID.MATCH_ABONDONED: {
                        tvTime.setText("Match Abandoned");
                        break;
                    }
                    case EVENT_STATUS_ID.MATCH_COMPLETED: {
                        tvTime.setText("FT");
                        break;
                    }
                    case EVENT_STATUS_ID.PENALTIES: {
                        tvTime.setText("FT");
                        break;
                    }
                    default: {
                        if (!currentMatchSubList.getEventSubStatus().contains("'")) {
                            tvTime.setText(TextUtils.isEmpty(currentMatchSubList.getEventSubStatus()) ? "" : currentMatchSubList.getEventSubStatus() + "'");
                        } else {
                            tvTime.setText(TextUtils.isEmpty(currentMatchSubList.getEventSubStatus()) ? "" : currentMatchSubList.getEventSubStatus());
                        }
                    }
                }
            }
            tvTeamOneScore.setText(TextUtils.isEmpty(currentMatchSubList.getParticipants().get(0).getValue()) ? "" : currentMatchSubList.getParticipants().get(0).getValue());
            tvTeamTwoScore.setText(TextUtils.isEmpty(currentMatchSubList.getParticipants().get(1).getValue()) ? "" : currentMatchSubList.getParticipants().get(1).getValue());
            // If either score is not a plain integer, such as an empty string, the exception is
            // caught and the colours stay as they were. Otherwise 2 and 1 makes team one bold, and
            // 1 and 1 makes both bold.
            try {
                int scoreOne = Integer.parseInt(currentMatchSubList.getParticipants().get(0).getValue());
                int scoreTwo = Integer.parseInt(currentMatchSubList.getParticipants().get(1).getValue());
                resetScoreColors();
                if (scoreOne == scoreTwo) {
                    highlightDrawScore();
                } else if (scoreOne > scoreTwo) {
                    highlightTeamOneScore();
                } else {
                    highlightTeamTwoScore();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tvTime.setTextColor(getResources().getColor(R.color.color_see_all));
        }
    }

    /**
     * Returns null, so clients cannot bind; the service runs only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Opens HomeActivity with the "is_from_floating_widget" extra. FLAG_ACTIVITY_NEW_TASK is
     * required to start an activity from a service context. A tap analytics event follows when a
     * match is known.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("is_from_floating_widget", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (currentMatchSubList != null) {
            String table = currentMatchSubList.getParticipants().get(0).getName() + " vs " + currentMatchSubList.getParticipants().get(1).getName();
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(this, "Floating Widget", "Tap", currentMatchSubList.getSeriesName() + "-" + table, "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(this, "Floating Widget", "Tap", currentMatchSubList.getSeriesName() + "-" + table);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The service is both context and listener, so onFinishFloatingView receives the manager's
        // finish callback.
        floatingViewManager = new FloatingViewManager(this, this);
        floatingViewManager.setFixedTrashIconImage(R.drawable.ic_trash_fixed);
        floatingViewManager.setActionTrashIconImage(R.drawable.ic_trash_action);
        // This is a placeholder notification on the floating view channel, so startForeground always
        // has one even when no match data arrives.
        stickyNotification = new NotificationCompat.Builder(this, "floating_view_notification_channel_id")
                .setSmallIcon(R.drawable.ic_ndtv_notfctn)
                .build();
    }

    /**
     * Poll callback: scans every match and redraws the card with each one whose game id equals
     * currentGameId. Other matches are ignored, and an empty or null list changes nothing.
     */
    @Override
    public void onDataReceived(MatchListModel matchListModel) {
        if (matchListModel != null && matchListModel.getMatches() != null && matchListModel.getMatches().size() != 0) {
            for (Sublist match : matchListModel.getMatches()) {
                if (match.getGameId().equals(currentGameId)) {
                    currentMatchSubList = match;
                    updateMatchDisplay();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the floating views from the window when the service ends.
        floatingViewManager.removeAllViewToWindow();
    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    /**
     * Runs when the floating view finishes. It marks the card gone, logs an unpin event, and
     * cancels the pending refresh so the handler stops firing. It then stops the service, which
     * leads to onDestroy.
     */
    @Override
    public void onFinishFloatingView() {
        isViewAdded = false;
        if (currentMatchSubList != null) {
            String table = currentMatchSubList.getParticipants().get(0).getName() + " vs " + currentMatchSubList.getParticipants().get(1).getName();
            GAAnalyticsHandler.INSTANCE.pushTapEventAction(this, "Floating Widget", "Unpin", currentMatchSubList.getSeriesName() + "-" + table, "", "", "");
            GAAnalyticsHandler.INSTANCE.pushArticleDetails(this, "Floating Widget", "Unpin", currentMatchSubList.getSeriesName() + "-" + table);
        }
        if (presenter != null) {
            presenter.disableAutoRefresh();
        }
        stopSelf();
    }

    /**
     * Handles each start. With a "match_data" bundle, it stores the URLs, interval, league, game
     * id and match, and rebuilds the ongoing notification titled with both team names. A request
     * for the game already pinned only shows a toast; any other game gets a new presenter and
     * redraws the card. The intent is null when the system restarts this sticky service, and then
     * only the foreground step runs.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra("match_data") && intent.getBundleExtra("match_data") != null) {
            Bundle bundle = intent.getBundleExtra("match_data");
            entityUrl = bundle.getString("ENTITY_URL");
            imagePath = bundle.getString("IMAGE_PATH");
            scheduleUrl = bundle.getString("SCHEDULE_URL");
            autoRefreshInterval = bundle.getString("AUTO_REFRESH_INTERVAL");
            leagueCode = bundle.getString("LEAGUE_CODE");
            gameId = bundle.getString("GAME_ID");
            currentMatchSubList = bundle.getParcelable("MATCH_SUB_LIST");
            if (currentMatchSubList != null) {
                String title = currentMatchSubList.getParticipants().get(0).getName() + " vs " + currentMatchSubList.getParticipants().get(1).getName();
                stickyNotification = new NotificationCompat.Builder(this,"floating_view_notification_channel_id")
                        .setContentTitle(title)
                        .setContentText("You have pinned this match.")
                        .setSmallIcon(R.drawable.ic_ndtv_notfctn)
                        .setChannelId("floating_view_notification_channel_id")
                        .setOngoing(true)
                        .build();
            }
            if (!TextUtils.isEmpty(currentGameId) && currentGameId.equals(gameId)) {
                Toast.makeText(this, "Already pinned", Toast.LENGTH_SHORT).show();
            } else {
                // A new presenter is made for every new pin, using this intent's refresh
                // interval. The earlier one stops polling first.
                if (presenter != null) {
                    presenter.disableAutoRefresh();
                }
                presenter = new FloatingViewServicePresenter(this, autoRefreshInterval);
                // Cleared so that addScorecardView builds the schedule URL and starts polling for
                // the new game.
                formattedScheduleUrl = "";
                addScorecardView();
            }
        }

        // From Android O a notification needs an existing channel, so the channel is created
        // before startForeground; creating it again on later starts is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                NotificationChannel channel = new NotificationChannel("floating_view_notification_channel_id", "Floating View Notification Channel", NotificationManager.IMPORTANCE_LOW);
                channel.setDescription("This channel is used to display floating view notification");
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Runs on every start and keeps the service in the foreground with whichever notification
        // is current. START_STICKY asks the system to restart the service after it is killed.
        startForeground(2048, stickyNotification);
        return Service.START_STICKY;
    }
}
