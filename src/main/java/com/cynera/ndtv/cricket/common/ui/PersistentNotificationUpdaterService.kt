/*
 * Runs a foreground service that keeps an ongoing live-score notification for one match.
 * onStartCommand starts the service in the foreground with a placeholder notification, reads the
 * match bundle and asks a FloatingViewServicePresenter to fetch the match. The presenter calls
 * back onLiveMatchDataAvailable, which rebuilds both notification layouts, fills in the scores,
 * posts the notification and loads team flags with Glide. Each flag reposts the notification when
 * it arrives. The startForeground call, every notify and every cancel share ID 20192, so each post
 * replaces the one before. A null mNotification marks that the notification was removed, and late
 * Glide callbacks check it.
 */
package com.cynera.ndtv.cricket.common.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cynera.ndtv.cricket.R
import com.cynera.ndtv.cricket.common.CricketApplication
import com.cynera.ndtv.cricket.floatingcard.FloatingViewServicePresenter
import com.cynera.ndtv.cricket.floatingcard.FloatingViewServiceView
import com.cynera.ndtv.cricket.gcm.FcmListenerService
import com.cynera.ndtv.cricket.home.dto.MatchItemDataClass
import com.cynera.ndtv.cricket.home.dto.Participant
import com.cynera.ndtv.cricket.matches.dto.MiniMatchDetailDataClass

class PersistentNotificationUpdaterService : Service(),FloatingViewServiceView {

    /**
     * Set from the "game_id" bundle entry; a fetch is requested only when both this and
     * mMatchFeedUrl are non-empty.
     */
    private var mGameId: String? = ""
    private val TAG_DISMISS_CLICK = "dismiss_click"


    private var mMatchFeedUrl: String? = null
    /**
     * Read from the bundle but only passed to the presenter when it is first created, so a later
     * start with another interval keeps the first one.
     */
    private var mAutoRefreshInterval: Int = 0
    /**
     * Both lateinit fields are assigned only in buildPersistentNotification, so they must not be
     * read before the first live data arrives.
     */
    private lateinit var mNotificationManager: NotificationManager
    private lateinit var mNotificationLayout: RemoteViews
    private lateinit var mNormalLayout: RemoteViews
    /**
     * Reset to null when the match ends or the service is destroyed; the Glide callbacks stop
     * reposting once it is null.
     */
    private var mNotification: Notification? = null
    private var presenter: FloatingViewServicePresenter? = null
    private var mBaseImagePath: String? = null


