/*
 * Receives Firebase Cloud Messaging tokens and messages and turns each message into a system
 * notification. onMessageReceived stops early when the notification preference is off, enqueues
 * MyWorker for data payloads and copies the data map into a PushData. The notification block's
 * image, title and body then override those fields. sendNotification shows the notification with a
 * broadcast PendingIntent to NotificationReceiver, carrying the PushData only when its data_type
 * is not blank.
 */
package bd.com.dhakacitybusroute.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.core.fetchBitmap
import app.core.isBlankString
import app.inject.DrawableIds
import app.inject.StyleIds
import app.prefs.PrefsHelper

import bd.com.dhakacitybusroute.receiver.NotificationReceiver
import bd.com.dhakacitybusroute.ui.data.PushData

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import timber.log.Timber

import org.json.JSONObject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    //This method is called when the device gets a new push messaging token
    override fun onNewToken(token: String) {
        Timber.d("MyFirebaseMsgService Refreshed token")
        sendRegistrationTokenToServer(token)
    }

    /**
     * Only logs the call; the token argument is not used in this body.
     */
    private fun sendRegistrationTokenToServer(token: String?) {
        Timber.d("MyFirebaseMsgService sendRegistrationTokenToServer()")
    }

    //This method is called when the device receives a new message from the Firebase Cloud Messaging server
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("MyFirebaseMsgService From: " + remoteMessage.from)
        // When the notification preference reads false the message is dropped before any worker is
        // enqueued or notification shown.
        val notificationsEnabled = PrefsHelper.getBoolean(applicationContext, "notification")
        Timber.i("Notification" + notificationsEnabled)
        if (!notificationsEnabled) return
        if (!remoteMessage.data.isEmpty()) {
            Timber.d("MyFirebaseMsgService Message data payload: " + remoteMessage.data)
            // One MyWorker run is enqueued for each message that carries data.
            enqueueWorker()
        }

        var title = ""
        var messageBody = ""
        // Starts empty rather than null, so a message without an image still reaches
        // sendNotification with a blank URL, which the blank check there skips.
        var imageUrl: String? = ""
        val pushData = PushData()
        val messageData = remoteMessage.data
        try {
            if (!messageData.toString().isBlankString()) {
                // JSONObject(Map) copies the FCM data map, so each key below is looked up as a
                // string entry.
                val data = JSONObject(messageData)
                Timber.i(data.toString())

                // getString throws on the first missing key and the remaining fields keep whatever
                // PushData() set; e.g. a payload without data_type keeps url, title and body but
                // leaves data_type, image and the later fields unread.
                try {
                    pushData.url = data.getString("url")
                    pushData.title = data.getString("title")
                    pushData.body = data.getString("body")
                    pushData.dataType = data.getString("data_type")
                    imageUrl = data.getString("image")
                    pushData.imageUrl = imageUrl
                    pushData.landingPosition = data.getString("landing_position")
                    pushData.videoId = data.getString("video_id")
                    pushData.isShowPopup = data.getString("is_show_popup")
                    Timber.i("")
                } catch (ex: Exception) {
                    Timber.i("exc" + ex.message)


                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            if (remoteMessage.notification!!.imageUrl != null) {
                imageUrl = remoteMessage.notification!!.imageUrl.toString()
                Timber.i("push_notification" + imageUrl)
                pushData.imageUrl = remoteMessage.notification!!
                    .imageUrl.toString()
            }

            if (remoteMessage.notification!!.title != null) {
                title = remoteMessage.notification!!.title!!
                pushData.title = title
            }

            if (remoteMessage.notification!!.body != null) {
                messageBody = remoteMessage.notification!!.body!!
                pushData.body = messageBody
            }
        }


        // A non-blank data_type decides whether the tap carries the PushData; title and body fall
        // back to the notification block strings only when the PushData fields are null.
        if (!pushData.dataType.isBlankString()) {

            sendNotification(pushData.title ?: title, pushData.body ?: messageBody, imageUrl, pushData)
        } else {
            sendNotification(pushData.title ?: title, pushData.body ?: messageBody, imageUrl, null)

        }
    }


    private fun enqueueWorker() {
        val workRequest = OneTimeWorkRequest.Builder(MyWorker::class.java).build()
        WorkManager.getInstance(applicationContext).beginWith(workRequest).enqueue()
    }

    /**
     * Build and show a notification containing the received FCM message.
     */
    private fun sendNotification(
        title: String,
        body: String,
        imageUrl: String?,
        pushData: PushData?
    ) {

        Timber.i("sendNotification: CALLED\n$pushData")
        // A tap fires a broadcast to NotificationReceiver, which then chooses between relaunching
        // PlashActivity and posting to EventBus.
        val intent = Intent(this, NotificationReceiver::class.java)
        if (pushData != null) {

            intent.putExtra("push_data", pushData)
        }
        // The millisecond clock cut to Int gives a request code that usually differs per message,
        // so FLAG_UPDATE_CURRENT does not replace an earlier notification's extras; FLAG_IMMUTABLE
        // is required when targeting Android 12 and later.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            System.currentTimeMillis().toInt() /* Request code */,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        @SuppressLint("WrongConstant")
        val iconResId: Int =

            DrawableIds.notificationIcon
        // The sound is addressed as an android.resource URI built from the package name and the
        // value of StyleIds.notificationSound.
        val soundUri = "android.resource://${applicationContext.packageName}/${StyleIds.notificationSound}".toUri()

        // The channel ID must match the channel created below; from Android 8 on the channel's
        // settings, not setSound, decide the sound.
        var builder = NotificationCompat.Builder(this, "push_notification")
            .setSmallIcon(iconResId)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    iconResId
                )
            )
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(
                NotificationCompat
                    .BigTextStyle()
                    .bigText(body)
            )
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)

        // A picture replaces the BigTextStyle set above; if fetchBitmap throws or returns null,
        // the exception is swallowed and the text style stays.
        if (imageUrl != null) {
            try {
                if (!imageUrl.isBlankString()) {
                    val bitmap = fetchBitmap(imageUrl)
                    builder = builder.setStyle(
                        NotificationCompat
                            .BigPictureStyle()
                            .bigPicture(bitmap!!)
                    )
                }
            } catch (ignored: Exception) {
            }

        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Re-creating a channel with the same ID does not reset settings the user changed, so this
        // can run for every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "push_notification",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
        // A time-based ID, like the request code above, keeps earlier notifications on screen.
        notificationManager.notify(
            System.currentTimeMillis().toInt() /* ID of notification */,
            builder.build()
        )
    }


}
