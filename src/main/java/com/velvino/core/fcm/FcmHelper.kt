/*
 * Turns a push Payload into an action. processNotification either cancels the tray notification
 * whose id equals deleteId, or posts a new one and, outside recent-match sections, broadcasts the
 * same content in-app. Posts without an image build a big-text notification right away. With an
 * image, Glide loads a rounded bitmap asynchronously, then posts a custom collapsed/expanded
 * layout on success or falls back to big text on failure. Every builder ends in sendNotification,
 * which attaches the HomeActivity content intent and posts under the payload id, so the ids used
 * by notify and cancel must agree.
 */
package com.velvino.core.fcm

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.fcm.ui.FcmTransparentActivity
import com.velvino.core.ui.HomeActivity

private const val MESSAGE = "message"
private const val DELETE_ID = "deleteid"
private const val TITLE = "title"
private const val IMAGE_NODE = "story_image"
private const val ACTION = "action"
private const val SECTION = "section"
private const val MSG_ID = "msgid"

/**
 * Channel id used by every builder here; on API 26 and later a notification posted to a channel
 * that does not exist is not shown.
 */
const val DEFAULT_NOTIFICATION_CHANNEL_ID = "cricketen"
private const val TAG = "FCM Notification"

/**
 * Cancels with no tag, so it removes only a notification that sendNotification posted under an id
 * equal to deleteId. For example, a payload with deleteid 4521 clears the one posted earlier with
 * msgid 4521.
 */
fun cancelNotification(context: Context, payload: Payload) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // hides specific notification based on id
    notificationManager.cancel(payload.deleteId)
}

fun createBigTextNotification(context: Context, payload: Payload) {
    // The current time truncated to Int is the request code for both this post's PendingIntents,
    // so each post keeps its own extras. Truncation keeps the low 32 bits and can give a negative
    // value.
    val requestID = (System.currentTimeMillis()).toInt()
    val notificationId = payload.id
    val notificationBuilder = NotificationCompat.Builder(context, DEFAULT_NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_ndtv_notfctn)
    if (payload.title.isNotEmpty()) notificationBuilder.setContentTitle(payload.title)
    notificationBuilder.setContentText(payload.message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(payload.message))
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setColor(context.getColor(R.color.notification_icon_colour))
        .also {
            // Recent-match pushes get no Share action; lowercasing the section lets
            // "Matches/Recent" match the lowercase literal too.
            if (!payload.section.lowercase().contains("matches/recent"))
                it.addAction(
                    NotificationCompat.Action(
                        0, context.resources.getString(R.string.share),
                        createTransparentActivityIntent(requestID, payload.message, context, notificationId, payload.section)
                    )
                )
        }
    sendNotification(context, notificationBuilder.build(), payload, notificationId, requestID)
}

fun createCustomImageNotification(context: Context, payload: Payload, bitmap: Bitmap) {
    // Same time-based request code as the other builders, offset by 6000 before truncation.
    val requestID = (System.currentTimeMillis() + 6000).toInt()
    val collapsedRemoteView = RemoteViews(context.packageName, R.layout.picture_notification_collapsed)
    val expandedRemoteView = RemoteViews(context.packageName, R.layout.picture_notification_expanded)
    // On API levels above R (31 and later) the in-layout logo and its padding are hidden, and only
    // these versions get the Share action added below.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
        collapsedRemoteView.setViewVisibility(R.id.image_logo, View.GONE)
        expandedRemoteView.setViewVisibility(R.id.image_logo, View.GONE)
        expandedRemoteView.setViewVisibility(R.id.icon_padding, View.GONE)
    }
    var notificationBuilder: NotificationCompat.Builder
    // With a title, the collapsed text is held to one line; without one, the title views are
    // removed and the text may take two lines.
    if (payload.title.isNotEmpty()) {
        collapsedRemoteView.setTextViewText(R.id.title, payload.title)
        collapsedRemoteView.setTextViewLines(R.id.text, 1)
        expandedRemoteView.setTextViewText(R.id.title, payload.title)
    } else {
        collapsedRemoteView.setViewVisibility(R.id.title, View.GONE)
        collapsedRemoteView.setTextViewLines(R.id.text, 2)
        expandedRemoteView.setViewVisibility(R.id.title, View.GONE)
    }
    collapsedRemoteView.setTextViewText(R.id.text, payload.message)
    expandedRemoteView.setTextViewText(R.id.text, payload.message)
    // Only the expanded view carries the picture; the collapsed view shows text alone.
    expandedRemoteView.setImageViewBitmap(R.id.picture_view, bitmap)

    // DecoratedCustomViewStyle makes the system draw its standard header and icon around the two
    // custom layouts.
    notificationBuilder = NotificationCompat.Builder(context, DEFAULT_NOTIFICATION_CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_ndtv_notfctn)
        .setContentText(payload.message)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setCustomContentView(collapsedRemoteView)
        .setCustomBigContentView(expandedRemoteView)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setColor(context.getColor(R.color.notification_icon_colour))
        .also {
            if (!payload.section.lowercase().contains("matches/recent") && Build.VERSION.SDK_INT > Build.VERSION_CODES.R)
                it.addAction(
                    NotificationCompat.Action(
                        0, context.resources.getString(R.string.share),
                        createTransparentActivityIntent(requestID, payload.message, context, payload.id, payload.section)
                    )
                )
        }
    sendNotification(context, notificationBuilder.build(), payload, payload.id, requestID)
}

/**
 * Big picture notification: shows the bitmap using BigPictureStyle.
 */