    /**
     * Called on every data update, so each update creates new collapsed and expanded RemoteViews
     * and a new Notification rather than patching the old ones.
     */
    private fun buildPersistentNotification(customSeriesName: String?) {
        mNotificationLayout = RemoteViews(getPackageName(), R.layout.persistent_notification_now_row_expended)
        mNormalLayout = RemoteViews(getPackageName(), R.layout.layout_persistent_noti_normal)
        val builder = NotificationCompat.Builder(this,FcmListenerService.CHANNEL_ID)

        val normalIntent = Intent(applicationContext, HomeActivity.PersistentNotificationActionReceiver::class.java)
        normalIntent.setAction("action.cancel.notification.dismiss_click")
        normalIntent.putExtra("is_from_persistent_noti", true)
        // Broadcast and activity PendingIntents are matched separately, so sharing request code 1
        // with mainPendingIntent does not make one replace the other.
        val normalPendingIntent = PendingIntent.getBroadcast(this, 1, normalIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Tapping the notification opens Home when the home activity is not active and
        // HomeActivity otherwise. CLEAR_TOP with SINGLE_TOP reuses an instance already on the back
        // stack.
        val mainIntent = if (!CricketApplication.getAppContext().mIsHomeActivityActive)
            Intent(applicationContext, Home::class.java)
        else
            Intent(applicationContext, HomeActivity::class.java)

        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val mainPendingIntent = PendingIntent.getActivity(this, 1, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)



        mNotification = builder.setSmallIcon(R.drawable.ic_notifi_small)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(mNormalLayout)
                .setSubText(customSeriesName)
                .setCustomBigContentView(mNotificationLayout)
                .setColor(ContextCompat.getColor(this, R.color.notification_icon))
                .setOngoing(true)
                .setContentIntent(mainPendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND)
                .setVibrate(longArrayOf(0L)).build()

        // This is an assignment, not an OR, so afterwards the flags field holds only
        // FLAG_ONGOING_EVENT.
        mNotification?.flags  = Notification.FLAG_ONGOING_EVENT
        // The dismiss action is wired only in the expanded layout; the collapsed layout has no
        // dismiss target.
        mNotificationLayout.setOnClickPendingIntent(R.id.tv_dismiss,normalPendingIntent)


        mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // On Android O and later the channel must exist before startForeground can post to it; its
        // id string also serves as its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager != null) {
                val channel = NotificationChannel(
                        FcmListenerService.CHANNEL_ID, // id
                        FcmListenerService.CHANNEL_ID, // title
                        NotificationManager.IMPORTANCE_LOW)// importance
                channel.setDescription("This channel is used for persistent notification")
                channel.setShowBadge(true)
                channel.setVibrationPattern(longArrayOf(0L))
                channel.enableVibration(false)
                notificationManager.createNotificationChannel(channel)
                // A placeholder is posted at once because the real content only exists after the
                // presenter returns data; later notify calls with the same ID replace it.
                val placeholderNotification = NotificationCompat.Builder(this,FcmListenerService.CHANNEL_ID)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.ic_notifi_small)
                        .build()

                // check version compat
                // and set ID and build object to startForeground().
                startForeground(20192, placeholderNotification)

            }
        } else {
            startForeground(20192, NotificationCompat.Builder(this)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.ic_notifi_small).build())

        }



        // START_STICKY restarts can deliver a null intent. In that case no fields change and no
        // fetch is requested.
        if (intent != null && intent.hasExtra("match_data") && intent.getBundleExtra("match_data") != null) {
            val matchData = intent.getBundleExtra("match_data")
            if (matchData != null) {
                mBaseImagePath = matchData.getString("image_path")
                mAutoRefreshInterval = matchData.getInt("auto_refresh_interval", 0)
                mGameId = matchData.getString("game_id")
                mMatchFeedUrl = matchData.getString("match_feed_url")
            }
            // The presenter is created once for the life of the service; later starts reuse it and
            // only request a new fetch.
            if(presenter == null) {
                presenter = FloatingViewServicePresenter(this, mAutoRefreshInterval)
            }
            if(!TextUtils.isEmpty(mMatchFeedUrl) && !TextUtils.isEmpty(mGameId)) {
                presenter?.fetchLiveMatch(mMatchFeedUrl, mGameId)
            }
        }
        // Asks the system to recreate the service after it is killed, which is why the intent is
        // null-checked above.
        return Service.START_STICKY

    }

    override fun onLiveMatchDataAvailable(matchItemDataClass: MatchItemDataClass?) {
        if(matchItemDataClass != null){
            if(matchItemDataClass!!.participants != null){

                // Building before the end-of-match check ensures mNotificationManager is
                // initialised for the cancel below.
                buildPersistentNotification(matchItemDataClass.seriesName)

                // When eventState is "R" the notification is cancelled, mNotification is cleared
                // so pending flag loads do nothing, and the service stops.
                if(matchItemDataClass!!.eventState != null && matchItemDataClass!!.eventState.equals("R")){
                    mNotificationManager.cancel(20192)
                    mNotification = null
                    stopSelf()
                    return
                }

                val battingParticipant: Participant
                val bowlingParticipent: Participant



                // Expects at least two participants; the one with now set is the batting side.
                // E.g. [A(now=false), B(now=true)] makes B batting and A bowling.
                if(matchItemDataClass!!.participants!![0].now){
                    battingParticipant = matchItemDataClass!!.participants!![0]
                    bowlingParticipent = matchItemDataClass!!.participants!![1]

                    mNotificationLayout.setTextViewText(R.id.team_1_name,battingParticipant.shortName)
                    mNormalLayout.setTextViewText(R.id.team_batting,battingParticipant.shortName)
                } else {
                    battingParticipant = matchItemDataClass!!.participants!![1]
                    bowlingParticipent = matchItemDataClass!!.participants!![0]
                }
                mNotificationLayout.setTextViewText(R.id.team_1_name,battingParticipant.shortName)
                mNotificationLayout.setTextViewText(R.id.team_2_name,bowlingParticipent.shortName)
                mNotificationLayout.setTextViewText(R.id.team_1_score,battingParticipant!!.value)
                mNotificationLayout.setTextViewText(R.id.team_2_score,bowlingParticipent!!.value)
                mNotificationLayout.setViewVisibility(R.id.now_status_match,View.VISIBLE)
                mNotificationLayout.setTextViewText(R.id.now_status_match,matchItemDataClass!!.eventSubStatus)



                // The collapsed layout shows only the batting side's score, while the expanded one
                // shows both scores and the sub-status.
                mNormalLayout.setTextViewText(R.id.team_batting,battingParticipant.shortName)
                mNormalLayout.setTextViewText(R.id.tv_score,battingParticipant!!.value)
                mNormalLayout.setTextViewText(R.id.team_bowling,bowlingParticipent.shortName)
                mNormalLayout.setImageViewResource(R.id.iv_batting, R.drawable.batsman)




                // DiskCacheStrategy.NONE keeps flags out of Glide's disk cache, so every update
                // loads them again.
                Glide.with(applicationContext)
                        .asBitmap()
                        .load(mBaseImagePath?.replace("@teamid", battingParticipant.id.toString()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.flag_place_holder)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(bitmap: Bitmap,
                                                         transition: Transition<in Bitmap>?) {
                                // The callback reads the current mNotificationLayout field, so a
                                // bitmap that arrives after a newer update lands on the newest
                                // layout.
                                if (mNotification == null) return
                                mNotificationLayout.setImageViewBitmap(R.id.team_1_image, bitmap)
                                mNotificationManager.notify(20192, mNotification)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })

                Glide.with(applicationContext)
                        .asBitmap()
                        .load(mBaseImagePath?.replace("@teamid", bowlingParticipent.id.toString()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.flag_place_holder)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(bitmap: Bitmap,
                                                         transition: Transition<in Bitmap>?) {
                                if (mNotification == null) return
                                mNotificationLayout.setImageViewBitmap(R.id.team_2_image, bitmap)
                                mNotificationManager.notify(20192, mNotification)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })

                // Posts the text at once; each flag bitmap later triggers its own notify with the
                // same ID.
                mNotificationManager.notify(20192, mNotification)
            }

        }
    }

    /**
     * Called by the presenter when the match is not live; removes the notification and ends the
     * service.
     */
    override fun onThisMatchNotLive() {
        removeNotificationTray()
        stopSelf()
    }

    /**
     * Fetches NotificationManager directly instead of using the lateinit field, so it works before
     * any notification was built.
     */
    private fun removeNotificationTray() {
        if (mNotification != null) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(20192)
            mNotification = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaching stops presenter callbacks, and clearing mNotification makes any Glide load
        // still pending skip its notify.
        presenter?.detachView()
        mNotification = null

    }

    private fun getPendingSelfIntent(context: Context, reqCode: Int, tag: String): PendingIntent {
        val intent = Intent("action.cancel.notification")
        intent.setAction(tag)
        return PendingIntent.getBroadcast(this, reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun onError(error: String?) {

    }

    /**
     * Returns null because the service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDataReceived(data: MiniMatchDetailDataClass?) {

    }
}
