/*
 * Runs a background media browser service that plays podcast episodes and radio streams through
 * ExoPlayer, exposed through a media session and a playback notification. onCreate wires the parts
 * in order: player, then session and controller, then a connector whose preparer callback calls
 * preparePlayback, then the notification manager and the analytics listener. preparePlayback picks
 * an HLS or progressive source from the chosen item's URI and sets the shared isHLSStream flag,
 * which playerListener and onTaskRemoved read to skip progress saving for streams. The analytics
 * senders read the current title and media ID from the controller's metadata and the category from
 * the shared data source. Browser clients get one root, and its children are sent once the data
 * source reports ready.
 */
package com.velvino.core.mediaplayer.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils

import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.media.MediaBrowserServiceCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.mediaplayer.MediaPlaybackPreparer
import com.velvino.core.mediaplayer.MediaPlayerNotificationListener
import com.velvino.core.mediaplayer.MediaPlayerQueueNavigator
import com.velvino.core.mediaplayer.PlayerDataSource
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.MediaPlayerUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

private const val PLAYBACK_NOTIFICATION_ID = 546778346
private const val PLAYBACK_CHANNEL_ID = "NDTV Radio and Podcasts"

class MediaPlayerService : MediaBrowserServiceCompat() {

    /**
     * Parent job of serviceScope; cancelling the scope in onDestroy also cancels any coroutine
     * launched on it.
     */
    private val serviceJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaController: MediaControllerCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector
    lateinit var mediaSource : PlayerDataSource
    lateinit var dataSourceFactory: DefaultHttpDataSource.Factory
    lateinit var exoPlayer: ExoPlayer
    /**
     * ChildrenReadyCallback sets this to true once children are sent and episodes exist; nothing
     * here resets it.
     */
    internal var isPlayerInitialized = false
    /**
     * Stays null until the playback preparer's first callback; while it is null, preparePlayback
     * starts at index 0 instead of looking up the item.
     */
    private var currentPlayingMedia: MediaMetadataCompat? = null
    private var isHLSStream = false

    private var bitmap: Bitmap?  = null
    private lateinit var playerNotificationManager: PlayerNotificationManager
    private val glideOptions = RequestOptions()
        .fallback(R.drawable.ic_ndtv_logo)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
    /**
     * Title of the item that last started playing; a different title on the next play counts as
     * Play, and the same title counts as Resume.
     */
    var mPrevTitle: String? = null

    /**
     * Sends the podcast progress milestone reached at the current playback position.
     */
    fun sendProgressMilestones() {
        // Both values are in milliseconds; ExoPlayer reports an unknown duration as a negative
        // value, which the check below filters out.
        val currentPosition = exoPlayer.currentPosition
        val totalDuration = exoPlayer.duration

        if (currentPosition > 0 && totalDuration > 0 && currentPosition < totalDuration) {
            // Integer percentage, truncated. For example, 30000 of 120000 ms gives 25 and reports
            // "25", while 119000 gives 99 and reports "75". Because position stays below duration,
            // the value is always under 100.
            val progressPercentage = ((currentPosition * 100) / totalDuration).toInt()

            when {
                progressPercentage < 25 -> sendConsumptionEvent("<25")
                progressPercentage < 50 -> sendConsumptionEvent("25")
                progressPercentage < 75 -> sendConsumptionEvent("50")
                progressPercentage < 100 -> sendConsumptionEvent("75")
            }
        }
    }

