/*
 * Started service that routes an AppInfo parcel from the push_data extra the same way
 * NotificationReceiver routes PushData. When App.isActive is false it relaunches PlashActivity in
 * a cleared task with the parcel attached. Otherwise it posts the parcel to the default EventBus.
 * After handling a single command it stops itself.
 */
package bd.com.dhakacitybusroute.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Parcelable

import bd.com.dhakacitybusroute.App
import bd.com.dhakacitybusroute.ui.PlashActivity
import bd.com.dhakacitybusroute.ui.data.AppInfo

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class NotificationService : Service() {
    override fun onCreate() {
        Timber.i("Service onCreate")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var data: Parcelable? = null
        if (intent != null) {
            if (intent.extras != null) {
                try {
                    // The untyped getParcelableExtra returns a plain Parcelable here; any
                    // unparcelling exception is ignored and leaves data null.
                    data = intent.getParcelableExtra("push_data")
                } catch (ignored: Exception) {
                }
            }
        }
        // While no screen is active PlashActivity is relaunched in a cleared task with the
        // payload. While one is active it is passed to EventBus.getDefault().post.
        if (!App.isActive) {
            val intentActivity = Intent(this, PlashActivity::class.java)
            intentActivity.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK


            // The nullable cast passes a missing extra through as null but throws if the parcel is
            // any type other than AppInfo.
            val info = data as AppInfo?
            if (info != null) {
                intentActivity.putExtra("push_data", info)

            }

            startActivity(intentActivity)
        } else {
            val info = data as AppInfo?
            if (info != null) {
                EventBus.getDefault().post(info)
            }

        }
        // Each start command is handled once, and the service stops itself straight after routing
        // the payload.
        stopSelf()
        return START_STICKY
    }

    override fun onDestroy() {
        Timber.i("Service onDestroy")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
