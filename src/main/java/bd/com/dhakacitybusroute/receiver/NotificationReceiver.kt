/*
 * Handles the broadcast fired when a push notification is tapped. It reads an optional PushData
 * parcel from the push_data extra, using the typed lookup from Android 13 on. Then it either
 * starts PlashActivity with the payload's fields copied into separate extras or posts the payload
 * on the default EventBus, depending on App.isActive.
 */
package bd.com.dhakacitybusroute.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.ui.PlashActivity
import bd.com.dhakacitybusroute.ui.data.PushData

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        var data: PushData? = null
        if (intent.extras != null) {
            try {
                // Any failure while unparcelling is only printed, so data stays null and the tap
                // still goes ahead without a payload.
                data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra("push_data", PushData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<PushData>("push_data")

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        Timber.i("data->" + App.isActive + "fff")
        // While no screen is active the tap relaunches PlashActivity in a fresh task. While one is
        // active the payload is passed to EventBus.getDefault().post instead.
        if (!App.isActive) {

            val intentActivity = Intent(context, PlashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears any existing task of the activity before
            // PlashActivity starts as its new root.
            intentActivity.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK

            if (data != null) {
                // Each field is unwrapped with !!, so this branch needs every PushData field set;
                // a single null one throws before startActivity is reached.
                intentActivity.putExtra("title", data.title!!)
                intentActivity.putExtra("body", data.body!!)
                intentActivity.putExtra("image", data.imageUrl!!)
                intentActivity.putExtra("data_type", data.dataType!!)
                intentActivity.putExtra("url", data.url!!)
                intentActivity.putExtra("landing_position", data.landingPosition!!)
                intentActivity.putExtra("video_id", data.videoId!!)
                intentActivity.putExtra("is_show_popup", data.isShowPopup!!)
            }

            context.startActivity(intentActivity)
        } else {
            // With no payload nothing is posted, so a tap has no visible effect while a screen is
            // active.
            if (data != null) {
                EventBus.getDefault().post(data)
            }
        }
    }
}