    /**
     * Reports analytics when playback starts or stops; it is attached at the end of onCreate, once
     * mediaController and mediaSource are set.
     */
    private val analyticsListener = object : AnalyticsListener {
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)
            if (isPlaying) {
                // A generic play event goes first, then a radio or podcast interaction chosen by
                // the category, which must match "Radio" exactly.
                sendPlayPauseEvent("Play", "play")
                //Firbase event for play-interaction
                val gaCategory = mediaSource.gACategory
                if(!TextUtils.isEmpty(gaCategory) && gaCategory.equals("Radio",false)){
                    if(mediaController.metadata.description != null) {
                        // Switching to another station reports Play, and playing the same station
                        // again reports Resume; the title is then stored for the next comparison.
                        if(mPrevTitle != "${mediaController.metadata.description.title}") {// [Play] for new station
                            sendRadioInteraction("Play")
                        } else {// [Resume] for the station
                            sendRadioInteraction("Resume")
                        }
                        mPrevTitle = "${mediaController.metadata.description.title}"
                    }
                } else{
                    if (mediaController.metadata.description != null) {
                        if(mPrevTitle != "${mediaController.metadata.description.title}") {
                            sendPodcastInteraction("Play")
                        } else {
                            sendPodcastInteraction("Resume")
                        }
                        mPrevTitle = "${mediaController.metadata.description.title}"
                    }
                }

            } else {
                //When playing Podcast or continue listening track it's progress milestones into firebase
                val gaCategory = mediaSource.gACategory
                // Milestones go out only for the Podcast and Continue Listening categories, and
                // only once position is past zero; the pause event below is sent for every
                // category.
                if (!gaCategory.isNullOrEmpty()) {
                    if (gaCategory.equals("Podcast", false) ||
                        gaCategory.equals("Continue Listening", false)
                    ) {
                        if (mediaController.metadata.description != null && exoPlayer.currentPosition > 0) {
                            sendProgressMilestones()
                        }
                    }
                }
                sendPlayPauseEvent("Pause ", "pause")
            }
        }
    }

    /**
     * Loads the full episode list into the player and positions it at the chosen item. The HLS
     * branch uses the source's HLS items and hides seek buttons in the notification. The
     * progressive branch shows them and attaches playerListener, so automatic transitions mark
     * episodes complete.
     */
    fun preparePlayback(mediaMetaData: List<MediaMetadataCompat>,itemToPlay: MediaMetadataCompat?, playWhenReady: Boolean) {
        // The item's position in the list becomes the window index passed to seekTo below.
        val currentMediaItemIndex = if (currentPlayingMedia == null) 0 else mediaMetaData.indexOf(itemToPlay)
        val podcastCompleted = MediaPlayerUtils.isPodcastPlayCompleted(this, itemToPlay?.description?.mediaId)

        // Any URI whose text contains m3u8 counts as HLS; a null item turns into the string "null"
        // and takes the progressive branch.
        if (itemToPlay?.getDescription()?.mediaUri.toString().contains("m3u8")){
            val hlsSource = HlsMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mediaSource.getHLSMediaItems())
            exoPlayer.setMediaSource(hlsSource)
            isHLSStream = true
            playerNotificationManager.setUseFastForwardAction(false)
            playerNotificationManager.setUseRewindAction(false)
            playerNotificationManager.setUseRewindActionInCompactView(false)
            playerNotificationManager.setUseFastForwardActionInCompactView(false)
            // Detaching the listener stops completion tracking while a stream plays.
            exoPlayer.removeListener(playerListener)
        }
        else {
            isHLSStream = false
            playerNotificationManager.setUseFastForwardAction(true)
            playerNotificationManager.setUseRewindAction(true)
            playerNotificationManager.setUseRewindActionInCompactView(true)
            playerNotificationManager.setUseFastForwardActionInCompactView(true)
            exoPlayer.setMediaSource(mediaSource.asMediaSource(dataSourceFactory))
            exoPlayer.addListener(playerListener)
        }
        // playWhenReady is set before prepare, so playback starts as soon as buffering allows when
        // the caller asked for it.
        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.prepare()
        // The seek runs after prepare and targets a window index. For example, an unfinished
        // episode at index 2 saved at 45000 ms seeks to (2, 45000), and a finished one seeks to
        // (2, 0). Streams have no resume point and simply play.
        if (!podcastCompleted && !isHLSStream) {
            val lastPlayedPosition = MediaPlayerUtils.getLastPlayedPodcastPos(this, itemToPlay?.description?.mediaId)
            exoPlayer.seekTo(currentMediaItemIndex, lastPlayedPosition)
        } else if (isHLSStream){
            exoPlayer.play()
        }else{
            exoPlayer.seekTo(currentMediaItemIndex, 0L)
        }
    }

    // Marks a podcast as fully played when playback moves on to the next item
    val playerListener: Player.Listener = object : Player.Listener {
        // An automatic transition means the previous item ended and the player moved on by itself;
        // seeks and user skips arrive with other reasons and are ignored.
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int
        ) {
                super.onPositionDiscontinuity(oldPosition, newPosition, reason)
                if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && !isHLSStream) {
                    val metaData = mediaController.metadata
                    // Looks up the controller's media ID among the podcast episodes; missing
                    // metadata or an unmatched ID leaves item null, and nothing is saved.
                    val item = metaData?.let {
                        mediaSource.podcastEpisodes.find { p -> p.id == mediaController.metadata.description?.mediaId }
                    }
                    LogUtils.LOGD(
                        "PodcastProgress", "item id = ${item?.id}" + "onPositionDiscontinuity reason =$reason"
                    )
                    if (item != null) {
                        // media_duration is multiplied by 1000 before saving, so 90 is stored as
                        // 90000, with the entry flagged completed; a non-numeric value makes
                        // toLong throw NumberFormatException.
                        if (!TextUtils.isEmpty(item.media_duration)) {
                            //save the podcast as completely played
                            MediaPlayerUtils.savePlayedPodcastInfo(this@MediaPlayerService.applicationContext, item, item.media_duration.toLong() * 1000, true)

                            //Send gaevents here for 100% completed podcast
                            MediaPlayerUtils.sendVideoConsumptionGA4Event(this@MediaPlayerService.applicationContext,"100", item.title, item.id,item.mediaCategory)
                        }
                    }
                }
        }
    }

        /**
         * Sends a GA4 podcasts_interaction event with the current title and media ID; it does
         * nothing when the controller has no description.
         */
        fun sendPodcastInteraction(action : String?){
            if (mediaController.metadata?.description != null) {
                GA4AnalyticsHandler.playPauseVideoEvents(
                    this.applicationContext,
                    "podcasts_interaction",
                    action,
                    "",
                    "",
                    "${mediaController?.metadata?.description?.title}",
                    "",
                    mediaController.metadata.description.mediaId
                )
            }
        }

        fun sendPlayPauseEvent(action : String?, firebaseName : String){
            // TextUtils.isEmpty is true for null, so a null category returns here before the !!
            // calls below.
            if (mediaController.metadata?.description == null || TextUtils.isEmpty(
                    mediaSource.gACategory
                )
            ) {
                return
            }

            var category = mediaSource.gACategory
            // Radio labels carry only the title; other categories append the media ID, as in
            // "Title - 42".
            if(category.equals("Radio",false)){
                GAAnalyticsHandler.playPauseVideoEvents(this.applicationContext,category!!,action,"${mediaController?.metadata?.description?.title}",firebaseName)
            }else{
                GAAnalyticsHandler.playPauseVideoEvents(this.applicationContext,category!!,action,"${mediaController?.metadata?.description?.title} - ${mediaController?.metadata?.description?.mediaId}",firebaseName)
            }
        }

        fun sendRadioInteraction(action: String?) {
            if(mediaController.metadata?.description != null){
                GA4AnalyticsHandler.playPauseVideoEvents(this.applicationContext,"radio_interaction",action,"${mediaController?.metadata?.description?.title}","","","","")
            }
        }

    /**
     * Trigger the Video Consumption Events for Podcasts.
     * @param consumption the percentage of video consumed.
     */
    fun sendConsumptionEvent(consumption: String) {
        // Reads the title and media ID without null checks, so callers must make sure metadata
        // with a description exists, as the pause branch of analyticsListener does.
        GA4AnalyticsHandler.sendVideoAudioConsumptionGA(
            this.applicationContext, "podcasts_interaction",
            "", "${mediaController.metadata.description.title}",
            consumption, mediaController.metadata.description.mediaId,
            mediaSource.gACategory
        )

    }

    fun configureAudioAttributes(player: ExoPlayer) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        // Passing true lets ExoPlayer manage audio focus itself, pausing or lowering volume when
        // another app takes focus.
        player.setAudioAttributes(audioAttributes, true)
    }

    /**
     * Draws a drawable resource into a new ARGB bitmap at its intrinsic size; it returns null when
     * the resource can't be loaded.
     */
    fun drawableToBitmap(context: Context, @DrawableRes drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        return if (drawable != null) {
            // mutate gives this wrapper its own state, so setBounds below doesn't change other
            // users of the same drawable.
            val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
            // Drawables without an intrinsic size report -1, and createBitmap throws
            // IllegalArgumentException for non-positive sizes.
            val bitmap = Bitmap.createBitmap(
                wrappedDrawable.intrinsicWidth,
                wrappedDrawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            wrappedDrawable.setBounds(0, 0, canvas.width, canvas.height)
            wrappedDrawable.draw(canvas)
            bitmap
        } else {
            null
        }
    }

    companion object {
        private const val TAG = "MediaPlayerService"
    }

    /**
     * Builds components in dependency order: the session comes before the controller, and the
     * player comes before the connector and notification manager, since each takes the earlier
     * object.
     */
    override fun onCreate() {
        super.onCreate()

        // Assigned first because the preparer, queue navigator, analytics code and notification
        // adapter all read it.
        mediaSource = PlayerDataSource

        dataSourceFactory = DefaultHttpDataSource.Factory()

        val dataSource = DefaultMediaSourceFactory(dataSourceFactory)
        exoPlayer = ExoPlayer.Builder(this@MediaPlayerService)
            .setMediaSourceFactory(dataSource)
            .build()

        configureAudioAttributes(exoPlayer)

        bitmap = drawableToBitmap(applicationContext,R.drawable.ic_ndtv_logo)

        val intent = Intent(this, HomeActivity::class.java).apply {
            action = "ACTION_MEDIA_NOTIFICATION_CLICK"
        }
        // Android 12 and later require a mutability flag such as FLAG_IMMUTABLE;
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with request code 0.
        val sessionActivityPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        mediaSession = MediaSessionCompat(this, TAG).apply {
            setSessionActivity(sessionActivityPendingIntent)
            isActive = true
        }

        // Reads metadata from this same session; the listeners and adapter use it for the current
        // title and media ID.
        mediaController = MediaControllerCompat(this, mediaSession.sessionToken)
        // When a client asks to play an item, the callback records it as current and prepares the
        // whole episode list from there, with playback starting automatically.
        val mediaPlaybackPreparer = MediaPlaybackPreparer(
            mediaSource
        ) { itemToPlay ->
            currentPlayingMedia = itemToPlay
            preparePlayback(
                mediaSource.mediaMetadataEpisodes,
                itemToPlay,
                playWhenReady = true
            )
        }

        // Relays session commands to exoPlayer, using the preparer for play requests and the queue
        // navigator for queue handling.
        mediaSessionConnector = MediaSessionConnector(mediaSession).also { connector ->
            connector.setPlaybackPreparer(mediaPlaybackPreparer)
            connector.setQueueNavigator(
                MediaPlayerQueueNavigator(connector.mediaSession, mediaSource)
            )
            connector.setPlayer(exoPlayer)
        }

        // Publishing the token lets media browser clients connect to this session.
        sessionToken = mediaSession.sessionToken

        // Notification Channel creation for Android 8.0
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On Android 8.0 and later a notification needs a channel, and its ID must match the
            // one given to PlayerNotificationManager below.
            val channel = NotificationChannel(
                PLAYBACK_CHANNEL_ID,
                "NDTV Radio and Podcasts",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        // Supplies the notification's text and tap target; the text is read from the controller's
        // metadata each time the notification is rebuilt.
        val notificationAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {

            var currentIconUri: Uri? = null
            var currentBitmap: Bitmap? = null

            override fun createCurrentContentIntent(player: Player): PendingIntent? {
                // Uses instance because this would refer to the adapter object here. The intent
                // carries the source's deep link and a media_notification flag for HomeActivity.
                return Intent(instance, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    putExtra("deep_link_url", mediaSource.mediaPlayerDeeplinkUrl)
                    putExtra("media_notification",true);
                }.let { sessionIntent ->
                        PendingIntent.getActivity(
                            instance, 0, sessionIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    }
            }

            override fun getCurrentContentText(player: Player): String {
                return if (TextUtils.isEmpty("${mediaController.metadata.description.subtitle}")) {
                    ""
                } else {
                    "${mediaController.metadata.description.subtitle}"
                }
            }

            override fun getCurrentContentTitle(player: Player): String {
                return if (TextUtils.isEmpty("${mediaController.metadata.description.title}")) {
                    ""
                } else {
                    "${mediaController.metadata.description.title}"
                }
            }

            override fun getCurrentLargeIcon(
                player: Player,
                callback: PlayerNotificationManager.BitmapCallback
            ): Bitmap? {
                // Returning null shows no large icon and leaves the callback unused.
                return null
            }

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                PLAYBACK_CHANNEL_ID,
                "NDTV Radio and Podcasts",
                NotificationManager.IMPORTANCE_LOW
            )
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        playerNotificationManager = PlayerNotificationManager.Builder(
            applicationContext,
            PLAYBACK_NOTIFICATION_ID,
            PLAYBACK_CHANNEL_ID
        ).setMediaDescriptionAdapter(notificationAdapter)
                .setNotificationListener(MediaPlayerNotificationListener(this))
                .build()

        // Play/pause is on and next/previous stay off; fast-forward and rewind are switched per
        // stream type in preparePlayback.
        playerNotificationManager.setUsePlayPauseActions(true)
        playerNotificationManager.setUseStopAction(false)
        playerNotificationManager.setUseNextAction(false)
        playerNotificationManager.setUsePreviousAction(false)
        playerNotificationManager.setSmallIcon(R.drawable.ic_ndtv_notfctn)
        playerNotificationManager.setUseNextActionInCompactView(false)
        playerNotificationManager.setUsePreviousActionInCompactView(false)
        playerNotificationManager.setPriority(NotificationCompat.PRIORITY_HIGH)

        // Binding the player makes the notification follow its state, and the token links it to
        // the session for system media controls.
        playerNotificationManager.setPlayer(exoPlayer)
        val token = mediaSession.sessionToken
        if (token != null) {
            playerNotificationManager.setMediaSessionToken(token)
        }

        // Added last, once mediaController and mediaSource are set, since the listener reads both.
        exoPlayer.addAnalyticsListener(analyticsListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines, unbinds the player from the notification before releasing it, then
        // deactivates and releases the session.
        serviceScope.cancel()
        playerNotificationManager.setPlayer(null)
        exoPlayer.release()
        mediaSession.isActive = false
        mediaSession.release()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after it is killed, calling this
        // again with a null intent.
        return START_STICKY
    }

    /**
     * Returns the single browsable root of the media tree.
     * **/
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // Every client gets the same root ID with no extras; onLoadChildren answers only for this
        // exact ID.
        return BrowserRoot("111111111", null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        when(parentId){
            "111111111" -> {
                // If whenReady returns false, the result is detached so ChildrenReadyCallback can
                // send it later; detach must happen before this method returns.
                val resultSent = mediaSource.whenReady(ChildrenReadyCallback(result,this))

                if(!resultSent){
                    result.detach()
                }
            }
        }
    }

    /**
     * Gives nested objects such as the notification adapter a reference to the service.
     */
    val instance get() = this

    /**
     * Downloads on the IO dispatcher and blocks that thread until Glide finishes; the fallback
     * logo is used for a null model, and DATA caching keeps the original download on disk.
     */
    private suspend fun Uri.resolveUriAsBitmap(): Bitmap {
        return withContext(Dispatchers.IO) {
            // Block on downloading artwork.
            Glide.with(this@MediaPlayerService).applyDefaultRequestOptions(glideOptions).asBitmap()
                .load(this@resolveUriAsBitmap).submit().get()
        }
    }

    /**
     * when user close the app from recent, ExoPlayer also gets killed. before that we save the played position of the current podcast.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Runs when the app's task is swiped away. It saves the current position only for
        // progressive items with a media ID, marked not completed, so the next preparePlayback
        // resumes there.
        if (!TextUtils.isEmpty(mediaController.metadata?.description?.mediaId) && !isHLSStream){
            LogUtils.LOGD(
                TAG, "onTaskRemovedonTaskRemoved called"
            )

            val metaData = mediaController.metadata
            val item = metaData?.let {
                mediaSource.podcastEpisodes.find { it.id == mediaController.metadata.description?.mediaId }
            }

            if (item != null) {
                MediaPlayerUtils.savePlayedPodcastInfo(this, item, exoPlayer.currentPosition, false)
            }
        }
        super.onTaskRemoved(rootIntent)
    }

}