fun createImageNotification(
    context: Context,
    payload: Payload,
    bitmap: Bitmap
) {
    val requestID = (System.currentTimeMillis()).toInt()
    // setLargeIcon(null) and bigLargeIcon(null) leave no thumbnail, so the bitmap appears only as
    // the big picture.
    val notificationBuilder =
        NotificationCompat.Builder(context, DEFAULT_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_ndtv_notfctn)
            .also { if (payload.title.isNotEmpty()) it.setContentTitle(payload.title) }
            .setContentText(payload.message)
            .setLargeIcon(null)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setColor(context.getColor(R.color.notification_icon_colour))
            .addAction(
                NotificationCompat.Action(
                    0, context.resources.getString(R.string.share),
                    createTransparentActivityIntent(requestID, payload.message, context, payload.id, payload.section)
                )
            )
    sendNotification(context, notificationBuilder.build(), payload, payload.id, requestID)
}

/**
 * RoundedCorners(8.toPx) rounds corners with an 8 dp radius converted to pixels, e.g. 22 px at
 * density 2.75.
 */
fun downloadImageForNotification(context: Context, payload: Payload) {
    // The image notification is posted from onResourceReady, after the bitmap loads. If the load
    // fails, a text-only notification is posted instead.
    Glide.with(context)
        .asBitmap()
        .load(payload.imageUrl)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(8.toPx)))
        .into(object : CustomTarget<Bitmap>() {
            // The bitmap is only handed to the notification builder, so no view reference needs
            // clearing here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                createBigTextNotification(context, payload)
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                createCustomImageNotification(context, payload, resource)
            }
        })
}

/**
 * Opens FcmTransparentActivity with the message, notification id and section. FLAG_UPDATE_CURRENT
 * replaces the extras of an existing PendingIntent with the same request code and an equal intent,
 * and FLAG_IMMUTABLE keeps senders from filling in the intent.
 */
fun createTransparentActivityIntent(
    requestID: Int,
    message: String,
    context: Context,
    notificationId: Int,
    nav: String
): PendingIntent? {
    val transparentIntent = Intent(
        context,
        FcmTransparentActivity::class.java
    )
        .putExtra("breaking_news", message)
        .putExtra("gcm_notificatiion_id", notificationId)
        .putExtra("from_gcm", true)
        .putExtra("Notification Hub", nav)
    return PendingIntent.getActivity(
        context, requestID, transparentIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

fun getNotificationContentIntent(
    context: Context,
    payload: Payload,
    notificationId: Int,
    requestID: Int
): PendingIntent {
    val landingIntent = Intent(
        context,
        HomeActivity::class.java
    )
        .putExtra("com.july.ndtv.push_notification", 1)
        .putExtra("Notification Hub", payload.section)
        .putExtra("from_gcm", true)
        .putExtra("image_notification_url", payload.imageUrl)
        .putExtra("push_msg", payload.message)
        .putExtra("gcm_notificatiion_id", notificationId)
    // NEW_TASK is required for launching from a non-activity context; CLEAR_TOP finishes
    // activities above an existing HomeActivity so it comes to the front.
    landingIntent.flags =
        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    // Without FLAG_UPDATE_CURRENT, a PendingIntent matching in request code and intent is returned
    // unchanged with its old extras. Extras do not count toward that match, so the requestID is
    // what separates one post's intent from another's.
    return PendingIntent.getActivity(
        context,
        requestID,
        landingIntent,
        PendingIntent.FLAG_IMMUTABLE
    )
}

fun processNotification(context: Context, payload: Payload) {
    // Only a positive deleteId cancels; the default -1 and an explicit 0 both lead to posting.
    if (payload.deleteId > 0) cancelNotification(context, payload)
    else {
        when {
            payload.imageUrl.isEmpty() -> createBigTextNotification(context, payload)
            else -> downloadImageForNotification(context, payload)
        }
        // The broadcast goes out at once, even while the image for the notification is still
        // loading.
        if (!payload.section.lowercase().contains("matches/recent")) sendBreakingNewsBroadcast(
            context, payload
        )
    }
}

/**
 * Implicit broadcast on the action "breaking_cricket_en" carrying the same fields as the
 * notification; receivers registered for that action get it.
 */
fun sendBreakingNewsBroadcast(context: Context, payload: Payload) {
    context.sendBroadcast(
        Intent(
            "breaking_cricket_en"
        ).apply {
            putExtra("message", payload.message)
            putExtra("gcm_notificatiion_id", payload.id)
            putExtra("from_gcm", true)
            putExtra("Notification Hub", payload.section)
            putExtra("title", payload.title)
            putExtra("gcm_story_image_url", payload.imageUrl)
        })
}

@SuppressLint("WrongConstant")
fun sendNotification(
    context: Context,
    notification: Notification,
    payload: Payload,
    notificationId: Int,
    requestID: Int
) {
    // Set after build(), replacing any content intent the builder had, so every notification from
    // this file opens HomeActivity.
    notification.contentIntent = getNotificationContentIntent(
        context, payload, notificationId,
        requestID
    )
    // ORs in one more flag bit while keeping the flags the builder already set.
    notification.flags = notification.flags or 0x10
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Posting again with the same id replaces the earlier notification, so two payloads with the
    // same msgid show as one.
    notificationManager.notify(notificationId, notification)
}

/**
 * setInt calls TextView.setLines by name when the RemoteViews is applied to the inflated layout.
 */
fun RemoteViews.setTextViewLines(@IdRes viewId: Int, lines: Int) {
    setInt(viewId, "setLines", lines)
}

/**
 * Converts dp to whole pixels using system display metrics, truncating; e.g. 8 at density 2.0
 * gives 16.
 */
val Number.toPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
        .toInt()
